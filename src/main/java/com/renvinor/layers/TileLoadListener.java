/*
 * Two-way bridge for tile-load events. Java code can call the native listener, and native code
 * calls back through the SwigDirector methods in TileLoadListenerModuleJNI, so a Java subclass
 * that overrides onVisibleTilesLoaded or onPreloadingTilesLoaded receives the events. The
 * no-argument constructor creates the native listener and links it to this object. The ownership
 * methods decide whether delete frees the native side.
 */
package com.renvinor.layers;

import com.renvinor.utils.Log;

public class TileLoadListener {
	private long swigCPtr;
	/**
	 * True when delete must free the native listener; delete, swigDirectorDisconnect and
	 * swigReleaseOwnership clear it.
	 */
	protected boolean swigCMemOwn;

	public TileLoadListener(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	public static long getCPtr(TileLoadListener obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	@SuppressWarnings("rawtypes")
	public static TileLoadListener swigCreatePolymorphicInstance(long cPtr, boolean cMemoryOwn) {
		if (cPtr == 0) {
			return null;
		}
		{
			Object o = TileLoadListenerModuleJNI.TileLoadListener_swigGetDirectorObject(cPtr, null);
			if (o != null) {
				return (TileLoadListener)o;
			}
		}
		String name = TileLoadListenerModuleJNI.TileLoadListener_swigGetClassName(cPtr, null);
		TileLoadListener instance  = null;
		try {
			Class c =  Class.forName("com.renvinor.layers." + name);
			Class<?>[] paramClasses = { Long.TYPE, Boolean.TYPE };
			Object[] params = { cPtr, cMemoryOwn };
			instance = (TileLoadListener)c.getDeclaredConstructor(paramClasses).newInstance(params);
		} catch(Exception e) {
			Log.error("Renvinor SDK: Could not instantiate class: " + name + " error: " + e.getMessage());
		}
		return instance;
	}

	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				TileLoadListenerModuleJNI.delete_TileLoadListener(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	protected void finalize() {
		delete();
	}

	public TileLoadListener() {
		this(TileLoadListenerModuleJNI.new_TileLoadListener(), true);
		// Links the native listener to this Java object once the pointer and ownership are set;
		// the final true is the weak_global flag.
		TileLoadListenerModuleJNI.TileLoadListener_director_connect(this, swigCPtr, swigCMemOwn, true);
	}

	public void onPreloadingTilesLoaded() {
		// A plain TileLoadListener uses normal native dispatch. A subclass reaching this point
		// through super calls the explicit base version instead, which does not call back into the
		// Java override and so avoids endless recursion.
		if (getClass() == TileLoadListener.class) {
			TileLoadListenerModuleJNI.TileLoadListener_onPreloadingTilesLoaded(swigCPtr, this);
		} else {
			TileLoadListenerModuleJNI.TileLoadListener_onPreloadingTilesLoadedSwigExplicitTileLoadListener(swigCPtr, this);
		}
	}

	public void onVisibleTilesLoaded() {
		if (getClass() == TileLoadListener.class) {
			TileLoadListenerModuleJNI.TileLoadListener_onVisibleTilesLoaded(swigCPtr, this);
		} else {
			TileLoadListenerModuleJNI.TileLoadListener_onVisibleTilesLoadedSwigExplicitTileLoadListener(swigCPtr, this);
		}
	}

	protected void swigDirectorDisconnect() {
		// Ownership is cleared first so that delete only zeroes the pointer and leaves the native
		// listener alive.
		swigCMemOwn = false;
		delete();
	}

	public void swigReleaseOwnership() {
		swigCMemOwn = false;
		TileLoadListenerModuleJNI.TileLoadListener_change_ownership(this, swigCPtr, false);
	}

	public void swigTakeOwnership() {
		swigCMemOwn = true;
		TileLoadListenerModuleJNI.TileLoadListener_change_ownership(this, swigCPtr, true);
	}

	public String swigGetClassName() {
		return TileLoadListenerModuleJNI.TileLoadListener_swigGetClassName(swigCPtr, this);
	}

	public Object swigGetDirectorObject() {
		return TileLoadListenerModuleJNI.TileLoadListener_swigGetDirectorObject(swigCPtr, this);
	}
}
