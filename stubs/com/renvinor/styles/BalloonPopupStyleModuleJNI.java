// Stand-in for the map SDK's missing native entry points of BalloonPopupStyle. Those the app's jobs
// reach have Java bodies on the stand-in native core (com.renvinor.shadows.Native); the rest stay
// native, as the first commit's own *ModuleJNI classes declare theirs.
package com.renvinor.styles;

import com.renvinor.graphics.Bitmap;
import com.renvinor.graphics.Color;
import com.renvinor.shadows.Native;

/**
 * Margins creation, deletion and the four margin getters, plus the style's class name, director
 * lookup and deletion, run on the Java Native store instead of the SDK's C++ library. The style
 * constructor and every style getter stay native, so calling them with no native library loaded
 * throws UnsatisfiedLinkError, where the real SDK answers from C++.
 */
public class BalloonPopupStyleModuleJNI {
    public final static void delete_BalloonPopupMargins(long jarg1) {
        Native.delete(jarg1);
    }
    public final static long new_BalloonPopupMargins(int jarg1, int jarg2, int jarg3, int jarg4) {
        // Stores the four margins under the field names left, top, right and bottom, which the
        // getters below read back by those same names.
        return Native.create("BalloonPopupMargins", "left", jarg1, "top", jarg2, "right", jarg3, "bottom", jarg4);
    }
    public final static int BalloonPopupMargins_getBottom(long jarg1, BalloonPopupMargins jarg1_) {
        return Native.get(jarg1, "bottom", 0);
    }
    public final static int BalloonPopupMargins_getLeft(long jarg1, BalloonPopupMargins jarg1_) {
        return Native.get(jarg1, "left", 0);
    }
    public final static int BalloonPopupMargins_getRight(long jarg1, BalloonPopupMargins jarg1_) {
        return Native.get(jarg1, "right", 0);
    }
    public final static int BalloonPopupMargins_getTop(long jarg1, BalloonPopupMargins jarg1_) {
        return Native.get(jarg1, "top", 0);
    }
    public final static Object BalloonPopupStyle_swigGetDirectorObject(long jarg1, BalloonPopupStyle jarg1_) {
        return Native.director(jarg1);
    }
    public final static String BalloonPopupStyle_swigGetClassName(long jarg1, BalloonPopupStyle jarg1_) {
        return Native.className(jarg1);
    }
    public final static void delete_BalloonPopupStyle(long jarg1) {
        Native.delete(jarg1);
    }
    public final static native long new_BalloonPopupStyle(long jarg1, Color jarg1_, float jarg2, float jarg3, boolean jarg4, boolean jarg5, float jarg6, float jarg7, int jarg8, boolean jarg9, int jarg10, long jarg11, Color jarg11_, long jarg12, Bitmap jarg12_, long jarg13, BalloonPopupMargins jarg13_, long jarg14, Color jarg14_, long jarg15, Bitmap jarg15_, long jarg16, BalloonPopupMargins jarg16_, long jarg17, Color jarg17_, String jarg18, int jarg19, long jarg20, BalloonPopupMargins jarg20_, boolean jarg21, long jarg22, Color jarg22_, String jarg23, int jarg24, long jarg25, BalloonPopupMargins jarg25_, boolean jarg26, long jarg27, Color jarg27_, int jarg28, int jarg29, int jarg30);
    public final static native long BalloonPopupStyle_getBackgroundColor(long jarg1, BalloonPopupStyle jarg1_);
    public final static native int BalloonPopupStyle_getCornerRadius(long jarg1, BalloonPopupStyle jarg1_);
    public final static native long BalloonPopupStyle_getDescriptionColor(long jarg1, BalloonPopupStyle jarg1_);
    public final static native String BalloonPopupStyle_getDescriptionFontName(long jarg1, BalloonPopupStyle jarg1_);
    public final static native int BalloonPopupStyle_getDescriptionFontSize(long jarg1, BalloonPopupStyle jarg1_);
    public final static native long BalloonPopupStyle_getDescriptionMargins(long jarg1, BalloonPopupStyle jarg1_);
    public final static native long BalloonPopupStyle_getLeftColor(long jarg1, BalloonPopupStyle jarg1_);
    public final static native long BalloonPopupStyle_getLeftImage(long jarg1, BalloonPopupStyle jarg1_);
    public final static native long BalloonPopupStyle_getLeftMargins(long jarg1, BalloonPopupStyle jarg1_);
    public final static native long BalloonPopupStyle_getRightColor(long jarg1, BalloonPopupStyle jarg1_);
    public final static native long BalloonPopupStyle_getRightImage(long jarg1, BalloonPopupStyle jarg1_);
    public final static native long BalloonPopupStyle_getRightMargins(long jarg1, BalloonPopupStyle jarg1_);
    public final static native long BalloonPopupStyle_getStrokeColor(long jarg1, BalloonPopupStyle jarg1_);
    public final static native int BalloonPopupStyle_getStrokeWidth(long jarg1, BalloonPopupStyle jarg1_);
    public final static native long BalloonPopupStyle_getTitleColor(long jarg1, BalloonPopupStyle jarg1_);
    public final static native String BalloonPopupStyle_getTitleFontName(long jarg1, BalloonPopupStyle jarg1_);
    public final static native int BalloonPopupStyle_getTitleFontSize(long jarg1, BalloonPopupStyle jarg1_);
    public final static native long BalloonPopupStyle_getTitleMargins(long jarg1, BalloonPopupStyle jarg1_);
    public final static native int BalloonPopupStyle_getTriangleHeight(long jarg1, BalloonPopupStyle jarg1_);
    public final static native int BalloonPopupStyle_getTriangleWidth(long jarg1, BalloonPopupStyle jarg1_);
    public final static native boolean BalloonPopupStyle_isDescriptionWrap(long jarg1, BalloonPopupStyle jarg1_);
    public final static native boolean BalloonPopupStyle_isTitleWrap(long jarg1, BalloonPopupStyle jarg1_);
}
