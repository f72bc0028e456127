/*
 * Declares the native entry points behind LicenseManagerListener: create, delete, ownership
 * changes, director wiring, class-name and director lookup, and onLicenseUpdated. The static
 * director method forwards an update to a given Java listener, so a subclass override runs. Class
 * loading runs swig_module_init first.
 */
package com.renvinor.components;

public class LicenseManagerListenerModuleJNI {
	public final static native long new_LicenseManagerListener();

	public final static native void delete_LicenseManagerListener(long jarg1);

	public final static native void LicenseManagerListener_onLicenseUpdated(
			long jarg1, LicenseManagerListener jarg1_, String jarg2);

	/**
	 * The listener's no-arg constructor passes its new pointer and ownership flag with weak_global
	 * set to true.
	 */
	public final static native void LicenseManagerListener_director_connect(
			LicenseManagerListener obj, long cptr, boolean mem_own, boolean weak_global);

	public final static native void LicenseManagerListener_change_ownership(
			LicenseManagerListener obj, long cptr, boolean take_or_release);

	public final static native String LicenseManagerListener_swigGetClassName(long jarg1,
			LicenseManagerListener jarg1_);

	public final static native Object LicenseManagerListener_swigGetDirectorObject(
			long jarg1, LicenseManagerListener jarg1_);

	public static void SwigDirector_LicenseManagerListener_onLicenseUpdated(
			LicenseManagerListener self, String userKey) {
		// Virtual dispatch reaches a subclass override. The base onLicenseUpdated instead calls
		// the native method with the listener's pointer.
		self.onLicenseUpdated(userKey);
	}

	static {
		// Runs once at class initialization.
		swig_module_init();
	}

	private final static native void swig_module_init();
}
