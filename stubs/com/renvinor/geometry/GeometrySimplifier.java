// Stand-in for the map SDK's missing Java side: the geometry simplifier of data sources (type
// only).
package com.renvinor.geometry;

import com.renvinor.shadows.Native;
import com.renvinor.shadows.NativeObject;

public class GeometrySimplifier extends NativeObject {

    public GeometrySimplifier(long cPtr, boolean cMemoryOwn) {
        super(cPtr, cMemoryOwn);
    }

    public static GeometrySimplifier swigCreatePolymorphicInstance(long cPtr, boolean cMemoryOwn) {
        return Native.wrap(cPtr, cMemoryOwn, "com.renvinor.geometry");
    }
}
