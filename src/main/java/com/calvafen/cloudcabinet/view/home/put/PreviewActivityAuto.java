/*
 * Runs a full-screen camera scanner that reads waybill barcodes and phone numbers from preview
 * frames, then returns them as an activity result or shows them for storage through the view
 * model. onResume opens the first back-facing camera and hands it to the Preview group, whose
 * surface callbacks choose a preview size, set focus and start the preview. Frames come through a
 * one-shot callback and are queued to a single DetectThread, which recognizes each inside the
 * border from getPositionWithArea and only then re-arms the callback. A result counts only when
 * two successive non-null reads match, and showView then acts on the main thread according to the
 * type passed in the intent. The DetectView overlay and the detect thread both refill the
 * borderLeftAndRight array under its own lock, and type 3 can also decode a barcode from an album
 * image with ZXing.
 */
package com.calvafen.cloudcabinet.view.home.put;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.hardware.Camera;
import android.hardware.Camera.CameraInfo;
import android.media.ToneGenerator;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.calvafen.cloudcabinet.R;
import com.calvafen.cloudcabinet.http.BaseCallback;
import com.calvafen.cloudcabinet.http.RetrofitUtil;
import com.calvafen.cloudcabinet.http.request.UpDataImageReq;
import com.calvafen.cloudcabinet.http.responst.BaseDataRes;
import com.calvafen.cloudcabinet.http.responst.service.ApiService;
import com.calvafen.cloudcabinet.utils.BToast;
import com.calvafen.cloudcabinet.utils.Base64Utils;
import com.calvafen.cloudcabinet.utils.BitmapUtil;
import com.calvafen.cloudcabinet.view.home.CoDistributionReceiveViewModel;
import com.calvafen.cloudcabinet.weiget.widget.RGBLuminanceSource;
import com.calvafen.utils.DensityUtil;
import com.calvafen.utils.LogCat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.pelrofen.exp.sdk.ExpScannerCardUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.ArrayBlockingQueue;

public class PreviewActivityAuto extends AppCompatActivity implements Camera.PreviewCallback, Camera.AutoFocusCallback {
    /**
     * Intent extra keys read in onCreate: the app key for the recognizer, whether the narrow
     * barcode box is used (default true), and the screen type that picks the layout and the result
     * handling (default 0).
     */
    public static final String EXTRA_KEY_APP_KEY = "EXTRA_KEY_APP_KEY";
    public static final String EXTRA_KEY_BOOL_BAR = "EXTRA_KEY_BOOL_BAR";
    public static final String EXTRA_KEY_RESULT_TYPE = "EXTRA_KEY_RESULT_TYPE";
    public static final String EXTRA_KEY_RESULT_DATA = "EXTRA_KEY_RESULT_DATA";


    /**
     * Created on the first preview frame and stopped in onDestroy with a sentinel frame.
     */
    private DetectThread mDetectThread = null; // 解析线程
    private Preview mPreview = null;
    /**
     * The activity's camera handle: set in onResume and cleared in onPause before release, and
     * autoFocus, focusOnRect and resumePreviewCallback check it for null first.
     */
    private Camera mCamera = null;
    /**
     * Index of the first back-facing camera found in onCreate; it stays 0 when no camera reports
     * back-facing.
     */
    private int defaultCameraId;
    private int numberOfCameras;      // 摄像头数量

    private float mDensity = 2.0f;
    private ExpScannerCardUtil expScannerCardUtil = null;
    /**
     * Replaced in onCreate by the app's private files directory, which is created if missing.
     */
    private String mImageFolder = Environment.getExternalStorageDirectory()
            + "/idcardscan/";

    /**
     * Message code for the focus timer; only handleMessage reacts to it.
     */
    private static final int MSG_AUTO_FOCUS = 100;
    /**
     * Corner line colors of the viewfinder: the first while DetectView.match is false, the second
     * while it is true.
     */
    private int mColorNormal = 0xff2a7df3;
    private int mColorMatch = 0xff01d2ff;
    /**
     * Defaults to true from the intent; it picks the recognizer entry point in recognizeCard and,
     * in portrait, a full-width box only 1 dp tall.
     */
    boolean boolTg = false; // 是否为条码识别
    /**
     * Set by surfaceChanged when a continuous focus mode exists; while it is true onPreviewFrame
     * does not start the one-second focus timer.
     */
    boolean mBoolAutoFocus = false;

    //  用于屏幕关闭再打开时判断是否需要初始化摄像头
    boolean mNeedInitCameraInResume = false;

    // 自动对焦消息处理
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_AUTO_FOCUS) {
                autoFocus();
                // Removing pending messages before rescheduling keeps at most one tick queued, so
                // the timer fires about once a second.
                mHandler.removeMessages(MSG_AUTO_FOCUS);
                mHandler.sendEmptyMessageDelayed(MSG_AUTO_FOCUS, 1000);
            }
        }
    };
    RelativeLayout rootView;
    private TextView tv_barcode;
    private ImageView iv_delete, iv_company;
    ToneGenerator tone;
    Vibrator vibrator;
    private int mType;
    private Bitmap scanBitmap;
    private CoDistributionReceiveViewModel mViewModel;
    /**
     * Progress dialog shown while an album image is decoded in handleAlbumPic.
     */
    ProgressDialog mProgress;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDensity = this.getResources().getDisplayMetrics().density;
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        //去掉标题栏
        Window window = getWindow();
        // A window feature must be requested before setContentView, which is called further down
        // in this method.
        requestWindowFeature(window.FEATURE_NO_TITLE);
        //全屏，去除状态栏
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().getDecorView().setSystemUiVisibility(8);
        // The view model that answers the type 3 lookups and deletes a stored waybill when the
        // user removes it.
        mViewModel = new ViewModelProvider(this, getDefaultViewModelProviderFactory()).get(CoDistributionReceiveViewModel.class);

        //参数设置
        Intent intent = getIntent();
        // Read once here and captured by the AsyncTask below; if the extra is missing, null is
        // passed to initRecognizer.
        String app_key = intent.getStringExtra(EXTRA_KEY_APP_KEY);
        boolTg = intent.getBooleanExtra(EXTRA_KEY_BOOL_BAR, true);
        mType = intent.getIntExtra(EXTRA_KEY_RESULT_TYPE, 0);


        //图片保存路径
        mImageFolder = getFilesDir().getPath();
        File folder = new File(mImageFolder);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        //显示界面设置
        mPreview = new PreviewActivityAuto.Preview(this);
        float dn = getResources().getDisplayMetrics().density;

        // A translucent grey RelativeLayout holds the Preview at full size; initCameraUi then
        // stacks the type-specific controls on it, which is why it runs only after rootView is
        // assigned.
        RelativeLayout rl2 = new RelativeLayout(this);
        rl2.setBackgroundColor(0xaa666666);
        RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        lp2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        lp2.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        rl2.addView(mPreview, lp2);
        setContentView(rl2);
        rootView = rl2;
        initCameraUi();
        // 获取默认相机ID
        numberOfCameras = Camera.getNumberOfCameras();
        CameraInfo cameraInfo = new CameraInfo();
        // Takes the first back-facing camera; if none reports back-facing, defaultCameraId keeps 0
        // and onResume opens camera 0.
        for (int i = 0; i < numberOfCameras; i++) {
            Camera.getCameraInfo(i, cameraInfo);
            int id = cameraInfo.facing;
            if (id == CameraInfo.CAMERA_FACING_BACK) {
                defaultCameraId = i;
                break;
            }
        }
        // 触摸对焦
        mPreview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                autoFocus();
                return false;
            }
        });
        //条码识别
        expScannerCardUtil = new ExpScannerCardUtil();

        // Type 1 uses a shorter box, 150 dp instead of 250 dp; this happens before any drawing, so
        // the overlay and the detect border both use the new height.
        if (mType == 1) {
            borderHeightVar = 150;
        }

        // initRecognizer runs off the main thread; a nonzero return code is shown in a dialog that
        // can't be cancelled and whose only button finishes the activity.
        new AsyncTask<Void, Void, Integer>() {

            @Override
            protected Integer doInBackground(Void... params) {
                return expScannerCardUtil.initRecognizer(PreviewActivityAuto.this.getApplication(), app_key);
            }

            @Override
            protected void onPostExecute(Integer result) {
                if (result != 0) {
                    new AlertDialog.Builder(PreviewActivityAuto.this)
                            .setTitle("初始化失败")
                            .setMessage("识别库初始失败,请检查 app key是否正确\n,错误码:" + result)
                            .setCancelable(false).setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    }).create().show();
                }
            }
        }.execute();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Opening can throw, for example when the camera is held elsewhere; the dialog then ends
        // the activity and the rest of onResume is skipped.
        try {
            mCamera = Camera.open(defaultCameraId);
        } catch (Exception e) {
            e.printStackTrace();
            // 显示警告对话框，并退出
            showFailedDialogAndFinish();
            return;
        }
        // The Preview keeps its own reference to the same camera for the surface callbacks and
        // reads the supported preview sizes from it.
        mPreview.setCamera(mCamera);
        // 设置预览方向
        setDisplayOrientation();
        try {
            // One registration delivers one frame; the detect thread registers again after each
            // recognition, so frames are handled one at a time.
            mCamera.setOneShotPreviewCallback(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        //屏幕打开时需要重新创建SurfaceView
        if (mNeedInitCameraInResume) {
            mPreview.surfaceCreated(mPreview.mHolder);
            mPreview.surfaceChanged(mPreview.mHolder, 0, mPreview.mSurfaceView.getWidth(), mPreview.mSurfaceView.getHeight());
        }
        // False during the first resume because the surface does not exist yet and its own
        // callbacks will start the preview.
        mNeedInitCameraInResume = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The field is cleared before release so code that checks mCamera sees null rather than a
        // released camera; the frame callback is dropped and the Preview detached first.
        if (mCamera != null) {
            Camera tempCamera = mCamera;
            mCamera = null;
            tempCamera.setOneShotPreviewCallback(null);
            mPreview.setCamera(null);
            tempCamera.release();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // stopRun queues a one-byte sentinel that ends run's loop, and join waits for any
        // recognition still running, so the recognizer is released only after the thread has
        // stopped using it.
        if (mDetectThread != null) {
            mDetectThread.stopRun();
            try {
                mDetectThread.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        if (expScannerCardUtil != null) {
            expScannerCardUtil.releaseRecognizer();
        }
        destroyVibrator();
        // Drops any pending focus tick so the handler does not request focus after destroy.
        mHandler.removeMessages(MSG_AUTO_FOCUS);
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // The preview size is read for every frame and queued with the data, because the detect
        // thread needs it for the border and the recognizer call.
        Camera.Size previewSize = camera.getParameters().getPreviewSize();
        // 未创建线程
        if (mDetectThread == null) {
            mDetectThread = new DetectThread();
            mDetectThread.start();
            if (!mBoolAutoFocus) {
                mHandler.sendEmptyMessageDelayed(MSG_AUTO_FOCUS, 200);
            }
        }
        // addDetect drops any frame still waiting, so the thread works on the newest one.
        mDetectThread.addDetect(data, previewSize.width, previewSize.height);
    }

    private void showFailedDialogAndFinish() {
        new AlertDialog.Builder(this).setMessage(R.string.fail_to_contect_camcard).setCancelable(false).setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                PreviewActivityAuto.this.finish();
            }
        }).create().show();
    }

    /**
     * 继续预览事件
     */
    private void resumePreviewCallback() {
        // Called from the detect thread after each frame to ask for the next one; after onPause
        // has cleared mCamera it does nothing.
        if (null != mCamera) {
            mCamera.setOneShotPreviewCallback(this);
        }
    }

    /**
     * 设置摄像头方向
     */
    private void setDisplayOrientation() {
        // Combines the chosen camera's mounting angle with the current display rotation; mCamera
        // must already be open.
        CameraInfo info = new CameraInfo();
        Camera.getCameraInfo(defaultCameraId, info);
        int rotation = this.getWindowManager().getDefaultDisplay().getRotation();
        int degrees = 0;
        switch (rotation) {
            case Surface.ROTATION_0:
                degrees = 0;
                break;
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
            default:
                break;
        }

        // Mounting angle minus display rotation, kept in 0 to 359. Example: a sensor mounted at 90
        // with the display at ROTATION_0 gives (90 - 0 + 360) % 360 = 90; at ROTATION_90 it gives
        // 0.
        int result = (info.orientation - degrees + 360) % 360;
        mCamera.setDisplayOrientation(result);
    }

    /**
     * Caches only a true result of boolMiuiSystem; after a false result, build.prop is read again
     * on the next call.
     */
    public static boolean boolSystem;

    /**
     * 判断是否为小米或华为系统
     */
    public static boolean boolMiuiSystem() {
        if (boolSystem) {
            return true;
        }
        // If build.prop can't be opened or read, prop stays empty, every lookup below returns null
        // and the method returns false.
        Properties prop = new Properties();
        try (FileInputStream in = new FileInputStream(new File(Environment.getRootDirectory(), "build.prop"))) {
            prop.load(in);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // True when any one of the six listed properties is present; false only when all six are
        // missing.
        if (   prop.getProperty("ro.miui.ui.version.code", null) == null
                && prop.getProperty("ro.miui.ui.version.name", null) == null
                && prop.getProperty("ro.miui.internal.storage", null) == null
                && prop.getProperty("ro.build.hw_emui_api_level", null) == null
                && prop.getProperty("ro.build.version.emui", null) == null
                && prop.getProperty("ro.confg.hw_systemversion", null) == null) {
            boolSystem = false;
        } else {
            boolSystem = true;
        }
        return boolSystem;
    }

    // 对焦，按中心
    private void focusOnTouch() {
        // 焦点在取景框中心
        int centerX = mPreview.mSurfaceView.getWidth() / 2;
        // The focus square is centered on the viewfinder: x at the middle of the surface, y at the
        // box's top offset plus half its height, with a half-side of half the surface width.
        int centerY = DensityUtil.dp2px(this, borderHeightFromTop) + DensityUtil.dp2px(this, borderHeightVar) / 2;
        int halfSide = mPreview.mSurfaceView.getWidth() / 2;
        Rect touchRect = new Rect(centerX - halfSide, centerY - halfSide, centerX + halfSide, centerY + halfSide);
        // 映射后的焦点坐标
        final int focusLeft = touchRect.left * 2000 / mPreview.mSurfaceView.getWidth() - 1000;
        final int focusTop = touchRect.top * 2000 / mPreview.mSurfaceView.getHeight() - 1000;
        // 映射后的focus范围
        final int focusRight = touchRect.right * 2000 / mPreview.mSurfaceView.getWidth() - 1000;
        final int focusBottom = touchRect.bottom * 2000 / mPreview.mSurfaceView.getHeight() - 1000;
        // Only the outer limits are clamped: right and bottom to at most 1000, left and top to at
        // least -1000.
        int right = focusRight > 1000 ? 1000 : focusRight;
        int bottom = focusBottom > 1000 ? 1000 : focusBottom;
        int left = focusLeft < -1000 ? -1000 : focusLeft;
        int top = focusTop < -1000 ? -1000 : focusTop;
        Rect focusRect = new Rect(left, top, right, bottom);
        focusOnRect(focusRect);
    }

    protected void focusOnRect(Rect rect) {
        // Does nothing without an open camera. The focus mode is chosen in this order: continuous
        // picture, then fixed, then infinity, and otherwise the first supported mode.
        if (mCamera != null) {
            Camera.Parameters parameters = mCamera.getParameters();
            List<String> focusModes = parameters.getSupportedFocusModes();
            if (focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            } else if (focusModes.contains(Camera.Parameters.FOCUS_MODE_FIXED)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_FIXED);
            } else if (focusModes.contains(Camera.Parameters.FOCUS_MODE_INFINITY)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_INFINITY);
            } else {
                parameters.setFocusMode(focusModes.get(0));
            }
            // Any running focus cycle is cancelled before the new mode and area are applied.
            mCamera.cancelAutoFocus();
            // An area is set only when the camera supports at least one; the single area gets the
            // highest weight, 1000. All changes take effect together in setParameters.
            if (parameters.getMaxNumFocusAreas() > 0) {
                List<Camera.Area> mArea = new ArrayList<Camera.Area>();
                mArea.add(new Camera.Area(rect, 1000));
                parameters.setFocusAreas(mArea);
            }
            mCamera.setParameters(parameters);
        }
    }

    public boolean isSupported(String value, List<String> supported) {
        // Returns false for a null list; otherwise true when the value occurs in it.
        return supported == null ? false : supported.indexOf(value) >= 0;
    }

    //定时自动对焦回调函数
    @Override
    public void onAutoFocus(boolean success, Camera camera) {
    }

    //发送自动对焦专令
    private void autoFocus() {
        // 自动对焦
        if (null != mCamera) {
            // Any exception from autoFocus is printed and ignored, so a failed request does not
            // stop the focus timer.
            try {
                mCamera.autoFocus(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 识别面单
     *
     * @param mData           图像数据
     * @param mImageWidth     图像宽度
     * @param mImageHeight    图像高度
     * @param border          边框
     * @param mRecognizeSmall 是否为条码识别
     * @return 始终返回 0
     */
    public int recognizeCard(byte[] mData, int mImageWidth, int mImageHeight, int[] border, boolean mRecognizeSmall) {
        //记录时间
        long time = System.currentTimeMillis();
        //识别
        String result;
        // mRecognizeSmall is the activity's boolTg; it picks which recognizer entry point reads
        // the frame inside the given border.
        if (mRecognizeSmall) {
            result = expScannerCardUtil.commonRecognizeExpTG(mData, mImageWidth, mImageHeight, border);
        } else {
            result = expScannerCardUtil.commonRecognizeExpBox(mData, mImageWidth, mImageHeight, border);
        }

        //解析数据
        if (null != result) {
            if (null == this.lastRecgResultString) {
                this.lastRecgResultString = result;
            } else if (result.equals(this.lastRecgResultString)) {
                long end = System.currentTimeMillis();
                // The recognizer's type code for this result: in box mode, 0 puts the barcode on
                // the first line, 1 puts the phone there, and 2 gives barcode then phone on two
                // lines; other codes leave both empty.
                int n = expScannerCardUtil.getRecognizeType();
                String phone = "";
                String barcode = "";
                String[] results = result.split("\n");
                Log.d("recog", "分割位置:" + result.indexOf("\n") + (",type:" + n));
                if (!mRecognizeSmall) {
                    if (n == 0) {
                        barcode = results[0].trim();
                        phone = "";
                    } else if (n == 1) {
                        phone = results[0].trim();
                        barcode = "";
                    } else if (n == 2) {
                        Log.d("recog", "bar:" + results[0] + ",phone:" + results[1]);
                        phone = results[1].trim();//电话号码
                        barcode = results[0].trim();//条形码
                    }
                } else {
                    // In barcode mode the pair is used only when the text splits into exactly two
                    // lines; otherwise showView gets two empty strings.
                    if (results.length == 2) {
                        Log.d("recog", "bar:" + results[0] + ",phone:" + results[1]);
                        phone = results[1].trim();//电话号码
                        barcode = results[0].trim();//条形码
                    }

                }

                // Cleared once it reaches three entries, so the set never holds more than three.
                if (setResultSet.size() >= 3) {
                    setResultSet.clear();
                }
                Log.d("recog", "bar:" + barcode + ",phone:" + phone + ",result:" + result);
                setResultSet.add(phone + barcode);
                // The time shown covers this frame's recognizer call, from the start of
                // recognizeCard to here.
                showView(phone, barcode, (end - time) + "ms");
                // Keeping the same text means the next identical read is accepted again, so a
                // waybill held in view keeps calling showView, which filters the repeats.
                lastRecgResultString = result;
            } else {
                this.lastRecgResultString = result;
            }
        }
        return 0;
    }

    private void initCameraUi() {
        // Full-screen params for the text views, which place their text with gravity and padding
        // rather than layout rules.
        RelativeLayout.LayoutParams layoutParamsFF = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        // Type 0 adds a hint line and a torch button. Type 3 adds the barcode text, delete and
        // company icons, a torch button, a back button and an album button. Other types add
        // neither group; the top-left back button and the title at the end are added for every
        // type.
        if (mType == 0) {
            TextView textView = new TextView(this);
            textView.setText("请将条码至于取景框扫描，可同时扫描条码及手机号。");
            textView.setTextColor(getResources().getColor(R.color.white));
            textView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
            textView.setPadding(0, 0, 0, 200);
            textView.setLayoutParams(layoutParamsFF);
            rootView.addView(textView);

            //扫码灯按钮设置
            ImageView imageView = new ImageView(this);
            imageView.setImageResource(R.mipmap.ico_camera);
            // Positions are pixel margins taken from the display size; on a 1080x1920 display this
            // 90 px button sits at left 490, top 1520.
            imageView.setLayoutParams(new LinearLayout.LayoutParams(90, 90));
            ViewGroup.MarginLayoutParams margin = new ViewGroup.MarginLayoutParams(imageView.getLayoutParams());
            margin.leftMargin = getWindowManager().getDefaultDisplay().getWidth() / 2 - 50;
            margin.topMargin = getWindowManager().getDefaultDisplay().getHeight() - 400;
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(margin);
            layoutParams.height = 90;
            layoutParams.width = 90;
            imageView.setLayoutParams(layoutParams);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            rootView.addView(imageView);

            //扫码灯按钮监听
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // flag true means the torch is off: a tap turns it on and sets flag to false,
                    // and the next tap reverses both. The parameters are read fresh from the
                    // camera on each tap and written back.
                    Camera.Parameters p = mCamera.getParameters();
                    if (flag) {
                        flag = false;
                        p.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                    } else {
                        flag = true;
                        p.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                    }
                    mCamera.setParameters(p);
                }
            });
        } else if (mType == 3) {
            tv_barcode = new TextView(this);
            tv_barcode.setTextColor(getResources().getColor(R.color.white));
            tv_barcode.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
            tv_barcode.setTextSize(24);
            tv_barcode.setPadding(0, 0, 0, 590);
            tv_barcode.setLayoutParams(layoutParamsFF);

            iv_delete = new ImageView(this);
            iv_delete.setImageResource(R.mipmap.delete);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(60, 60);
            iv_delete.setLayoutParams(params);
            ViewGroup.MarginLayoutParams margin = new ViewGroup.MarginLayoutParams(iv_delete.getLayoutParams());
            margin.leftMargin = getWindowManager().getDefaultDisplay().getWidth() / 2 + 340;
            margin.topMargin = getWindowManager().getDefaultDisplay().getHeight() - 666;
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(margin);
            layoutParams.height = 60;
            layoutParams.width = 60;
            iv_delete.setLayoutParams(layoutParams);
            iv_delete.setScaleType(ImageView.ScaleType.FIT_XY);
            iv_delete.setVisibility(View.GONE);
            iv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only a non-empty barcode is removed: the view model deletes that waybill,
                    // then the text and both icons are cleared, so scanning the same code is no
                    // longer filtered as a repeat.
                    if (!TextUtils.isEmpty(tv_barcode.getText().toString().trim())) {

                        mViewModel.clearSingleSheetAndDataBase(tv_barcode.getText().toString().trim());
                        iv_delete.setVisibility(View.GONE);
                        iv_company.setVisibility(View.GONE);
                        tv_barcode.setText("");
                    }
                }
            });
            //公司图标
            iv_company = new ImageView(this);
            LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(60, 60);
            iv_company.setLayoutParams(params1);
            ViewGroup.MarginLayoutParams marginC = new ViewGroup.MarginLayoutParams(iv_delete.getLayoutParams());
            marginC.leftMargin = getWindowManager().getDefaultDisplay().getWidth() / 2 - 400;
            marginC.topMargin = getWindowManager().getDefaultDisplay().getHeight() - 664;
            RelativeLayout.LayoutParams layoutParamsC = new RelativeLayout.LayoutParams(marginC);
            layoutParamsC.height = 60;
            layoutParamsC.width = 60;
            iv_company.setLayoutParams(layoutParamsC);
            iv_company.setScaleType(ImageView.ScaleType.FIT_XY);

            // These three views are filled later by showView and handleAlbumPic; iv_delete starts
            // hidden.
            rootView.addView(tv_barcode);
            rootView.addView(iv_delete);
            rootView.addView(iv_company);

            //扫描灯按钮
            ImageView iamges = new ImageView(this);
            iamges.setImageResource(R.mipmap.ico_camera);

            LinearLayout.LayoutParams torchParams = new LinearLayout.LayoutParams(90, 90);
            iamges.setLayoutParams(torchParams);
            ViewGroup.MarginLayoutParams torchMargins = new ViewGroup.MarginLayoutParams(iamges.getLayoutParams());
            torchMargins.leftMargin = getWindowManager().getDefaultDisplay().getWidth() / 2 - 50;
            torchMargins.topMargin = getWindowManager().getDefaultDisplay().getHeight() - 400;
            RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(torchMargins);
            layoutParams1.height = 90;
            layoutParams1.width = 90;
            iamges.setLayoutParams(layoutParams1);
            iamges.setScaleType(ImageView.ScaleType.FIT_XY);

            //返回按钮图像设置
            ImageView imageView1 = new ImageView(this);
            imageView1.setImageResource(R.mipmap.ico_back);
            LinearLayout.LayoutParams backParams = new LinearLayout.LayoutParams(150, 120);
            imageView1.setLayoutParams(backParams);
            ViewGroup.MarginLayoutParams backMargins = new ViewGroup.MarginLayoutParams(iamges.getLayoutParams());
            backMargins.leftMargin = getWindowManager().getDefaultDisplay().getWidth() - 170;
            backMargins.topMargin = getWindowManager().getDefaultDisplay().getHeight() - 400;
            RelativeLayout.LayoutParams layoutParamss = new RelativeLayout.LayoutParams(backMargins);
            layoutParamss.height = 120;
            layoutParamss.width = 120;
            imageView1.setLayoutParams(layoutParamss);
            imageView1.setScaleType(ImageView.ScaleType.FIT_XY);
            //返回按钮点击事件监听
            imageView1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });

            //手机图标设置
            ImageView photo = new ImageView(this);
            photo.setImageResource(R.mipmap.iv_phone);
            LinearLayout.LayoutParams phoneParams = new LinearLayout.LayoutParams(150, 120);
            photo.setLayoutParams(phoneParams);
            ViewGroup.MarginLayoutParams phoneM = new ViewGroup.MarginLayoutParams(iamges.getLayoutParams());
            // setMargins gives a 50 px left margin, and the top margin is then set 400 px above
            // the display bottom, level with the torch button.
            phoneM.setMargins(50, 0, 0, 0);
            phoneM.topMargin = getWindowManager().getDefaultDisplay().getHeight() - 400;
            RelativeLayout.LayoutParams layoutParamsP = new RelativeLayout.LayoutParams(phoneM);
            layoutParamsP.height = 120;
            layoutParamsP.width = 120;
            photo.setLayoutParams(layoutParamsP);
            photo.setScaleType(ImageView.ScaleType.FIT_XY);

            photo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the system picker for any image; the choice returns through
                    // onActivityResult with PICK_IMAGE.
                    Intent innerIntent = new Intent(Intent.ACTION_GET_CONTENT);
                    innerIntent.setType("image/*");
                    startActivityForResult(innerIntent, PICK_IMAGE);
                }
            });

            rootView.addView(photo);
            rootView.addView(imageView1);
            rootView.addView(iamges);
            iamges.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Camera.Parameters p = mCamera.getParameters();
                    if (flag) {
                        flag = false;
                        p.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                    } else {
                        flag = true;
                        p.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                    }
                    mCamera.setParameters(p);
                }
            });
        }


        //返回按钮设置
        ImageView imageViewBack = new ImageView(this);
        imageViewBack.setImageResource(R.mipmap.icon_back_white);
        LinearLayout.LayoutParams backParams = new LinearLayout.LayoutParams(90, 90);
        imageViewBack.setLayoutParams(backParams);
        ViewGroup.MarginLayoutParams backM = new ViewGroup.MarginLayoutParams(imageViewBack.getLayoutParams());
        backM.leftMargin = 20;
        RelativeLayout.LayoutParams layoutParamsBack = new RelativeLayout.LayoutParams(backM);
        layoutParamsBack.height = 90;
        layoutParamsBack.width = 90;
        imageViewBack.setLayoutParams(layoutParamsBack);
        imageViewBack.setScaleType(ImageView.ScaleType.FIT_XY);
        rootView.addView(imageViewBack);
        //返回按钮点击监听
        imageViewBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //顶部布局中显示的“扫一扫”字样
        TextView textViewBack = new TextView(this);
        textViewBack.setText("扫一扫面单");
        textViewBack.setTextColor(getResources().getColor(R.color.white));
        textViewBack.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);
        textViewBack.setPadding(0, 20, 0, 0);
        textViewBack.setTextSize(16);
        textViewBack.setLayoutParams(layoutParamsFF);
        rootView.addView(textViewBack);
    }

    /**
     * Viewfinder border in the order top, left, bottom, right; also the lock shared by
     * getPositionWithArea and the detect thread.
     */
    private int[] borderLeftAndRight = new int[4];
    /**
     * Box height, top offset and side padding, all in dp; onCreate sets borderHeightVar to 150 for
     * type 1.
     */
    float borderHeightVar = 250;
    float borderHeightFromTop = 80;
    float padding_leftrightVar = 10;

    boolean isFocus = false;
    boolean isVertical = true;

    /**
     * Computes the viewfinder rectangle in the caller's coordinate space and stores it in
     * borderLeftAndRight. scaleX and scaleY are that space's width and height, and scale and
     * scaleH multiply the dp-based pixel values horizontally and vertically. DetectView passes its
     * own size and view-to-frame ratios; the detect thread passes the frame's height and width,
     * swapped, with both scales 1.
     */
    public Map<String, Float> getPositionWithArea(int scaleX, int scaleY, float scale, float scaleH) {
        Map<String, Float> map = new HashMap<>();
        float left;
        float right;
        float top;
        float bottom;

        // The box height is borderHeightVar, except in portrait barcode mode, where it is 1 dp and
        // the box becomes a full-width line at the same top offset.
        float hight2TOP2 = DensityUtil.dp2px(this, borderHeightVar) * scaleH;

        if (isVertical) {
            //竖屏
            int lefrigt2int = DensityUtil.dp2px(this, padding_leftrightVar);
            int top2 = DensityUtil.dp2px(this, borderHeightFromTop);

            if (boolTg) {// 条形码
                hight2TOP2 = DensityUtil.dp2px(this, 1) * scaleH;
                left = 0;
                right = scaleX;
            } else {
                // Example in portrait box mode with both scales 1, scaleX 1080 and the dp values
                // converting to 30, 240 and 750 px: left 30, right 1050, top 240, bottom 990.
                left = lefrigt2int * scale;
                right = scaleX - left;
            }
            top = top2 * scaleH;
            bottom = hight2TOP2 + top;
        } else {
            //横屏
            float lefrigt2 = DensityUtil.dp2px(this, borderHeightVar) * scale;
            // In landscape the box is borderHeightVar wide and 1000 * scaleH tall, centered both
            // ways.
            left = (scaleX - lefrigt2) / 2;
            right = scaleX - left;
            top = (scaleY - 1000 * scaleH) / 2;
            bottom = scaleY - top;
        }
        // The order is top, left, bottom, right, and the detect thread copies this array as the
        // border handed to the recognizer. Both the drawing pass and the detect thread refill it.
        synchronized (borderLeftAndRight) {
            borderLeftAndRight[0] = (int) top;
            borderLeftAndRight[1] = (int) left;
            borderLeftAndRight[2] = (int) bottom;
            borderLeftAndRight[3] = (int) right;
        }
        Log.e("preview", "newWidth:" + scaleX + "newHeight:" + scaleY + "scale:" + scale + ",scaleH:" + scaleH + ",border：" + Arrays.toString(borderLeftAndRight));
        // Callers read the edges back by the keys left, right, top and bottom and unbox them to
        // floats.
        map.put("left", left);
        map.put("right", right);
        map.put("top", top);
        map.put("bottom", bottom);

        return map;

    }


    /**
     * 自定义取景框
     */
    private class DetectView extends View {
        private Context context;

        private Paint paint = null;
        private Paint paintText = null;
        private int previewWidth;
        private int previewHeight;
        /**
         * Optional quadrilateral of four x,y points, drawn by onDraw only when set.
         */
        private int[] border = null;//识别结果返回框

        private boolean match = false;
        Path mClipPath = new Path();
        RectF mClipRect = new RectF();
        /**
         * Corner radius of the cut-out; upateClipRegion sets it to 0 on every draw.
         */
        float mRadius = 12;

        /**
         * 取景边框角线长度
         **/
        float cornerSize = 40;
        /**
         * Base corner thickness; upateClipRegion makes it orgStrock / 2 * density, so 8 / 2 * 3 =
         * 12 px at density 3.
         */
        float orgStrock = 8;

        /**
         * 取景边框角线宽度
         **/
        float cornerStrokeWidth = orgStrock;

        public DetectView(Context context) {
            super(context);
            paint = new Paint();
            paintText = new Paint();
            this.context = context;
            paint.setColor(0x66000000);
            paintText.setColor(Color.WHITE);

        }

        /**
         * Set from surfaceChanged. Until then both are 0, and onDraw's float divisions give
         * infinity or NaN instead of throwing.
         */
        public void setPreviewSize(int w, int h) {
            previewWidth = w;
            previewHeight = h;
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);
        }

        public void upateClipRegion(float scale, float scaleH) {
            float denstyFormate = getResources().getDisplayMetrics().density;
            mRadius = 0;
            if (Build.VERSION.SDK_INT > 11) {
                setLayerType(View.LAYER_TYPE_SOFTWARE, null);// 不开启硬件加速,剪切圆角不生效
            }
            cornerStrokeWidth = orgStrock / 2 * denstyFormate;

            // The box is recomputed in view pixels on each call, so the cut-out follows the size,
            // the density and the type 1 height.
            Map<String, Float> maps = PreviewActivityAuto.this.getPositionWithArea(getWidth(), getHeight(), scale, scaleH);


            float left = maps.get("left");
            float right = maps.get("right");
            float top = maps.get("top");
            float bottom = maps.get("bottom");

            mClipPath.reset();
            mClipRect.set(left, top, right, bottom);
            mClipPath.addRoundRect(mClipRect, mRadius, mRadius, Path.Direction.CW);
        }

        @Override
        public void onDraw(Canvas canvas) {

            screenwidth = getWidth();
            screenheight = getHeight();

            // Frames are landscape while the view is portrait, so view width is matched to frame
            // height and view height to frame width. Example: a 1080x1920 view over a 1920x1080
            // preview gives scale and scaleH of 1.
            float scale = (float) getWidth() / previewHeight;
            float scaleH = (float) getHeight() / previewWidth;

            upateClipRegion(scale, scaleH);
            // Clipping with DIFFERENCE darkens everything outside the box and leaves the box
            // clear; save and restore keep this clip from affecting the lines drawn after it.
            canvas.save();
            canvas.clipPath(mClipPath, Region.Op.DIFFERENCE);
            canvas.drawColor(0x66000000);
            canvas.drawRoundRect(mClipRect, mRadius, mRadius, paint);
            canvas.restore();


            // 角线颜色
            if (match) {
                paint.setColor(mColorMatch);
            } else {
                paint.setColor(mColorNormal);
            }

            // Each corner is two lines cornerSize long, pulled in by half the stroke so the thick
            // lines lie inside the box edge.
            float cornerSize = this.cornerSize;
            float cornerStrokeWidth = this.cornerStrokeWidth;
            paint.setStrokeWidth(cornerStrokeWidth);
            //画上线左边
            canvas.drawLine(mClipRect.left, mClipRect.top + cornerStrokeWidth / 2,
                    mClipRect.left + cornerSize + cornerStrokeWidth / 2, mClipRect.top + cornerStrokeWidth / 2, paint);
            //画左线上边
            canvas.drawLine(mClipRect.left + cornerStrokeWidth / 2, mClipRect.top + cornerStrokeWidth / 2,
                    mClipRect.left + cornerStrokeWidth / 2, mClipRect.top + cornerSize + cornerStrokeWidth / 2, paint);
            //画上线右边
            canvas.drawLine(mClipRect.right - cornerSize - cornerStrokeWidth / 2, mClipRect.top + cornerStrokeWidth / 2,
                    mClipRect.right, mClipRect.top + cornerStrokeWidth / 2, paint);
            //画右线上边
            canvas.drawLine(mClipRect.right - cornerStrokeWidth / 2, mClipRect.top + cornerStrokeWidth / 2,
                    mClipRect.right - cornerStrokeWidth / 2, mClipRect.top + cornerSize + cornerStrokeWidth / 2, paint);
            //画下线右边
            canvas.drawLine(mClipRect.right - cornerSize - cornerStrokeWidth / 2, mClipRect.bottom - cornerStrokeWidth / 2,
                    mClipRect.right, mClipRect.bottom - cornerStrokeWidth / 2, paint);
            //画右线下边
            canvas.drawLine(mClipRect.right - cornerStrokeWidth / 2, mClipRect.bottom - cornerSize - cornerStrokeWidth / 2,
                    mClipRect.right - cornerStrokeWidth / 2, mClipRect.bottom - cornerStrokeWidth / 2, paint);
            //画下线左边
            canvas.drawLine(mClipRect.left, mClipRect.bottom - cornerStrokeWidth / 2,
                    mClipRect.left + cornerSize + cornerStrokeWidth / 2, mClipRect.bottom - cornerStrokeWidth / 2, paint);
            //画左线下边
            canvas.drawLine(mClipRect.left + cornerStrokeWidth / 2, mClipRect.bottom - cornerSize - cornerStrokeWidth / 2,
                    mClipRect.left + cornerStrokeWidth / 2, mClipRect.bottom - cornerStrokeWidth / 2, paint);


            // border holds x0,y0 through x3,y3; the four lines join the points in order and close
            // back to the first, with both axes scaled by the horizontal scale only.
            if (this.border != null) {
                paint.setStrokeWidth(3);
                canvas.drawLine(border[0] * scale, border[1] * scale, border[2] * scale, border[3] * scale, paint);
                canvas.drawLine(border[2] * scale, border[3] * scale, border[4] * scale, border[5] * scale, paint);
                canvas.drawLine(border[4] * scale, border[5] * scale, border[6] * scale, border[7] * scale, paint);
                canvas.drawLine(border[6] * scale, border[7] * scale, border[0] * scale, border[1] * scale, paint);
            }


            //扫描边框的位置
            Map<String, Float> maps = PreviewActivityAuto.this.getPositionWithArea(getWidth(), getHeight(), scale, scaleH);
            float left = maps.get("left");
            float right = maps.get("right");
            float top = maps.get("top");
            float bottom = maps.get("bottom");

            // Types other than 3 place the label an eighth of the box height below its top and
            // draw a guide line a quarter of the way down; type 3 centers the label and draws no
            // line in portrait.
            if (mType != 3) {
                paint.setColor(context.getResources().getColor(R.color.text_f96430));
                paintText.setTextSize(40);
                canvas.drawText("对准条形码区域", getWidth() / 2 - 130, ((bottom - top) / 4.0f / 2.0f + top), paintText);
                paint.setStrokeWidth(2);
            } else {
                paint.setColor(context.getResources().getColor(R.color.text_f96430));
                paintText.setTextSize(40);

                canvas.drawText("请将条码置于取景框内", getWidth() / 2 - 160, (bottom - top) / 2 + top, paintText);
                paint.setStrokeWidth(0);
            }
            if (isVertical) {
                //横线
                if (mType != 3) {
                    float hsideline = (bottom - top) / 4.0f + top;
                    canvas.drawLine(left, hsideline, right, hsideline, paint);
                }
            } else {
                //竖线
                float vsideline = (right - left) / 2.0f + left;

                canvas.drawLine(vsideline, top, vsideline, bottom, paint);
            }

        }
    }

    /**
     * Last overlay size seen by onDraw.
     */
    int screenwidth = 0, screenheight = 0;
    /**
     * Torch state shared by both torch buttons; true while the torch is off.
     */
    private boolean flag = true;

    /**
     * 显示层
     */
    private class Preview extends ViewGroup implements SurfaceHolder.Callback {
        private final String TAG = "Preview";

        /**
         * Child 0 is the SurfaceView and child 1 the DetectView; onLayout uses child 0 as the
         * surface.
         */
        SurfaceView mSurfaceView = null;
        SurfaceHolder mHolder = null;
        private Camera.Size mPreviewSize = null;
        private List<Camera.Size> mSupportedPreviewSizes = null;
        /**
         * Separate from the activity's mCamera but set to the same instance in onResume and
         * cleared in onPause; the surface callbacks use this one.
         */
        private Camera mCamera = null;
        private DetectView mDetectView = null;

        /**
         * The surface is added first so the overlay draws above it; the holder callback routes
         * surface creation, change and destruction to this group.
         */
        public Preview(Context context) {
            super(context);
            mSurfaceView = new SurfaceView(context);
            addView(mSurfaceView);
            mDetectView = new DetectView(context);
            addView(mDetectView);

            // 将Surface管理器赋值
            mHolder = mSurfaceView.getHolder();
            mHolder.addCallback(this);
        }

        /**
         * A null camera leaves the sizes already read; a non-null one reloads them and requests a
         * layout so onMeasure picks a preview size before surfaceChanged needs it.
         */
        public void setCamera(Camera camera) {
            mCamera = camera;
            if (mCamera != null) {
                mSupportedPreviewSizes = mCamera.getParameters().getSupportedPreviewSizes();
                requestLayout();
            }
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Takes the size the parent offers; a preview size is chosen only once the supported
            // sizes are known, and surfaceChanged reads mPreviewSize.
            final int width = resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec);
            final int height = resolveSize(getSuggestedMinimumHeight(), heightMeasureSpec);
            setMeasuredDimension(width, height);
            if (mSupportedPreviewSizes != null) {
                mPreviewSize = getOptimalPreviewSize(mSupportedPreviewSizes, width, height, 0);
            }
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            // The preview ratio is taken from this view's own size, so width * height never
            // exceeds height * width and the else branch runs, which for a non-zero width makes
            // the surface fill the view. The overlay is then laid out again with l, t, r, b, the
            // bounds given by the parent.
            if (changed && getChildCount() > 0) {
                final View child = getChildAt(0);
                final int width = r - l;
                final int height = b - t;
                int previewWidth = width;
                int previewHeight = height;
                if (width * previewHeight > height * previewWidth) {
                    final int scaledChildWidth = previewWidth * height / previewHeight;
                    int left = (width - scaledChildWidth) / 2;
                    int right = (width + scaledChildWidth) / 2;
                    child.layout(left, 0, right, height);
                    mDetectView.layout(left, 0, right, height);
                } else {
                    final int scaledChildHeight = previewHeight * width / previewWidth;
                    int top = (height - scaledChildHeight) / 2;
                    int bottom = (height + scaledChildHeight) / 2;
                    child.layout(0, top, width, bottom);
                    mDetectView.layout(0, top, width, bottom);
                }
                mDetectView.layout(l, t, r, b);
            }
        }

        /**
         * Without a camera this does nothing; a failed attach is only logged.
         */
        public void surfaceCreated(SurfaceHolder holder) {
            try {
                if (mCamera != null) {
                    mCamera.setPreviewDisplay(holder);
                }
            } catch (IOException exception) {
                Log.e(TAG, "IOException caused by setPreviewDisplay()", exception);
            }
        }

        /**
         * Stops preview when the surface goes away; after onPause has cleared the camera it does
         * nothing.
         */
        public void surfaceDestroyed(SurfaceHolder holder) {
            if (mCamera != null) {
                mCamera.stopPreview();
            }
        }

        /**
         * Picks a supported size whose width-to-height ratio is within 0.15 of the view's
         * long-to-short ratio and whose width is closest to the view's long side. Example: a
         * 1080x1920 view gives radio 1.778 and h1 1920; 1920x1080 matches with difference 0 and
         * beats 1280x720 at 640. If nothing matches, the first supported size is returned; a zero
         * view side leaves radio at 0, which normal sizes don't match.
         */
        private Camera.Size getOptimalPreviewSize(List<Camera.Size> sizes, int w, int h, int height) {
            final float ASPECT_TOLERANCE = 0.15f;

            float radio = 0.0f;
            if (w > 0 && h > 0) {
                if (w > h) {
                    radio = (float) w / h;
                } else {
                    radio = (float) h / w;
                    int temp = h;
                    h = w;
                    w = temp;
                }
            }

            Camera.Size optimalSize = null;
            int h1 = Math.max(w, h);
            // Starting dif at h1 means a size is chosen only if its width is strictly closer than
            // h1 to the long side.
            int dif = h1;

            for (Camera.Size size : sizes) {
                float r = (float) size.width / (float) size.height;
                Log.d(TAG, size.width + ",h:" + size.height + ",r:" + r + ",radio:" + radio);
                if (Math.abs(r - radio) < ASPECT_TOLERANCE) {
                    int s = Math.abs(size.width - h1);
                    Log.d(TAG, "h:" + size.height + ",dif:" + dif);
                    if (dif > s) {
                        dif = s;
                        optimalSize = size;
                    }
                }
            }

            if (optimalSize == null) {
                return sizes.get(0);
            }
            return optimalSize;
        }

        /**
         * Runs when the surface gets its size and again from onResume on later resumes. It needs
         * mPreviewSize from onMeasure and passes that size to both the camera and the overlay,
         * with NV21 frames for onPreviewFrame.
         */
        public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
            if (mCamera != null) {
                Camera.Parameters parameters = mCamera.getParameters();
                parameters.setRotation(0);
                parameters.setPreviewSize(mPreviewSize.width, mPreviewSize.height);
                parameters.setPreviewFormat(ImageFormat.NV21);
                requestLayout();
                mDetectView.setPreviewSize(mPreviewSize.width, mPreviewSize.height);

                /*
                 * 设置自动对焦模式
                 */
                String mode = "";
                List<String> mListMode = parameters.getSupportedFocusModes();
                if (mListMode.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                    mode = Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE;
                } else if (mListMode.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
                    mode = Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO;
                }
                // With either continuous mode, mBoolAutoFocus becomes true and onPreviewFrame
                // skips the focus timer; otherwise the camera's current mode is kept.
                if (!mode.equals("")) {
                    parameters.setFocusMode(mode);
                    mBoolAutoFocus = true;
                }

                // Parameters are applied before focusOnTouch, which reads them back, sets its own
                // mode and area and writes them again; preview starts last.
                mCamera.setParameters(parameters);
                if (mBoolAutoFocus) {
                    focusOnTouch();
                }
                mCamera.startPreview();
            }
        }
    }

    /**
     * 解析线程
     */
    private class DetectThread extends Thread {
        /**
         * Capacity one: at most one frame waits, and addDetect throws it away when a newer one
         * arrives.
         */
        private ArrayBlockingQueue<byte[]> mPreviewQueue = new ArrayBlockingQueue<byte[]>(1);
        private int width;
        private int height;

        /**
         * The sentinel is a one-byte array, which run detects by its length; the -1 sizes are
         * stored but not used.
         */
        public void stopRun() {
            addDetect(new byte[]{0}, -1, -1);
        }

        @Override
        public void run() {
            try {
                while (true) {
                    // take blocks until a frame or the sentinel arrives; any array of length 0 or
                    // 1 ends the loop.
                    byte[] m_data = mPreviewQueue.take();
                    if (m_data.length <= 1) {
                        break;
                    }
                    int[] border;
                    // Holding the lock across the recompute and the copy stops onDraw from
                    // changing the values in between, and the same thread can take the lock again
                    // inside getPositionWithArea. The border comes out in frame coordinates: the
                    // frame's height as width, its width as height, both scales 1.
                    synchronized (borderLeftAndRight) {
                        PreviewActivityAuto.this.getPositionWithArea(height, width, 1, 1);
                        border = borderLeftAndRight.clone();
                    }
                    int result = recognizeCard(m_data, width, height, border, boolTg);
                    // recognizeCard returns 0 on every path, so the loop goes on and asks for the
                    // next frame.
                    if (result != 0) {
                        break;
                    }
                    //可以继续解析
                    resumePreviewCallback();
                }
            } catch (Exception e) {
                // Any exception ends the loop and with it the thread.
                e.printStackTrace();
            }
        }

        /**
         * Called from onPreviewFrame and stopRun; the width and height fields always belong to the
         * frame added last.
         */
        public void addDetect(byte[] m_data, int m_width, int m_height) {
            if (mPreviewQueue.size() == 1) {
                mPreviewQueue.clear();
            }
            width = m_width;
            height = m_height;
            mPreviewQueue.add(m_data);
        }
    }

    /**
     * Moves result handling to the main thread, because the detect thread calls this and the code
     * touches views, the view model and the activity result.
     */
    public void showView(String phone, String bar, String str) {
        this.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                LogCat.e("log", "结果【手机号：" + phone + ",一维码：" + bar + "】耗时：" + str);
                // Type 3 keeps scanning and shows each new barcode for storage; the phone number
                // is not used.
                if (mType == 3) {//新版揽件
                    if (!TextUtils.isEmpty(bar)) {
                        //扫描结果与当前相同，防止误识别多次
                        if (bar.equals(tv_barcode.getText().toString().trim())) {
                            return;
                        }
                        //判断存储是否达到1000条
                        if (mViewModel.query20SheetDataBase().size() >= 1000) {
                            BToast.showTextTop("每次最多可操作1000条");
                            finish();
                        } else {//判断面单是否已存储
                            if (mViewModel.querySingleSheetAndDataBase(bar).size() == 0) {
                                changeUpdateUI(PreviewActivityAuto.this);
                                tv_barcode.setText(bar);
                                iv_delete.setVisibility(View.VISIBLE);
                                iv_company.setVisibility(View.VISIBLE);
                            } else {
                                BToast.showTextTop("单号已录入");
                            }
                        }
                    }
                } else {
                    //拍照完成获取单号进行识别
                    if (!TextUtils.isEmpty(bar) && !TextUtils.isEmpty(phone)) {
                        changeUpdateUI(PreviewActivityAuto.this);
                        Intent intent = new Intent();
                        intent.putExtra("phone", phone);
                        intent.putExtra("barcode", bar);
                        setResult(RESULT_OK, intent);
                        finish();
                        return;
                    }
                    //选择单号识别
                    if ((TextUtils.isEmpty(bar) && mType == 0)) {
                        return;
                    }
                    //选择查询功识别
                    if ((TextUtils.isEmpty(phone) && mType == 1)) {
                        return;
                    }
                    //防止出现暂停
                    if (fistTime == 0) {
                        fistTime = System.currentTimeMillis();
                    }
                    if (System.currentTimeMillis() - fistTime > 1500) {//识别成功
                        // Type 0 returns the barcode and, if present, the phone; type 1 returns
                        // only the phone. Any other type passes the checks above but returns
                        // nothing.
                        if (mType == 0) {// 1维码
                            changeUpdateUI(PreviewActivityAuto.this);
                            Intent intent = new Intent();
                            if (!TextUtils.isEmpty(phone)) {
                                intent.putExtra("phone", phone);
                            }
                            if (!TextUtils.isEmpty(bar)) {
                                intent.putExtra("barcode", bar);
                            }
                            setResult(RESULT_OK, intent);
                            finish();

                        } else if (mType == 1) {//查询功能
                            changeUpdateUI(PreviewActivityAuto.this);
                            Intent intent = new Intent();
                            if (!TextUtils.isEmpty(phone)) {
                                intent.putExtra("phone", phone);
                            }
                            setResult(RESULT_OK, intent);
                            finish();
                        }

                    }
                }
            }

        });

    }


    private long fistTime;
    //识别结果
    private Set<String> setResultSet = new HashSet<String>();

    /**
     * Last non-null recognizer text, which recognizeCard uses to demand two equal reads.
     */
    String lastRecgResultString = null;
    int countRecg = 0;
    boolean boolAllTimePrevie = true;

    /**
     * Takes a full picture, restarts preview, decodes the JPEG bytes into a bitmap and uploads it
     * as Base64; data that won't decode is not uploaded.
     */
    private void takePicture() {
        mCamera.takePicture(new Camera.ShutterCallback() {
            @Override
            public void onShutter() {

            }
        }, null, new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] data, Camera camera) {

                mCamera.startPreview();
                Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                if (bitmap != null) {
                    uploadImage(Base64Utils.bitmapToBase64(bitmap));
                }
                mCamera.startPreview(); // 重新开始预览
            }
        });
    }


    /**
     * Sends the image for recognition on the server, asynchronously; success shows a fixed toast
     * and failure shows the returned message.
     */
    private void uploadImage(String base64) {
        UpDataImageReq upDataImageReq = new UpDataImageReq();
        upDataImageReq.setEnableTilt(false);
        upDataImageReq.setImage(base64);
        RetrofitUtil.getInstance().create(ApiService.class).UploadImgRecognition(upDataImageReq).enqueue(new BaseCallback<BaseDataRes<String>>() {
            @Override
            public void onSuccess(BaseDataRes<String> res) {
                BToast.showText("1111");
            }

            @Override
            public void onFailure(String code, String msg) {
                BToast.showText(msg);
            }

        });
    }

    /**
     * Stops a vibration started by changeUpdateUI, if one was ever started.
     */
    public void destroyVibrator() {

        if (vibrator != null) vibrator.cancel();

    }

    public void changeUpdateUI(Context context) {
        // Vibration pattern: wait 100 ms, then vibrate 400 ms; repeat index -1 plays it once.
        long[] pattern = new long[]{
                100, 400
        };
        this.vibrator = ((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE));

        vibrator.vibrate(pattern, -1);
    }

    /**
     * Request code for the album picker; it only has to be distinct among this activity's
     * requests.
     */
    private static final int PICK_IMAGE = 100;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Cancelled picks are ignored; only a successful PICK_IMAGE result is decoded.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PICK_IMAGE:
                    handleAlbumPic(data);
                    break;
                default:
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void handleAlbumPic(Intent data) {
        // The album button exists only for type 3, so tv_barcode and both icons used below have
        // been created.
        final Uri uri = data.getData();
        mProgress = new ProgressDialog(this);
        mProgress.setMessage("正在扫描...");
        mProgress.setCancelable(false);
        mProgress.show();
        // onActivityResult runs on the main thread, so runOnUiThread runs this at once; decoding
        // finishes before handleAlbumPic returns, and the dialog is dismissed right after.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Result result = scanningImage(uri);
                mProgress.dismiss();
                if (result != null) {
                    String bar = result.getText().trim();
                    // Same duplicate check as live type 3 scanning: a code not yet stored is shown
                    // with a vibration, and a stored one only produces a toast.
                    if (mViewModel.querySingleSheetAndDataBase(result.getText().trim()).size() == 0) {
                        changeUpdateUI(PreviewActivityAuto.this);
                        tv_barcode.setText(bar);
                        iv_delete.setVisibility(View.VISIBLE);
                        iv_company.setVisibility(View.VISIBLE);
                    } else {
                        BToast.showTextTop("单号已录入");
                    }
                } else {
                    BToast.showTextTop("识别失败");
                }
            }
        });
    }


    /**
     * Decodes a picked image with ZXing's MultiFormatReader; returns null for a null URI or when
     * no barcode is found.
     */
    public Result scanningImage(Uri uri) {
        if (uri == null) {
            return null;
        }
        Hashtable<DecodeHintType, String> hints = new Hashtable<DecodeHintType, String>();
        hints.put(DecodeHintType.CHARACTER_SET, "UTF8"); //设置二维码内容的编码

        // TRY_HARDER trades speed for accuracy, and PURE_BARCODE tells the reader the image holds
        // only a barcode, so it need not search for one.
        hints.put(DecodeHintType.TRY_HARDER, String.valueOf(Boolean.TRUE));
        hints.put(DecodeHintType.PURE_BARCODE, String.valueOf(Boolean.TRUE));
        // The image is loaded through BitmapUtil with 500 and 500 as its size limits and kept in
        // scanBitmap; the luminance source and HybridBinarizer turn it into the black-and-white
        // bitmap the reader decodes.
        scanBitmap = BitmapUtil.decodeUri(this, uri, 500, 500);
        RGBLuminanceSource source = new RGBLuminanceSource(scanBitmap);
        BinaryBitmap bitmap1 = new BinaryBitmap(new HybridBinarizer(source));

        MultiFormatReader reader1 = new MultiFormatReader();
        try {
            Result result = reader1.decode(bitmap1, hints);
            return result;

        } catch (NotFoundException e) {
            e.printStackTrace();
        }

        return null;
    }

}
