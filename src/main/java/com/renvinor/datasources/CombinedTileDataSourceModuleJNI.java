/*
 * Native entry points for a tile source built from two other sources and an int zoomLevelBias,
 * plus director callbacks through which native code invokes a Java subclass's loadTile and
 * notifyTilesChanged. CombinedTileDataSource.loadTile picks the plain loadTile entry for an exact
 * instance and the explicit one for a subclass.
 */
package com.renvinor.datasources;

import com.renvinor.core.MapTile;
import com.renvinor.core.TileData;

public class CombinedTileDataSourceModuleJNI {
  /**
   * Both sources are passed as a raw pointer plus wrapper pair, followed by the bias. The returned
   * long is the new native object, which the Java constructor marks as owned.
   */
  public final static native long new_CombinedTileDataSource(long jarg1, TileDataSource jarg1_, long jarg2, TileDataSource jarg2_, int jarg3);
  public final static native void delete_CombinedTileDataSource(long jarg1);
  public final static native void CombinedTileDataSource_director_connect(CombinedTileDataSource obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native long CombinedTileDataSource_loadTileSwigExplicitCombinedTileDataSource(long jarg1, CombinedTileDataSource jarg1_, long jarg2, MapTile jarg2_);
  public final static native long CombinedTileDataSource_loadTile(long jarg1, CombinedTileDataSource jarg1_, long jarg2, MapTile jarg2_);
  public final static native String CombinedTileDataSource_swigGetClassName(long jarg1, CombinedTileDataSource jarg1_);
  public final static native Object CombinedTileDataSource_swigGetDirectorObject(long jarg1, CombinedTileDataSource jarg1_);
  public final static native void CombinedTileDataSource_change_ownership(CombinedTileDataSource obj, long cptr, boolean take_or_release);
  public final static native long CombinedTileDataSource_SWIGSmartPtrUpcast(long cPtr);

  // Callbacks invoked from native code on director objects
  public static long SwigDirector_CombinedTileDataSource_loadTile(CombinedTileDataSource self, long tile) {
    return TileData.getCPtr(self.loadTile(new MapTile(tile, true)));
  }
  public static void SwigDirector_CombinedTileDataSource_notifyTilesChanged(CombinedTileDataSource self, boolean removeTiles) {
    self.notifyTilesChanged(removeTiles);
  }

  static {
    swig_module_init();
  }
  private final static native void swig_module_init();
}
