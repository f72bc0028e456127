// Stand-in for the map SDK's missing native core: the CompressedCacheTileDataSource entry points the app reaches
// (a Robolectric shadow of the first commit's CompressedCacheTileDataSourceModuleJNI). It keeps its origin source and zooms.
package com.renvinor.shadows;

import com.renvinor.datasources.CompressedCacheTileDataSource;
import com.renvinor.datasources.TileDataSource;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "com.renvinor.datasources.CompressedCacheTileDataSourceModuleJNI", isInAndroidSdk = false)
public class ShadowCompressedCacheTileDataSourceModuleJNI {

    @Implementation
    protected static long new_CompressedCacheTileDataSource(long jarg1, TileDataSource jarg1_) {
        return Native.create("CompressedCacheTileDataSource", "dataSource", Native.of(jarg1), "minZoom", jarg1_.getMinZoom(),
                "maxZoom", jarg1_.getMaxZoom());
    }

    @Implementation
    protected static void CompressedCacheTileDataSource_director_connect(CompressedCacheTileDataSource obj, long cPtr, boolean mem_own, boolean weak_global) {
        Native.connect(cPtr, obj);
    }

    @Implementation
    protected static void delete_CompressedCacheTileDataSource(long jarg1) {
        Native.delete(jarg1);
    }
}
