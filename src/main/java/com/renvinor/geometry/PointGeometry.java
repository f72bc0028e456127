/*
 * Wraps a native point geometry built from a MapPos. The constructor adopts the new native object,
 * and every accessor forwards to native code with the stored pointer. Positions returned by native
 * calls come back as fresh MapPos wrappers that own their native objects. delete frees this level
 * once, clears the pointer and then lets Geometry finish, and finalize calls delete on collection.
 */
package com.renvinor.geometry;

import java.lang.reflect.Constructor;

import com.renvinor.core.MapPos;
import com.renvinor.utils.Log;

public class PointGeometry extends Geometry {
	/**
	 * This level's own copy of the native pointer, reset to 0 by delete.
	 */
	private long swigCPtr;

	public PointGeometry(long jCPtr, boolean cMemoryOwn) {
		super(jCPtr, cMemoryOwn);
		this.swigCPtr = jCPtr;
	}

	public PointGeometry(MapPos pos) {
		// The position is passed as pointer and object, and the created native point is owned by
		// this wrapper.
		this(PointGeometryModuleJNI.new_PointGeometry(MapPos.getCPtr(pos), pos), true);
  }

	public static long getCPtr(PointGeometry obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	@SuppressWarnings("OverridableMethodCallDuringObjectConstruction")
	public static PointGeometry swigCreatePolymorphicInstance(long cPtr, boolean cMemoryOwn) {
		if (cPtr == 0) {
			return null;
		}
		// Returns the Java object already bound to the native pointer when one exists.
		PointGeometry pointGeometry = (PointGeometry) PointGeometryModuleJNI.PointGeometry_swigGetDirectorObject(cPtr, null);
		if (pointGeometry != null) {
			return pointGeometry;
		}
		String objClassName = PointGeometryModuleJNI.PointGeometry_swigGetClassName(cPtr, null);
		try {
			@SuppressWarnings("unchecked")
			Class<PointGeometry> objClass = (Class<PointGeometry>) Class
					.forName("com.renvinor.geometry." + objClassName);
			Constructor<PointGeometry> objConstr = objClass.getDeclaredConstructor(new Class[] { long.class,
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
				// The flag is cleared ahead of the native delete, so the object is freed at most
				// once however often delete runs.
				swigCMemOwn = false;
				PointGeometryModuleJNI.delete_PointGeometry(swigCPtr);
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
    long swig_retval = PointGeometryModuleJNI.PointGeometry_getCenterPos(swigCPtr, this);
    // Each call returns a new MapPos that owns the native result, so the caller does not share the
    // geometry's storage through it.
    return new MapPos(swig_retval, true);
	}

	public MapPos getPos() {
    long swig_retval = PointGeometryModuleJNI.PointGeometry_getPos(swigCPtr, this);
    // Like getCenterPos, this wraps the native result in a new owning MapPos on every call.
    return new MapPos(swig_retval, true);
	}

	@Override
	public String swigGetClassName() {
		return PointGeometryModuleJNI.PointGeometry_swigGetClassName(swigCPtr, this);
	}

	@Override
	public Object swigGetDirectorObject() {
		return PointGeometryModuleJNI.PointGeometry_swigGetDirectorObject(swigCPtr, this);
	}

}
