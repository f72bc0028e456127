// Stand-in for the map SDK's missing native entry points of TileData. Those the app's jobs reach
// have Java bodies on the stand-in native core (com.renvinor.shadows.Native); the rest stay native,
// as the first commit's own *ModuleJNI classes declare theirs.
package com.renvinor.core;

import com.renvinor.shadows.Native;
import com.renvinor.wrappedcommons.UnsignedCharVector;

public class TileDataModuleJNI {
    public final static void delete_TileData(long jarg1) {
        Native.delete(jarg1);
    }
    public final static long new_TileData(long jarg1, UnsignedCharVector jarg1_) {
        return Native.create("TileData", "data", Native.of(jarg1));
    }
    public final static native long TileData_getMaxAge(long jarg1, TileData jarg1_);
    public final static native boolean TileData_isReplaceWithParent(long jarg1, TileData jarg1_);
    public final static native void TileData_setMaxAge(long jarg1, TileData jarg1_, long jarg2);
    public final static native void TileData_setReplaceWithParent(long jarg1, TileData jarg1_, boolean jarg2);
    public final static long TileData_getData(long jarg1, TileData jarg1_) {
        return Native.getObj(jarg1, "data");
    }
}
