// Stand-in for the map SDK's missing native entry points of PointStyleBuilder: declarations only,
// as no job reaches them (the first commit's own *ModuleJNI classes declare theirs the same way).
package com.renvinor.styles;

import com.renvinor.graphics.Bitmap;

public class PointStyleBuilderModuleJNI {
    public final static native long new_PointStyleBuilder();
    public final static native Object PointStyleBuilder_swigGetDirectorObject(long jarg1, PointStyleBuilder jarg1_);
    public final static native String PointStyleBuilder_swigGetClassName(long jarg1, PointStyleBuilder jarg1_);
    public final static native long PointStyleBuilder_buildStyle(long jarg1, PointStyleBuilder jarg1_);
    public final static native void delete_PointStyleBuilder(long jarg1);
    public final static native long PointStyleBuilder_getBitmap(long jarg1, PointStyleBuilder jarg1_);
    public final static native float PointStyleBuilder_getClickSize(long jarg1, PointStyleBuilder jarg1_);
    public final static native float PointStyleBuilder_getSize(long jarg1, PointStyleBuilder jarg1_);
    public final static native void PointStyleBuilder_setBitmap(long jarg1, PointStyleBuilder jarg1_, long jarg2, Bitmap jarg2_);
    public final static native void PointStyleBuilder_setClickSize(long jarg1, PointStyleBuilder jarg1_, float jarg2);
    public final static native void PointStyleBuilder_setSize(long jarg1, PointStyleBuilder jarg1_, float jarg2);
}
