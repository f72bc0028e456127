/*
 * Maps the native tile substitution policy ints to Java constants. Each constant takes the next
 * value of the SwigNext counter, so ALL, VISIBLE and NONE get 0, 1 and 2.
 */
package com.renvinor.layers;

public enum TileSubstitutionPolicy {
	TILE_SUBSTITUTION_POLICY_ALL,
	TILE_SUBSTITUTION_POLICY_VISIBLE,
	TILE_SUBSTITUTION_POLICY_NONE;

	public final int swigValue() {
		return swigValue;
	}

	public static TileSubstitutionPolicy swigToEnum(int swigValue) {
		TileSubstitutionPolicy[] swigValues = TileSubstitutionPolicy.class.getEnumConstants();
		// The fast path indexes directly when the value matches the position, so 1 gives VISIBLE.
		// Otherwise it scans every constant, and an unknown value such as 5 throws
		// IllegalArgumentException.
		if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
			return swigValues[swigValue];
		for (TileSubstitutionPolicy swigEnum : swigValues)
			if (swigEnum.swigValue == swigValue)
				return swigEnum;
		throw new IllegalArgumentException("No enum " + TileSubstitutionPolicy.class + " with value " + swigValue);
	}

	private TileSubstitutionPolicy() {
		this.swigValue = SwigNext.next++;
	}

	private TileSubstitutionPolicy(int swigValue) {
		this.swigValue = swigValue;
		SwigNext.next = swigValue+1;
	}

	private TileSubstitutionPolicy(TileSubstitutionPolicy swigEnum) {
		this.swigValue = swigEnum.swigValue;
		SwigNext.next = this.swigValue+1;
	}

	private final int swigValue;

	// Holds the next value to assign, since enum constructors cannot touch the enum's own static fields
	private static class SwigNext {
		private static int next = 0;
	}
}
