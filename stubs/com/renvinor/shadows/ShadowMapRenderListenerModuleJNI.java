// Stand-in for the map SDK's missing native core: the MapRenderListener director entry points (a Robolectric
// shadow of the first commit's MapRenderListenerModuleJNI), so that Java subclasses can be made and called.
package com.renvinor.shadows;

import com.renvinor.ui.MapRenderListener;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "com.renvinor.ui.MapRenderListenerModuleJNI", isInAndroidSdk = false)
public class ShadowMapRenderListenerModuleJNI {

    @Implementation
    protected static long new_MapRenderListener() {
        return Native.create("MapRenderListener");
    }

    @Implementation
    protected static void MapRenderListener_director_connect(MapRenderListener obj, long cptr, boolean mem_own, boolean weak_global) {
        Native.connect(cptr, obj);
    }

    @Implementation
    protected static void delete_MapRenderListener(long jarg1) {
        Native.delete(jarg1);
    }
}
