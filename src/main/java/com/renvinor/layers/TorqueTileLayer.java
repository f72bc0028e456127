/*
 * Wraps a native torque tile layer built from a tile data source and a TorqueTileDecoder, and adds
 * frame count and current-frame access on top of VectorTileLayer. Calls go to
 * TorqueTileLayerModuleJNI with the stored pointer. delete frees the native layer at most once,
 * zeroes this class's pointer copy and then calls VectorTileLayer.delete.
 */
package com.renvinor.layers;

import com.renvinor.datasources.TileDataSource;
import com.renvinor.utils.Log;
import com.renvinor.vectortiles.TorqueTileDecoder;

// Torque Tile Layer
public class TorqueTileLayer extends VectorTileLayer
{
	private long swigCPtr;

	public TorqueTileLayer(long cPtr, boolean cMemoryOwn) {
		super(cPtr, cMemoryOwn);
		swigCPtr = cPtr;
	}

	public TorqueTileLayer(TileDataSource dataSource, TorqueTileDecoder torqueTileDecoder) {
		// Passes both native pointers together with both Java objects; true makes this wrapper own
		// the new native layer.
		this(TorqueTileLayerModuleJNI.new_TorqueTileLayer(TileDataSource.getCPtr(dataSource), dataSource, TorqueTileDecoder.getCPtr(torqueTileDecoder), torqueTileDecoder), true);
	}

	public static long getCPtr(TorqueTileLayer obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	@SuppressWarnings("rawtypes")
	public static TorqueTileLayer swigCreatePolymorphicInstance(long cPtr, boolean cMemoryOwn) {
		if (cPtr == 0) {
			return null;
		}
		{
			Object o = TorqueTileLayerModuleJNI.TorqueTileLayer_swigGetDirectorObject(cPtr, null);
			if (o != null) {
				return (TorqueTileLayer)o;
			}
		}
		String name = TorqueTileLayerModuleJNI.TorqueTileLayer_swigGetClassName(cPtr, null);
		TorqueTileLayer instance  = null;
		try {
			Class c =  Class.forName("com.renvinor.layers." + name);
			Class<?>[] paramClasses = { Long.TYPE, Boolean.TYPE };
			Object[] params = { cPtr, cMemoryOwn };
			instance = (TorqueTileLayer)c.getDeclaredConstructor(paramClasses).newInstance(params);
		} catch(Exception e) {
			Log.error("Renvinor SDK: Could not instantiate class: " + name + " error: " + e.getMessage());
		}
		return instance;
	}

	@Override
	public synchronized void delete() {
		if (swigCPtr != 0) {
			// Clearing the shared ownership flag here stops the superclass delete chain from
			// freeing the same native layer again.
			if (swigCMemOwn) {
				swigCMemOwn = false;
				TorqueTileLayerModuleJNI.delete_TorqueTileLayer(swigCPtr);
			}
			swigCPtr = 0;
		}
		super.delete();
	}

	@Override
	protected void finalize() {
		delete();
	}

	public int getFrameCount() {
		return TorqueTileLayerModuleJNI.TorqueTileLayer_getFrameCount(swigCPtr, this);
	}

	public int getFrameNr() {
		return TorqueTileLayerModuleJNI.TorqueTileLayer_getFrameNr(swigCPtr, this);
	}

	/**
	 * The index goes to native code as given; this method does no check against getFrameCount.
	 */
	public void setFrameNr(int index) {
		TorqueTileLayerModuleJNI.TorqueTileLayer_setFrameNr(swigCPtr, this, index);
	}

	public String swigGetClassName() {
		return TorqueTileLayerModuleJNI.TorqueTileLayer_swigGetClassName(swigCPtr, this);
	}

	public Object swigGetDirectorObject() {
		return TorqueTileLayerModuleJNI.TorqueTileLayer_swigGetDirectorObject(swigCPtr, this);
	}

}
