/*
 * Wraps a native builder for polygon styles whose only setter here is the LineStyle. setLineStyle
 * and getLineStyle forward to PolygonStyleBuilderModuleJNI, and buildStyle produces a PolygonStyle
 * from the native builder. Deletion frees the native builder once through
 * delete_PolygonStyleBuilder, then lets StyleBuilder.delete zero its address.
 */
package com.renvinor.styles;

import com.renvinor.utils.Log;

public class PolygonStyleBuilder extends StyleBuilder {
  private long swigCPtr;

  public PolygonStyleBuilder(long cPtr, boolean cMemoryOwn) {
    super(cPtr, cMemoryOwn);
    swigCPtr = cPtr;
  }

  public PolygonStyleBuilder() {
    // The new native builder is owned by this wrapper.
    this(PolygonStyleBuilderModuleJNI.new_PolygonStyleBuilder(), true);
  }

  public static long getCPtr(PolygonStyleBuilder obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public static PolygonStyleBuilder swigCreatePolymorphicInstance(long cPtr, boolean cMemoryOwn) {
    if (cPtr == 0) {
      return null;
    }
    // A Java object already linked to this address is returned as is, with no new wrapper.
    PolygonStyleBuilder result = (PolygonStyleBuilder) PolygonStyleBuilderModuleJNI.PolygonStyleBuilder_swigGetDirectorObject(cPtr, null);
    if (result != null) {
      return result;
    }
    String cClassname = PolygonStyleBuilderModuleJNI.PolygonStyleBuilder_swigGetClassName(cPtr, null);    
    try {
      Class<?> swigClass = Class.forName("com.renvinor.styles." + cClassname);
      java.lang.reflect.Constructor<?> ctor = swigClass.getDeclaredConstructor(new Class[] {Long.TYPE, Boolean.TYPE});
      // For a native class name such as PolygonStyleBuilder, this calls
      // com.renvinor.styles.PolygonStyleBuilder(long, boolean). Any exception is logged and leaves
      // the result null.
      result = (PolygonStyleBuilder) ctor.newInstance(new Object[] {cPtr, cMemoryOwn});
    } catch(Exception e) {
      Log.error("Renvinor SDK: Could not instantiate class: " + cClassname + " error: " + e.getMessage());
    }
    return result;
  }

  public PolygonStyle buildStyle() {
    long cPtr = PolygonStyleBuilderModuleJNI.PolygonStyleBuilder_buildStyle(swigCPtr, this);
    // The built style is owned by the returned wrapper, and its Java type follows its native class
    // name.
    return (cPtr == 0) ? null : PolygonStyle.swigCreatePolymorphicInstance(cPtr, true);
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        PolygonStyleBuilderModuleJNI.delete_PolygonStyleBuilder(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  protected void finalize() {
    delete();
  }

  public LineStyle getLineStyle() {
    long cPtr = PolygonStyleBuilderModuleJNI.PolygonStyleBuilder_getLineStyle(swigCPtr, this);
    // A 0 address means no line style is set and gives null. Otherwise the wrapper is made through
    // LineStyle's polymorphic creation.
    return (cPtr == 0) ? null : LineStyle.swigCreatePolymorphicInstance(cPtr, true);
  }

  public void setLineStyle(LineStyle style) {
    // The style is sent as address and wrapper, and a null style becomes address 0.
    PolygonStyleBuilderModuleJNI.PolygonStyleBuilder_setLineStyle(swigCPtr, this, LineStyle.getCPtr(style), style);
  }

  public String swigGetClassName() {
    return PolygonStyleBuilderModuleJNI.PolygonStyleBuilder_swigGetClassName(swigCPtr, this);
  }

  public Object swigGetDirectorObject() {
    return PolygonStyleBuilderModuleJNI.PolygonStyleBuilder_swigGetDirectorObject(swigCPtr, this);
  }

}
