// Stand-in for the map SDK's missing Java side: a list of line geometries.
package com.renvinor.wrappedcommons;

import com.renvinor.shadows.NativeObject;

public class LineGeometryVector extends NativeObject {

    public LineGeometryVector(long cPtr, boolean cMemoryOwn) {
        super(cPtr, cMemoryOwn);
    }
}
