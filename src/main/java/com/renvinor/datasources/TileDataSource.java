package com.renvinor.datasources;

import com.renvinor.core.MapTile;
import com.renvinor.core.TileData;
import com.renvinor.projections.Projection;
import com.renvinor.utils.Log;

/**
 * Class for supplying tile data (by map tile coordinate) to other layers.
 */
public class TileDataSource {
  /**
   * Native object address, which is 0 after delete.
   */
  private long swigCPtr;
  /**
   * True when this wrapper must free the native object. Subclasses read and clear it.
   */
  protected boolean swigCMemOwn;

  public TileDataSource(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(TileDataSource obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  /**
   * Pointer 0 gives null. A Java object already bound to the native one is returned as is.
   * Otherwise the class is looked up by its native name in this package and needs a (long,
   * boolean) constructor. Failures are logged and give null.
   */
  public static TileDataSource swigCreatePolymorphicInstance(long cPtr, boolean cMemoryOwn) {
    if (cPtr == 0) {
      return null;
    }
    TileDataSource result = (TileDataSource)TileDataSourceModuleJNI.TileDataSource_swigGetDirectorObject(cPtr, null);
    if (result != null) {
      return result;
    }
    String className = TileDataSourceModuleJNI.TileDataSource_swigGetClassName(cPtr, null);
    try {
      Class<?> cls = Class.forName("com.renvinor.datasources." + className);
      java.lang.reflect.Constructor cons = cls.getDeclaredConstructor(long.class, boolean.class);
      result = (TileDataSource)cons.newInstance(cPtr, cMemoryOwn);
    }
    catch (Exception e) {
      Log.error("Renvinor SDK: Could not instantiate class: " + className + " error: " + e.getMessage());
    }
    return result;
  }

  /**
   * Creates tile data source object.
   * @param minZoom minimum (integer) zoom level for tiles.
   * @param maxZoom maximum (integer) zoom level for tiles.
   */
  public TileDataSource(int minZoom, int maxZoom) {
    this(TileDataSourceModuleJNI.new_TileDataSource(minZoom, maxZoom), true);
    // Binds this object so native virtual calls reach Java overrides. The binding is weak and does
    // not keep the object alive.
    TileDataSourceModuleJNI.TileDataSource_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

  /**
   * This class is the root of the delete chain, so there is no super call here.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        TileDataSourceModuleJNI.delete_TileDataSource(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void finalize() {
    delete();
  }

  /**
   * Returns the maximum zoom level.
   * @return The maximum zoom level for the data source.
   */
  public int getMaxZoom() {
    return TileDataSourceModuleJNI.TileDataSource_getMaxZoom(swigCPtr, this);
  }

  /**
   * Returns the minimum zoom level.
   * @return The minimum zoom level for the data source.
   */
  public int getMinZoom() {
    return TileDataSourceModuleJNI.TileDataSource_getMinZoom(swigCPtr, this);
  }

  /**
   * Gets the projection of data source.
   * @return The projection used by the data source.
   */
  public Projection getProjection() {
    long cPtr = TileDataSourceModuleJNI.TileDataSource_getProjection(swigCPtr, this);
    // Builds the most derived Projection wrapper, and pointer 0 gives null.
    return (cPtr == 0) ? null : Projection.swigCreatePolymorphicInstance(cPtr, true);
  }

  /**
   * Loading data for single tile.
   * @param mapTile The map tile whose data we are interested in.
   * @return TileData loaded if exists, null otherwise
   */
  public TileData loadTile(MapTile mapTile) {
    long cPtr = TileDataSourceModuleJNI.TileDataSource_loadTile(swigCPtr, this, MapTile.getCPtr(mapTile), mapTile);
    return (cPtr == 0) ? null : new TileData(cPtr, true);
  }

  /**
   * Notify all associated layers that tiles have changed for this source.
   * @param refresh Passed on to the native notification.
   */
  public void notifyTilesChanged(boolean refresh) {
      // Subclasses use the explicit base version, so a super call from an override does not loop
      // back through the director.
      if (getClass() == TileDataSource.class) TileDataSourceModuleJNI.TileDataSource_notifyTilesChanged(swigCPtr, this, refresh); else TileDataSourceModuleJNI.TileDataSource_notifyTilesChangedSwigExplicitTileDataSource(swigCPtr, this, refresh);
  }

  public String swigGetClassName() {
    return TileDataSourceModuleJNI.TileDataSource_swigGetClassName(swigCPtr, this);
  }

  public Object swigGetDirectorObject() {
    return TileDataSourceModuleJNI.TileDataSource_swigGetDirectorObject(swigCPtr, this);
  }

  /**
   * Ownership is cleared first, so delete only zeroes the pointer.
   */
  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    // After this, delete and finalize leave the native object in place.
    swigCMemOwn = false;
    TileDataSourceModuleJNI.TileDataSource_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    TileDataSourceModuleJNI.TileDataSource_change_ownership(this, swigCPtr, true);
  }

}
