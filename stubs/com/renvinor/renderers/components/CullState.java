// Stand-in for the map SDK's missing Java side: the view state that data sources load elements for
// (type only).
package com.renvinor.renderers.components;

import com.renvinor.shadows.NativeObject;

public class CullState extends NativeObject {

    public CullState(long cPtr, boolean cMemoryOwn) {
        super(cPtr, cMemoryOwn);
    }
}
