/*
 * Wraps a native style builder: each instance holds a native pointer and an ownership flag, and
 * every accessor forwards that pointer to StyleBuilderModuleJNI. swigCreatePolymorphicInstance
 * maps a raw pointer to a Java object. It reuses the Java object the native side reports, if any,
 * and otherwise builds the class the native side names, by reflection. delete frees owned native
 * memory at most once and zeroes the pointer, with finalize as a fallback. Equality and hashing
 * follow the pointer value.
 */
package com.renvinor.styles;

import java.lang.reflect.Constructor;

import com.renvinor.graphics.Color;
import com.renvinor.utils.Log;

public class StyleBuilder {
  private long swigCPtr;
  /**
   * When true, delete frees the native object; the flag is cleared before the free, so a repeated
   * call cannot free it twice.
   */
  protected boolean swigCMemOwn;
  
  public StyleBuilder(long cPtr, boolean cMemoryOwn)
  {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(StyleBuilder obj)
  {
    // A null wrapper becomes pointer 0 for native calls.
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Returns the polymorphic instance for the native object using reflection.
   */
  public static StyleBuilder swigCreatePolymorphicInstance(long cPtr, boolean cMemoryOwn) {
    if (cPtr == 0) {
      return null;
    }

    Object cDirector = StyleBuilderModuleJNI.StyleBuilder_swigGetDirectorObject(cPtr, null);
    if (cDirector != null) {
      return (StyleBuilder)cDirector;
    }

    String className = StyleBuilderModuleJNI.StyleBuilder_swigGetClassName(cPtr, null);

    try {
      // If the named class is absent or lacks a (long, boolean) constructor, the catch logs the
      // failure and returns null.
      Class swigClass = Class.forName("com.renvinor.styles." + className);
      Class[] swigParamTypes = new Class[] {Long.TYPE, Boolean.TYPE};
      Constructor swigConstructor = swigClass.getDeclaredConstructor(swigParamTypes);

      // invokes the (long, boolean) constructor of the class named by the native object
      Object[] swigParams = { Long.valueOf(cPtr), Boolean.valueOf(cMemoryOwn) };
      return (StyleBuilder)swigConstructor.newInstance(swigParams);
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
        StyleBuilderModuleJNI.delete_StyleBuilder(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  @Override
  public int hashCode() {
    return (int)swigCPtr;
  }
  
  @Override
  public boolean equals(Object obj) {
    return (obj instanceof StyleBuilder) && (((StyleBuilder)obj).swigCPtr == this.swigCPtr);
  }

  public Color getColor() {
    return new Color(StyleBuilderModuleJNI.StyleBuilder_getColor(swigCPtr, this), true);
  }

  public void setColor(Color color) {
    StyleBuilderModuleJNI.StyleBuilder_setColor(swigCPtr, this, Color.getCPtr(color), color);
  }

  public String swigGetClassName() {
    return StyleBuilderModuleJNI.StyleBuilder_swigGetClassName(swigCPtr, this);
  }

  public Object swigGetDirectorObject() {
    return StyleBuilderModuleJNI.StyleBuilder_swigGetDirectorObject(swigCPtr, this);
  }

}
