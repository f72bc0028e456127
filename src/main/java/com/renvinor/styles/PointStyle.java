/*
 * Wraps a native point style in a Java object that holds its address and an ownership flag, and
 * forwards construction, getters and deletion to PointStyleModuleJNI. This class and Style each
 * keep their own copy of the address. delete clears this copy and the shared ownership flag before
 * Style.delete runs, so an owned native object is freed only through delete_PointStyle.
 */
package com.renvinor.styles;

import com.renvinor.graphics.Bitmap;
import com.renvinor.graphics.Color;
import com.renvinor.utils.Log;

public class PointStyle extends Style {
  /**
   * Shadows the private address in Style. delete zeroes it, and any getter called after that
   * passes 0 to native code.
   */
  private long swigCPtr;

  public PointStyle(long cPtr, boolean cMemoryOwn) {
    super(cPtr, cMemoryOwn);
    swigCPtr = cPtr;
  }

  public PointStyle(Color color, Bitmap bitmap, float size, float clickSize) {
    // Each argument goes over as its address plus the wrapper itself, which keeps the wrapper
    // reachable during the native call. The new native object is owned here.
    this(PointStyleModuleJNI.new_PointStyle(Color.getCPtr(color), color, Bitmap.getCPtr(bitmap), bitmap, size, clickSize), true);
  }

  public static long getCPtr(PointStyle obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public static PointStyle swigCreatePolymorphicInstance(long cPtr, boolean cMemoryOwn) {
    if (cPtr == 0) {
      return null;
    }
    // If native code already links a Java object to this address, that object is returned instead
    // of a second wrapper.
    PointStyle result = (PointStyle) PointStyleModuleJNI.PointStyle_swigGetDirectorObject(cPtr, null);
    if (result != null) {
      return result;
    }
    String cClassname = PointStyleModuleJNI.PointStyle_swigGetClassName(cPtr, null);    
    try {
      Class<?> swigClass = Class.forName("com.renvinor.styles." + cClassname);
      java.lang.reflect.Constructor<?> ctor = swigClass.getDeclaredConstructor(new Class[] {Long.TYPE, Boolean.TYPE});
      result = (PointStyle) ctor.newInstance(new Object[] {cPtr, cMemoryOwn});
    } catch(Exception e) {
      Log.error("Renvinor SDK: Could not instantiate class: " + cClassname + " error: " + e.getMessage());
    }
    return result;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      // Clearing the flag first means Style.delete finds it false and only zeroes its address, so
      // nothing is freed twice.
      if (swigCMemOwn) {
        swigCMemOwn = false;
        PointStyleModuleJNI.delete_PointStyle(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  protected void finalize() {
    delete();
  }

  public Bitmap getBitmap() {
    long cPtr = PointStyleModuleJNI.PointStyle_getBitmap(swigCPtr, this);
    // A 0 address means no bitmap and gives null. Otherwise the wrapper is created with ownership
    // set to true.
    return (cPtr == 0) ? null : new Bitmap(cPtr, true);
  }

  public float getClickSize() {
    return PointStyleModuleJNI.PointStyle_getClickSize(swigCPtr, this);
  }

  public float getSize() {
    return PointStyleModuleJNI.PointStyle_getSize(swigCPtr, this);
  }

  public String swigGetClassName() {
    return PointStyleModuleJNI.PointStyle_swigGetClassName(swigCPtr, this);
  }

  public Object swigGetDirectorObject() {
    return PointStyleModuleJNI.PointStyle_swigGetDirectorObject(swigCPtr, this);
  }

}
