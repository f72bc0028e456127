/*
 * Wraps a native builder for popup styles, with BillboardStyleBuilder as its parent. It is created
 * empty, and buildStyle returns a new PopupStyle from it. All native calls go through
 * PopupStyleBuilderModuleJNI. Deletion frees the builder here when owned, then calls
 * BillboardStyleBuilder.delete with the ownership flag cleared.
 */
package com.renvinor.styles;

import com.renvinor.utils.Log;

public class PopupStyleBuilder extends BillboardStyleBuilder {
  private long swigCPtr;

  public PopupStyleBuilder(long cPtr, boolean cMemoryOwn) {
    super(cPtr, cMemoryOwn);
    swigCPtr = cPtr;
  }

  public PopupStyleBuilder() {
    // The new native builder is owned, so delete or finalization frees it.
    this(PopupStyleBuilderModuleJNI.new_PopupStyleBuilder(), true);
  }

  public static long getCPtr(PopupStyleBuilder obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public static PopupStyleBuilder swigCreatePolymorphicInstance(long cPtr, boolean cMemoryOwn) {
    if (cPtr == 0) {
      return null;
    }
    // Reuses a Java object already linked to the address, so one native builder keeps one Java
    // identity.
    PopupStyleBuilder result = (PopupStyleBuilder) PopupStyleBuilderModuleJNI.PopupStyleBuilder_swigGetDirectorObject(cPtr, null);
    if (result != null) {
      return result;
    }
    String cClassname = PopupStyleBuilderModuleJNI.PopupStyleBuilder_swigGetClassName(cPtr, null);    
    try {
      Class<?> swigClass = Class.forName("com.renvinor.styles." + cClassname);
      java.lang.reflect.Constructor<?> ctor = swigClass.getDeclaredConstructor(new Class[] {Long.TYPE, Boolean.TYPE});
      // The class is loaded from the native class name and built through its (long, boolean)
      // constructor. Errors are logged and give null.
      result = (PopupStyleBuilder) ctor.newInstance(new Object[] {cPtr, cMemoryOwn});
    } catch(Exception e) {
      Log.error("Renvinor SDK: Could not instantiate class: " + cClassname + " error: " + e.getMessage());
    }
    return result;
  }

  public PopupStyle buildStyle() {
    long cPtr = PopupStyleBuilderModuleJNI.PopupStyleBuilder_buildStyle(swigCPtr, this);
    // A 0 address gives null. Otherwise the returned PopupStyle, or a subclass of it, owns the new
    // native style.
    return (cPtr == 0) ? null : PopupStyle.swigCreatePolymorphicInstance(cPtr, true);
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      // Setting the flag to false first means the parent delete calls only zero their addresses.
      if (swigCMemOwn) {
        swigCMemOwn = false;
        PopupStyleBuilderModuleJNI.delete_PopupStyleBuilder(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  protected void finalize() {
    delete();
  }

  public String swigGetClassName() {
    return PopupStyleBuilderModuleJNI.PopupStyleBuilder_swigGetClassName(swigCPtr, this);
  }

  public Object swigGetDirectorObject() {
    return PopupStyleBuilderModuleJNI.PopupStyleBuilder_swigGetDirectorObject(swigCPtr, this);
  }

}
