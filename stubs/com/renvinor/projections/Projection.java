// Stand-in for the map SDK's missing Java side: the base of map projections.
package com.renvinor.projections;

import com.renvinor.core.MapPos;
import com.renvinor.shadows.Native;
import com.renvinor.shadows.NativeObject;

public abstract class Projection extends NativeObject {

    public Projection(long cPtr, boolean cMemoryOwn) {
        super(cPtr, cMemoryOwn);
    }

    public static Projection swigCreatePolymorphicInstance(long cPtr, boolean cMemoryOwn) {
        return Native.wrap(cPtr, cMemoryOwn, "com.renvinor.projections");
    }

    /**
     * Converts a WGS84 position (longitude, latitude, altitude) to this projection.
     */
    public abstract MapPos fromWgs84(MapPos wgs84Pos);

    /**
     * Converts a position of this projection to WGS84 (longitude, latitude, altitude).
     */
    public abstract MapPos toWgs84(MapPos mapPos);
}
