// Stand-in for the map SDK's missing native entry points of PopupStyle: declarations only, as no
// job reaches them (the first commit's own *ModuleJNI classes declare theirs the same way).
package com.renvinor.styles;

import com.renvinor.graphics.Color;

public class PopupStyleModuleJNI {
    public final static native long new_PopupStyle(long jarg1, Color jarg1_, float jarg2, float jarg3, boolean jarg4, boolean jarg5, float jarg6, float jarg7, int jarg8, boolean jarg9);
    public final static native Object PopupStyle_swigGetDirectorObject(long jarg1, PopupStyle jarg1_);
    public final static native String PopupStyle_swigGetClassName(long jarg1, PopupStyle jarg1_);
    public final static native void delete_PopupStyle(long jarg1);
}
