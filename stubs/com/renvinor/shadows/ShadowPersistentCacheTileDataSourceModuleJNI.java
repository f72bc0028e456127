// Stand-in for the map SDK's missing native core: the PersistentCacheTileDataSource entry points the app reaches
// (a Robolectric shadow of the first commit's PersistentCacheTileDataSourceModuleJNI). It keeps its origin source and zooms.
package com.renvinor.shadows;

import com.renvinor.datasources.PersistentCacheTileDataSource;
import com.renvinor.datasources.TileDataSource;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "com.renvinor.datasources.PersistentCacheTileDataSourceModuleJNI", isInAndroidSdk = false)
public class ShadowPersistentCacheTileDataSourceModuleJNI {

    @Implementation
    protected static long new_PersistentCacheTileDataSource(long jarg1, TileDataSource jarg1_, String jarg2) {
        return Native.create("PersistentCacheTileDataSource", "dataSource", Native.of(jarg1), "minZoom", jarg1_.getMinZoom(),
                "maxZoom", jarg1_.getMaxZoom(), "databasePath", jarg2);
    }

    @Implementation
    protected static void PersistentCacheTileDataSource_director_connect(PersistentCacheTileDataSource obj, long cPtr, boolean mem_own, boolean weak_global) {
        Native.connect(cPtr, obj);
    }

    @Implementation
    protected static void delete_PersistentCacheTileDataSource(long jarg1) {
        Native.delete(jarg1);
    }
}
