// Stand-in for the map SDK's missing native entry points of LineStyle. Those the app's jobs reach
// have Java bodies on the stand-in native core (com.renvinor.shadows.Native); the rest stay native,
// as the first commit's own *ModuleJNI classes declare theirs.
package com.renvinor.styles;

import com.renvinor.graphics.Bitmap;
import com.renvinor.graphics.Color;
import com.renvinor.shadows.Native;

public class LineStyleModuleJNI {
    public final static native long new_LineStyle(long jarg1, Color jarg1_, long jarg2, Bitmap jarg2_, float jarg3, int jarg4, int jarg5, float jarg6, float jarg7);
    public final static Object LineStyle_swigGetDirectorObject(long jarg1, LineStyle jarg1_) {
        return Native.director(jarg1);
    }
    public final static String LineStyle_swigGetClassName(long jarg1, LineStyle jarg1_) {
        return Native.className(jarg1);
    }
    public final static void delete_LineStyle(long jarg1) {
        Native.delete(jarg1);
    }
    public final static native long LineStyle_getBitmap(long jarg1, LineStyle jarg1_);
    public final static native float LineStyle_getClickWidth(long jarg1, LineStyle jarg1_);
    public final static native int LineStyle_getLineEndType(long jarg1, LineStyle jarg1_);
    public final static native int LineStyle_getLineJointType(long jarg1, LineStyle jarg1_);
    public final static native float LineStyle_getStretchFactor(long jarg1, LineStyle jarg1_);
    public final static native float LineStyle_getWidth(long jarg1, LineStyle jarg1_);
}
