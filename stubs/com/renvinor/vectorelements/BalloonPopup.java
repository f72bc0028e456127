// Stand-in for the map SDK's missing Java side: a popup with a title and a description.
package com.renvinor.vectorelements;

import com.renvinor.core.MapPos;
import com.renvinor.styles.BalloonPopupStyle;

public class BalloonPopup extends Billboard {
    private final String title;
    private final String description;

    /**
     * A popup attached to another billboard, at its position.
     */
    public BalloonPopup(Billboard baseBillboard, BalloonPopupStyle style, String title, String description) {
        super("BalloonPopup", baseBillboard, null);
        this.title = title;
        this.description = description;
    }

    public BalloonPopup(MapPos pos, BalloonPopupStyle style, String title, String description) {
        super("BalloonPopup", null, pos);
        this.title = title;
        this.description = description;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
