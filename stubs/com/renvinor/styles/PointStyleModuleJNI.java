// Stand-in for the map SDK's missing native entry points of PointStyle: declarations only, as no
// job reaches them (the first commit's own *ModuleJNI classes declare theirs the same way).
package com.renvinor.styles;

import com.renvinor.graphics.Bitmap;
import com.renvinor.graphics.Color;

public class PointStyleModuleJNI {
    public final static native long new_PointStyle(long jarg1, Color jarg1_, long jarg2, Bitmap jarg2_, float jarg3, float jarg4);
    public final static native Object PointStyle_swigGetDirectorObject(long jarg1, PointStyle jarg1_);
    public final static native String PointStyle_swigGetClassName(long jarg1, PointStyle jarg1_);
    public final static native void delete_PointStyle(long jarg1);
    public final static native long PointStyle_getBitmap(long jarg1, PointStyle jarg1_);
    public final static native float PointStyle_getClickSize(long jarg1, PointStyle jarg1_);
    public final static native float PointStyle_getSize(long jarg1, PointStyle jarg1_);
}
