/*
 * Wraps a native two-dimensional screen position with float x and y. Reads, equality, hashing and
 * the text form are forwarded to ScreenPosModuleJNI. Equality is decided natively rather than by
 * pointer, so two separate wrappers can compare equal.
 */
package com.renvinor.core;

public class ScreenPos {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public ScreenPos(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(ScreenPos obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  protected void finalize() {
    delete();
  }

  /**
   * Only an owning wrapper frees the native position. In either case the pointer is zeroed, so
   * repeated calls, including the one from finalize, do nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        ScreenPosModuleJNI.delete_ScreenPos(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public ScreenPos() {
    this(ScreenPosModuleJNI.new_ScreenPos__SWIG_0(), true);
  }

  public ScreenPos(float x, float y) {
    this(ScreenPosModuleJNI.new_ScreenPos__SWIG_1(x, y), true);
  }

  public float getX() {
    return ScreenPosModuleJNI.ScreenPos_getX(swigCPtr, this);
  }

  public float getY() {
    return ScreenPosModuleJNI.ScreenPos_getY(swigCPtr, this);
  }

  private boolean equalsInternal(ScreenPos arg0) {
    return ScreenPosModuleJNI.ScreenPos_equalsInternal(swigCPtr, this, ScreenPos.getCPtr(arg0), arg0);
  }

  @Override
  public boolean equals(Object other) {
    // Any argument that is not a ScreenPos, null included, is unequal.
    if (other instanceof ScreenPos) {
      return equalsInternal((ScreenPos) other);
    }
    return false;
  }

  private int hashCodeInternal() {
    return ScreenPosModuleJNI.ScreenPos_hashCodeInternal(swigCPtr, this);
  }

  @Override
  public int hashCode() {
     return hashCodeInternal();
  }

  public String toString() {
    return ScreenPosModuleJNI.ScreenPos_toString(swigCPtr, this);
  }

}
