/*
 * Wraps a native multi-geometry for Java by holding a native pointer and forwarding every accessor
 * to a native call with it. Constructors either adopt an existing pointer or ask the native side
 * to build a new object from a geometry vector. Native pointers that come back are turned into
 * Java wrappers by swigCreatePolymorphicInstance, which picks the class from the native class
 * name. delete frees the native object at most once, zeroes the pointer and then lets Geometry
 * release its own state, and finalize runs the same path when the wrapper is collected.
 */
package com.renvinor.geometry;

import java.lang.reflect.Constructor;

import com.renvinor.core.MapPos;
import com.renvinor.utils.Log;
import com.renvinor.wrappedcommons.GeometryVector;

public class MultiGeometry extends Geometry {
	/**
	 * Kept beside the pointer Geometry holds, so this level can free its own native object; it
	 * becomes 0 after delete.
	 */
	private long swigCPtr;

	public MultiGeometry(long jCPtr, boolean cMemoryOwn) {
		super(jCPtr, cMemoryOwn);
		this.swigCPtr = jCPtr;
	}

	public MultiGeometry(GeometryVector geometries) {
		// The vector is passed both as a pointer and as an object, and the new native object is
		// adopted with ownership true, so delete or finalize frees it.
		this(MultiGeometryModuleJNI.new_MultiGeometry(GeometryVector.getCPtr(geometries), geometries), true);
	}

	public static long getCPtr(MultiGeometry obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	@SuppressWarnings("OverridableMethodCallDuringObjectConstruction")
	public static MultiGeometry swigCreatePolymorphicInstance(long cPtr, boolean cMemoryOwn) {
		if (cPtr == 0) {
			return null;
		}
		// When the native object is already bound to a Java object, that object is returned rather
		// than a second wrapper.
		MultiGeometry multiGeometry = (MultiGeometry) MultiGeometryModuleJNI.MultiGeometry_swigGetDirectorObject(cPtr, null);
		if (multiGeometry != null) {
			return multiGeometry;
		}
		String objClassName = MultiGeometryModuleJNI.MultiGeometry_swigGetClassName(cPtr, null);
		try {
			@SuppressWarnings("unchecked")
			Class<MultiGeometry> objClass = (Class<MultiGeometry>) Class
					.forName("com.renvinor.geometry." + objClassName);
			Constructor<MultiGeometry> objConstr = objClass.getDeclaredConstructor(new Class[] { long.class,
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
			// The flag is cleared before the native delete, so a later call, such as finalize
			// after an explicit delete, cannot free the object twice.
			if (swigCMemOwn) {
				swigCMemOwn = false;
				MultiGeometryModuleJNI.delete_MultiGeometry(swigCPtr);
			}
			swigCPtr = 0;
		}
		super.delete();
	}

	@Override
	protected void finalize() {
		delete();
	}

	public Geometry getGeometry(int idx) {
		long objPtr = MultiGeometryModuleJNI.MultiGeometry_getGeometry(swigCPtr, this, idx);
		// A zero native pointer gives null. Otherwise the element is wrapped through Geometry's
		// factory as owner of the returned pointer.
		return objPtr == 0 ? null : Geometry.swigCreatePolymorphicInstance(objPtr, true);
	}

	public int getGeometryCount() {
		return MultiGeometryModuleJNI.MultiGeometry_getGeometryCount(swigCPtr, this);
	}

	@Override
	public MapPos getCenterPos() {
    long swig_retval = MultiGeometryModuleJNI.MultiGeometry_getCenterPos(swigCPtr, this);
    return new MapPos(swig_retval, true);
	}

	@Override
	public String swigGetClassName() {
		return MultiGeometryModuleJNI.MultiGeometry_swigGetClassName(swigCPtr, this);
	}

	@Override
	public Object swigGetDirectorObject() {
		return MultiGeometryModuleJNI.MultiGeometry_swigGetDirectorObject(swigCPtr, this);
	}

}
