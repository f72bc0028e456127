package com.renvinor.datasources;

/**
 * Java wrapper over a native cache data source. It keeps its own copy of the pointer alongside the
 * copy held by TileDataSource.
 */
public class CacheTileDataSource extends TileDataSource {
  private long swigCPtr;

  public CacheTileDataSource(long cPtr, boolean cMemoryOwn) {
    super(cPtr, cMemoryOwn);
    swigCPtr = cPtr;
  }

  /**
   * Only subclasses can call this constructor. The director connect needs swigCPtr, so it must
   * follow this(...). weak_global is passed as true.
   */
  protected CacheTileDataSource(TileDataSource dataSource) {
    this(CacheTileDataSourceModuleJNI.new_CacheTileDataSource(TileDataSource.getCPtr(dataSource), dataSource), true);
    CacheTileDataSourceModuleJNI.CacheTileDataSource_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

  public static long getCPtr(CacheTileDataSource obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

// Factory method for those cases where someone creates subclass from
// this - the right subclass should be created.
public static CacheTileDataSource swigCreatePolymorphicInstance(long cPtr, boolean cMemoryOwn) {
	CacheTileDataSource result = null;
	// A zero pointer maps to null, and no native lookup is made.
	if (cPtr == 0) {
		return null;
	}

	// If this has a director, take the object from there and re-use it. As
	// there is only one Java object per C++ object, that one must remain to
	// exist so both sides end up modifying the same object.
	// and given that the object here is already created and returned as
	// baseclass (i.e. this class), just swigify it here and return it to the
	// user.
	Object director = CacheTileDataSourceModuleJNI.CacheTileDataSource_swigGetDirectorObject(cPtr, null);
	// An existing director object is returned as it is, and cMemoryOwn is not applied to it.
	if (director != null) {
		result = (CacheTileDataSource)(director);
	} else {
		String className = CacheTileDataSourceModuleJNI.CacheTileDataSource_swigGetClassName(cPtr, null);
		try {
			// The native class name must match a class in this package with a (long, boolean)
			// constructor. A missing class, a missing constructor, or a type that is not a
			// CacheTileDataSource ends in the log line and a null result.
			@SuppressWarnings("unchecked") Class<? extends CacheTileDataSource> c = (Class<? extends CacheTileDataSource>) Class.forName("com.renvinor.datasources."+className);
			java.lang.reflect.Constructor<? extends CacheTileDataSource> ctor = c.getDeclaredConstructor(long.class, boolean.class);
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
      if (swigCMemOwn) {
        // Ownership is cleared before the native delete, so a second call, such as finalize after
        // an explicit delete, frees nothing. super.delete() then only drops its own pointer copy.
        swigCMemOwn = false;
        CacheTileDataSourceModuleJNI.delete_CacheTileDataSource(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  protected void finalize() {
    delete();
  }

  public long getCapacity() {
    return CacheTileDataSourceModuleJNI.CacheTileDataSource_getCapacity(swigCPtr, this);
  }

  public void clear() {
    CacheTileDataSourceModuleJNI.CacheTileDataSource_clear(swigCPtr, this);
  }

  public void setCapacity(long capacity) {
    CacheTileDataSourceModuleJNI.CacheTileDataSource_setCapacity(swigCPtr, this, capacity);
  }

  public void notifyTilesChanged(boolean expired) {
    // For the exact class this makes the virtual native call. For a subclass, the explicit variant
    // runs the native base implementation, so an override that calls super does not recurse
    // through the director.
    if (getClass() == CacheTileDataSource.class) CacheTileDataSourceModuleJNI.CacheTileDataSource_notifyTilesChanged(swigCPtr, this, expired); else CacheTileDataSourceModuleJNI.CacheTileDataSource_notifyTilesChangedSwigExplicitCacheTileDataSource(swigCPtr, this, expired);
  }

  protected void swigDirectorDisconnect() {
    // Ownership is dropped first, so delete only detaches the wrapper and leaves the native object
    // alive.
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    CacheTileDataSourceModuleJNI.CacheTileDataSource_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    CacheTileDataSourceModuleJNI.CacheTileDataSource_change_ownership(this, swigCPtr, true);
  }

  public String swigGetClassName() {
    return CacheTileDataSourceModuleJNI.CacheTileDataSource_swigGetClassName(swigCPtr, this);
  }

  public Object swigGetDirectorObject() {
    return CacheTileDataSourceModuleJNI.CacheTileDataSource_swigGetDirectorObject(swigCPtr, this);
  }

}
