package com.renvinor.styles;

import java.lang.reflect.Constructor;

import com.renvinor.graphics.Color;
import com.renvinor.utils.Log;

/**
 * Builder for TextStyle class.
 */
public class TextStyleBuilder extends LabelStyleBuilder {
  /**
   * Shadows the superclass pointer with the same value so this class's native calls use its own
   * field.
   */
  private long swigCPtr;
  
  public TextStyleBuilder(long cPtr, boolean cMemoryOwn)
  {
    super(cPtr, cMemoryOwn);
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(TextStyleBuilder obj)
  {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Returns the polymorphic instance for the native object using reflection.
   */
  public static TextStyleBuilder swigCreatePolymorphicInstance(long cPtr, boolean cMemoryOwn) {
    if (cPtr == 0) {
      return null;
    }

    // A Java object already backing the native builder is returned itself, not rewrapped.
    Object cDirector = TextStyleBuilderModuleJNI.TextStyleBuilder_swigGetDirectorObject(cPtr, null);
    if (cDirector != null) {
      return (TextStyleBuilder)cDirector;
    }

    String className = TextStyleBuilderModuleJNI.TextStyleBuilder_swigGetClassName(cPtr, null);

    try {
      // Otherwise the native class name selects a class in this package by its (long, boolean)
      // constructor; failures are logged and return null.
      Class swigClass = Class.forName("com.renvinor.styles." + className);
      Class[] swigParamTypes = new Class[] {Long.TYPE, Boolean.TYPE};
      Constructor swigConstructor = swigClass.getDeclaredConstructor(swigParamTypes);

      // invokes the (long, boolean) constructor of the class named by the native object
      Object[] swigParams = { Long.valueOf(cPtr), Boolean.valueOf(cMemoryOwn) };
      return (TextStyleBuilder)swigConstructor.newInstance(swigParams);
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
        // Ownership is dropped before the native delete so repeated calls never free twice;
        // super.delete() then releases the base wrapper.
        swigCMemOwn = false;
        TextStyleBuilderModuleJNI.delete_TextStyleBuilder(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  /**
   * Creates TextStyle object using current builder settings.
   */
  public TextStyle buildStyle() {
    long cPtr = TextStyleBuilderModuleJNI.TextStyleBuilder_buildStyle(swigCPtr, this);
    // Built styles go through the polymorphic lookup, so the result may be a TextStyle subclass; a
    // zero pointer gives null.
    return (cPtr == 0) ? null : TextStyle.swigCreatePolymorphicInstance(cPtr, true);
  }

  /**
   * Gets the font typeface name that is used with style.
   */
  public String getFontName() {
    return TextStyleBuilderModuleJNI.TextStyleBuilder_getFontName(swigCPtr, this);
  }

  /**
   * Gets the font size.
   */
  public int getFontSize() {
    return TextStyleBuilderModuleJNI.TextStyleBuilder_getFontSize(swigCPtr, this);
  }

  /**
   * Gets the font stroke color that is used with style.
   */
  public Color getStrokeColor() {
    // Each call returns a new Color owning its native copy.
    return new Color(TextStyleBuilderModuleJNI.TextStyleBuilder_getStrokeColor(swigCPtr, this), true);
  }

  /**
   * Gets the font stroke width that is used with style.
   */
  public float getStrokeWidth() {
    return TextStyleBuilderModuleJNI.TextStyleBuilder_getStrokeWidth(swigCPtr, this);
  }

  /**
   * Gets the text field name to be used.
   */
  public String getTextField() {
    return TextStyleBuilderModuleJNI.TextStyleBuilder_getTextField(swigCPtr, this);
  }

  /**
   * Sets the font typeface to be used.
   */
  public void setFontName(String fontName) {
    TextStyleBuilderModuleJNI.TextStyleBuilder_setFontName(swigCPtr, this, fontName);
  }

  /**
   * Sets the font size.
   */
  public void setFontSize(int size) {
    TextStyleBuilderModuleJNI.TextStyleBuilder_setFontSize(swigCPtr, this, size);
  }

  /**
   * Sets the font stroke color to be used.
   */
  public void setStrokeColor(Color strokeColor) {
    // The Color object is passed with its pointer so it stays reachable while the native side
    // reads it; null gives pointer 0.
    TextStyleBuilderModuleJNI.TextStyleBuilder_setStrokeColor(swigCPtr, this, Color.getCPtr(strokeColor), strokeColor);
  }

  /**
   * Sets the font stroke width to be used.
   */
  public void setStrokeWidth(float strokeWidth) {
    TextStyleBuilderModuleJNI.TextStyleBuilder_setStrokeWidth(swigCPtr, this, strokeWidth);
  }

  /**
   * Sets the text field name to be used.
   */
  public void setTextField(String element) {
    TextStyleBuilderModuleJNI.TextStyleBuilder_setTextField(swigCPtr, this, element);
  }

  /**
   * The default constructor style builder.
   */
  public TextStyleBuilder() {
    // The builder owns the native object it creates.
    this(TextStyleBuilderModuleJNI.new_TextStyleBuilder(), true);
  }

  public String swigGetClassName() {
    return TextStyleBuilderModuleJNI.TextStyleBuilder_swigGetClassName(swigCPtr, this);
  }

  public Object swigGetDirectorObject() {
    return TextStyleBuilderModuleJNI.TextStyleBuilder_swigGetDirectorObject(swigCPtr, this);
  }

}
