package com.renvinor.datasources;

import com.renvinor.core.MapTile;
import com.renvinor.core.TileData;

/**
 * Wrapper that combines two tile data sources. zoomLevelBias is passed to the native constructor
 * unchanged.
 */
public class CombinedTileDataSource extends TileDataSource {
  private long swigCPtr;

  public CombinedTileDataSource(long cPtr, boolean cMemoryOwn) {
    super(cPtr, cMemoryOwn);
    swigCPtr = cPtr;
  }

  public CombinedTileDataSource(TileDataSource dataSource1, TileDataSource dataSource2, int zoomLevelBias) {
    // Both source wrappers are passed along with their pointers, which keeps them reachable during
    // the native call.
    this(com.renvinor.datasources.CombinedTileDataSourceModuleJNI.new_CombinedTileDataSource(TileDataSource.getCPtr(dataSource1), dataSource1, TileDataSource.getCPtr(dataSource2), dataSource2, zoomLevelBias), true);
    // This must follow this(...) so that swigCPtr is already set. weak_global is passed as true.
    com.renvinor.datasources.CombinedTileDataSourceModuleJNI.CombinedTileDataSource_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

  public static long getCPtr(CombinedTileDataSource obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

// Factory method for those cases where someone creates subclass from
// this - the right subclass should be created.
public static CombinedTileDataSource swigCreatePolymorphicInstance(long cPtr, boolean cMemoryOwn) {
	CombinedTileDataSource result = null;
	// A zero pointer gives null without any native lookup.
	if (cPtr == 0) {
		return null;
	}

	// If this has a director, take the object from there and re-use it. As
	// there is only one Java object per C++ object, that one must remain to
	// exist so both sides end up modifying the same object.
	// and given that the object here is already created and returned as
	// baseclass (i.e. this class), just swigify it here and return it to the
	// user.
	Object director = CombinedTileDataSourceModuleJNI.CombinedTileDataSource_swigGetDirectorObject(cPtr, null);
	// An existing director object is reused, and cMemoryOwn is ignored on this path.
	if (director != null) {
		result = (CombinedTileDataSource)(director);
	} else {
		String className = CombinedTileDataSourceModuleJNI.CombinedTileDataSource_swigGetClassName(cPtr, null);
		try {
			// A class name with no matching class in this package, no (long, boolean) constructor,
			// or the wrong type is logged and yields null.
			@SuppressWarnings("unchecked") Class<? extends CombinedTileDataSource> c = (Class<? extends CombinedTileDataSource>) Class.forName("com.renvinor.datasources."+className);
			java.lang.reflect.Constructor<? extends CombinedTileDataSource> ctor = c.getDeclaredConstructor(long.class, boolean.class);
			result = ctor.newInstance(cPtr, cMemoryOwn);
		}
		catch (Exception exc) {
			com.renvinor.utils.Log.error("Renvinor SDK: Could not instantiate class: " + className + " error: " + exc.getMessage());
		}
	}
	return result;
}

  public synchronized void delete() {
    if (swigCPtr != 0) {
      // Clearing the flag before the native delete means a repeated call, such as from finalize,
      // frees nothing twice.
      if (swigCMemOwn) {
        swigCMemOwn = false;
        com.renvinor.datasources.CombinedTileDataSourceModuleJNI.delete_CombinedTileDataSource(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  protected void finalize() {
    delete();
  }

  public TileData loadTile(MapTile tile) {
    // The exact class uses the virtual native call. A subclass uses the explicit variant, so an
    // override that calls super does not re-enter itself.
    if (getClass() == CombinedTileDataSource.class) {
      long cPtr = com.renvinor.datasources.CombinedTileDataSourceModuleJNI.CombinedTileDataSource_loadTile(swigCPtr, this, MapTile.getCPtr(tile), tile);
      // A zero result becomes null. Otherwise the new TileData wrapper is created with ownership
      // true.
      return (cPtr == 0) ? null : new TileData(cPtr, true);
    }
    else {
      long cPtr = com.renvinor.datasources.CombinedTileDataSourceModuleJNI.CombinedTileDataSource_loadTileSwigExplicitCombinedTileDataSource(swigCPtr, this, MapTile.getCPtr(tile), tile);
      return (cPtr == 0) ? null : new TileData(cPtr, true);
    }
  }

  protected void swigDirectorDisconnect() {
    // Ownership is cleared first, so delete detaches without freeing the native object.
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    // Java delete stops freeing the object, and false tells the native side that ownership is
    // released.
    swigCMemOwn = false;
    com.renvinor.datasources.CombinedTileDataSourceModuleJNI.CombinedTileDataSource_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    com.renvinor.datasources.CombinedTileDataSourceModuleJNI.CombinedTileDataSource_change_ownership(this, swigCPtr, true);
  }

  public String swigGetClassName() {
    return com.renvinor.datasources.CombinedTileDataSourceModuleJNI.CombinedTileDataSource_swigGetClassName(swigCPtr, this);
  }

  public Object swigGetDirectorObject() {
    return com.renvinor.datasources.CombinedTileDataSourceModuleJNI.CombinedTileDataSource_swigGetDirectorObject(swigCPtr, this);
  }

}
