/*
 * Wraps a native render listener, which native code calls with a bitmap once the map has been
 * rendered, and lets Java subclasses override that callback. It uses the same scheme as
 * MapEventListener: swigCPtr holds the native address and swigCMemOwn says whether delete frees
 * it. The no-argument constructor creates and connects a native object, so render up-calls arrive
 * through MapRenderListenerModuleJNI.
 */
package com.renvinor.ui;

import java.lang.reflect.Constructor;

import com.renvinor.graphics.Bitmap;
import com.renvinor.utils.Log;

public class MapRenderListener {
    private long swigCPtr;

    protected boolean swigCMemOwn;

    public MapRenderListener() {
        this(MapRenderListenerModuleJNI.new_MapRenderListener(), true);
        // Must run after the delegated constructor has stored the address; it registers this Java
        // object so native render callbacks reach it.
        MapRenderListenerModuleJNI.MapRenderListener_director_connect(this, swigCPtr, swigCMemOwn, true);
    }

    public MapRenderListener(long cPtr, boolean cMemoryOwn) {
        swigCMemOwn = cMemoryOwn;
        swigCPtr = cPtr;
    }

    public static long getCPtr(MapRenderListener obj) {
        return (obj == null) ? 0 : obj.swigCPtr;
    }

    /**
     * Returns null for address 0, or the existing Java object when one backs the native listener.
     * Otherwise it builds a wrapper by reflection, using the class named by the native side;
     * failures are logged and give null.
     */
    public static MapRenderListener swigCreatePolymorphicInstance(long cPtr, boolean cMemoryOwn) {
        if (cPtr == 0) {
            return null;
        }
        Object swigDirectorObject = MapRenderListenerModuleJNI.MapRenderListener_swigGetDirectorObject(cPtr, null);
        if (swigDirectorObject != null) {
            return (MapRenderListener)swigDirectorObject;
        }
        String swigClassName = MapRenderListenerModuleJNI.MapRenderListener_swigGetClassName(cPtr, null);
        MapRenderListener result = null;
        try {
            Class swigClass = Class.forName("com.renvinor.ui." + swigClassName);
            Class[] arguments = new Class[]{long.class, boolean.class};
            Constructor swigConstructor = swigClass.getDeclaredConstructor(arguments);
            Object[] initArguments = new Object[]{cPtr, cMemoryOwn};
            result = (MapRenderListener)swigConstructor.newInstance(initArguments);
        } catch (Exception e) {
            Log.error("Renvinor SDK: Could not instantiate class: " + swigClassName + " error: " + e.getMessage());
        }
        return result;
    }

    /**
     * Clearing the flag before the native delete stops repeated calls, including the one from
     * finalize, from freeing the object twice.
     */
    public synchronized void delete() {
        if (swigCPtr != 0) {
            if (swigCMemOwn) {
                swigCMemOwn = false;
                MapRenderListenerModuleJNI.delete_MapRenderListener(swigCPtr);
            }
            swigCPtr = 0;
        }
    }

    @Override
    protected void finalize() {
        delete();
    }

    /**
     * This method is called after map has been rendered.
     * @param bitmap bitmap with rendered map
     */
    public void onMapRendered(Bitmap bitmap) {
        // Subclasses take the Explicit path, so super.onMapRendered runs the base native handler
        // instead of re-entering the override; Bitmap.getCPtr turns a null bitmap into address 0.
        if (getClass() == MapRenderListener.class) {
            MapRenderListenerModuleJNI.MapRenderListener_onMapRendered(swigCPtr, this, Bitmap.getCPtr(bitmap), bitmap);
        } else {
            MapRenderListenerModuleJNI.MapRenderListener_onMapRenderedSwigExplicitMapRenderListener(swigCPtr, this, Bitmap.getCPtr(bitmap), bitmap);
        }
    }

    /**
     * Keeps the native object alive: with ownership cleared, delete only zeroes the address.
     */
    protected void swigDirectorDisconnect() {
        swigCMemOwn = false;
        delete();
    }

    public String swigGetClassName() {
        return MapRenderListenerModuleJNI.MapRenderListener_swigGetClassName(swigCPtr, this);
    }

    public Object swigGetDirectorObject() {
        return MapRenderListenerModuleJNI.MapRenderListener_swigGetDirectorObject(swigCPtr, this);
    }

    public void swigReleaseOwnership() {
        swigCMemOwn = false;
        MapRenderListenerModuleJNI.MapRenderListener_change_ownership(this, swigCPtr, false);
    }

    public void swigTakeOwnership() {
        swigCMemOwn = true;
        MapRenderListenerModuleJNI.MapRenderListener_change_ownership(this, swigCPtr, true);
    }
}
