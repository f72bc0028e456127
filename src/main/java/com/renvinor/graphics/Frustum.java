/*
 * Wraps a native view frustum and answers containment and intersection queries for points,
 * circles, spheres, squares and cuboids. Each query passes its own handle and the argument's
 * handle to FrustumModuleJNI. A frustum comes from the default constructor or from an adopted
 * handle, and an owning wrapper frees its native object once in delete, which finalize also calls.
 */
package com.renvinor.graphics;

import com.renvinor.core.MapBounds;
import com.renvinor.core.MapPos;

public class Frustum {
  private long swigCPtr;
  protected boolean swigCMemOwn;
  
  public Frustum(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public Frustum() {
    this(FrustumModuleJNI.new_Frustum(), true);
  }

  public static long getCPtr(Frustum obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public boolean circleIntersects(MapPos center, double radius) {
    // A null center is passed on as handle 0.
    return FrustumModuleJNI.Frustum_circleIntersects(swigCPtr, this, MapPos.getCPtr(center), center, radius);
  }

  public boolean cuboidIntersects(MapBounds bounds) {
    return FrustumModuleJNI.Frustum_cuboidIntersects(swigCPtr, this, MapBounds.getCPtr(bounds), bounds);
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        FrustumModuleJNI.delete_Frustum(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Compares handles, so two wrappers are equal only when they refer to the same native frustum.
   */
  public boolean equals(Object obj) {
    return (obj instanceof Frustum) && ((Frustum)obj).swigCPtr == swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

  public boolean pointInside(MapPos point) {
    return FrustumModuleJNI.Frustum_pointInside(swigCPtr, this, MapPos.getCPtr(point), point);
  }

  public boolean sphereIntersects(MapPos center, double radius) {
    return FrustumModuleJNI.Frustum_sphereIntersects(swigCPtr, this, MapPos.getCPtr(center), center, radius);
  }

  public boolean squareIntersects(MapBounds bounds) {
    return FrustumModuleJNI.Frustum_squareIntersects(swigCPtr, this, MapBounds.getCPtr(bounds), bounds);
  }

}
