/*
 * Computes Wagner VII planar coordinates by writing x and y into the caller's point and returning
 * that same point. isEqualArea reports the projection as equal-area.
 */
package com.jhlabs.map.proj;

import com.jhlabs.map.Point2D;

public class Wagner7Projection extends ModifiedAzimuthalProjection {

	@Override
	public Point2D.Double project( double lam, double phi, Point2D.Double xy ) {
        // xy.y briefly holds the scaled sine. The division below still needs it after phi has been
        // replaced.
        phi = Math.asin(xy.y = 0.90630778703664996 * Math.sin(phi));
        lam /= 3;
        xy.x = 2.66723 * Math.cos(phi) * Math.sin(lam);
        // The inner assignment turns phi into cos(phi)*cos(lam/3), and the x scaling below reuses
        // it.
        xy.y = 1.24104 * (xy.y /
            (Math.sqrt((1.0 + (phi = Math.cos(phi) * Math.cos(lam))) * 0.5)));
        xy.x /= Math.sqrt(0.5 * (1.0 + phi));
        return xy;
	}

	@Override
	public boolean isEqualArea() {
		return true;
	}

	@Override
	public String toString() {
		return "Wagner VII";
	}
}
