package com.maning.mlkitscanner.scan.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.mlkit.vision.barcode.common.Barcode;
import com.maning.mlkitscanner.scan.model.MNScanConfig;

import java.util.List;

/**
 * Stand-in for ScanResultPointView of MLKitScanner (com.maning.mlkitscanner): shows the frame in which several
 * barcodes were found and lets the user pick one. Instead of points drawn on the frame it lists one button per
 * barcode; tapping the frame cancels.
 */
public class ScanResultPointView extends LinearLayout {

    private MNScanConfig scanConfig;
    private OnResultPointClickListener onResultPointClickListener;

    public ScanResultPointView(Context context) {
        this(context, null);
    }

    public ScanResultPointView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setScanConfig(MNScanConfig scanConfig) {
        this.scanConfig = scanConfig;
    }

    public void setOnResultPointClickListener(OnResultPointClickListener listener) {
        this.onResultPointClickListener = listener;
    }

    public void setDatas(List<Barcode> barcodes, Bitmap bitmap) {
        removeAllPoints();
        ImageView frame = new ImageView(getContext());
        frame.setImageBitmap(bitmap);
        frame.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onResultPointClickListener != null) {
                    onResultPointClickListener.onCancle();
                }
            }
        });
        addView(frame);
        for (final Barcode barcode : barcodes) {
            Button point = new Button(getContext());
            point.setText(barcode.getDisplayValue());
            point.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onResultPointClickListener != null) {
                        onResultPointClickListener.onPointClick(barcode.getDisplayValue());
                    }
                }
            });
            addView(point);
        }
    }

    public void removeAllPoints() {
        removeAllViews();
    }

    public interface OnResultPointClickListener {

        void onPointClick(String content);

        void onCancle();
    }
}
