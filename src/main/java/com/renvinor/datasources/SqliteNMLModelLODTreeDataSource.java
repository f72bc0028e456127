/*
 * Wraps a native NML model level-of-detail tree data source that reads a SQLite database at dbPath
 * in a given projection. The public constructor creates the native object with ownership true.
 * Instances built from an existing pointer are resolved by swigCreatePolymorphicInstance. delete
 * frees the native object at most once, then chains to NMLModelLODTreeDataSource.delete.
 */
package com.renvinor.datasources;

import com.renvinor.projections.Projection;
import com.renvinor.utils.Log;

public class SqliteNMLModelLODTreeDataSource extends NMLModelLODTreeDataSource {
  /**
   * This class's own copy of the native pointer. delete resets it to 0, and it is separate from
   * the superclass copy.
   */
  private long swigCPtr;

  public SqliteNMLModelLODTreeDataSource(long cPtr, boolean cMemoryOwn) {
    super(cPtr, cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(SqliteNMLModelLODTreeDataSource obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  /**
   * Returns null for pointer 0 and returns an existing director object if there is one. Otherwise
   * it reflectively builds the class named by native code, for example com.renvinor.datasources
   * plus that name. On any failure it logs and returns null.
   */
  public static SqliteNMLModelLODTreeDataSource swigCreatePolymorphicInstance(long cPtr, boolean cMemoryOwn) {
    if (cPtr == 0) {
      return null;
    }
    SqliteNMLModelLODTreeDataSource result = (SqliteNMLModelLODTreeDataSource)SqliteNMLModelLODTreeDataSourceModuleJNI.SqliteNMLModelLODTreeDataSource_swigGetDirectorObject(cPtr, null);
    if (result != null) {
      return result;
    }
    String className = SqliteNMLModelLODTreeDataSourceModuleJNI.SqliteNMLModelLODTreeDataSource_swigGetClassName(cPtr, null);
    try {
      Class<?> cls = Class.forName("com.renvinor.datasources." + className);
      java.lang.reflect.Constructor cons = cls.getDeclaredConstructor(long.class, boolean.class);
      result = (SqliteNMLModelLODTreeDataSource)cons.newInstance(cPtr, cMemoryOwn);
    }
    catch (Exception e) {
      Log.error("Renvinor SDK: Could not instantiate class: " + className + " error: " + e.getMessage());
    }
    return result;
  }

  public SqliteNMLModelLODTreeDataSource(Projection projection, String dbPath) {
    this(SqliteNMLModelLODTreeDataSourceModuleJNI.new_SqliteNMLModelLODTreeDataSource(Projection.getCPtr(projection), projection, dbPath), true);
  }

  /**
   * Clearing swigCMemOwn before the native delete keeps repeated calls from freeing twice.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SqliteNMLModelLODTreeDataSourceModuleJNI.delete_SqliteNMLModelLODTreeDataSource(swigCPtr);
      }
      swigCPtr = 0;
    }
    // Runs even when nothing was owned, so the superclass also drops its pointer.
    super.delete();
  }

  protected void finalize() {
    delete();
  }

  public String swigGetClassName() {
    return SqliteNMLModelLODTreeDataSourceModuleJNI.SqliteNMLModelLODTreeDataSource_swigGetClassName(swigCPtr, this);
  }

  public Object swigGetDirectorObject() {
    return SqliteNMLModelLODTreeDataSourceModuleJNI.SqliteNMLModelLODTreeDataSource_swigGetDirectorObject(swigCPtr, this);
  }

}
