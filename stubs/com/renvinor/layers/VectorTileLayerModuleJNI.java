// Stand-in for the map SDK's missing native entry points of VectorTileLayer: declarations only, as
// no job reaches them (the first commit's own *ModuleJNI classes declare theirs the same way).
package com.renvinor.layers;

import com.renvinor.datasources.TileDataSource;
import com.renvinor.vectortiles.VectorTileDecoder;

public class VectorTileLayerModuleJNI {
    public final static native Object VectorTileLayer_swigGetDirectorObject(long jarg1, VectorTileLayer jarg1_);
    public final static native String VectorTileLayer_swigGetClassName(long jarg1, VectorTileLayer jarg1_);
    public final static native void delete_VectorTileLayer(long jarg1);
    public final static native long new_VectorTileLayer(long jarg1, TileDataSource jarg1_, long jarg2, VectorTileDecoder jarg2_);
    public final static native int VectorTileLayer_getLabelOrder(long jarg1, VectorTileLayer jarg1_);
    public final static native long VectorTileLayer_getTileCacheCapacity(long jarg1, VectorTileLayer jarg1_);
    public final static native long VectorTileLayer_getTileDecoder(long jarg1, VectorTileLayer jarg1_);
    public final static native void VectorTileLayer_setLabelOrder(long jarg1, VectorTileLayer jarg1_, int jarg2);
    public final static native void VectorTileLayer_setTileCacheCapacity(long jarg1, VectorTileLayer jarg1_, long jarg2);
    public final static native void VectorTileLayer_clearTileCaches(long jarg1, VectorTileLayer jarg1_, boolean jarg2);
}
