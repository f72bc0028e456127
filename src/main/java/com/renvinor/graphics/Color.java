/*
 * Wraps a native color that is built as a default, from four channel shorts or from one packed
 * ARGB int, and reads its channels back through ColorModuleJNI. Unlike the handle-compared
 * wrappers beside it, this class hands equality and hashing to the native side, so two distinct
 * wrappers can compare equal.
 */
package com.renvinor.graphics;

public class Color {
  private long swigCPtr;
  protected boolean swigCMemOwn;
  
  public Color(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public Color() {
    this(ColorModuleJNI.new_Color__SWIG_0(), true);
  }

  public Color(short r, short g, short b, short a) {
    this(ColorModuleJNI.new_Color__SWIG_1(r, g, b, a), true);
  }

  public Color(int argb) {
    this(ColorModuleJNI.new_Color__SWIG_2(argb), true);
  }

  private boolean equalsInternal(Color color) {
    return ColorModuleJNI.Color_equalsInternal(swigCPtr, this, Color.getCPtr(color), color);
  }

  public static long getCPtr(Color obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  private int hashCodeInternal() {
    return ColorModuleJNI.Color_hashCodeInternal(swigCPtr, this);
  }

  /**
   * Frees the native color only if this wrapper owns it, then zeroes the handle so later calls,
   * including the one from finalize, skip the release.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        ColorModuleJNI.delete_Color(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Any non-Color, including null, is unequal; otherwise the native comparison decides, given both
   * handles.
   */
  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof Color)
      equal = equalsInternal((Color)obj);
    return equal;
  }

  protected void finalize() {
    delete();
  }

  public short getA() {
    return ColorModuleJNI.Color_getA(swigCPtr, this);
  }

  public int getARGB() {
    return ColorModuleJNI.Color_getARGB(swigCPtr, this);
  }

  public short getB() {
    return ColorModuleJNI.Color_getB(swigCPtr, this);
  }

  public short getG() {
    return ColorModuleJNI.Color_getG(swigCPtr, this);
  }

  public short getR() {
    return ColorModuleJNI.Color_getR(swigCPtr, this);
  }

  public int hashCode() {
    return hashCodeInternal();
  }

  public String toString() {
    return ColorModuleJNI.Color_toString(swigCPtr, this);
  }

}
