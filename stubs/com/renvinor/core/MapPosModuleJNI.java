// Stand-in for the map SDK's missing native entry points of MapPos. Those the app's jobs reach have
// Java bodies on the stand-in native core (com.renvinor.shadows.Native); the rest stay native, as
// the first commit's own *ModuleJNI classes declare theirs.
package com.renvinor.core;

import com.renvinor.shadows.Native;
import java.util.Objects;

public class MapPosModuleJNI {
    public final static void delete_MapPos(long jarg1) {
        Native.delete(jarg1);
    }
    public final static long new_MapPos__SWIG_0() {
        return Native.create("MapPos");
    }
    public final static long new_MapPos__SWIG_1(double jarg1, double jarg2) {
        return Native.create("MapPos", "x", jarg1, "y", jarg2);
    }
    public final static long new_MapPos__SWIG_2(double jarg1, double jarg2, double jarg3) {
        return Native.create("MapPos", "x", jarg1, "y", jarg2, "z", jarg3);
    }
    public final static boolean MapPos_equalsInternal(long jarg1, MapPos jarg1_, long jarg2, MapPos jarg2_) {
        return jarg1_.getX() == jarg2_.getX() && jarg1_.getY() == jarg2_.getY() && jarg1_.getZ() == jarg2_.getZ();
    }
    public final static int MapPos_hashCodeInternal(long jarg1, MapPos jarg1_) {
        return Objects.hash(jarg1_.getX(), jarg1_.getY(), jarg1_.getZ());
    }
    public final static native long MapPos_add(long jarg1, MapPos jarg1_, long jarg2, MapVec jarg2_);
    public final static native double MapPos_distanceFromLine(long jarg1, MapPos jarg1_, long jarg2, MapPos jarg2_, long jarg3, MapPos jarg3_);
    public final static double MapPos_distanceFromLineSegment(long jarg1, MapPos jarg1_, long jarg2, MapPos jarg2_, long jarg3, MapPos jarg3_) {
        double dx = jarg3_.getX() - jarg2_.getX();
        double dy = jarg3_.getY() - jarg2_.getY();
        double dz = jarg3_.getZ() - jarg2_.getZ();
        double px = jarg1_.getX() - jarg2_.getX();
        double py = jarg1_.getY() - jarg2_.getY();
        double pz = jarg1_.getZ() - jarg2_.getZ();
        double len2 = dx * dx + dy * dy + dz * dz;
        double t = len2 == 0 ? 0 : Math.max(0, Math.min(1, (px * dx + py * dy + pz * dz) / len2));
        return Math.sqrt(Math.pow(px - t * dx, 2) + Math.pow(py - t * dy, 2) + Math.pow(pz - t * dz, 2));
    }
    public final static native double MapPos_distanceFromPoint(long jarg1, MapPos jarg1_, long jarg2, MapPos jarg2_);
    public final static native double MapPos_distanceSqrFromLine(long jarg1, MapPos jarg1_, long jarg2, MapPos jarg2_, long jarg3, MapPos jarg3_);
    public final static native double MapPos_distanceSqrFromLineSegment(long jarg1, MapPos jarg1_, long jarg2, MapPos jarg2_, long jarg3, MapPos jarg3_);
    public final static native double MapPos_distanceSqrFromPoint(long jarg1, MapPos jarg1_, long jarg2, MapPos jarg2_);
    public final static double MapPos_getX(long jarg1, MapPos jarg1_) {
        return Native.get(jarg1, "x", 0.0);
    }
    public final static double MapPos_getY(long jarg1, MapPos jarg1_) {
        return Native.get(jarg1, "y", 0.0);
    }
    public final static double MapPos_getZ(long jarg1, MapPos jarg1_) {
        return Native.get(jarg1, "z", 0.0);
    }
    public final static native long MapPos_getRotated2D(long jarg1, MapPos jarg1_, double jarg2, double jarg3);
    public final static native long MapPos_nearestPointOnLineSegment(long jarg1, MapPos jarg1_, long jarg2, MapPos jarg2_, long jarg3, MapPos jarg3_);
    public final static native long MapPos_subPos(long jarg1, MapPos jarg1_, long jarg2, MapPos jarg2_);
    public final static native long MapPos_subVec(long jarg1, MapPos jarg1_, long jarg2, MapVec jarg2_);
    public final static String MapPos_toString(long jarg1, MapPos jarg1_) {
        return "MapPos [x=" + jarg1_.getX() + ", y=" + jarg1_.getY() + ", z=" + jarg1_.getZ() + "]";
    }
}
