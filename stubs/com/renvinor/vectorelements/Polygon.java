// Stand-in for the map SDK's missing Java side: a filled polygon.
package com.renvinor.vectorelements;

import com.renvinor.core.MapPos;
import com.renvinor.styles.PolygonStyle;
import com.renvinor.wrappedcommons.MapPosVector;

public class Polygon extends VectorElement {
    private final MapPos[] poses;

    /**
     * The style argument is not kept in this stub, unlike the SDK's polygon, which draws with it.
     */
    public Polygon(MapPosVector poses, PolygonStyle style) {
        super("Polygon");
        this.poses = new MapPos[(int) poses.size()];
        for (int i = 0; i < this.poses.length; i++) {
            this.poses[i] = poses.get(i);
        }
    }

    /**
     * Hits inside the outline (even-odd rule).
     */
    @Override
    public MapPos getClickPos(MapPos pos, double unitsPerDp) {
        boolean inside = false;
        for (int i = 0, j = poses.length - 1; i < poses.length; j = i++) {
            MapPos a = poses[i];
            MapPos b = poses[j];
            if ((a.getY() > pos.getY()) != (b.getY() > pos.getY())
                    && pos.getX() < (b.getX() - a.getX()) * (pos.getY() - a.getY()) / (b.getY() - a.getY()) + a.getX()) {
                inside = !inside;
            }
        }
        return inside ? pos : null;
    }
}
