/*
 * Declares the native entry points for a bitmap-overlay raster tile source, plus the static
 * callbacks native code uses to reach a Java subclass. Each instance call passes the raw native
 * pointer together with its Java wrapper. The constructor entry pairs every object argument the
 * same way. Native code calls loadTile and notifyTilesChanged back through the SwigDirector
 * methods, which unwrap pointers on the way in and out.
 */
package com.renvinor.datasources;

import com.renvinor.core.MapTile;
import com.renvinor.core.TileData;
import com.renvinor.graphics.Bitmap;
import com.renvinor.projections.Projection;
import com.renvinor.wrappedcommons.MapPosVector;
import com.renvinor.wrappedcommons.ScreenPosVector;

public class BitmapOverlayRasterTileDataSourceModuleJNI {
  public final static native long new_BitmapOverlayRasterTileDataSource(int jarg1, int jarg2, long jarg3, Bitmap jarg3_, long jarg4, Projection jarg4_, long jarg5, MapPosVector jarg5_, long jarg6, ScreenPosVector jarg6_);
  public final static native void delete_BitmapOverlayRasterTileDataSource(long jarg1);
  public final static native long BitmapOverlayRasterTileDataSource_loadTile(long jarg1, BitmapOverlayRasterTileDataSource jarg1_, long jarg2, MapTile jarg2_);
  public final static native void BitmapOverlayRasterTileDataSource_director_connect(BitmapOverlayRasterTileDataSource obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native long BitmapOverlayRasterTileDataSource_getDataExtent(long jarg1, BitmapOverlayRasterTileDataSource jarg1_);
  /**
   * The wrapper uses this variant when the object is a subclass, so the native base behaviour runs
   * instead of being dispatched back to the Java override. That way an override calling super does
   * not loop.
   */
  public final static native long BitmapOverlayRasterTileDataSource_loadTileSwigExplicitBitmapOverlayRasterTileDataSource(long jarg1, BitmapOverlayRasterTileDataSource jarg1_, long jarg2, MapTile jarg2_);
  public final static native String BitmapOverlayRasterTileDataSource_swigGetClassName(long jarg1, BitmapOverlayRasterTileDataSource jarg1_);
  public final static native Object BitmapOverlayRasterTileDataSource_swigGetDirectorObject(long jarg1, BitmapOverlayRasterTileDataSource jarg1_);
  public final static native void BitmapOverlayRasterTileDataSource_change_ownership(BitmapOverlayRasterTileDataSource obj, long cptr, boolean take_or_release);
  public final static native long BitmapOverlayRasterTileDataSource_SWIGSmartPtrUpcast(long cPtr);

  // Callbacks invoked from native code on director objects
  public static long SwigDirector_BitmapOverlayRasterTileDataSource_loadTile(BitmapOverlayRasterTileDataSource self, long tile) {
    // The incoming tile pointer is wrapped with the flag set to true, and the TileData from the
    // Java method goes back to native code as its raw pointer.
    return TileData.getCPtr(self.loadTile(new MapTile(tile, true)));
  }
  public static void SwigDirector_BitmapOverlayRasterTileDataSource_notifyTilesChanged(BitmapOverlayRasterTileDataSource self, boolean removeTiles) {
    self.notifyTilesChanged(removeTiles);
  }

  static {
    // Runs when the class loads, so native setup happens before any native method here is called.
    swig_module_init();
  }
  private final static native void swig_module_init();
}
