/*
 * Wraps a native 3D polygon style built from a single color. Apart from the color read through
 * Style, it only offers class-name and director lookups. Creation and freeing go through
 * Polygon3DStyleModuleJNI. delete frees the native object here when owned, then Style.delete
 * zeroes its own copy of the address.
 */
package com.renvinor.styles;

import com.renvinor.graphics.Color;
import com.renvinor.utils.Log;

public class Polygon3DStyle extends Style {
  private long swigCPtr;

  public Polygon3DStyle(long cPtr, boolean cMemoryOwn) {
    super(cPtr, cMemoryOwn);
    swigCPtr = cPtr;
  }

  public Polygon3DStyle(Color color) {
    // The color is sent as its address together with its wrapper. A null color becomes address 0.
    this(Polygon3DStyleModuleJNI.new_Polygon3DStyle(Color.getCPtr(color), color), true);
  }

  public static long getCPtr(Polygon3DStyle obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public static Polygon3DStyle swigCreatePolymorphicInstance(long cPtr, boolean cMemoryOwn) {
    if (cPtr == 0) {
      return null;
    }
    // An existing Java object linked to the address wins, so one native style never gets two
    // competing wrappers.
    Polygon3DStyle result = (Polygon3DStyle) Polygon3DStyleModuleJNI.Polygon3DStyle_swigGetDirectorObject(cPtr, null);
    if (result != null) {
      return result;
    }
    String cClassname = Polygon3DStyleModuleJNI.Polygon3DStyle_swigGetClassName(cPtr, null);    
    try {
      Class<?> swigClass = Class.forName("com.renvinor.styles." + cClassname);
      java.lang.reflect.Constructor<?> ctor = swigClass.getDeclaredConstructor(new Class[] {Long.TYPE, Boolean.TYPE});
      // The class is found by prefixing the package to the native class name, and any exception is
      // only logged.
      result = (Polygon3DStyle) ctor.newInstance(new Object[] {cPtr, cMemoryOwn});
    } catch(Exception e) {
      Log.error("Renvinor SDK: Could not instantiate class: " + cClassname + " error: " + e.getMessage());
    }
    return result;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      // Clearing the flag before the native free makes Style.delete skip its own free.
      if (swigCMemOwn) {
        swigCMemOwn = false;
        Polygon3DStyleModuleJNI.delete_Polygon3DStyle(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  protected void finalize() {
    delete();
  }

  public String swigGetClassName() {
    return Polygon3DStyleModuleJNI.Polygon3DStyle_swigGetClassName(swigCPtr, this);
  }

  public Object swigGetDirectorObject() {
    return Polygon3DStyleModuleJNI.Polygon3DStyle_swigGetDirectorObject(swigCPtr, this);
  }

}
