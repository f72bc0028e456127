// Stand-in for the map SDK's missing native entry points of MapBounds: declarations only, as no job
// reaches them (the first commit's own *ModuleJNI classes declare theirs the same way).
package com.renvinor.core;

public class MapBoundsModuleJNI {
    public final static native void delete_MapBounds(long jarg1);
    public final static native long new_MapBounds__SWIG_0();
    public final static native long new_MapBounds__SWIG_1(long jarg1, MapPos jarg1_, long jarg2, MapPos jarg2_);
    public final static native boolean MapBounds_equalsInternal(long jarg1, MapBounds jarg1_, long jarg2, MapBounds jarg2_);
    public final static native int MapBounds_hashCodeInternal(long jarg1, MapBounds jarg1_);
    public final static native boolean MapBounds_contains__SWIG_0(long jarg1, MapBounds jarg1_, long jarg2, MapPos jarg2_);
    public final static native boolean MapBounds_contains__SWIG_1(long jarg1, MapBounds jarg1_, long jarg2, MapBounds jarg2_);
    public final static native boolean MapBounds_intersects(long jarg1, MapBounds jarg1_, long jarg2, MapBounds jarg2_);
    public final static native long MapBounds_getMin(long jarg1, MapBounds jarg1_);
    public final static native long MapBounds_getMax(long jarg1, MapBounds jarg1_);
    public final static native long MapBounds_getCenter(long jarg1, MapBounds jarg1_);
    public final static native long MapBounds_getDelta(long jarg1, MapBounds jarg1_);
    public final static native String MapBounds_toString(long jarg1, MapBounds jarg1_);
}
