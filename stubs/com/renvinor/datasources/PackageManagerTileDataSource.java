// Stand-in for the map SDK's missing Java side: the tile source of offline packages (type only).
package com.renvinor.datasources;

public class PackageManagerTileDataSource extends TileDataSource {

    public PackageManagerTileDataSource(long cPtr, boolean cMemoryOwn) {
        super(cPtr, cMemoryOwn);
    }
}
