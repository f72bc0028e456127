// Stand-in for the map SDK's missing native entry points of LineStyleBuilder. Those the app's jobs
// reach have Java bodies on the stand-in native core (com.renvinor.shadows.Native); the rest stay
// native, as the first commit's own *ModuleJNI classes declare theirs.
package com.renvinor.styles;

import com.renvinor.graphics.Bitmap;
import com.renvinor.shadows.Native;

/**
 * Construction, building, deletion and the joint type, stretch factor and width accessors run on
 * the Java Native store instead of the SDK's C++ code. Bitmap, click width, end type and director
 * calls stay native and throw UnsatisfiedLinkError if no library is loaded.
 */
public class LineStyleBuilderModuleJNI {
    public final static native Object LineStyleBuilder_swigGetDirectorObject(long jarg1, LineStyleBuilder jarg1_);
    public final static native String LineStyleBuilder_swigGetClassName(long jarg1, LineStyleBuilder jarg1_);
    public final static long new_LineStyleBuilder() {
        return Native.create("LineStyleBuilder", "color", Native.obj("Color", "argb", 0xffffffff));
    }
    public final static long LineStyleBuilder_buildStyle(long jarg1, LineStyleBuilder jarg1_) {
        return Native.copy(jarg1, "LineStyle");
    }
    public final static void delete_LineStyleBuilder(long jarg1) {
        Native.delete(jarg1);
    }
    public final static native long LineStyleBuilder_getBitmap(long jarg1, LineStyleBuilder jarg1_);
    public final static native float LineStyleBuilder_getClickWidth(long jarg1, LineStyleBuilder jarg1_);
    public final static native int LineStyleBuilder_getLineEndType(long jarg1, LineStyleBuilder jarg1_);
    public final static int LineStyleBuilder_getLineJointType(long jarg1, LineStyleBuilder jarg1_) {
        return Native.get(jarg1, "lineJointType", 0);
    }
    public final static float LineStyleBuilder_getStretchFactor(long jarg1, LineStyleBuilder jarg1_) {
        return Native.get(jarg1, "stretchFactor", 1f);
    }
    public final static float LineStyleBuilder_getWidth(long jarg1, LineStyleBuilder jarg1_) {
        return Native.get(jarg1, "width", 12f);
    }
    public final static native void LineStyleBuilder_setBitmap(long jarg1, LineStyleBuilder jarg1_, long jarg2, Bitmap jarg2_);
    public final static native void LineStyleBuilder_setClickWidth(long jarg1, LineStyleBuilder jarg1_, float jarg2);
    public final static native void LineStyleBuilder_setLineEndType(long jarg1, LineStyleBuilder jarg1_, int jarg2);
    public final static void LineStyleBuilder_setLineJointType(long jarg1, LineStyleBuilder jarg1_, int jarg2) {
        Native.set(jarg1, "lineJointType", jarg2);
    }
    public final static void LineStyleBuilder_setStretchFactor(long jarg1, LineStyleBuilder jarg1_, float jarg2) {
        Native.set(jarg1, "stretchFactor", jarg2);
    }
    public final static void LineStyleBuilder_setWidth(long jarg1, LineStyleBuilder jarg1_, float jarg2) {
        Native.set(jarg1, "width", jarg2);
    }
}
