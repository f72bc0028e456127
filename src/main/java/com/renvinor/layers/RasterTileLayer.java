/*
 * Wraps a native raster tile layer and forwards each method to a RasterTileLayerModuleJNI native
 * call using the stored pointer. Each call also passes the wrapper itself, which keeps it
 * reachable while the native code runs. Instances come from two places: the data-source
 * constructor, which creates and owns a new native layer, or swigCreatePolymorphicInstance, which
 * maps an existing pointer to the most specific Java class. delete frees the native layer at most
 * once and then calls TileLayer.delete, which finds ownership already cleared.
 */
package com.renvinor.layers;

import com.renvinor.datasources.TileDataSource;
import com.renvinor.utils.Log;

// RasterTile Layer
public class RasterTileLayer extends TileLayer 
{
	/**
	 * Private copy of the native pointer; TileLayer keeps its own copy of the same value, and
	 * delete zeroes only this one.
	 */
	private long swigCPtr;

	public RasterTileLayer(long cPtr, boolean cMemoryOwn) {
		super(cPtr, cMemoryOwn);
		swigCPtr = cPtr;
	}

	/**
	 * Constructs a RasterTileLayer object from a tile data source.
	 * @param dataSource The tile data source.
	 */	
	public RasterTileLayer(TileDataSource dataSource) {
		// Passing true makes this wrapper own the new native layer, so delete or finalization
		// frees it.
		this (RasterTileLayerModuleJNI.new_RasterTileLayer(TileDataSource.getCPtr(dataSource), dataSource), true);
	}

	public static long getCPtr(RasterTileLayer obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	/**
	 * For a zero pointer it returns null. If native code reports a Java object behind the pointer,
	 * it returns that object. Otherwise it builds the class in com.renvinor.layers named by native
	 * code through its (long, boolean) constructor; for example, the name "UTFGridRasterTileLayer"
	 * loads com.renvinor.layers.UTFGridRasterTileLayer.
	 */
	public static RasterTileLayer swigCreatePolymorphicInstance(long cPtr, boolean cMemoryOwn) {
		if (cPtr == 0) {
			return null;
		}
		{
			Object o = RasterTileLayerModuleJNI.RasterTileLayer_swigGetDirectorObject(cPtr, null);
			if (o != null) {
				return (RasterTileLayer)o;
			}
		}
		String name = RasterTileLayerModuleJNI.RasterTileLayer_swigGetClassName(cPtr, null);
		RasterTileLayer instance  = null;
		try {
			@SuppressWarnings("rawtypes")
			Class c =  Class.forName("com.renvinor.layers." + name);
			Class<?>[] paramClasses = { Long.TYPE, Boolean.TYPE };
			Object[] params = { cPtr, cMemoryOwn };
			instance = (RasterTileLayer)c.getDeclaredConstructor(paramClasses).newInstance(params);
		} catch(Exception e) {
			Log.error("Renvinor SDK: Could not instantiate class: " + name + " error: " + e.getMessage());
		}
		return instance;
	}

	@Override
	public void clearTileCaches(boolean preloadingCaches) {
		RasterTileLayerModuleJNI.RasterTileLayer_clearTileCaches(swigCPtr, this, preloadingCaches);
	}

	@Override
	public synchronized void delete() {
		if (swigCPtr != 0) {
			// Clearing the inherited ownership flag before the native delete means the superclass
			// delete calls that follow skip their own native delete, so the layer is freed once.
			if (swigCMemOwn) {
				swigCMemOwn = false;
				RasterTileLayerModuleJNI.delete_RasterTileLayer(swigCPtr);
			}
			swigCPtr = 0;
		}
		super.delete();
	}

	@Override
	protected void finalize() {
		delete();
	}

	public int getFrameNr() {
		return RasterTileLayerModuleJNI.RasterTileLayer_getFrameNr(swigCPtr, this);
	}

	public float getOpacity() {
		return RasterTileLayerModuleJNI.RasterTileLayer_getOpacity(swigCPtr, this);
	}

	public long getTextureCacheCapacity() {
		return RasterTileLayerModuleJNI.RasterTileLayer_getTextureCacheCapacity(swigCPtr, this);
	}

	public TileLoadListener getTileLoadListener() {
		long cPtr = RasterTileLayerModuleJNI.RasterTileLayer_getTileLoadListener(swigCPtr, this);
		// The result is wrapped with ownership true; if the listener was a Java subclass, the
		// polymorphic lookup returns that same Java object rather than a new one.
		return (cPtr == 0) ? null : TileLoadListener.swigCreatePolymorphicInstance(cPtr, true);
	}

	public boolean isSynchronizedRefresh() {
		return RasterTileLayerModuleJNI.RasterTileLayer_isSynchronizedRefresh(swigCPtr, this);
	}

	public void setFrameNr(int frameNr) {
		RasterTileLayerModuleJNI.RasterTileLayer_setFrameNr(swigCPtr, this, frameNr);
	}

	public void setOpacity(float opacity) {
		RasterTileLayerModuleJNI.RasterTileLayer_setOpacity(swigCPtr, this, opacity);
	}

	public void setSynchronizedRefresh(boolean sync) {
		RasterTileLayerModuleJNI.RasterTileLayer_setSynchronizedRefresh(swigCPtr, this, sync);
	}

	public void setTextureCacheCapacity(long capacity) {
		RasterTileLayerModuleJNI.RasterTileLayer_setTextureCacheCapacity(swigCPtr, this, capacity);
	}

	public void setTileLoadListener(TileLoadListener listener) {
		RasterTileLayerModuleJNI.RasterTileLayer_setTileLoadListener(swigCPtr, this, TileLoadListener.getCPtr(listener), listener);
    }

	public String swigGetClassName() {
		return RasterTileLayerModuleJNI.RasterTileLayer_swigGetClassName(swigCPtr, this);
	}

	public Object swigGetDirectorObject() {
		return RasterTileLayerModuleJNI.RasterTileLayer_swigGetDirectorObject(swigCPtr, this);
	}

}
