// Stand-in for the map SDK's missing Java side: a map of strings.
package com.renvinor.wrappedcommons;

import com.renvinor.shadows.NativeObject;

public class StringMap extends NativeObject {

    public StringMap(long cPtr, boolean cMemoryOwn) {
        super(cPtr, cMemoryOwn);
    }
}
