/*
 * Wraps a native HTTP raster tile source held through the native address in swigCPtr, and passes
 * every call through the static native methods of HTTPTileDataSourceModuleJNI together with that
 * address and this object. The public constructor creates the native object for a zoom range and
 * base URL, then connects this Java object so native code can call back into buildTileUrl and
 * loadTile. delete frees the native object once, and only while this wrapper owns it; finalize and
 * swigDirectorDisconnect both end in delete. swigCreatePolymorphicInstance turns a raw address
 * back into a Java wrapper of the matching class.
 */
package com.renvinor.datasources;

import com.renvinor.core.MapTile;
import com.renvinor.core.TileData;
import com.renvinor.utils.Log;
import com.renvinor.wrappedcommons.StringMap;

/**
 * An implementation of TileDataSource that loads the raster tiles from web server.
*/
public class HTTPTileDataSource extends TileDataSource {
  /**
   * Native address of the wrapped object; delete sets it to 0, after which getCPtr also returns 0
   * for this wrapper.
   */
  private long swigCPtr;

  /**
   * Wraps an existing native address, and cMemoryOwn decides whether delete may free it; the
   * superclass gets the same address so inherited methods act on the same object.
   */
  public HTTPTileDataSource(long cPtr, boolean cMemoryOwn) {
    super(cPtr, cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(HTTPTileDataSource obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Returns null for address 0, then the Java object already attached to the native object if
   * there is one, and otherwise a new wrapper built by reflection; any reflection failure is
   * logged and null is returned.
   */
  public static HTTPTileDataSource swigCreatePolymorphicInstance(long cPtr, boolean cMemoryOwn)
  {
    if (cPtr == 0) {
      return null;
    }
    Object swigDirector = HTTPTileDataSourceModuleJNI.HTTPTileDataSource_swigGetDirectorObject(cPtr, null);
    if (swigDirector != null) {
      return (HTTPTileDataSource)swigDirector;
    }
    String swigClassName = HTTPTileDataSourceModuleJNI.HTTPTileDataSource_swigGetClassName(cPtr, null);
    try {
      // The native class name is resolved inside this package, e.g. the name HTTPTileDataSource
      // gives com.renvinor.datasources.HTTPTileDataSource, which must have a (long, boolean)
      // constructor.
      Class<?> swigClass = Class.forName("com.renvinor.datasources." + swigClassName);
      java.lang.reflect.Constructor<?> ctor = swigClass.getDeclaredConstructor(new Class[] { long.class, boolean.class });
      return (HTTPTileDataSource) ctor.newInstance(new Object[] { Long.valueOf(cPtr), Boolean.valueOf(cMemoryOwn) });
    }
    catch (Exception ex) {
      Log.error("Renvinor SDK: Could not instantiate class: " + swigClassName + " error: " + ex.getMessage());
    }

    return null;
  }

  public HTTPTileDataSource(int minZoom, int maxZoom, String baseURL) {
    this(HTTPTileDataSourceModuleJNI.new_HTTPTileDataSource(minZoom, maxZoom, baseURL), true);
    // Runs after this(...) so that swigCPtr and swigCMemOwn are already set when this Java object
    // is tied to the new native object.
    HTTPTileDataSourceModuleJNI.HTTPTileDataSource_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

  protected String buildTileUrl(MapTile mapTile) {
    // An exact HTTPTileDataSource uses the normal native call, while a subclass uses the explicit
    // variant that runs the native HTTPTileDataSource implementation, so a subclass override
    // calling super does not dispatch back into itself.
    if (getClass() == HTTPTileDataSource.class) return HTTPTileDataSourceModuleJNI.HTTPTileDataSource_buildTileUrl(swigCPtr, this, MapTile.getCPtr(mapTile), mapTile); else return HTTPTileDataSourceModuleJNI.HTTPTileDataSource_buildTileUrlSwigExplicitHTTPTileDataSource(swigCPtr, this, MapTile.getCPtr(mapTile), mapTile);
  }

  /**
   * Clears the ownership flag before freeing, so a second call frees nothing; synchronized keeps
   * two threads from both passing the checks, and the pointer is zeroed whether or not it was
   * owned.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        HTTPTileDataSourceModuleJNI.delete_HTTPTileDataSource(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  protected void finalize() {
    delete();
  }

  public String getBaseURL() {
    return HTTPTileDataSourceModuleJNI.HTTPTileDataSource_getBaseURL(swigCPtr, this);
  }

  public StringMap getHTTPHeaders() {
    // The StringMap wrapper is created with ownership true, so its own delete frees the native map
    // it points to.
    return new StringMap(HTTPTileDataSourceModuleJNI.HTTPTileDataSource_getHTTPHeaders(swigCPtr, this), true);
  }

  public TileData loadTile(MapTile mapTile) {
    long cPtr = (getClass() == HTTPTileDataSource.class) ? HTTPTileDataSourceModuleJNI.HTTPTileDataSource_loadTile(swigCPtr, this, MapTile.getCPtr(mapTile), mapTile) : HTTPTileDataSourceModuleJNI.HTTPTileDataSource_loadTileSwigExplicitHTTPTileDataSource(swigCPtr, this, MapTile.getCPtr(mapTile), mapTile);
    // A native result of 0 becomes null; any other address is wrapped as an owning TileData.
    return (cPtr == 0) ? null : new TileData(cPtr, true);
  }

  public void setBaseURL(String baseURL) {
    HTTPTileDataSourceModuleJNI.HTTPTileDataSource_setBaseURL(swigCPtr, this, baseURL);
  }

  public void setHTTPHeaders(StringMap headers) {
    HTTPTileDataSourceModuleJNI.HTTPTileDataSource_setHTTPHeaders(swigCPtr, this, StringMap.getCPtr(headers), headers);
  }

  public void swigReleaseOwnership() {
    // With the flag false, delete only zeroes the pointer and leaves the native object alive; the
    // native side is told of the change too.
    swigCMemOwn = false;
    HTTPTileDataSourceModuleJNI.HTTPTileDataSource_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    HTTPTileDataSourceModuleJNI.HTTPTileDataSource_change_ownership(this, swigCPtr, true);
  }

  protected void swigDirectorDisconnect() {
    // Drops ownership first, so delete here zeroes the pointer without freeing the native object.
    swigCMemOwn = false;
    delete();
  }

  public String swigGetClassName() {
    return HTTPTileDataSourceModuleJNI.HTTPTileDataSource_swigGetClassName(swigCPtr, this);
  }

  public Object swigGetDirectorObject() {
    return HTTPTileDataSourceModuleJNI.HTTPTileDataSource_swigGetDirectorObject(swigCPtr, this);
  }

}
