/*
 * Declares the native entry points behind RedrawRequestListener and gives native code a static
 * hook for calling back into Java. The module init runs once, when this class is first
 * initialized.
 */
package com.renvinor.ui;

public class RedrawRequestListenerModuleJNI {
  public final static native void delete_RedrawRequestListener(long jarg1);
  public final static native long new_RedrawRequestListener();
  public final static native void RedrawRequestListener_director_connect(RedrawRequestListener obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native void RedrawRequestListener_change_ownership(RedrawRequestListener obj, long cptr, boolean take_or_release);
  public final static native void RedrawRequestListener_onRedrawRequested(long jarg1, RedrawRequestListener jarg1_);
  /**
   * RedrawRequestListener.onRedrawRequested picks this variant instead of the plain one when the
   * receiver is a subclass instance.
   */
  public final static native void RedrawRequestListener_onRedrawRequestedSwigExplicitRedrawRequestListener(long jarg1, RedrawRequestListener jarg1_);
  public final static native String RedrawRequestListener_swigGetClassName(long jarg1, RedrawRequestListener jarg1_);
  public final static native Object RedrawRequestListener_swigGetDirectorObject(long jarg1, RedrawRequestListener jarg1_);

  /**
   * Native code calls this to pass a redraw request to the Java object, which reaches a subclass
   * override of onRedrawRequested if there is one.
   */
  public static void SwigDirector_RedrawRequestListener_onRedrawRequested(RedrawRequestListener self) {
    self.onRedrawRequested();
  }

  private static native void swig_module_init();
  static {
    // Runs during class initialization, so it comes before any call to the native methods declared
    // above.
    swig_module_init();
  }
}
