/*
 * Wraps a native vector data source whose elements are kept in memory, forwarding each call
 * through LocalVectorDataSourceModuleJNI with the native address in swigCPtr and this object. Both
 * public constructors create the native object for a projection, one with an explicit spatial
 * index type, and then connect this Java object so native code can call back into loadElements.
 * Elements go in through add, addAll and setAll and come out through getAll, removeAll and
 * loadElements, which return owning VectorElementVector wrappers. delete frees the native object
 * once, and only while owned; finalize and swigDirectorDisconnect both end in delete.
 */
package com.renvinor.datasources;

import com.renvinor.core.MapBounds;
import com.renvinor.geometry.GeometrySimplifier;
import com.renvinor.projections.Projection;
import com.renvinor.renderers.components.CullState;
import com.renvinor.utils.Log;
import com.renvinor.vectorelements.VectorElement;
import com.renvinor.wrappedcommons.VectorElementVector;

/**
 * Vector data source that keeps its elements locally.
 * Elements can be added, replaced and removed dynamically.
*/
public class LocalVectorDataSource extends VectorDataSource {
  /**
   * Native address of the wrapped object; delete sets it to 0, and getCPtr then returns 0.
   */
  private long swigCPtr;

  public LocalVectorDataSource(long cPtr, boolean cMemoryOwn) {
    super(cPtr, cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(LocalVectorDataSource obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Returns null for address 0, then any Java object already attached to the native object, and
   * otherwise a reflectively built wrapper named by the native class; failures are logged and
   * yield null.
   */
  public static LocalVectorDataSource swigCreatePolymorphicInstance(long cPtr, boolean cMemoryOwn)
  {
    if (cPtr == 0) {
      return null;
    }
    Object swigDirector = LocalVectorDataSourceModuleJNI.LocalVectorDataSource_swigGetDirectorObject(cPtr, null);
    if (swigDirector != null) {
      return (LocalVectorDataSource)swigDirector;
    }
    String swigClassName = LocalVectorDataSourceModuleJNI.LocalVectorDataSource_swigGetClassName(cPtr, null);
    try {
      Class<?> swigClass = Class.forName("com.renvinor.datasources." + swigClassName);
      java.lang.reflect.Constructor<?> ctor = swigClass.getDeclaredConstructor(new Class[] { long.class, boolean.class });
      return (LocalVectorDataSource) ctor.newInstance(new Object[] { Long.valueOf(cPtr), Boolean.valueOf(cMemoryOwn) });
    }
    catch (Exception ex) {
      Log.error("Renvinor SDK: Could not instantiate class: " + swigClassName + " error: " + ex.getMessage());
    }

    return null;
  }

  public LocalVectorDataSource(Projection proj) {
    this(LocalVectorDataSourceModuleJNI.new_LocalVectorDataSource__SWIG_0(Projection.getCPtr(proj), proj), true);
    // Runs after this(...) so the address and ownership flag are set before the Java object is
    // tied to the native one.
    LocalVectorDataSourceModuleJNI.LocalVectorDataSource_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

  public LocalVectorDataSource(Projection proj, LocalSpatialIndexType indexType) {
    // The index type crosses as its int, e.g. LOCAL_SPATIAL_INDEX_TYPE_KDTREE as 1; a null
    // indexType throws NullPointerException here before any native call.
    this(LocalVectorDataSourceModuleJNI.new_LocalVectorDataSource__SWIG_1(Projection.getCPtr(proj), proj, indexType.swigValue()), true);
    LocalVectorDataSourceModuleJNI.LocalVectorDataSource_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

  public void add(VectorElement element) {
    LocalVectorDataSourceModuleJNI.LocalVectorDataSource_add(swigCPtr, this, VectorElement.getCPtr(element), element);
  }

  public void addAll(VectorElementVector elements) {
    LocalVectorDataSourceModuleJNI.LocalVectorDataSource_addAll(swigCPtr, this, VectorElementVector.getCPtr(elements), elements);
  }

  /**
   * Clears ownership before freeing so a repeated call or the finalizer frees nothing twice;
   * synchronized keeps two threads from freeing together.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        LocalVectorDataSourceModuleJNI.delete_LocalVectorDataSource(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  protected void finalize() {
    delete();
  }

  public VectorElementVector getAll() {
    // The returned vector wrapper is created with ownership true, so its delete frees the native
    // vector.
    return new VectorElementVector(LocalVectorDataSourceModuleJNI.LocalVectorDataSource_getAll(swigCPtr, this), true);
  }

  public MapBounds getDataExtent() {
    return new MapBounds(LocalVectorDataSourceModuleJNI.LocalVectorDataSource_getDataExtent(swigCPtr, this), true);
  }

  public GeometrySimplifier getGeometrySimplifier() {
    long cPtr = LocalVectorDataSourceModuleJNI.LocalVectorDataSource_getGeometrySimplifier(swigCPtr, this);
    // A native result of 0 becomes null; otherwise the wrapper class is picked from the native
    // object's class and owns it.
    return (cPtr == 0) ? null : GeometrySimplifier.swigCreatePolymorphicInstance(cPtr, true);
  }

  public VectorElementVector loadElements(CullState cullState) {
    // Exact LocalVectorDataSource uses normal dispatch; subclasses call the explicit native
    // implementation so super.loadElements does not re-enter the override. The result is wrapped
    // without a 0 check, unlike getGeometrySimplifier.
    long cPtr = (getClass() == LocalVectorDataSource.class) ? LocalVectorDataSourceModuleJNI.LocalVectorDataSource_loadElements(swigCPtr, this, CullState.getCPtr(cullState), cullState) : LocalVectorDataSourceModuleJNI.LocalVectorDataSource_loadElementsSwigExplicitLocalVectorDataSource(swigCPtr, this, CullState.getCPtr(cullState), cullState);
    return new VectorElementVector(cPtr, true);
  }

  public boolean remove(VectorElement element) {
    // Returns the native result as given, a boolean reported for the element passed in.
    return LocalVectorDataSourceModuleJNI.LocalVectorDataSource_remove(swigCPtr, this, VectorElement.getCPtr(element), element);
  }

  public VectorElementVector removeAll() {
    // Returns the native result as an owning vector wrapper.
    return new VectorElementVector(LocalVectorDataSourceModuleJNI.LocalVectorDataSource_removeAll(swigCPtr, this), true);
  }

  public void setAll(VectorElementVector elements) {
    LocalVectorDataSourceModuleJNI.LocalVectorDataSource_setAll(swigCPtr, this, VectorElementVector.getCPtr(elements), elements);
  }

  public void setGeometrySimplifier(GeometrySimplifier simplifier) {
    LocalVectorDataSourceModuleJNI.LocalVectorDataSource_setGeometrySimplifier(swigCPtr, this, GeometrySimplifier.getCPtr(simplifier), simplifier);
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    LocalVectorDataSourceModuleJNI.LocalVectorDataSource_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    LocalVectorDataSourceModuleJNI.LocalVectorDataSource_change_ownership(this, swigCPtr, true);
  }

  protected void swigDirectorDisconnect() {
    // Drops ownership first, so delete only zeroes the pointer and leaves the native object alive.
    swigCMemOwn = false;
    delete();
  }

  public String swigGetClassName() {
    return LocalVectorDataSourceModuleJNI.LocalVectorDataSource_swigGetClassName(swigCPtr, this);
  }

  public Object swigGetDirectorObject() {
    return LocalVectorDataSourceModuleJNI.LocalVectorDataSource_swigGetDirectorObject(swigCPtr, this);
  }

}
