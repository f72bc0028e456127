/*
 * Wraps a native rectangle defined by two screen positions, min and max. Queries such as size,
 * center, containment and intersection are forwarded to ScreenBoundsModuleJNI. The getters for
 * min, max and center return new owning ScreenPos wrappers, so the caller gets objects separate
 * from this one. delete frees the native rectangle only when this instance owns it, then zeroes
 * the pointer so any later delete does nothing.
 */
package com.renvinor.core;

public class ScreenBounds {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public ScreenBounds(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(ScreenBounds obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  protected void finalize() {
    delete();
  }

  /**
   * Also runs from finalize; synchronized so a direct call and the finalizer cannot both free the
   * native object.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        ScreenBoundsModuleJNI.delete_ScreenBounds(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public ScreenBounds() {
    this(ScreenBoundsModuleJNI.new_ScreenBounds__SWIG_0(), true);
  }

  public ScreenBounds(ScreenPos min, ScreenPos max) {
    // Both corner wrappers are passed along with their pointers, which keeps them reachable during
    // the native constructor call.
    this(ScreenBoundsModuleJNI.new_ScreenBounds__SWIG_1(ScreenPos.getCPtr(min), min, ScreenPos.getCPtr(max), max), true);
  }

  public ScreenPos getMin() {
    return new ScreenPos(ScreenBoundsModuleJNI.ScreenBounds_getMin(swigCPtr, this), true);
  }

  public ScreenPos getMax() {
    return new ScreenPos(ScreenBoundsModuleJNI.ScreenBounds_getMax(swigCPtr, this), true);
  }

  private boolean equalsInternal(ScreenBounds arg0) {
    return ScreenBoundsModuleJNI.ScreenBounds_equalsInternal(swigCPtr, this, ScreenBounds.getCPtr(arg0), arg0);
  }

  @Override
  public boolean equals(Object other) {
    // Returns false for null or for any object that is not a ScreenBounds.
    if (other instanceof ScreenBounds) {
      return equalsInternal((ScreenBounds) other);
    }
    return false;
  }

  private int hashCodeInternal() {
    return ScreenBoundsModuleJNI.ScreenBounds_hashCodeInternal(swigCPtr, this);
  }

  @Override
  public int hashCode() {
     return hashCodeInternal();
  }

  public String toString() {
    return ScreenBoundsModuleJNI.ScreenBounds_toString(swigCPtr, this);
  }

  public ScreenPos getCenter() {
    return new ScreenPos(ScreenBoundsModuleJNI.ScreenBounds_getCenter(swigCPtr, this), true);
  }

  public boolean contains(ScreenBounds arg0) {
    // The two overloads map to distinct native entries: one takes a whole bounds argument, the
    // other a single position.
    return ScreenBoundsModuleJNI.ScreenBounds_contains__SWIG_1(swigCPtr, this, ScreenBounds.getCPtr(arg0), arg0);
  }

  public boolean contains(ScreenPos arg0) {
    return ScreenBoundsModuleJNI.ScreenBounds_contains__SWIG_0(swigCPtr, this, ScreenPos.getCPtr(arg0), arg0);
  }

  /**
   * Width and height come back as float, matching the float coordinates of ScreenPos.
   */
  public float getHeight() {
    return ScreenBoundsModuleJNI.ScreenBounds_getHeight(swigCPtr, this);
  }

  public float getWidth() {
    return ScreenBoundsModuleJNI.ScreenBounds_getWidth(swigCPtr, this);
  }

  public boolean intersects(ScreenBounds arg0) {
    return ScreenBoundsModuleJNI.ScreenBounds_intersects(swigCPtr, this, ScreenBounds.getCPtr(arg0), arg0);
  }

}
