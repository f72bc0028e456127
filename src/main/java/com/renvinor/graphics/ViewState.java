/*
 * Reads native camera and screen state: position, focus, up vector, field-of-view trigonometry,
 * near and far distances, zoom, tilt, rotation, DPI scaling and projection mode. The class offers
 * only getters. Its one constructor adopts a handle, so an instance cannot be built from Java
 * values. Each getter forwards the handle to ViewStateModuleJNI. Those that return MapPos, MapVec
 * or Frustum wrap the returned handle in a new owning object on every call, so repeated calls
 * yield distinct wrappers.
 */
package com.renvinor.graphics;

import com.renvinor.components.ProjectionMode;
import com.renvinor.core.MapPos;
import com.renvinor.core.MapVec;

public class ViewState {
  private long swigCPtr;
  protected boolean swigCMemOwn;
  
  /**
   * The only constructor: it adopts a handle and frees it later in delete only when cMemoryOwn is
   * true.
   */
  public ViewState(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  

  public static long getCPtr(ViewState obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Ownership is cleared before the native delete and the handle is zeroed afterwards, so a second
   * call or finalize does nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        ViewStateModuleJNI.delete_ViewState(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Equality is by handle identity, not by comparing camera values.
   */
  public boolean equals(Object obj) {
    return (obj instanceof ViewState) && ((ViewState)obj).swigCPtr == swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public float getAspectRatio() {
    return ViewStateModuleJNI.ViewState_getAspectRatio(swigCPtr, this);
  }

  public MapPos getCameraPos() {
    // Wrapped with its ownership flag set to true, so responsibility for the returned native
    // object passes to the new MapPos.
    return new MapPos(ViewStateModuleJNI.ViewState_getCameraPos(swigCPtr, this), true);
  }

  public double getCosHalfFOVXY() {
    return ViewStateModuleJNI.ViewState_getCosHalfFOVXY(swigCPtr, this);
  }

  public double getCosHalfFOVY() {
    return ViewStateModuleJNI.ViewState_getCosHalfFOVY(swigCPtr, this);
  }

  public float getDPI() {
    return ViewStateModuleJNI.ViewState_getDPI(swigCPtr, this);
  }

  public float getDPToPX() {
    return ViewStateModuleJNI.ViewState_getDPToPX(swigCPtr, this);
  }

  public int getFOVY() {
    return ViewStateModuleJNI.ViewState_getFOVY(swigCPtr, this);
  }

  public double getFar() {
    return ViewStateModuleJNI.ViewState_getFar(swigCPtr, this);
  }

  public MapPos getFocusPos() {
    return new MapPos(ViewStateModuleJNI.ViewState_getFocusPos(swigCPtr, this), true);
  }

  public Frustum getFrustum() {
    // Like the position getters, this returns a new owning Frustum on each call, ready for the
    // intersection tests in Frustum.
    return new Frustum(ViewStateModuleJNI.ViewState_getFrustum(swigCPtr, this), true);
  }

  public float getHalfFOVY() {
    return ViewStateModuleJNI.ViewState_getHalfFOVY(swigCPtr, this);
  }

  public float getHalfHeight() {
    return ViewStateModuleJNI.ViewState_getHalfHeight(swigCPtr, this);
  }

  public float getHalfWidth() {
    return ViewStateModuleJNI.ViewState_getHalfWidth(swigCPtr, this);
  }

  public int getHeight() {
    return ViewStateModuleJNI.ViewState_getHeight(swigCPtr, this);
  }

  public double getNear() {
    return ViewStateModuleJNI.ViewState_getNear(swigCPtr, this);
  }

  public float getNormalizedResolution() {
    return ViewStateModuleJNI.ViewState_getNormalizedResolution(swigCPtr, this);
  }

  public ProjectionMode getProjectionMode() {
    // Converts the native integer code through ProjectionMode.swigToEnum.
    return ProjectionMode.swigToEnum(ViewStateModuleJNI.ViewState_getProjectionMode(swigCPtr, this));
  }

  public float getRotation() {
    return ViewStateModuleJNI.ViewState_getRotation(swigCPtr, this);
  }

  public int getScreenHeight() {
    return ViewStateModuleJNI.ViewState_getScreenHeight(swigCPtr, this);
  }

  public int getScreenWidth() {
    return ViewStateModuleJNI.ViewState_getScreenWidth(swigCPtr, this);
  }

  public double getTanHalfFOVX() {
    return ViewStateModuleJNI.ViewState_getTanHalfFOVX(swigCPtr, this);
  }

  public double getTanHalfFOVY() {
    return ViewStateModuleJNI.ViewState_getTanHalfFOVY(swigCPtr, this);
  }

  public float getTilt() {
    return ViewStateModuleJNI.ViewState_getTilt(swigCPtr, this);
  }

  public float getUnitToDPCoef() {
    return ViewStateModuleJNI.ViewState_getUnitToDPCoef(swigCPtr, this);
  }

  public float getUnitToPXCoef() {
    return ViewStateModuleJNI.ViewState_getUnitToPXCoef(swigCPtr, this);
  }

  public MapVec getUpVec() {
    return new MapVec(ViewStateModuleJNI.ViewState_getUpVec(swigCPtr, this), true);
  }

  public int getWidth() {
    return ViewStateModuleJNI.ViewState_getWidth(swigCPtr, this);
  }

  public float getZoom() {
    return ViewStateModuleJNI.ViewState_getZoom(swigCPtr, this);
  }

  public float getZoom0Distance() {
    return ViewStateModuleJNI.ViewState_getZoom0Distance(swigCPtr, this);
  }

  public int hashCode() {
    // Truncates the handle to 32 bits; equal handles still hash equally, matching equals.
    return (int)swigCPtr;
  }

  public boolean isCameraChanged() {
    return ViewStateModuleJNI.ViewState_isCameraChanged(swigCPtr, this);
  }

}
