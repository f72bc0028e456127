// Stand-in for the map SDK's missing native core: the MapEventListener director entry points (a Robolectric
// shadow of the first commit's MapEventListenerModuleJNI), so that Java subclasses can be made and called.
package com.renvinor.shadows;

import com.renvinor.ui.MapEventListener;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "com.renvinor.ui.MapEventListenerModuleJNI", isInAndroidSdk = false)
public class ShadowMapEventListenerModuleJNI {

    @Implementation
    protected static long new_MapEventListener() {
        return Native.create("MapEventListener");
    }

    @Implementation
    protected static void MapEventListener_director_connect(MapEventListener obj, long cptr, boolean mem_own, boolean weak_global) {
        Native.connect(cptr, obj);
    }

    @Implementation
    protected static void delete_MapEventListener(long jarg1) {
        Native.delete(jarg1);
    }
}
