// Stand-in for the map SDK's missing Java side: a list of bytes (unsigned, as shorts).
package com.renvinor.wrappedcommons;

import com.renvinor.shadows.Native;
import com.renvinor.shadows.NativeObject;

public class UnsignedCharVector extends NativeObject {

    public UnsignedCharVector(long cPtr, boolean cMemoryOwn) {
        super(cPtr, cMemoryOwn);
    }

    public long size() {
        return bytes().length;
    }

    public short get(int i) {
        return (short) (bytes()[i] & 0xff);
    }

    private byte[] bytes() {
        return Native.get(getCPtr(this), "bytes", null);
    }
}
