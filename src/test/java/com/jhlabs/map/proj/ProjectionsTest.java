package com.jhlabs.map.proj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.jhlabs.map.Point2D;

import org.junit.Test;

/**
 * The two projections against their published formulas (unit sphere, radians in):
 * Winkel tripel x = (lam*2/pi + 2 cos(phi) sin(lam/2) / sinc(a)) / 2, y = (phi + sin(phi) / sinc(a)) / 2
 * with cos(a) = cos(phi) cos(lam/2); Wagner VII with s = sin(65 deg) sin(phi), c0 = sqrt(1 - s^2),
 * c1 = sqrt(2 / (1 + c0 cos(lam/3))): x = 2.66723 c0 c1 sin(lam/3), y = 1.24104 s c1.
 */
public class ProjectionsTest {

    private static final double[][] LON_LAT = {{30, 45}, {180, 0}, {0, 90}, {-90, -30}, {0, 0}};

    private static void check(ModifiedAzimuthalProjection projection, double[][] expected) {
        for (int i = 0; i < LON_LAT.length; i++) {
            Point2D.Double xy = new Point2D.Double();
            assertSame(xy, projection.project(Math.toRadians(LON_LAT[i][0]), Math.toRadians(LON_LAT[i][1]), xy));
            String at = projection + " at " + LON_LAT[i][0] + ", " + LON_LAT[i][1];
            assertEquals(at + " x", expected[i][0], xy.x, 1e-9);
            assertEquals(at + " y", expected[i][1], xy.y, 1e-9);
        }
    }

    /** Includes the edge of the equator (pi/2 + 1), the pole (pi/2) and the centre, where sin(a) is 0. */
    @Test
    public void winkelTripelGivesItsCoordinates() {
        check(new WinkelTripelProjection(), new double[][]{{0.3718567870326249, 0.7890959548204073},
                {Math.PI / 2 + 1, 0}, {0, Math.PI / 2}, {-1.206229443404113, -0.550116350744124}, {0, 0}});
    }

    /** Includes the edge of the equator (2.66723) and the pole. */
    @Test
    public void wagner7GivesItsCoordinates() {
        check(new Wagner7Projection(), new double[][]{{0.37944864917570237, 0.8487884182615612},
                {2.66723, 0}, {0, 1.3336206118854843}, {-1.2629949317740687, -0.5974674698977547}, {0, 0}});
    }
}
