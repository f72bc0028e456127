// Stand-in for the map SDK's missing Java side: the base of vector tile decoders (type only).
package com.renvinor.vectortiles;

import com.renvinor.shadows.Native;
import com.renvinor.shadows.NativeObject;

public class VectorTileDecoder extends NativeObject {

    public VectorTileDecoder(long cPtr, boolean cMemoryOwn) {
        super(cPtr, cMemoryOwn);
    }

    public static VectorTileDecoder swigCreatePolymorphicInstance(long cPtr, boolean cMemoryOwn) {
        return Native.wrap(cPtr, cMemoryOwn, "com.renvinor.vectortiles");
    }
}
