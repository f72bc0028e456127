// Stand-in for the map SDK's missing Java side: the base of the elements of vector data sources.
package com.renvinor.vectorelements;

import com.renvinor.core.MapPos;
import com.renvinor.shadows.Native;
import com.renvinor.shadows.NativeObject;

import java.util.HashMap;
import java.util.Map;

public abstract class VectorElement extends NativeObject {
    private final Map<String, String> metaData = new HashMap<>();

    /**
     * The native element is bound to this object, so pointers to it give this object back.
     */
    protected VectorElement(String className) {
        super(Native.create(className), true);
        Native.connect(getCPtr(this), this);
    }

    public static VectorElement swigCreatePolymorphicInstance(long cPtr, boolean cMemoryOwn) {
        return (VectorElement) Native.director(cPtr);
    }

    public synchronized void setMetaDataElement(String key, String element) {
        metaData.put(key, element);
    }

    /**
     * @return The value stored for the key, "" if there is none.
     */
    public synchronized String getMetaDataElement(String key) {
        String element = metaData.get(key);
        return element == null ? "" : element;
    }

    /**
     * The click test of the map view: the position of this element that a click at pos hits,
     * null if it misses. unitsPerDp is the size of a density independent pixel in map units.
     */
    public abstract MapPos getClickPos(MapPos pos, double unitsPerDp);
}
