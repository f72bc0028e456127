/*
 * Maps line joint kinds to integer codes exchanged with native code; the no-argument constructor
 * numbers the constants in declaration order, so none is 0, straight 1 and round 2.
 */
package com.renvinor.styles;

/**
 * Line joint types.
 */
public enum LineJointType {
  /**
    * No joint.
    */
  LINE_JOINT_TYPE_NONE,
  /**
    * Straight joint.
    */
  LINE_JOINT_TYPE_STRAIGHT,
  /**
    * Round joint.
    */
  LINE_JOINT_TYPE_ROUND;

  public final int swigValue() {
    return swigValue;
  }

  public static LineJointType swigToEnum(int swigValue) {
    LineJointType[] swigValues = LineJointType.class.getEnumConstants();
    // Tries direct indexing first, then a linear scan for codes that do not match positions; a
    // code such as 5 matches neither and throws IllegalArgumentException.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (LineJointType swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + LineJointType.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private LineJointType() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private LineJointType(int swigValue) {
    this.swigValue = swigValue;
    // Continues numbering after an explicit code so later constants follow it.
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private LineJointType(LineJointType swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
