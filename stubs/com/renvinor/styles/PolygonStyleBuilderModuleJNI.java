// Stand-in for the map SDK's missing native entry points of PolygonStyleBuilder. Those the app's
// jobs reach have Java bodies on the stand-in native core (com.renvinor.shadows.Native); the rest
// stay native, as the first commit's own *ModuleJNI classes declare theirs.
package com.renvinor.styles;

import com.renvinor.shadows.Native;

public class PolygonStyleBuilderModuleJNI {
    public final static long new_PolygonStyleBuilder() {
        return Native.create("PolygonStyleBuilder", "color", Native.obj("Color", "argb", 0xffffffff));
    }
    public final static native Object PolygonStyleBuilder_swigGetDirectorObject(long jarg1, PolygonStyleBuilder jarg1_);
    public final static native String PolygonStyleBuilder_swigGetClassName(long jarg1, PolygonStyleBuilder jarg1_);
    public final static long PolygonStyleBuilder_buildStyle(long jarg1, PolygonStyleBuilder jarg1_) {
        return Native.copy(jarg1, "PolygonStyle");
    }
    public final static void delete_PolygonStyleBuilder(long jarg1) {
        Native.delete(jarg1);
    }
    public final static long PolygonStyleBuilder_getLineStyle(long jarg1, PolygonStyleBuilder jarg1_) {
        return Native.getObj(jarg1, "lineStyle");
    }
    public final static void PolygonStyleBuilder_setLineStyle(long jarg1, PolygonStyleBuilder jarg1_, long jarg2, LineStyle jarg2_) {
        Native.setObj(jarg1, "lineStyle", jarg2);
    }
}
