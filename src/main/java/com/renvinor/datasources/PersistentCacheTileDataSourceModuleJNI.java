/*
 * Declares the native functions behind PersistentCacheTileDataSource and the static callbacks
 * through which native virtual calls reach a Java subclass. Instance functions take the native
 * pointer as a long, followed by the Java wrapper. Each overridable operation has a plain and a
 * SwigExplicit entry point, and the wrapper chooses between them by its runtime class.
 * isCacheOnlyMode and setCacheOnlyMode have only a plain entry point and no director callback. The
 * static block runs swig_module_init when the class loads.
 */
package com.renvinor.datasources;

import com.renvinor.core.MapTile;
import com.renvinor.core.TileData;

public class PersistentCacheTileDataSourceModuleJNI {
  public final static native void PersistentCacheTileDataSource_director_connect(PersistentCacheTileDataSource obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native void PersistentCacheTileDataSource_change_ownership(PersistentCacheTileDataSource obj, long cptr, boolean take_or_release);
  /**
   * Takes both the pointer and the Java object of the wrapped source, plus the database path, and
   * returns the new native pointer.
   */
  public final static native long new_PersistentCacheTileDataSource(long jarg1, TileDataSource jarg1_, String jarg2);
  public final static native void PersistentCacheTileDataSource_clear(long jarg1, PersistentCacheTileDataSource jarg1_);
  /**
   * Called by clear when the object is a Java subclass, instead of the plain entry point above.
   */
  public final static native void PersistentCacheTileDataSource_clearSwigExplicitPersistentCacheTileDataSource(long jarg1, PersistentCacheTileDataSource jarg1_);
  public final static native void PersistentCacheTileDataSource_close(long jarg1, PersistentCacheTileDataSource jarg1_);
  public final static native void PersistentCacheTileDataSource_closeSwigExplicitPersistentCacheTileDataSource(long jarg1, PersistentCacheTileDataSource jarg1_);
  public final static native long PersistentCacheTileDataSource_getCapacity(long jarg1, PersistentCacheTileDataSource jarg1_);
  public final static native long PersistentCacheTileDataSource_getCapacitySwigExplicitPersistentCacheTileDataSource(long jarg1, PersistentCacheTileDataSource jarg1_);
  public final static native boolean PersistentCacheTileDataSource_isCacheOnlyMode(long jarg1, PersistentCacheTileDataSource jarg1_);
  public final static native long PersistentCacheTileDataSource_loadTile(long jarg1, PersistentCacheTileDataSource jarg1_, long jarg2, MapTile jarg2_);
  public final static native long PersistentCacheTileDataSource_loadTileSwigExplicitPersistentCacheTileDataSource(long jarg1, PersistentCacheTileDataSource jarg1_, long jarg2, MapTile jarg2_);
  public final static native void PersistentCacheTileDataSource_setCacheOnlyMode(long jarg1, PersistentCacheTileDataSource jarg1_, boolean jarg2);
  public final static native void PersistentCacheTileDataSource_setCapacity(long jarg1, PersistentCacheTileDataSource jarg1_, long jarg2);
  public final static native void PersistentCacheTileDataSource_setCapacitySwigExplicitPersistentCacheTileDataSource(long jarg1, PersistentCacheTileDataSource jarg1_, long jarg2);
  public final static native void delete_PersistentCacheTileDataSource(long jarg1);
  public final static native long PersistentCacheTileDataSource_SWIGSmartPtrUpcast(long jarg1);
  public final static native String PersistentCacheTileDataSource_swigGetClassName(long jarg1, PersistentCacheTileDataSource jarg1_);
  public final static native Object PersistentCacheTileDataSource_swigGetDirectorObject(long jarg1, PersistentCacheTileDataSource jarg1_);
  /**
   * Native code calls this when it invokes clear on a director object, so a Java override runs.
   */
  public static void SwigDirector_PersistentCacheTileDataSource_clear(PersistentCacheTileDataSource self) {
    self.clear();
  }

  public static void SwigDirector_PersistentCacheTileDataSource_close(PersistentCacheTileDataSource self) {
    self.close();
  }

  /**
   * The capacity travels as a Java long in both directions, with no conversion in this layer.
   */
  public static long SwigDirector_PersistentCacheTileDataSource_getCapacity(PersistentCacheTileDataSource self) {
    return self.getCapacity();
  }

  /**
   * The incoming tile pointer is wrapped in a MapTile that owns it. A null TileData from the
   * override is returned as pointer 0.
   */
  public static long SwigDirector_PersistentCacheTileDataSource_loadTile(PersistentCacheTileDataSource self, long tile) {
    return TileData.getCPtr(self.loadTile(new MapTile(tile, true)));
  }

  /**
   * Notifications from native code reach notifyTilesChanged, which is inherited through the
   * superclass chain.
   */
  public static void SwigDirector_PersistentCacheTileDataSource_notifyTilesChanged(PersistentCacheTileDataSource self, boolean refresh) {
    self.notifyTilesChanged(refresh);
  }

  /**
   * Lets native code set the capacity through a Java override of setCapacity.
   */
  public static void SwigDirector_PersistentCacheTileDataSource_setCapacity(PersistentCacheTileDataSource self, long capacity) {
    self.setCapacity(capacity);
  }

  private final static native void swig_module_init();
  static {
    // Runs once at class load, before any native method of this class is called.
    swig_module_init();
  }
}
