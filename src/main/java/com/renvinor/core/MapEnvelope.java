package com.renvinor.core;

import com.renvinor.wrappedcommons.MapPosVector;

/**
 * A generalization of the MapBounds. Besides a bounding box, contains also 
 * convex hull of the original coordinates.
 */
public class MapEnvelope {
	/**
	 * True means this wrapper frees the native envelope in delete(). False means the native side
	 * owns it.
	 */
	protected boolean swigCMemOwn;
	private long swigCPtr;
	
	/**
	 * Adopts an existing native pointer. Pass true only if no one else will free it.
	 */
	public MapEnvelope(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}
	
	/**
	 * Returns 0 for null, which is what the native calls receive for a null argument.
	 */
	public static long getCPtr(MapEnvelope obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}
	
	/**
	 * Safe to call repeatedly. The owned flag is cleared first, so only the first call frees.
	 * Afterwards the pointer is 0 in every case.
	 */
	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				MapEnvelopeModuleJNI.delete_MapEnvelope(swigCPtr);
			}
			swigCPtr = 0;
		}
	}
	
	@Override
	public boolean equals(Object obj) {
		// Null and other types compare unequal without any native call.
		if (!(obj instanceof MapEnvelope)) {
			return false;
		}
		return equalsInternal((MapEnvelope)obj);
	}
	
	@Override
	protected void finalize() {
		this.delete();
	}
	
	/**
	 * Constructs a null MapEnvelope. An empty MapEnvelope contains an infinitesimally small area and empty convex hull.
	 */
	public MapEnvelope() {
		this(MapEnvelopeModuleJNI.new_MapEnvelope__SWIG_0(), true);
		
	}
	
	/**
	 * The MapBounds constructor.
	 * @param bounds The bounding box of the MapEnvelope to construct.
	 * Convex hull is derived from the bounding box.
	 */
	public MapEnvelope(MapBounds bounds) {
		// The convex hull is built from the corners of the bounding box.
		this(MapEnvelopeModuleJNI.new_MapEnvelope__SWIG_1(MapBounds.getCPtr(bounds), bounds), true);
	}
	
	/**
	 * The MapEnvelope constructor with explicitly specified convex hull.
	 * @param hull The convex hull of the MapEnvelope to construct.
	 * Bounding box is derived from the convex hull.
	 */
	public MapEnvelope(MapPosVector hull) {
		// The bounding box is derived from the given hull points.
		this(MapEnvelopeModuleJNI.new_MapEnvelope__SWIG_2(MapPosVector.getCPtr(hull), hull), true);
	}
	
	private boolean equalsInternal(MapEnvelope other) {
		return MapEnvelopeModuleJNI.MapEnvelope_equalsInternal(swigCPtr, this, getCPtr(other), other);
	}
	
	@Override
	public int hashCode() {
		return hashCodeInternal();
		
	}
	
	private int hashCodeInternal() {
		return MapEnvelopeModuleJNI.MapEnvelope_hashCodeInternal(swigCPtr, this);
	}
	
	/**
	 * Test if this MapEnvelope contains given MapEnvelope (inside the envelope).
	 * @param other The MapEnvelope to test.
	 */
	public boolean contains(MapEnvelope other) {
		return MapEnvelopeModuleJNI.MapEnvelope_contains(swigCPtr, this, getCPtr(other), other);
	}
	
	/**
	 * Test if this MapEnvelope intersects given MapEnvelope.
	 * @param other The MapEnvelope to test.
	 */
	public boolean intersects(MapEnvelope other) {
		return MapEnvelopeModuleJNI.MapEnvelope_intersects(swigCPtr, this, getCPtr(other), other);
	}
	
	/**
	 * Returns the bounding box of the MapEnvelope.
	 */
	public MapBounds getBounds() {
		// Returns a fresh owned copy each call, so repeated calls allocate repeatedly.
		return new MapBounds(MapEnvelopeModuleJNI.MapEnvelope_getBounds(swigCPtr, this), true);
	}
	
	/**
	 * Returns the convex hull of the MapEnvelope.
	 */
	public MapPosVector getConvexHull() {
		// The hull comes back as a new owned vector wrapper.
		return new MapPosVector(MapEnvelopeModuleJNI.MapEnvelope_getConvexHull(swigCPtr, this), true);
	}
	
	@Override
	public String toString() {
		return MapEnvelopeModuleJNI.MapEnvelope_toString(swigCPtr, this);
		
	}
}
