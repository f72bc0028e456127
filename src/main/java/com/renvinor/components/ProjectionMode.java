package com.renvinor.components;

/**
 * The projection mode, used to control how rotation gesture behaves.
 */
public enum ProjectionMode {
	/**
	 * The orthogonal projection. In this projection mode, map is projected orthogonally.
	 * This is default projection mode.
	 */
	PROJECTION_MODE_ORTHOGONAL,
	/**
	 * The perspective projection mode. In this projection mode, map is projected 
	 * in perspective way, e.g. objects further are smaller than closer objects. 
	 * Note that perspective projection is still experimental and has limited support 
	 * for advanced Vector Elements. Text styles, point styles and model vector 
	 * elements does not work in perspective mode. Tile layers also may not work 
	 * as expected.
	 */
	PROJECTION_MODE_PERSPECTIVE;

	/**
	 * Shared counter for implicit numbering. It is nested because enum constructors cannot use the
	 * enum's static fields.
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
	 * Maps a native int back to a constant. It indexes directly when value and position agree,
	 * otherwise searches.
	 */
	public static ProjectionMode swigToEnum(int swigValue) {
		ProjectionMode[] swigValues = ProjectionMode.class.getEnumConstants();
		if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
			return swigValues[swigValue];
		for (ProjectionMode swigEnum : swigValues)
			if (swigEnum.swigValue == swigValue)
				return swigEnum;
		// Throws for any value that no constant carries.
		throw new IllegalArgumentException("No enum " + ProjectionMode.class + " with value " + swigValue);
	}

	private ProjectionMode() {
		// ORTHOGONAL receives 0 and PERSPECTIVE receives 1.
		this.swigValue = SwigNext.next++;
	}

	private ProjectionMode(int swigValue) {
		this.swigValue = swigValue;
		// Following implicit constants number on from here.
		SwigNext.next = swigValue+1;
	}

	@SuppressWarnings("unused")
	private ProjectionMode(ProjectionMode swigEnum) {
		this.swigValue = swigEnum.swigValue;
		SwigNext.next = this.swigValue+1;
	}
}
