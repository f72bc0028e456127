// Stand-in for the map SDK's missing native entry points of MapTile. Those the app's jobs reach
// have Java bodies on the stand-in native core (com.renvinor.shadows.Native); the rest stay native,
// as the first commit's own *ModuleJNI classes declare theirs.
package com.renvinor.core;

import com.renvinor.shadows.Native;

public class MapTileModuleJNI {
    public final static void delete_MapTile(long jarg1) {
        Native.delete(jarg1);
    }
    public final static long new_MapTile(int jarg1, int jarg2, int jarg3, int jarg4) {
        return Native.create("MapTile", "x", jarg1, "y", jarg2, "zoom", jarg3, "frameNr", jarg4);
    }
    public final static native boolean MapTile_equalsInternal(long jarg1, MapTile jarg1_, long jarg2, MapTile jarg2_);
    public final static native int MapTile_hashCodeInternal(long jarg1, MapTile jarg1_);
    public final static int MapTile_getX(long jarg1, MapTile jarg1_) {
        return Native.get(jarg1, "x", 0);
    }
    public final static int MapTile_getY(long jarg1, MapTile jarg1_) {
        return Native.get(jarg1, "y", 0);
    }
    public final static int MapTile_getZoom(long jarg1, MapTile jarg1_) {
        return Native.get(jarg1, "zoom", 0);
    }
    public final static native long MapTile_getTileId(long jarg1, MapTile jarg1_);
    public final static native int MapTile_getFrameNr(long jarg1, MapTile jarg1_);
    public final static native String MapTile_toString(long jarg1, MapTile jarg1_);
}
