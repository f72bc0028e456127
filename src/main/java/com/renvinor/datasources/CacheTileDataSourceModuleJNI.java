/*
 * Native entry points and director callbacks for the caching tile source. CacheTileDataSource
 * forwards capacity, clear and notification calls here with its raw pointer. Native code reaches
 * Java overrides of clear, getCapacity, loadTile, notifyTilesChanged and setCapacity through the
 * static SwigDirector methods. The module initializer runs once when the class loads, before any
 * native call.
 */
package com.renvinor.datasources;

import com.renvinor.core.MapTile;
import com.renvinor.core.TileData;

public class CacheTileDataSourceModuleJNI {
  public final static native long new_CacheTileDataSource(long jarg1, TileDataSource jarg1_);
  public final static native void delete_CacheTileDataSource(long jarg1);
  public final static native void CacheTileDataSource_director_connect(CacheTileDataSource obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native long CacheTileDataSource_getCapacity(long jarg1, CacheTileDataSource jarg1_);
  public final static native void CacheTileDataSource_clear(long jarg1, CacheTileDataSource jarg1_);
  public final static native void CacheTileDataSource_setCapacity(long jarg1, CacheTileDataSource jarg1_, long jarg2);
  /**
   * CacheTileDataSource.notifyTilesChanged chooses this entry when the runtime class is a
   * subclass, so the native base implementation runs directly rather than being routed back into
   * the Java override.
   */
  public final static native void CacheTileDataSource_notifyTilesChangedSwigExplicitCacheTileDataSource(long jarg1, CacheTileDataSource jarg1_, boolean jarg2);
  public final static native void CacheTileDataSource_notifyTilesChanged(long jarg1, CacheTileDataSource jarg1_, boolean jarg2);
  public final static native String CacheTileDataSource_swigGetClassName(long jarg1, CacheTileDataSource jarg1_);
  public final static native Object CacheTileDataSource_swigGetDirectorObject(long jarg1, CacheTileDataSource jarg1_);
  public final static native void CacheTileDataSource_change_ownership(CacheTileDataSource obj, long cptr, boolean take_or_release);
  public final static native long CacheTileDataSource_SWIGSmartPtrUpcast(long cPtr);

  // Callbacks invoked from native code on director objects
  public static void SwigDirector_CacheTileDataSource_clear(CacheTileDataSource self) {
    self.clear();
  }
  public static long SwigDirector_CacheTileDataSource_getCapacity(CacheTileDataSource self) {
    return self.getCapacity();
  }
  public static long SwigDirector_CacheTileDataSource_loadTile(CacheTileDataSource self, long tile) {
    // Native code passes a bare tile pointer, which is wrapped as a MapTile flagged true for the
    // Java call; the result is handed back as its raw pointer.
    return TileData.getCPtr(self.loadTile(new MapTile(tile, true)));
  }
  public static void SwigDirector_CacheTileDataSource_notifyTilesChanged(CacheTileDataSource self, boolean expired) {
    self.notifyTilesChanged(expired);
  }
  public static void SwigDirector_CacheTileDataSource_setCapacity(CacheTileDataSource self, long capacity) {
    self.setCapacity(capacity);
  }

  static {
    swig_module_init();
  }
  private final static native void swig_module_init();
}
