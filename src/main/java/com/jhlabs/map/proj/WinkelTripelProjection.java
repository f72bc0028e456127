/*
 * Computes Winkel Tripel coordinates into the caller's point. It first builds an Aitoff term from
 * alpha and then blends it with the plain coordinates.
 */
package com.jhlabs.map.proj;

import com.jhlabs.map.Point2D;

public class WinkelTripelProjection extends ModifiedAzimuthalProjection {

    @Override
    public Point2D.Double project( double lam, double phi, Point2D.Double xy ) {
        double halfLam = lam * 0.5;
        double alpha = Math.acos(Math.cos(phi) * Math.cos(halfLam));
        // alpha is 0 only when cos(phi)*cos(lam/2) is 1, as at lam = phi = 0. There 1/sin(alpha)
        // would divide by zero, so the Aitoff term falls back to the origin.
        if (alpha != 0.0) {
            // xy.y briefly holds 1/sin(alpha), a factor shared by both the x and y terms.
            xy.y = 1.0 / Math.sin(alpha);
            xy.x = 2 * alpha * Math.cos(phi) * Math.sin(halfLam) * xy.y;
            xy.y *= alpha * Math.sin(phi);
        } else {
            xy.y = 0.0;
            xy.x = 0.0;
        }
        // average of the Aitoff and equirectangular projections (2/pi scale on x)
        xy.x = .5 * (xy.x + lam * 0.6366197723675814);
        xy.y = .5 * (xy.y + phi);
        return xy;
    }

	@Override
	public String toString() {
		return "Winkel Tripel";
	}
}
