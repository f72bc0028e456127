package com.renvinor.core;

/**
 * The 3D value class (2D position + altitude).
 */
public class MapPos {
	/**
	 * Controls whether delete() frees the native position.
	 */
	protected boolean swigCMemOwn;
	private long swigCPtr;
	
	/**
	 * Takes over a native pointer. Ownership is set by cMemoryOwn, not inferred.
	 */
	public MapPos(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}
	
	/**
	 * A null MapPos is sent to native code as pointer 0.
	 */
	public static long getCPtr(MapPos obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}
	
	/**
	 * Ownership is cleared before freeing, so repeated or concurrent calls free at most once.
	 * Afterwards the pointer is 0 whether or not it was owned.
	 */
	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				MapPosModuleJNI.delete_MapPos(swigCPtr);
			}
			swigCPtr = 0;
		}
	}
	
	@Override
	public boolean equals(Object obj) {
		// Returns false for null and for non-MapPos objects.
		if (!(obj instanceof MapPos)) {
			return false;
		}
		return equalsInternal((MapPos)obj);
	}
	
	@Override
	protected void finalize() {
		this.delete();
	}
	
	/**
	 * The default constructor (0,0,0).
	 */
	public MapPos() {
		this(MapPosModuleJNI.new_MapPos__SWIG_0(), true);
	}
	
	/**
	 * The 2D constructor (z is set to 0)
	 */
	public MapPos(double x, double y) {
		// Same as the full constructor with z = 0.
		this(MapPosModuleJNI.new_MapPos__SWIG_1(x, y), true);
	}
	
	/**
	 * The full constructor
	 */
	public MapPos(double x, double y, double z) {
		this(MapPosModuleJNI.new_MapPos__SWIG_2(x, y, z), true);
	}
	
	
	private boolean equalsInternal(MapPos obj) {
		return MapPosModuleJNI.MapPos_equalsInternal(swigCPtr, this, getCPtr(obj), obj);
	}
	
	@Override
	public int hashCode() {
		return hashCodeInternal();
	}
	
	private int hashCodeInternal() {
		return MapPosModuleJNI.MapPos_hashCodeInternal(swigCPtr, this);
	}
	
	/**
	 * Offsets the position by MapVec and returns the new position.
	 */
	public MapPos add(MapVec vec) {
		// Returns a new owned MapPos rather than modifying this one.
		return new MapPos(MapPosModuleJNI.MapPos_add(swigCPtr, this, MapVec.getCPtr(vec), vec), true);
	}
	
	/**
     * Distance from a 3D point to a 3D line.
     * Projects the point on the line and returns distance to the projected point.
     */
	public double distanceFromLine(MapPos onLinePoint1, MapPos onLinePoint2) {
		return MapPosModuleJNI.MapPos_distanceFromLine(swigCPtr, this, getCPtr(onLinePoint1), onLinePoint1, getCPtr(onLinePoint2), onLinePoint2);
	}

	/**
     * Distance from a 3D point to a 3D line segment.
     * Projects the point on the line and returns 
     * distance to the projected point if it lies withing the line segment 
     * or distance to closest line segment end if not.
     */
	public double distanceFromLineSegment(MapPos segmentPoint1, MapPos segmentPoint2) {
		return MapPosModuleJNI.MapPos_distanceFromLineSegment(swigCPtr, this, getCPtr(segmentPoint1), segmentPoint1, getCPtr(segmentPoint2), segmentPoint2);
	}

	/**
     * Distance from a 3D point.
     */
	public double distanceFromPoint(MapPos point) {
		// Euclidean 3D distance: from (3,4,0), the origin is at 5.
		return MapPosModuleJNI.MapPos_distanceFromPoint(swigCPtr, this, getCPtr(point), point);
	}

	/**
     * Squared distance from a 3D point to a 3D line.
     * Projects the point on the line and returns distance to the projected point.
     */
	public double distanceSqrFromLine(MapPos onLinePoint1, MapPos onLinePoint2) {
		// The squared variants orders the same as plain distances. For the (3,4,0) example the
		// squared distance is 25.
		return MapPosModuleJNI.MapPos_distanceSqrFromLine(swigCPtr, this, getCPtr(onLinePoint1), onLinePoint1, getCPtr(onLinePoint2), onLinePoint2);
	}

	/**
     * Squared distance from a 3D point to a 3D line segment.
     * Projects the point on the line and returns 
     * distance to the projected point if it lies withing the line segment 
     * or distance to closest line segment end if not.
     */
	public double distanceSqrFromLineSegment(MapPos segmentPoint1, MapPos segmentPoint2) {
		return MapPosModuleJNI.MapPos_distanceSqrFromLineSegment(swigCPtr, this, getCPtr(segmentPoint1), segmentPoint1, getCPtr(segmentPoint2), segmentPoint2);
	}

	/**
     * Squared distance from a 3D point.
     */
	public double distanceSqrFromPoint(MapPos point) {
		return MapPosModuleJNI.MapPos_distanceSqrFromPoint(swigCPtr, this, getCPtr(point), point);
	}

	/**
     * The getter of x part of the coordinates, longitude on epsg4326 base projection.
     */
	public double getX() {
		// Each coordinate getter makes a native call, so cache the value in tight loops.
		return MapPosModuleJNI.MapPos_getX(swigCPtr, this);
	}

	/**
     * The getter of y part of the coordinates, latitude on epsg4326 base projection.
     */
	public double getY() {
		return MapPosModuleJNI.MapPos_getY(swigCPtr, this);
	}

	/**
     * The getter of z part of the coordinates, altitude.
     */
	public double getZ() {
		return MapPosModuleJNI.MapPos_getZ(swigCPtr, this);
	}

	/**
     * Return a rotated 2D position.
     */
	public MapPos getRotated2D(double angle, double ratio) {
		return new MapPos(MapPosModuleJNI.MapPos_getRotated2D(swigCPtr, this, angle, ratio), true);
	}

	/**
     * Returns nearest point on line segment.
     */
	public MapPos nearestPointOnLineSegment(MapPos point1, MapPos point2) {
		return new MapPos(MapPosModuleJNI.MapPos_nearestPointOnLineSegment(swigCPtr, this, getCPtr(point1), point1, getCPtr(point2), point2), true);
	}

	/**
     * Subtracts two MapPos, returns the difference as MapVec.
     */
	public MapVec subPos(MapPos pos) {
		// The result is a MapVec, not a MapPos.
		return new MapVec(MapPosModuleJNI.MapPos_subPos(swigCPtr, this, getCPtr(pos), pos), true);
	}

	/**
     * Subtracts a MapVec from this MapPos, returns the result as MapPos.
     */
	public MapPos subVec(MapVec vec) {
		return new MapPos(MapPosModuleJNI.MapPos_subVec(swigCPtr, this, MapVec.getCPtr(vec), vec), true);
	}

	/**
     * The string representation.
     */
	@Override
	public String toString() {
		return MapPosModuleJNI.MapPos_toString(swigCPtr, this);
	}


}
