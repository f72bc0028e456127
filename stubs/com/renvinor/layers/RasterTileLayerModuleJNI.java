// Stand-in for the map SDK's missing native entry points of RasterTileLayer. Those the app's jobs
// reach have Java bodies on the stand-in native core (com.renvinor.shadows.Native); the rest stay
// native, as the first commit's own *ModuleJNI classes declare theirs.
package com.renvinor.layers;

import com.renvinor.datasources.TileDataSource;
import com.renvinor.shadows.Native;

public class RasterTileLayerModuleJNI {
    /**
     * In this stub the constructor is a Java body rather than a native call: it only keeps the
     * data source's object under "dataSource" and returns a new pointer to it.
     */
    public final static long new_RasterTileLayer(long jarg1, TileDataSource jarg1_) {
        return Native.create("RasterTileLayer", "dataSource", Native.of(jarg1));
    }
    public final static native Object RasterTileLayer_swigGetDirectorObject(long jarg1, RasterTileLayer jarg1_);
    public final static native String RasterTileLayer_swigGetClassName(long jarg1, RasterTileLayer jarg1_);
    public final static native void RasterTileLayer_clearTileCaches(long jarg1, RasterTileLayer jarg1_, boolean jarg2);
    /**
     * Removes only this pointer from the stub's heap, so other pointers to the same object still
     * reach it.
     */
    public final static void delete_RasterTileLayer(long jarg1) {
        Native.delete(jarg1);
    }
    public final static native int RasterTileLayer_getFrameNr(long jarg1, RasterTileLayer jarg1_);
    public final static native float RasterTileLayer_getOpacity(long jarg1, RasterTileLayer jarg1_);
    public final static native long RasterTileLayer_getTextureCacheCapacity(long jarg1, RasterTileLayer jarg1_);
    public final static native long RasterTileLayer_getTileLoadListener(long jarg1, RasterTileLayer jarg1_);
    public final static native boolean RasterTileLayer_isSynchronizedRefresh(long jarg1, RasterTileLayer jarg1_);
    public final static native void RasterTileLayer_setFrameNr(long jarg1, RasterTileLayer jarg1_, int jarg2);
    public final static native void RasterTileLayer_setOpacity(long jarg1, RasterTileLayer jarg1_, float jarg2);
    public final static native void RasterTileLayer_setSynchronizedRefresh(long jarg1, RasterTileLayer jarg1_, boolean jarg2);
    public final static native void RasterTileLayer_setTextureCacheCapacity(long jarg1, RasterTileLayer jarg1_, long jarg2);
    public final static native void RasterTileLayer_setTileLoadListener(long jarg1, RasterTileLayer jarg1_, long jarg2, TileLoadListener jarg2_);
}
