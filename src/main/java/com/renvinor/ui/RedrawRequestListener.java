package com.renvinor.ui;

import com.renvinor.utils.Log;

/**
  
 * Listener for map redraw requests.

 * The redraw request listener provides a callback that is called when
 * the map should be redrawn.
 
 */
public
class RedrawRequestListener {
  /**
   * Native object address; 0 once deleted or when nothing is wrapped.
   */
  private long swigCPtr;
  protected boolean swigCMemOwn;
  public
  RedrawRequestListener(long cPtr,
      boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public
  static long getCPtr(RedrawRequestListener obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
public static RedrawRequestListener swigCreatePolymorphicInstance(long cPtr,
      boolean cMemoryOwn) {
    RedrawRequestListener result = null;
    if ( cPtr == 0 ) {
      result = null;
    }
    else {
      // A native object created from Java keeps its Java instance, so returning that instance
      // preserves subclass overrides.
      Object direct = RedrawRequestListenerModuleJNI.RedrawRequestListener_swigGetDirectorObject(cPtr, null);
      if ( direct != null ) {
        result = ( RedrawRequestListener ) direct;
      }
      else {
        final String className = RedrawRequestListenerModuleJNI.RedrawRequestListener_swigGetClassName(cPtr, null);
        try {
          // Otherwise wrap by the native class name, which must match a class in this package with
          // a (long, boolean) constructor; on failure null is returned.
          final Class<?> klass = Class.forName("com.renvinor.ui."+className);
          final java.lang.reflect.Constructor<?> constructor = klass.getDeclaredConstructor(new Class[] { Long.TYPE,Boolean.TYPE } );
          result = ( RedrawRequestListener ) constructor.newInstance(new Object[] { new Long(cPtr), new Boolean(cMemoryOwn)} );
        } catch ( final Exception e ) {
          Log.error("Renvinor SDK: Could not instantiate class: "+className+" error: "+e.getMessage());
        }
      }
    }
    return result;
  }

  public synchronized
  void delete() {
    if ( swigCPtr != 0 ) {
      if ( swigCMemOwn ) {
        // Ownership is cleared before the native free so the object is freed at most once.
        swigCMemOwn = false;
    
        RedrawRequestListenerModuleJNI.delete_RedrawRequestListener(swigCPtr);
    
    
      }
      swigCPtr = 0;
    }
  }

  protected
  void finalize() {
    delete();
  }

  
  /**
   * <p>
   * Callback that is called when map should be redrawn.
   * Implement this method to get notified about map redraw requests from Renvinor SDK internals.
   * When it is invoked, you should generate a redraw call to MapView or MapView.requestRender from your application.
   * </p>
   */
   
  public
  void onRedrawRequested() {
    // A subclass calls the explicit base version, since the dispatching one would route back into
    // its own override.
    if (getClass() == RedrawRequestListener.class) RedrawRequestListenerModuleJNI.RedrawRequestListener_onRedrawRequested(swigCPtr, this); else RedrawRequestListenerModuleJNI.RedrawRequestListener_onRedrawRequestedSwigExplicitRedrawRequestListener(swigCPtr, this);
  }

  protected void swigDirectorDisconnect() {
    // The native side owns the object here, so delete only forgets the pointer.
    swigCMemOwn = false;
    delete();
  }


  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    RedrawRequestListenerModuleJNI.RedrawRequestListener_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    RedrawRequestListenerModuleJNI.RedrawRequestListener_change_ownership(this, swigCPtr, true);
  }

  public String swigGetClassName() {
    return RedrawRequestListenerModuleJNI.RedrawRequestListener_swigGetClassName(swigCPtr, this);
  }

  public Object swigGetDirectorObject() {
    return RedrawRequestListenerModuleJNI.RedrawRequestListener_swigGetDirectorObject(swigCPtr, this);
  }

  
/**
    * Constructs RedrawRequestListener object. 
   */

  public RedrawRequestListener() {
    // Creates and owns the native object, then connects it so native redraw requests reach this
    // instance; the final true asks for a weak global reference.
    this(RedrawRequestListenerModuleJNI.new_RedrawRequestListener(), true);
    RedrawRequestListenerModuleJNI.RedrawRequestListener_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

}
