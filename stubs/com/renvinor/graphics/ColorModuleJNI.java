// Stand-in for the map SDK's missing native entry points of Color. Those the app's jobs reach have
// Java bodies on the stand-in native core (com.renvinor.shadows.Native); the rest stay native, as
// the first commit's own *ModuleJNI classes declare theirs.
package com.renvinor.graphics;

import com.renvinor.shadows.Native;

public class ColorModuleJNI {
    public final static long new_Color__SWIG_0() {
        return Native.create("Color");
    }
    public final static long new_Color__SWIG_1(short jarg1, short jarg2, short jarg3, short jarg4) {
        return Native.create("Color", "argb", jarg4 << 24 | jarg1 << 16 | jarg2 << 8 | jarg3);
    }
    public final static long new_Color__SWIG_2(int jarg1) {
        return Native.create("Color", "argb", jarg1);
    }
    public final static boolean Color_equalsInternal(long jarg1, Color jarg1_, long jarg2, Color jarg2_) {
        return jarg1_.getARGB() == jarg2_.getARGB();
    }
    public final static int Color_hashCodeInternal(long jarg1, Color jarg1_) {
        return jarg1_.getARGB();
    }
    public final static void delete_Color(long jarg1) {
        Native.delete(jarg1);
    }
    public final static native short Color_getA(long jarg1, Color jarg1_);
    public final static int Color_getARGB(long jarg1, Color jarg1_) {
        return Native.get(jarg1, "argb", 0);
    }
    public final static native short Color_getB(long jarg1, Color jarg1_);
    public final static native short Color_getG(long jarg1, Color jarg1_);
    public final static native short Color_getR(long jarg1, Color jarg1_);
    public final static native String Color_toString(long jarg1, Color jarg1_);
}
