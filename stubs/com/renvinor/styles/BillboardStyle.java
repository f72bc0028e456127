// Stand-in for the map SDK's missing Java side: the base of billboard styles.
package com.renvinor.styles;

public class BillboardStyle extends Style {

    public BillboardStyle(long cPtr, boolean cMemoryOwn) {
        super(cPtr, cMemoryOwn);
    }
}
