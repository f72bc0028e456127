/*
 * Tile data source backed by native code that loads tiles from an asset path within a zoom range.
 * Java subclasses may override how asset paths are built and how tiles are loaded. The constructor
 * connects this Java object to the native one, so native calls of those two methods reach Java
 * through the callbacks in AssetTileDataSourceModuleJNI. Each overridable method checks the
 * runtime class: the exact class calls the normal native entry, and a subclass calls the explicit
 * base entry. Tile pointers are wrapped as owning TileData, with zero mapped to null.
 */
package com.renvinor.datasources;

import com.renvinor.core.MapTile;
import com.renvinor.core.TileData;
import com.renvinor.utils.Log;

public class AssetTileDataSource extends TileDataSource {
  /**
   * This class keeps its own copy of the pointer, while the ownership flag is inherited from the
   * base class.
   */
  private long swigCPtr;

  public AssetTileDataSource(long cPtr, boolean cMemoryOwn) {
    super(cPtr, cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(AssetTileDataSource obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Rebuilds a Java wrapper for a native pointer. Zero gives null, and a Java object already
   * attached to the native side is returned as is. Otherwise the class named by the native side is
   * loaded from this package and built with its (long, boolean) constructor.
   */
  public static AssetTileDataSource swigCreatePolymorphicInstance(long cPtr, boolean cMemoryOwn) {
    if (cPtr == 0) {
      return null;
    }
    else {
      AssetTileDataSource ret = (AssetTileDataSource)AssetTileDataSourceModuleJNI.AssetTileDataSource_swigGetDirectorObject(cPtr, null);
      if (ret != null) {
        return ret;
      }
      String name = AssetTileDataSourceModuleJNI.AssetTileDataSource_swigGetClassName(cPtr, null);
      try {
        // For example, a native name of AssetTileDataSource resolves to
        // com.renvinor.datasources.AssetTileDataSource.
        Class<?> cls = Class.forName("com.renvinor.datasources." + name);
        ret = (AssetTileDataSource)cls.getDeclaredConstructor(new Class[] {Long.TYPE, Boolean.TYPE}).newInstance(new Object[] {cPtr, cMemoryOwn});
      }
      catch (Exception ex) {
        // Any reflection or cast failure is logged, and ret stays null.
        Log.error("Renvinor SDK: Could not instantiate class: " + name + " error: " + ex.getMessage());
      }
      return ret;
    }
  }

  @Override
  protected void finalize() {
    delete();
  }

  @Override
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // Clearing the inherited flag first means super.delete() sees this object as not owned.
        swigCMemOwn = false;
        AssetTileDataSourceModuleJNI.delete_AssetTileDataSource(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  @Override
  public void swigTakeOwnership() {
    // Updates the Java flag and informs the native side, so both layers agree on which one frees
    // the object.
    swigCMemOwn = true;
    AssetTileDataSourceModuleJNI.AssetTileDataSource_change_ownership(this, swigCPtr, true);
  }

  @Override
  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    AssetTileDataSourceModuleJNI.AssetTileDataSource_change_ownership(this, swigCPtr, false);
  }

  public AssetTileDataSource(int minZoom, int maxZoom, String assetPath) {
    this(AssetTileDataSourceModuleJNI.new_AssetTileDataSource(minZoom, maxZoom, assetPath), true);
    // This must follow the native constructor because it needs the new pointer; the final true is
    // passed as weak_global.
    AssetTileDataSourceModuleJNI.AssetTileDataSource_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

  protected String buildAssetPath(MapTile tile) {
    return (getClass() == AssetTileDataSource.class) ? AssetTileDataSourceModuleJNI.AssetTileDataSource_buildAssetPath(swigCPtr, this, MapTile.getCPtr(tile), tile) : AssetTileDataSourceModuleJNI.AssetTileDataSource_buildAssetPathSwigExplicitAssetTileDataSource(swigCPtr, this, MapTile.getCPtr(tile), tile);
  }

  public TileData loadTile(MapTile arg0) {
    // A subclass has to use the explicit entry. The normal entry calls back into Java through the
    // callbacks, which would re-enter the override and recurse if that override calls
    // super.loadTile.
    long cPtr = getClass() == AssetTileDataSource.class ? AssetTileDataSourceModuleJNI.AssetTileDataSource_loadTile(swigCPtr, this, MapTile.getCPtr(arg0), arg0) : AssetTileDataSourceModuleJNI.AssetTileDataSource_loadTileSwigExplicitAssetTileDataSource(swigCPtr, this, MapTile.getCPtr(arg0), arg0);
    return (cPtr == 0) ? null : new TileData(cPtr, true);
  }

  protected void swigDirectorDisconnect() {
    // Ownership is dropped before delete, so the native object is forgotten but not freed.
    swigCMemOwn = false;
    delete();
  }

  public Object swigGetDirectorObject() {
    return AssetTileDataSourceModuleJNI.AssetTileDataSource_swigGetDirectorObject(swigCPtr, this);
  }

  public String swigGetClassName() {
    return AssetTileDataSourceModuleJNI.AssetTileDataSource_swigGetClassName(swigCPtr, this);
  }

}
