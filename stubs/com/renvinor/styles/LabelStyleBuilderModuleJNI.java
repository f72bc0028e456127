// Stand-in for the map SDK's missing native entry points of LabelStyleBuilder: declarations only,
// as no job reaches them (the first commit's own *ModuleJNI classes declare theirs the same way).
package com.renvinor.styles;

/**
 * Every entry point here is a bare native declaration with no Java body, so any call throws
 * UnsatisfiedLinkError unless a native library supplying it is loaded, unlike the real SDK, which
 * links them to C++.
 */
public class LabelStyleBuilderModuleJNI {
    public final static native Object LabelStyleBuilder_swigGetDirectorObject(long jarg1, LabelStyleBuilder jarg1_);
    public final static native String LabelStyleBuilder_swigGetClassName(long jarg1, LabelStyleBuilder jarg1_);
    public final static native long new_LabelStyleBuilder();
    public final static native long LabelStyleBuilder_buildStyle(long jarg1, LabelStyleBuilder jarg1_);
    public final static native void delete_LabelStyleBuilder(long jarg1);
    public final static native float LabelStyleBuilder_getAnchorPointX(long jarg1, LabelStyleBuilder jarg1_);
    public final static native float LabelStyleBuilder_getAnchorPointY(long jarg1, LabelStyleBuilder jarg1_);
    public final static native int LabelStyleBuilder_getOrientationMode(long jarg1, LabelStyleBuilder jarg1_);
    public final static native int LabelStyleBuilder_getScalingMode(long jarg1, LabelStyleBuilder jarg1_);
    public final static native boolean LabelStyleBuilder_isFlippable(long jarg1, LabelStyleBuilder jarg1_);
    public final static native void LabelStyleBuilder_setAnchorPoint(long jarg1, LabelStyleBuilder jarg1_, float jarg2, float jarg3);
    public final static native void LabelStyleBuilder_setAnchorPointX(long jarg1, LabelStyleBuilder jarg1_, float jarg2);
    public final static native void LabelStyleBuilder_setAnchorPointY(long jarg1, LabelStyleBuilder jarg1_, float jarg2);
    public final static native void LabelStyleBuilder_setFlippable(long jarg1, LabelStyleBuilder jarg1_, boolean jarg2);
    public final static native void LabelStyleBuilder_setOrientationMode(long jarg1, LabelStyleBuilder jarg1_, int jarg2);
    public final static native void LabelStyleBuilder_setScalingMode(long jarg1, LabelStyleBuilder jarg1_, int jarg2);
}
