/*
 * Declares the native entry points behind MapEventListener, plus the static up-call methods native
 * code invokes to reach Java handlers. Each event has two native forms: a plain one used for an
 * exact MapEventListener, and an Explicit one that subclasses use to reach the base
 * implementation. The SwigDirector methods receive the Java object and raw native addresses, wrap
 * those addresses and call the matching handler, so a subclass override runs. The static
 * initializer registers the module with native code when the class loads, before any of these
 * methods can be used.
 */
package com.renvinor.ui;

public class MapEventListenerModuleJNI {
    public final static native long new_MapEventListener();
    public final static native void MapEventListener_director_connect(MapEventListener obj, long cptr, boolean mem_own, boolean weak_global);
    /**
     * take_or_release set to true gives ownership to Java and false releases it, matching
     * swigTakeOwnership and swigReleaseOwnership.
     */
    public final static native void MapEventListener_change_ownership(MapEventListener obj, long cptr, boolean take_or_release);
    public final static native void delete_MapEventListener(long jarg1);
    public final static native void MapEventListener_onAfterDrawFrame(long jarg1, MapEventListener jarg1_);
    public final static native void MapEventListener_onAfterDrawFrameSwigExplicitMapEventListener(long jarg1, MapEventListener jarg1_);
    public final static native void MapEventListener_onBeforeDrawFrame(long jarg1, MapEventListener jarg1_);
    public final static native void MapEventListener_onBeforeDrawFrameSwigExplicitMapEventListener(long jarg1, MapEventListener jarg1_);
    public final static native void MapEventListener_onMapClicked(long jarg1, MapEventListener jarg1_, long jarg2, MapClickInfo jarg2_);
    public final static native void MapEventListener_onMapClickedSwigExplicitMapEventListener(long jarg1, MapEventListener jarg1_, long jarg2, MapClickInfo jarg2_);
    public final static native void MapEventListener_onMapIdle(long jarg1, MapEventListener jarg1_);
    public final static native void MapEventListener_onMapIdleSwigExplicitMapEventListener(long jarg1, MapEventListener jarg1_);
    public final static native void MapEventListener_onMapMoved(long jarg1, MapEventListener jarg1_);
    public final static native void MapEventListener_onMapMovedSwigExplicitMapEventListener(long jarg1, MapEventListener jarg1_);
    public final static native void MapEventListener_onMapStable(long jarg1, MapEventListener jarg1_);
    public final static native void MapEventListener_onMapStableSwigExplicitMapEventListener(long jarg1, MapEventListener jarg1_);
    public final static native void MapEventListener_onVectorElementClicked(long jarg1, MapEventListener jarg1_, long jarg2, VectorElementsClickInfo jarg2_);
    public final static native void MapEventListener_onVectorElementClickedSwigExplicitMapEventListener(long jarg1, MapEventListener jarg1_, long jarg2, VectorElementsClickInfo jarg2_);
    public final static native String MapEventListener_swigGetClassName(long jarg1, MapEventListener jarg1_);
    public final static native Object MapEventListener_swigGetDirectorObject(long jarg1, MapEventListener jarg1_);
    /**
     * Called from native code for each frame; virtual dispatch on self reaches a subclass override
     * if there is one.
     */
    public static void SwigDirector_MapEventListener_onAfterDrawFrame(MapEventListener self) {
        self.onAfterDrawFrame();
    }
    public static void SwigDirector_MapEventListener_onBeforeDrawFrame(MapEventListener self) {
        self.onBeforeDrawFrame();
    }
    /**
     * Wraps the raw click address in a new MapClickInfo with the ownership flag set to true, so
     * the handler receives a Java object rather than a pointer.
     */
    public static void SwigDirector_MapEventListener_onMapClicked(MapEventListener self, long jarg1) {
        self.onMapClicked(new MapClickInfo(jarg1, true));
    }
    public static void SwigDirector_MapEventListener_onMapIdle(MapEventListener self) {
        self.onMapIdle();
    }
    public static void SwigDirector_MapEventListener_onMapMoved(MapEventListener self) {
        self.onMapMoved();
    }
    public static void SwigDirector_MapEventListener_onMapStable(MapEventListener self) {
        self.onMapStable();
    }
    /**
     * Does the same wrapping as the map click up-call, using VectorElementsClickInfo.
     */
    public static void SwigDirector_MapEventListener_onVectorElementClicked(MapEventListener self, long jarg1) {
        self.onVectorElementClicked(new VectorElementsClickInfo(jarg1, true));
    }

    private final static native void swig_module_init();

    static {
        // Runs once when the class is loaded, so registration happens before any native entry
        // above is called.
        swig_module_init();
    }
}
