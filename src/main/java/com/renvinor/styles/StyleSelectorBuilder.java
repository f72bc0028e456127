package com.renvinor.styles;

/**
 * A builder class for StyleSelector objects. The StyleSelector objects are created from rules 
 * that are added using the StyleSelectorBuilder.addRule methods. A rule consists of an optional 
 * selector string pattern and an associated style.
 */
public class StyleSelectorBuilder {
  private long swigCPtr;
  protected boolean swigCMemOwn;
  
  public StyleSelectorBuilder(long cPtr, boolean cMemoryOwn)
  {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(StyleSelectorBuilder obj)
  {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }
  
  /**
   * Clearing ownership before the native delete lets delete run any number of times.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        StyleSelectorBuilderModuleJNI.delete_StyleSelectorBuilder(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * The default StyleSelectorBuilder constructor.
   */
  public StyleSelectorBuilder() {
    // The builder owns its native object and frees it on delete or finalization.
    this(StyleSelectorBuilderModuleJNI.new_StyleSelectorBuilder(), true);
  }

  /**
   * Builds a style selector corresponding to the current builder rules.
   * @return A new style selector instance, containing current builder rules.
   */
  public StyleSelector buildSelector() {
    long cPtr = StyleSelectorBuilderModuleJNI.StyleSelectorBuilder_buildSelector(swigCPtr, this);
    // The selector owns the native result; a zero pointer yields null.
    return (cPtr == 0) ? null : new StyleSelector(cPtr, true);
  }

  /**
   * Adds a style to the current builder rules without a pattern.
   * @param style The style for the new rule.
   */
  public void addRule(Style style) {
    // Passing the style object alongside its pointer keeps it reachable during the native call; a
    // null style gives pointer 0.
    StyleSelectorBuilderModuleJNI.StyleSelectorBuilder_addRule__SWIG_1(swigCPtr, this, Style.getCPtr(style), style);
  }

  /**
   * Adds a style to the current builder rules.
   * @param pattern The selector string pattern.
   * @param style The style for the new rule.
   */
  public void addRule(String pattern, Style style) {
    StyleSelectorBuilderModuleJNI.StyleSelectorBuilder_addRule__SWIG_0(swigCPtr, this, pattern, Style.getCPtr(style), style);
  }

}
