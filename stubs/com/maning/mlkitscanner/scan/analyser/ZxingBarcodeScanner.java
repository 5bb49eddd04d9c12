package com.maning.mlkitscanner.scan.analyser;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.media.Image;

import com.google.android.gms.common.Feature;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.odml.image.MlImage;
import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.barcode.common.internal.BarcodeSource;
import com.google.mlkit.vision.common.InputImage;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.GenericMultipleBarcodeReader;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for ML Kit's barcode scanner (BarcodeScanning.getClient()), whose model runs in Google Play services
 * and can't run here: an ML Kit BarcodeScanner that decodes bitmap images with zxing and answers at once with
 * ML Kit Barcodes (made through Barcode's public BarcodeSource constructor; display and raw value are the
 * decoded text). Images that are not bitmaps are refused.
 */
public class ZxingBarcodeScanner implements BarcodeScanner {

    @Override
    public Task<List<Barcode>> process(InputImage image) {
        // Only the image's bitmap is decoded here, unlike ML Kit, which also scans inputs built
        // from media images and byte buffers.
        return process(image.getBitmapInternal(), image.getRotationDegrees());
    }

    @Override
    public Task<List<Barcode>> process(Bitmap bitmap, int rotationDegrees) {
        if (bitmap == null) {
            return Tasks.forException(new UnsupportedOperationException("only bitmap images are decoded"));
        }
        if (rotationDegrees != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(rotationDegrees);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
        List<Barcode> barcodes = new ArrayList<>();
        try {
            Result[] results = new GenericMultipleBarcodeReader(new MultiFormatReader())
                    .decodeMultiple(binaryBitmap, Collections.singletonMap(DecodeHintType.TRY_HARDER, Boolean.TRUE));
            for (Result result : results) {
                barcodes.add(new Barcode(new ZxingBarcodeSource(result)));
            }
        } catch (NotFoundException e) {
            // no barcode: an empty list, as ML Kit answers
        }
        // This task is already complete when returned, whereas ML Kit's task completes later,
        // after its detector has run.
        return Tasks.forResult(barcodes);
    }

    @Override
    public Task<List<Barcode>> process(MlImage image) {
        return Tasks.forException(new UnsupportedOperationException("only bitmap images are decoded"));
    }

    @Override
    public Task<List<Barcode>> process(Image image, int rotationDegrees) {
        return Tasks.forException(new UnsupportedOperationException("only bitmap images are decoded"));
    }

    @Override
    public Task<List<Barcode>> process(Image image, int rotationDegrees, Matrix matrix) {
        return Tasks.forException(new UnsupportedOperationException("only bitmap images are decoded"));
    }

    @Override
    public Task<List<Barcode>> process(ByteBuffer byteBuffer, int width, int height, int rotationDegrees, int format) {
        return Tasks.forException(new UnsupportedOperationException("only bitmap images are decoded"));
    }

    @Override
    public int getDetectorType() {
        return TYPE_BARCODE_SCANNING;
    }

    @Override
    public Feature[] getOptionalFeatures() {
        return new Feature[0];
    }

    @Override
    public void close() {
    }

    /** One zxing result as ML Kit reads a barcode: its text; format, type and position are not mapped. */
    private static class ZxingBarcodeSource implements BarcodeSource {

        private final Result result;

        ZxingBarcodeSource(Result result) {
            this.result = result;
        }

        @Override
        public int getFormat() {
            // Every barcode here reports FORMAT_UNKNOWN and TYPE_TEXT, with no parsed values such
            // as URLs or Wi-Fi details, whereas ML Kit reports the detected format and fills in
            // those values.
            return Barcode.FORMAT_UNKNOWN;
        }

        @Override
        public int getValueType() {
            return Barcode.TYPE_TEXT;
        }

        @Override
        public Rect getBoundingBox() {
            // The bounding box and corner points are always null here, whereas ML Kit gives the
            // barcode's position in the image.
            return null;
        }

        @Override
        public Barcode.CalendarEvent getCalendarEvent() {
            return null;
        }

        @Override
        public Barcode.ContactInfo getContactInfo() {
            return null;
        }

        @Override
        public Barcode.DriverLicense getDriverLicense() {
            return null;
        }

        @Override
        public Barcode.Email getEmail() {
            return null;
        }

        @Override
        public Barcode.GeoPoint getGeoPoint() {
            return null;
        }

        @Override
        public Barcode.Phone getPhone() {
            return null;
        }

        @Override
        public Barcode.Sms getSms() {
            return null;
        }

        @Override
        public Barcode.UrlBookmark getUrl() {
            return null;
        }

        @Override
        public Barcode.WiFi getWifi() {
            return null;
        }

        @Override
        public String getDisplayValue() {
            return result.getText();
        }

        @Override
        public String getRawValue() {
            return result.getText();
        }

        @Override
        public byte[] getRawBytes() {
            return result.getRawBytes();
        }

        @Override
        public Point[] getCornerPoints() {
            return null;
        }
    }
}
