// Stand-in for the map SDK's missing Java side: the base of 3D model data sources (type only).
package com.renvinor.datasources;

import com.renvinor.shadows.NativeObject;

public class NMLModelLODTreeDataSource extends NativeObject {

    public NMLModelLODTreeDataSource(long cPtr, boolean cMemoryOwn) {
        super(cPtr, cMemoryOwn);
    }
}
