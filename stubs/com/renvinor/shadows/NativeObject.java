// Stand-in for the map SDK's missing Java side: the pointer holding part its wrappers share.
package com.renvinor.shadows;

public class NativeObject {
    private long swigCPtr;
    protected boolean swigCMemOwn;

    public NativeObject(long cPtr, boolean cMemoryOwn) {
        swigCPtr = cPtr;
        swigCMemOwn = cMemoryOwn;
    }

    public static long getCPtr(NativeObject obj) {
        return (obj == null) ? 0 : obj.swigCPtr;
    }

    public synchronized void delete() {
        if (swigCPtr != 0) {
            if (swigCMemOwn) {
                swigCMemOwn = false;
                Native.delete(swigCPtr);
            }
            swigCPtr = 0;
        }
    }

    @Override
    protected void finalize() {
        delete();
    }
}
