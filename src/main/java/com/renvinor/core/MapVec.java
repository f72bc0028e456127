/*
 * Wraps a native vector of double components x, y and z behind a long pointer. Every accessor,
 * comparison and arithmetic call is forwarded to a static native function in MapVecModuleJNI. Each
 * arithmetic method returns a fresh wrapper that owns its native result and leaves the receiver
 * unchanged. The pointer and the ownership flag are the only state. delete, called directly or
 * from finalize, frees the native object once when this wrapper owns it, then zeroes the pointer.
 */
package com.renvinor.core;

public class MapVec {
  /**
   * Address of the native vector; it becomes zero once delete has run.
   */
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public MapVec(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * A null wrapper maps to pointer zero, which is what the native calls receive for a null
   * argument.
   */
  public static long getCPtr(MapVec obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  protected void finalize() {
    delete();
  }

  /**
   * Synchronized and idempotent: a second call finds the pointer already zero and does nothing. A
   * non-owning wrapper just drops the pointer without freeing anything.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        MapVecModuleJNI.delete_MapVec(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public MapVec() {
    this(MapVecModuleJNI.new_MapVec__SWIG_0(), true);
  }

  public MapVec(double x, double y) {
    this(MapVecModuleJNI.new_MapVec__SWIG_1(x, y), true);
  }

  public MapVec(double x, double y, double z) {
    this(MapVecModuleJNI.new_MapVec__SWIG_2(x, y, z), true);
  }

  public double getX() {
    return MapVecModuleJNI.MapVec_getX(swigCPtr, this);
  }

  public double getY() {
    return MapVecModuleJNI.MapVec_getY(swigCPtr, this);
  }

  public double getZ() {
    return MapVecModuleJNI.MapVec_getZ(swigCPtr, this);
  }

  private boolean equalsInternal(MapVec arg0) {
    // The argument wrapper is passed along with its pointer, so it stays reachable, and cannot be
    // finalized, while the native comparison runs.
    return MapVecModuleJNI.MapVec_equalsInternal(swigCPtr, this, MapVec.getCPtr(arg0), arg0);
  }

  @Override
  public boolean equals(Object other) {
    // A null argument or any other type fails the instanceof test and yields false.
    if (other instanceof MapVec) {
      return equalsInternal((MapVec) other);
    }
    return false;
  }

  private int hashCodeInternal() {
    return MapVecModuleJNI.MapVec_hashCodeInternal(swigCPtr, this);
  }

  @Override
  public int hashCode() {
     return hashCodeInternal();
  }

  public String toString() {
    return MapVecModuleJNI.MapVec_toString(swigCPtr, this);
  }

  public MapVec add(MapVec arg0) {
    // The result is marked as owned, so its native vector is freed through the new wrapper, not
    // through the receiver or the argument.
    return new MapVec(MapVecModuleJNI.MapVec_add(swigCPtr, this, MapVec.getCPtr(arg0), arg0), true);
  }

  public double crossProduct2D(MapVec arg0) {
    return MapVecModuleJNI.MapVec_crossProduct2D(swigCPtr, this, MapVec.getCPtr(arg0), arg0);
  }

  public MapVec crossProduct3D(MapVec arg0) {
    return new MapVec(MapVecModuleJNI.MapVec_crossProduct3D(swigCPtr, this, MapVec.getCPtr(arg0), arg0), true);
  }

  public MapVec div(double arg0) {
    return new MapVec(MapVecModuleJNI.MapVec_div(swigCPtr, this, arg0), true);
  }

  public double dotProduct(MapVec arg0) {
    return MapVecModuleJNI.MapVec_dotProduct(swigCPtr, this, MapVec.getCPtr(arg0), arg0);
  }

  public MapVec getNormalized() {
    return new MapVec(MapVecModuleJNI.MapVec_getNormalized(swigCPtr, this), true);
  }

  /**
   * Returns a new owning vector built natively from the receiver and the two double arguments; the
   * receiver is not modified.
   */
  public MapVec getRotated2D(double arg0, double arg1) {
    return new MapVec(MapVecModuleJNI.MapVec_getRotated2D(swigCPtr, this, arg0, arg1), true);
  }

  public double length() {
    return MapVecModuleJNI.MapVec_length(swigCPtr, this);
  }

  public MapVec mul(double arg0) {
    return new MapVec(MapVecModuleJNI.MapVec_mul(swigCPtr, this, arg0), true);
  }

  public MapVec sub(MapVec arg0) {
    return new MapVec(MapVecModuleJNI.MapVec_sub(swigCPtr, this, MapVec.getCPtr(arg0), arg0), true);
  }

}
