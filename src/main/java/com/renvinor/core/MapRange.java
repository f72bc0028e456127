package com.renvinor.core;

/**
 * Defines a range between minimum and maximum values (for example zoom level range or pitch range).
 */
public class MapRange {
	/**
	 * Decides whether delete() releases the native range.
	 */
	protected boolean swigCMemOwn;
	private long swigCPtr;
	
	/**
	 * Wraps a native pointer. cMemoryOwn true makes this wrapper responsible for freeing it.
	 */
	public MapRange(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}
	
	/**
	 * Null maps to 0.
	 */
	public static long getCPtr(MapRange obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}
	
	/**
	 * Frees only once: ownership is dropped before the native delete, and the pointer is zeroed
	 * afterwards.
	 */
	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				MapRangeModuleJNI.delete_MapRange(swigCPtr);
			}
			swigCPtr = 0;
		}
	}
	
	@Override
	public boolean equals(Object obj) {
		// Null and other classes are never equal.
		if (!(obj instanceof MapRange)) {
			return false;
		}
		return equalsInternal((MapRange)obj);
	}
	
	@Override
	protected void finalize() {
		this.delete();
	}
	
	/**
	 * Constructs a null MapRange.
	 * A null MapRange contains an infinitesimally small interval from 0 to 0.
	 */
	public MapRange() {
		this(MapRangeModuleJNI.new_MapRange__SWIG_0(), true);
	}
	
	/**
	 * Construct a new MapRange with given minimum and maximum values.
	 * @param minVal The minimum value of the MapRange.
	 * @param maxVal The maximum value of the MapRange.
	 */
	public MapRange(float minVal, float maxVal) {
		// The order of minVal and maxVal is not checked here.
		this(MapRangeModuleJNI.new_MapRange__SWIG_1(minVal, maxVal), true);
	}
	
	private boolean equalsInternal(MapRange other) {
		return MapRangeModuleJNI.MapRange_equalsInternal(swigCPtr, this, getCPtr(other), other);
	}
	
	@Override
	public int hashCode() {
		return hashCodeInternal();
		
	}
	
	private int hashCodeInternal() {
		return MapRangeModuleJNI.MapRange_hashCodeInternal(swigCPtr, this);
	}
	
	/**
	 * Test if MapRange contains given value.
	 * @param value The value to test.
	 */
	public boolean inRange(float value) {
		return MapRangeModuleJNI.MapRange_inRange(swigCPtr, this, value);
	}
	
	/**
	 * Returns the maximum value of the MapRange.
	 */
	public float getMax() {
		return MapRangeModuleJNI.MapRange_getMax(swigCPtr, this);		
	}
	
	/**
	 * Returns the minimum value of the MapRange.
	 */
	public float getMin() {
		return MapRangeModuleJNI.MapRange_getMin(swigCPtr, this);
	}
	
	/**
	 * Returns the length of the MapRange (maxVal-minVal).
	 */
	public float length() {
		// Range 2..18 gives 16; the null range gives 0.
		return MapRangeModuleJNI.MapRange_length(swigCPtr, this);
	}
	
	@Override
	public String toString() {
		return MapRangeModuleJNI.MapRange_toString(swigCPtr, this);
	}
}
