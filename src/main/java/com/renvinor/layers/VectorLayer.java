package com.renvinor.layers;

import com.renvinor.datasources.VectorDataSource;
import com.renvinor.utils.Log;

/**
 * Wraps a native vector layer created from a VectorDataSource and forwards its calls to
 * VectorLayerModuleJNI with the stored pointer. Existing native pointers are mapped to Java
 * classes through swigCreatePolymorphicInstance. delete frees the native layer at most once before
 * Layer.delete runs.
 */
public class VectorLayer extends Layer 
{
	private long swigCPtr;

	public VectorLayer(long cPtr, boolean cMemoryOwn) {
		super(cPtr, cMemoryOwn);
		swigCPtr = cPtr;
	}

	public static long getCPtr(VectorLayer obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	/**
	 * Returns null for zero, a Java object if native code reports one, and otherwise the class in
	 * com.renvinor.layers named by native code. Any reflection or cast failure is logged and gives
	 * null.
	 */
	public static VectorLayer swigCreatePolymorphicInstance(long cPtr, boolean cMemoryOwn) {
		if (cPtr == 0) {
			return null;
		}
		{
			Object o = VectorLayerModuleJNI.VectorLayer_swigGetDirectorObject(cPtr, null);
			if (o != null) {
				return (VectorLayer)o;
			}
		}
		String name = VectorLayerModuleJNI.VectorLayer_swigGetClassName(cPtr, null);
		VectorLayer instance  = null;
		try {
			@SuppressWarnings("rawtypes")
			Class c =  Class.forName("com.renvinor.layers." + name);
			Class<?>[] paramClasses = { Long.TYPE, Boolean.TYPE };
			Object[] params = { cPtr, cMemoryOwn };
			instance = (VectorLayer)c.getDeclaredConstructor(paramClasses).newInstance(params);
		} catch(Exception e) {
			Log.error("Renvinor SDK: Could not instantiate class: " + name + " error: " + e.getMessage());
		}
		return instance;
	}

	public VectorLayer(VectorDataSource dataSource) {
		// The new native layer is owned by this wrapper (true), so delete or finalization frees
		// it.
		this (VectorLayerModuleJNI.new_VectorLayer(VectorDataSource.getCPtr(dataSource), dataSource), true);
	}

	public synchronized void delete() {
		if (swigCPtr != 0) {
			// Clearing the ownership flag first keeps Layer.delete from freeing the same native
			// layer again.
			if (swigCMemOwn) {
				swigCMemOwn = false;
				VectorLayerModuleJNI.delete_VectorLayer(swigCPtr);
			}
			swigCPtr = 0;
		}
		super.delete();
	}

	@Override
	protected void finalize() {
		delete();
	}

	public VectorDataSource getDataSource() {
		long cPtr = VectorLayerModuleJNI.VectorLayer_getDataSource(swigCPtr, this);
		// Returns null when native code reports no data source; otherwise it returns the most
		// specific Java wrapper, created with ownership true.
		return (cPtr == 0) ? null : VectorDataSource.swigCreatePolymorphicInstance(cPtr, true);
	}

	public boolean isUpdateInProgress() {
		return VectorLayerModuleJNI.VectorLayer_isUpdateInProgress(swigCPtr, this);
	}

	public String swigGetClassName() {
		return VectorLayerModuleJNI.VectorLayer_swigGetClassName(swigCPtr, this);
	}

	public Object swigGetDirectorObject() {
		return VectorLayerModuleJNI.VectorLayer_swigGetDirectorObject(swigCPtr, this);
	}

}
