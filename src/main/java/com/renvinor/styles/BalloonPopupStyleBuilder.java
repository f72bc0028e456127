package com.renvinor.styles;

import com.renvinor.graphics.Bitmap;
import com.renvinor.graphics.Color;
import com.renvinor.utils.Log;

/**
 * Builder to build BalloonPopupStyles.
*/
public class BalloonPopupStyleBuilder extends PopupStyleBuilder {
  /**
   * This class keeps its own copy of the handle that PopupStyleBuilder also receives. Both start
   * as the same cPtr, and swigCMemOwn is the inherited field.
   */
  private long swigCPtr;

  public BalloonPopupStyleBuilder(long cPtr, boolean cMemoryOwn) {
    super(cPtr, cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(BalloonPopupStyleBuilder obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Returns null for handle 0 and whenever no wrapper can be made. A native builder created from a
   * Java subclass maps back to that same Java object. Otherwise the native class name must name a
   * class in com.renvinor.styles that has a (long, boolean) constructor.
   */
  public static BalloonPopupStyleBuilder swigCreatePolymorphicInstance(long cPtr, boolean cMemoryOwn) {
    if (cPtr == 0) {
      return null;
    }
    BalloonPopupStyleBuilder swigResult;
    // null is passed as the Java side because no wrapper exists yet for this handle.
    Object swigDirectorObject = BalloonPopupStyleBuilderModuleJNI.BalloonPopupStyleBuilder_swigGetDirectorObject(cPtr, null);
    if (swigDirectorObject != null) {
      swigResult = (BalloonPopupStyleBuilder)swigDirectorObject;
    } else {
      String name = BalloonPopupStyleBuilderModuleJNI.BalloonPopupStyleBuilder_swigGetClassName(cPtr, null);
      Class<?> cls;
      java.lang.reflect.Constructor ctor;
      try {
        cls = Class.forName("com.renvinor.styles." + name);
        ctor = cls.getDeclaredConstructor(new Class[] {long.class, boolean.class});
        swigResult = (BalloonPopupStyleBuilder)ctor.newInstance(new Object[] {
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
      if (swigCMemOwn) {
        // swigCMemOwn is inherited, so clearing it here is also seen by super.delete(), which then
        // runs with ownership false.
        swigCMemOwn = false;
        BalloonPopupStyleBuilderModuleJNI.delete_BalloonPopupStyleBuilder(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public String swigGetClassName() {
    return BalloonPopupStyleBuilderModuleJNI.BalloonPopupStyleBuilder_swigGetClassName(swigCPtr, this);
  }

  public Object swigGetDirectorObject() {
    return BalloonPopupStyleBuilderModuleJNI.BalloonPopupStyleBuilder_swigGetDirectorObject(swigCPtr, this);
  }

/**
 * Constructs a BalloonPopupStyleBuilder with default values.
*/
  public BalloonPopupStyleBuilder() {
    // The default values are set by the native constructor, and the new native builder is owned by
    // this wrapper.
    this(BalloonPopupStyleBuilderModuleJNI.new_BalloonPopupStyleBuilder(), true);
  }

/**
 * Builds a BalloonPopupStyle with configured values.
 *@return A complete BalloonPopupStyle.
*/
  public BalloonPopupStyle buildStyle() {
    // Every call returns a new wrapper that owns its native style, so deleting it frees that style
    // and not the builder. The result is null when the native side returns 0 or no Java class
    // matches its name.
    long cPtr = BalloonPopupStyleBuilderModuleJNI.BalloonPopupStyleBuilder_buildStyle(swigCPtr, this);
    return (cPtr == 0) ? null : BalloonPopupStyle.swigCreatePolymorphicInstance(cPtr, true);
  }

/**
 * Gets the cornerRadius for balloon.
 *@return the cornerRadius for balloon.
*/
  public int getCornerRadius() {
    // The getters read the native builder on every call, and nothing is cached in Java, so they
    // always show the latest setter value.
    return BalloonPopupStyleBuilderModuleJNI.BalloonPopupStyleBuilder_getCornerRadius(swigCPtr, this);
  }

/**
 * Gets the description color.
 *@return The description color.
*/
  public Color getDescriptionColor() {
    // The returned Color is created owning its native object. The other Color getters here follow
    // the same rule.
    return new Color(BalloonPopupStyleBuilderModuleJNI.BalloonPopupStyleBuilder_getDescriptionColor(swigCPtr, this), true);
  }

/**
 * Returns name of the font for description.
 *@return The name of the font for description.
*/
  public String getDescriptionFontName() {
    return BalloonPopupStyleBuilderModuleJNI.BalloonPopupStyleBuilder_getDescriptionFontName(swigCPtr, this);
  }

/**
 * Returns size of the font for description.
 *@return The size of the font for description.
*/
  public int getDescriptionFontSize() {
    return BalloonPopupStyleBuilderModuleJNI.BalloonPopupStyleBuilder_getDescriptionFontSize(swigCPtr, this);
  }

/**
 * Returns description margins.
 *@return The description margins.
*/
  public BalloonPopupMargins getDescriptionMargins() {
    // The margins wrapper is created non-owning, so deleting it only drops the handle and leaves
    // the native margins alone. The other margins getters work the same way.
    return new BalloonPopupMargins(BalloonPopupStyleBuilderModuleJNI.BalloonPopupStyleBuilder_getDescriptionMargins(swigCPtr, this), false);
  }

/**
 * Gets the left part of popup background (balloon) color.
 *@return The balloon color.
*/
  public Color getLeftColor() {
    return new Color(BalloonPopupStyleBuilderModuleJNI.BalloonPopupStyleBuilder_getLeftColor(swigCPtr, this), true);
  }

/**
 * Gets the left part of popup background (balloon).
 *@return The left part of popup background (balloon).
*/
  public Bitmap getLeftImage() {
    long cPtr = BalloonPopupStyleBuilderModuleJNI.BalloonPopupStyleBuilder_getLeftImage(swigCPtr, this);
    // A handle of 0 means no left image is set, and null is returned.
    return (cPtr == 0) ? null : new Bitmap(cPtr, true);
  }

/**
 * Returns the left part 9-bitmap margins.
 *@return The left part 9-bitmap margins.
*/
  public BalloonPopupMargins getLeftMargins() {
    return new BalloonPopupMargins(BalloonPopupStyleBuilderModuleJNI.BalloonPopupStyleBuilder_getLeftMargins(swigCPtr, this), false);
  }

/**
 * Gets the right part of popup background (title+description label) color.
 *@return The title+description label background color.
*/
  public Color getRightColor() {
    return new Color(BalloonPopupStyleBuilderModuleJNI.BalloonPopupStyleBuilder_getRightColor(swigCPtr, this), true);
  }

/**
 * Gets the right part of popup background (title+description label).
 *@return The title+description label background image.
*/
  public Bitmap getRightImage() {
    long cPtr = BalloonPopupStyleBuilderModuleJNI.BalloonPopupStyleBuilder_getRightImage(swigCPtr, this);
    // A handle of 0 means no right image is set, and null is returned.
    return (cPtr == 0) ? null : new Bitmap(cPtr, true);
  }

/**
 * Returns the right part 9-bitmap margins.
 *@return The right part 9-bitmap margins.
*/
  public BalloonPopupMargins getRightMargins() {
    return new BalloonPopupMargins(BalloonPopupStyleBuilderModuleJNI.BalloonPopupStyleBuilder_getRightMargins(swigCPtr, this), false);
  }

/**
 * Gets the balloon popup stroke color.
 *@return The stroke color.
*/
  public Color getStrokeColor() {
    return new Color(BalloonPopupStyleBuilderModuleJNI.BalloonPopupStyleBuilder_getStrokeColor(swigCPtr, this), true);
  }

/**
 * Gets the balloon popup stroke width.
 *@return The stroke width.
*/
  public int getStrokeWidth() {
    return BalloonPopupStyleBuilderModuleJNI.BalloonPopupStyleBuilder_getStrokeWidth(swigCPtr, this);
  }

/**
 * Returns color of title font.
 *@return The color of title font.
*/
  public Color getTitleColor() {
    return new Color(BalloonPopupStyleBuilderModuleJNI.BalloonPopupStyleBuilder_getTitleColor(swigCPtr, this), true);
  }

/**
 * Returns title font name.
 *@return The title font name.
*/
  public String getTitleFontName() {
    return BalloonPopupStyleBuilderModuleJNI.BalloonPopupStyleBuilder_getTitleFontName(swigCPtr, this);
  }

/**
 * Returns title font size.
 *@return The title font size.
*/
  public int getTitleFontSize() {
    return BalloonPopupStyleBuilderModuleJNI.BalloonPopupStyleBuilder_getTitleFontSize(swigCPtr, this);
  }

/**
 * Returns title margins.
 *@return The title margins.
*/
  public BalloonPopupMargins getTitleMargins() {
    return new BalloonPopupMargins(BalloonPopupStyleBuilderModuleJNI.BalloonPopupStyleBuilder_getTitleMargins(swigCPtr, this), false);
  }

/**
 * Gets the triangle height.
 *@return the triangle height.
*/
  public int getTriangleHeight() {
    return BalloonPopupStyleBuilderModuleJNI.BalloonPopupStyleBuilder_getTriangleHeight(swigCPtr, this);
  }

/**
 * Gets the triangle width.
 *@return the triangle width.
*/
  public int getTriangleWidth() {
    return BalloonPopupStyleBuilderModuleJNI.BalloonPopupStyleBuilder_getTriangleWidth(swigCPtr, this);
  }

/**
 * Returns whether we should word wrap for description.
 *@return True if we should word wrap for description.
*/
  public boolean isDescriptionWrap() {
    return BalloonPopupStyleBuilderModuleJNI.BalloonPopupStyleBuilder_isDescriptionWrap(swigCPtr, this);
  }

/**
 * Returns whether we should word wrap for title.
 *@return True if we should word wrap for title.
*/
  public boolean isTitleWrap() {
    return BalloonPopupStyleBuilderModuleJNI.BalloonPopupStyleBuilder_isTitleWrap(swigCPtr, this);
  }

/**
 * Sets the cornerRadius for balloon.
 *@param cornerRadius The cornerRadius for balloon.
*/
  public void setCornerRadius(int cornerRadius) {
    BalloonPopupStyleBuilderModuleJNI.BalloonPopupStyleBuilder_setCornerRadius(swigCPtr, this, cornerRadius);
  }

/**
 * Sets the description color.
 *@param color The description color.
*/
  public void setDescriptionColor(Color color) {
    // The Color goes across as its handle plus the Java object. A null color, or one already
    // deleted, passes handle 0. The other Color setters behave the same way.
    BalloonPopupStyleBuilderModuleJNI.BalloonPopupStyleBuilder_setDescriptionColor(swigCPtr, this, Color.getCPtr(color), color);
  }

/**
 * Sets the name of the font to use for description.
 *@param fontName The name of the font to use.
*/
  public void setDescriptionFontName(String fontName) {
    BalloonPopupStyleBuilderModuleJNI.BalloonPopupStyleBuilder_setDescriptionFontName(swigCPtr, this, fontName);
  }

/**
 * Sets the size of the font to use for description.
 *@param fontSize The size of the font to use.
*/
  public void setDescriptionFontSize(int fontSize) {
    BalloonPopupStyleBuilderModuleJNI.BalloonPopupStyleBuilder_setDescriptionFontSize(swigCPtr, this, fontSize);
  }

/**
 * Sets the description margins.
 *@param margins The description margins.
*/
  public void setDescriptionMargins(BalloonPopupMargins margins) {
    // The margins go across as their handle plus the Java object. A null or deleted margins
    // wrapper passes handle 0.
    BalloonPopupStyleBuilderModuleJNI.BalloonPopupStyleBuilder_setDescriptionMargins(swigCPtr, this, BalloonPopupMargins.getCPtr(margins), margins);
  }

/**
 * Whether the description should be word wrapped.
 *@param wrap Wrap flag.
*/
  public void setDescriptionWrap(boolean wrap) {
    BalloonPopupStyleBuilderModuleJNI.BalloonPopupStyleBuilder_setDescriptionWrap(swigCPtr, this, wrap);
  }

/**
 * Sets the color for balloon.
 *@param color The color to use.
*/
  public void setLeftColor(Color color) {
    BalloonPopupStyleBuilderModuleJNI.BalloonPopupStyleBuilder_setLeftColor(swigCPtr, this, Color.getCPtr(color), color);
  }

/**
 * Sets The left part of popup background (balloon).
 *@param image The left part image.
*/
  public void setLeftImage(Bitmap image) {
    // The image goes across as its handle plus the Java object. A null or deleted Bitmap passes
    // handle 0.
    BalloonPopupStyleBuilderModuleJNI.BalloonPopupStyleBuilder_setLeftImage(swigCPtr, this, Bitmap.getCPtr(image), image);
  }

/**
 * Sets the left part 9-bitmap margins.
 *@param margins The left part 9-bitmap margins.
*/
  public void setLeftMargins(BalloonPopupMargins margins) {
    BalloonPopupStyleBuilderModuleJNI.BalloonPopupStyleBuilder_setLeftMargins(swigCPtr, this, BalloonPopupMargins.getCPtr(margins), margins);
  }

/**
 * Sets the color for right.
 *@param color The color to use.
*/
  public void setRightColor(Color color) {
    BalloonPopupStyleBuilderModuleJNI.BalloonPopupStyleBuilder_setRightColor(swigCPtr, this, Color.getCPtr(color), color);
  }

/**
 * Sets The right part of popup background (label).
 *@param image The right part image.
*/
  public void setRightImage(Bitmap image) {
    // The image goes across as its handle plus the Java object. A null or deleted Bitmap passes
    // handle 0.
    BalloonPopupStyleBuilderModuleJNI.BalloonPopupStyleBuilder_setRightImage(swigCPtr, this, Bitmap.getCPtr(image), image);
  }

/**
 * Sets the right part 9-bitmap margins.
 *@param margins The right part 9-bitmap margins.
*/
  public void setRightMargins(BalloonPopupMargins margins) {
    BalloonPopupStyleBuilderModuleJNI.BalloonPopupStyleBuilder_setRightMargins(swigCPtr, this, BalloonPopupMargins.getCPtr(margins), margins);
  }

/**
 * Sets the balloon popup stroke color.
 *@param color The stroke color to use.
*/
  public void setStrokeColor(Color color) {
    BalloonPopupStyleBuilderModuleJNI.BalloonPopupStyleBuilder_setStrokeColor(swigCPtr, this, Color.getCPtr(color), color);
  }

/**
 * Sets the balloon popup stroke width.
 *@param strokeWidth The stroke width.
*/
  public void setStrokeWidth(int strokeWidth) {
    BalloonPopupStyleBuilderModuleJNI.BalloonPopupStyleBuilder_setStrokeWidth(swigCPtr, this, strokeWidth);
  }

/**
 * Sets the color of the font to use for title.
 *@param color The color of the font to use.
*/
  public void setTitleColor(Color color) {
    BalloonPopupStyleBuilderModuleJNI.BalloonPopupStyleBuilder_setTitleColor(swigCPtr, this, Color.getCPtr(color), color);
  }

/**
 * Sets the name of the font to use for title.
 *@param fontName The name of the font to use.
*/
  public void setTitleFontName(String fontName) {
    BalloonPopupStyleBuilderModuleJNI.BalloonPopupStyleBuilder_setTitleFontName(swigCPtr, this, fontName);
  }

/**
 * Sets the size of the font to use for title.
 *@param fontSize The size of the font to use.
*/
  public void setTitleFontSize(int fontSize) {
    BalloonPopupStyleBuilderModuleJNI.BalloonPopupStyleBuilder_setTitleFontSize(swigCPtr, this, fontSize);
  }

/**
 * Sets the title margins.
 *@param margins The title margins.
*/
  public void setTitleMargins(BalloonPopupMargins margins) {
    BalloonPopupStyleBuilderModuleJNI.BalloonPopupStyleBuilder_setTitleMargins(swigCPtr, this, BalloonPopupMargins.getCPtr(margins), margins);
  }

/**
 * Whether the title should be word wrapped.
 *@param wrap Wrap flag.
*/
  public void setTitleWrap(boolean wrap) {
    BalloonPopupStyleBuilderModuleJNI.BalloonPopupStyleBuilder_setTitleWrap(swigCPtr, this, wrap);
  }

/**
 * Sets the triangle height.
 *@param triangleHeight The triangle height.
*/
  public void setTriangleHeight(int triangleHeight) {
    BalloonPopupStyleBuilderModuleJNI.BalloonPopupStyleBuilder_setTriangleHeight(swigCPtr, this, triangleHeight);
  }

/**
 * Sets the triangle width.
 *@param triangleWidth The triangle width.
*/
  public void setTriangleWidth(int triangleWidth) {
    BalloonPopupStyleBuilderModuleJNI.BalloonPopupStyleBuilder_setTriangleWidth(swigCPtr, this, triangleWidth);
  }

}
