package com.renvinor.components;

/**
 * The pivot point mode, used to control map pivot point.
 * Pivot point is used to define around which point the map is rotated and zoomed.
 * Note that this does not affect to pivot point used when user touches multiple 
 * fingers and performs pinch gesture. In that case touch center point is pivot point.
 */
public enum PivotMode {
    /**
     * The touch point pivot mode. In this mode map is rotated and zoomed around touch 
     * point when only one finger is touched. 
     */
    PIVOT_MODE_TOUCHPOINT,
    /**
     * The center point pivot mode. In this mode map is rotated and zoomed around center point when only one finger is touched. 
     */
    PIVOT_MODE_CENTERPOINT;
    
	/**
	 * The counter sits in a nested class because enum constructors cannot touch the enum's own
	 * mutable statics.
	 */
	@SuppressWarnings("unused")
	private static class SwigNext {
		private static int next = 0;
	}
    private final int swigValue;

    public final int swigValue() {
		return swigValue;
	}

    /**
     * Returns the constant whose swigValue matches. It tries direct indexing first and falls back
     * to a linear search.
     */
    public static PivotMode swigToEnum(int swigValue) {
        PivotMode[] swigValues = PivotMode.class.getEnumConstants();
        if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
            return swigValues[swigValue];
        for (PivotMode swigEnum : swigValues)
            if (swigEnum.swigValue == swigValue)
                return swigEnum;
        // Unknown values, for example 5 or -1, throw IllegalArgumentException.
        throw new IllegalArgumentException("No enum " + PivotMode.class + " with value " + swigValue);
    }

    /**
     * Implicit numbering: TOUCHPOINT gets 0 and CENTERPOINT gets 1.
     */
    private PivotMode() {
        this.swigValue = SwigNext.next++;
    }

    /**
     * Later implicit constants continue from swigValue + 1.
     */
    private PivotMode(int swigValue) {
        this.swigValue = swigValue;
        SwigNext.next = swigValue+1;
    }

    @SuppressWarnings("unused")
	private PivotMode(PivotMode swigEnum) {
        this.swigValue = swigEnum.swigValue;
        SwigNext.next = this.swigValue+1;
    }
}
