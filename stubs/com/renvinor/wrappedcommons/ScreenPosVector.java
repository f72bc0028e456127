// Stand-in for the map SDK's missing Java side: a list of screen positions.
package com.renvinor.wrappedcommons;

import com.renvinor.shadows.NativeObject;

public class ScreenPosVector extends NativeObject {

    public ScreenPosVector(long cPtr, boolean cMemoryOwn) {
        super(cPtr, cMemoryOwn);
    }
}
