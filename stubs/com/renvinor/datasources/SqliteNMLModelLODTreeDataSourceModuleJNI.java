// Stand-in for the map SDK's missing native entry points of SqliteNMLModelLODTreeDataSource:
// declarations only, as no job reaches them (the first commit's own *ModuleJNI classes declare
// theirs the same way).
package com.renvinor.datasources;

import com.renvinor.projections.Projection;

public class SqliteNMLModelLODTreeDataSourceModuleJNI {
    public final static native Object SqliteNMLModelLODTreeDataSource_swigGetDirectorObject(long jarg1, SqliteNMLModelLODTreeDataSource jarg1_);
    public final static native String SqliteNMLModelLODTreeDataSource_swigGetClassName(long jarg1, SqliteNMLModelLODTreeDataSource jarg1_);
    public final static native long new_SqliteNMLModelLODTreeDataSource(long jarg1, Projection jarg1_, String jarg2);
    public final static native void delete_SqliteNMLModelLODTreeDataSource(long jarg1);
}
