// Stand-in for the map SDK's missing native entry points of Style. Those the app's jobs reach have
// Java bodies on the stand-in native core (com.renvinor.shadows.Native); the rest stay native, as
// the first commit's own *ModuleJNI classes declare theirs.
package com.renvinor.styles;

import com.renvinor.shadows.Native;

public class StyleModuleJNI {
    public final static native Object Style_swigGetDirectorObject(long jarg1, Style jarg1_);
    public final static native String Style_swigGetClassName(long jarg1, Style jarg1_);
    public final static void delete_Style(long jarg1) {
        Native.delete(jarg1);
    }
    public final static long Style_getColor(long jarg1, Style jarg1_) {
        return Native.getObj(jarg1, "color");
    }
}
