// Stand-in for the map SDK's missing native entry points of ScreenPos. Those the app's jobs reach
// have Java bodies on the stand-in native core (com.renvinor.shadows.Native); the rest stay native,
// as the first commit's own *ModuleJNI classes declare theirs.
package com.renvinor.core;

import com.renvinor.shadows.Native;

public class ScreenPosModuleJNI {
    public final static void delete_ScreenPos(long jarg1) {
        Native.delete(jarg1);
    }
    public final static long new_ScreenPos__SWIG_0() {
        return Native.create("ScreenPos");
    }
    public final static long new_ScreenPos__SWIG_1(float jarg1, float jarg2) {
        return Native.create("ScreenPos", "x", jarg1, "y", jarg2);
    }
    public final static float ScreenPos_getX(long jarg1, ScreenPos jarg1_) {
        return Native.get(jarg1, "x", 0f);
    }
    public final static float ScreenPos_getY(long jarg1, ScreenPos jarg1_) {
        return Native.get(jarg1, "y", 0f);
    }
    public final static native boolean ScreenPos_equalsInternal(long jarg1, ScreenPos jarg1_, long jarg2, ScreenPos jarg2_);
    public final static native int ScreenPos_hashCodeInternal(long jarg1, ScreenPos jarg1_);
    public final static native String ScreenPos_toString(long jarg1, ScreenPos jarg1_);
}
