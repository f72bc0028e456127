// Stand-in for the map SDK's missing Java side: the base of geometries.
package com.renvinor.geometry;

import com.renvinor.core.MapPos;
import com.renvinor.shadows.Native;
import com.renvinor.shadows.NativeObject;

public abstract class Geometry extends NativeObject {

    public Geometry(long cPtr, boolean cMemoryOwn) {
        super(cPtr, cMemoryOwn);
    }

    public static Geometry swigCreatePolymorphicInstance(long cPtr, boolean cMemoryOwn) {
        return Native.wrap(cPtr, cMemoryOwn, "com.renvinor.geometry");
    }

    public abstract MapPos getCenterPos();

    public abstract String swigGetClassName();

    public abstract Object swigGetDirectorObject();
}
