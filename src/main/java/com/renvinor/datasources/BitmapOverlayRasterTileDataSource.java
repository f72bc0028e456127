/*
 * Tile data source whose tiles come from a bitmap, built from a target projection and two point
 * lists: one of map positions and one of screen positions. All the work happens in native code
 * reached through BitmapOverlayRasterTileDataSourceModuleJNI. The Java side holds the pointer,
 * tracks ownership through the inherited flag, and exposes the data extent and tile loading. The
 * constructor connects this object to its native counterpart, so a Java subclass can override
 * loadTile. Tiles come back as owning TileData wrappers, or as null when the native side returns
 * zero.
 */
package com.renvinor.datasources;

import com.renvinor.core.MapBounds;
import com.renvinor.core.MapTile;
import com.renvinor.core.TileData;
import com.renvinor.graphics.Bitmap;
import com.renvinor.projections.Projection;
import com.renvinor.utils.Log;
import com.renvinor.wrappedcommons.MapPosVector;
import com.renvinor.wrappedcommons.ScreenPosVector;

public class BitmapOverlayRasterTileDataSource extends TileDataSource {
  /**
   * Holds the same address that was passed to the base constructor; delete zeroes it.
   */
  private long swigCPtr;

  public BitmapOverlayRasterTileDataSource(long cPtr, boolean cMemoryOwn) {
    super(cPtr, cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(BitmapOverlayRasterTileDataSource obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Zero yields null. Otherwise an attached Java object is reused, so a Java subclass instance
   * keeps its identity when the native side hands it back.
   */
  public static BitmapOverlayRasterTileDataSource swigCreatePolymorphicInstance(long cPtr, boolean cMemoryOwn) {
    if (cPtr == 0) {
      return null;
    }
    else {
      BitmapOverlayRasterTileDataSource ret = (BitmapOverlayRasterTileDataSource)BitmapOverlayRasterTileDataSourceModuleJNI.BitmapOverlayRasterTileDataSource_swigGetDirectorObject(cPtr, null);
      if (ret != null) {
        return ret;
      }
      // Fallback: the native class name is resolved in this package and constructed reflectively
      // through its (long, boolean) constructor. A missing class, a wrong type or a failing
      // constructor is logged and gives null.
      String name = BitmapOverlayRasterTileDataSourceModuleJNI.BitmapOverlayRasterTileDataSource_swigGetClassName(cPtr, null);
      try {
        Class<?> cls = Class.forName("com.renvinor.datasources." + name);
        ret = (BitmapOverlayRasterTileDataSource)cls.getDeclaredConstructor(new Class[] {Long.TYPE, Boolean.TYPE}).newInstance(new Object[] {cPtr, cMemoryOwn});
      }
      catch (Exception ex) {
        Log.error("Renvinor SDK: Could not instantiate class: " + name + " error: " + ex.getMessage());
      }
      return ret;
    }
  }

  @Override
  protected void finalize() {
    delete();
  }

  /**
   * The native object is freed here only when owned. The inherited flag is cleared first, and then
   * super.delete() runs for the base part.
   */
  @Override
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        BitmapOverlayRasterTileDataSourceModuleJNI.delete_BitmapOverlayRasterTileDataSource(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  @Override
  public void swigTakeOwnership() {
    // Take and release both update the flag and tell the native side, so ownership stays
    // consistent in both layers.
    swigCMemOwn = true;
    BitmapOverlayRasterTileDataSourceModuleJNI.BitmapOverlayRasterTileDataSource_change_ownership(this, swigCPtr, true);
  }

  @Override
  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    BitmapOverlayRasterTileDataSourceModuleJNI.BitmapOverlayRasterTileDataSource_change_ownership(this, swigCPtr, false);
  }

  public BitmapOverlayRasterTileDataSource(int minZoom, int maxZoom, Bitmap bitmap, Projection targetProj, MapPosVector sourcePoints, ScreenPosVector targetPoints) {
    // Each argument's pointer travels with its wrapper, keeping the bitmap, the projection and
    // both point vectors reachable during the native constructor.
    this(BitmapOverlayRasterTileDataSourceModuleJNI.new_BitmapOverlayRasterTileDataSource(minZoom, maxZoom, Bitmap.getCPtr(bitmap), bitmap, Projection.getCPtr(targetProj), targetProj, MapPosVector.getCPtr(sourcePoints), sourcePoints, ScreenPosVector.getCPtr(targetPoints), targetPoints), true);
    // The connection needs swigCPtr, so it comes after this(...); true is passed as weak_global.
    BitmapOverlayRasterTileDataSourceModuleJNI.BitmapOverlayRasterTileDataSource_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

  public MapBounds getDataExtent() {
    // The extent is returned as a new MapBounds that owns its native object.
    return new MapBounds(BitmapOverlayRasterTileDataSourceModuleJNI.BitmapOverlayRasterTileDataSource_getDataExtent(swigCPtr, this), true);
  }

  public TileData loadTile(MapTile arg0) {
    // A subclass goes through the explicit entry, so that calling super.loadTile reaches the
    // native implementation instead of being routed back to its own override.
    long cPtr = getClass() == BitmapOverlayRasterTileDataSource.class ? BitmapOverlayRasterTileDataSourceModuleJNI.BitmapOverlayRasterTileDataSource_loadTile(swigCPtr, this, MapTile.getCPtr(arg0), arg0) : BitmapOverlayRasterTileDataSourceModuleJNI.BitmapOverlayRasterTileDataSource_loadTileSwigExplicitBitmapOverlayRasterTileDataSource(swigCPtr, this, MapTile.getCPtr(arg0), arg0);
    return (cPtr == 0) ? null : new TileData(cPtr, true);
  }

  protected void swigDirectorDisconnect() {
    // Ownership is given up first, so delete only forgets the pointer and does not free the native
    // object.
    swigCMemOwn = false;
    delete();
  }

  public Object swigGetDirectorObject() {
    return BitmapOverlayRasterTileDataSourceModuleJNI.BitmapOverlayRasterTileDataSource_swigGetDirectorObject(swigCPtr, this);
  }

  public String swigGetClassName() {
    return BitmapOverlayRasterTileDataSourceModuleJNI.BitmapOverlayRasterTileDataSource_swigGetClassName(swigCPtr, this);
  }

}
