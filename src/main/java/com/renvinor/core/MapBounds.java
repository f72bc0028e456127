package com.renvinor.core;

/**
 * The two dimensional bounds of a map area. Contains minimum and maximum map positions.
 */
public class MapBounds {
	/**
	 * When true, delete() frees the native object. When false, the native side owns it and this
	 * wrapper only borrows it.
	 */
	protected boolean swigCMemOwn;
	private long swigCPtr;
	
	/**
	 * Wraps an existing native pointer. cMemoryOwn true hands responsibility for freeing it to
	 * this wrapper.
	 */
	public MapBounds(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}
	
	/**
	 * A null wrapper maps to the 0 pointer.
	 */
	public static long getCPtr(MapBounds obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}
	
	/**
	 * Idempotent and synchronized. Ownership is cleared before the native delete so a later call
	 * or the finalizer cannot free twice. The pointer is zeroed even when not owned, so later
	 * method calls pass 0.
	 */
	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				MapBoundsModuleJNI.delete_MapBounds(swigCPtr);
			}
			swigCPtr = 0;
		}
	}
	
	@Override
	public boolean equals(Object obj) {
		// Also returns false for null, because instanceof is false for null.
		if (!(obj instanceof MapBounds)) {
			return false;
		}
		return equalsInternal((MapBounds)obj);
	}
	
	@Override
	protected void finalize() {
		this.delete();
	}
	
	/**
	 * Constructs a null MapBounds. An empty MapBounds contains an infinitesimally small area
	 * at map coordinate origin.
	 */
	public MapBounds() {
		this(MapBoundsModuleJNI.new_MapBounds__SWIG_0(), true);
		
	}
	
	/**
	 * Constructs a new MapBounds with given minimum and maximum bounds.
	 * @param minPos The minimum bounds
	 * @param maxPos The maximum bounds
	 */
	public MapBounds(MapPos minPos, MapPos maxPos) {
		this(MapBoundsModuleJNI.new_MapBounds__SWIG_1(MapPos.getCPtr(minPos), minPos, MapPos.getCPtr(maxPos), maxPos), true);
	}
	
	private boolean equalsInternal(MapBounds other) {
		return MapBoundsModuleJNI.MapBounds_equalsInternal(swigCPtr, this, getCPtr(other), other);
		
	}
	
	@Override
	public int hashCode() {
		return hashCodeInternal();

	}
	
	private int hashCodeInternal() {
		return MapBoundsModuleJNI.MapBounds_hashCodeInternal(swigCPtr, this);
		
	}
	
	/**
	 * Test if this MapBounds contains given MapPos (inside the bounds).
	 * @param mapPos The MapPos to test.
	 */
	public boolean contains(MapPos mapPos) {
		return MapBoundsModuleJNI.MapBounds_contains__SWIG_0(swigCPtr, this, MapPos.getCPtr(mapPos), mapPos);
	}
	
	/**
	 * Test if this MapBounds contains given MapBounds (inside the bounds).
	 * @param other The MapBounds to test.
	 */
	public boolean contains(MapBounds other) {
		return MapBoundsModuleJNI.MapBounds_contains__SWIG_1(swigCPtr, this, getCPtr(other), other);
	}
	
	/**
	 * Test if this MapBounds intersects given MapBounds.
	 * @param other The MapBounds to test.
	 */
	public boolean intersects(MapBounds other) {
		return MapBoundsModuleJNI.MapBounds_intersects(swigCPtr, this, getCPtr(other), other);
		
	}
	
	/**
	 * Returns the minimum bounds of the MapBounds.
	 */
	public MapPos getMin() {
		// Each call allocates a new native MapPos owned by the returned wrapper; changing it does
		// not touch these bounds.
		return new MapPos(MapBoundsModuleJNI.MapBounds_getMin(swigCPtr, this), true);
	}
	
	/**
	 * Returns the maximum bounds of the MapBounds.
	 */
	public MapPos getMax() {
		return new MapPos(MapBoundsModuleJNI.MapBounds_getMax(swigCPtr, this), true);
	}
	
	/**
	 * Returns the center of the MapBounds.
	 */
	public MapPos getCenter() {
		return new MapPos(MapBoundsModuleJNI.MapBounds_getCenter(swigCPtr, this), true);
	}
	
	/**
	 * Returns the size of the MapBounds.
	 */
	public MapVec getDelta() {
		// Returned as a MapVec: the size, not a position.
		return new MapVec(MapBoundsModuleJNI.MapBounds_getDelta(swigCPtr, this), true);
	}
	
	@Override
	public String toString() {
		return MapBoundsModuleJNI.MapBounds_toString(swigCPtr, this);
		
	}
}
