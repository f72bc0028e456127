/*
 * Wraps a native polygon geometry that can be built in three ways: from one position vector, from
 * an outer ring plus a vector of hole vectors, or from a vector of rings. Each overload calls a
 * matching native constructor, and the wrapper adopts the result. The accessors return new owning
 * wrappers around native vectors or positions. delete frees this level once, zeroes the pointer
 * and then delegates to Geometry.delete, and finalize runs it on collection.
 */
package com.renvinor.geometry;

import java.lang.reflect.Constructor;

import com.renvinor.core.MapPos;
import com.renvinor.utils.Log;
import com.renvinor.wrappedcommons.MapPosVector;
import com.renvinor.wrappedcommons.MapPosVectorVector;

public class PolygonGeometry extends Geometry {
	/**
	 * Native pointer for this level, kept separately from Geometry's and set to 0 by delete.
	 */
	private long swigCPtr;

	public PolygonGeometry(long jCPtr, boolean cMemoryOwn) {
		super(jCPtr, cMemoryOwn);
		this.swigCPtr = jCPtr;
	}

	public PolygonGeometry(MapPosVector poses) {
		// Single position vector overload. The vector is passed as pointer and object, and the new
		// native object is owned.
		this(PolygonGeometryModuleJNI.new_PolygonGeometry__SWIG_0(MapPosVector.getCPtr(poses), poses), true);
	}

	public PolygonGeometry(MapPosVector outerRing, MapPosVectorVector holes) {
		// Outer ring and holes go to a separate native constructor, each as pointer plus object,
		// and the result is owned by the wrapper.
		this(PolygonGeometryModuleJNI.new_PolygonGeometry__SWIG_1(MapPosVector.getCPtr(outerRing), outerRing, MapPosVectorVector.getCPtr(holes), holes), true);
	}

	public PolygonGeometry(MapPosVectorVector rings) {
		// Uses the third native constructor, taking one vector of rings.
		this(PolygonGeometryModuleJNI.new_PolygonGeometry__SWIG_2(MapPosVectorVector.getCPtr(rings), rings), true);
  }

	public static long getCPtr(PolygonGeometry obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	@SuppressWarnings("OverridableMethodCallDuringObjectConstruction")
	public static PolygonGeometry swigCreatePolymorphicInstance(long cPtr, boolean cMemoryOwn) {
		if (cPtr == 0) {
			return null;
		}
		// A Java object already bound to the native pointer is returned unchanged.
		PolygonGeometry polygonGeometry = (PolygonGeometry) PolygonGeometryModuleJNI.PolygonGeometry_swigGetDirectorObject(cPtr, null);
		if (polygonGeometry != null) {
			return polygonGeometry;
		}
		String objClassName = PolygonGeometryModuleJNI.PolygonGeometry_swigGetClassName(cPtr, null);
		try {
			@SuppressWarnings("unchecked")
			Class<PolygonGeometry> objClass = (Class<PolygonGeometry>) Class
					.forName("com.renvinor.geometry." + objClassName);
			Constructor<PolygonGeometry> objConstr = objClass.getDeclaredConstructor(new Class[] { long.class,
					boolean.class });
			return objConstr.newInstance(new Object[] { cPtr, cMemoryOwn });

		} catch (Exception e) {
			Log.error("Renvinor SDK: Could not instantiate class: " + objClassName + " error: " + e.getMessage());
			return null;
		}
	}

	@Override
	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				// Ownership is dropped before freeing, so only the first delete releases native
				// memory.
				swigCMemOwn = false;
				PolygonGeometryModuleJNI.delete_PolygonGeometry(swigCPtr);
			}
			swigCPtr = 0;
		}
		super.delete();
	}

	@Override
	protected void finalize() {
		delete();
	}

	@Override
	public MapPos getCenterPos() {
    long swig_retval = PolygonGeometryModuleJNI.PolygonGeometry_getCenterPos(swigCPtr, this);
    // The center comes back as a fresh MapPos owning its native object.
    return new MapPos(swig_retval, true);
	}

	public MapPosVectorVector getHoles() {
    long swig_retval = PolygonGeometryModuleJNI.PolygonGeometry_getHoles(swigCPtr, this);
    // Each call wraps the native result in a new owning MapPosVectorVector.
    return new MapPosVectorVector(swig_retval, true);
	}
 

	public MapPosVector getPoses() {
    long swig_retval = PolygonGeometryModuleJNI.PolygonGeometry_getPoses(swigCPtr, this);
    // Returns a new owning MapPosVector around the native result on every call.
    return new MapPosVector(swig_retval, true);
	}


	public MapPosVectorVector getRings() {
    long swig_retval = PolygonGeometryModuleJNI.PolygonGeometry_getRings(swigCPtr, this);
    // Wraps the returned native vector of vectors in a new owning wrapper, as getHoles does.
    return new MapPosVectorVector(swig_retval, true);
	}

	@Override
	public String swigGetClassName() {
		return PolygonGeometryModuleJNI.PolygonGeometry_swigGetClassName(swigCPtr, this);
	}

	@Override
	public Object swigGetDirectorObject() {
		return PolygonGeometryModuleJNI.PolygonGeometry_swigGetDirectorObject(swigCPtr, this);
	}

}
