/*
 * Lists the tile row schemes that cross to native code as ints. swigValue gives the int and
 * swigToEnum maps it back, first by position, then by scan, throwing IllegalArgumentException when
 * nothing matches. Constants take the SwigNext counter in order, so MBTILES_SCHEME_TMS is 0 and
 * MBTILES_SCHEME_XYZ is 1.
 */
package com.renvinor.datasources;

public enum MBTilesScheme {
  MBTILES_SCHEME_TMS,
  MBTILES_SCHEME_XYZ;

  public final int swigValue() {
    return swigValue;
  }

  public static MBTilesScheme swigToEnum(int swigValue) {
    MBTilesScheme[] swigValues = MBTilesScheme.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (MBTilesScheme swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + MBTilesScheme.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private MBTilesScheme() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private MBTilesScheme(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private MBTilesScheme(MBTilesScheme swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  /**
   * Nested holder class, because an enum constructor may not touch non-constant static fields of
   * its own enum.
   */
  private static class SwigNext {
    private static int next = 0;
  }
}
