// Stand-in for the map SDK's missing native entry points of MultiPolygonGeometry: declarations
// only, as no job reaches them (the first commit's own *ModuleJNI classes declare theirs the same
// way).
package com.renvinor.geometry;

import com.renvinor.wrappedcommons.PolygonGeometryVector;

public class MultiPolygonGeometryModuleJNI {
    public final static native long new_MultiPolygonGeometry(long jarg1, PolygonGeometryVector jarg1_);
    public final static native Object MultiPolygonGeometry_swigGetDirectorObject(long jarg1, MultiPolygonGeometry jarg1_);
    public final static native String MultiPolygonGeometry_swigGetClassName(long jarg1, MultiPolygonGeometry jarg1_);
    public final static native void delete_MultiPolygonGeometry(long jarg1);
    public final static native long MultiPolygonGeometry_getGeometry(long jarg1, MultiPolygonGeometry jarg1_, int jarg2);
}
