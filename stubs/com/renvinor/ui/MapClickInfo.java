// Stand-in for the map SDK's missing Java side: what a map click passes to MapEventListener.
package com.renvinor.ui;

import com.renvinor.core.MapPos;
import com.renvinor.shadows.Native;
import com.renvinor.shadows.NativeObject;

public class MapClickInfo extends NativeObject {

    public MapClickInfo(long cPtr, boolean cMemoryOwn) {
        super(cPtr, cMemoryOwn);
    }

    public ClickType getClickType() {
        return ClickType.swigToEnum(Native.get(getCPtr(this), "clickType", 0));
    }

    public MapPos getClickPos() {
        return new MapPos(Native.getObj(getCPtr(this), "clickPos"), true);
    }
}
