/*
 * Maps line end shapes to the integer codes passed to and from native code through swigValue and
 * swigToEnum; with no explicit values, the constructor counter gives straight 0 and round 1.
 */
package com.renvinor.styles;

/**
 * Types of the line end points.
 */
public enum LineEndType {
  /**
    * Straight end.
    */
  LINE_END_TYPE_STRAIGHT,
  /**
    * Round end.
    */
  LINE_END_TYPE_ROUND;

  public final int swigValue() {
    return swigValue;
  }

  public static LineEndType swigToEnum(int swigValue) {
    LineEndType[] swigValues = LineEndType.class.getEnumConstants();
    // Fast path: when a code equals its constant's position, indexing skips the scan below; a code
    // no constant holds throws.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (LineEndType swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + LineEndType.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private LineEndType() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private LineEndType(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private LineEndType(LineEndType swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  /**
   * Holds the counter outside the enum because enum constructors may not read the enum's own
   * static fields.
   */
  private static class SwigNext {
    private static int next = 0;
  }
}
