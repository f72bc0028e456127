// Stand-in for the map SDK's missing native entry points of StyleBuilder. Those the app's jobs
// reach have Java bodies on the stand-in native core (com.renvinor.shadows.Native); the rest stay
// native, as the first commit's own *ModuleJNI classes declare theirs.
package com.renvinor.styles;

import com.renvinor.graphics.Color;
import com.renvinor.shadows.Native;

public class StyleBuilderModuleJNI {
    public final static native Object StyleBuilder_swigGetDirectorObject(long jarg1, StyleBuilder jarg1_);
    public final static native String StyleBuilder_swigGetClassName(long jarg1, StyleBuilder jarg1_);
    public final static void delete_StyleBuilder(long jarg1) {
        Native.delete(jarg1);
    }
    public final static long StyleBuilder_getColor(long jarg1, StyleBuilder jarg1_) {
        return Native.getObj(jarg1, "color");
    }
    public final static void StyleBuilder_setColor(long jarg1, StyleBuilder jarg1_, long jarg2, Color jarg2_) {
        Native.setObj(jarg1, "color", jarg2);
    }
}
