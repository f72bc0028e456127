/*
 * Declares the native entry points behind AssetTileDataSource, plus the static callbacks that
 * native code uses to reach Java overrides. Each native method that takes an object pointer also
 * takes the wrapper, keeping that wrapper reachable during the call. The static initializer runs
 * swig_module_init when the class is initialized, which happens before Java code can call any of
 * these natives.
 */
package com.renvinor.datasources;

import com.renvinor.core.MapTile;
import com.renvinor.core.TileData;

public class AssetTileDataSourceModuleJNI {
  public final static native long AssetTileDataSource_SWIGSmartPtrUpcast(long jarg1);
  public final static native void delete_AssetTileDataSource(long jarg1);
  public final static native long new_AssetTileDataSource(int jarg1, int jarg2, String jarg3);
  public final static native String AssetTileDataSource_buildAssetPath(long jarg1, AssetTileDataSource jarg1_, long jarg2, MapTile jarg2_);
  public final static native long AssetTileDataSource_loadTile(long jarg1, AssetTileDataSource jarg1_, long jarg2, MapTile jarg2_);
  public final static native void AssetTileDataSource_change_ownership(AssetTileDataSource jarg1, long jarg2, boolean jarg3);
  public final static native void AssetTileDataSource_director_connect(AssetTileDataSource obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native String AssetTileDataSource_buildAssetPathSwigExplicitAssetTileDataSource(long jarg1, AssetTileDataSource jarg1_, long jarg2, MapTile jarg2_);
  public final static native long AssetTileDataSource_loadTileSwigExplicitAssetTileDataSource(long jarg1, AssetTileDataSource jarg1_, long jarg2, MapTile jarg2_);
  public final static native Object AssetTileDataSource_swigGetDirectorObject(long jarg1, AssetTileDataSource jarg1_);
  public final static native String AssetTileDataSource_swigGetClassName(long jarg1, AssetTileDataSource jarg1_);
  private final static native void swig_module_init();
  static {
    swig_module_init();
  }

  public static String SwigDirector_AssetTileDataSource_buildAssetPath(AssetTileDataSource self, long tile) {
    // Wraps the incoming tile pointer with the ownership flag set and hands the override's path
    // string back as the return value.
    return self.buildAssetPath(new MapTile(tile, true));
  }

  public static long SwigDirector_AssetTileDataSource_loadTile(AssetTileDataSource self, long tile) {
    // Returns the raw pointer of the tile the override produced; a null result becomes zero
    // through getCPtr.
    return TileData.getCPtr(self.loadTile(new MapTile(tile, true)));
  }

  public static void SwigDirector_AssetTileDataSource_notifyTilesChanged(AssetTileDataSource self, boolean removeTiles) {
    // Forwards to notifyTilesChanged, which is inherited from the base data source.
    self.notifyTilesChanged(removeTiles);
  }

}
