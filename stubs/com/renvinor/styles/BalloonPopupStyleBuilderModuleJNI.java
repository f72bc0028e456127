// Stand-in for the map SDK's missing native entry points of BalloonPopupStyleBuilder. Those the
// app's jobs reach have Java bodies on the stand-in native core (com.renvinor.shadows.Native); the
// rest stay native, as the first commit's own *ModuleJNI classes declare theirs.
package com.renvinor.styles;

import com.renvinor.graphics.Bitmap;
import com.renvinor.graphics.Color;
import com.renvinor.shadows.Native;

public class BalloonPopupStyleBuilderModuleJNI {
    public final static native Object BalloonPopupStyleBuilder_swigGetDirectorObject(long jarg1, BalloonPopupStyleBuilder jarg1_);
    public final static native String BalloonPopupStyleBuilder_swigGetClassName(long jarg1, BalloonPopupStyleBuilder jarg1_);
    /**
     * Removes only this pointer from the stub's heap, so a style built earlier keeps its own
     * copied values.
     */
    public final static void delete_BalloonPopupStyleBuilder(long jarg1) {
        Native.delete(jarg1);
    }
    /**
     * At creation only a color is stored, and every other property stays unset until a setter with
     * a Java body here stores it.
     */
    public final static long new_BalloonPopupStyleBuilder() {
        return Native.create("BalloonPopupStyleBuilder", "color", Native.obj("Color", "argb", 0xffffffff));
    }
    /**
     * This stub builds the style as a new object of class BalloonPopupStyle holding a copy of the
     * builder's current values, so setters called on the builder afterwards don't change styles
     * already built.
     */
    public final static long BalloonPopupStyleBuilder_buildStyle(long jarg1, BalloonPopupStyleBuilder jarg1_) {
        return Native.copy(jarg1, "BalloonPopupStyle");
    }
    public final static native int BalloonPopupStyleBuilder_getCornerRadius(long jarg1, BalloonPopupStyleBuilder jarg1_);
    public final static native long BalloonPopupStyleBuilder_getDescriptionColor(long jarg1, BalloonPopupStyleBuilder jarg1_);
    public final static native String BalloonPopupStyleBuilder_getDescriptionFontName(long jarg1, BalloonPopupStyleBuilder jarg1_);
    public final static native int BalloonPopupStyleBuilder_getDescriptionFontSize(long jarg1, BalloonPopupStyleBuilder jarg1_);
    public final static native long BalloonPopupStyleBuilder_getDescriptionMargins(long jarg1, BalloonPopupStyleBuilder jarg1_);
    public final static native long BalloonPopupStyleBuilder_getLeftColor(long jarg1, BalloonPopupStyleBuilder jarg1_);
    public final static native long BalloonPopupStyleBuilder_getLeftImage(long jarg1, BalloonPopupStyleBuilder jarg1_);
    public final static native long BalloonPopupStyleBuilder_getLeftMargins(long jarg1, BalloonPopupStyleBuilder jarg1_);
    public final static native long BalloonPopupStyleBuilder_getRightColor(long jarg1, BalloonPopupStyleBuilder jarg1_);
    public final static native long BalloonPopupStyleBuilder_getRightImage(long jarg1, BalloonPopupStyleBuilder jarg1_);
    public final static native long BalloonPopupStyleBuilder_getRightMargins(long jarg1, BalloonPopupStyleBuilder jarg1_);
    public final static native long BalloonPopupStyleBuilder_getStrokeColor(long jarg1, BalloonPopupStyleBuilder jarg1_);
    public final static native int BalloonPopupStyleBuilder_getStrokeWidth(long jarg1, BalloonPopupStyleBuilder jarg1_);
    public final static native long BalloonPopupStyleBuilder_getTitleColor(long jarg1, BalloonPopupStyleBuilder jarg1_);
    public final static native String BalloonPopupStyleBuilder_getTitleFontName(long jarg1, BalloonPopupStyleBuilder jarg1_);
    public final static native int BalloonPopupStyleBuilder_getTitleFontSize(long jarg1, BalloonPopupStyleBuilder jarg1_);
    /**
     * Gives 0 until margins are stored through setTitleMargins, and afterwards a new pointer to
     * the same stored object on each call.
     */
    public final static long BalloonPopupStyleBuilder_getTitleMargins(long jarg1, BalloonPopupStyleBuilder jarg1_) {
        return Native.getObj(jarg1, "titleMargins");
    }
    public final static native int BalloonPopupStyleBuilder_getTriangleHeight(long jarg1, BalloonPopupStyleBuilder jarg1_);
    public final static native int BalloonPopupStyleBuilder_getTriangleWidth(long jarg1, BalloonPopupStyleBuilder jarg1_);
    public final static native boolean BalloonPopupStyleBuilder_isDescriptionWrap(long jarg1, BalloonPopupStyleBuilder jarg1_);
    public final static native boolean BalloonPopupStyleBuilder_isTitleWrap(long jarg1, BalloonPopupStyleBuilder jarg1_);
    public final static native void BalloonPopupStyleBuilder_setCornerRadius(long jarg1, BalloonPopupStyleBuilder jarg1_, int jarg2);
    public final static native void BalloonPopupStyleBuilder_setDescriptionColor(long jarg1, BalloonPopupStyleBuilder jarg1_, long jarg2, Color jarg2_);
    public final static native void BalloonPopupStyleBuilder_setDescriptionFontName(long jarg1, BalloonPopupStyleBuilder jarg1_, String jarg2);
    public final static native void BalloonPopupStyleBuilder_setDescriptionFontSize(long jarg1, BalloonPopupStyleBuilder jarg1_, int jarg2);
    public final static native void BalloonPopupStyleBuilder_setDescriptionMargins(long jarg1, BalloonPopupStyleBuilder jarg1_, long jarg2, BalloonPopupMargins jarg2_);
    public final static native void BalloonPopupStyleBuilder_setDescriptionWrap(long jarg1, BalloonPopupStyleBuilder jarg1_, boolean jarg2);
    public final static native void BalloonPopupStyleBuilder_setLeftColor(long jarg1, BalloonPopupStyleBuilder jarg1_, long jarg2, Color jarg2_);
    public final static native void BalloonPopupStyleBuilder_setLeftImage(long jarg1, BalloonPopupStyleBuilder jarg1_, long jarg2, Bitmap jarg2_);
    public final static native void BalloonPopupStyleBuilder_setLeftMargins(long jarg1, BalloonPopupStyleBuilder jarg1_, long jarg2, BalloonPopupMargins jarg2_);
    public final static native void BalloonPopupStyleBuilder_setRightColor(long jarg1, BalloonPopupStyleBuilder jarg1_, long jarg2, Color jarg2_);
    public final static native void BalloonPopupStyleBuilder_setRightImage(long jarg1, BalloonPopupStyleBuilder jarg1_, long jarg2, Bitmap jarg2_);
    public final static native void BalloonPopupStyleBuilder_setRightMargins(long jarg1, BalloonPopupStyleBuilder jarg1_, long jarg2, BalloonPopupMargins jarg2_);
    public final static native void BalloonPopupStyleBuilder_setStrokeColor(long jarg1, BalloonPopupStyleBuilder jarg1_, long jarg2, Color jarg2_);
    public final static native void BalloonPopupStyleBuilder_setStrokeWidth(long jarg1, BalloonPopupStyleBuilder jarg1_, int jarg2);
    public final static native void BalloonPopupStyleBuilder_setTitleColor(long jarg1, BalloonPopupStyleBuilder jarg1_, long jarg2, Color jarg2_);
    public final static native void BalloonPopupStyleBuilder_setTitleFontName(long jarg1, BalloonPopupStyleBuilder jarg1_, String jarg2);
    public final static native void BalloonPopupStyleBuilder_setTitleFontSize(long jarg1, BalloonPopupStyleBuilder jarg1_, int jarg2);
    /**
     * Keeps the margins object that jarg2 addresses under "titleMargins", so buildStyle copies it
     * into each style built afterwards.
     */
    public final static void BalloonPopupStyleBuilder_setTitleMargins(long jarg1, BalloonPopupStyleBuilder jarg1_, long jarg2, BalloonPopupMargins jarg2_) {
        Native.setObj(jarg1, "titleMargins", jarg2);
    }
    public final static native void BalloonPopupStyleBuilder_setTitleWrap(long jarg1, BalloonPopupStyleBuilder jarg1_, boolean jarg2);
    public final static native void BalloonPopupStyleBuilder_setTriangleHeight(long jarg1, BalloonPopupStyleBuilder jarg1_, int jarg2);
    public final static native void BalloonPopupStyleBuilder_setTriangleWidth(long jarg1, BalloonPopupStyleBuilder jarg1_, int jarg2);
}
