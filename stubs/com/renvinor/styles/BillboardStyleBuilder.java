// Stand-in for the map SDK's missing Java side: the base of billboard style builders.
package com.renvinor.styles;

import com.renvinor.shadows.Native;

/**
 * Keeps placement priority and vertical offset in the Native store, not in SDK native code.
 */
public class BillboardStyleBuilder extends StyleBuilder {

    public BillboardStyleBuilder(long cPtr, boolean cMemoryOwn) {
        super(cPtr, cMemoryOwn);
    }

    public int getPlacementPriority() {
        return Native.get(getCPtr(this), "placementPriority", 0);
    }

    public void setPlacementPriority(int placementPriority) {
        Native.set(getCPtr(this), "placementPriority", placementPriority);
    }

    public float getVerticalOffset() {
        return Native.get(getCPtr(this), "verticalOffset", 0f);
    }

    public void setVerticalOffset(float verticalOffset) {
        Native.set(getCPtr(this), "verticalOffset", verticalOffset);
    }
}
