// Stand-in for the map SDK's missing Java side: the kinds of map clicks.
package com.renvinor.ui;

public enum ClickType {
    CLICK_TYPE_SINGLE,
    CLICK_TYPE_LONG,
    CLICK_TYPE_DOUBLE,
    CLICK_TYPE_DUAL;

    public final int swigValue() {
        return ordinal();
    }

    public static ClickType swigToEnum(int swigValue) {
        return values()[swigValue];
    }
}
