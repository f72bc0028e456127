package com.renvinor.ui;

import com.renvinor.wrappedcommons.VectorElementClickInfoVector;

/**
  
 * Information about vector element clicks.

 * This class contains more detailed information about vector elements that have been clicked.
 
 */
public
class VectorElementsClickInfo {
  private long swigCPtr;
  protected boolean swigCMemOwn;
  public
  VectorElementsClickInfo(long cPtr,
      boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public
  static long getCPtr(VectorElementsClickInfo obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized
  void delete() {
    if ( swigCPtr != 0 ) {
      if ( swigCMemOwn ) {
        swigCMemOwn = false;
    
        VectorElementsClickInfoModuleJNI.delete_VectorElementsClickInfo(swigCPtr);
    
    
      }
      swigCPtr = 0;
    }
  }

  protected
  void finalize() {
    delete();
  }

  
  /**
   * Return the click type.
   @return The click type.
   */
   
  public
  ClickType getClickType() {
    // The native integer code is mapped to the matching ClickType constant.
    return ClickType.swigToEnum(VectorElementsClickInfoModuleJNI.VectorElementsClickInfo_getClickType(swigCPtr, this));
  }

  
  /**
   * Return a list of VectorElementClickInfo objects with the information about the clicked elements.
   @return A list of VectorElementClickInfo objects.
   */
   
  public
  VectorElementClickInfoVector getVectorElementClickInfos() {
    long cPtr = VectorElementsClickInfoModuleJNI.VectorElementsClickInfo_getVectorElementClickInfos(swigCPtr, this);
    // Null when the native side returns no list; otherwise the wrapper owns the returned vector.
    return (cPtr == 0) ? null : new VectorElementClickInfoVector(cPtr, true);
  }

  @Override
  public boolean equals
   (Object obj)
  {
    boolean equal = false;
    // Compared by native address, like VectorElementClickInfo.
    if (obj instanceof VectorElementsClickInfo)
      equal = ((VectorElementsClickInfo)obj).swigCPtr == this.swigCPtr;
    return equal;
  }

  @Override
  public int hashCode
   ()
  {
    // Low 32 bits of the address; equal objects share it.
    return (int)swigCPtr;
  }

}
