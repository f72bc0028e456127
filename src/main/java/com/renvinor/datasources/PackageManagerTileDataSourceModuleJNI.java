/*
 * Declares the native entry points behind the Java PackageManagerTileDataSource wrapper, plus
 * static callbacks that native code invokes to reach Java overrides. Each instance call passes the
 * native pointer as a long next to the Java object that holds it. Loading the class runs
 * swig_module_init once, before any other member can be used.
 */
package com.renvinor.datasources;

import com.renvinor.core.MapTile;
import com.renvinor.core.TileData;
import com.renvinor.packagemanager.PackageManager;

public class PackageManagerTileDataSourceModuleJNI {
  public final static native void PackageManagerTileDataSource_director_connect(PackageManagerTileDataSource obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native void PackageManagerTileDataSource_change_ownership(PackageManagerTileDataSource obj, long cptr, boolean take_or_release);
  public final static native long new_PackageManagerTileDataSource(long jarg1, PackageManager jarg1_);
  public final static native long PackageManagerTileDataSource_getPackageManager(long jarg1, PackageManagerTileDataSource jarg1_);
  public final static native long PackageManagerTileDataSource_loadTile(long jarg1, PackageManagerTileDataSource jarg1_, long jarg2, MapTile jarg2_);
  /**
   * The wrapper pattern in this package calls this variant instead of plain loadTile when the Java
   * object is a subclass.
   */
  public final static native long PackageManagerTileDataSource_loadTileSwigExplicitPackageManagerTileDataSource(long jarg1, PackageManagerTileDataSource jarg1_, long jarg2, MapTile jarg2_);
  public final static native void delete_PackageManagerTileDataSource(long jarg1);
  public final static native long PackageManagerTileDataSource_SWIGSmartPtrUpcast(long jarg1);
  public final static native String PackageManagerTileDataSource_swigGetClassName(long jarg1, PackageManagerTileDataSource jarg1_);
  public final static native Object PackageManagerTileDataSource_swigGetDirectorObject(long jarg1, PackageManagerTileDataSource jarg1_);
  /**
   * Native code passes a raw tile pointer; the new MapTile owns it. A null result from the
   * override becomes pointer 0 through TileData.getCPtr.
   */
  public static long SwigDirector_PackageManagerTileDataSource_loadTile(PackageManagerTileDataSource self, long tile) {
    return TileData.getCPtr(self.loadTile(new MapTile(tile, true)));
  }

  /**
   * Forwards a native change notification to the Java method, so a subclass override of
   * notifyTilesChanged receives it.
   */
  public static void SwigDirector_PackageManagerTileDataSource_notifyTilesChanged(PackageManagerTileDataSource self, boolean refresh) {
    self.notifyTilesChanged(refresh);
  }

  private final static native void swig_module_init();
  static {
    swig_module_init();
  }
}
