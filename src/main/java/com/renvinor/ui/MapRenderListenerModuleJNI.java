/*
 * Declares the native calls behind MapRenderListener and the up-call that native code uses to
 * deliver a rendered bitmap to a Java listener; the static initializer registers the module when
 * the class loads.
 */
package com.renvinor.ui;

import com.renvinor.graphics.Bitmap;

public class MapRenderListenerModuleJNI {
    public final static native long new_MapRenderListener();
    public final static native void MapRenderListener_director_connect(MapRenderListener obj, long cptr, boolean mem_own, boolean weak_global);
    public final static native void MapRenderListener_change_ownership(MapRenderListener obj, long cptr, boolean take_or_release);
    public final static native void delete_MapRenderListener(long jarg1);
    public final static native void MapRenderListener_onMapRendered(long jarg1, MapRenderListener jarg1_, long jarg2, Bitmap jarg2_);
    public final static native void MapRenderListener_onMapRenderedSwigExplicitMapRenderListener(long jarg1, MapRenderListener jarg1_, long jarg2, Bitmap jarg2_);
    public final static native String MapRenderListener_swigGetClassName(long jarg1, MapRenderListener jarg1_);
    public final static native Object MapRenderListener_swigGetDirectorObject(long jarg1, MapRenderListener jarg1_);
    /**
     * Wraps the rendered bitmap's native address in a new Bitmap with the ownership flag set to
     * true, then dispatches to the listener, reaching any subclass override.
     */
    public static void SwigDirector_MapRenderListener_onMapRendered(MapRenderListener self, long jarg1) {
        self.onMapRendered(new Bitmap(jarg1, true));
    }

    private final static native void swig_module_init();

    static {
        swig_module_init();
    }
}
