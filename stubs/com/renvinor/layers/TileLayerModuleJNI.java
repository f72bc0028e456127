// Stand-in for the map SDK's missing native entry points of TileLayer. Those the app's jobs reach
// have Java bodies on the stand-in native core (com.renvinor.shadows.Native); the rest stay native,
// as the first commit's own *ModuleJNI classes declare theirs.
package com.renvinor.layers;

import com.renvinor.core.MapPos;
import com.renvinor.core.MapTile;
import com.renvinor.shadows.Native;

public class TileLayerModuleJNI {
    public final static native Object TileLayer_swigGetDirectorObject(long jarg1, TileLayer jarg1_);
    public final static native String TileLayer_swigGetClassName(long jarg1, TileLayer jarg1_);
    public final static native long TileLayer_calculateMapTile(long jarg1, TileLayer jarg1_, long jarg2, MapPos jarg2_, int jarg3);
    public final static native long TileLayer_calculateMapTileOrigin(long jarg1, TileLayer jarg1_, long jarg2, MapTile jarg2_);
    public final static native void TileLayer_clearTileCaches(long jarg1, TileLayer jarg1_, boolean jarg2);
    public final static void delete_TileLayer(long jarg1) {
        Native.delete(jarg1);
    }
    public final static native long TileLayer_getDataSource(long jarg1, TileLayer jarg1_);
    public final static native int TileLayer_getTileSubstitutionPolicy(long jarg1, TileLayer jarg1_);
    public final static native float TileLayer_getZoomLevelBias(long jarg1, TileLayer jarg1_);
    public final static native boolean TileLayer_isPreloading(long jarg1, TileLayer jarg1_);
    public final static native boolean TileLayer_isUpdateInProgress(long jarg1, TileLayer jarg1_);
    public final static native void TileLayer_setPreloading(long jarg1, TileLayer jarg1_, boolean jarg2);
    public final static native void TileLayer_setTileSubstitutionPolicy(long jarg1, TileLayer jarg1_, int jarg2);
    public final static native void TileLayer_setZoomLevelBias(long jarg1, TileLayer jarg1_, float jarg2);
}
