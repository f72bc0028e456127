// Stand-in for com.jhlabs.map.Point2D of the Java Map Projection Library (jhlabs), which the
// served com.jhlabs:javaproj:1.0 doesn't hold: only what the projections in com.jhlabs.map.proj use.
package com.jhlabs.map;

/**
 * A point in a plane; projections read and write the coordinates of a Point2D.Double.
 */
public abstract class Point2D {

    public static class Double extends Point2D {
        public double x;
        public double y;
    }
}
