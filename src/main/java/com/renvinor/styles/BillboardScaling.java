/*
 * Pairs three billboard scaling modes with integer codes for the native layer and converts codes
 * back to modes. Each code is drawn from the SwigNext counter, which the no-argument constructor
 * reads then increments, giving 0, 1 and 2 in declaration order.
 */
package com.renvinor.styles;

/**
 * Scaling mode. Controls how scaling factor is applied to bitmap size.
*/
public enum BillboardScaling {
  BILLBOARD_SCALING_WORLD_SIZE,
  BILLBOARD_SCALING_SCREEN_SIZE,
  BILLBOARD_SCALING_CONST_SCREEN_SIZE;

  public final int swigValue() {
    return swigValue;
  }

  public static BillboardScaling swigToEnum(int swigValue) {
    BillboardScaling[] swigValues = BillboardScaling.class.getEnumConstants();
    // Out-of-range or mismatched codes skip indexing and fall through to the scan.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (BillboardScaling swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + BillboardScaling.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private BillboardScaling() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private BillboardScaling(int swigValue) {
    this.swigValue = swigValue;
    // An explicit code resets the counter, so a constant given 5 makes the next one 6.
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private BillboardScaling(BillboardScaling swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
