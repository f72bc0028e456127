/*
 * Wraps a native polygon style made from a color, a bitmap and a LineStyle, with getters that
 * rebuild Java wrappers for the stored bitmap and line style. All native calls go through
 * PolygonStyleModuleJNI. Deletion clears this class's address and the shared ownership flag before
 * Style.delete, so an owned native object is freed once.
 */
package com.renvinor.styles;

import com.renvinor.graphics.Bitmap;
import com.renvinor.graphics.Color;
import com.renvinor.utils.Log;

public class PolygonStyle extends Style {
  private long swigCPtr;

  public PolygonStyle(long cPtr, boolean cMemoryOwn) {
    super(cPtr, cMemoryOwn);
    swigCPtr = cPtr;
  }

  public PolygonStyle(Color color, Bitmap bitmap, LineStyle lineStyle) {
    // Each of the three arguments is passed as address and wrapper, and any null one becomes
    // address 0. The result is owned here.
    this(PolygonStyleModuleJNI.new_PolygonStyle(Color.getCPtr(color), color, Bitmap.getCPtr(bitmap), bitmap, LineStyle.getCPtr(lineStyle), lineStyle), true);
  }

  public static long getCPtr(PolygonStyle obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public static PolygonStyle swigCreatePolymorphicInstance(long cPtr, boolean cMemoryOwn) {
    if (cPtr == 0) {
      return null;
    }
    // Reuses the Java object already linked to the address, if any.
    PolygonStyle result = (PolygonStyle) PolygonStyleModuleJNI.PolygonStyle_swigGetDirectorObject(cPtr, null);
    if (result != null) {
      return result;
    }
    String cClassname = PolygonStyleModuleJNI.PolygonStyle_swigGetClassName(cPtr, null);    
    try {
      Class<?> swigClass = Class.forName("com.renvinor.styles." + cClassname);
      java.lang.reflect.Constructor<?> ctor = swigClass.getDeclaredConstructor(new Class[] {Long.TYPE, Boolean.TYPE});
      // Loads the class named by native code and calls its (long, boolean) constructor. Failures
      // are logged and give null.
      result = (PolygonStyle) ctor.newInstance(new Object[] {cPtr, cMemoryOwn});
    } catch(Exception e) {
      Log.error("Renvinor SDK: Could not instantiate class: " + cClassname + " error: " + e.getMessage());
    }
    return result;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        PolygonStyleModuleJNI.delete_PolygonStyle(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  protected void finalize() {
    delete();
  }

  public Bitmap getBitmap() {
    long cPtr = PolygonStyleModuleJNI.PolygonStyle_getBitmap(swigCPtr, this);
    // A 0 address gives null. Otherwise a new wrapper with ownership set to true is returned on
    // every call.
    return (cPtr == 0) ? null : new Bitmap(cPtr, true);
  }

  public LineStyle getLineStyle() {
    long cPtr = PolygonStyleModuleJNI.PolygonStyle_getLineStyle(swigCPtr, this);
    // Goes through polymorphic creation, so a native LineStyle subclass comes back as its own Java
    // type, or as a Java object already linked to the address.
    return (cPtr == 0) ? null : LineStyle.swigCreatePolymorphicInstance(cPtr, true);
  }

  public String swigGetClassName() {
    return PolygonStyleModuleJNI.PolygonStyle_swigGetClassName(swigCPtr, this);
  }

  public Object swigGetDirectorObject() {
    return PolygonStyleModuleJNI.PolygonStyle_swigGetDirectorObject(swigCPtr, this);
  }

}
