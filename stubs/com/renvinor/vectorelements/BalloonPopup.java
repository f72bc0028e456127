// Stand-in for the map SDK's missing Java side: a popup with a title and a description.
package com.renvinor.vectorelements;

import com.renvinor.core.MapPos;
import com.renvinor.styles.BalloonPopupStyle;

public class BalloonPopup extends Billboard {
    private final String title;

    /**
     * A popup attached to another billboard, at its position.
     */
    public BalloonPopup(Billboard baseBillboard, BalloonPopupStyle style, String title, String description) {
        super("BalloonPopup", baseBillboard, null);
        this.title = title;
    }

    public BalloonPopup(MapPos pos, BalloonPopupStyle style, String title, String description) {
        super("BalloonPopup", null, pos);
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
