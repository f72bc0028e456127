// Stand-in for the map SDK's missing native entry points of Polygon3DStyleBuilder: declarations
// only, as no job reaches them (the first commit's own *ModuleJNI classes declare theirs the same
// way).
package com.renvinor.styles;

public class Polygon3DStyleBuilderModuleJNI {
    public final static native long new_Polygon3DStyleBuilder();
    public final static native Object Polygon3DStyleBuilder_swigGetDirectorObject(long jarg1, Polygon3DStyleBuilder jarg1_);
    public final static native String Polygon3DStyleBuilder_swigGetClassName(long jarg1, Polygon3DStyleBuilder jarg1_);
    public final static native long Polygon3DStyleBuilder_buildStyle(long jarg1, Polygon3DStyleBuilder jarg1_);
    public final static native void delete_Polygon3DStyleBuilder(long jarg1);
}
