// Stand-in for the map SDK's missing Java side: a list of position lists.
package com.renvinor.wrappedcommons;

import com.renvinor.shadows.NativeObject;

public class MapPosVectorVector extends NativeObject {

    public MapPosVectorVector(long cPtr, boolean cMemoryOwn) {
        super(cPtr, cMemoryOwn);
    }
}
