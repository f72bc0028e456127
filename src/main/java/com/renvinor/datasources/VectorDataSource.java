/*
 * Wraps a native vector data source so that layers can fetch vector elements for a cull state.
 * Java subclasses can override its behaviour through a director. The wrapper holds the native
 * pointer and an ownership flag. delete frees the native object only while the flag is set, and
 * swigReleaseOwnership and swigTakeOwnership flip the flag on both the Java and native sides.
 * Native pointers coming back from calls are wrapped in new owning Java objects.
 */
package com.renvinor.datasources;

import com.renvinor.projections.Projection;
import com.renvinor.renderers.components.CullState;
import com.renvinor.utils.Log;
import com.renvinor.wrappedcommons.VectorElementVector;

/**
 * Data source for vector data.
 */
public class VectorDataSource {
  /**
   * Set by the constructor and reset to 0 by delete. Every instance call passes it to native code.
   */
  private long swigCPtr;
  /**
   * It is protected so subclasses can read and clear it. Only while it is true does delete free
   * the native object.
   */
  protected boolean swigCMemOwn;

  public VectorDataSource(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(VectorDataSource obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  /**
   * Pointer 0 gives null, and an existing director object is reused. Otherwise a new instance is
   * created reflectively from the native class name within this package. Errors are logged and
   * yield null.
   */
  public static VectorDataSource swigCreatePolymorphicInstance(long cPtr, boolean cMemoryOwn) {
    if (cPtr == 0) {
      return null;
    }
    VectorDataSource result = (VectorDataSource)VectorDataSourceModuleJNI.VectorDataSource_swigGetDirectorObject(cPtr, null);
    if (result != null) {
      return result;
    }
    String className = VectorDataSourceModuleJNI.VectorDataSource_swigGetClassName(cPtr, null);
    try {
      Class<?> cls = Class.forName("com.renvinor.datasources." + className);
      java.lang.reflect.Constructor cons = cls.getDeclaredConstructor(long.class, boolean.class);
      result = (VectorDataSource)cons.newInstance(cPtr, cMemoryOwn);
    }
    catch (Exception e) {
      Log.error("Renvinor SDK: Could not instantiate class: " + className + " error: " + e.getMessage());
    }
    return result;
  }

  public VectorDataSource(Projection projection) {
    this(VectorDataSourceModuleJNI.new_VectorDataSource(Projection.getCPtr(projection), projection), true);
    // Connects the director with weak_global true right after the native object is created.
    VectorDataSourceModuleJNI.VectorDataSource_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

  /**
   * This class has no superclass cleanup to call; it only frees its own native object, at most
   * once.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        VectorDataSourceModuleJNI.delete_VectorDataSource(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void finalize() {
    delete();
  }

  /**
   * Gets the projection of the data source.
   * @return The projection used by the data source.
   */
  public Projection getProjection() {
    long cPtr = VectorDataSourceModuleJNI.VectorDataSource_getProjection(swigCPtr, this);
    // A returned projection is wrapped through Projection's polymorphic factory with ownership
    // true. Pointer 0 gives null.
    return (cPtr == 0) ? null : Projection.swigCreatePolymorphicInstance(cPtr, true);
  }

  /**
   * Gets the vector elements for current cull state.
   * @param cullState Current map cull state.
   * @return Vector of vector elements to be displayed.
   */
  public VectorElementVector loadElements(CullState cullState) {
    // The native result is wrapped without a zero check, and the new VectorElementVector owns it.
    return new VectorElementVector(VectorDataSourceModuleJNI.VectorDataSource_loadElements(swigCPtr, this, CullState.getCPtr(cullState), cullState), true);
  }

  /**
   * Notify all associated layers that vector elements have changed for this source.
   */
  public void notifyElementsChanged() {
    VectorDataSourceModuleJNI.VectorDataSource_notifyElementsChanged(swigCPtr, this);
  }

  public String swigGetClassName() {
    return VectorDataSourceModuleJNI.VectorDataSource_swigGetClassName(swigCPtr, this);
  }

  public Object swigGetDirectorObject() {
    return VectorDataSourceModuleJNI.VectorDataSource_swigGetDirectorObject(swigCPtr, this);
  }

  /**
   * Ownership is cleared before delete, so the pointer is zeroed but the native object is not
   * freed from Java.
   */
  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    VectorDataSourceModuleJNI.VectorDataSource_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    VectorDataSourceModuleJNI.VectorDataSource_change_ownership(this, swigCPtr, true);
  }

}
