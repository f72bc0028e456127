package com.renvinor.components;

/**
 * The panning mode, used to control how restricted panning behaves at bounds.
 */
public enum PanningMode {
    /**
     * The free panning mode. In this mode user can pan over map edges and will see area outside bounds.
     */
    PANNING_MODE_FREE,
    /**
     * The sticky panning mode. In this mode user can see area outside bounds during panning, but when panning
     * stops, map then moves back inside bounds.
     */
    PANNING_MODE_STICKY,
    /**
     * The sticky final panning mode. In this mode user can see area outside bounds only during fling operation, but when fling stops, map in contrast to sticky mode moves directly back inside bounds. If panning mode has effect for pinch operations then this mode behaves as sticky panning mode
     */
    PANNING_MODE_STICKY_FINAL;
    
	/**
	 * Holds the running counter used by the constructors. It lives in a nested class because an
	 * enum constructor may not read the enum's own non-constant static fields.
	 */
	@SuppressWarnings("unused")
	private static class SwigNext {
		private static int next = 0;
	}
    private final int swigValue;

    /**
     * The integer the native side uses for this constant. It is not guaranteed to equal ordinal().
     */
    public final int swigValue() {
		return swigValue;
	}

    /**
     * Fast path: if the value equals an array index holding that value, return it directly;
     * otherwise scan all constants. With default numbering, 2 gives PANNING_MODE_STICKY_FINAL.
     */
    public static PanningMode swigToEnum(int swigValue) {
        PanningMode[] swigValues = PanningMode.class.getEnumConstants();
        if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
            return swigValues[swigValue];
        for (PanningMode swigEnum : swigValues)
            if (swigEnum.swigValue == swigValue)
                return swigEnum;
        // Values with no matching constant, including negatives, throw instead of returning null.
        throw new IllegalArgumentException("No enum " + PanningMode.class + " with value " + swigValue);
    }

    /**
     * Numbering in declaration order: FREE 0, STICKY 1, STICKY_FINAL 2.
     */
    private PanningMode() {
        this.swigValue = SwigNext.next++;
    }

    /**
     * An explicit value also resets the counter, so the next implicit constant gets value + 1.
     */
    private PanningMode(int swigValue) {
        this.swigValue = swigValue;
        SwigNext.next = swigValue+1;
    }

    @SuppressWarnings("unused")
	private PanningMode(PanningMode swigEnum) {
        this.swigValue = swigEnum.swigValue;
        SwigNext.next = this.swigValue+1;
    }
}
