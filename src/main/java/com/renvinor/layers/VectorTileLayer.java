/*
 * Wraps a native vector tile layer held as a pointer. Constructors store the pointer, and getters
 * and setters forward it to JNI calls. delete releases the native object once, and only when this
 * wrapper owns it. swigCreatePolymorphicInstance turns a native pointer back into a Java object:
 * it first looks for an existing director object, and otherwise builds one by reflection from the
 * native class name.
 */
package com.renvinor.layers;

import com.renvinor.datasources.TileDataSource;
import com.renvinor.utils.Log;
import com.renvinor.vectortiles.VectorTileDecoder;

public class VectorTileLayer extends TileLayer {
  private long swigCPtr;

  public VectorTileLayer(long cPtr, boolean cMemoryOwn) {
    super(cPtr, cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(VectorTileLayer obj) {
    // A null wrapper yields 0, the same value delete leaves in swigCPtr.
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public static VectorTileLayer swigCreatePolymorphicInstance(long swigCPtr, boolean swigCMemOwn) {
    VectorTileLayer result = null;
    if (swigCPtr == 0) {
      return null;
    }
    java.lang.Object target = VectorTileLayerModuleJNI.VectorTileLayer_swigGetDirectorObject(swigCPtr, null);
    if (target != null) {
      return (VectorTileLayer)target;
    }
    String classname = VectorTileLayerModuleJNI.VectorTileLayer_swigGetClassName(swigCPtr, null);
    try {
      // The native class name is resolved within this package and must have a (long, boolean)
      // constructor; any failure is logged and null is returned.
      Class<?> klass = Class.forName("com.renvinor.layers." + classname);
      java.lang.Class[] types = {long.class, boolean.class};
      java.lang.Object[] args = {swigCPtr,swigCMemOwn};
      result = (VectorTileLayer)klass.getDeclaredConstructor(types).newInstance(args);
    } catch (Exception e) {
      Log.error("Renvinor SDK: Could not instantiate class: " + classname + " error: " + e.getMessage());
    }
    return result;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    // Zeroing the pointer makes repeated calls, including the one from finalize, do nothing;
    // native memory is freed only if this wrapper owns it.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        VectorTileLayerModuleJNI.delete_VectorTileLayer(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public VectorTileLayer(TileDataSource dataSource, VectorTileDecoder decoder) {
    this(VectorTileLayerModuleJNI.new_VectorTileLayer(TileDataSource.getCPtr(dataSource), dataSource, VectorTileDecoder.getCPtr(decoder), decoder), true);
  }

  public VectorTileLabelOrder getLabelOrder() {
    // The native int code goes through swigToEnum, so an unknown code throws
    // IllegalArgumentException.
    return VectorTileLabelOrder.swigToEnum(VectorTileLayerModuleJNI.VectorTileLayer_getLabelOrder(swigCPtr, this));
  }

  public long getTileCacheCapacity() {
    return VectorTileLayerModuleJNI.VectorTileLayer_getTileCacheCapacity(swigCPtr, this);
  }

  public VectorTileDecoder getTileDecoder() {
    long cPtr = VectorTileLayerModuleJNI.VectorTileLayer_getTileDecoder(swigCPtr, this);
    // The returned decoder wrapper is marked as owning its pointer.
    return (cPtr == 0) ? null : VectorTileDecoder.swigCreatePolymorphicInstance(cPtr, true);
  }

  public void setLabelOrder(VectorTileLabelOrder order) {
    // A null order throws NullPointerException before any native call.
    VectorTileLayerModuleJNI.VectorTileLayer_setLabelOrder(swigCPtr, this, order.swigValue());
  }

  public void setTileCacheCapacity(long capacity) {
    VectorTileLayerModuleJNI.VectorTileLayer_setTileCacheCapacity(swigCPtr, this, capacity);
  }

  public void clearTileCaches(boolean clearAll) {
    VectorTileLayerModuleJNI.VectorTileLayer_clearTileCaches(swigCPtr, this, clearAll);
  }

  public String swigGetClassName() {
    return VectorTileLayerModuleJNI.VectorTileLayer_swigGetClassName(swigCPtr, this);
  }

  public Object swigGetDirectorObject() {
    return VectorTileLayerModuleJNI.VectorTileLayer_swigGetDirectorObject(swigCPtr, this);
  }

}
