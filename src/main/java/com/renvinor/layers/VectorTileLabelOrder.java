/*
 * Maps label-ordering modes to integer codes passed to and from native code through JNI. Each
 * constant gets its code from a counter in a nested class, and swigToEnum turns a code back into a
 * constant.
 */
package com.renvinor.layers;

public enum VectorTileLabelOrder {
  VECTOR_TILE_LABEL_ORDER_HIDDEN,
  VECTOR_TILE_LABEL_ORDER_LAYER,
  VECTOR_TILE_LABEL_ORDER_LAST;

  public final int swigValue() {
    return swigValue;
  }

  /**
   * Tries the code as an array index first, then scans every constant; code 2 finds LAST by index,
   * while code 5 falls through to the exception.
   */
  public static VectorTileLabelOrder swigToEnum(int swigValue) {
    VectorTileLabelOrder[] swigValues = VectorTileLabelOrder.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (VectorTileLabelOrder swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + VectorTileLabelOrder.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private VectorTileLabelOrder() {
    // Constants declared without arguments take the next counter value, so HIDDEN, LAYER and LAST
    // get 0, 1 and 2.
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private VectorTileLabelOrder(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private VectorTileLabelOrder(VectorTileLabelOrder swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  /**
   * The counter sits in a nested class because enum constructors may not read the enum's own
   * non-constant static fields.
   */
  private static class SwigNext {
    private static int next = 0;
  }
}
