package com.renvinor.ui;

import com.renvinor.core.MapPos;
import com.renvinor.layers.Layer;
import com.renvinor.vectorelements.VectorElement;

/**
  
 * Information about a vector element that has been clicked.

 * This class contains more detailed information about a vector element that has been clicked.
 
 */
public
class VectorElementClickInfo {
  /**
   * Native object address; 0 after delete.
   */
  private long swigCPtr;
  protected boolean swigCMemOwn;
  public
  VectorElementClickInfo(long cPtr,
      boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public
  static long getCPtr(VectorElementClickInfo obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized
  void delete() {
    if ( swigCPtr != 0 ) {
      if ( swigCMemOwn ) {
        swigCMemOwn = false;
    
        VectorElementClickInfoModuleJNI.delete_VectorElementClickInfo(swigCPtr);
    
    
      }
      swigCPtr = 0;
    }
  }

  protected
  void finalize() {
    delete();
  }

  
  /**
   * Return the vector element that was clicked.
   @return The clicked element.
   */
   
  public
  VectorElement getVectorElement() {
    long cPtr = VectorElementClickInfoModuleJNI.VectorElementClickInfo_getVectorElement(swigCPtr, this);
    // A zero address means no element; otherwise the element's concrete subclass is built and owns
    // its native handle.
    return (cPtr == 0) ? null : VectorElement.swigCreatePolymorphicInstance(cPtr, true);
  }

  
  /**
   * Return the 3D position of the point where the ray intersects with the clicked vector element.
   @return The 3D position of the click.
   */
   
  public
  MapPos getElementClickPos() {
    // Each call returns a new MapPos that owns the returned native value.
    return new MapPos(VectorElementClickInfoModuleJNI.VectorElementClickInfo_getElementClickPos(swigCPtr, this), true);
  }

  
  /**
   * The layer that contains the clicked object.
   @return The layer that contains the clicked object.
   */
   
  public
  Layer getLayer() {
    long cPtr = VectorElementClickInfoModuleJNI.VectorElementClickInfo_getLayer(swigCPtr, this);
    return (cPtr == 0) ? null : Layer.swigCreatePolymorphicInstance(cPtr, true);
  }

  
  /**
   * Return the distance between the camera and the object the ray intersects.
   @return The distance between the camera and clicked object.
   */
   
  public
  double getDistance() {
    return VectorElementClickInfoModuleJNI.VectorElementClickInfo_getDistance(swigCPtr, this);
  }

  
  /**
   * Return the 2D position of the clicked position.
   @return The 2D position of the click.
   */
   
  public
  MapPos getClickPos() {
    // Same ownership as getElementClickPos: a new MapPos on every call.
    return new MapPos(VectorElementClickInfoModuleJNI.VectorElementClickInfo_getClickPos(swigCPtr, this), true);
  }

  
  /**
   * Return the order of the click. The smaller the index, the closer the clicked object is to the camera.
   @return The order of the click.
   */
   
  public
  long getOrder() {
    return VectorElementClickInfoModuleJNI.VectorElementClickInfo_getOrder(swigCPtr, this);
  }

  @Override
  public boolean equals
   (Object obj)
  {
    boolean equal = false;
    // Equality is by native address, so two wrappers of one native object are equal; deleted
    // wrappers all hold 0.
    if (obj instanceof VectorElementClickInfo)
      equal = ((VectorElementClickInfo)obj).swigCPtr == this.swigCPtr;
    return equal;
  }

  @Override
  public int hashCode
   ()
  {
    // Keeps only the low 32 bits of the address, which stays consistent with equals.
    return (int)swigCPtr;
  }

}
