// Stand-in for the map SDK's missing Java side: the spherical Web Mercator projection.
package com.renvinor.projections;

import com.renvinor.core.MapPos;
import com.renvinor.shadows.Native;

public class EPSG3857 extends Projection {
    private static final double EARTH_RADIUS = 6378137;

    public EPSG3857(long cPtr, boolean cMemoryOwn) {
        super(cPtr, cMemoryOwn);
    }

    public EPSG3857() {
        this(Native.create("EPSG3857"), true);
        Native.connect(getCPtr(this), this);
    }

    /**
     * This stub computes both conversions in Java on a sphere of EARTH_RADIUS rather than in
     * native code.
     */
    @Override
    public MapPos fromWgs84(MapPos wgs84Pos) {
        double x = Math.toRadians(wgs84Pos.getX()) * EARTH_RADIUS;
        double y = Math.log(Math.tan(Math.PI / 4 + Math.toRadians(wgs84Pos.getY()) / 2)) * EARTH_RADIUS;
        return new MapPos(x, y, wgs84Pos.getZ());
    }

    @Override
    public MapPos toWgs84(MapPos mapPos) {
        double lon = Math.toDegrees(mapPos.getX() / EARTH_RADIUS);
        double lat = Math.toDegrees(2 * Math.atan(Math.exp(mapPos.getY() / EARTH_RADIUS)) - Math.PI / 2);
        return new MapPos(lon, lat, mapPos.getZ());
    }
}
