// Stand-in for the map SDK's missing native core: the Options entry points the app reaches
// (a Robolectric shadow of the first commit's OptionsModuleJNI).
package com.renvinor.shadows;

import com.renvinor.components.Options;
import com.renvinor.core.MapRange;
import com.renvinor.graphics.Color;
import com.renvinor.projections.Projection;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Robolectric runs these bodies in place of the named JNI class's native methods, which is not an
 * Android class.
 */
@Implements(className = "com.renvinor.components.OptionsModuleJNI", isInAndroidSdk = false)
public class ShadowOptionsModuleJNI {

    @Implementation
    protected static void delete_Options(long cPtr) {
        Native.delete(cPtr);
    }

    /**
     * Keeps the object that projectionCPtr addresses, not the pointer, so deleting that pointer
     * later leaves the stored projection in place.
     */
    @Implementation
    protected static void Options_setBaseProjection(long cPtr, Options obj, long projectionCPtr, Projection projection) {
        Native.setObj(cPtr, "baseProjection", projectionCPtr);
    }

    @Implementation
    protected static long Options_getBaseProjection(long cPtr, Options obj) {
        return Native.getObj(cPtr, "baseProjection");
    }

    @Implementation
    protected static void Options_setZoomRange(long cPtr, Options obj, long rangeCPtr, MapRange range) {
        Native.setObj(cPtr, "zoomRange", rangeCPtr);
    }

    /**
     * Gives 0 while no range has been set, and otherwise a new pointer to the stored object on
     * each call.
     */
    @Implementation
    protected static long Options_getZoomRange(long cPtr, Options obj) {
        return Native.getObj(cPtr, "zoomRange");
    }

    @Implementation
    protected static void Options_setRotatable(long cPtr, Options obj, boolean rotatable) {
        Native.set(cPtr, "rotatable", rotatable);
    }

    @Implementation
    protected static boolean Options_isRotatable(long cPtr, Options obj) {
        return Native.get(cPtr, "rotatable", true);
    }

    @Implementation
    protected static void Options_setTileThreadPoolSize(long cPtr, Options obj, int poolSize) {
        Native.set(cPtr, "tileThreadPoolSize", poolSize);
    }

    @Implementation
    protected static int Options_getTileThreadPoolSize(long cPtr, Options obj) {
        return Native.get(cPtr, "tileThreadPoolSize", 1);
    }

    @Implementation
    protected static void Options_setAmbientLight(long cPtr, Options obj, long colorCPtr, Color color) {
        Native.setObj(cPtr, "ambientLightColor", colorCPtr);
    }

    @Implementation
    protected static long Options_getAmbientLightColor(long cPtr, Options obj) {
        return Native.getObj(cPtr, "ambientLightColor");
    }
}
