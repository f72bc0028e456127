// Stand-in for the map SDK's missing native entry points of MapVec: declarations only, as no job
// reaches them (the first commit's own *ModuleJNI classes declare theirs the same way).
package com.renvinor.core;

public class MapVecModuleJNI {
    public final static native void delete_MapVec(long jarg1);
    public final static native long new_MapVec__SWIG_0();
    public final static native long new_MapVec__SWIG_1(double jarg1, double jarg2);
    public final static native long new_MapVec__SWIG_2(double jarg1, double jarg2, double jarg3);
    public final static native double MapVec_getX(long jarg1, MapVec jarg1_);
    public final static native double MapVec_getY(long jarg1, MapVec jarg1_);
    public final static native double MapVec_getZ(long jarg1, MapVec jarg1_);
    public final static native boolean MapVec_equalsInternal(long jarg1, MapVec jarg1_, long jarg2, MapVec jarg2_);
    public final static native int MapVec_hashCodeInternal(long jarg1, MapVec jarg1_);
    public final static native String MapVec_toString(long jarg1, MapVec jarg1_);
    public final static native long MapVec_add(long jarg1, MapVec jarg1_, long jarg2, MapVec jarg2_);
    public final static native double MapVec_crossProduct2D(long jarg1, MapVec jarg1_, long jarg2, MapVec jarg2_);
    public final static native long MapVec_crossProduct3D(long jarg1, MapVec jarg1_, long jarg2, MapVec jarg2_);
    public final static native long MapVec_div(long jarg1, MapVec jarg1_, double jarg2);
    public final static native double MapVec_dotProduct(long jarg1, MapVec jarg1_, long jarg2, MapVec jarg2_);
    public final static native long MapVec_getNormalized(long jarg1, MapVec jarg1_);
    public final static native long MapVec_getRotated2D(long jarg1, MapVec jarg1_, double jarg2, double jarg3);
    public final static native double MapVec_length(long jarg1, MapVec jarg1_);
    public final static native long MapVec_mul(long jarg1, MapVec jarg1_, double jarg2);
    public final static native long MapVec_sub(long jarg1, MapVec jarg1_, long jarg2, MapVec jarg2_);
}
