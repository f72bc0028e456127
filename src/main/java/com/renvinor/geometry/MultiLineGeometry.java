/*
 * Narrows MultiGeometry to line elements, so getGeometry returns LineGeometry wrappers built by
 * LineGeometry's factory. A line vector is turned into a new native object, which is adopted and
 * then stored at every level of the hierarchy. delete frees this level's native object once,
 * zeroes its pointer and then runs MultiGeometry.delete, so the levels are released from the
 * subclass upward.
 */
package com.renvinor.geometry;

import java.lang.reflect.Constructor;

import com.renvinor.utils.Log;
import com.renvinor.wrappedcommons.LineGeometryVector;

public class MultiLineGeometry extends MultiGeometry {
	/**
	 * Shadows the superclass pointer so this class's delete can release its own native object and
	 * zero it independently.
	 */
	private long swigCPtr;

	public MultiLineGeometry(long jCPtr, boolean cMemoryOwn) {
		super(jCPtr, cMemoryOwn);
		this.swigCPtr = jCPtr;
	}

	public MultiLineGeometry(LineGeometryVector lines) {
		// The native object built from the line vector is owned by the wrapper, which makes delete
		// responsible for freeing it.
		this(MultiLineGeometryModuleJNI.new_MultiLineGeometry(LineGeometryVector.getCPtr(lines), lines), true);
  }

	public static long getCPtr(MultiLineGeometry obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	@SuppressWarnings("OverridableMethodCallDuringObjectConstruction")
	public static MultiLineGeometry swigCreatePolymorphicInstance(long cPtr, boolean cMemoryOwn) {
		if (cPtr == 0) {
			return null;
		}
		// An existing Java object bound to the native pointer takes precedence over building a new
		// wrapper.
		MultiLineGeometry multiLineGeometry = (MultiLineGeometry) MultiLineGeometryModuleJNI.MultiLineGeometry_swigGetDirectorObject(cPtr, null);
		if (multiLineGeometry != null) {
			return multiLineGeometry;
		}
		String objClassName = MultiLineGeometryModuleJNI.MultiLineGeometry_swigGetClassName(cPtr, null);
		try {
			@SuppressWarnings("unchecked")
			Class<MultiLineGeometry> objClass = (Class<MultiLineGeometry>) Class
					.forName("com.renvinor.geometry." + objClassName);
			Constructor<MultiLineGeometry> objConstr = objClass.getDeclaredConstructor(new Class[] { long.class,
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
				// Ownership is dropped before the native free, so repeated delete calls only clear
				// the pointer.
				swigCMemOwn = false;
				MultiLineGeometryModuleJNI.delete_MultiLineGeometry(swigCPtr);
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
	public LineGeometry getGeometry(int idx) {
	    long objPtr = MultiLineGeometryModuleJNI.MultiLineGeometry_getGeometry(swigCPtr, this, idx);
        // A zero pointer maps to null. A nonzero one is wrapped as a line geometry that owns the
        // returned native object.
        return objPtr == 0 ? null : LineGeometry.swigCreatePolymorphicInstance(objPtr, true);
	}

    @Override
    public String swigGetClassName() {
        return MultiLineGeometryModuleJNI.MultiLineGeometry_swigGetClassName(swigCPtr, this);
    }

    @Override
    public Object swigGetDirectorObject() {
        return MultiLineGeometryModuleJNI.MultiLineGeometry_swigGetDirectorObject(swigCPtr, this);
    }

}
