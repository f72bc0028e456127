/*
 * Lists the spatial index kinds that cross to native code as plain ints. swigValue gives the int
 * for a constant and swigToEnum maps an int back. With the no-argument constructor each constant
 * takes the SwigNext counter and increments it, so LOCAL_SPATIAL_INDEX_TYPE_NULL is 0 and
 * LOCAL_SPATIAL_INDEX_TYPE_KDTREE is 1.
 */
package com.renvinor.datasources;

public enum LocalSpatialIndexType {
  LOCAL_SPATIAL_INDEX_TYPE_NULL,
  LOCAL_SPATIAL_INDEX_TYPE_KDTREE;

  public final int swigValue() {
    return swigValue;
  }

  public static LocalSpatialIndexType swigToEnum(int swigValue) {
    LocalSpatialIndexType[] swigValues = LocalSpatialIndexType.class.getEnumConstants();
    // Fast path when the value equals its position, e.g. 1 gives swigValues[1], KDTREE; otherwise
    // a linear scan, and a value such as 5 matches nothing and throws.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (LocalSpatialIndexType swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + LocalSpatialIndexType.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private LocalSpatialIndexType() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private LocalSpatialIndexType(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private LocalSpatialIndexType(LocalSpatialIndexType swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  /**
   * Holds the counter in a nested class because enum constructors may not read non-constant static
   * fields of their own enum.
   */
  private static class SwigNext {
    private static int next = 0;
  }
}
