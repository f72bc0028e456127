// Stand-in for the map SDK's missing native entry points of TileDataSource. Those the app's jobs
// reach have Java bodies on the stand-in native core (com.renvinor.shadows.Native); the rest stay
// native, as the first commit's own *ModuleJNI classes declare theirs.
package com.renvinor.datasources;

import com.renvinor.core.MapTile;
import com.renvinor.shadows.Native;

public class TileDataSourceModuleJNI {
    public final static native Object TileDataSource_swigGetDirectorObject(long jarg1, TileDataSource jarg1_);
    public final static native String TileDataSource_swigGetClassName(long jarg1, TileDataSource jarg1_);
    public final static native long new_TileDataSource(int jarg1, int jarg2);
    public final static native void TileDataSource_director_connect(TileDataSource obj, long cPtr, boolean mem_own, boolean weak_global);
    public final static void delete_TileDataSource(long jarg1) {
        Native.delete(jarg1);
    }
    public final static int TileDataSource_getMaxZoom(long jarg1, TileDataSource jarg1_) {
        return Native.get(jarg1, "maxZoom", 0);
    }
    public final static int TileDataSource_getMinZoom(long jarg1, TileDataSource jarg1_) {
        return Native.get(jarg1, "minZoom", 0);
    }
    public final static native long TileDataSource_getProjection(long jarg1, TileDataSource jarg1_);
    public final static native long TileDataSource_loadTile(long jarg1, TileDataSource jarg1_, long jarg2, MapTile jarg2_);
    public final static native void TileDataSource_notifyTilesChanged(long jarg1, TileDataSource jarg1_, boolean jarg2);
    public final static native void TileDataSource_notifyTilesChangedSwigExplicitTileDataSource(long jarg1, TileDataSource jarg1_, boolean jarg2);
    public final static native void TileDataSource_change_ownership(TileDataSource obj, long cPtr, boolean take_or_release);
}
