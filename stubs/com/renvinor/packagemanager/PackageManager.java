// Stand-in for the map SDK's missing Java side: the offline package manager (type only).
package com.renvinor.packagemanager;

import com.renvinor.shadows.NativeObject;

public class PackageManager extends NativeObject {

    public PackageManager(long cPtr, boolean cMemoryOwn) {
        super(cPtr, cMemoryOwn);
    }
}
