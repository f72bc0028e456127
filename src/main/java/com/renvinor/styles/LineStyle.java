package com.renvinor.styles;

import com.renvinor.graphics.Bitmap;
import com.renvinor.graphics.Color;
import com.renvinor.utils.Log;

/**
 * Concrete class line style.
 */
public class LineStyle extends Style {
    /**
     * Native style pointer owned at this level. It is zeroed by delete(), and it is kept apart
     * from the superclass copy.
     */
    private long swigCPtr;

    public LineStyle(long cPtr, boolean cMemoryOwn) {
        super(cPtr, cMemoryOwn);
        swigCPtr = cPtr;
    }

    /**
     * Creates a LineStyle object manually. Usually, the use of this constructor is not recommended
     * except for some very custom rendering. For most use cases, programmatic creation of LineStyle object
     * should be performed by using LineStyleBuilder.
     * @param lineColor Color of the line.
     * @param bitmap Bitmap used for the line style.
     * @param width Line width in pixels.
     * @param lineEndType Type of the line end points.
     * @param lineJointType Type of line joint.
     * @param stretchFactor Factor of line width change when its screen size changes.
     * @param clickWidth Line width in pixels, used in line element click detection.
     */
    public LineStyle(Color lineColor, Bitmap bitmap, float width, LineEndType lineEndType, LineJointType lineJointType, float stretchFactor, float clickWidth) {
        // A null color or bitmap is passed as pointer 0, while a null end or joint type throws
        // NullPointerException. The wrapper owns the new native style.
        this(LineStyleModuleJNI.new_LineStyle(Color.getCPtr(lineColor), lineColor, Bitmap.getCPtr(bitmap), bitmap, width, lineEndType.swigValue(), lineJointType.swigValue(), stretchFactor, clickWidth), true);
    }

    public static long getCPtr(LineStyle obj) {
        return (obj == null) ? 0 : obj.swigCPtr;
    }

    /**
     * Returns null for 0, and on any lookup, reflection or cast failure it logs and returns null
     * instead of throwing.
     */
    public static LineStyle swigCreatePolymorphicInstance(long cPtr, boolean cMemoryOwn) {
      if (cPtr == 0) {
        return null;
      }
      else {
        // A Java object already bound to this native style is reused rather than wrapped again.
        LineStyle obj = (LineStyle)LineStyleModuleJNI.LineStyle_swigGetDirectorObject(cPtr, null);
        if (obj != null) {
          return obj;
        }
        String name = LineStyleModuleJNI.LineStyle_swigGetClassName(cPtr, null);
        try {
          // Subclasses must live in com.renvinor.styles and keep a (long, boolean) constructor.
          java.lang.Class<?> clazz = java.lang.Class.forName("com.renvinor.styles." + name);
          java.lang.Class<?>[] parameterTypes = new java.lang.Class<?>[] {Long.TYPE, Boolean.TYPE};
          java.lang.Object[] arguments = new java.lang.Object[] {cPtr, cMemoryOwn};
          java.lang.reflect.Constructor<?> constructor = clazz.getDeclaredConstructor(parameterTypes);
          java.lang.Object instance = constructor.newInstance(arguments);
          return (LineStyle)instance;
        } catch (Exception e) {
          Log.error("Renvinor SDK: Could not instantiate class: " + name + " error: " + e.getMessage());
          return null;          
        }
      }
    }

    /**
     * Safe to call more than once: ownership is cleared before freeing and the pointer is zeroed,
     * so finalize() does nothing afterwards.
     */
    public synchronized void delete() {
        if (swigCPtr != 0) {
            if (swigCMemOwn) {
                swigCMemOwn = false;
                LineStyleModuleJNI.delete_LineStyle(swigCPtr);
            }
            swigCPtr = 0;
        }
        super.delete();
    }

    protected void finalize() {
        delete();
    }

    /**
     * Returns the line bitmap
     * @return Line bitmap.
     */
    public Bitmap getBitmap() {
        long cPtr = LineStyleModuleJNI.LineStyle_getBitmap(swigCPtr, this);
        // Each call makes a new owning Bitmap wrapper. It returns null when the style holds no
        // bitmap.
        return (cPtr == 0) ? null : new Bitmap(cPtr, true);
    }

    /**
     * Returns the line width in pixels used for clicking.
     * @return Line width in pixels used for clicking.
     */
    public float getClickWidth() {
        return LineStyleModuleJNI.LineStyle_getClickWidth(swigCPtr, this);
    }

    /**
     * Returns the line end type.
     * @return Line end type.
     */
    public LineEndType getLineEndType() {
        return LineEndType.swigToEnum(LineStyleModuleJNI.LineStyle_getLineEndType(swigCPtr, this));
    }

    /**
     * Returns the line joint type.
     * @return Line joint type.
     */
    public LineJointType getLineJointType() {
        return LineJointType.swigToEnum(LineStyleModuleJNI.LineStyle_getLineJointType(swigCPtr, this));
    }

    /**
     * Returns the line width stretch factor used for fitting line to various DPI screen sizes.
     * @return Line width stretch factor used for fitting line to various DPI screen sizes.
     */
    public float getStretchFactor() {
        return LineStyleModuleJNI.LineStyle_getStretchFactor(swigCPtr, this);
    }

    /**
     * Returns the line width in pixels.
     * @return Line width in pixels.
     */
    public float getWidth() {
        return LineStyleModuleJNI.LineStyle_getWidth(swigCPtr, this);
    }

    public String swigGetClassName() {
        return LineStyleModuleJNI.LineStyle_swigGetClassName(swigCPtr, this);
    }

    public Object swigGetDirectorObject() {
        return LineStyleModuleJNI.LineStyle_swigGetDirectorObject(swigCPtr, this);
    }

}
