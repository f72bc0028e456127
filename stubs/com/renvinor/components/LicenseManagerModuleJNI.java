// Stand-in for the map SDK's missing native entry points of LicenseManager: declarations only, as
// no job reaches them (the first commit's own *ModuleJNI classes declare theirs the same way).
package com.renvinor.components;

public class LicenseManagerModuleJNI {
    public final static native void delete_LicenseManager(long jarg1);
    public final static native String LicenseManager_getUserKey(long jarg1, LicenseManager jarg1_);
}
