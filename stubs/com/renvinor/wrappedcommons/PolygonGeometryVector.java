// Stand-in for the map SDK's missing Java side: a list of polygon geometries.
package com.renvinor.wrappedcommons;

import com.renvinor.shadows.NativeObject;

public class PolygonGeometryVector extends NativeObject {

    public PolygonGeometryVector(long cPtr, boolean cMemoryOwn) {
        super(cPtr, cMemoryOwn);
    }
}
