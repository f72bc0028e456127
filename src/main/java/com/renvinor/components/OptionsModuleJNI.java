/*
 * Declares the native entry points behind the map options object. Each method takes the native
 * handle together with the Java Options wrapper, and nearly all of them read or write one setting.
 * Object settings cross the boundary as a handle paired with their wrapper, and they come back as
 * bare long handles. Enum settings cross as the int swigValue of PanningMode, PivotMode or
 * ProjectionMode.
 */
package com.renvinor.components;

import com.renvinor.core.MapBounds;
import com.renvinor.core.MapRange;
import com.renvinor.core.MapVec;
import com.renvinor.core.ScreenPos;
import com.renvinor.graphics.Bitmap;
import com.renvinor.projections.Projection;

/**
 * Every member is static and native, so the class holds no state; all option values live on the
 * native side behind cPtr.
 */
public class OptionsModuleJNI {

    /**
     * This is the only method without an Options argument. In the wrapper pattern shown in
     * MapBounds.delete, such a delete runs only while the wrapper owns the handle, and the handle
     * is set to 0 afterwards.
     */
    public final static native void delete_Options(long cPtr);
    /**
     * Object arguments pass a handle built as in MapBounds.getCPtr, which gives 0 for a null
     * wrapper. The wrapper is passed as well, which keeps it referenced during the call, so its
     * finalizer cannot run delete on the handle in the meantime.
     */
    public final static native void        Options_setBackgroundBitmap(long cPtr, Options obj, long bitmapCPtr, Bitmap bitmap);
    /**
     * Returns a raw handle rather than a Bitmap. Whoever wraps it chooses the ownership flag, and
     * that flag decides whether the wrapper's delete releases the native object, as in
     * MapEnvelope.getBounds, which passes true.
     */
    public final static native long        Options_getBackgroundBitmap(long cPtr, Options obj);
    public final static native void        Options_setSkyBitmap(long cPtr, Options obj, long bitmapCPtr, Bitmap bitmap);
    public final static native long        Options_getSkyBitmap(long cPtr, Options obj);
    public final static native void        Options_setWatermarkBitmap(long cPtr, Options obj, long bitmapCPtr, Bitmap bitmap);
    public final static native long        Options_getWatermarkBitmap(long cPtr, Options obj);
    public final static native float       Options_getWatermarkScale(long cPtr, Options obj);
    public final static native void        Options_setWatermarkScale(long cPtr, Options obj, float scale);
    public final static native float       Options_getWatermarkAlignmentX(long cPtr, Options obj);
    public final static native float       Options_getWatermarkAlignmentY(long cPtr, Options obj);
    /**
     * Both axes are written in one call but read back separately by the two getters above.
     */
    public final static native void        Options_setWatermarkAlignment(long cPtr, Options obj, float alignX, float alignY);
    public final static native float       Options_getWatermarkPaddingX(long cPtr, Options obj);
    public final static native float       Options_getWatermarkPaddingY(long cPtr, Options obj);
    /**
     * As with alignment, padding is set as an x,y pair and read one axis at a time.
     */
    public final static native void        Options_setWatermarkPadding(long cPtr, Options obj, float paddingX, float paddingY);
    public final static native void        Options_setBaseProjection(long cPtr, Options obj, long projectionCPtr, Projection projection);
    public final static native long         Options_getBaseProjection(long cPtr, Options obj);
    public final static native float       Options_getDPI(long cPtr, Options obj);
    public final static native void	       Options_setDPI(long cPtr, Options obj, float dpi);
    public final static native float       Options_getDrawDistance(long cPtr, Options obj);
    public final static native void	       Options_setDrawDistance(long cPtr, Options obj, float distance);
    /**
     * The int is a PanningMode swigValue. The no-argument constructor numbers constants in
     * declaration order, so FREE is 0, STICKY is 1 and STICKY_FINAL is 2; reordering the constants
     * changes what crosses this boundary.
     */
    public final static native void        Options_setPanningMode(long cPtr, Options obj, int panningMode);
    /**
     * Convert the result with PanningMode.swigToEnum. For 1 the fast path checks index 1 directly,
     * while an int that no constant holds throws IllegalArgumentException.
     */
    public final static native int         Options_getPanningMode(long cPtr, Options obj);
    /**
     * A null MapBounds arrives as handle 0.
     */
    public final static native void        Options_setPanBounds(long cPtr, Options obj, long boundsCPtr, MapBounds bounds);
    public final static native long         Options_getPanBounds(long cPtr, Options obj);
    /**
     * The range travels as a MapRange handle; the same convention holds for the tilt range below.
     */
    public final static native void        Options_setZoomRange(long cPtr, Options obj, long rangeCPtr, MapRange range);
    public final static native long         Options_getZoomRange(long cPtr, Options obj);
    public final static native void        Options_setTiltRange(long cPtr, Options obj, long rangeCPtr, MapRange range);
    public final static native long         Options_getTiltRange(long cPtr, Options obj);
    public final static native boolean	    Options_isRotatable(long cPtr, Options obj);
    public final static native void	       Options_setRotatable(long cPtr, Options obj, boolean rotatable);
    /**
     * The int is a ProjectionMode swigValue.
     */
    public final static native void        Options_setProjectionMode(long cPtr, Options obj, int projectionMode);
    /**
     * Map back with ProjectionMode.swigToEnum, where 0 is ORTHOGONAL and 1 is PERSPECTIVE.
     */
    public final static native int         Options_getProjectionMode(long cPtr, Options obj);
    public final static native int		   Options_getFieldOfViewY(long cPtr, Options obj);
    public final static native void	       Options_setFieldOfViewY(long cPtr, Options obj, int fieldOfViewY);
    /**
     * The int is a PivotMode swigValue: 0 for TOUCHPOINT, 1 for CENTERPOINT.
     */
    public final static native void        Options_setPivotMode(long cPtr, Options obj, int pivotMode);
    public final static native int         Options_getPivotMode(long cPtr, Options obj);
    /**
     * A null ScreenPos offset arrives as handle 0.
     */
    public final static native void        Options_setFocusPointOffset(long cPtr, Options obj, long offsetCPtr, ScreenPos offset);
    public final static native long         Options_getFocusPointOffset(long cPtr, Options obj);
    public final static native boolean	   Options_isSeamlessPanning(long cPtr, Options obj);
    public final static native void	       Options_setSeamlessPanning(long cPtr, Options obj, boolean seamless);
    public final static native boolean	   Options_isKineticPan(long cPtr, Options obj);
    public final static native void	       Options_setKineticPan(long cPtr, Options obj, boolean kinetic);
    public final static native boolean	   Options_isKineticZoom(long cPtr, Options obj);
    public final static native void	       Options_setKineticZoom(long cPtr, Options obj, boolean kinetic);
    public final static native boolean	   Options_isKineticRotation(long cPtr, Options obj);
    public final static native void	       Options_setKineticRotation(long cPtr, Options obj, boolean kinetic);
    public final static native boolean	   Options_isClickTypeDetection(long cPtr, Options obj);
    public final static native void	       Options_setClickTypeDetection(long cPtr, Options obj, boolean detect);
    public final static native int         Options_getTileDrawSize(long cPtr, Options obj);
    public final static native void        Options_setTileDrawSize(long cPtr, Options obj, int tileDrawSize);
    public final static native int         Options_getTileThreadPoolSize(long cPtr, Options obj);
    public final static native void        Options_setTileThreadPoolSize(long cPtr, Options obj, int poolSize);
    public final static native int         Options_getEnvelopeThreadPoolSize(long cPtr, Options obj);
    public final static native void        Options_setEnvelopeThreadPoolSize(long cPtr, Options obj, int poolSize);
    /**
     * The three light getters each return one part as a separate handle, while the setters below
     * write color and direction together.
     */
    public final static native long        Options_getAmbientLightColor(long cPtr, Options obj);
    public final static native long        Options_getMainLightColor(long cPtr, Options obj);
    public final static native long        Options_getMainLightDirection(long cPtr, Options obj);
    public final static native void        Options_setAmbientLight(long cPtr, Options obj, long colorCPtr, com.renvinor.graphics.Color color);
    /**
     * Color and direction are written in a single call, so changing only one of them needs the
     * other one read first and passed back.
     */
    public final static native void        Options_setMainLight(long cPtr, Options obj, long colorCPtr, com.renvinor.graphics.Color color, long directionCPtr, MapVec direction);
    public final static native boolean	   Options_isUserInput(long cPtr, Options obj);
    public final static native void	       Options_setUserInput(long cPtr, Options obj, boolean userInput);

}
