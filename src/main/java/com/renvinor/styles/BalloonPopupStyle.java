package com.renvinor.styles;

import com.renvinor.graphics.Bitmap;
import com.renvinor.graphics.Color;
import com.renvinor.utils.Log;

/**
 * Visual style for a classic balloon-style popup.
*/
public class BalloonPopupStyle extends PopupStyle {
  /**
   * This class keeps its own copy of the handle that PopupStyle also receives. Both start as the
   * same cPtr, and swigCMemOwn is the inherited field.
   */
  private long swigCPtr;

  public BalloonPopupStyle(long cPtr, boolean cMemoryOwn) {
    super(cPtr, cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(BalloonPopupStyle obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Returns null for handle 0 and whenever no wrapper can be made, so callers must check the
   * result. A native object created from a Java subclass maps back to that same Java object.
   * Otherwise the class is chosen by the native class name, which must name a class in
   * com.renvinor.styles with a (long, boolean) constructor.
   */
  public static BalloonPopupStyle swigCreatePolymorphicInstance(long cPtr, boolean cMemoryOwn) {
    if (cPtr == 0) {
      return null;
    }
    BalloonPopupStyle swigResult;
    // null is passed as the Java side because no wrapper exists yet for this handle.
    Object swigDirectorObject = BalloonPopupStyleModuleJNI.BalloonPopupStyle_swigGetDirectorObject(cPtr, null);
    if (swigDirectorObject != null) {
      swigResult = (BalloonPopupStyle)swigDirectorObject;
    } else {
      String name = BalloonPopupStyleModuleJNI.BalloonPopupStyle_swigGetClassName(cPtr, null);
      Class<?> cls;
      java.lang.reflect.Constructor ctor;
      try {
        cls = Class.forName("com.renvinor.styles." + name);
        ctor = cls.getDeclaredConstructor(new Class[] {long.class, boolean.class});
        swigResult = (BalloonPopupStyle)ctor.newInstance(new Object[] {
          cPtr, 
          cMemoryOwn
        });
      } catch (Exception e) {
        // Every reflection failure, including a cast to an unrelated class, is logged and turns
        // into a null result instead of an exception.
        Log.error("Renvinor SDK: Could not instantiate class: " + name + " error: " + e.getMessage());
        swigResult = null;
      }
    }
    return swigResult;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      // swigCMemOwn is inherited, so clearing it here is also seen by super.delete(), which then
      // runs with ownership false.
      if (swigCMemOwn) {
        swigCMemOwn = false;
        BalloonPopupStyleModuleJNI.delete_BalloonPopupStyle(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public String swigGetClassName() {
    return BalloonPopupStyleModuleJNI.BalloonPopupStyle_swigGetClassName(swigCPtr, this);
  }

  public Object swigGetDirectorObject() {
    return BalloonPopupStyleModuleJNI.BalloonPopupStyle_swigGetDirectorObject(swigCPtr, this);
  }

/**
 * Constructs a new Balloon popup style object from given parameters.
 *@param backgroundColor The background color.
 *@param offsetX horizontal offset.
 *@param offsetY vertical offset.
 *@param rightStretch right stretch flag.
 *@param bottomStretch bottom stretch flag.
 *@param centerKnobXpos the horizontal position of the knob.
 *@param centerKnobYpos the vertical position of the knob.
 *@param cornerRadius corner radius for the balloon.
 *@param lineAlign line alignment flag.
 *@param marginLeft left margin.
 *@param leftColor The color of balloon.
 *@param leftImage The bitmap with balloon pins.
 *@param leftMargins pixel size of 9-bitmap margins for left side.
 *@param rightColor The color of label.
 *@param rightImage The bitmap with label corners.
 *@param rightMargins pixel size of 9-bitmap margins for right side.
 *@param titleColor The color of title text.
 *@param titleFontName name of font to use for title.
 *@param titleFontSize size of the font to use for title.
 *@param titleMargins the pixel margins that should be applied for title text.
 *@param titleWrap whether the text should be wrapped.
 *@param descriptionColor The color of description text.
 *@param descriptionFontName name of font to use for description.
 *@param descriptionFontSize size of the font to use for description.
 *@param descriptionMargins The pixel margins that should be applied for description text.
 *@param descriptionWrap whether the text should be wrapped.
 *@param strokeColor The stroke color.
 *@param strokeWidth The stroke width.
 *@param triangleHeight The triangle height.
 *@param triangleWidth The triangle width.
*/
  public BalloonPopupStyle(Color backgroundColor, float offsetX, float offsetY, boolean rightStretch, boolean bottomStretch, float centerKnobXpos, float centerKnobYpos, int cornerRadius, boolean lineAlign, int marginLeft, Color leftColor, Bitmap leftImage, BalloonPopupMargins leftMargins, Color rightColor, Bitmap rightImage, BalloonPopupMargins rightMargins, Color titleColor, String titleFontName, int titleFontSize, BalloonPopupMargins titleMargins, boolean titleWrap, Color descriptionColor, String descriptionFontName, int descriptionFontSize, BalloonPopupMargins descriptionMargins, boolean descriptionWrap, Color strokeColor, int strokeWidth, int triangleHeight, int triangleWidth) {
    // Each wrapped argument goes across as its handle plus the Java object, and a null argument
    // gives handle 0. The new native style is owned by this wrapper.
    this(BalloonPopupStyleModuleJNI.new_BalloonPopupStyle(Color.getCPtr(backgroundColor), backgroundColor, offsetX, offsetY, rightStretch, bottomStretch, centerKnobXpos, centerKnobYpos, cornerRadius, lineAlign, marginLeft, Color.getCPtr(leftColor), leftColor, Bitmap.getCPtr(leftImage), leftImage, BalloonPopupMargins.getCPtr(leftMargins), leftMargins, Color.getCPtr(rightColor), rightColor, Bitmap.getCPtr(rightImage), rightImage, BalloonPopupMargins.getCPtr(rightMargins), rightMargins, Color.getCPtr(titleColor), titleColor, titleFontName, titleFontSize, BalloonPopupMargins.getCPtr(titleMargins), titleMargins, titleWrap, Color.getCPtr(descriptionColor), descriptionColor, descriptionFontName, descriptionFontSize, BalloonPopupMargins.getCPtr(descriptionMargins), descriptionMargins, descriptionWrap, Color.getCPtr(strokeColor), strokeColor, strokeWidth, triangleHeight, triangleWidth), true);
  }

/**
 * Gets the background color for balloon.
 *@return The background color for balloon.
*/
  public Color getBackgroundColor() {
    // The returned Color is created owning its native object. The other Color getters here follow
    // the same rule.
    return new Color(BalloonPopupStyleModuleJNI.BalloonPopupStyle_getBackgroundColor(swigCPtr, this), true);
  }

/**
 * Gets the corner radius for balloon.
 *@return the corner radius for balloon.
*/
  public int getCornerRadius() {
    return BalloonPopupStyleModuleJNI.BalloonPopupStyle_getCornerRadius(swigCPtr, this);
  }

/**
 * Gets the description color.
 *@return The description color.
*/
  public Color getDescriptionColor() {
    return new Color(BalloonPopupStyleModuleJNI.BalloonPopupStyle_getDescriptionColor(swigCPtr, this), true);
  }

/**
 * Returns name of description font.
 *@return The name of description font.
*/
  public String getDescriptionFontName() {
    return BalloonPopupStyleModuleJNI.BalloonPopupStyle_getDescriptionFontName(swigCPtr, this);
  }

/**
 * Returns size of description font.
 *@return The size of description font.
*/
  public int getDescriptionFontSize() {
    return BalloonPopupStyleModuleJNI.BalloonPopupStyle_getDescriptionFontSize(swigCPtr, this);
  }

/**
 * Returns description text margins.
 *@return The description text margins.
*/
  public BalloonPopupMargins getDescriptionMargins() {
    // The margins wrapper is created non-owning, so deleting it only drops the handle and leaves
    // the native margins alone. The other margins getters work the same way.
    return new BalloonPopupMargins(BalloonPopupStyleModuleJNI.BalloonPopupStyle_getDescriptionMargins(swigCPtr, this), false);
  }

/**
 * Gets the color for balloon.
 *@return the color for balloon.
*/
  public Color getLeftColor() {
    return new Color(BalloonPopupStyleModuleJNI.BalloonPopupStyle_getLeftColor(swigCPtr, this), true);
  }

/**
 * Gets The left part of popup background (balloon).
 *@return The left part of popup background (balloon).
*/
  public Bitmap getLeftImage() {
    long cPtr = BalloonPopupStyleModuleJNI.BalloonPopupStyle_getLeftImage(swigCPtr, this);
    // A handle of 0 means no left image is set, and null is returned.
    return (cPtr == 0) ? null : new Bitmap(cPtr, true);
  }

/**
 * Returns left part 9-bitmap margins.
 *@return Left part 9-bitmap margins.
*/
  public BalloonPopupMargins getLeftMargins() {
    return new BalloonPopupMargins(BalloonPopupStyleModuleJNI.BalloonPopupStyle_getLeftMargins(swigCPtr, this), false);
  }

/**
 * Gets the color for label.
 *@return the color for label.
*/
  public Color getRightColor() {
    return new Color(BalloonPopupStyleModuleJNI.BalloonPopupStyle_getRightColor(swigCPtr, this), true);
  }

/**
 * Gets The right part of popup background (label).
 *@return The right part of popup background (label).
*/
  public Bitmap getRightImage() {
    long cPtr = BalloonPopupStyleModuleJNI.BalloonPopupStyle_getRightImage(swigCPtr, this);
    // A handle of 0 means no right image is set, and null is returned.
    return (cPtr == 0) ? null : new Bitmap(cPtr, true);
  }

/**
 * Returns right part 9-bitmap margins.
 *@return Right part 9-bitmap margins.
*/
  public BalloonPopupMargins getRightMargins() {
    return new BalloonPopupMargins(BalloonPopupStyleModuleJNI.BalloonPopupStyle_getRightMargins(swigCPtr, this), false);
  }

/**
 * Gets the color for balloon stroke.
 *@return the color for balloon stroke.
*/
  public Color getStrokeColor() {
    return new Color(BalloonPopupStyleModuleJNI.BalloonPopupStyle_getStrokeColor(swigCPtr, this), true);
  }

/**
 * Gets the stroke width for balloon.
 *@return the stroke width for balloon.
*/
  public int getStrokeWidth() {
    return BalloonPopupStyleModuleJNI.BalloonPopupStyle_getStrokeWidth(swigCPtr, this);
  }

/**
 * Returns color of title font.
 *@return The color of title font.
*/
  public Color getTitleColor() {
    return new Color(BalloonPopupStyleModuleJNI.BalloonPopupStyle_getTitleColor(swigCPtr, this), true);
  }

/**
 * Returns name of title font.
 *@return The name of title font.
*/
  public String getTitleFontName() {
    return BalloonPopupStyleModuleJNI.BalloonPopupStyle_getTitleFontName(swigCPtr, this);
  }

/**
 * Returns size of title font.
 *@return The size of title font.
*/
  public int getTitleFontSize() {
    return BalloonPopupStyleModuleJNI.BalloonPopupStyle_getTitleFontSize(swigCPtr, this);
  }

/**
 * Returns title text margins.
 *@return The title text margins.
*/
  public BalloonPopupMargins getTitleMargins() {
    return new BalloonPopupMargins(BalloonPopupStyleModuleJNI.BalloonPopupStyle_getTitleMargins(swigCPtr, this), false);
  }

/**
 * Gets the triangle height.
 *@return the triangle height.
*/
  public int getTriangleHeight() {
    return BalloonPopupStyleModuleJNI.BalloonPopupStyle_getTriangleHeight(swigCPtr, this);
  }

/**
 * Gets the triangle width.
 *@return the triangle width.
*/
  public int getTriangleWidth() {
    return BalloonPopupStyleModuleJNI.BalloonPopupStyle_getTriangleWidth(swigCPtr, this);
  }

/**
 * Returns whether we should word wrap for description.
 *@return True if we should word wrap for description.
*/
  public boolean isDescriptionWrap() {
    return BalloonPopupStyleModuleJNI.BalloonPopupStyle_isDescriptionWrap(swigCPtr, this);
  }

/**
 * Returns whether we should word wrap for title.
 *@return True if we should word wrap for title.
*/
  public boolean isTitleWrap() {
    return BalloonPopupStyleModuleJNI.BalloonPopupStyle_isTitleWrap(swigCPtr, this);
  }

}
