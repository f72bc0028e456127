package com.renvinor.styles;

import com.renvinor.graphics.Bitmap;
import com.renvinor.utils.Log;

/**
 * Concrete class marker style builder.
 */
public class MarkerStyleBuilder extends BillboardStyleBuilder {
    /**
     * Native builder pointer owned at this level. It is separate from the superclass copy and zero
     * after delete().
     */
    private long swigCPtr;

    /**
     * When cMemoryOwn is false, delete() drops the pointer without freeing the native builder.
     */
    public MarkerStyleBuilder(long cPtr, boolean cMemoryOwn) {
        super(cPtr, cMemoryOwn);
        swigCPtr = cPtr;
    }

    /**
     * A null builder yields 0, which native code receives as a null pointer.
     */
    public static long getCPtr(MarkerStyleBuilder obj) {
        return (obj == null) ? 0 : obj.swigCPtr;
    }

    /**
     * Maps a native pointer to the most derived Java wrapper. It returns null for 0 and, after
     * logging, for any class lookup, constructor or cast failure.
     */
    public static MarkerStyleBuilder swigCreatePolymorphicInstance(long cPtr, boolean cMemoryOwn) {
      if (cPtr == 0) {
        return null;
      }
      else {
        // An already bound Java object, such as a subclass instance, is returned so its identity
        // is kept.
        MarkerStyleBuilder obj = (MarkerStyleBuilder)MarkerStyleBuilderModuleJNI.MarkerStyleBuilder_swigGetDirectorObject(cPtr, null);
        if (obj != null) {
          return obj;
        }
        String name = MarkerStyleBuilderModuleJNI.MarkerStyleBuilder_swigGetClassName(cPtr, null);
        try {
          // Only com.renvinor.styles is searched. A concrete builder class elsewhere, or one
          // without a (long, boolean) constructor, yields null.
          java.lang.Class<?> clazz = java.lang.Class.forName("com.renvinor.styles." + name);
          java.lang.Class<?>[] parameterTypes = new java.lang.Class<?>[] {Long.TYPE, Boolean.TYPE};
          java.lang.Object[] arguments = new java.lang.Object[] {cPtr, cMemoryOwn};
          java.lang.reflect.Constructor<?> constructor = clazz.getDeclaredConstructor(parameterTypes);
          java.lang.Object instance = constructor.newInstance(arguments);
          return (MarkerStyleBuilder)instance;
        } catch (Exception e) {
          Log.error("Renvinor SDK: Could not instantiate class: " + name + " error: " + e.getMessage());
          return null;          
        }
      }
    }

    /**
     * Default constructor.
     */
    public MarkerStyleBuilder() {
        // The wrapper owns the freshly created native builder.
        this(MarkerStyleBuilderModuleJNI.new_MarkerStyleBuilder(), true);
    }

    /**
     * Builds marker style using current settings.
     * @return Style given the current the settings of the builder. May return null in some cases.
     */
    public MarkerStyle buildStyle() {
        // Passing this keeps the builder reachable for the native call, so finalize() cannot free
        // it meanwhile.
        long cPtr = MarkerStyleBuilderModuleJNI.MarkerStyleBuilder_buildStyle(swigCPtr, this);
        // The caller's wrapper owns the built style, and a 0 result becomes null.
        return (cPtr == 0) ? null : MarkerStyle.swigCreatePolymorphicInstance(cPtr, true);
    }

    /**
     * Repeated calls are harmless: ownership is cleared before the native delete, and the zeroed
     * pointer stops any second free from finalize().
     */
    public synchronized void delete() {
        if (swigCPtr != 0) {
            if (swigCMemOwn) {
                swigCMemOwn = false;
                MarkerStyleBuilderModuleJNI.delete_MarkerStyleBuilder(swigCPtr);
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
     * matches the 3D coordinate for this billboard. Coordinates vary from (-0.5,-0.5)-(0.5,0.5) with (0,0) indicated center of bitmap.
     * (-0.5, 0.5) indicates upper left corner of the bitmap, (0.5, 0.5) is upper right corner.
     * @return Billboard anchor point x coordinate.
     */
    public float getAnchorPointX() {
        return MarkerStyleBuilderModuleJNI.MarkerStyleBuilder_getAnchorPointX(swigCPtr, this);
    }

    /**
     * Returns the billboard anchor point y coordinate. Anchor point is the point in the bitmap which
     * matches the 3D coordinate for this billboard. Coordinates vary from (-0.5,-0.5)-(0.5,0.5) with (0,0) indicated center of bitmap.
     * (0, 0.5) indicates upper center of the bitmap.
     * @return Billboard anchor point y coordinate.
     */
    public float getAnchorPointY() {
        return MarkerStyleBuilderModuleJNI.MarkerStyleBuilder_getAnchorPointY(swigCPtr, this);
    }

    /**
     * Returns the bitmap in marker style.
     * @return Billboard bitmap.
     */
    public Bitmap getBitmap() {
        long cPtr = MarkerStyleBuilderModuleJNI.MarkerStyleBuilder_getBitmap(swigCPtr, this);
        // A new owning Bitmap wrapper is created on each call. It returns null when no bitmap is
        // set.
        return (cPtr == 0) ? null : new Bitmap(cPtr, true);
    }

    /**
     * Returns the orientation of the billboard, i.e. how the orientation of the billboard is determined.
     * @return Orientation of the billboard.
     */
    public BillboardOrientation getOrientationMode() {
        // swigToEnum throws IllegalArgumentException for a native value with no matching constant.
        return BillboardOrientation.swigToEnum(MarkerStyleBuilderModuleJNI.MarkerStyleBuilder_getOrientationMode(swigCPtr, this));
    }

    /**
     * Returns the scaling mode of the billboard, i.e. whether the size of the billboard changes when
     * the map is zoomed out/in or is it constant size.
     * @return Scaling mode of the billboard.
     */
    public BillboardScaling getScalingMode() {
        // swigToEnum throws IllegalArgumentException for a native value with no matching constant.
        return BillboardScaling.swigToEnum(MarkerStyleBuilderModuleJNI.MarkerStyleBuilder_getScalingMode(swigCPtr, this));
    }

    /**
     * Returns the size of the marker in two-dimensinal units. The unit is roughly following the DPI pixel size of default 72 DPI density OGC pixel.
     * @return Size of the marker.
     */
    public float getSize() {
        return MarkerStyleBuilderModuleJNI.MarkerStyleBuilder_getSize(swigCPtr, this);
    }

    /**
     * Sets anchor point. Anchor point is the point in the bitmap which matches the
     * 3D coordinate for this billboard. Coordinates vary from (-0.5,-0.5)-(0.5,0.5) with (0,0) indicated center of bitmap.
     * (0.5,0.5) indicates upper right corner of the bitmap, (-0.5, 0.5) is upper left corner.
     * @param anchorPointX Relative X coordinate of anchor point.
     * @param anchorPointY Relative Y coordinate of anchor point.
     */
    public void setAnchorPoint(float anchorPointX, float anchorPointY) {
        // Example: (0, -0.5) pins the bottom center of the bitmap to the coordinate, as for a pin
        // marker.
        MarkerStyleBuilderModuleJNI.MarkerStyleBuilder_setAnchorPoint(swigCPtr, this, anchorPointX, anchorPointY);
    }

    /**
     * Sets anchor point x coordinate. Anchor point is the point in the bitmap which matches the
     * 3D coordinate for this billboard. Coordinate varies from (-0.5,-0.5)-(0.5,0.5) with (0,0) indicated center of bitmap.
     * (-0.5, 0.5) indicates upper left corner of the bitmap, (0.5, 0.5) is upper right corner.
     * @param anchorPointX X coordinate of anchor point.
     */
    public void setAnchorPointX(float anchorPointX) {
        MarkerStyleBuilderModuleJNI.MarkerStyleBuilder_setAnchorPointX(swigCPtr, this, anchorPointX);
    }

    /**
     * Sets anchor point y coordinate. Anchor point is the point in the bitmap which matches the
     * 3D coordinate for this billboard. Coordinate varies from (-0.5,-0.5)-(0.5,0.5) with (0,0) indicated center of bitmap.
     * (0, 0.5) indicates upper center of the bitmap.
     * @param anchorPointY Y coordinate of anchor point.
     */
    public void setAnchorPointY(float anchorPointY) {
        MarkerStyleBuilderModuleJNI.MarkerStyleBuilder_setAnchorPointY(swigCPtr, this, anchorPointY);
    }

    /**
     * Sets billboard bitmap.
     * @param bitmap Bitmap to use to show the object.
     */
    public void setBitmap(Bitmap bitmap) {
        // A null bitmap is sent as pointer 0. Passing the object as well keeps it reachable during
        // the native call.
        MarkerStyleBuilderModuleJNI.MarkerStyleBuilder_setBitmap(swigCPtr, this, Bitmap.getCPtr(bitmap), bitmap);
    }

    /**
     * Sets orientation mode, i.e. how the orientation of the billboard is determined. See BillboardOrientation
     * for description of possible values.
     * @param orientationMode Orientation mode of the billboard.
     */
    public void setOrientationMode(BillboardOrientation orientationMode) {
        // A null mode throws NullPointerException before the native call.
        MarkerStyleBuilderModuleJNI.MarkerStyleBuilder_setOrientationMode(swigCPtr, this, orientationMode.swigValue());
    }

    /**
     * Sets scaling mode for the billboard, i.e. whether the size of the billboard changes when the map is zoomed
     * out or in. See BillboardScaling for description of possible values.
     * @param scalingMode Scaling mode for this marker object.
     */
    public void setScalingMode(BillboardScaling scalingMode) {
        // A null mode throws NullPointerException before the native call.
        MarkerStyleBuilderModuleJNI.MarkerStyleBuilder_setScalingMode(swigCPtr, this, scalingMode.swigValue());
    }

    /**
     * Sets the size of the marker. Size is defined in two-dimentional units which are roughly equivalent to standard
     * DPI pixel on 72 DPI densisty display (an OGC pixel).
     * @param size Size of the marker.
     */
    public void setSize(float size) {
        MarkerStyleBuilderModuleJNI.MarkerStyleBuilder_setSize(swigCPtr, this, size);
    }

    public String swigGetClassName() {
        return MarkerStyleBuilderModuleJNI.MarkerStyleBuilder_swigGetClassName(swigCPtr, this);
    }

    public Object swigGetDirectorObject() {
        return MarkerStyleBuilderModuleJNI.MarkerStyleBuilder_swigGetDirectorObject(swigCPtr, this);
    }

}
