// Stand-in for the map SDK's missing Java side: a list of point geometries.
package com.renvinor.wrappedcommons;

import com.renvinor.shadows.NativeObject;

public class PointGeometryVector extends NativeObject {

    public PointGeometryVector(long cPtr, boolean cMemoryOwn) {
        super(cPtr, cMemoryOwn);
    }
}
