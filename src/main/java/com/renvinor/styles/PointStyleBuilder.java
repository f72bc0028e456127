/*
 * Wraps a native builder for point styles. A caller creates it empty and sets the bitmap, size and
 * click size through setters that forward to PointStyleBuilderModuleJNI. The getters read the
 * current native values back, and buildStyle returns a new PointStyle. Deletion clears this
 * class's address and the shared ownership flag before StyleBuilder.delete runs.
 */
package com.renvinor.styles;

import com.renvinor.graphics.Bitmap;
import com.renvinor.utils.Log;

public class PointStyleBuilder extends StyleBuilder {
  private long swigCPtr;

  public PointStyleBuilder(long cPtr, boolean cMemoryOwn) {
    super(cPtr, cMemoryOwn);
    swigCPtr = cPtr;
  }

  public PointStyleBuilder() {
    // Allocates an empty native builder owned by this wrapper, so delete or finalization frees it.
    this(PointStyleBuilderModuleJNI.new_PointStyleBuilder(), true);
  }

  public static long getCPtr(PointStyleBuilder obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public static PointStyleBuilder swigCreatePolymorphicInstance(long cPtr, boolean cMemoryOwn) {
    if (cPtr == 0) {
      return null;
    }
    PointStyleBuilder result = (PointStyleBuilder) PointStyleBuilderModuleJNI.PointStyleBuilder_swigGetDirectorObject(cPtr, null);
    if (result != null) {
      return result;
    }
    // Reached only when no Java object is linked to the address. The native class name picks the
    // wrapper: for example, the name PointStyleBuilder loads com.renvinor.styles.PointStyleBuilder
    // and calls its (long, boolean) constructor.
    String cClassname = PointStyleBuilderModuleJNI.PointStyleBuilder_swigGetClassName(cPtr, null);    
    try {
      Class<?> swigClass = Class.forName("com.renvinor.styles." + cClassname);
      java.lang.reflect.Constructor<?> ctor = swigClass.getDeclaredConstructor(new Class[] {Long.TYPE, Boolean.TYPE});
      result = (PointStyleBuilder) ctor.newInstance(new Object[] {cPtr, cMemoryOwn});
    } catch(Exception e) {
      // Any failure is logged and the method returns null. This includes a missing class, a
      // missing constructor, or a class that cannot be cast to PointStyleBuilder.
      Log.error("Renvinor SDK: Could not instantiate class: " + cClassname + " error: " + e.getMessage());
    }
    return result;
  }

  public PointStyle buildStyle() {
    long cPtr = PointStyleBuilderModuleJNI.PointStyleBuilder_buildStyle(swigCPtr, this);
    // The returned style owns its native object. It may be a Java subclass of PointStyle, chosen
    // by its native class name.
    return (cPtr == 0) ? null : PointStyle.swigCreatePolymorphicInstance(cPtr, true);
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      // Only an owning wrapper frees the builder. A wrapper made with cMemoryOwn false just
      // forgets the address.
      if (swigCMemOwn) {
        swigCMemOwn = false;
        PointStyleBuilderModuleJNI.delete_PointStyleBuilder(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  protected void finalize() {
    delete();
  }

  public Bitmap getBitmap() {
    long cPtr = PointStyleBuilderModuleJNI.PointStyleBuilder_getBitmap(swigCPtr, this);
    return (cPtr == 0) ? null : new Bitmap(cPtr, true);
  }

  public float getClickSize() {
    return PointStyleBuilderModuleJNI.PointStyleBuilder_getClickSize(swigCPtr, this);
  }

  public float getSize() {
    return PointStyleBuilderModuleJNI.PointStyleBuilder_getSize(swigCPtr, this);
  }

  public void setBitmap(Bitmap icon) {
    // The icon goes over as its address with the wrapper alongside. A null icon becomes address 0.
    PointStyleBuilderModuleJNI.PointStyleBuilder_setBitmap(swigCPtr, this, Bitmap.getCPtr(icon), icon);
  }

  public void setClickSize(float clickSize) {
    PointStyleBuilderModuleJNI.PointStyleBuilder_setClickSize(swigCPtr, this, clickSize);
  }

  public void setSize(float size) {
    PointStyleBuilderModuleJNI.PointStyleBuilder_setSize(swigCPtr, this, size);
  }

  public String swigGetClassName() {
    return PointStyleBuilderModuleJNI.PointStyleBuilder_swigGetClassName(swigCPtr, this);
  }

  public Object swigGetDirectorObject() {
    return PointStyleBuilderModuleJNI.PointStyleBuilder_swigGetDirectorObject(swigCPtr, this);
  }

}
