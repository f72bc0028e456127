/*
 * Declares the native entry points used by LocalVectorDataSource; instance calls take the raw
 * native address plus the Java wrapper, and object arguments are passed both as an address and as
 * their wrapper. The two constructor entries differ in whether an index type int is supplied.
 * SwigDirector_LocalVectorDataSource_loadElements is the reverse path that native code calls to
 * reach a Java loadElements. The static initializer runs swig_module_init when the class is first
 * loaded, before any of its static methods can run.
 */
package com.renvinor.datasources;

import com.renvinor.geometry.GeometrySimplifier;
import com.renvinor.projections.Projection;
import com.renvinor.renderers.components.CullState;
import com.renvinor.vectorelements.VectorElement;
import com.renvinor.wrappedcommons.VectorElementVector;

public class LocalVectorDataSourceModuleJNI {
  public final static native void LocalVectorDataSource_change_ownership(LocalVectorDataSource obj, long cPtr, boolean take_or_release);
  public final static native void LocalVectorDataSource_director_connect(LocalVectorDataSource obj, long cPtr, boolean mem_own, boolean weak_global);
  public final static native long LocalVectorDataSource_SWIGSmartPtrUpcast(long cPtr);
  public final static native long new_LocalVectorDataSource__SWIG_0(long jarg1, Projection jarg1_);
  public final static native long new_LocalVectorDataSource__SWIG_1(long jarg1, Projection jarg1_, int jarg2);
  public final static native void LocalVectorDataSource_add(long jarg1, LocalVectorDataSource jarg1_, long jarg2, VectorElement jarg2_);
  public final static native void LocalVectorDataSource_addAll(long jarg1, LocalVectorDataSource jarg1_, long jarg2, VectorElementVector jarg2_);
  public final static native void delete_LocalVectorDataSource(long jarg1);
  public final static native long LocalVectorDataSource_getAll(long jarg1, LocalVectorDataSource jarg1_);
  public final static native long LocalVectorDataSource_getDataExtent(long jarg1, LocalVectorDataSource jarg1_);
  public final static native long LocalVectorDataSource_getGeometrySimplifier(long jarg1, LocalVectorDataSource jarg1_);
  public final static native long LocalVectorDataSource_loadElements(long jarg1, LocalVectorDataSource jarg1_, long jarg2, CullState jarg2_);
  public final static native long LocalVectorDataSource_loadElementsSwigExplicitLocalVectorDataSource(long jarg1, LocalVectorDataSource jarg1_, long jarg2, CullState jarg2_);
  public final static native boolean LocalVectorDataSource_remove(long jarg1, LocalVectorDataSource jarg1_, long jarg2, VectorElement jarg2_);
  public final static native long LocalVectorDataSource_removeAll(long jarg1, LocalVectorDataSource jarg1_);
  public final static native void LocalVectorDataSource_setAll(long jarg1, LocalVectorDataSource jarg1_, long jarg2, VectorElementVector jarg2_);
  public final static native void LocalVectorDataSource_setGeometrySimplifier(long jarg1, LocalVectorDataSource jarg1_, long jarg2, GeometrySimplifier jarg2_);
  public final static native String LocalVectorDataSource_swigGetClassName(long jarg1, LocalVectorDataSource jarg1_);
  public final static native Object LocalVectorDataSource_swigGetDirectorObject(long jarg1, LocalVectorDataSource jarg1_);
  public final static long SwigDirector_LocalVectorDataSource_loadElements(LocalVectorDataSource self, long jarg0) {
    // Wraps the incoming cull state address with ownership true, calls the Java loadElements, and
    // returns the raw address of the resulting vector.
    return VectorElementVector.getCPtr(self.loadElements(new CullState(jarg0, true)));
  }
  private final static native void swig_module_init();
  static {
    swig_module_init();
  }
}
