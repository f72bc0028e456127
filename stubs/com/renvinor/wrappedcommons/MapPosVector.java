// Stand-in for the map SDK's missing Java side: a list of map positions.
package com.renvinor.wrappedcommons;

import com.renvinor.core.MapPos;
import com.renvinor.shadows.Native;
import com.renvinor.shadows.NativeObject;

import java.util.ArrayList;
import java.util.List;

public class MapPosVector extends NativeObject {

    public MapPosVector(long cPtr, boolean cMemoryOwn) {
        super(cPtr, cMemoryOwn);
    }

    public MapPosVector() {
        this(Native.create("MapPosVector", "items", new ArrayList<Native>()), true);
    }

    public long size() {
        return items().size();
    }

    public MapPos get(int i) {
        return new MapPos(Native.ptr(items().get(i)), true);
    }

    public void add(MapPos x) {
        items().add(Native.of(MapPos.getCPtr(x)));
    }

    private List<Native> items() {
        return Native.get(getCPtr(this), "items", null);
    }
}
