// Stand-in for the map SDK's missing native entry points of MapRange. Those the app's jobs reach
// have Java bodies on the stand-in native core (com.renvinor.shadows.Native); the rest stay native,
// as the first commit's own *ModuleJNI classes declare theirs.
package com.renvinor.core;

import com.renvinor.shadows.Native;

public class MapRangeModuleJNI {
    public final static void delete_MapRange(long jarg1) {
        Native.delete(jarg1);
    }
    public final static long new_MapRange__SWIG_0() {
        return Native.create("MapRange");
    }
    public final static long new_MapRange__SWIG_1(float jarg1, float jarg2) {
        return Native.create("MapRange", "min", jarg1, "max", jarg2);
    }
    public final static native boolean MapRange_equalsInternal(long jarg1, MapRange jarg1_, long jarg2, MapRange jarg2_);
    public final static native int MapRange_hashCodeInternal(long jarg1, MapRange jarg1_);
    public final static boolean MapRange_inRange(long jarg1, MapRange jarg1_, float jarg2) {
        return jarg1_.getMin() <= jarg2 && jarg2 <= jarg1_.getMax();
    }
    public final static float MapRange_getMax(long jarg1, MapRange jarg1_) {
        return Native.get(jarg1, "max", 0f);
    }
    public final static float MapRange_getMin(long jarg1, MapRange jarg1_) {
        return Native.get(jarg1, "min", 0f);
    }
    public final static native float MapRange_length(long jarg1, MapRange jarg1_);
    public final static native String MapRange_toString(long jarg1, MapRange jarg1_);
}
