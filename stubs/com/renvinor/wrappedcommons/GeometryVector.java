// Stand-in for the map SDK's missing Java side: a list of geometries.
package com.renvinor.wrappedcommons;

import com.renvinor.shadows.NativeObject;

public class GeometryVector extends NativeObject {

    public GeometryVector(long cPtr, boolean cMemoryOwn) {
        super(cPtr, cMemoryOwn);
    }
}
