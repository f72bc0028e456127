// Stand-in for the map SDK's missing native entry points of MarkerStyle. Those the app's jobs reach
// have Java bodies on the stand-in native core (com.renvinor.shadows.Native); the rest stay native,
// as the first commit's own *ModuleJNI classes declare theirs.
package com.renvinor.styles;

import com.renvinor.graphics.Bitmap;
import com.renvinor.graphics.Color;
import com.renvinor.shadows.Native;

public class MarkerStyleModuleJNI {
    public final static native long new_MarkerStyle(long jarg1, Color jarg1_, float jarg2, float jarg3, boolean jarg4, boolean jarg5, float jarg6, float jarg7, int jarg8, boolean jarg9, float jarg10, float jarg11, long jarg12, Bitmap jarg12_, int jarg13, int jarg14, float jarg15);
    public final static Object MarkerStyle_swigGetDirectorObject(long jarg1, MarkerStyle jarg1_) {
        return Native.director(jarg1);
    }
    public final static String MarkerStyle_swigGetClassName(long jarg1, MarkerStyle jarg1_) {
        return Native.className(jarg1);
    }
    public final static void delete_MarkerStyle(long jarg1) {
        Native.delete(jarg1);
    }
    public final static native float MarkerStyle_getAnchorPointX(long jarg1, MarkerStyle jarg1_);
    public final static native float MarkerStyle_getAnchorPointY(long jarg1, MarkerStyle jarg1_);
    public final static long MarkerStyle_getBitmap(long jarg1, MarkerStyle jarg1_) {
        return Native.getObj(jarg1, "bitmap");
    }
    public final static native int MarkerStyle_getOrientationMode(long jarg1, MarkerStyle jarg1_);
    public final static native int MarkerStyle_getScalingMode(long jarg1, MarkerStyle jarg1_);
    public final static float MarkerStyle_getSize(long jarg1, MarkerStyle jarg1_) {
        return Native.get(jarg1, "size", 20f);
    }
}
