// Stand-in for the map SDK's missing native entry points of PointGeometry: declarations only, as no
// job reaches them (the first commit's own *ModuleJNI classes declare theirs the same way).
package com.renvinor.geometry;

import com.renvinor.core.MapPos;

public class PointGeometryModuleJNI {
    public final static native long new_PointGeometry(long jarg1, MapPos jarg1_);
    public final static native Object PointGeometry_swigGetDirectorObject(long jarg1, PointGeometry jarg1_);
    public final static native String PointGeometry_swigGetClassName(long jarg1, PointGeometry jarg1_);
    public final static native void delete_PointGeometry(long jarg1);
    public final static native long PointGeometry_getCenterPos(long jarg1, PointGeometry jarg1_);
    public final static native long PointGeometry_getPos(long jarg1, PointGeometry jarg1_);
}
