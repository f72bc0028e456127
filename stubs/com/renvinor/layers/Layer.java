// Stand-in for the map SDK's missing Java side: the base of map layers.
package com.renvinor.layers;

import com.renvinor.core.MapRange;
import com.renvinor.shadows.Native;
import com.renvinor.shadows.NativeObject;

public class Layer extends NativeObject {

    public Layer(long cPtr, boolean cMemoryOwn) {
        super(cPtr, cMemoryOwn);
    }

    public static Layer swigCreatePolymorphicInstance(long cPtr, boolean cMemoryOwn) {
        return Native.wrap(cPtr, cMemoryOwn, "com.renvinor.layers");
    }

    public boolean isVisible() {
        return Native.get(getCPtr(this), "visible", true);
    }

    public void setVisible(boolean visible) {
        Native.set(getCPtr(this), "visible", visible);
    }

    /**
     * @return The zoom range the layer is shown in, every zoom level if none was set.
     */
    public MapRange getVisibleZoomRange() {
        long cPtr = Native.getObj(getCPtr(this), "visibleZoomRange");
        return cPtr != 0 ? new MapRange(cPtr, true) : new MapRange(0, Float.MAX_VALUE);
    }

    public void setVisibleZoomRange(MapRange range) {
        Native.setObj(getCPtr(this), "visibleZoomRange", MapRange.getCPtr(range));
    }
}
