/*
 * Java view of a native tile layer and the superclass of RasterTileLayer; calls forward to
 * TileLayerModuleJNI with the stored pointer. Map positions and tiles cross into native code as
 * pointers, and results come back as new MapTile or MapPos wrappers that own their native values.
 * The data source is mapped back to its most specific Java class. The substitution policy travels
 * as an int through TileSubstitutionPolicy.swigValue and swigToEnum.
 */
package com.renvinor.layers;

import com.renvinor.core.MapPos;
import com.renvinor.core.MapTile;
import com.renvinor.datasources.TileDataSource;
import com.renvinor.utils.Log;

public class TileLayer extends Layer 
{
	/**
	 * This class's own copy of the native pointer; subclasses hold separate copies of the same
	 * value.
	 */
	private long swigCPtr;

	public TileLayer(long cPtr, boolean cMemoryOwn) {
		super(cPtr, cMemoryOwn);
		swigCPtr = cPtr;
	}

	public static long getCPtr(TileLayer obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	@SuppressWarnings("rawtypes")
	public static TileLayer swigCreatePolymorphicInstance(long cPtr, boolean cMemoryOwn) {
		if (cPtr == 0) {
			return null;
		}
		{
			Object o = TileLayerModuleJNI.TileLayer_swigGetDirectorObject(cPtr, null);
			if (o != null) {
				return (TileLayer)o;
			}
		}
		String name = TileLayerModuleJNI.TileLayer_swigGetClassName(cPtr, null);
		TileLayer instance  = null;
		try {
			Class c =  Class.forName("com.renvinor.layers." + name);
			Class<?>[] paramClasses = { Long.TYPE, Boolean.TYPE };
			Object[] params = { cPtr, cMemoryOwn };
			instance = (TileLayer)c.getDeclaredConstructor(paramClasses).newInstance(params);
		} catch(Exception e) {
			Log.error("Renvinor SDK: Could not instantiate class: " + name + " error: " + e.getMessage());
		}
		return instance;
	}

	public MapTile calculateMapTile(MapPos position, int zoom) {
		// The returned MapTile, like the MapPos from calculateMapTileOrigin, is a fresh wrapper
		// created with ownership true.
		return new MapTile(TileLayerModuleJNI.TileLayer_calculateMapTile(swigCPtr, this, MapPos.getCPtr(position), position, zoom), true);
	}

	public MapPos calculateMapTileOrigin(MapTile mapTile) {
		return new MapPos(TileLayerModuleJNI.TileLayer_calculateMapTileOrigin(swigCPtr, this, MapTile.getCPtr(mapTile), mapTile), true);
	}

	public void clearTileCaches(boolean preloadingCaches) {
		TileLayerModuleJNI.TileLayer_clearTileCaches(swigCPtr, this, preloadingCaches);
	}

	/**
	 * Runs after any subclass delete. If a subclass has already cleared the shared ownership flag,
	 * this only zeroes its own pointer copy before Layer.delete runs.
	 */
	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				TileLayerModuleJNI.delete_TileLayer(swigCPtr);
			}
			swigCPtr = 0;
		}
		super.delete();
	}

	protected void finalize() {
		delete();
	}

	public TileDataSource getDataSource() {
		long cPtr = TileLayerModuleJNI.TileLayer_getDataSource(swigCPtr, this);
		// A zero pointer from native code means no data source and yields null; otherwise the
		// wrapper takes ownership.
		return (cPtr == 0) ? null : TileDataSource.swigCreatePolymorphicInstance(cPtr, true);
	}

	public TileSubstitutionPolicy getTileSubstitutionPolicy() {
		// If native code returns an int that matches no constant, swigToEnum throws
		// IllegalArgumentException.
		return TileSubstitutionPolicy.swigToEnum(TileLayerModuleJNI.TileLayer_getTileSubstitutionPolicy(swigCPtr, this));
	}

	public float getZoomLevelBias() {
		return TileLayerModuleJNI.TileLayer_getZoomLevelBias(swigCPtr, this);
	}

	public boolean isPreloading() {
		return TileLayerModuleJNI.TileLayer_isPreloading(swigCPtr, this);
	}

	public boolean isUpdateInProgress() {
		return TileLayerModuleJNI.TileLayer_isUpdateInProgress(swigCPtr, this);
	}

	public void setPreloading(boolean preloading) {
		TileLayerModuleJNI.TileLayer_setPreloading(swigCPtr, this, preloading);
	}

	public void setTileSubstitutionPolicy(TileSubstitutionPolicy policy) {
		// A null policy throws NullPointerException here, before any native call is made.
		TileLayerModuleJNI.TileLayer_setTileSubstitutionPolicy(swigCPtr, this, policy.swigValue());
	}

	public void setZoomLevelBias(float bias) {
		TileLayerModuleJNI.TileLayer_setZoomLevelBias(swigCPtr, this, bias);
	}

	public String swigGetClassName() {
		return TileLayerModuleJNI.TileLayer_swigGetClassName(swigCPtr, this);
	}

	public Object swigGetDirectorObject() {
		return TileLayerModuleJNI.TileLayer_swigGetDirectorObject(swigCPtr, this);
	}
}
