// Stand-in for the map SDK's missing native entry points of PolygonStyle. Those the app's jobs
// reach have Java bodies on the stand-in native core (com.renvinor.shadows.Native); the rest stay
// native, as the first commit's own *ModuleJNI classes declare theirs.
package com.renvinor.styles;

import com.renvinor.graphics.Bitmap;
import com.renvinor.graphics.Color;
import com.renvinor.shadows.Native;

public class PolygonStyleModuleJNI {
    public final static native long new_PolygonStyle(long jarg1, Color jarg1_, long jarg2, Bitmap jarg2_, long jarg3, LineStyle jarg3_);
    public final static Object PolygonStyle_swigGetDirectorObject(long jarg1, PolygonStyle jarg1_) {
        return Native.director(jarg1);
    }
    public final static String PolygonStyle_swigGetClassName(long jarg1, PolygonStyle jarg1_) {
        return Native.className(jarg1);
    }
    public final static void delete_PolygonStyle(long jarg1) {
        Native.delete(jarg1);
    }
    public final static native long PolygonStyle_getBitmap(long jarg1, PolygonStyle jarg1_);
    public final static native long PolygonStyle_getLineStyle(long jarg1, PolygonStyle jarg1_);
}
