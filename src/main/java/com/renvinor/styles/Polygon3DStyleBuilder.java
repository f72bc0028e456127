/*
 * Wraps a native builder for 3D polygon styles. It is created empty, and buildStyle turns it into
 * a new Polygon3DStyle. No setters are declared here, so any settings come from StyleBuilder.
 * Deletion frees the native builder once, through delete_Polygon3DStyleBuilder, then leaves
 * StyleBuilder.delete only to zero its address.
 */
package com.renvinor.styles;

import com.renvinor.utils.Log;

public class Polygon3DStyleBuilder extends StyleBuilder {
  private long swigCPtr;

  public Polygon3DStyleBuilder(long cPtr, boolean cMemoryOwn) {
    super(cPtr, cMemoryOwn);
    swigCPtr = cPtr;
  }

  public Polygon3DStyleBuilder() {
    // The new native builder is owned, so delete or finalization frees it.
    this(Polygon3DStyleBuilderModuleJNI.new_Polygon3DStyleBuilder(), true);
  }

  public static long getCPtr(Polygon3DStyleBuilder obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public static Polygon3DStyleBuilder swigCreatePolymorphicInstance(long cPtr, boolean cMemoryOwn) {
    if (cPtr == 0) {
      return null;
    }
    // Returns the Java object native code already links to this address, if there is one.
    Polygon3DStyleBuilder result = (Polygon3DStyleBuilder) Polygon3DStyleBuilderModuleJNI.Polygon3DStyleBuilder_swigGetDirectorObject(cPtr, null);
    if (result != null) {
      return result;
    }
    String cClassname = Polygon3DStyleBuilderModuleJNI.Polygon3DStyleBuilder_swigGetClassName(cPtr, null);    
    try {
      Class<?> swigClass = Class.forName("com.renvinor.styles." + cClassname);
      java.lang.reflect.Constructor<?> ctor = swigClass.getDeclaredConstructor(new Class[] {Long.TYPE, Boolean.TYPE});
      // The class named by native code must have a (long, boolean) constructor and be a
      // Polygon3DStyleBuilder. Otherwise the exception is logged and null is returned.
      result = (Polygon3DStyleBuilder) ctor.newInstance(new Object[] {cPtr, cMemoryOwn});
    } catch(Exception e) {
      Log.error("Renvinor SDK: Could not instantiate class: " + cClassname + " error: " + e.getMessage());
    }
    return result;
  }

  public Polygon3DStyle buildStyle() {
    long cPtr = Polygon3DStyleBuilderModuleJNI.Polygon3DStyleBuilder_buildStyle(swigCPtr, this);
    // A 0 address from the build call gives null. Otherwise the new style is owned by the returned
    // wrapper, whose Java type follows its native class name.
    return (cPtr == 0) ? null : Polygon3DStyle.swigCreatePolymorphicInstance(cPtr, true);
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      // The flag is cleared before freeing so the StyleBuilder.delete that follows does not free
      // again.
      if (swigCMemOwn) {
        swigCMemOwn = false;
        Polygon3DStyleBuilderModuleJNI.delete_Polygon3DStyleBuilder(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  protected void finalize() {
    delete();
  }

  public String swigGetClassName() {
    return Polygon3DStyleBuilderModuleJNI.Polygon3DStyleBuilder_swigGetClassName(swigCPtr, this);
  }

  public Object swigGetDirectorObject() {
    return Polygon3DStyleBuilderModuleJNI.Polygon3DStyleBuilder_swigGetDirectorObject(swigCPtr, this);
  }

}
