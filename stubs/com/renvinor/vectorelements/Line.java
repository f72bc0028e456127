// Stand-in for the map SDK's missing Java side: a line through a list of positions.
package com.renvinor.vectorelements;

import com.renvinor.core.MapPos;
import com.renvinor.styles.LineStyle;
import com.renvinor.wrappedcommons.MapPosVector;

public class Line extends VectorElement {
    private static final double CLICK_DISTANCE_DP = 8;
    private final MapPos[] poses;

    public Line(MapPosVector poses, LineStyle style) {
        super("Line");
        this.poses = new MapPos[(int) poses.size()];
        for (int i = 0; i < this.poses.length; i++) {
            this.poses[i] = poses.get(i);
        }
    }

    /**
     * The positions the line was made with, in order.
     */
    public MapPosVector getPoses() {
        MapPosVector copy = new MapPosVector();
        for (MapPos pos : poses) {
            copy.add(pos);
        }
        return copy;
    }

    @Override
    public MapPos getClickPos(MapPos pos, double unitsPerDp) {
        for (int i = 1; i < poses.length; i++) {
            if (pos.distanceFromLineSegment(poses[i - 1], poses[i]) <= CLICK_DISTANCE_DP * unitsPerDp) {
                return pos;
            }
        }
        return null;
    }
}
