/*
 * Narrows MultiGeometry to polygon elements, so getGeometry yields PolygonGeometry wrappers from
 * PolygonGeometry's factory. A polygon vector is handed to native code, and the resulting object
 * is adopted and its pointer recorded at each level. delete frees this level's native object once,
 * sets the pointer to 0 and then continues into MultiGeometry.delete, and finalize invokes the
 * same sequence for wrappers that were never deleted explicitly.
 */
package com.renvinor.geometry;

import java.lang.reflect.Constructor;

import com.renvinor.utils.Log;
import com.renvinor.wrappedcommons.PolygonGeometryVector;

public class MultiPolygonGeometry extends MultiGeometry {
	/**
	 * Held apart from the superclass pointer so each level frees and clears its own native
	 * reference.
	 */
	private long swigCPtr;

	public MultiPolygonGeometry(long jCPtr, boolean cMemoryOwn) {
		super(jCPtr, cMemoryOwn);
		this.swigCPtr = jCPtr;
	}

	public MultiPolygonGeometry(PolygonGeometryVector polygons) {
		// The polygon vector is passed as pointer and object, and the created native object is
		// adopted as owned.
		this(MultiPolygonGeometryModuleJNI.new_MultiPolygonGeometry(PolygonGeometryVector.getCPtr(polygons), polygons), true);
  }

	public static long getCPtr(MultiPolygonGeometry obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	@SuppressWarnings("OverridableMethodCallDuringObjectConstruction")
	public static MultiPolygonGeometry swigCreatePolymorphicInstance(long cPtr, boolean cMemoryOwn) {
		if (cPtr == 0) {
			return null;
		}
		// A Java object already attached to the native pointer is reused instead of wrapping it
		// again.
		MultiPolygonGeometry multiPolygonGeometry = (MultiPolygonGeometry) MultiPolygonGeometryModuleJNI.MultiPolygonGeometry_swigGetDirectorObject(cPtr, null);
		if (multiPolygonGeometry != null) {
			return multiPolygonGeometry;
		}
		String objClassName = MultiPolygonGeometryModuleJNI.MultiPolygonGeometry_swigGetClassName(cPtr, null);
		try {
			@SuppressWarnings("unchecked")
			Class<MultiPolygonGeometry> objClass = (Class<MultiPolygonGeometry>) Class
					.forName("com.renvinor.geometry." + objClassName);
			Constructor<MultiPolygonGeometry> objConstr = objClass.getDeclaredConstructor(new Class[] { long.class,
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
				// Ownership is switched off before the native free, so another delete, including
				// one from finalize, does not free it again.
				swigCMemOwn = false;
				MultiPolygonGeometryModuleJNI.delete_MultiPolygonGeometry(swigCPtr);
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
	public PolygonGeometry getGeometry(int idx) {
	    long objPtr = MultiPolygonGeometryModuleJNI.MultiPolygonGeometry_getGeometry(swigCPtr, this, idx);
        // A zero pointer gives null. Otherwise the element becomes a PolygonGeometry that owns the
        // returned native object.
        return objPtr == 0 ? null : PolygonGeometry.swigCreatePolymorphicInstance(objPtr, true);
	}

    @Override
    public String swigGetClassName() {
        return MultiPolygonGeometryModuleJNI.MultiPolygonGeometry_swigGetClassName(swigCPtr, this);
    }

    @Override
    public Object swigGetDirectorObject() {
        return MultiPolygonGeometryModuleJNI.MultiPolygonGeometry_swigGetDirectorObject(swigCPtr, this);
    }

}
