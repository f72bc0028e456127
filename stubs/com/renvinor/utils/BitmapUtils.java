// Stand-in for the map SDK's missing Java side: conversion between Android bitmaps and the SDK's.
package com.renvinor.utils;

import com.renvinor.graphics.Bitmap;
import com.renvinor.shadows.Native;

public class BitmapUtils {

    public static Bitmap createBitmapFromAndroidBitmap(android.graphics.Bitmap androidBitmap) {
        android.graphics.Bitmap copy = androidBitmap.copy(android.graphics.Bitmap.Config.ARGB_8888, false);
        return new Bitmap(Native.create("Bitmap", "bitmap", copy), true);
    }

    public static android.graphics.Bitmap createAndroidBitmapFromBitmap(Bitmap bitmap) {
        android.graphics.Bitmap androidBitmap = Native.get(Bitmap.getCPtr(bitmap), "bitmap", null);
        return androidBitmap.copy(android.graphics.Bitmap.Config.ARGB_8888, true);
    }
}
