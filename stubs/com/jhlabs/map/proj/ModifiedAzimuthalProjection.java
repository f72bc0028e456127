// Stand-in for com.jhlabs.map.proj.ModifiedAzimuthalProjection of the Java Map Projection Library
// (jhlabs), which the served com.jhlabs:javaproj:1.0 doesn't hold: only what Wagner7Projection
// and WinkelTripelProjection override.
package com.jhlabs.map.proj;

import com.jhlabs.map.Point2D;

/**
 * Base of the modified azimuthal projections. project takes longitude lam and latitude phi in
 * radians, writes the projected coordinates into xy and returns it.
 */
public abstract class ModifiedAzimuthalProjection {

    public abstract Point2D.Double project(double lam, double phi, Point2D.Double xy);

    /**
     * Whether the projection keeps areas; false unless a projection says otherwise.
     */
    public boolean isEqualArea() {
        return false;
    }
}
