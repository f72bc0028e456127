package com.renvinor.styles;

import com.renvinor.graphics.Bitmap;
import com.renvinor.graphics.Color;
import com.renvinor.utils.Log;

/**
 * Concrete class marker style.
 */
public class MarkerStyle extends BillboardStyle {
    /**
     * Native style pointer owned at this level. It is kept apart from the superclass copy and
     * zeroed by delete().
     */
    private long swigCPtr;

    public MarkerStyle(long cPtr, boolean cMemoryOwn) {
        super(cPtr, cMemoryOwn);
        swigCPtr = cPtr;
    }

    /**
     * Creates a MarkerStyle object manually. Usually, the use of this constructor is not recommended
     * except for some very custom rendering. For most use cases, programmatic creation of MarkerStyle object
     * should be performed by using MarkerStyleBuilder.
     * @param color Color of the billboard.
     * @param anchorPointX Relative X coordinate of bitmap anchor point.
     * @param anchorPointY Relative Y coordinate of bitmap anchor point.
     * @param bitmap Billboard bitmap.
     * @param orientation Orientation mode of the billboard.
     * @param scaling Scaling mode of the billboard.
     * @param size Size of the marker in two-dimensinal units. The unit is roughly following the DPI pixel size of default 72 DPI density OGC pixel.
     */
    public MarkerStyle(Color color, float anchorPointX, float anchorPointY, boolean flippable, boolean hideIfOverlapped, float opacity, float overlapBias, int orientationMode, boolean overlapBiasAlwaysShowStyle, float tapRadius, float fadeInTime, Bitmap bitmap, BillboardOrientation orientation, BillboardScaling scaling, float size) {
        // A null color or bitmap is sent as pointer 0, while a null orientation or scaling throws
        // NullPointerException. The int orientationMode and the enum orientation are forwarded as
        // separate native arguments. The wrapper owns the new style.
        this(MarkerStyleModuleJNI.new_MarkerStyle(Color.getCPtr(color), color, anchorPointX, anchorPointY, flippable, hideIfOverlapped, opacity, overlapBias, orientationMode, overlapBiasAlwaysShowStyle, tapRadius, fadeInTime, Bitmap.getCPtr(bitmap), bitmap, orientation.swigValue(), scaling.swigValue(), size), true);
    }

    public static long getCPtr(MarkerStyle obj) {
        return (obj == null) ? 0 : obj.swigCPtr;
    }

    /**
     * Maps a native pointer to the most derived wrapper. It returns null for 0, and on any lookup
     * or reflection failure it logs and returns null.
     */
    public static MarkerStyle swigCreatePolymorphicInstance(long cPtr, boolean cMemoryOwn) {
      if (cPtr == 0) {
        return null;
      }
      else {
        // A Java object already bound to this native style is returned unchanged.
        MarkerStyle obj = (MarkerStyle)MarkerStyleModuleJNI.MarkerStyle_swigGetDirectorObject(cPtr, null);
        if (obj != null) {
          return obj;
        }
        String name = MarkerStyleModuleJNI.MarkerStyle_swigGetClassName(cPtr, null);
        try {
          // Resolution is limited to com.renvinor.styles, and the target needs a (long, boolean)
          // constructor.
          java.lang.Class<?> clazz = java.lang.Class.forName("com.renvinor.styles." + name);
          java.lang.Class<?>[] parameterTypes = new java.lang.Class<?>[] {Long.TYPE, Boolean.TYPE};
          java.lang.Object[] arguments = new java.lang.Object[] {cPtr, cMemoryOwn};
          java.lang.reflect.Constructor<?> constructor = clazz.getDeclaredConstructor(parameterTypes);
          java.lang.Object instance = constructor.newInstance(arguments);
          return (MarkerStyle)instance;
        } catch (Exception e) {
          Log.error("Renvinor SDK: Could not instantiate class: " + name + " error: " + e.getMessage());
          return null;          
        }
      }
    }

    /**
     * Repeated calls are harmless: ownership is cleared before the native delete and the pointer
     * zeroed before super.delete(), so a later finalize() frees nothing.
     */
    public synchronized void delete() {
        if (swigCPtr != 0) {
            if (swigCMemOwn) {
                swigCMemOwn = false;
                MarkerStyleModuleJNI.delete_MarkerStyle(swigCPtr);
            }
            swigCPtr = 0;
        }
        super.delete();
    }

    protected void finalize() {
        delete();
    }

    /**
     * Returns the billboard anchor point x coordinate. Anchor point is the point in the bitmap which 
     * matches the 3D coordinate for this billboard. Coordinates vary from (-0.5,-0.5)-(0.5,0.5) with (0,0) indicating
     * the bitmap position at the center of the bitmap.
     * (0.5,0.5) is the upper right corner of the bitmap, (-0.5,0.5) is upper left corner of the bitmap.
     * @return Billboard anchor point x coordinate.
     */
    public float getAnchorPointX() {
        return MarkerStyleModuleJNI.MarkerStyle_getAnchorPointX(swigCPtr, this);
    }

    /**
     * Returns the billboard anchor point y coordinate. Anchor point is the point in the bitmap which
     * matches the 3D coordinate for this billboard. Coordinates vary from (-0.5,-0.5)-(0.5,0.5) with (0,0) indicating
     * the bitmap position at the center of the bitmap.
     * (0,0.5) is the upper center of the bitmap.
     * @return Billboard anchor point y coordinate.
     */
    public float getAnchorPointY() {
        return MarkerStyleModuleJNI.MarkerStyle_getAnchorPointY(swigCPtr, this);
    }

    /**
     * Returns the bitmap in marker style.
     * @return Billboard bitmap.
     */
    public Bitmap getBitmap() {
        long cPtr = MarkerStyleModuleJNI.MarkerStyle_getBitmap(swigCPtr, this);
        // Every call wraps the bitmap in a new owning Bitmap. It returns null when no bitmap
        // pointer is held.
        return (cPtr == 0) ? null : new Bitmap(cPtr, true);
    }

    /**
     * Returns the orientation of the billboard, i.e. how the orientation of the billboard is determined.
     * @return Orientation of the billboard.
     */
    public BillboardOrientation getOrientationMode() {
        // An unknown native value makes swigToEnum throw IllegalArgumentException.
        return BillboardOrientation.swigToEnum(MarkerStyleModuleJNI.MarkerStyle_getOrientationMode(swigCPtr, this));
    }

    /**
     * Returns the scaling mode of the billboard, i.e. whether the size of the billboard changes when
     * the map is zoomed out/in or is it constant size.
     * @return Scaling mode of the billboard.
     */
    public BillboardScaling getScalingMode() {
        // An unknown native value makes swigToEnum throw IllegalArgumentException.
        return BillboardScaling.swigToEnum(MarkerStyleModuleJNI.MarkerStyle_getScalingMode(swigCPtr, this));
    }

    /**
     * Returns the size of the marker in two-dimensinal units. The unit is roughly following the DPI pixel size of default 72 DPI density OGC pixel.
     * @return Size of the marker.
     */
    public float getSize() {
        return MarkerStyleModuleJNI.MarkerStyle_getSize(swigCPtr, this);
    }

    public String swigGetClassName() {
        return MarkerStyleModuleJNI.MarkerStyle_swigGetClassName(swigCPtr, this);
    }

    public Object swigGetDirectorObject() {
        return MarkerStyleModuleJNI.MarkerStyle_swigGetDirectorObject(swigCPtr, this);
    }

}
