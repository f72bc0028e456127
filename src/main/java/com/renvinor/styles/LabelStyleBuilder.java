package com.renvinor.styles;

import com.renvinor.utils.Log;

/**
 * Concrete class LabelStyle builder.
 */
public class LabelStyleBuilder extends BillboardStyleBuilder {
    /**
     * Native builder pointer used by this class's own calls and freed by its delete(). It is kept
     * apart from the superclass copy so each level clears only its own field, and it is zero once
     * deleted.
     */
    private long swigCPtr;

    /**
     * Wraps an existing native builder. When cMemoryOwn is true, delete() on this wrapper frees
     * the native object; otherwise it only drops the pointer.
     */
    public LabelStyleBuilder(long cPtr, boolean cMemoryOwn) {
        super(cPtr, cMemoryOwn);
        swigCPtr = cPtr;
    }

    /**
     * A null builder yields 0, so it reaches native code as a null pointer instead of throwing.
     */
    public static long getCPtr(LabelStyleBuilder obj) {
        return (obj == null) ? 0 : obj.swigCPtr;
    }

    /**
     * Maps a native pointer to the most derived Java wrapper. It returns null for 0, and on any
     * lookup, reflection or cast failure it logs and returns null instead of throwing.
     */
    public static LabelStyleBuilder swigCreatePolymorphicInstance(long cPtr, boolean cMemoryOwn) {
      if (cPtr == 0) {
        return null;
      }
      else {
        // A Java object already bound to this native builder is returned as is, so its overrides
        // and identity are kept.
        LabelStyleBuilder obj = (LabelStyleBuilder)LabelStyleBuilderModuleJNI.LabelStyleBuilder_swigGetDirectorObject(cPtr, null);
        if (obj != null) {
          return obj;
        }
        // The native class name is resolved only inside com.renvinor.styles. Any concrete builder
        // class must live there and keep a public or declared (long, boolean) constructor.
        String name = LabelStyleBuilderModuleJNI.LabelStyleBuilder_swigGetClassName(cPtr, null);
        try {
          java.lang.Class<?> clazz = java.lang.Class.forName("com.renvinor.styles." + name);
          java.lang.Class<?>[] parameterTypes = new java.lang.Class<?>[] {Long.TYPE, Boolean.TYPE};
          java.lang.Object[] arguments = new java.lang.Object[] {cPtr, cMemoryOwn};
          java.lang.reflect.Constructor<?> constructor = clazz.getDeclaredConstructor(parameterTypes);
          java.lang.Object instance = constructor.newInstance(arguments);
          return (LabelStyleBuilder)instance;
        } catch (Exception e) {
          Log.error("Renvinor SDK: Could not instantiate class: " + name + " error: " + e.getMessage());
          return null;
        }
      }
    }

    /**
     * Default constructor
     */
    public LabelStyleBuilder() {
        // The wrapper owns the freshly created native builder.
        this(LabelStyleBuilderModuleJNI.new_LabelStyleBuilder(), true);
    }

    /**
     * Builds label style using current settings.
     * @return Style given the current the settings of the builder. May return null in some cases.
     */
    public LabelStyle buildStyle() {
        // Passing this along with the pointer keeps the wrapper reachable during the native call,
        // so finalize() cannot free the builder mid-call.
        long cPtr = LabelStyleBuilderModuleJNI.LabelStyleBuilder_buildStyle(swigCPtr, this);
        // The wrapper returned to the caller owns the built style.
        return (cPtr == 0) ? null : LabelStyle.swigCreatePolymorphicInstance(cPtr, true);
    }

    /**
     * Repeated calls are harmless: the pointer is zeroed, so a later call or finalize() frees
     * nothing twice. Ownership is cleared before the native delete and before super.delete() runs.
     */
    public synchronized void delete() {
        if (swigCPtr != 0) {
            if (swigCMemOwn) {
                swigCMemOwn = false;
                LabelStyleBuilderModuleJNI.delete_LabelStyleBuilder(swigCPtr);
            }
            swigCPtr = 0;
        }
        super.delete();
    }

    protected void finalize() {
        delete();
    }

    public float getAnchorPointX() {
        return LabelStyleBuilderModuleJNI.LabelStyleBuilder_getAnchorPointX(swigCPtr, this);
    }

    public float getAnchorPointY() {
        return LabelStyleBuilderModuleJNI.LabelStyleBuilder_getAnchorPointY(swigCPtr, this);
    }

    public BillboardOrientation getOrientationMode() {
        // swigToEnum throws IllegalArgumentException if the native value matches no constant.
        return BillboardOrientation.swigToEnum(LabelStyleBuilderModuleJNI.LabelStyleBuilder_getOrientationMode(swigCPtr, this));
    }

    public BillboardScaling getScalingMode() {
        return BillboardScaling.swigToEnum(LabelStyleBuilderModuleJNI.LabelStyleBuilder_getScalingMode(swigCPtr, this));
    }

    public boolean isFlippable() {
        return LabelStyleBuilderModuleJNI.LabelStyleBuilder_isFlippable(swigCPtr, this);
    }

    /**
     * Sets anchor point. Anchor point is the point in the label which matches the 
     * 3D coordinate for this label. Coordinates vary from (-0.5,-0.5)-(0.5,0.5) with (0,0) indicated center of label.
     * (0.5,0.5) indicates upper right corner of the label, (-0.5, 0.5) is upper left corner.
     * @param anchorPointX Relative X coordinate of anchor point.
     * @param anchorPointY Relative Y coordinate of anchor point.
     */
    public void setAnchorPoint(float anchorPointX, float anchorPointY) {
        // Example: (0, -0.5) pins the bottom center of the label to its coordinate.
        LabelStyleBuilderModuleJNI.LabelStyleBuilder_setAnchorPoint(swigCPtr, this, anchorPointX, anchorPointY);
    }

    /**
     * Sets anchor point x coordinate. Anchor point is the point in the label which matches the
     * 3D coordinate for this label. Coordinate varies from (-0.5,-0.5)-(0.5,0.5) with (0,0) indicated center of label.
     * (-0.5, 0.5) indicates upper left corner of the label, (0.5, 0.5) is upper right corner.
     * @param anchorPointX X coordinate of anchor point.
     */
    public void setAnchorPointX(float anchorPointX) {
        LabelStyleBuilderModuleJNI.LabelStyleBuilder_setAnchorPointX(swigCPtr, this, anchorPointX);
    }

    /**
     * Sets anchor point y coordinate. Anchor point is the point in the label which matches the
     * 3D coordinate for this label. Coordinate varies from (-0.5,-0.5)-(0.5,0.5) with (0,0) indicated center of label.
     * (0, 0.5) indicates upper center of the label.
     * @param anchorPointY Y coordinate of anchor point.
     */
    public void setAnchorPointY(float anchorPointY) {
        LabelStyleBuilderModuleJNI.LabelStyleBuilder_setAnchorPointY(swigCPtr, this, anchorPointY);
    }

    /**
     * Defines whether the orientation of the label can be flipped by 180 degrees depending on orientation of the camera.
     * @param flippable True if orientation of the label can be flipped by 180 degrees, false otherwise.
     */
    public void setFlippable(boolean flippable) {
        LabelStyleBuilderModuleJNI.LabelStyleBuilder_setFlippable(swigCPtr, this, flippable);
    }

    /**
     * Sets orientation mode, i.e. how the orientation of the label is determined. See BillboardOrientation
     * for description of possible values.
     * @param orientationMode orientation mode of the object.
     */
    public void setOrientationMode(BillboardOrientation orientationMode) {
        // A null mode throws NullPointerException here, before any native call.
        LabelStyleBuilderModuleJNI.LabelStyleBuilder_setOrientationMode(swigCPtr, this, orientationMode.swigValue());
    }

    /**
     * Sets scaling mode for the label, i.e. whether the size of the label changes when the map is zoomed
     * out or in. See BillboardScaling for description of possible values.
     * @param scalingMode Scaling mode for this 3D label object.
     */
    public void setScalingMode(BillboardScaling scalingMode) {
        LabelStyleBuilderModuleJNI.LabelStyleBuilder_setScalingMode(swigCPtr, this, scalingMode.swigValue());
    }

    public String swigGetClassName() {
        return LabelStyleBuilderModuleJNI.LabelStyleBuilder_swigGetClassName(swigCPtr, this);
    }

    public Object swigGetDirectorObject() {
        return LabelStyleBuilderModuleJNI.LabelStyleBuilder_swigGetDirectorObject(swigCPtr, this);
    }

}
