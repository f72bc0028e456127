// Stand-in for the map SDK's missing native entry points of UTFGridRasterTileLayer: declarations
// only, as no job reaches them (the first commit's own *ModuleJNI classes declare theirs the same
// way).
package com.renvinor.layers;

import com.renvinor.core.MapPos;
import com.renvinor.datasources.TileDataSource;

public class UTFGridRasterTileLayerModuleJNI {
    public final static native long new_UTFGridRasterTileLayer(long jarg1, TileDataSource jarg1_, long jarg2, TileDataSource jarg2_);
    public final static native Object UTFGridRasterTileLayer_swigGetDirectorObject(long jarg1, UTFGridRasterTileLayer jarg1_);
    public final static native String UTFGridRasterTileLayer_swigGetClassName(long jarg1, UTFGridRasterTileLayer jarg1_);
    public final static native void UTFGridRasterTileLayer_clearTileCaches(long jarg1, UTFGridRasterTileLayer jarg1_, boolean jarg2);
    public final static native void delete_UTFGridRasterTileLayer(long jarg1);
    public final static native long UTFGridRasterTileLayer_getTooltips(long jarg1, UTFGridRasterTileLayer jarg1_, long jarg2, MapPos jarg2_, boolean jarg3);
}
