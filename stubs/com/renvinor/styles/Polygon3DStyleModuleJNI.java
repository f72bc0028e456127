// Stand-in for the map SDK's missing native entry points of Polygon3DStyle: declarations only, as
// no job reaches them (the first commit's own *ModuleJNI classes declare theirs the same way).
package com.renvinor.styles;

import com.renvinor.graphics.Color;

public class Polygon3DStyleModuleJNI {
    public final static native long new_Polygon3DStyle(long jarg1, Color jarg1_);
    public final static native Object Polygon3DStyle_swigGetDirectorObject(long jarg1, Polygon3DStyle jarg1_);
    public final static native String Polygon3DStyle_swigGetClassName(long jarg1, Polygon3DStyle jarg1_);
    public final static native void delete_Polygon3DStyle(long jarg1);
}
