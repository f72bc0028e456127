// Stand-in for the map SDK's missing native entry points of MultiLineGeometry: declarations only,
// as no job reaches them (the first commit's own *ModuleJNI classes declare theirs the same way).
package com.renvinor.geometry;

import com.renvinor.wrappedcommons.LineGeometryVector;

public class MultiLineGeometryModuleJNI {
    public final static native long new_MultiLineGeometry(long jarg1, LineGeometryVector jarg1_);
    public final static native Object MultiLineGeometry_swigGetDirectorObject(long jarg1, MultiLineGeometry jarg1_);
    public final static native String MultiLineGeometry_swigGetClassName(long jarg1, MultiLineGeometry jarg1_);
    public final static native void delete_MultiLineGeometry(long jarg1);
    public final static native long MultiLineGeometry_getGeometry(long jarg1, MultiLineGeometry jarg1_, int jarg2);
}
