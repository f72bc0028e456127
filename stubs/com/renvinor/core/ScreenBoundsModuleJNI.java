// Stand-in for the map SDK's missing native entry points of ScreenBounds: declarations only, as no
// job reaches them (the first commit's own *ModuleJNI classes declare theirs the same way).
package com.renvinor.core;

public class ScreenBoundsModuleJNI {
    public final static native void delete_ScreenBounds(long jarg1);
    public final static native long new_ScreenBounds__SWIG_0();
    public final static native long new_ScreenBounds__SWIG_1(long jarg1, ScreenPos jarg1_, long jarg2, ScreenPos jarg2_);
    public final static native long ScreenBounds_getMin(long jarg1, ScreenBounds jarg1_);
    public final static native long ScreenBounds_getMax(long jarg1, ScreenBounds jarg1_);
    public final static native boolean ScreenBounds_equalsInternal(long jarg1, ScreenBounds jarg1_, long jarg2, ScreenBounds jarg2_);
    public final static native int ScreenBounds_hashCodeInternal(long jarg1, ScreenBounds jarg1_);
    public final static native String ScreenBounds_toString(long jarg1, ScreenBounds jarg1_);
    public final static native long ScreenBounds_getCenter(long jarg1, ScreenBounds jarg1_);
    public final static native boolean ScreenBounds_contains__SWIG_1(long jarg1, ScreenBounds jarg1_, long jarg2, ScreenBounds jarg2_);
    public final static native boolean ScreenBounds_contains__SWIG_0(long jarg1, ScreenBounds jarg1_, long jarg2, ScreenPos jarg2_);
    public final static native float ScreenBounds_getHeight(long jarg1, ScreenBounds jarg1_);
    public final static native float ScreenBounds_getWidth(long jarg1, ScreenBounds jarg1_);
    public final static native boolean ScreenBounds_intersects(long jarg1, ScreenBounds jarg1_, long jarg2, ScreenBounds jarg2_);
}
