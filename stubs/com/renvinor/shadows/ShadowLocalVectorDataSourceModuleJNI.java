// Stand-in for the map SDK's missing native core: the LocalVectorDataSource entry points the app
// reaches (a Robolectric shadow of the first commit's LocalVectorDataSourceModuleJNI). The source
// keeps its elements as the Java objects added, in a list that the app's timer threads may share.
package com.renvinor.shadows;

import com.renvinor.datasources.LocalVectorDataSource;
import com.renvinor.projections.Projection;
import com.renvinor.vectorelements.VectorElement;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@Implements(className = "com.renvinor.datasources.LocalVectorDataSourceModuleJNI", isInAndroidSdk = false)
public class ShadowLocalVectorDataSourceModuleJNI {

    @Implementation
    protected static long new_LocalVectorDataSource__SWIG_0(long jarg1, Projection jarg1_) {
        return Native.create("LocalVectorDataSource", "projection", Native.of(jarg1), "elements", new CopyOnWriteArrayList<VectorElement>());
    }

    @Implementation
    protected static void LocalVectorDataSource_director_connect(LocalVectorDataSource obj, long cPtr, boolean mem_own, boolean weak_global) {
        Native.connect(cPtr, obj);
    }

    @Implementation
    protected static void delete_LocalVectorDataSource(long jarg1) {
        Native.delete(jarg1);
    }

    @Implementation
    protected static void LocalVectorDataSource_add(long jarg1, LocalVectorDataSource jarg1_, long jarg2, VectorElement jarg2_) {
        elements(jarg1).addIfAbsent(jarg2_);
    }

    @Implementation
    protected static boolean LocalVectorDataSource_remove(long jarg1, LocalVectorDataSource jarg1_, long jarg2, VectorElement jarg2_) {
        return elements(jarg1).remove(jarg2_);
    }

    /**
     * @return The elements removed.
     */
    @Implementation
    protected static long LocalVectorDataSource_removeAll(long jarg1, LocalVectorDataSource jarg1_) {
        List<VectorElement> removed = new ArrayList<>(elements(jarg1));
        elements(jarg1).removeAll(removed);
        return Native.create("VectorElementVector", "items", removed);
    }

    @Implementation
    protected static long LocalVectorDataSource_getAll(long jarg1, LocalVectorDataSource jarg1_) {
        return Native.create("VectorElementVector", "items", new ArrayList<>(elements(jarg1)));
    }

    private static CopyOnWriteArrayList<VectorElement> elements(long cPtr) {
        return Native.get(cPtr, "elements", null);
    }
}
