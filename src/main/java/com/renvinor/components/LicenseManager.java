package com.renvinor.components;

/**
 * The class responsible for managing the license.
 */
public class LicenseManager {
	/**
	 * Address of the wrapped native object; 0 once delete has run.
	 */
	private long swigCPtr;
	/**
	 * When true, delete frees the native object; when false, delete only drops the pointer.
	 */
	protected boolean swigCMemOwn;

	public LicenseManager(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	/**
	 * A null wrapper maps to pointer 0.
	 */
	public static long getCPtr(LicenseManager obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	/**
	 * Runs only once per object. Ownership is cleared before the native free and the pointer is
	 * zeroed after it, so an explicit call plus finalize frees at most once.
	 */
	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				LicenseManagerModuleJNI.delete_LicenseManager(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	protected void finalize() {
		delete();
	}

	/** 
	 * Returns the API key of the currently used license.
	 * @return the string containing the API key
	 */
	public String getUserKey() {
		return LicenseManagerModuleJNI.LicenseManager_getUserKey(swigCPtr, this);
	}

}
