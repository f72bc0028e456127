/*
 * Wraps a native persistent tile cache that sits in front of another TileDataSource and is backed
 * by a database file at dbPath. The native pointer lives in swigCPtr, and ownership lives in the
 * swigCMemOwn flag inherited from the superclass. delete frees the native object only while that
 * flag is set, then chains to CacheTileDataSource.delete. Each overridable method picks between a
 * plain native call and a SwigExplicit one, depending on whether the runtime class is exactly this
 * class or a Java subclass. The public constructor connects the director right after creating the
 * native object.
 */
package com.renvinor.datasources;

import com.renvinor.core.MapTile;
import com.renvinor.core.TileData;
import com.renvinor.utils.Log;

public class PersistentCacheTileDataSource extends CacheTileDataSource {
  /**
   * This is this class's own copy of the pointer, separate from the superclass copy. delete sets
   * it to 0.
   */
  private long swigCPtr;

  public PersistentCacheTileDataSource(long cPtr, boolean cMemoryOwn) {
    super(cPtr, cMemoryOwn);
    swigCPtr = cPtr;
  }

  /**
   * A null wrapper maps to pointer 0, so native code receives a null pointer rather than a Java
   * exception.
   */
  public static long getCPtr(PersistentCacheTileDataSource obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  /**
   * Resolution runs in this order. Pointer 0 gives null. If native code already holds a Java
   * director object, that same object is returned. Otherwise the class named by the native side is
   * loaded from this package and built with its (long, boolean) constructor. Any failure,
   * including a ClassCastException, is logged and null is returned.
   */
  public static PersistentCacheTileDataSource swigCreatePolymorphicInstance(long cPtr, boolean cMemoryOwn) {
    if (cPtr == 0) {
      return null;
    }
    PersistentCacheTileDataSource result = (PersistentCacheTileDataSource)PersistentCacheTileDataSourceModuleJNI.PersistentCacheTileDataSource_swigGetDirectorObject(cPtr, null);
    if (result != null) {
      return result;
    }
    String className = PersistentCacheTileDataSourceModuleJNI.PersistentCacheTileDataSource_swigGetClassName(cPtr, null);
    try {
      Class<?> cls = Class.forName("com.renvinor.datasources." + className);
      java.lang.reflect.Constructor cons = cls.getDeclaredConstructor(long.class, boolean.class);
      result = (PersistentCacheTileDataSource)cons.newInstance(cPtr, cMemoryOwn);
    }
    catch (Exception e) {
      Log.error("Renvinor SDK: Could not instantiate class: " + className + " error: " + e.getMessage());
    }
    return result;
  }

  public PersistentCacheTileDataSource(TileDataSource dataSource, String dbPath) {
    // The native object is created with ownership true, so this Java wrapper is responsible for
    // freeing it.
    this(PersistentCacheTileDataSourceModuleJNI.new_PersistentCacheTileDataSource(TileDataSource.getCPtr(dataSource), dataSource, dbPath), true);
    // The last argument, weak_global, is passed as true when the director is connected.
    PersistentCacheTileDataSourceModuleJNI.PersistentCacheTileDataSource_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

  public void clear() {
      if (getClass() == PersistentCacheTileDataSource.class) PersistentCacheTileDataSourceModuleJNI.PersistentCacheTileDataSource_clear(swigCPtr, this); else PersistentCacheTileDataSourceModuleJNI.PersistentCacheTileDataSource_clearSwigExplicitPersistentCacheTileDataSource(swigCPtr, this);
  }

  public void close() {
      if (getClass() == PersistentCacheTileDataSource.class) PersistentCacheTileDataSourceModuleJNI.PersistentCacheTileDataSource_close(swigCPtr, this); else PersistentCacheTileDataSourceModuleJNI.PersistentCacheTileDataSource_closeSwigExplicitPersistentCacheTileDataSource(swigCPtr, this);
  }

  public long getCapacity() {
    return (getClass() == PersistentCacheTileDataSource.class) ? PersistentCacheTileDataSourceModuleJNI.PersistentCacheTileDataSource_getCapacity(swigCPtr, this) : PersistentCacheTileDataSourceModuleJNI.PersistentCacheTileDataSource_getCapacitySwigExplicitPersistentCacheTileDataSource(swigCPtr, this);
  }

  public boolean isCacheOnlyMode() {
    return PersistentCacheTileDataSourceModuleJNI.PersistentCacheTileDataSource_isCacheOnlyMode(swigCPtr, this);
  }

  public TileData loadTile(MapTile tile) {
  	  // Pointer 0 means no tile data, so null is returned. Otherwise the new TileData owns the
  	  // native result.
  	  long cPtr = (getClass() == PersistentCacheTileDataSource.class) ? PersistentCacheTileDataSourceModuleJNI.PersistentCacheTileDataSource_loadTile(swigCPtr, this, MapTile.getCPtr(tile), tile) : PersistentCacheTileDataSourceModuleJNI.PersistentCacheTileDataSource_loadTileSwigExplicitPersistentCacheTileDataSource(swigCPtr, this, MapTile.getCPtr(tile), tile);
      return (cPtr == 0) ? null : new TileData(cPtr, true);
  }

  public void setCacheOnlyMode(boolean cacheOnly) {
    PersistentCacheTileDataSourceModuleJNI.PersistentCacheTileDataSource_setCacheOnlyMode(swigCPtr, this, cacheOnly);
  }

  public void setCapacity(long capacity) {
      if (getClass() == PersistentCacheTileDataSource.class) PersistentCacheTileDataSourceModuleJNI.PersistentCacheTileDataSource_setCapacity(swigCPtr, this, capacity); else PersistentCacheTileDataSourceModuleJNI.PersistentCacheTileDataSource_setCapacitySwigExplicitPersistentCacheTileDataSource(swigCPtr, this, capacity);
  }

  /**
   * The ownership flag is cleared before the native delete and the pointer is zeroed after it. A
   * second call, for example from finalize, therefore frees nothing again.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        PersistentCacheTileDataSourceModuleJNI.delete_PersistentCacheTileDataSource(swigCPtr);
      }
      swigCPtr = 0;
    }
    // Chains to the superclass so its own copy of the pointer is also released.
    super.delete();
  }

  protected void finalize() {
    delete();
  }

  public String swigGetClassName() {
    return PersistentCacheTileDataSourceModuleJNI.PersistentCacheTileDataSource_swigGetClassName(swigCPtr, this);
  }

  public Object swigGetDirectorObject() {
    return PersistentCacheTileDataSourceModuleJNI.PersistentCacheTileDataSource_swigGetDirectorObject(swigCPtr, this);
  }

  /**
   * Ownership is dropped first, so delete only zeroes the pointers and never frees the native
   * object.
   */
  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  /**
   * Updates the Java flag and the native ownership together, so the two never disagree.
   */
  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    PersistentCacheTileDataSourceModuleJNI.PersistentCacheTileDataSource_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    PersistentCacheTileDataSourceModuleJNI.PersistentCacheTileDataSource_change_ownership(this, swigCPtr, true);
  }

}
