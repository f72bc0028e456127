// Stand-in for the map SDK's missing native entry points of PolygonGeometry: declarations only, as
// no job reaches them (the first commit's own *ModuleJNI classes declare theirs the same way).
package com.renvinor.geometry;

import com.renvinor.wrappedcommons.MapPosVector;
import com.renvinor.wrappedcommons.MapPosVectorVector;

public class PolygonGeometryModuleJNI {
    public final static native long new_PolygonGeometry__SWIG_0(long jarg1, MapPosVector jarg1_);
    public final static native long new_PolygonGeometry__SWIG_1(long jarg1, MapPosVector jarg1_, long jarg2, MapPosVectorVector jarg2_);
    public final static native long new_PolygonGeometry__SWIG_2(long jarg1, MapPosVectorVector jarg1_);
    public final static native Object PolygonGeometry_swigGetDirectorObject(long jarg1, PolygonGeometry jarg1_);
    public final static native String PolygonGeometry_swigGetClassName(long jarg1, PolygonGeometry jarg1_);
    public final static native void delete_PolygonGeometry(long jarg1);
    public final static native long PolygonGeometry_getCenterPos(long jarg1, PolygonGeometry jarg1_);
    public final static native long PolygonGeometry_getHoles(long jarg1, PolygonGeometry jarg1_);
    public final static native long PolygonGeometry_getPoses(long jarg1, PolygonGeometry jarg1_);
    public final static native long PolygonGeometry_getRings(long jarg1, PolygonGeometry jarg1_);
}
