/*
 * Native entry points and director callbacks for the compressed caching tile source. Each
 * overridable operation has two entries. The plain one is used when the Java object is exactly
 * CompressedCacheTileDataSource. The SwigExplicit one is used for subclasses, so native base
 * behaviour runs without re-entering the Java override. Native code calls the static SwigDirector
 * methods to reach a Java subclass's clear, getCapacity, loadTile, notifyTilesChanged and
 * setCapacity.
 */
package com.renvinor.datasources;

import com.renvinor.core.MapTile;
import com.renvinor.core.TileData;

public class CompressedCacheTileDataSourceModuleJNI {
  public final static native long new_CompressedCacheTileDataSource(long jarg1, TileDataSource jarg1_);
  public final static native void delete_CompressedCacheTileDataSource(long jarg1);
  /**
   * Links the Java object to its native counterpart so native virtual calls arrive at the
   * SwigDirector methods below. mem_own and weak_global are passed through as the Java constructor
   * supplies them.
   */
  public final static native void CompressedCacheTileDataSource_director_connect(CompressedCacheTileDataSource obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native long CompressedCacheTileDataSource_loadTileSwigExplicitCompressedCacheTileDataSource(long jarg1, CompressedCacheTileDataSource jarg1_, long jarg2, MapTile jarg2_);
  public final static native long CompressedCacheTileDataSource_loadTile(long jarg1, CompressedCacheTileDataSource jarg1_, long jarg2, MapTile jarg2_);
  public final static native long CompressedCacheTileDataSource_getCapacitySwigExplicitCompressedCacheTileDataSource(long jarg1, CompressedCacheTileDataSource jarg1_);
  public final static native long CompressedCacheTileDataSource_getCapacity(long jarg1, CompressedCacheTileDataSource jarg1_);
  public final static native void CompressedCacheTileDataSource_clearSwigExplicitCompressedCacheTileDataSource(long jarg1, CompressedCacheTileDataSource jarg1_);
  public final static native void CompressedCacheTileDataSource_clear(long jarg1, CompressedCacheTileDataSource jarg1_);
  public final static native void CompressedCacheTileDataSource_setCapacitySwigExplicitCompressedCacheTileDataSource(long jarg1, CompressedCacheTileDataSource jarg1_, long jarg2);
  public final static native void CompressedCacheTileDataSource_setCapacity(long jarg1, CompressedCacheTileDataSource jarg1_, long jarg2);
  public final static native String CompressedCacheTileDataSource_swigGetClassName(long jarg1, CompressedCacheTileDataSource jarg1_);
  public final static native Object CompressedCacheTileDataSource_swigGetDirectorObject(long jarg1, CompressedCacheTileDataSource jarg1_);
  /**
   * take_or_release true hands ownership of the native object to Java, and false hands it back.
   * The Java wrapper sets its own flag to match before calling.
   */
  public final static native void CompressedCacheTileDataSource_change_ownership(CompressedCacheTileDataSource obj, long cptr, boolean take_or_release);
  public final static native long CompressedCacheTileDataSource_SWIGSmartPtrUpcast(long cPtr);

  // Callbacks invoked from native code on director objects
  public static void SwigDirector_CompressedCacheTileDataSource_clear(CompressedCacheTileDataSource self) {
    self.clear();
  }
  public static long SwigDirector_CompressedCacheTileDataSource_getCapacity(CompressedCacheTileDataSource self) {
    return self.getCapacity();
  }
  public static long SwigDirector_CompressedCacheTileDataSource_loadTile(CompressedCacheTileDataSource self, long tile) {
    // The tile pointer is wrapped as a MapTile flagged true, and the TileData from the Java
    // override goes back as its raw pointer.
    return TileData.getCPtr(self.loadTile(new MapTile(tile, true)));
  }
  public static void SwigDirector_CompressedCacheTileDataSource_notifyTilesChanged(CompressedCacheTileDataSource self, boolean expired) {
    self.notifyTilesChanged(expired);
  }
  public static void SwigDirector_CompressedCacheTileDataSource_setCapacity(CompressedCacheTileDataSource self, long capacity) {
    self.setCapacity(capacity);
  }

  static {
    swig_module_init();
  }
  private final static native void swig_module_init();
}
