// Stand-in for the map SDK's missing native entry points of MultiGeometry: declarations only, as no
// job reaches them (the first commit's own *ModuleJNI classes declare theirs the same way).
package com.renvinor.geometry;

import com.renvinor.wrappedcommons.GeometryVector;

public class MultiGeometryModuleJNI {
    public final static native long new_MultiGeometry(long jarg1, GeometryVector jarg1_);
    public final static native Object MultiGeometry_swigGetDirectorObject(long jarg1, MultiGeometry jarg1_);
    public final static native String MultiGeometry_swigGetClassName(long jarg1, MultiGeometry jarg1_);
    public final static native void delete_MultiGeometry(long jarg1);
    public final static native long MultiGeometry_getGeometry(long jarg1, MultiGeometry jarg1_, int jarg2);
    public final static native int MultiGeometry_getGeometryCount(long jarg1, MultiGeometry jarg1_);
    public final static native long MultiGeometry_getCenterPos(long jarg1, MultiGeometry jarg1_);
}
