// Stand-in for the map SDK's missing Java side: a marker, a bitmap at a position.
package com.renvinor.vectorelements;

import com.renvinor.core.MapPos;
import com.renvinor.styles.MarkerStyle;

public class Marker extends Billboard {
    private final MarkerStyle style;

    public Marker(MapPos pos, MarkerStyle style) {
        super("Marker", null, pos);
        this.style = style;
    }

    public MarkerStyle getStyle() {
        return style;
    }
}
