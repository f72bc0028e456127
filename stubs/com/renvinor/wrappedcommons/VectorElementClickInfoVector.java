// Stand-in for the map SDK's missing Java side: a list of vector element click infos.
package com.renvinor.wrappedcommons;

import com.renvinor.shadows.Native;
import com.renvinor.shadows.NativeObject;
import com.renvinor.ui.VectorElementClickInfo;

import java.util.List;

public class VectorElementClickInfoVector extends NativeObject {

    public VectorElementClickInfoVector(long cPtr, boolean cMemoryOwn) {
        super(cPtr, cMemoryOwn);
    }

    public VectorElementClickInfo get(int i) {
        return new VectorElementClickInfo(Native.ptr(items().get(i)), true);
    }

    private List<Native> items() {
        return Native.get(getCPtr(this), "items", null);
    }
}
