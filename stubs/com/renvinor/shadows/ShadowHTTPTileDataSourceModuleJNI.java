// Stand-in for the map SDK's missing native core: the HTTPTileDataSource entry points the app
// reaches (a Robolectric shadow of the first commit's HTTPTileDataSourceModuleJNI). It loads no tiles.
package com.renvinor.shadows;

import com.renvinor.core.MapTile;
import com.renvinor.datasources.HTTPTileDataSource;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "com.renvinor.datasources.HTTPTileDataSourceModuleJNI", isInAndroidSdk = false)
public class ShadowHTTPTileDataSourceModuleJNI {

    @Implementation
    protected static long new_HTTPTileDataSource(int jarg1, int jarg2, String jarg3) {
        return Native.create("HTTPTileDataSource", "minZoom", jarg1, "maxZoom", jarg2, "baseURL", jarg3);
    }

    @Implementation
    protected static void HTTPTileDataSource_director_connect(HTTPTileDataSource obj, long cPtr, boolean mem_own, boolean weak_global) {
        Native.connect(cPtr, obj);
    }

    @Implementation
    protected static void delete_HTTPTileDataSource(long jarg1) {
        Native.delete(jarg1);
    }

    /**
     * The base URL with {x}, {y} and {zoom} filled in from the tile.
     */
    @Implementation
    protected static String HTTPTileDataSource_buildTileUrl(long jarg1, HTTPTileDataSource jarg1_, long jarg2, MapTile jarg2_) {
        return HTTPTileDataSource_getBaseURL(jarg1, jarg1_).replace("{x}", String.valueOf(jarg2_.getX()))
                .replace("{y}", String.valueOf(jarg2_.getY())).replace("{zoom}", String.valueOf(jarg2_.getZoom()));
    }

    @Implementation
    protected static String HTTPTileDataSource_buildTileUrlSwigExplicitHTTPTileDataSource(long jarg1, HTTPTileDataSource jarg1_, long jarg2, MapTile jarg2_) {
        return HTTPTileDataSource_buildTileUrl(jarg1, jarg1_, jarg2, jarg2_);
    }

    @Implementation
    protected static String HTTPTileDataSource_getBaseURL(long jarg1, HTTPTileDataSource jarg1_) {
        return Native.get(jarg1, "baseURL", "");
    }
}
