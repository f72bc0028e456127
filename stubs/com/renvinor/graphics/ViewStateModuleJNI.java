// Stand-in for the map SDK's missing native entry points of ViewState: declarations only, as no job
// reaches them (the first commit's own *ModuleJNI classes declare theirs the same way).
package com.renvinor.graphics;

public class ViewStateModuleJNI {
    public final static native void delete_ViewState(long jarg1);
    public final static native float ViewState_getAspectRatio(long jarg1, ViewState jarg1_);
    public final static native long ViewState_getCameraPos(long jarg1, ViewState jarg1_);
    public final static native double ViewState_getCosHalfFOVXY(long jarg1, ViewState jarg1_);
    public final static native double ViewState_getCosHalfFOVY(long jarg1, ViewState jarg1_);
    public final static native float ViewState_getDPI(long jarg1, ViewState jarg1_);
    public final static native float ViewState_getDPToPX(long jarg1, ViewState jarg1_);
    public final static native int ViewState_getFOVY(long jarg1, ViewState jarg1_);
    public final static native double ViewState_getFar(long jarg1, ViewState jarg1_);
    public final static native long ViewState_getFocusPos(long jarg1, ViewState jarg1_);
    public final static native long ViewState_getFrustum(long jarg1, ViewState jarg1_);
    public final static native float ViewState_getHalfFOVY(long jarg1, ViewState jarg1_);
    public final static native float ViewState_getHalfHeight(long jarg1, ViewState jarg1_);
    public final static native float ViewState_getHalfWidth(long jarg1, ViewState jarg1_);
    public final static native int ViewState_getHeight(long jarg1, ViewState jarg1_);
    public final static native double ViewState_getNear(long jarg1, ViewState jarg1_);
    public final static native float ViewState_getNormalizedResolution(long jarg1, ViewState jarg1_);
    public final static native int ViewState_getProjectionMode(long jarg1, ViewState jarg1_);
    public final static native float ViewState_getRotation(long jarg1, ViewState jarg1_);
    public final static native int ViewState_getScreenHeight(long jarg1, ViewState jarg1_);
    public final static native int ViewState_getScreenWidth(long jarg1, ViewState jarg1_);
    public final static native double ViewState_getTanHalfFOVX(long jarg1, ViewState jarg1_);
    public final static native double ViewState_getTanHalfFOVY(long jarg1, ViewState jarg1_);
    public final static native float ViewState_getTilt(long jarg1, ViewState jarg1_);
    public final static native float ViewState_getUnitToDPCoef(long jarg1, ViewState jarg1_);
    public final static native float ViewState_getUnitToPXCoef(long jarg1, ViewState jarg1_);
    public final static native long ViewState_getUpVec(long jarg1, ViewState jarg1_);
    public final static native int ViewState_getWidth(long jarg1, ViewState jarg1_);
    public final static native float ViewState_getZoom(long jarg1, ViewState jarg1_);
    public final static native float ViewState_getZoom0Distance(long jarg1, ViewState jarg1_);
    public final static native boolean ViewState_isCameraChanged(long jarg1, ViewState jarg1_);
}
