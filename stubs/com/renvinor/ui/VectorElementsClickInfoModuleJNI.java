// Stand-in for the map SDK's missing native entry points of VectorElementsClickInfo. Those the
// app's jobs reach have Java bodies on the stand-in native core (com.renvinor.shadows.Native); the
// rest stay native, as the first commit's own *ModuleJNI classes declare theirs.
package com.renvinor.ui;

import com.renvinor.shadows.Native;

public class VectorElementsClickInfoModuleJNI {
    public final static void delete_VectorElementsClickInfo(long jarg1) {
        Native.delete(jarg1);
    }
    public final static int VectorElementsClickInfo_getClickType(long jarg1, VectorElementsClickInfo jarg1_) {
        return Native.get(jarg1, "clickType", 0);
    }
    public final static long VectorElementsClickInfo_getVectorElementClickInfos(long jarg1, VectorElementsClickInfo jarg1_) {
        return Native.create("VectorElementClickInfoVector", "items", Native.get(jarg1, "vectorElementClickInfos", null));
    }
}
