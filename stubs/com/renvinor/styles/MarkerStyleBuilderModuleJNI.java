// Stand-in for the map SDK's missing native entry points of MarkerStyleBuilder. Those the app's
// jobs reach have Java bodies on the stand-in native core (com.renvinor.shadows.Native); the rest
// stay native, as the first commit's own *ModuleJNI classes declare theirs.
package com.renvinor.styles;

import com.renvinor.graphics.Bitmap;
import com.renvinor.shadows.Native;

/**
 * Construction, building, deletion and the anchor point, bitmap and size accessors use the Java
 * Native store instead of the SDK's C++ code. Orientation, scaling, the single-axis anchor setters
 * and director calls remain native.
 */
public class MarkerStyleBuilderModuleJNI {
    public final static native Object MarkerStyleBuilder_swigGetDirectorObject(long jarg1, MarkerStyleBuilder jarg1_);
    public final static native String MarkerStyleBuilder_swigGetClassName(long jarg1, MarkerStyleBuilder jarg1_);
    public final static long new_MarkerStyleBuilder() {
        return Native.create("MarkerStyleBuilder", "color", Native.obj("Color", "argb", 0xffffffff));
    }
    public final static long MarkerStyleBuilder_buildStyle(long jarg1, MarkerStyleBuilder jarg1_) {
        return Native.copy(jarg1, "MarkerStyle");
    }
    public final static void delete_MarkerStyleBuilder(long jarg1) {
        Native.delete(jarg1);
    }
    public final static float MarkerStyleBuilder_getAnchorPointX(long jarg1, MarkerStyleBuilder jarg1_) {
        return Native.get(jarg1, "anchorPointX", 0f);
    }
    public final static float MarkerStyleBuilder_getAnchorPointY(long jarg1, MarkerStyleBuilder jarg1_) {
        return Native.get(jarg1, "anchorPointY", -1f);
    }
    public final static long MarkerStyleBuilder_getBitmap(long jarg1, MarkerStyleBuilder jarg1_) {
        return Native.getObj(jarg1, "bitmap");
    }
    public final static native int MarkerStyleBuilder_getOrientationMode(long jarg1, MarkerStyleBuilder jarg1_);
    public final static native int MarkerStyleBuilder_getScalingMode(long jarg1, MarkerStyleBuilder jarg1_);
    public final static float MarkerStyleBuilder_getSize(long jarg1, MarkerStyleBuilder jarg1_) {
        return Native.get(jarg1, "size", 20f);
    }
    /**
     * Writes both axes under the same field names that getAnchorPointX and getAnchorPointY read.
     */
    public final static void MarkerStyleBuilder_setAnchorPoint(long jarg1, MarkerStyleBuilder jarg1_, float jarg2, float jarg3) {
        Native.set(jarg1, "anchorPointX", jarg2);
        Native.set(jarg1, "anchorPointY", jarg3);
    }
    public final static native void MarkerStyleBuilder_setAnchorPointX(long jarg1, MarkerStyleBuilder jarg1_, float jarg2);
    public final static native void MarkerStyleBuilder_setAnchorPointY(long jarg1, MarkerStyleBuilder jarg1_, float jarg2);
    public final static void MarkerStyleBuilder_setBitmap(long jarg1, MarkerStyleBuilder jarg1_, long jarg2, Bitmap jarg2_) {
        Native.setObj(jarg1, "bitmap", jarg2);
    }
    public final static native void MarkerStyleBuilder_setOrientationMode(long jarg1, MarkerStyleBuilder jarg1_, int jarg2);
    public final static native void MarkerStyleBuilder_setScalingMode(long jarg1, MarkerStyleBuilder jarg1_, int jarg2);
    public final static void MarkerStyleBuilder_setSize(long jarg1, MarkerStyleBuilder jarg1_, float jarg2) {
        Native.set(jarg1, "size", jarg2);
    }
}
