// Stand-in for the map SDK's missing Java side: the base of label styles.
package com.renvinor.styles;

import com.renvinor.shadows.Native;

public class LabelStyle extends BillboardStyle {

    public LabelStyle(long cPtr, boolean cMemoryOwn) {
        super(cPtr, cMemoryOwn);
    }

    public static LabelStyle swigCreatePolymorphicInstance(long cPtr, boolean cMemoryOwn) {
        return Native.wrap(cPtr, cMemoryOwn, "com.renvinor.styles");
    }
}
