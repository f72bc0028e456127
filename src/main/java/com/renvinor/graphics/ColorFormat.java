/*
 * Maps native color format codes to Java constants, with each constant's code read from
 * BitmapModuleJNI when the enum class initializes.
 */
package com.renvinor.graphics;

public enum ColorFormat {
  COLOR_FORMAT_UNSUPPORTED(BitmapModuleJNI.COLOR_FORMAT_UNSUPPORTED_get()),
  COLOR_FORMAT_GRAYSCALE(BitmapModuleJNI.COLOR_FORMAT_GRAYSCALE_get()),
  COLOR_FORMAT_GRAYSCALE_ALPHA(BitmapModuleJNI.COLOR_FORMAT_GRAYSCALE_ALPHA_get()),
  COLOR_FORMAT_RGB(BitmapModuleJNI.COLOR_FORMAT_RGB_get()),
  COLOR_FORMAT_RGBA(BitmapModuleJNI.COLOR_FORMAT_RGBA_get()),
  COLOR_FORMAT_BGRA(BitmapModuleJNI.COLOR_FORMAT_BGRA_get()),
  COLOR_FORMAT_RGBA_4444(BitmapModuleJNI.COLOR_FORMAT_RGBA_4444_get()),
  COLOR_FORMAT_RGB_565(BitmapModuleJNI.COLOR_FORMAT_RGB_565_get());

  public final int swigValue() {
    return swigValue;
  }

  public static ColorFormat swigToEnum(int swigValue) {
    ColorFormat[] swigValues = ColorFormat.class.getEnumConstants();
    // Fast path: when a code equals a constant's index, as with code 2 held by the constant at
    // index 2, it returns without scanning. Other codes fall back to a linear search and throw if
    // nothing matches.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (ColorFormat swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + ColorFormat.class + " with value " + swigValue);
  }

  private ColorFormat() {
    this.swigValue = SwigNext.next++;
  }

  /**
   * Records the code and moves the shared counter past it, so a later constant without an argument
   * would take the next code.
   */
  private ColorFormat(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  private ColorFormat(ColorFormat swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
