// Stand-in for the map SDK's missing native entry points of VectorLayer. Those the app's jobs reach
// have Java bodies on the stand-in native core (com.renvinor.shadows.Native); the rest stay native,
// as the first commit's own *ModuleJNI classes declare theirs.
package com.renvinor.layers;

import com.renvinor.datasources.VectorDataSource;
import com.renvinor.shadows.Native;

public class VectorLayerModuleJNI {
    public final static native Object VectorLayer_swigGetDirectorObject(long jarg1, VectorLayer jarg1_);
    public final static native String VectorLayer_swigGetClassName(long jarg1, VectorLayer jarg1_);
    public final static long new_VectorLayer(long jarg1, VectorDataSource jarg1_) {
        return Native.create("VectorLayer", "dataSource", Native.of(jarg1));
    }
    public final static void delete_VectorLayer(long jarg1) {
        Native.delete(jarg1);
    }
    public final static long VectorLayer_getDataSource(long jarg1, VectorLayer jarg1_) {
        return Native.getObj(jarg1, "dataSource");
    }
    public final static native boolean VectorLayer_isUpdateInProgress(long jarg1, VectorLayer jarg1_);
}
