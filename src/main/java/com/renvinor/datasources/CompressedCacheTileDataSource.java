/*
 * Java wrapper for a native compressed tile cache built around another TileDataSource, which Java
 * code can also subclass. Construction creates the native object and connects it as a director.
 * Each operation then forwards the stored pointer to CompressedCacheTileDataSourceModuleJNI, using
 * the explicit entry for subclasses. swigCMemOwn tracks ownership, and
 * swigCreatePolymorphicInstance turns a raw native pointer back into the right Java object.
 */
package com.renvinor.datasources;

import com.renvinor.core.MapTile;
import com.renvinor.core.TileData;

public class CompressedCacheTileDataSource extends CacheTileDataSource {
  private long swigCPtr;

  /**
   * Wraps an existing native object; the factory below calls this constructor by reflection.
   */
  public CompressedCacheTileDataSource(long cPtr, boolean cMemoryOwn) {
    super(cPtr, cMemoryOwn);
    swigCPtr = cPtr;
  }

  public CompressedCacheTileDataSource(TileDataSource dataSource) {
    this(com.renvinor.datasources.CompressedCacheTileDataSourceModuleJNI.new_CompressedCacheTileDataSource(TileDataSource.getCPtr(dataSource), dataSource), true);
    // Must follow this(...), since swigCPtr and swigCMemOwn are set only there. It routes native
    // calls on the new object back into this Java instance.
    com.renvinor.datasources.CompressedCacheTileDataSourceModuleJNI.CompressedCacheTileDataSource_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

  public static long getCPtr(CompressedCacheTileDataSource obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

// Factory method for those cases where someone creates subclass from
// this - the right subclass should be created.
public static CompressedCacheTileDataSource swigCreatePolymorphicInstance(long cPtr, boolean cMemoryOwn) {
	CompressedCacheTileDataSource result = null;
	// A zero pointer means there is no native object, so no wrapper is made.
	if (cPtr == 0) {
		return null;
	}

	// If this has a director, take the object from there and re-use it. As
	// there is only one Java object per C++ object, that one must remain to
	// exist so both sides end up modifying the same object.
	// and given that the object here is already created and returned as
	// baseclass (i.e. this class), just swigify it here and return it to the
	// user.
	Object director = CompressedCacheTileDataSourceModuleJNI.CompressedCacheTileDataSource_swigGetDirectorObject(cPtr, null);
	if (director != null) {
		result = (CompressedCacheTileDataSource)(director);
	} else {
		String className = CompressedCacheTileDataSourceModuleJNI.CompressedCacheTileDataSource_swigGetClassName(cPtr, null);
		try {
			// Example: a reported name of CompressedCacheTileDataSource loads
			// com.renvinor.datasources.CompressedCacheTileDataSource and calls its (long, boolean)
			// constructor.
			@SuppressWarnings("unchecked") Class<? extends CompressedCacheTileDataSource> c = (Class<? extends CompressedCacheTileDataSource>) Class.forName("com.renvinor.datasources."+className);
			java.lang.reflect.Constructor<? extends CompressedCacheTileDataSource> ctor = c.getDeclaredConstructor(long.class, boolean.class);
			result = ctor.newInstance(cPtr, cMemoryOwn);
		}
		catch (Exception exc) {
			// Any reflection failure is only logged, and the method returns null.
			com.renvinor.utils.Log.error("Renvinor SDK: Could not instantiate class: " + className + " error: " + exc.getMessage());
		}
	}
	return result;
}

  public synchronized void delete() {
    if (swigCPtr != 0) {
      // Clearing the flag before the native free matters: CacheTileDataSource.delete, reached
      // through super.delete(), then sees swigCMemOwn false and does not free the same object
      // again. A second delete finds swigCPtr 0 and skips the free.
      if (swigCMemOwn) {
        swigCMemOwn = false;
        com.renvinor.datasources.CompressedCacheTileDataSourceModuleJNI.delete_CompressedCacheTileDataSource(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  protected void finalize() {
    delete();
  }

  public long getCapacity() {
    // The getClass test sends exact instances to the plain entry and subclasses to the explicit
    // one. A subclass override that calls super therefore reaches the native base behaviour
    // instead of looping back to itself.
    if (getClass() == CompressedCacheTileDataSource.class) return com.renvinor.datasources.CompressedCacheTileDataSourceModuleJNI.CompressedCacheTileDataSource_getCapacity(swigCPtr, this); else return com.renvinor.datasources.CompressedCacheTileDataSourceModuleJNI.CompressedCacheTileDataSource_getCapacitySwigExplicitCompressedCacheTileDataSource(swigCPtr, this);
  }

  public void clear() {
    if (getClass() == CompressedCacheTileDataSource.class) com.renvinor.datasources.CompressedCacheTileDataSourceModuleJNI.CompressedCacheTileDataSource_clear(swigCPtr, this); else com.renvinor.datasources.CompressedCacheTileDataSourceModuleJNI.CompressedCacheTileDataSource_clearSwigExplicitCompressedCacheTileDataSource(swigCPtr, this);
  }

  public TileData loadTile(MapTile tile) {
    if (getClass() == CompressedCacheTileDataSource.class) {
      long cPtr = com.renvinor.datasources.CompressedCacheTileDataSourceModuleJNI.CompressedCacheTileDataSource_loadTile(swigCPtr, this, MapTile.getCPtr(tile), tile);
      // A zero result becomes null; otherwise the new TileData owns the returned native object.
      return (cPtr == 0) ? null : new TileData(cPtr, true);
    }
    else {
      long cPtr = com.renvinor.datasources.CompressedCacheTileDataSourceModuleJNI.CompressedCacheTileDataSource_loadTileSwigExplicitCompressedCacheTileDataSource(swigCPtr, this, MapTile.getCPtr(tile), tile);
      return (cPtr == 0) ? null : new TileData(cPtr, true);
    }
  }

  public void setCapacity(long capacity) {
    if (getClass() == CompressedCacheTileDataSource.class) com.renvinor.datasources.CompressedCacheTileDataSourceModuleJNI.CompressedCacheTileDataSource_setCapacity(swigCPtr, this, capacity); else com.renvinor.datasources.CompressedCacheTileDataSourceModuleJNI.CompressedCacheTileDataSource_setCapacitySwigExplicitCompressedCacheTileDataSource(swigCPtr, this, capacity);
  }

  protected void swigDirectorDisconnect() {
    // Drops ownership first, so delete only forgets the pointer and leaves the native object
    // alone.
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    com.renvinor.datasources.CompressedCacheTileDataSourceModuleJNI.CompressedCacheTileDataSource_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    com.renvinor.datasources.CompressedCacheTileDataSourceModuleJNI.CompressedCacheTileDataSource_change_ownership(this, swigCPtr, true);
  }

  public String swigGetClassName() {
    return com.renvinor.datasources.CompressedCacheTileDataSourceModuleJNI.CompressedCacheTileDataSource_swigGetClassName(swigCPtr, this);
  }

  public Object swigGetDirectorObject() {
    return com.renvinor.datasources.CompressedCacheTileDataSourceModuleJNI.CompressedCacheTileDataSource_swigGetDirectorObject(swigCPtr, this);
  }

}
