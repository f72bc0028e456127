// Stand-in for the map SDK's missing Java side: the Torque tile decoder (type only).
package com.renvinor.vectortiles;

public class TorqueTileDecoder extends VectorTileDecoder {

    public TorqueTileDecoder(long cPtr, boolean cMemoryOwn) {
        super(cPtr, cMemoryOwn);
    }
}
