// Stand-in for the map SDK's missing native entry points of StyleSelector: declarations only, as no
// job reaches them (the first commit's own *ModuleJNI classes declare theirs the same way).
package com.renvinor.styles;

public class StyleSelectorModuleJNI {
    public final static native void delete_StyleSelector(long jarg1);
}
