// Stand-in for the map SDK's missing native entry points of VectorElementClickInfo. Those the app's
// jobs reach have Java bodies on the stand-in native core (com.renvinor.shadows.Native); the rest
// stay native, as the first commit's own *ModuleJNI classes declare theirs.
package com.renvinor.ui;

import com.renvinor.shadows.Native;

public class VectorElementClickInfoModuleJNI {
    public final static void delete_VectorElementClickInfo(long jarg1) {
        Native.delete(jarg1);
    }
    public final static long VectorElementClickInfo_getVectorElement(long jarg1, VectorElementClickInfo jarg1_) {
        return Native.getObj(jarg1, "vectorElement");
    }
    public final static long VectorElementClickInfo_getElementClickPos(long jarg1, VectorElementClickInfo jarg1_) {
        return Native.getObj(jarg1, "elementClickPos");
    }
    public final static native long VectorElementClickInfo_getLayer(long jarg1, VectorElementClickInfo jarg1_);
    public final static native double VectorElementClickInfo_getDistance(long jarg1, VectorElementClickInfo jarg1_);
    public final static native long VectorElementClickInfo_getClickPos(long jarg1, VectorElementClickInfo jarg1_);
    public final static native long VectorElementClickInfo_getOrder(long jarg1, VectorElementClickInfo jarg1_);
}
