/*
 * Wraps a native popup style as a kind of BillboardStyle. Its background color, padding, frame,
 * arrow, corner radius, orientation and transparency are all fixed at construction. Only
 * construction, freeing and class-name and director lookups go through PopupStyleModuleJNI. delete
 * frees the native object here when owned, then hands off to BillboardStyle.delete with the
 * ownership flag already cleared.
 */
package com.renvinor.styles;

import com.renvinor.graphics.Color;
import com.renvinor.utils.Log;

public class PopupStyle extends BillboardStyle {
  private long swigCPtr;

  public PopupStyle(long cPtr, boolean cMemoryOwn) {
    super(cPtr, cMemoryOwn);
    swigCPtr = cPtr;
  }

  public PopupStyle(Color backgroundColor, float paddingX, float paddingY, boolean hasFrame, boolean hasArrow, float arrowSize, float cornerRadius, int orientation, boolean transparent) {
    // Only the background color needs an address. The other eight values are passed to native code
    // exactly as given, and orientation as a plain int.
    this(PopupStyleModuleJNI.new_PopupStyle(Color.getCPtr(backgroundColor), backgroundColor, paddingX, paddingY, hasFrame, hasArrow, arrowSize, cornerRadius, orientation, transparent), true);
  }

  public static long getCPtr(PopupStyle obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public static PopupStyle swigCreatePolymorphicInstance(long cPtr, boolean cMemoryOwn) {
    if (cPtr == 0) {
      return null;
    }
    // An existing Java object linked to the address is returned in preference to a new wrapper.
    PopupStyle result = (PopupStyle) PopupStyleModuleJNI.PopupStyle_swigGetDirectorObject(cPtr, null);
    if (result != null) {
      return result;
    }
    String cClassname = PopupStyleModuleJNI.PopupStyle_swigGetClassName(cPtr, null);    
    try {
      Class<?> swigClass = Class.forName("com.renvinor.styles." + cClassname);
      java.lang.reflect.Constructor<?> ctor = swigClass.getDeclaredConstructor(new Class[] {Long.TYPE, Boolean.TYPE});
      // The (long, boolean) constructor of the class named by native code is used. If the lookup
      // or the cast fails, the failure is logged and null is returned.
      result = (PopupStyle) ctor.newInstance(new Object[] {cPtr, cMemoryOwn});
    } catch(Exception e) {
      Log.error("Renvinor SDK: Could not instantiate class: " + cClassname + " error: " + e.getMessage());
    }
    return result;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      // Clearing the flag before the native free keeps the base-class delete calls from freeing
      // the same object again.
      if (swigCMemOwn) {
        swigCMemOwn = false;
        PopupStyleModuleJNI.delete_PopupStyle(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  protected void finalize() {
    delete();
  }

  public String swigGetClassName() {
    return PopupStyleModuleJNI.PopupStyle_swigGetClassName(swigCPtr, this);
  }

  public Object swigGetDirectorObject() {
    return PopupStyleModuleJNI.PopupStyle_swigGetDirectorObject(swigCPtr, this);
  }

}
