package com.renvinor.components;

import com.renvinor.core.MapBounds;
import com.renvinor.core.MapRange;
import com.renvinor.core.MapVec;
import com.renvinor.core.ScreenPos;
import com.renvinor.graphics.Bitmap;
import com.renvinor.projections.Projection;

/**
 * The configuration type affecting MapView behavior and operation.
 */
public class Options {
	/**
	 * Address of the native options object; 0 once delete has run. Every accessor passes it with
	 * this, so the wrapper stays reachable and is not finalized during the native call.
	 */
	private long swigCPtr;
	protected boolean swigCMemOwn;

	public Options(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	public static long getCPtr(Options obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	/**
	 * Runs only once per object. Ownership is cleared before the free and the pointer is zeroed
	 * after it, so an explicit call plus finalize frees at most once.
	 */
	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				OptionsModuleJNI.delete_Options(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	protected void finalize() {
		delete();
	}

	/**
	 * Two wrappers are equal when they hold the same native pointer. After delete both hold 0, so
	 * any two deleted instances compare equal.
	 */
	public boolean equals(Object obj) {
		boolean equal = false;
		if (obj instanceof Options)
			equal = ((Options) obj).swigCPtr == this.swigCPtr;
		return equal;
	}

	/**
	 * Keeps only the low 32 bits of the pointer. Equal pointers still give equal hashes, so this
	 * stays consistent with equals.
	 */
	public int hashCode() {
		return (int) swigCPtr;
	}

	/**
	 * Get feature user input enable.
	 * @return Returns if user input events are handled.
	 */
	public boolean isUserInput() {
		return OptionsModuleJNI.Options_isUserInput(swigCPtr, this);
	}

	/**
	 * Set feature user input enable. This is useful to disable user map input dynamically.
	 * @param userInput Are user input events handled, can be true and false.
	 */
	public void setUserInput(boolean userInput) {
		OptionsModuleJNI.Options_setUserInput(swigCPtr, this, userInput);
	}

	/**
	 * Get click type detection mode.
	 * @return Returns if click type detection is enabled.
	 */
	public boolean isClickTypeDetection() {
		return OptionsModuleJNI.Options_isClickTypeDetection(swigCPtr, this);
	}

	/**
	 * Set click type detection enable. If this is enabled then different events are generated on short click and long click.
	 * 
	 * Note: Enabling this delays short click detection.
	 * 
	 * @param enabled Enables click type detection mode, can be true and false.
	 */
	public void setClickTypeDetection(boolean enabled) {
		OptionsModuleJNI.Options_setClickTypeDetection(swigCPtr, this, enabled);
	}

	/**
	 * Get the dpi.
	 * @return Returns the currently set dpi value.
	 */
	public float getDPI() {
		return OptionsModuleJNI.Options_getDPI(swigCPtr, this);
	}

	/**
	 * Set the dpi.
	 * @param dpi The dpi to use to scale ui elements.
	 */
	public void setDPI(float dpi) {
		OptionsModuleJNI.Options_setDPI(swigCPtr, this, dpi);
	}

	/**
	 * Get the focus point offset.
	 * @return Returns the currently set focus point offset.
	 */
	public ScreenPos getFocusPointOffset() {
		// The returned wrapper is created with ownership (true), so it frees its native object on
		// delete or finalize.
		return new ScreenPos(OptionsModuleJNI.Options_getFocusPointOffset(swigCPtr, this), true);
	}

	/**
	 * Set the focus point offset.
	 * @param focusPointOffset The new focus point offset.
	 */
	public void setFocusPointOffset(ScreenPos focusPointOffset) {
		// A null argument is passed as pointer 0; the wrapper itself is passed too so it stays
		// reachable during the call.
		OptionsModuleJNI.Options_setFocusPointOffset(swigCPtr, this, ScreenPos.getCPtr(focusPointOffset), focusPointOffset);
	}

	/**
	 * Get current kinetic pan value.
	 * @return Returns the current kinetic pan value.
	 */
	public boolean isKineticPan() {
		return OptionsModuleJNI.Options_isKineticPan(swigCPtr, this);
	}

	/**
	 * Set kinetic pan. If kinetic pan is enabled then after map touch events map continues panning for some time. 
	 * @param kineticPan Sets the current kinetic pan value.
	 */
	public void setKineticPan(boolean kineticPan) {
		OptionsModuleJNI.Options_setKineticPan(swigCPtr, this, kineticPan);
	}

	/**
	 * Get current kinetic rotation value.
	 * @return Returns the current kinetic rotation value.
	 */
	public boolean isKineticRotation() {
		return OptionsModuleJNI.Options_isKineticRotation(swigCPtr, this);
	}

	/**
	 * Set kinetic rotation. If kinetic rotation is enabled then after map rotation touch events map continues rotation for some time. 
	 * @param kineticRotation Sets the current kinetic rotation value.
	 */
	public void setKineticRotation(boolean kineticRotation) {
		OptionsModuleJNI.Options_setKineticRotation(swigCPtr, this, kineticRotation);
	}

	/**
	 * Get current kinetic zoom value.
	 * @return Returns if zoom has kinetic scale.
	 */
	public boolean isKineticZoom() {
		return OptionsModuleJNI.Options_isKineticZoom(swigCPtr, this);
	}

	/**
	 * Set kinetic zoom. If kinetic scale is enabled then after map zoom events map scale just continues linear for some time. 
	 * @param kineticScale Sets if zoom kinetic scale is enabled or disabled.
	 */
	public void setKineticZoom(boolean kineticScale) {
		OptionsModuleJNI.Options_setKineticZoom(swigCPtr, this, kineticScale);
	}

	/**
	 * Get image bitmap put to empty screen space when panning out of bounds.
	 * @return Returns the currently used background image.
	 */
	public Bitmap getBackgroundBitmap() {
		long cPtr = OptionsModuleJNI.Options_getBackgroundBitmap(swigCPtr, this);
		// A zero pointer, e.g. when no bitmap is returned, becomes null; otherwise the new wrapper
		// owns the native bitmap.
		return (cPtr == 0) ? null : new Bitmap(cPtr, true);
	}

	/**
	 * Set image bitmap put to empty screen space when panning out of bounds.
	 * @param backgroundBitmap The new bitmap to use when empty screen space appears.
	 */
	public void setBackgroundBitmap(Bitmap backgroundBitmap) {
		// A null bitmap is passed as pointer 0.
		OptionsModuleJNI.Options_setBackgroundBitmap(swigCPtr, this, Bitmap.getCPtr(backgroundBitmap), backgroundBitmap);
	}

	/**
	 * Get the tile loading thread pool size.
	 * @return Currently used tile loading thread pool size.
	 */
	public int getTileThreadPoolSize() {
		return OptionsModuleJNI.Options_getTileThreadPoolSize(swigCPtr, this);
	}

	/**
	 * Set the tile loading thread pool size.
	 * @param threadPoolSize The size of thread pool.
	 */
	public void setTileThreadPoolSize(int threadPoolSize) {
		OptionsModuleJNI.Options_setTileThreadPoolSize(swigCPtr, this, threadPoolSize);
	}

	/**
	 * Get the currently set draw distance.
	 * @return Current draw distance.
	 */
	public float getDrawDistance() {
		return OptionsModuleJNI.Options_getDrawDistance(swigCPtr, this);
	}

	/**
	 * Set the draw distance.
	 * @param drawDistance The new draw distance.
	 */
	public void setDrawDistance(float drawDistance) {
		OptionsModuleJNI.Options_setDrawDistance(swigCPtr, this, drawDistance);
	}

	/**
	 * Get the projection currently used by the MapView.
	 * @return The projection of the MapView.
	 */
	public Projection getBaseProjection() {
		long cPtr = OptionsModuleJNI.Options_getBaseProjection(swigCPtr, this);
		// Uses the polymorphic factory so the returned wrapper matches the native projection's
		// class; it may be null if that lookup fails.
		return (cPtr == 0) ? null : Projection.swigCreatePolymorphicInstance(cPtr, true);
	}

	/** 
	 * Sets the base projection used by the MapView.
	 * @param baseProjection The new projection to be used in the MapView.
	 */
	public void setBaseProjection(Projection baseProjection) {
		// A null projection is passed as pointer 0.
		OptionsModuleJNI.Options_setBaseProjection(swigCPtr, this, Projection.getCPtr(baseProjection), baseProjection);
	}

	/**
	 * Get current vertical field of view.
	 * @return The current vertical field of view in degrees.
	 */
	public int getFieldOfViewY() {
		return OptionsModuleJNI.Options_getFieldOfViewY(swigCPtr, this);
	}

	/**
	 * Set vertical field of view.
	 * @param fieldOfViewY The new vertical field of view in degrees.
	 */
	public void setFieldOfViewY(int fieldOfViewY) {
		OptionsModuleJNI.Options_setFieldOfViewY(swigCPtr, this, fieldOfViewY);
	}

	/**
	 * Get the projection mode of MapView.
	 * @return The current projection mode.
	 */
	public ProjectionMode getProjectionMode() {
		// The native int is converted back to the enum; an unmapped value is left to swigToEnum.
		return ProjectionMode.swigToEnum(OptionsModuleJNI.Options_getProjectionMode(swigCPtr, this));
	}

	/**
	 * Set the projection mode.
	 * @param projectionMode The new projection mode to be used in the MapView.
	 */
	public void setProjectionMode(ProjectionMode projectionMode) {
		// A null mode throws NullPointerException here, before the native call.
		OptionsModuleJNI.Options_setProjectionMode(swigCPtr, this, projectionMode.swigValue());
	}

	/**
	 * Enables the rotation gesture. A rotation gesture is two finger gesture with each finger moving in different direction (around the each other center). 
	 * @param rotatable if MapView is rotatable (true) or not (false).
	 */
	public void setRotatable(boolean rotatable) {
		OptionsModuleJNI.Options_setRotatable(swigCPtr, this, rotatable);
	}

	/**
	 * Returns whether rotation gesture is enabled.
	 * @return true if rotation gesture is enabled, false otherwise.
	 */
	public boolean isRotatable() {
		return OptionsModuleJNI.Options_isRotatable(swigCPtr, this);
	}

	/**
	 * Get the current zoom range.
	 * @return Returns the currently set zoom range.
	 */
	public MapRange getZoomRange() {
		// Each call returns a new owning wrapper, so deleting it does not touch this Options
		// object.
		return new MapRange(OptionsModuleJNI.Options_getZoomRange(swigCPtr, this), true);
	}

	/**
	 * Set zoom range of the map. The map cannot be zoomed out or in beyond this range.
	 * @param zoomRange The new zoom range to use for zooming in or out.
	 */
	public void setZoomRange(MapRange zoomRange) {
		// A null range is passed as pointer 0.
		OptionsModuleJNI.Options_setZoomRange(swigCPtr, this, MapRange.getCPtr(zoomRange), zoomRange);
	}

	/**
	 * Get the pan bounds of the MapView.
	 * @return The current pan bounds specifying the map.
	 */
	public MapBounds getPanBounds() {
		return new MapBounds(OptionsModuleJNI.Options_getPanBounds(swigCPtr, this), true);
	}

	/**
	 * Set pan bounds of the MapView.
	 * @param panBounds The new pan bounds to use when panning.
	 */
	public void setPanBounds(MapBounds panBounds) {
		OptionsModuleJNI.Options_setPanBounds(swigCPtr, this, MapBounds.getCPtr(panBounds), panBounds);
	}

	/**
	 * Get the current panning mode of MapView.
	 * @return Returns the current panning mode of MapView.
	 */
	public PanningMode getPanningMode() {
		return PanningMode.swigToEnum(OptionsModuleJNI.Options_getPanningMode(swigCPtr, this));
	}

	/**
	 * Set panning mode of the MapView.
	 * @param panningMode The new panning mode.
	 */
	public void setPanningMode(PanningMode panningMode) {
		// A null mode throws NullPointerException here, before the native call.
		OptionsModuleJNI.Options_setPanningMode(swigCPtr, this, panningMode.swigValue());
	}

	/**
	 * Get the watermark icon used in the MapView.
	 * @return The image used as a watermark.
	 */
	public Bitmap getWatermarkBitmap() {
		long cPtr = OptionsModuleJNI.Options_getWatermarkBitmap(swigCPtr, this);
		// A zero pointer becomes null; otherwise the new wrapper owns the native bitmap.
		return (cPtr == 0) ? null : new Bitmap(cPtr, true);
	}

	/**
	 * Set the watermark icon to use in the MapView.
	 * @param watermarkBitmap The new icon to use.
	 */
	public void setWatermarkBitmap(Bitmap watermarkBitmap) {
		OptionsModuleJNI.Options_setWatermarkBitmap(swigCPtr, this, Bitmap.getCPtr(watermarkBitmap), watermarkBitmap);
	}

	/**
	 * Get the current watermark scale.
	 * @return Returns the currently set watermark image scale.
	 */
	public float getWatermarkScale() {
		return OptionsModuleJNI.Options_getWatermarkScale(swigCPtr, this);
	}

	/**
	 * Set the scale of the watermark bitmap.
	 * @param scale The new scale to use.
	 */
	public void setWatermarkScale(float scale) {
		OptionsModuleJNI.Options_setWatermarkScale(swigCPtr, this, scale);
	}

	/**
	 * Get the current watermark alignment along X axis.
	 * @return Returns the currently set alignment of watermark.
	 */
	public float getWatermarkAlignmentX() {
		return OptionsModuleJNI.Options_getWatermarkAlignmentX(swigCPtr, this);
	}

	/**
	 * Get the current watermark alignment along Y axis.
	 * @return Returns the currently set alignment of watermark.
	 */
	public float getWatermarkAlignmentY() {
		return OptionsModuleJNI.Options_getWatermarkAlignmentY(swigCPtr, this);
	}

	/**
	 * Set the alignment of the watermark bitmap.
	 * @param x The new alignment along X axis to use.
	 * @param y The new alignment along Y axis to use.
	 */
	public void setWatermarkAlignment(float x, float y) {
		// Both axes are set in one call; to change only X, pass the current value from
		// getWatermarkAlignmentY.
		OptionsModuleJNI.Options_setWatermarkAlignment(swigCPtr, this, x, y);
	}

	/**
	 * Get the current watermark padding along X axis.
	 * @return Returns the current watermark padding along X axis.
	 */
	public float getWatermarkPaddingX() {
		return OptionsModuleJNI.Options_getWatermarkPaddingX(swigCPtr, this);
	}

	/**
	 * Get the current watermark padding along Y axis.
	 * @return Returns the current watermark padding along Y axis.
	 */
	public float getWatermarkPaddingY() {
		return OptionsModuleJNI.Options_getWatermarkPaddingY(swigCPtr, this);
	}

	/**
	 * Sets the watermark padding.
	 * @param paddingX The new x padding. 
	 * @param paddingY The new y padding. 
	 */
	public void setWatermarkPadding(float paddingX, float paddingY) {
		// Both paddings are set in one call; to change only one, pass the other's current value.
		OptionsModuleJNI.Options_setWatermarkPadding(swigCPtr, this, paddingX, paddingY);
	}

	/**
	 * Get the pivot mode of MapView.
	 * @return The current pivot mode.
	 */
	public PivotMode getPivotMode() {
		return PivotMode.swigToEnum(OptionsModuleJNI.Options_getPivotMode(swigCPtr, this));
	}

	/**
	 * Set the pivot mode.
	 * @param pivotMode The new pivot mode to be used in the MapView.
	 */
	public void setPivotMode(PivotMode pivotMode) {
		// A null mode throws NullPointerException here, before the native call.
		OptionsModuleJNI.Options_setPivotMode(swigCPtr, this, pivotMode.swigValue());
	}

	/**
	 * Returns the sky bitmap.
	 * @return The sky bitmap image. Can be null if not used.
	 */
	public Bitmap getSkyBitmap() {
		long cPtr = OptionsModuleJNI.Options_getSkyBitmap(swigCPtr, this);
		// A zero pointer becomes null, matching the documented "can be null".
		return (cPtr == 0) ? null : new Bitmap(cPtr, true);
	}

	/**
	 * Set the sky bitmap.
	 * @param skyBitmap The sky bitmap image to set.
	 */
	public void setSkyBitmap(Bitmap skyBitmap) {
		OptionsModuleJNI.Options_setSkyBitmap(swigCPtr, this, Bitmap.getCPtr(skyBitmap), skyBitmap);
	}

	/**
	 * Returns the draw size of single tile.
	 * @return Tile draw size.
	 */
	public int getTileDrawSize() {
		return OptionsModuleJNI.Options_getTileDrawSize(swigCPtr, this);
	}

	/**
	 * Set the tile draw size.
	 * @param drawSize Tile draw size.
	 */
	public void setTileDrawSize(int drawSize) {
		OptionsModuleJNI.Options_setTileDrawSize(swigCPtr, this, drawSize);
	}

	/**
	 * Returns the envelope loading thread pool size.
	 * @return Envelope loading thread pool size.
	 */
	public int getEnvelopeThreadPoolSize() {
		return OptionsModuleJNI.Options_getEnvelopeThreadPoolSize(swigCPtr, this);
	}

	/**
	 * Set the envelope loading thread pool size.
	 * @param threadPoolSize The size of thread pool.
	 */
	public void setEnvelopeThreadPoolSize(int threadPoolSize) {
		OptionsModuleJNI.Options_setEnvelopeThreadPoolSize(swigCPtr, this, threadPoolSize);
	}

	/**
	 * Returns the currently used tilt range.
	 * @return Currently used tilt range.
	 */
	public MapRange getTiltRange() {
		return new MapRange(OptionsModuleJNI.Options_getTiltRange(swigCPtr, this), true);
	}

	/**
	 * Sets the tilt range used by the MapView.
	 * Sets the range of allowed tilt angles.
	 * @param tiltRange Tilt range to set.
	 */
	public void setTiltRange(MapRange tiltRange) {
		OptionsModuleJNI.Options_setTiltRange(swigCPtr, this, MapRange.getCPtr(tiltRange), tiltRange);
	}

	/**
	 * Returns currently used main light direction.
	 * @return Currently used main light direction.
	 */
	public MapVec getMainLightDirection() {
		// The returned vector wrapper owns its native object.
		return new MapVec(OptionsModuleJNI.Options_getMainLightDirection(swigCPtr, this), true);
	}

	/**
	 * Returns currently used main light color.
	 * @return Currently used main light color.
	 */
	public com.renvinor.graphics.Color getMainLightColor() {
		return new com.renvinor.graphics.Color(OptionsModuleJNI.Options_getMainLightColor(swigCPtr, this), true);
	}

	/**
	 * Sets the main light color and direction.
	 * @param color Main light color to set.
	 * @param direction Main light direction to set.
	 */
	public void setMainLight(com.renvinor.graphics.Color color, MapVec direction) {
		// Color and direction are set together; to change one, pass the current value of the other
		// from its getter.
		OptionsModuleJNI.Options_setMainLight(swigCPtr, this, com.renvinor.graphics.Color.getCPtr(color), color, MapVec.getCPtr(direction), direction);
	}

	/**
	 * Returns the currently used ambient light color.
	 * @return Currently used ambient light color.
	 */
	public com.renvinor.graphics.Color getAmbientLightColor() {
		return new com.renvinor.graphics.Color(OptionsModuleJNI.Options_getAmbientLightColor(swigCPtr, this), true);
	}

	/**
	 * Sets the ambient light color.
	 * @param color Ambient light color to set.
	 */
	public void setAmbientLight(com.renvinor.graphics.Color color) {
		// A null color is passed as pointer 0.
		OptionsModuleJNI.Options_setAmbientLight(swigCPtr, this, com.renvinor.graphics.Color.getCPtr(color), color);
	}

	/** 
	 * Returns seamless panning mode.
	 * @return true returned if seamless panning is enabled.
	 */
	public boolean isSeamlessPanning() {
		return OptionsModuleJNI.Options_isSeamlessPanning(swigCPtr, this);
	}

	/** 
	 * Sets seamless panning mode.
	 * @param seamlessPanning if true then seamless panning is enabled.
	 */
	public void setSeamlessPanning(boolean seamlessPanning) {
		OptionsModuleJNI.Options_setSeamlessPanning(swigCPtr, this, seamlessPanning);
	}

}
