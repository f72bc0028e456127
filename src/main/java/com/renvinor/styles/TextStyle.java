/*
 * Wraps a native text style as a LabelStyle subclass, forwarding font, stroke and text field reads
 * to TextStyleModuleJNI with its stored pointer. The parameter constructor asks native code to
 * create a style from label and text settings and takes ownership of it.
 * swigCreatePolymorphicInstance resolves a raw pointer to an existing Java object or to the class
 * named by the native side. delete frees this level's native object if owned, then chains to the
 * superclass delete.
 */
package com.renvinor.styles;

import java.lang.reflect.Constructor;

import com.renvinor.graphics.Color;
import com.renvinor.utils.Log;

/**
 * Text style for labels.
 */
public class TextStyle extends LabelStyle {
  /**
   * Kept alongside the pointer given to the superclass; delete zeroes this copy.
   */
  private long swigCPtr;
  
  public TextStyle(long cPtr, boolean cMemoryOwn)
  {
    super(cPtr, cMemoryOwn);
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(TextStyle obj)
  {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Returns the polymorphic instance for the native object using reflection.
   */
  public static TextStyle swigCreatePolymorphicInstance(long cPtr, boolean cMemoryOwn) {
    if (cPtr == 0) {
      return null;
    }

    Object cDirector = TextStyleModuleJNI.TextStyle_swigGetDirectorObject(cPtr, null);
    if (cDirector != null) {
      return (TextStyle)cDirector;
    }

    String className = TextStyleModuleJNI.TextStyle_swigGetClassName(cPtr, null);

    try {
      Class swigClass = Class.forName("com.renvinor.styles." + className);
      Class[] swigParamTypes = new Class[] {Long.TYPE, Boolean.TYPE};
      Constructor swigConstructor = swigClass.getDeclaredConstructor(swigParamTypes);

      // invokes the (long, boolean) constructor of the class named by the native object
      Object[] swigParams = { Long.valueOf(cPtr), Boolean.valueOf(cMemoryOwn) };
      // The constructed object must be a TextStyle, or the cast throws ClassCastException, which
      // the catch turns into a logged null.
      return (TextStyle)swigConstructor.newInstance(swigParams);
    } catch (Exception e) {
      Log.error("Renvinor SDK: Could not instantiate class: " + className + " error: " + e.getMessage());
      return null;
    }
  }
  
  protected void finalize() {
    delete();
  }
  
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        // The inherited swigCMemOwn is cleared before this free, so it is already false when
        // super.delete runs below.
        TextStyleModuleJNI.delete_TextStyle(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public Color getFontColor() {
    // The returned color is wrapped with ownership, so its own delete frees the returned native
    // object.
    return new Color(TextStyleModuleJNI.TextStyle_getFontColor(swigCPtr, this), true);
  }

  public String getFontName() {
    return TextStyleModuleJNI.TextStyle_getFontName(swigCPtr, this);
  }

  public int getFontSize() {
    return TextStyleModuleJNI.TextStyle_getFontSize(swigCPtr, this);
  }

  public Color getStrokeColor() {
    return new Color(TextStyleModuleJNI.TextStyle_getStrokeColor(swigCPtr, this), true);
  }

  public float getStrokeWidth() {
    return TextStyleModuleJNI.TextStyle_getStrokeWidth(swigCPtr, this);
  }

  /**
   * Getter for the text field name.
   */
  public String getTextField() {
    return TextStyleModuleJNI.TextStyle_getTextField(swigCPtr, this);
  }

  /**
   * Creates a new native text style from the given label and text parameters.
   */
  public TextStyle(Color fontColor, float anchorPointX, float anchorPointY, boolean isClickable, boolean isHideIfOverlapped, float dx, float dy, int priority, boolean placements, float horizontalFloatingAnchorX, float verticalFloatingAnchorY, boolean isFlipEnabled, BillboardOrientation orientationMode, BillboardScaling scalingMode, String fontName, String textField, int fontSize, Color strokeColor, float strokeWidth) {
    // A null orientationMode or scalingMode throws NullPointerException at swigValue before native
    // code runs, while null colors pass as pointer 0. The new native style is owned by this
    // wrapper.
    this(TextStyleModuleJNI.new_TextStyle(Color.getCPtr(fontColor), fontColor, anchorPointX, anchorPointY, isClickable, isHideIfOverlapped, dx, dy, priority, placements, horizontalFloatingAnchorX, verticalFloatingAnchorY, isFlipEnabled, orientationMode.swigValue(), scalingMode.swigValue(), fontName, textField, fontSize, Color.getCPtr(strokeColor), strokeColor, strokeWidth), true);
  }

  public String swigGetClassName() {
    return TextStyleModuleJNI.TextStyle_swigGetClassName(swigCPtr, this);
  }

  public Object swigGetDirectorObject() {
    return TextStyleModuleJNI.TextStyle_swigGetDirectorObject(swigCPtr, this);
  }

}
