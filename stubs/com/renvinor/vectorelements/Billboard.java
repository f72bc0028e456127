// Stand-in for the map SDK's missing Java side: elements drawn as screen-facing images at a
// position.
package com.renvinor.vectorelements;

import com.renvinor.core.MapPos;

public abstract class Billboard extends VectorElement {
    private static final double CLICK_RADIUS_DP = 12;
    private final Billboard baseBillboard;
    private volatile MapPos pos;

    protected Billboard(String className, Billboard baseBillboard, MapPos pos) {
        super(className);
        this.baseBillboard = baseBillboard;
        this.pos = pos;
    }

    /**
     * @return The position, for a billboard attached to another one that one's position.
     */
    public MapPos getPos() {
        return baseBillboard != null ? baseBillboard.getPos() : pos;
    }

    public void setPos(MapPos pos) {
        this.pos = pos;
    }

    @Override
    public MapPos getClickPos(MapPos pos, double unitsPerDp) {
        MapPos p = getPos();
        double d = Math.hypot(p.getX() - pos.getX(), p.getY() - pos.getY());
        return d <= CLICK_RADIUS_DP * unitsPerDp ? p : null;
    }
}
