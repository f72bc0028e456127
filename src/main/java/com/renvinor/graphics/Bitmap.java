/*
 * Wraps a native bitmap behind a long handle, and all pixel work happens in BitmapModuleJNI calls
 * that receive the handle and this wrapper. Instances come from an adopted handle, from compressed
 * bytes, or from operations on another bitmap. A result handle of 0 becomes null, and any other
 * result is wrapped as an owner. An owning wrapper releases its native bitmap once, through delete
 * or finalization, and its handle is 0 afterwards.
 */
package com.renvinor.graphics;

import com.renvinor.wrappedcommons.UnsignedCharVector;

public class Bitmap {
  /**
   * Native handle; it becomes 0 once delete has run.
   */
  private long swigCPtr;
  protected boolean swigCMemOwn;
  
  /**
   * Adopts an existing handle; pass true only if this wrapper should free it in delete.
   */
  public Bitmap(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public Bitmap(UnsignedCharVector compressedData, long margin, long desiredResolution, ColorFormat cf, int flags, boolean rowFlip) {
    this(BitmapModuleJNI.new_Bitmap(UnsignedCharVector.getCPtr(compressedData), compressedData, margin, desiredResolution, cf.swigValue(), flags, rowFlip), true);
  }

  public static Bitmap createFromCompressed(UnsignedCharVector data, boolean rowFlip) {
    long cPtr = BitmapModuleJNI.Bitmap_createFromCompressed(UnsignedCharVector.getCPtr(data), data, rowFlip);
    return (cPtr == 0) ? null : new Bitmap(cPtr, true);
  }

  /**
   * Lets other wrappers pass a bitmap to native calls; a null bitmap maps to handle 0.
   */
  public static long getCPtr(Bitmap obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public UnsignedCharVector compressToInternal() {
    long cPtr = BitmapModuleJNI.Bitmap_compressToInternal(swigCPtr, this);
    return (cPtr == 0) ? null : new UnsignedCharVector(cPtr, true);
  }

  public UnsignedCharVector compressToPng() {
    long cPtr = BitmapModuleJNI.Bitmap_compressToPng(swigCPtr, this);
    return (cPtr == 0) ? null : new UnsignedCharVector(cPtr, true);
  }

  /**
   * Clearing the ownership flag before the native delete and zeroing the handle afterwards make
   * repeat calls, including the one from finalize, do nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        BitmapModuleJNI.delete_Bitmap(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Compares native identity, not pixel content: two wrappers are equal only when they hold the
   * same handle.
   */
  public boolean equals(Object obj) {
    return (obj instanceof Bitmap) && ((Bitmap)obj).swigCPtr == swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public long getBytesPerPixel() {
    return BitmapModuleJNI.Bitmap_getBytesPerPixel(swigCPtr, this);
  }

  public ColorFormat getColorFormat() {
    return ColorFormat.swigToEnum(BitmapModuleJNI.Bitmap_getColorFormat(swigCPtr, this));
  }

  public long getHeight() {
    return BitmapModuleJNI.Bitmap_getHeight(swigCPtr, this);
  }

  public long getOrigHeight() {
    return BitmapModuleJNI.Bitmap_getOrigHeight(swigCPtr, this);
  }

  public long getOrigWidth() {
    return BitmapModuleJNI.Bitmap_getOrigWidth(swigCPtr, this);
  }

  public UnsignedCharVector getPixelDataCopy() {
    long cPtr = BitmapModuleJNI.Bitmap_getPixelDataCopy(swigCPtr, this);
    return (cPtr == 0) ? null : new UnsignedCharVector(cPtr, true);
  }

  public Bitmap getRGBABitmap(boolean addBorder) {
    long cPtr = BitmapModuleJNI.Bitmap_getRGBABitmap(swigCPtr, this, addBorder);
    return (cPtr == 0) ? null : new Bitmap(cPtr, true);
  }

  public Bitmap getResizedBitmap(long width, long height, boolean downOnly) {
    long cPtr = BitmapModuleJNI.Bitmap_getResizedBitmap(swigCPtr, this, width, height, downOnly);
    return (cPtr == 0) ? null : new Bitmap(cPtr, true);
  }

  public Bitmap getSubBitmap(int x, int y, int width, int height, boolean crop) {
    long cPtr = BitmapModuleJNI.Bitmap_getSubBitmap(swigCPtr, this, x, y, width, height, crop);
    return (cPtr == 0) ? null : new Bitmap(cPtr, true);
  }

  public Bitmap getUnpaddedBitmap() {
    long cPtr = BitmapModuleJNI.Bitmap_getUnpaddedBitmap(swigCPtr, this);
    return (cPtr == 0) ? null : new Bitmap(cPtr, true);
  }

  public long getWidth() {
    return BitmapModuleJNI.Bitmap_getWidth(swigCPtr, this);
  }

  /**
   * Keeps only the low 32 bits of the handle; equal handles still give equal hashes, matching
   * equals.
   */
  public int hashCode() {
    return (int)swigCPtr;
  }

}
