// Stand-in for the map SDK's missing native entry points of MapEnvelope: declarations only, as no
// job reaches them (the first commit's own *ModuleJNI classes declare theirs the same way).
package com.renvinor.core;

import com.renvinor.wrappedcommons.MapPosVector;

public class MapEnvelopeModuleJNI {
    public final static native void delete_MapEnvelope(long jarg1);
    public final static native long new_MapEnvelope__SWIG_0();
    public final static native long new_MapEnvelope__SWIG_1(long jarg1, MapBounds jarg1_);
    public final static native long new_MapEnvelope__SWIG_2(long jarg1, MapPosVector jarg1_);
    public final static native boolean MapEnvelope_equalsInternal(long jarg1, MapEnvelope jarg1_, long jarg2, MapEnvelope jarg2_);
    public final static native int MapEnvelope_hashCodeInternal(long jarg1, MapEnvelope jarg1_);
    public final static native boolean MapEnvelope_contains(long jarg1, MapEnvelope jarg1_, long jarg2, MapEnvelope jarg2_);
    public final static native boolean MapEnvelope_intersects(long jarg1, MapEnvelope jarg1_, long jarg2, MapEnvelope jarg2_);
    public final static native long MapEnvelope_getBounds(long jarg1, MapEnvelope jarg1_);
    public final static native long MapEnvelope_getConvexHull(long jarg1, MapEnvelope jarg1_);
    public final static native String MapEnvelope_toString(long jarg1, MapEnvelope jarg1_);
}
