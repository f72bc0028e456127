// Stand-in for the map SDK's missing Java side: the line geometry (type only).
package com.renvinor.geometry;

import com.renvinor.shadows.Native;

public abstract class LineGeometry extends Geometry {

    public LineGeometry(long cPtr, boolean cMemoryOwn) {
        super(cPtr, cMemoryOwn);
    }

    public static LineGeometry swigCreatePolymorphicInstance(long cPtr, boolean cMemoryOwn) {
        return Native.wrap(cPtr, cMemoryOwn, "com.renvinor.geometry");
    }
}
