/*
 * Declares the native entry points for TileLoadListener and the static methods that native code
 * calls to deliver events to Java. Each SwigDirector method calls the matching method on the given
 * listener, so Java overrides run.
 */
package com.renvinor.layers;

public class TileLoadListenerModuleJNI {
	public final static native void TileLoadListener_change_ownership(TileLoadListener obj, long cPtr, boolean take_or_release);
	
	public final static native long new_TileLoadListener();
	public final static native void delete_TileLoadListener(long jarg1);
	public final static native void TileLoadListener_director_connect(TileLoadListener obj, long cPtr, boolean mem_own, boolean weak_global);
	public final static native void TileLoadListener_onPreloadingTilesLoaded(long jarg1, TileLoadListener jarg1_);
	public final static native void TileLoadListener_onPreloadingTilesLoadedSwigExplicitTileLoadListener(long jarg1, TileLoadListener jarg1_);
	public final static native void TileLoadListener_onVisibleTilesLoaded(long jarg1, TileLoadListener jarg1_);
	public final static native void TileLoadListener_onVisibleTilesLoadedSwigExplicitTileLoadListener(long jarg1, TileLoadListener jarg1_);
	public final static native String TileLoadListener_swigGetClassName(long jarg1, TileLoadListener jarg1_);
	public final static native Object TileLoadListener_swigGetDirectorObject(long jarg1, TileLoadListener jarg1_);

	static {
		// Runs once when the class loads, before any of its native methods are used.
		swig_module_init();
	}
	private final static native void swig_module_init();

	public static void SwigDirector_TileLoadListener_onPreloadingTilesLoaded(TileLoadListener self) {
		self.onPreloadingTilesLoaded();
	}
	
	public static void SwigDirector_TileLoadListener_onVisibleTilesLoaded(TileLoadListener self) {
		self.onVisibleTilesLoaded();
	}
}
