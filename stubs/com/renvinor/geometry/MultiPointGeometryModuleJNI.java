// Stand-in for the map SDK's missing native entry points of MultiPointGeometry: declarations only,
// as no job reaches them (the first commit's own *ModuleJNI classes declare theirs the same way).
package com.renvinor.geometry;

import com.renvinor.wrappedcommons.PointGeometryVector;

public class MultiPointGeometryModuleJNI {
    public final static native long new_MultiPointGeometry(long jarg1, PointGeometryVector jarg1_);
    public final static native Object MultiPointGeometry_swigGetDirectorObject(long jarg1, MultiPointGeometry jarg1_);
    public final static native String MultiPointGeometry_swigGetClassName(long jarg1, MultiPointGeometry jarg1_);
    public final static native void delete_MultiPointGeometry(long jarg1);
    public final static native long MultiPointGeometry_getGeometry(long jarg1, MultiPointGeometry jarg1_, int jarg2);
}
