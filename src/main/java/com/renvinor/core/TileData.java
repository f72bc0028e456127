/*
 * Holds a native tile payload built from a byte vector, together with a maximum age and a boolean
 * flag. Both values are read and written through TileDataModuleJNI. Equality and hash code use the
 * native pointer itself, so two wrappers are equal only when they refer to the same native object.
 */
package com.renvinor.core;

import com.renvinor.wrappedcommons.UnsignedCharVector;

public class TileData {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public TileData(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(TileData obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        TileDataModuleJNI.delete_TileData(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public TileData(UnsignedCharVector arg0) {
    // The byte vector is passed with its pointer, which keeps it reachable while the native tile
    // is built; the new tile is owned by this wrapper.
    this(TileDataModuleJNI.new_TileData(UnsignedCharVector.getCPtr(arg0), arg0), true);
  }

  @Override
  public boolean equals(Object other) {
    if (other instanceof TileData) {
      return ((TileData) other).swigCPtr == swigCPtr;
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The hash is the low 32 bits of the pointer; for example, a pointer of 4294967312 hashes to
    // 16.
    return (int)swigCPtr;
  }

  public long getMaxAge() {
    return TileDataModuleJNI.TileData_getMaxAge(swigCPtr, this);
  }

  public boolean isReplaceWithParent() {
    return TileDataModuleJNI.TileData_isReplaceWithParent(swigCPtr, this);
  }

  public void setMaxAge(long arg0) {
    TileDataModuleJNI.TileData_setMaxAge(swigCPtr, this, arg0);
  }

  public void setReplaceWithParent(boolean arg0) {
    TileDataModuleJNI.TileData_setReplaceWithParent(swigCPtr, this, arg0);
  }

  public UnsignedCharVector getData() {
    // A zero pointer from the native side becomes null; otherwise the returned vector wrapper owns
    // its native object.
    long cPtr = TileDataModuleJNI.TileData_getData(swigCPtr, this);
    return (cPtr == 0) ? null : new UnsignedCharVector(cPtr, true);
  }

}
