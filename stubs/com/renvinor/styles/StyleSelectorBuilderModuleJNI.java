// Stand-in for the map SDK's missing native entry points of StyleSelectorBuilder: declarations
// only, as no job reaches them (the first commit's own *ModuleJNI classes declare theirs the same
// way).
package com.renvinor.styles;

public class StyleSelectorBuilderModuleJNI {
    public final static native void delete_StyleSelectorBuilder(long jarg1);
    public final static native long new_StyleSelectorBuilder();
    public final static native long StyleSelectorBuilder_buildSelector(long jarg1, StyleSelectorBuilder jarg1_);
    public final static native void StyleSelectorBuilder_addRule__SWIG_1(long jarg1, StyleSelectorBuilder jarg1_, long jarg2, Style jarg2_);
    public final static native void StyleSelectorBuilder_addRule__SWIG_0(long jarg1, StyleSelectorBuilder jarg1_, String jarg2, long jarg3, Style jarg3_);
}
