// Stand-in for the map SDK's missing native entry points of PopupStyleBuilder: declarations only,
// as no job reaches them (the first commit's own *ModuleJNI classes declare theirs the same way).
package com.renvinor.styles;

public class PopupStyleBuilderModuleJNI {
    public final static native long new_PopupStyleBuilder();
    public final static native Object PopupStyleBuilder_swigGetDirectorObject(long jarg1, PopupStyleBuilder jarg1_);
    public final static native String PopupStyleBuilder_swigGetClassName(long jarg1, PopupStyleBuilder jarg1_);
    public final static native long PopupStyleBuilder_buildStyle(long jarg1, PopupStyleBuilder jarg1_);
    public final static native void delete_PopupStyleBuilder(long jarg1);
}
