/*
 * Compresses a Bitmap to JPEG and returns the bytes as one-line Base64. The three public methods
 * differ only in quality, and the Cut variant downscales first. All three go through encode, which
 * returns null for a null bitmap.
 */
package com.calvafen.cloudcabinet.utils;

import android.graphics.Bitmap;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

/**
 * 图片转 Base64 (JPEG, no line breaks)
 */
public class Base64Utils {

    /**
     * JPEG at quality 50.
     */
    public static String bitmapToBase64(Bitmap bitmap) {
        return encode(bitmap, 50);
    }

    /**
     * Scaled down so the longer side is at most 1024 px, then JPEG at quality 80.
     */
    public static String bitmapToBase64Cut(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        // Example: 4000x3000 gives scale 0.256 and so 1024x768. An image whose longer side is 1024
        // or less passes unscaled.
        int max = Math.max(bitmap.getWidth(), bitmap.getHeight());
        Bitmap scaled = bitmap;
        if (max > 1024) {
            float scale = 1024f / max;
            scaled = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                    Math.round(bitmap.getHeight() * scale), true);
        }
        return encode(scaled, 80);
    }

    /**
     * JPEG at quality 100.
     */
    public static String bitmapToBase64NoCompress(Bitmap bitmap) {
        return encode(bitmap, 100);
    }

    private static String encode(Bitmap bitmap, int quality) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // JPEG has no alpha channel, so any transparency is lost.
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
