// Stand-in for the map SDK's missing native entry points of VectorDataSource. Those the app's jobs
// reach have Java bodies on the stand-in native core (com.renvinor.shadows.Native); the rest stay
// native, as the first commit's own *ModuleJNI classes declare theirs.
package com.renvinor.datasources;

import com.renvinor.projections.Projection;
import com.renvinor.renderers.components.CullState;
import com.renvinor.shadows.Native;

public class VectorDataSourceModuleJNI {
    public final static Object VectorDataSource_swigGetDirectorObject(long jarg1, VectorDataSource jarg1_) {
        return Native.director(jarg1);
    }
    public final static String VectorDataSource_swigGetClassName(long jarg1, VectorDataSource jarg1_) {
        return Native.className(jarg1);
    }
    public final static native long new_VectorDataSource(long jarg1, Projection jarg1_);
    public final static native void VectorDataSource_director_connect(VectorDataSource obj, long cPtr, boolean mem_own, boolean weak_global);
    public final static void delete_VectorDataSource(long jarg1) {
        Native.delete(jarg1);
    }
    public final static native long VectorDataSource_getProjection(long jarg1, VectorDataSource jarg1_);
    public final static native long VectorDataSource_loadElements(long jarg1, VectorDataSource jarg1_, long jarg2, CullState jarg2_);
    public final static native void VectorDataSource_notifyElementsChanged(long jarg1, VectorDataSource jarg1_);
    public final static native void VectorDataSource_change_ownership(VectorDataSource obj, long cPtr, boolean take_or_release);
}
