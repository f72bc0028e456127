/*
 * Declares the native entry points used by HTTPTileDataSource, each taking the raw native address
 * and, for instance methods, the Java wrapper as well. The SwigDirector_ methods form the reverse
 * path: native code calls them with the Java object and a raw address, they wrap that address,
 * call the Java method, and hand results back as strings or raw addresses. The static initializer
 * calls swig_module_init when the class is first loaded, which happens before any of its static
 * methods can run.
 */
package com.renvinor.datasources;

import com.renvinor.core.MapTile;
import com.renvinor.core.TileData;
import com.renvinor.wrappedcommons.StringMap;

public class HTTPTileDataSourceModuleJNI {
  public final static native void HTTPTileDataSource_change_ownership(HTTPTileDataSource obj, long cPtr, boolean take_or_release);
  public final static native void HTTPTileDataSource_director_connect(HTTPTileDataSource obj, long cPtr, boolean mem_own, boolean weak_global);
  public final static native long HTTPTileDataSource_SWIGSmartPtrUpcast(long cPtr);
  public final static native long new_HTTPTileDataSource(int jarg1, int jarg2, String jarg3);
  public final static native String HTTPTileDataSource_buildTileUrl(long jarg1, HTTPTileDataSource jarg1_, long jarg2, MapTile jarg2_);
  public final static native String HTTPTileDataSource_buildTileUrlSwigExplicitHTTPTileDataSource(long jarg1, HTTPTileDataSource jarg1_, long jarg2, MapTile jarg2_);
  public final static native void delete_HTTPTileDataSource(long jarg1);
  public final static native String HTTPTileDataSource_getBaseURL(long jarg1, HTTPTileDataSource jarg1_);
  public final static native long HTTPTileDataSource_getHTTPHeaders(long jarg1, HTTPTileDataSource jarg1_);
  public final static native long HTTPTileDataSource_loadTile(long jarg1, HTTPTileDataSource jarg1_, long jarg2, MapTile jarg2_);
  public final static native long HTTPTileDataSource_loadTileSwigExplicitHTTPTileDataSource(long jarg1, HTTPTileDataSource jarg1_, long jarg2, MapTile jarg2_);
  public final static native void HTTPTileDataSource_setBaseURL(long jarg1, HTTPTileDataSource jarg1_, String jarg2);
  public final static native void HTTPTileDataSource_setHTTPHeaders(long jarg1, HTTPTileDataSource jarg1_, long jarg2, StringMap jarg2_);
  public final static native String HTTPTileDataSource_swigGetClassName(long jarg1, HTTPTileDataSource jarg1_);
  public final static native Object HTTPTileDataSource_swigGetDirectorObject(long jarg1, HTTPTileDataSource jarg1_);
  public final static String SwigDirector_HTTPTileDataSource_buildTileUrl(HTTPTileDataSource self, long jarg0) {
    // The incoming tile address is wrapped as a MapTile with ownership true before a subclass
    // override of buildTileUrl sees it.
    return self.buildTileUrl(new MapTile(jarg0, true));
  }
  public final static long SwigDirector_HTTPTileDataSource_loadTile(HTTPTileDataSource self, long jarg0) {
    // The TileData returned by loadTile is turned back into its raw address through getCPtr, which
    // the wrapper pattern makes 0 for a null result.
    return TileData.getCPtr(self.loadTile(new MapTile(jarg0, true)));
  }
  public final static void SwigDirector_HTTPTileDataSource_notifyTilesChanged(HTTPTileDataSource self, boolean jarg0) {
    // Forwards a native tile-change notification to notifyTilesChanged, which HTTPTileDataSource
    // inherits from its superclass.
    self.notifyTilesChanged(jarg0);
  }
  private final static native void swig_module_init();
  static {
    swig_module_init();
  }
}
