/*
 * Wraps a native map event listener so Java code can call its handlers and also subclass it to
 * receive map events from native code. Each instance holds the native address in swigCPtr and an
 * ownership flag in swigCMemOwn. The delete, finalize and ownership methods all read and change
 * these two fields. The no-argument constructor creates a native object and connects it back to
 * this Java object. After that, native code delivers frame, move, idle, stable and click events
 * through the up-call helpers in MapEventListenerModuleJNI into the overridable handler methods
 * here.
 */
package com.renvinor.ui;

import java.lang.reflect.Constructor;

import com.renvinor.utils.Log;

public class MapEventListener {
    /**
     * Native address of the wrapped listener; it is zero once delete has run.
     */
    private long swigCPtr;

    /**
     * True when this wrapper must free the native object on delete; protected so subclasses work
     * with the same flag.
     */
    protected boolean swigCMemOwn;

    public MapEventListener() {
        this(MapEventListenerModuleJNI.new_MapEventListener(), true);
        // Must come after the delegated constructor, because it passes the address and ownership
        // flag that constructor just stored; the last argument, true, asks the native side for a
        // weak global reference to this object.
        MapEventListenerModuleJNI.MapEventListener_director_connect(this, swigCPtr, swigCMemOwn, true);
    }

    /**
     * Wraps an existing native address without connecting it; cMemoryOwn decides whether delete
     * will later free that object.
     */
    public MapEventListener(long cPtr, boolean cMemoryOwn) {
        swigCMemOwn = cMemoryOwn;
        swigCPtr = cPtr;
    }

    public static long getCPtr(MapEventListener obj) {
        // Lets callers pass a null listener to native methods as address 0.
        return (obj == null) ? 0 : obj.swigCPtr;
    }

    /**
     * Maps a native address to a Java listener. Address 0 gives null, and an address backed by a
     * Java subclass gives that same Java object. Otherwise the native class name picks a class in
     * com.renvinor.ui, which must declare a (long, boolean) constructor. Any failure in that
     * reflection is logged and yields null.
     */
    public static MapEventListener swigCreatePolymorphicInstance(long cPtr, boolean cMemoryOwn) {
        if (cPtr == 0) {
            return null;
        }
        Object swigDirectorObject = MapEventListenerModuleJNI.MapEventListener_swigGetDirectorObject(cPtr, null);
        if (swigDirectorObject != null) {
            return (MapEventListener)swigDirectorObject;
        }
        String swigClassName = MapEventListenerModuleJNI.MapEventListener_swigGetClassName(cPtr, null);
        MapEventListener result = null;
        try {
            Class swigClass = Class.forName("com.renvinor.ui." + swigClassName);
            Class[] arguments = new Class[]{long.class, boolean.class};
            Constructor swigConstructor = swigClass.getDeclaredConstructor(arguments);
            Object[] initArguments = new Object[]{cPtr, cMemoryOwn};
            result = (MapEventListener)swigConstructor.newInstance(initArguments);
        } catch (Exception e) {
            Log.error("Renvinor SDK: Could not instantiate class: " + swigClassName + " error: " + e.getMessage());
        }
        return result;
    }

    /**
     * Synchronized and idempotent: the flag is cleared before the native delete, so a second call,
     * including the one from finalize, cannot free the object twice. The address is zeroed even
     * when this wrapper never owned it.
     */
    public synchronized void delete() {
        if (swigCPtr != 0) {
            if (swigCMemOwn) {
                swigCMemOwn = false;
                MapEventListenerModuleJNI.delete_MapEventListener(swigCPtr);
            }
            swigCPtr = 0;
        }
    }

    @Override
    protected void finalize() {
        delete();
    }

    /**
     * This method is called after each map frame is drawn.
     */
    public void onAfterDrawFrame() {
        // An exact MapEventListener dispatches through the native virtual call. A subclass uses
        // the Explicit entry instead, so a super call from an override runs the base native
        // handler rather than dispatching back into the Java override.
        if (getClass() == MapEventListener.class) {
            MapEventListenerModuleJNI.MapEventListener_onAfterDrawFrame(swigCPtr, this);
        } else {
            MapEventListenerModuleJNI.MapEventListener_onAfterDrawFrameSwigExplicitMapEventListener(swigCPtr, this);
        }
    }

    /**
     * This method is called before each map frame is drawn.
     */
    public void onBeforeDrawFrame() {
        if (getClass() == MapEventListener.class) {
            MapEventListenerModuleJNI.MapEventListener_onBeforeDrawFrame(swigCPtr, this);
        } else {
            MapEventListenerModuleJNI.MapEventListener_onBeforeDrawFrameSwigExplicitMapEventListener(swigCPtr, this);
        }
    }

    /**
     * This method is called when map is clicked.
     * @param clickInfo A MapClickInfo object describing the click.
     */
    public void onMapClicked(MapClickInfo clickInfo) {
        if (getClass() == MapEventListener.class) {
            // The click info crosses as its native address, 0 when clickInfo is null, alongside
            // the Java reference.
            MapEventListenerModuleJNI.MapEventListener_onMapClicked(swigCPtr, this, MapClickInfo.getCPtr(clickInfo), clickInfo);
        } else {
            MapEventListenerModuleJNI.MapEventListener_onMapClickedSwigExplicitMapEventListener(swigCPtr, this, MapClickInfo.getCPtr(clickInfo), clickInfo);
        }
    }

    /**
     * This method is called when map is in "idle" state.
     */
    public void onMapIdle() {
        if (getClass() == MapEventListener.class) {
            MapEventListenerModuleJNI.MapEventListener_onMapIdle(swigCPtr, this);
        } else {
            MapEventListenerModuleJNI.MapEventListener_onMapIdleSwigExplicitMapEventListener(swigCPtr, this);
        }
    }

    /**
     * This method is called when map is moved.
     */
    public void onMapMoved() {
        if (getClass() == MapEventListener.class) {
            MapEventListenerModuleJNI.MapEventListener_onMapMoved(swigCPtr, this);
        } else {
            MapEventListenerModuleJNI.MapEventListener_onMapMovedSwigExplicitMapEventListener(swigCPtr, this);
        }
    }

    /**
     * This method is called when map is in "stable" state.
     */
    public void onMapStable() {
        if (getClass() == MapEventListener.class) {
            MapEventListenerModuleJNI.MapEventListener_onMapStable(swigCPtr, this);
        } else {
            MapEventListenerModuleJNI.MapEventListener_onMapStableSwigExplicitMapEventListener(swigCPtr, this);
        }
    }

    /**
     * This method is called when vector element is clicked.
     * @param clickInfo A VectorElementsClickInfo object describing the click.
     */
    public void onVectorElementClicked(VectorElementsClickInfo clickInfo) {
        if (getClass() == MapEventListener.class) {
            MapEventListenerModuleJNI.MapEventListener_onVectorElementClicked(swigCPtr, this, VectorElementsClickInfo.getCPtr(clickInfo), clickInfo);
        } else {
            MapEventListenerModuleJNI.MapEventListener_onVectorElementClickedSwigExplicitMapEventListener(swigCPtr, this, VectorElementsClickInfo.getCPtr(clickInfo), clickInfo);
        }
    }

    /**
     * Clearing ownership first makes delete forget the address without freeing the native object.
     */
    protected void swigDirectorDisconnect() {
        swigCMemOwn = false;
        delete();
    }

    public String swigGetClassName() {
        return MapEventListenerModuleJNI.MapEventListener_swigGetClassName(swigCPtr, this);
    }

    public Object swigGetDirectorObject() {
        return MapEventListenerModuleJNI.MapEventListener_swigGetDirectorObject(swigCPtr, this);
    }

    /**
     * Changes the Java flag and tells the native side, so a later delete leaves the native object
     * alone.
     */
    public void swigReleaseOwnership() {
        swigCMemOwn = false;
        MapEventListenerModuleJNI.MapEventListener_change_ownership(this, swigCPtr, false);
    }

    public void swigTakeOwnership() {
        swigCMemOwn = true;
        MapEventListenerModuleJNI.MapEventListener_change_ownership(this, swigCPtr, true);
    }
}
