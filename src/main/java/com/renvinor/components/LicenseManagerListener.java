package com.renvinor.components;

import com.renvinor.utils.Log;

/**
 * Listener for LicenseManager events like license updates.
 */
public class LicenseManagerListener {
	/**
	 * Address of the wrapped native listener; 0 once delete has run.
	 */
	private long swigCPtr;
	protected boolean swigCMemOwn;

	public LicenseManagerListener(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	public static long getCPtr(LicenseManagerListener obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	/**
	 * Maps a native pointer to its Java wrapper. A zero pointer gives null. If the native object
	 * was created from Java, its director object is returned as is, so the caller's subclass is
	 * kept. Otherwise the class named by the native side is loaded from com.renvinor.components and
	 * built through its (long, boolean) constructor. Any failure is logged and gives null.
	 */
	public static LicenseManagerListener swigCreatePolymorphicInstance(
			long cPtr, boolean cMemoryOwn) {
		if (cPtr == 0) {
			return null;
		} else {
			LicenseManagerListener director = (LicenseManagerListener) LicenseManagerListenerModuleJNI
					.LicenseManagerListener_swigGetDirectorObject(cPtr, null);
			if (director != null)
				return director;

			String swigClassName = LicenseManagerListenerModuleJNI
					.LicenseManagerListener_swigGetClassName(cPtr, null);

			try {
				Class<?> swigImpl = Class
						.forName("com.renvinor.components." + swigClassName);
				Class<?>[] swigTypes = { long.class, boolean.class };
				Object[] swigArgs = { Long.valueOf(cPtr),
						Boolean.valueOf(cMemoryOwn) };
				java.lang.reflect.Constructor<?> constructor = swigImpl
						.getDeclaredConstructor(swigTypes);
				Object obj = constructor.newInstance(swigArgs);
				return (LicenseManagerListener) obj;
			} catch (Exception ex) {
				Log.error("Renvinor SDK: Could not instantiate class: "
						+ swigClassName + " error: " + ex.getMessage());
			}

		}
		return null;
	}

	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				LicenseManagerListenerModuleJNI
						.delete_LicenseManagerListener(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	protected void finalize() {
		delete();
	}

	/**
	 * Creates and owns a new native listener, then connects it as a director so native callbacks
	 * reach this object, including overrides of onLicenseUpdated. The connect call reads swigCPtr,
	 * so it must follow this().
	 */
	public LicenseManagerListener() {
		this(LicenseManagerListenerModuleJNI.new_LicenseManagerListener(), true);
		LicenseManagerListenerModuleJNI
				.LicenseManagerListener_director_connect(this, swigCPtr,
						swigCMemOwn, true);
	}

	/**
	 * Called when the license key has been updated.
	 * @param userKey The new updated license key.
	 */
	public void onLicenseUpdated(String userKey) {
		// The base behaviour calls the native implementation; subclasses override this to receive
		// updates.
		LicenseManagerListenerModuleJNI.LicenseManagerListener_onLicenseUpdated(
				swigCPtr, this, userKey);
	}

	/**
	 * Ownership is cleared first, so delete drops the pointer without freeing the native object.
	 */
	protected void swigDirectorDisconnect() {
		swigCMemOwn = false;
		delete();
	}

	/**
	 * Changes both the Java flag and the native side, so the two agree on who frees the object.
	 */
	public void swigReleaseOwnership() {
		swigCMemOwn = false;
		LicenseManagerListenerModuleJNI
				.LicenseManagerListener_change_ownership(this, swigCPtr, false);
	}

	public void swigTakeOwnership() {
		swigCMemOwn = true;
		LicenseManagerListenerModuleJNI
				.LicenseManagerListener_change_ownership(this, swigCPtr, true);
	}

	public String swigGetClassName() {
		return LicenseManagerListenerModuleJNI.LicenseManagerListener_swigGetClassName(
				swigCPtr, this);
	}

	public Object swigGetDirectorObject() {
		return LicenseManagerListenerModuleJNI
				.LicenseManagerListener_swigGetDirectorObject(swigCPtr, this);
	}

}
