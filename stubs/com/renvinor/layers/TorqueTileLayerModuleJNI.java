// Stand-in for the map SDK's missing native entry points of TorqueTileLayer: declarations only, as
// no job reaches them (the first commit's own *ModuleJNI classes declare theirs the same way).
package com.renvinor.layers;

import com.renvinor.datasources.TileDataSource;
import com.renvinor.vectortiles.TorqueTileDecoder;

public class TorqueTileLayerModuleJNI {
    public final static native long new_TorqueTileLayer(long jarg1, TileDataSource jarg1_, long jarg2, TorqueTileDecoder jarg2_);
    public final static native Object TorqueTileLayer_swigGetDirectorObject(long jarg1, TorqueTileLayer jarg1_);
    public final static native String TorqueTileLayer_swigGetClassName(long jarg1, TorqueTileLayer jarg1_);
    public final static native void delete_TorqueTileLayer(long jarg1);
    public final static native int TorqueTileLayer_getFrameCount(long jarg1, TorqueTileLayer jarg1_);
    public final static native int TorqueTileLayer_getFrameNr(long jarg1, TorqueTileLayer jarg1_);
    public final static native void TorqueTileLayer_setFrameNr(long jarg1, TorqueTileLayer jarg1_, int jarg2);
}
