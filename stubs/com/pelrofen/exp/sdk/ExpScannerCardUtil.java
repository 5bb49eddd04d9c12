package com.pelrofen.exp.sdk;

import android.app.Application;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.Collections;

/**
 * Stand-in for ExpScannerCardUtil of the waybill recognition SDK (com.pelrofen.exp.sdk), which no registry serves.
 * The waybill barcode in a camera frame (NV21, its Y plane first) is decoded for real with zxing: inside the given
 * border {top, left, bottom, right} first, then in the whole frame, upright and turned a quarter. The phone-number
 * OCR has no package here: no phone is ever found, so a result is a barcode alone (recognize type 0).
 * The SDK's app key can't be checked here: initRecognizer refuses every key, so the app's preview screens show
 * their "初始化失败" dialog and close, and the user types the waybill.
 */
public class ExpScannerCardUtil {

    private final MultiFormatReader reader = new MultiFormatReader();

    public ExpScannerCardUtil() {
        reader.setHints(Collections.singletonMap(DecodeHintType.TRY_HARDER, Boolean.TRUE));
    }

    /** 0 would be ready; every key is refused (-1), as the SDK refuses a key it can't check. */
    public int initRecognizer(Application application, String appKey) {
        return -1;
    }

    public void releaseRecognizer() {
    }

    public String getSDKVersion() {
        return "stand-in (zxing barcode only)";
    }

    /** What the last result holds: 0 a barcode, 1 a phone number, 2 both on two lines. Always 0 here. */
    public int getRecognizeType() {
        return 0;
    }

    /** The barcode in the frame, or null. */
    public String commonRecognizeExpTG(byte[] data, int width, int height, int[] border) {
        return decode(data, width, height, border);
    }

    /** The barcode in the frame, or null. */
    public String commonRecognizeExpBox(byte[] data, int width, int height, int[] border) {
        return decode(data, width, height, border);
    }

    /** The barcode in the frame, or null; count (the countRecg setting) is not used here. */
    public String commonRecognizeExpBox(byte[] data, int width, int height, int[] border, int count) {
        return decode(data, width, height, border);
    }

    /**
     * Reads the frame (dataWidth x dataHeight) and reports the barcode with an empty phone, or error 1 when there
     * is none. The preview size, clip and orientation are not needed: the whole frame is searched.
     */
    public void recognizeExpAndBar(byte[] data, int dataWidth, int dataHeight, int previewWidth, int previewHeight,
                                   int clipWidth, int clipHeight, int clipLeft, int clipTop, boolean isVertical,
                                   IRecogBarAndPhoneListener listener) {
        String barcode = decode(data, dataWidth, dataHeight, null);
        if (barcode != null) {
            listener.onRecognizeExpAndPhone("", barcode);
        } else {
            listener.onRecognizeError(1);
        }
    }

    private synchronized String decode(byte[] data, int width, int height, int[] border) {
        if (border != null) {
            int top = Math.max(0, border[0]);
            int left = Math.max(0, border[1]);
            int bottom = Math.min(height, border[2]);
            int right = Math.min(width, border[3]);
            if (right > left && bottom > top) {
                String text = decode(new PlanarYUVLuminanceSource(data, width, height, left, top,
                        right - left, bottom - top, false));
                if (text != null) {
                    return text;
                }
            }
        }
        String text = decode(new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false));
        if (text != null) {
            return text;
        }
        byte[] turned = new byte[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                turned[x * height + height - 1 - y] = data[y * width + x];
            }
        }
        return decode(new PlanarYUVLuminanceSource(turned, height, width, 0, 0, height, width, false));
    }

    private String decode(PlanarYUVLuminanceSource source) {
        try {
            Result result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
            return result.getText();
        } catch (NotFoundException e) {
            return null;
        } finally {
            reader.reset();
        }
    }
}
