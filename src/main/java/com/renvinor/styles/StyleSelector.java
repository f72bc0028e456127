/*
 * Holds a native style selector pointer with an ownership flag. delete frees the native object
 * only when owned, then zeroes the pointer, and finalize calls delete.
 */
package com.renvinor.styles;

public class StyleSelector {
  private long swigCPtr;
  protected boolean swigCMemOwn;
  
  public StyleSelector(long cPtr, boolean cMemoryOwn)
  {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(StyleSelector obj)
  {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }
  
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        StyleSelectorModuleJNI.delete_StyleSelector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  @Override
  public int hashCode() {
    // The cast keeps the low 32 bits, so wrappers of the same pointer hash alike, matching equals.
    return (int)swigCPtr;
  }
  
  @Override
  public boolean equals(Object obj) {
    return (obj instanceof StyleSelector) && (((StyleSelector)obj).swigCPtr == this.swigCPtr);
  }

}
