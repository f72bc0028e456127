/*
 * Narrows MultiGeometry to point elements, with getGeometry returning PointGeometry wrappers from
 * PointGeometry's factory. Building from a point vector creates and adopts a native object, and
 * the constructor chain stores its pointer at each level. delete releases this level first, clears
 * its pointer and then calls MultiGeometry.delete; finalize starts the same chain when the
 * collector reclaims the wrapper.
 */
package com.renvinor.geometry;

import java.lang.reflect.Constructor;

import com.renvinor.utils.Log;
import com.renvinor.wrappedcommons.PointGeometryVector;

public class MultiPointGeometry extends MultiGeometry {
	/**
	 * Separate from the superclass pointer so this level's delete can free and zero its own
	 * reference.
	 */
	private long swigCPtr;

	public MultiPointGeometry(long jCPtr, boolean cMemoryOwn) {
		super(jCPtr, cMemoryOwn);
		this.swigCPtr = jCPtr;
	}

	public MultiPointGeometry(PointGeometryVector points) {
		// The point vector goes in as pointer plus object, and the result is adopted with
		// ownership true.
		this(MultiPointGeometryModuleJNI.new_MultiPointGeometry(PointGeometryVector.getCPtr(points), points), true);
  }

	public static long getCPtr(MultiPointGeometry obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	@SuppressWarnings("OverridableMethodCallDuringObjectConstruction")
	public static MultiPointGeometry swigCreatePolymorphicInstance(long cPtr, boolean cMemoryOwn) {
		if (cPtr == 0) {
			return null;
		}
		// If native code already has a Java object for this pointer, that object is returned as
		// is.
		MultiPointGeometry multiPointGeometry = (MultiPointGeometry) MultiPointGeometryModuleJNI.MultiPointGeometry_swigGetDirectorObject(cPtr, null);
		if (multiPointGeometry != null) {
			return multiPointGeometry;
		}
		String objClassName = MultiPointGeometryModuleJNI.MultiPointGeometry_swigGetClassName(cPtr, null);
		try {
			@SuppressWarnings("unchecked")
			Class<MultiPointGeometry> objClass = (Class<MultiPointGeometry>) Class
					.forName("com.renvinor.geometry." + objClassName);
			Constructor<MultiPointGeometry> objConstr = objClass.getDeclaredConstructor(new Class[] { long.class,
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
				// Clearing ownership first means only the first delete frees native memory; later
				// calls just reset the pointer.
				swigCMemOwn = false;
				MultiPointGeometryModuleJNI.delete_MultiPointGeometry(swigCPtr);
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
	public PointGeometry getGeometry(int idx) {
	    long objPtr = MultiPointGeometryModuleJNI.MultiPointGeometry_getGeometry(swigCPtr, this, idx);
        // A zero native result becomes null. Otherwise the element is wrapped as a point geometry
        // owning the returned pointer.
        return objPtr == 0 ? null : PointGeometry.swigCreatePolymorphicInstance(objPtr, true);
	}

    @Override
    public String swigGetClassName() {
        return MultiPointGeometryModuleJNI.MultiPointGeometry_swigGetClassName(swigCPtr, this);
    }

    @Override
    public Object swigGetDirectorObject() {
        return MultiPointGeometryModuleJNI.MultiPointGeometry_swigGetDirectorObject(swigCPtr, this);
    }

}
