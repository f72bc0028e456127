// Stand-in for the map SDK's missing native entry points of Bitmap. Those the app's jobs reach have
// Java bodies on the stand-in native core (com.renvinor.shadows.Native); the rest stay native, as
// the first commit's own *ModuleJNI classes declare theirs.
package com.renvinor.graphics;

import com.renvinor.shadows.Native;
import com.renvinor.wrappedcommons.UnsignedCharVector;
import java.io.ByteArrayOutputStream;

public class BitmapModuleJNI {
    public final static native long new_Bitmap(long jarg1, UnsignedCharVector jarg1_, long jarg2, long jarg3, int jarg4, int jarg5, boolean jarg6);
    public final static native long Bitmap_createFromCompressed(long jarg1, UnsignedCharVector jarg1_, boolean jarg2);
    public final static long Bitmap_compressToInternal(long jarg1, Bitmap jarg1_) {
        return Bitmap_compressToPng(jarg1, jarg1_);
    }
    public final static long Bitmap_compressToPng(long jarg1, Bitmap jarg1_) {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Native.<android.graphics.Bitmap>get(jarg1, "bitmap", null).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, png);
        return Native.create("UnsignedCharVector", "bytes", png.toByteArray());
    }
    public final static void delete_Bitmap(long jarg1) {
        Native.delete(jarg1);
    }
    public final static native long Bitmap_getBytesPerPixel(long jarg1, Bitmap jarg1_);
    public final static native int Bitmap_getColorFormat(long jarg1, Bitmap jarg1_);
    public final static long Bitmap_getHeight(long jarg1, Bitmap jarg1_) {
        return Native.<android.graphics.Bitmap>get(jarg1, "bitmap", null).getHeight();
    }
    public final static native long Bitmap_getOrigHeight(long jarg1, Bitmap jarg1_);
    public final static native long Bitmap_getOrigWidth(long jarg1, Bitmap jarg1_);
    public final static native long Bitmap_getPixelDataCopy(long jarg1, Bitmap jarg1_);
    public final static native long Bitmap_getRGBABitmap(long jarg1, Bitmap jarg1_, boolean jarg2);
    public final static native long Bitmap_getResizedBitmap(long jarg1, Bitmap jarg1_, long jarg2, long jarg3, boolean jarg4);
    public final static native long Bitmap_getSubBitmap(long jarg1, Bitmap jarg1_, int jarg2, int jarg3, int jarg4, int jarg5, boolean jarg6);
    public final static native long Bitmap_getUnpaddedBitmap(long jarg1, Bitmap jarg1_);
    public final static long Bitmap_getWidth(long jarg1, Bitmap jarg1_) {
        return Native.<android.graphics.Bitmap>get(jarg1, "bitmap", null).getWidth();
    }
    public final static native int COLOR_FORMAT_UNSUPPORTED_get();
    public final static native int COLOR_FORMAT_GRAYSCALE_get();
    public final static native int COLOR_FORMAT_GRAYSCALE_ALPHA_get();
    public final static native int COLOR_FORMAT_RGB_get();
    public final static native int COLOR_FORMAT_RGBA_get();
    public final static native int COLOR_FORMAT_BGRA_get();
    public final static native int COLOR_FORMAT_RGBA_4444_get();
    public final static native int COLOR_FORMAT_RGB_565_get();
}
