/*
 * Base wrapper for native styles. It holds the native address and an ownership flag that
 * subclasses read and clear. Subclasses keep their own address copy, free the native object
 * themselves, and then call delete here. Equality and hashing use the native address.
 */
package com.renvinor.styles;

import com.renvinor.graphics.Color;
import com.renvinor.utils.Log;

public class Style {
  private long swigCPtr;
  /**
   * Protected so a subclass's delete can clear it before calling this class's delete. Once it is
   * false, this delete only zeroes the address and frees nothing.
   */
  protected boolean swigCMemOwn;

  public Style(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(Style obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public static Style swigCreatePolymorphicInstance(long cPtr, boolean cMemoryOwn) {
    if (cPtr == 0) {
      return null;
    }
    // A Java object already linked to the address is returned instead of a new wrapper.
    Style result = (Style) StyleModuleJNI.Style_swigGetDirectorObject(cPtr, null);
    if (result != null) {
      return result;
    }
    String cClassname = StyleModuleJNI.Style_swigGetClassName(cPtr, null);    
    try {
      Class<?> swigClass = Class.forName("com.renvinor.styles." + cClassname);
      java.lang.reflect.Constructor<?> ctor = swigClass.getDeclaredConstructor(new Class[] {Long.TYPE, Boolean.TYPE});
      // The native class name picks the wrapper class. A failed lookup, constructor call or cast
      // is logged and gives null.
      result = (Style) ctor.newInstance(new Object[] {cPtr, cMemoryOwn});
    } catch(Exception e) {
      Log.error("Renvinor SDK: Could not instantiate class: " + cClassname + " error: " + e.getMessage());
    }
    return result;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        StyleModuleJNI.delete_Style(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj) {
    boolean equal = false;
    // Equality means the same native address, so two wrappers of one native style are equal, and
    // so are any two deleted ones, since both hold 0.
    if (obj instanceof Style)
      equal = (((Style)obj).swigCPtr == this.swigCPtr);
    return equal;
  }

  protected void finalize() {
    delete();
  }

  public Color getColor() {
    // Always wraps the result as owned, with no check for address 0.
    return new Color(StyleModuleJNI.Style_getColor(swigCPtr, this), true);
  }

  public int hashCode() {
    // Keeps only the low 32 bits of the address, so equal styles always share a hash.
    return (int)swigCPtr;
  }

  public String swigGetClassName() {
    return StyleModuleJNI.Style_swigGetClassName(swigCPtr, this);
  }

  public Object swigGetDirectorObject() {
    return StyleModuleJNI.Style_swigGetDirectorObject(swigCPtr, this);
  }

}
