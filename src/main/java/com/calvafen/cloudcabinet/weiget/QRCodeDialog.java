/*
 * A centered DialogFragment that, in initData, reads the account stored by SPUtils, writes it
 * under the image and renders it as a QR code bitmap about 200 dp square. With no stored account
 * only "未登录" is shown and no code is drawn. The close view is the only control.
 */
package com.calvafen.cloudcabinet.weiget;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.calvafen.base.IBaseView;
import com.calvafen.cloudcabinet.R;
import com.calvafen.utils.SPUtils;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

/**
 * "My code": a QR code of the logged-in account, with the account written under it.
 */
public class QRCodeDialog extends DialogFragment implements IBaseView {
    private View view;
    private ImageView iv_image;
    private TextView tv_code;
    private View iv_close;

    /**
     * The activity is the one the dialog is shown over; the code itself comes from the stored
     * account.
     */
    public static QRCodeDialog getInstance(Activity activity) {
        // Each call returns a new instance with no arguments; everything shown is read later in
        // initData.
        return new QRCodeDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.CommonDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(getLayoutResId(), container);
        initView();
        initListener();
        initData();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            // Only the gravity changes here, so the width stays whatever the dialog style gives.
            lp.gravity = Gravity.CENTER;
            window.setAttributes(lp);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_qr_code;
    }

    @Override
    public void initView() {
        iv_image = view.findViewById(R.id.iv_image);
        tv_code = view.findViewById(R.id.tv_code);
        iv_close = view.findViewById(R.id.iv_close);
    }

    @Override
    public void initListener() {
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void initData() {
        String account = SPUtils.getAccount();
        // Not logged in: the image view keeps its layout default and createQRCode is never called,
        // so an empty string is never encoded.
        if (TextUtils.isEmpty(account)) {
            tv_code.setText("未登录");
            return;
        }
        tv_code.setText(account);
        // Converts 200 dp to pixels with the screen density, e.g. density 3.0 gives 600 px.
        int size = (int) (200 * getResources().getDisplayMetrics().density);
        // If encoding fails createQRCode returns null, and setImageBitmap(null) leaves the image
        // empty.
        iv_image.setImageBitmap(createQRCode(account, size));
    }

    /**
     * Encodes text as a black-on-white QR code of size x size pixels, or returns null if zxing
     * cannot encode it.
     */
    private static Bitmap createQRCode(String text, int size) {
        try {
            // The bitmap is sized from the returned matrix's own width and height rather than from
            // size.
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size);
            int width = matrix.getWidth();
            int height = matrix.getHeight();
            // One ARGB int per module pixel, stored row by row: index y * width + x.
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            // A stride of width matches the row-major layout of the pixels array.
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
    }
}
