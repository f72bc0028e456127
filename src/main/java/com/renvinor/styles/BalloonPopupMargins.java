package com.renvinor.styles;

/**
 * A set of balloon popup margins.
*/
public class BalloonPopupMargins {
  /**
   * Native handle of the margins. It becomes 0 once delete has run, and getCPtr also gives 0 for a
   * null wrapper.
   */
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public BalloonPopupMargins(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(BalloonPopupMargins obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      // Ownership is cleared before the native delete, so a later call from finalize frees nothing
      // twice. A non-owning wrapper only drops its handle.
      if (swigCMemOwn) {
        swigCMemOwn = false;
        BalloonPopupStyleModuleJNI.delete_BalloonPopupMargins(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

/**
 * Constructs the margins.
 *@param left left margin.
 *@param top top margin.
 *@param right right margin.
 *@param bottom bottom margin.
*/
  public BalloonPopupMargins(int left, int top, int right, int bottom) {
    // The new native margins belong to this wrapper.
    this(BalloonPopupStyleModuleJNI.new_BalloonPopupMargins(left, top, right, bottom), true);
  }

/**
 * Returns the bottom margin.
 *@return The bottom margin.
*/
  public int getBottom() {
    return BalloonPopupStyleModuleJNI.BalloonPopupMargins_getBottom(swigCPtr, this);
  }

/**
 * Returns the left margin.
 *@return The left margin.
*/
  public int getLeft() {
    return BalloonPopupStyleModuleJNI.BalloonPopupMargins_getLeft(swigCPtr, this);
  }

/**
 * Returns the right margin.
 *@return The right margin.
*/
  public int getRight() {
    return BalloonPopupStyleModuleJNI.BalloonPopupMargins_getRight(swigCPtr, this);
  }

/**
 * Returns the top margin.
 *@return The top margin.
*/
  public int getTop() {
    return BalloonPopupStyleModuleJNI.BalloonPopupMargins_getTop(swigCPtr, this);
  }

}
