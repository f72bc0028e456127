/*
 * Raster tile layer that combines a raster data source with a second data source for UTFGrid
 * interaction data, exposing tooltips at a map position as a StringMap. Calls go to
 * UTFGridRasterTileLayerModuleJNI with this class's pointer, including a cache-clearing override.
 * delete frees the native layer once and then runs the RasterTileLayer, TileLayer and Layer
 * deletes, which find ownership cleared.
 */
package com.renvinor.layers;

import com.renvinor.core.MapPos;
import com.renvinor.datasources.TileDataSource;
import com.renvinor.utils.Log;
import com.renvinor.wrappedcommons.StringMap;

// UTFGridRasterTileLayer Layer
public class UTFGridRasterTileLayer extends RasterTileLayer 
{
	/**
	 * Own copy of the native pointer; RasterTileLayer and TileLayer each keep another copy of the
	 * same value.
	 */
	private long swigCPtr;

	public UTFGridRasterTileLayer(long cPtr, boolean cMemoryOwn) {
		super(cPtr, cMemoryOwn);
		swigCPtr = cPtr;
	}

	/**
	 * Constructs a UTFGridRasterTileLayer object from a raster tile data source and a tile data source for UTFGrids.
	 * @param dataSource The raster tile data source.
	 * @param interactionDataSource the UTFGrid tile data source
	 */	
	public UTFGridRasterTileLayer(TileDataSource dataSource, TileDataSource interactionDataSource) {
		// true makes this wrapper own the new native layer; both data sources go to native code as
		// pointer and Java object.
		this (UTFGridRasterTileLayerModuleJNI.new_UTFGridRasterTileLayer(TileDataSource.getCPtr(dataSource), dataSource, TileDataSource.getCPtr(interactionDataSource), interactionDataSource), true);
	}

	public static long getCPtr(UTFGridRasterTileLayer obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	/**
	 * Same order as the other layers: null for zero, the existing Java object if one exists, or
	 * else reflection on the native class name. Failures, including a wrong class type, are logged
	 * and return null.
	 */
	public static UTFGridRasterTileLayer swigCreatePolymorphicInstance(long cPtr, boolean cMemoryOwn) {
		if (cPtr == 0) {
			return null;
		}
		{
			Object o = UTFGridRasterTileLayerModuleJNI.UTFGridRasterTileLayer_swigGetDirectorObject(cPtr, null);
			if (o != null) {
				return (UTFGridRasterTileLayer)o;
			}
		}
		String name = UTFGridRasterTileLayerModuleJNI.UTFGridRasterTileLayer_swigGetClassName(cPtr, null);
		UTFGridRasterTileLayer instance  = null;
		try {
			@SuppressWarnings("rawtypes")
			Class c =  Class.forName("com.renvinor.layers." + name);
			Class<?>[] paramClasses = { Long.TYPE, Boolean.TYPE };
			Object[] params = { cPtr, cMemoryOwn };
			instance = (UTFGridRasterTileLayer)c.getDeclaredConstructor(paramClasses).newInstance(params);
		} catch(Exception e) {
			Log.error("Renvinor SDK: Could not instantiate class: " + name + " error: " + e.getMessage());
		}
		return instance;
	}

	@Override
	public void clearTileCaches(boolean preloadingCaches) {
		// Routes to this class's own native entry point instead of the raster one, so the native
		// override for UTFGrid layers is used.
		UTFGridRasterTileLayerModuleJNI.UTFGridRasterTileLayer_clearTileCaches(swigCPtr, this, preloadingCaches);
	}

	@Override
	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				// Clearing ownership before the native delete makes every superclass delete after
				// this skip its native delete.
				swigCMemOwn = false;
				UTFGridRasterTileLayerModuleJNI.delete_UTFGridRasterTileLayer(swigCPtr);
			}
			swigCPtr = 0;
		}
		super.delete();
	}

	@Override
	protected void finalize() {
		delete();
	}

	/**
	 * The returned StringMap owns its native map (ownership true). mapPos and fetchTooltip are
	 * passed through unchanged.
	 */
	public StringMap getTooltips(MapPos mapPos, boolean fetchTooltip) {
		return new StringMap(UTFGridRasterTileLayerModuleJNI.UTFGridRasterTileLayer_getTooltips(swigCPtr, this, MapPos.getCPtr(mapPos), mapPos, fetchTooltip), true);
	}

	public String swigGetClassName() {
		return UTFGridRasterTileLayerModuleJNI.UTFGridRasterTileLayer_swigGetClassName(swigCPtr, this);
	}

	public Object swigGetDirectorObject() {
		return UTFGridRasterTileLayerModuleJNI.UTFGridRasterTileLayer_swigGetDirectorObject(swigCPtr, this);
	}

}
