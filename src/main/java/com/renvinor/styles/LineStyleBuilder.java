package com.renvinor.styles;

import com.renvinor.graphics.Bitmap;
import com.renvinor.utils.Log;

/**
 * Concrete class line style builder.
 */
public class LineStyleBuilder extends StyleBuilder {
    /**
     * Native builder pointer owned at this level and zeroed by delete().
     */
    private long swigCPtr;

    /**
     * With cMemoryOwn false, delete() only drops the pointer and leaves the native builder alive.
     */
    public LineStyleBuilder(long cPtr, boolean cMemoryOwn) {
        super(cPtr, cMemoryOwn);
        swigCPtr = cPtr;
    }

    public static long getCPtr(LineStyleBuilder obj) {
        return (obj == null) ? 0 : obj.swigCPtr;
    }

    /**
     * Returns null for 0 and after a logged lookup or reflection failure; it never throws.
     */
    public static LineStyleBuilder swigCreatePolymorphicInstance(long cPtr, boolean cMemoryOwn) {
      if (cPtr == 0) {
        return null;
      }
      else {
        // An existing Java object bound to this native builder wins over creating a new wrapper.
        LineStyleBuilder obj = (LineStyleBuilder)LineStyleBuilderModuleJNI.LineStyleBuilder_swigGetDirectorObject(cPtr, null);
        if (obj != null) {
          return obj;
        }
        String name = LineStyleBuilderModuleJNI.LineStyleBuilder_swigGetClassName(cPtr, null);
        try {
          // The native class name must match a class in com.renvinor.styles that has a (long,
          // boolean) constructor.
          java.lang.Class<?> clazz = java.lang.Class.forName("com.renvinor.styles." + name);
          java.lang.Class<?>[] parameterTypes = new java.lang.Class<?>[] {Long.TYPE, Boolean.TYPE};
          java.lang.Object[] arguments = new java.lang.Object[] {cPtr, cMemoryOwn};
          java.lang.reflect.Constructor<?> constructor = clazz.getDeclaredConstructor(parameterTypes);
          java.lang.Object instance = constructor.newInstance(arguments);
          return (LineStyleBuilder)instance;
        } catch (Exception e) {
          Log.error("Renvinor SDK: Could not instantiate class: " + name + " error: " + e.getMessage());
          return null;          
        }
      }
    }

    /**
     * Default constructor.
     */
    public LineStyleBuilder() {
        // The wrapper owns the newly created native builder.
        this(LineStyleBuilderModuleJNI.new_LineStyleBuilder(), true);
    }

    /**
     * Builds line style from current settings.
     * @return Line style built from current settings.
     */
    public LineStyle buildStyle() {
        // Passing this keeps the builder reachable through the native call, so finalize() cannot
        // free it meanwhile.
        long cPtr = LineStyleBuilderModuleJNI.LineStyleBuilder_buildStyle(swigCPtr, this);
        // The caller's wrapper owns the built style. A 0 result becomes null.
        return (cPtr == 0) ? null : LineStyle.swigCreatePolymorphicInstance(cPtr, true);
    }

    /**
     * Repeated calls are harmless: the pointer is zeroed and ownership cleared before
     * super.delete().
     */
    public synchronized void delete() {
        if (swigCPtr != 0) {
            if (swigCMemOwn) {
                swigCMemOwn = false;
                LineStyleBuilderModuleJNI.delete_LineStyleBuilder(swigCPtr);
            }
            swigCPtr = 0;
        }
        super.delete();
    }

    protected void finalize() {
        delete();
    }

    /**
     * Returns the line bitmap.
     * @return Line bitmap.
     */
    public Bitmap getBitmap() {
        long cPtr = LineStyleBuilderModuleJNI.LineStyleBuilder_getBitmap(swigCPtr, this);
        // A new owning wrapper is created on every call. It returns null when no bitmap is set.
        return (cPtr == 0) ? null : new Bitmap(cPtr, true);
    }

    /**
     * Returns the line width in pixels used for clicking.
     * @return Line width in pixels used for clicking.
     */
    public float getClickWidth() {
        return LineStyleBuilderModuleJNI.LineStyleBuilder_getClickWidth(swigCPtr, this);
    }

    /**
     * Returns the line end type.
     * @return Line end type.
     */
    public LineEndType getLineEndType() {
        return LineEndType.swigToEnum(LineStyleBuilderModuleJNI.LineStyleBuilder_getLineEndType(swigCPtr, this));
    }

    /**
     * Returns the line joint type.
     * @return Line joint type.
     */
    public LineJointType getLineJointType() {
        return LineJointType.swigToEnum(LineStyleBuilderModuleJNI.LineStyleBuilder_getLineJointType(swigCPtr, this));
    }

    /**
     * Returns the line width stretch factor.
     * @return Line width stretch factor.
     */
    public float getStretchFactor() {
        return LineStyleBuilderModuleJNI.LineStyleBuilder_getStretchFactor(swigCPtr, this);
    }

    /**
     * Returns the line width in pixels.
     * @return Line width in pixels.
     */
    public float getWidth() {
        return LineStyleBuilderModuleJNI.LineStyleBuilder_getWidth(swigCPtr, this);
    }

    /**
     * Sets the bitmap to use in the line.
     * @param bitmap Bitmap to use in the line.
     */
    public void setBitmap(Bitmap bitmap) {
        // A null bitmap is sent as pointer 0. Passing the object too keeps it reachable during the
        // call.
        LineStyleBuilderModuleJNI.LineStyleBuilder_setBitmap(swigCPtr, this, Bitmap.getCPtr(bitmap), bitmap);
    }

    /**
     * Sets the click width of the line. Click width is the line width for clicking operations. Size is defined
     * in pixels.
     * @param clickWidth Click width of the line.
     */
    public void setClickWidth(float clickWidth) {
        LineStyleBuilderModuleJNI.LineStyleBuilder_setClickWidth(swigCPtr, this, clickWidth);
    }

    /**
     * Sets the line end type of the line.
     * @param lineEndType Line end type to use.
     */
    public void setLineEndType(LineEndType lineEndType) {
        // A null type throws NullPointerException before the native call.
        LineStyleBuilderModuleJNI.LineStyleBuilder_setLineEndType(swigCPtr, this, lineEndType.swigValue());
    }

    /**
     * Sets the line joint type of the line.
     * @param lineJointType Line joint type to use.
     */
    public void setLineJointType(LineJointType lineJointType) {
        // A null type throws NullPointerException before the native call.
        LineStyleBuilderModuleJNI.LineStyleBuilder_setLineJointType(swigCPtr, this, lineJointType.swigValue());
    }

    /**
     * Sets the line width stretch factor. With stretch factor, line width can be increased
     * when width of the screen increases.
     * @param stretchFactor Line width stretch factor.
     */
    public void setStretchFactor(float stretchFactor) {
        LineStyleBuilderModuleJNI.LineStyleBuilder_setStretchFactor(swigCPtr, this, stretchFactor);
    }

    /**
     * Sets the width of the line. Width is defined in pixels.
     * @param width Line width in pixels.
     */
    public void setWidth(float width) {
        LineStyleBuilderModuleJNI.LineStyleBuilder_setWidth(swigCPtr, this, width);
    }

    public String swigGetClassName() {
        return LineStyleBuilderModuleJNI.LineStyleBuilder_swigGetClassName(swigCPtr, this);
    }

    public Object swigGetDirectorObject() {
        return LineStyleBuilderModuleJNI.LineStyleBuilder_swigGetDirectorObject(swigCPtr, this);
    }

}
