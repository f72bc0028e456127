// Stand-in for the map SDK's missing Java side: a list of vector elements.
package com.renvinor.wrappedcommons;

import com.renvinor.shadows.Native;
import com.renvinor.shadows.NativeObject;
import com.renvinor.vectorelements.VectorElement;

import java.util.List;

public class VectorElementVector extends NativeObject {

    public VectorElementVector(long cPtr, boolean cMemoryOwn) {
        super(cPtr, cMemoryOwn);
    }

    public long size() {
        return items().size();
    }

    public VectorElement get(int i) {
        return items().get(i);
    }

    private List<VectorElement> items() {
        return Native.get(getCPtr(this), "items", null);
    }
}
