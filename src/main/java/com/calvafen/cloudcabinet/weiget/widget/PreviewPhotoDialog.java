/*
 * setLoadImagePhoto starts a plain background thread that loads one image, either from an http(s)
 * URL or by decoding a local file, and hands the result to the UI thread through the given
 * activity. The load result (mBitmap, mLoaded) and the views can appear in either order.
 * onCreateView sets the views and onDestroyView clears them. showBitmap is called from both sides
 * and acts only while the views exist. The dialog is centred and full width, and a tap on the
 * image calls the optional listener and dismisses.
 */
package com.calvafen.cloudcabinet.weiget.widget;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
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

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Full-width preview of one photo given by an http(s) address or a local file path. The image is
 * read on a background thread and shown when it arrives. A tap on the photo reports to the
 * listener and closes the preview.
 */
public class PreviewPhotoDialog extends DialogFragment implements IBaseView {
    private View view;
    private ImageView iv_photo;
    private TextView tv_tip;
    private onOnclickListener onclickListener;
    private Activity mActivity;
    private String mUrl;
    private Bitmap mBitmap;
    /**
     * mLoaded tells a finished load with no image apart from one still running, since mBitmap is
     * null in both.
     */
    private boolean mLoaded;

    /**
     * Starts reading the image at once; the result is shown when the view exists, so this may run
     * before show().
     */
    public void setLoadImagePhoto(Activity activity, String url) {
        // Nothing is loaded unless this is called, and the activity is what brings the result back
        // onto the UI thread.
        this.mActivity = activity;
        this.mUrl = url;
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = loadBitmap(mUrl);
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mBitmap = bitmap;
                        mLoaded = true;
                        showBitmap();
                    }
                });
            }
        }).start();
    }

    private static Bitmap loadBitmap(String url) {
        if (url == null) {
            return null;
        }
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            return BitmapFactory.decodeFile(url);
        }
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            // The ten-second connect and read timeouts bound how long the loading text can stay
            // before a failure shows.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            InputStream in = connection.getInputStream();
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            in.close();
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Fills the views once both the view and the load result exist; whichever comes second takes
     * effect. Until then the layout's loading text stays.
     */
    private void showBitmap() {
        if (iv_photo == null) {
            return;
        }
        if (mBitmap != null) {
            iv_photo.setImageBitmap(mBitmap);
            tv_tip.setVisibility(View.GONE);
        } else if (mLoaded) {
            tv_tip.setText("图片加载失败");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.CommonDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(getLayoutResId(), container);
        // The order matters: initListener needs iv_photo from initView, and initData calls
        // showBitmap, which needs both views.
        initView();
        initListener();
        initData();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window's width is set to MATCH_PARENT here, once the dialog and its window exist.
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.CENTER;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_preview_photo;
    }

    @Override
    public void initView() {
        iv_photo = view.findViewById(R.id.iv_photo);
        tv_tip = view.findViewById(R.id.tv_tip);
    }

    @Override
    public void initListener() {
        iv_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onclickListener != null) {
                    onclickListener.onClick();
                }
                // The preview closes on every tap, whether or not a listener is set.
                dismiss();
            }
        });
    }

    @Override
    public void initData() {
        // This shows a result that arrived before the view was built.
        showBitmap();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // With the views nulled, a load that finishes after the view is gone does nothing in
        // showBitmap. The kept bitmap is shown again if the view is rebuilt.
        iv_photo = null;
        tv_tip = null;
    }

    public void setOnclickListener(onOnclickListener onclickListener) {
        this.onclickListener = onclickListener;
    }

    public interface onOnclickListener {
        void onClick();
    }
}
