/*
 * Runs a full-screen camera scanner that reads a barcode and phone-number text from the preview
 * and returns them to the caller. onCreate builds the view tree: a Preview group holding the
 * SurfaceView and the DetectView overlay, plus buttons and hints. It also starts recognizer
 * initialization on a background task, and onResume then opens the back camera and arms a one-shot
 * preview callback. Each frame goes to a single DetectThread, which maps the on-screen scan box
 * into frame coordinates, runs recognizeCard and re-arms the callback, so frames are handled one
 * at a time. A match vibrates, is returned through setResult and finishes the activity. onPause
 * releases the camera, and onDestroy stops the thread before releasing the recognizer.
 */
package com.calvafen.cloudcabinet.view.home.put;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.hardware.Camera.CameraInfo;
import android.hardware.Camera.Parameters;
import android.hardware.Camera.Size;
import android.media.ToneGenerator;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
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

import com.calvafen.cloudcabinet.R;
import com.calvafen.cloudcabinet.utils.Base64Utils;
import com.calvafen.utils.SPUtils;
import com.calvafen.utils.ScreenUtils;
import com.pelrofen.exp.sdk.ExpScannerCardUtil;
import com.pelrofen.exp.sdk.IRecogBarAndPhoneListener;
import com.pelrofen.exp.sdk.utils.LogUtils;
import com.pelrofen.exp.sdk.utils.SensorManagerHelper;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.ArrayBlockingQueue;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 自动识别
 */
public class PreviewActivityAutoNew extends Activity implements
        Camera.PreviewCallback, Camera.AutoFocusCallback {
    /**
     * Of these intent keys, this class itself reads only EXTRA_KEY_APP_KEY; the returned values
     * use the literal keys "phone" and "barcode" instead.
     */
    public static final String EXTRA_KEY_APP_KEY = "EXTRA_KEY_APP_KEY";
    public static final String EXTRA_KEY_BOOL_BAR = "EXTRA_KEY_BOOL_BAR";
    public static final String EXTRA_KEY_RESULT_TYPE = "EXTRA_KEY_RESULT_TYPE";
    public static final String EXTRA_KEY_RESULT_DATA = "EXTRA_KEY_RESULT_DATA";

    private static final String TAG = "PreviewActivityAuto1";
    /**
     * Message code for the repeating autofocus loop run by mHandler.
     */
    private static final int MSG_AUTO_FOCUS = 100;

    /**
     * Static cache for boolMiuiSystem, so it is shared by every instance for the life of the
     * process; once set true it short-circuits later calls.
     */
    public static boolean boolSystem;
    boolean mBoolAutoFocus = false;

    /**
     * False on the first onResume, because the SurfaceHolder will deliver
     * surfaceCreated/surfaceChanged by itself; set true afterwards so later resumes re-run those
     * callbacks by hand on the existing surface.
     */
    boolean mNeedInitCameraInResume = false;
    private int previewWidth;
    private int previewHeight;
    boolean isFocus = false;
    boolean isVertical = true;
    /**
     * Replaced in onCreate by the "countRecg" intent extra and passed through Integer.parseInt in
     * recognizeCard, so it must hold a decimal integer string.
     */
    String countRecg = "0";

    boolean boolAllTimePrevie = true;


    int screenwidth = 0;
    int screenheight = 0;

    /**
     * Scan box in preview-frame coordinates, rewritten by DetectThread.getBorderLeftAndRight
     * before every recognition in the order top, left, bottom, right.
     */
    int borderLeftAndRight[] = new int[4];

    /**
     * These dp values are converted with ScreenUtils.dp2px; getPositionWithArea uses the top
     * offset and side padding, while focusOnTouch uses the top offset and the height.
     */
    float borderHeightVar = 300;// 识别框高度（dp）
    float borderHeightFromTop = 160;// 识别框距顶部距离（dp）
    float padding_leftrightVar = 10;// 识别框左右边距（dp）

    private DetectThread mDetectThread = null;// 检测线程

    private Preview mPreview = null; // 预览
    private Camera mCamera = null;

    private float mDensity = 2.0f;// 显示屏密度

    private ExpScannerCardUtil expScannerCardUtil = null;
    /**
     * Overwritten in onCreate with the app's internal files directory, so this external-storage
     * value is only the initial one.
     */
    private String mImageFolder = Environment.getExternalStorageDirectory() + "/idcardscan/";

    /**
     * Corner colours for DetectView: mColorMatch when its match flag is set, mColorNormal
     * otherwise.
     */
    private int mColorNormal = 0xFFF96430;
    private int mColorMatch = 0xFF01D2FF;


    /**
     * Created on the activity's thread, so autofocus calls run there. Each MSG_AUTO_FOCUS focuses
     * once, removes any pending copy and re-posts itself 2000 ms later, so at most one message is
     * queued. onPreviewFrame starts the loop and onDestroy removes the pending message.
     */
    private Handler mHandler = new Handler() {

        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_AUTO_FOCUS:
                    autoFocus();
                    mHandler.removeMessages(MSG_AUTO_FOCUS);
                    mHandler.sendEmptyMessageDelayed(MSG_AUTO_FOCUS, 2000);
                    break;

                default:
                    break;
            }
        }

    };

    /**
     * Holds concatenated phone+barcode strings; recognizeCard clears it once it reaches 3 entries,
     * and showView lists its contents.
     */
    private Set<String> setResultSet = new HashSet<String>();// 结果集（去重）

    private TextView mResultValue = null, mResultValueAll = null;// 结果集值
    private int mType = 0;

    /**
     * 根布局
     */
    RelativeLayout rootView;


    ToneGenerator tone;
    SensorManagerHelper sensorHelper;
    Vibrator vibrator;

    /**
     * 检测是否是 MIUI 或 EMUI 系统
     *
     * @return 是否是 MIUI 或 EMUI 系统
     */
    public static boolean boolMiuiSystem() {
        // A cached true returns at once; a false result is not cached, so build.prop is read again
        // on the next call.
        if (boolSystem) {
            return true;
        }
        // If build.prop cannot be opened or read, the exception is printed and prop stays empty,
        // so every lookup below returns null and the result is false.
        Properties prop = new Properties();
        try (FileInputStream in = new FileInputStream(new File(Environment.getRootDirectory(), "build.prop"))) {
            prop.load(in);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        //miui
        String miui_versionCode = prop.getProperty("ro.miui.ui.version.code", null);
        String miui_versionName = prop.getProperty("ro.miui.ui.version.name", null);
        String miui_internalStorage = prop.getProperty("ro.miui.internal.storage", null);
        //emui
        String hw_emui_api_level = prop.getProperty("ro.build.hw_emui_api_level", null);
        String hw_emui_version = prop.getProperty("ro.build.version.emui", null);
        String hw_systemversion = prop.getProperty("ro.confg.hw_systemversion", null);


        // The presence of any one of the six properties is enough to set boolSystem true.
        if (miui_versionCode == null && miui_versionName == null && miui_internalStorage == null
                && hw_emui_api_level == null && hw_emui_version == null && hw_systemversion == null) {
            boolSystem = false;
        } else {
            boolSystem = true;
        }

        return boolSystem;
    }

    /**
     * @param savedInstanceState
     * @category 生成窗口
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDensity = getResources().getDisplayMetrics().density;
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);

        Window win = getWindow();
        // requestWindowFeature has to run before setContentView, which comes further down.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        win.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        );
        // The directory is created if missing; mkdirs failure is not checked.
        mImageFolder = getFilesDir().getPath();
        File file = new File(mImageFolder);
        if (!file.exists()) {
            file.mkdirs();
        }

        //区域
        mPreview = new Preview(this);
        float density = getResources().getDisplayMetrics().density;
        // 根布局
        RelativeLayout relativeLayout = new RelativeLayout(this);
        relativeLayout.setBackgroundColor(0xaa666666);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,
                ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // The preview is the first child of the root layout, so the views that initCameraUi adds
        // later to the same RelativeLayout are drawn above the camera surface.
        relativeLayout.addView(mPreview, layoutParams);
        setContentView(relativeLayout);
        rootView = relativeLayout;
        // initCameraUi adds its views to rootView, so it must come after the assignment above.
        initCameraUi();

        //默认打开 后置摄像头
        numberOfCameras = Camera.getNumberOfCameras();
        CameraInfo cameraInfo = new CameraInfo();
        // Takes the first back-facing camera; if none exists defaultCameraId keeps its default of
        // 0 and onResume opens that camera.
        for (int i = 0; i < numberOfCameras; i++) {
            Camera.getCameraInfo(i, cameraInfo);
            if (cameraInfo.facing == CameraInfo.CAMERA_FACING_BACK) {
                defaultCameraId = i;
                break;
            }
        }
        // 触摸聚焦
        mPreview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves the touch event unconsumed after triggering a single
                // autofocus.
                autoFocus();
                return false;
            }
        });

        // 版本提醒
        expScannerCardUtil = new ExpScannerCardUtil();

        LogUtils.log(expScannerCardUtil.getSDKVersion());

        // 相关配置信息
        Intent intent = getIntent();
        final String appkey = intent.getStringExtra(EXTRA_KEY_APP_KEY);
        countRecg = intent.getStringExtra("countRecg");

        // 初始化卡片识别类
        new AsyncTask<Void, Void, Integer>() {

            @Override
            protected Integer doInBackground(Void... params) {
                int result = expScannerCardUtil.initRecognizer(getApplication(), appkey);
                return result;
            }

            @Override
            protected void onPostExecute(Integer result) {
                if (result != 0) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(
                            PreviewActivityAutoNew.this);
                    builder.setTitle("初始化失败");

                    builder.setMessage("识别库初始失败,请检查 app key是否正确\n,错误码:"
                            + result).setCancelable(false)
                            .setPositiveButton(android.R.string.ok,
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(
                                                DialogInterface dialog, int id) {
                                            // 初始化失败，退出
                                            finish();
                                        }
                                    });
                    AlertDialog dialog = builder.create();
                    dialog.show();
                }
            }
        }.execute();
        initSensorManagerHelper();

    }
    private void initSensorManagerHelper(){
        // The shake listener drives the gate at the top of recognizeCard: onShake sets boolShare,
        // and onNoShake clears it and stamps startNoShakeTime.
        sensorHelper = new SensorManagerHelper(this);
        sensorHelper.setOnShakeListener(new SensorManagerHelper.OnShakeListener() {
            @Override
            public void onShake() {
                boolShare = true;
                LogUtils.log(TAG,"SensorManagerHelper","在抖动");
            }

            @Override
            public void onNoShake() {
                startNoShakeTime = System.currentTimeMillis();
                LogUtils.log(TAG,"SensorManagerHelper");
                boolShare = false;
            }
        });
    }

    /**
     * @category 开启监听
     */
    @Override
    protected void onResume() {

        super.onResume();
        try {
            // Camera.open throws when the camera is unavailable or busy; the dialog then finishes
            // the activity and nothing else in onResume runs.
            mCamera = Camera.open(defaultCameraId);
        } catch (Exception e) {
            e.printStackTrace();
            showFailedDialogAndFinish();
            return;
        }
        // setCamera reads the supported preview sizes and requests a layout, so onMeasure picks
        // mPreviewSize before surfaceChanged needs it.
        mPreview.setCamera(mCamera);

        setDisplayOrientation();
        try {
            // The callback is one-shot, so each later frame only arrives after DetectThread
            // re-arms it through resumePreviewCallback.
            mCamera.setOneShotPreviewCallback(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // On a resume after a pause the surface may already exist and its callbacks will not fire
        // again, so they are invoked here to attach the new camera and restart the preview.
        if (mNeedInitCameraInResume) {
            mPreview.surfaceCreated(mPreview.mHolder);
            mPreview.surfaceChanged(mPreview.mHolder, 0,
                    mPreview.mSurfaceView.getWidth(),
                    mPreview.mSurfaceView.getHeight());
        }
        mNeedInitCameraInResume = true;
    }

    /**
     * @category 关闭监听
     */
    @Override
    protected void onPause() {
        super.onPause();
        // The field is cleared before release, so autoFocus and resumePreviewCallback, which copy
        // mCamera into a local first, see null instead of a released camera.
        if (mCamera != null) {
            Camera camera = mCamera;
            mCamera = null;
            camera.setOneShotPreviewCallback(null);
            mPreview.setCamera(null);
            camera.release();
        }

    }

    /**
     * @category 结束
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 检测线程注销
        if (mDetectThread != null) {
            // stopRun queues a one-byte marker that ends the run loop; join then waits for the
            // thread, so the recognizer is released only after recognizeCard has returned.
            mDetectThread.stopRun();
            try {
                mDetectThread.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        // 反初始化
        if (expScannerCardUtil != null) {
            expScannerCardUtil.releaseRecognizer();
        }
        // Cancels any vibration started by changeUpdateUI.
        destroyVibrator();
        mHandler.removeMessages(MSG_AUTO_FOCUS);
        if (sensorHelper!=null){
            sensorHelper.stop();
        }
    }

    /**
     * @param data 比特值
     * @param camera on preview callback
     */
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // The first frame lazily creates and starts the detect thread and, unless mBoolAutoFocus
        // is set, starts the autofocus loop 200 ms later; every frame, the first included, is then
        // queued with its size.
        Size previewSize = camera.getParameters().getPreviewSize();
        if (mDetectThread == null) {
            mDetectThread = new DetectThread();

            mDetectThread.start();
            if (!mBoolAutoFocus)
                mHandler.sendEmptyMessageDelayed(MSG_AUTO_FOCUS, 200);
        }
        mDetectThread.addDetect(data, previewSize.width, previewSize.height);
    }

    /**
     * 相机打开失败，提示并退出
     */
    private void showFailedDialogAndFinish() {
        new AlertDialog.Builder(this)
                .setMessage(R.string.fail_to_contect_camcard)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                finish();
                            }
                        }).create().show();
    }

    /**
     * @category 重新注册预览回调
     */
    private void resumePreviewCallback() {

        // Runs on DetectThread; the local copy keeps a concurrent onPause from nulling the field
        // between the check and the call.
        Camera camera = mCamera;
        if (camera != null) {

            camera.setOneShotPreviewCallback(this);
        }
    }

    private int defaultCameraId;
    private int numberOfCameras;

    /**
     * @category 设置预览显示方向
     */
    private void setDisplayOrientation() {

        CameraInfo info = new CameraInfo();
        Camera.getCameraInfo(defaultCameraId, info);
        // Worked example: a back camera with info.orientation 90 on an upright display
        // (ROTATION_0) gives (90 - 0 + 360) % 360 = 90; at ROTATION_90 it gives 0.
        int rotation = getWindowManager().getDefaultDisplay().getRotation();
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
        }
        int result = (info.orientation - degrees + 360) % 360;
        mCamera.setDisplayOrientation(result);

    }

    /**
     * 聚焦
     */
    private void focusOnTouch() {
        int left;
        int top;
        int right;
        int bottom;
        // Builds a square as wide as the surface, centred horizontally and vertically on the
        // middle of the scan box, whose centre is borderHeightFromTop plus half of
        // borderHeightVar.
        left = mPreview.mSurfaceView.getWidth() / 2;
        top = ScreenUtils.dp2px(this, borderHeightFromTop) + ScreenUtils.dp2px(this, borderHeightVar) / 2;

        // Mapping to the camera's -1000..1000 space: with a 1080x1920 surface and a square
        // spanning y 390..1470, x gives 0→-1000 and 1080→1000. y gives 390*2000/1920-1000 = -594
        // and 1470*2000/1920-1000 = 531, using integer division.
        Rect rect = new Rect(left - mPreview.mSurfaceView.getWidth() / 2, top - mPreview.mSurfaceView.getWidth() / 2, left
                + mPreview.mSurfaceView.getWidth() / 2, top + mPreview.mSurfaceView.getWidth() / 2);

        // 换算到相机对焦坐标系 [-1000, 1000]
        left = rect.left * 2000 / mPreview.mSurfaceView.getWidth() - 1000;
        top = rect.top * 2000 / mPreview.mSurfaceView.getHeight() - 1000;
        right = rect.right * 2000 / mPreview.mSurfaceView.getWidth() - 1000;
        bottom = rect.bottom * 2000 / mPreview.mSurfaceView.getHeight() - 1000;

        // Only the outer sides are clamped: left and top upward to -1000, right and bottom
        // downward to 1000.
        left = left < -1000 ? -1000 : left;
        top = top < -1000 ? -1000 : top;
        right = right > 1000 ? 1000 : right;
        bottom = bottom > 1000 ? 1000 : bottom;

        Rect focusRect = new Rect(left, top, right, bottom);

        focusOnRect(focusRect);
    }

    /**
     * @param rect 检测范围
     */
    protected void focusOnRect(Rect rect) {

        if (mCamera != null) {
            Camera.Parameters parameters = mCamera.getParameters();
            List<String> focusModes = parameters.getSupportedFocusModes();
            // Preference order is continuous-picture, then fixed, then infinity, else the first
            // reported mode, which assumes the camera reports at least one mode.
            if (focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            } else if (focusModes.contains(Camera.Parameters.FOCUS_MODE_FIXED)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_FIXED);
            } else if (focusModes.contains(Camera.Parameters.FOCUS_MODE_INFINITY)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_INFINITY);
            } else {
                parameters.setFocusMode(focusModes.get(0));
            }

            // Any running autofocus is cancelled before the new parameters are applied.
            mCamera.cancelAutoFocus();
            // The area is set only when the camera supports focus areas; 1000 is the highest
            // weight Camera.Area accepts.
            if (parameters.getMaxNumFocusAreas() > 0) {
                List<Camera.Area> focusAreas = new ArrayList<Camera.Area>();
                focusAreas.add(new Camera.Area(rect, 1000));

                parameters.setFocusAreas(focusAreas);
            }
            mCamera.setParameters(parameters);
        }
    }

    /**
     * @param value
     * @param supported
     * @return 是否支持
     */
    public boolean isSupported(String value, List<String> supported) {
        // A null list counts as unsupported.
        return supported == null ? false : supported.indexOf(value) >= 0;
    }

    /**
     * @category 自动聚焦
     */
    private void autoFocus() {
        Camera camera = mCamera;
        if (camera != null) {
            try {
                // Exceptions from autoFocus, for example when no preview is running, are printed
                // and swallowed, so the 2-second handler loop keeps going.
                camera.autoFocus(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The focus outcome is ignored; the handler simply refocuses on its fixed schedule.
     */
    @Override
    public void onAutoFocus(boolean isSuccess, Camera camera) {
    }

    /**
     * @param visicity 手机号
     * @param result   一维码
     * @param time     耗时
     */
    public void showView(final String visicity, final String result, final String time) {

        // Called from DetectThread via recognizeCard, so view updates and finish are posted to the
        // UI thread.
        runOnUiThread(new Runnable() {

            @Override
            public void run() {


                // The set has no order, so the listed results may appear in any sequence.
                StringBuffer sb = new StringBuffer();
                Iterator<String> iterator = setResultSet.iterator();
                while (iterator.hasNext()) {
                    sb.append(iterator.next() + "  ");
                }

                // 显示结果
                mResultValueAll.setText("当前识别结果集：" + sb.toString() + "\n");
                mResultValue.setText("结果【手机号：" + visicity + ",一维码：" + result + "】\n"
                        + "耗时：" + time);
                // This is the second vibration for the same match, since recognizeCard already
                // called changeUpdateUI before showView.
                changeUpdateUI(PreviewActivityAutoNew.this);

                // The caller receives the phone text under "phone" and the barcode under "barcode"
                // with RESULT_OK, and the activity finishes after the first accepted result.
                Intent intent = new Intent();
                intent.putExtra("phone", visicity);
                intent.putExtra("barcode", result);
                setResult(Activity.RESULT_OK, intent);
                finish();

            }
        });

    }


    /**
     * 拍照
     */
    private void takePicture(final String filePathName, final String result) {
        // The picture callback decodes the JPEG, rotates it by 90 degrees and hands it to
        // inputCard with a timestamped name under DCIM/Camera; an undecodable buffer is skipped.
        mCamera.takePicture(new Camera.ShutterCallback() {
            @Override
            public void onShutter() {
            }
        }, null, new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] data, Camera camera) {
                Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                if (bitmap != null) {
                    //旋转后保存
                    String name = Environment.getExternalStorageDirectory() + "/DCIM/Camera/" + System.currentTimeMillis() + ".jpg";

                    inputCard(rotaingImageView(90, bitmap), name);
                }
            }
        });

    }

    /**
     * Writes the bitmap as JPEG at quality 100, then stores its Base64 form in SPUtils under
     * "BASE64Photo", the same key recognizeCard and lunBanPress write. An IOException is printed
     * and skips the Base64 step.
     */
    private void inputCard(Bitmap bitmapBitmap, String path) {
        try {
            //设置保存路径
            FileOutputStream file = new FileOutputStream(path);
            BufferedOutputStream buf = new BufferedOutputStream(file);
            //格式为 JPEG
            bitmapBitmap.compress(Bitmap.CompressFormat.JPEG, 100, buf);
            buf.flush();
            buf.close();
            file.close();
            SPUtils.putString("BASE64Photo", Base64Utils.bitmapToBase64(bitmapBitmap));

        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * 鲁班压缩
     * @param filePath
     */
    private void lunBanPress(String filePath) {
        // Luban compresses the file into the external storage root, with 100 as the ignoreBy size
        // threshold; on success the result is decoded, stored as Base64 under "BASE64Photo" and
        // the activity finishes.
        String temp = Environment.getExternalStorageDirectory().getPath();
        Luban.with(this)
                .load(filePath)
                .ignoreBy(100)
                .setTargetDir(temp)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        Log.i(TAG, "onStart:开始鲁班压缩 ");
                    }

                    @Override
                    public void onSuccess(File file) {
                        Log.i(TAG, "onSuccess: 鲁班压缩成功 ：");
                        try {
                            FileInputStream fis = new FileInputStream(file);
                            // available() is taken as the file size here, for logging only.
                            int size = fis.available(); //文件大小
                            Log.i("tag", "鲁班压缩 size--->:byte:" + size + "    kb:" + (size / 1024.0f));

                            Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());

                            SPUtils.putString("BASE64Photo", Base64Utils.bitmapToBase64(bitmap));

                            finish();

                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i(TAG, "onError: 鲁班压缩出错");
                    }
                }).launch();
    }


    /**
     * @param angle  被旋转角度
     * @param bitmap 图片对象
     * @return 旋转后的图片
     */
    public Bitmap rotaingImageView(int angle, Bitmap bitmap) {
        // 根据旋转角度，生成旋转矩阵
        Matrix matrix = new Matrix();
        // Bitmap.createBitmap with the rotation matrix returns a new bitmap; filter=true smooths
        // the rotated pixels.
        matrix.postRotate(angle);
        // 将原始图片按照旋转矩阵进行旋转，并得到新的图片
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                bitmap.getHeight(), matrix, true);
    }

    boolean boolShare = false;

    /**
     * @param data
     * @param width
     * @param height
     * @param borderLeftAndRight
     * @return
     */
    public int recognizeCard(byte[] data, int width, int height, int[] borderLeftAndRight) {

        // t1 serves both the shake gate below and the elapsed time later passed to showView.
        long t1 = System.currentTimeMillis();
        // 抖动中不识别
        if (boolShare && (t1 - startNoShakeTime) > 10) {
            return 0;
        }
        String result;
        //匹配模板识别结果
        result = expScannerCardUtil.commonRecognizeExpBox(data, width, height, borderLeftAndRight, Integer.parseInt(countRecg));

        LogUtils.log("PreviewActivityAuto1", "recognizeCard: result " + result);
        // A null result means nothing was recognized; returning 0 keeps DetectThread scanning.
        if (result == null) {
            return 0;
        }

        // Any "1" in the stored config string, default "0", makes the matching frame be saved as a
        // photo before the result is parsed.
        String config = SPUtils.getString("cabinetConfig1", "0");
        if (config.contains("1")) {
            // The frame is read as NV21, the format surfaceChanged sets. It is encoded to a
            // full-frame JPEG at quality 100, decoded, rotated by 90 degrees and stored as Base64
            // under "BASE64Photo".
            YuvImage yuvimage = new YuvImage(data, ImageFormat.NV21, width, height, null);
            ByteArrayOutputStream baos = new ByteArrayOutputStream(data.length);
            yuvimage.compressToJpeg(new Rect(0, 0, yuvimage.getWidth(), yuvimage.getHeight()), 100, baos);

            Bitmap bitmapFactory = BitmapFactory.decodeByteArray(baos.toByteArray(), 0, baos.size());
            bitmapFactory = rotaingImageView(90, bitmapFactory);

            SPUtils.putString("BASE64Photo", Base64Utils.bitmapToBase64(bitmapFactory));

        }

        long t2 = System.currentTimeMillis();

        // 识别结果
        int type = expScannerCardUtil.getRecognizeType();
        String f1 = "";
        String f2 = "";

        String[] resultSplit = result.split("\n");
        LogUtils.log("fox", "分割位置:"+result.indexOf("\n")+",type:"+type);
        if (type == 0) {
            // 一维码
            f1 = result;
        } else if (type == 1) {
            // 手机号
            f2 = result;
        } else if (type == 2) {
            // 分别获得识别结果
            LogUtils.log("fox", "bar:" + resultSplit[0] + ",phone:" + resultSplit[1]);
            // Type 2 needs at least two lines, else indexing throws and ends the detect loop. A
            // third line is appended to f2 after a comma, so "A\nB\nC" gives f1 "A" and f2 "B,C";
            // lines past the third are dropped.
            f1 = resultSplit[0].trim();
            f2 = resultSplit[1].trim();
            if (resultSplit.length>2) {
                f2+=","+resultSplit[2].trim();
            }
        }
        // Barcodes of 8 characters or fewer are discarded, so "12345678" becomes "" while
        // "123456789" is kept.
        if (f1.length() <= 8) {
            f1 = "";
        }
        // 结果集
        if (setResultSet.size() >= 3) {
            setResultSet.clear();
        }
        LogUtils.log("fox", "bar:" + f1 + ",phone:" + f2+",result:"+result);

        // Accepts when f1 is longer than 8 or f2 longer than 11, and f1 has no "L". An
        // 11-character f2 alone is not enough, while a 9-character barcode without "L" is; a
        // rejected frame just falls through to the next one.
        if ((f1.length() > 8 || f2.length() > 11)&&!f1.contains("L")) {

            changeUpdateUI(this);

            setResultSet.add(f2 + f1);

            // 显示结果
            showView(f2, f1, t2 - t1 + "ms");
        }
        // Every path returns 0, so DetectThread's state check does not stop the loop; it ends
        // through the stop marker, an exception or finish.
        return 0;
    }


    private void recognizeExpAndBar(byte[] data, int width, int height, int[] borderLeftAndRight, boolean isVertical) {
        // Reads the box in getBorderLeftAndRight's order (top, left, bottom, right) and passes the
        // frame size height-first, the crop size as right-left by bottom-top, and the crop origin;
        // results only reach the log.
        int top = borderLeftAndRight[0];
        int left = borderLeftAndRight[1];
        int bottom = borderLeftAndRight[2];
        int right = borderLeftAndRight[3];
        expScannerCardUtil.recognizeExpAndBar(data, height, width, height, width, right - left, bottom - top, left, top, isVertical, new IRecogBarAndPhoneListener() {
            @Override
            public void onRecognizeExpAndPhone(String phone, String barcode) {
                LogUtils.log(TAG, "onRecognizeExpAndPhone() called with: phone = [" + phone + "], barcode = [" + barcode + "]");
            }

            @Override
            public void onRecognizeError(int errorCode) {
                LogUtils.log(TAG, "onRecognizeError() called with: code = [" + errorCode + "]");
            }
        });
    }

    public void destroyVibrator() {

        if (vibrator != null) {
            vibrator.cancel();
        }

    }

    public void changeUpdateUI(Context context) {
        // The pattern waits 100 ms and then vibrates 400 ms, and -1 plays it once; the Vibrator is
        // kept in a field so destroyVibrator can cancel it.
        long[] pattern = {100, 400};   // 等待 100ms，震动 400ms
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(pattern, -1);
    }

    /**
     * 识别框位置：左右留边距，距顶部 borderHeightFromTop，高为视图高度的三分之一
     */
    public RectF getPositionWithArea(int width, int height) {
        // Only the side padding and top offset come from dp values; the height is one third of the
        // view height. Worked example, if dp2px gives 30 and 480 on a 1080x1920 view: RectF(30,
        // 480, 1050, 1120).
        float left = ScreenUtils.dp2px(this, padding_leftrightVar);
        float top = ScreenUtils.dp2px(this, borderHeightFromTop);
        return new RectF(left, top, width - left, height / 3.0f + top);
    }

    /////////////////////////////界面主要类////////////////////////////

    /**
     * @category 绘制背景和框
     */
    private class DetectView extends View {


        /**
         * The rounded scan box in view pixels, rebuilt on every onDraw; DetectThread reads
         * mClipRect through Preview.getClipRect to crop frames.
         */
        Path mClipPath = new Path();
        RectF mClipRect = new RectF();// 可活动框（证件框）
        float mRadius = 12;// 四角圆角半径

        float cornerSize = 40;//四边边长
        float cornerStrokeWidth = 8;//四角线宽

        /**
         * One paint is shared by the mask, the corners and the centre line, so its colour and
         * stroke are set again before each use.
         */
        private Paint paint = null;// 画笔
        private int[] border = null;// 可识别框
        private boolean match = false;// 是否匹配
        private Context context;

        public DetectView(Context context) {

            super(context);
            paint = new Paint();
            this.context = context;
            paint.setColor(0x66000000);
        }

        public RectF getClipRect() {
            return mClipRect;
        }

        public void setPreviewSize(int previewWidth, int previewHeight) {
            LogUtils.log(TAG, "setPreviewSize() called with: width = [" + previewWidth + "], height = [" + previewHeight + "]");
            // These activity fields feed the view-to-preview scale computed in onDraw.
            PreviewActivityAutoNew.this.previewWidth = previewWidth;
            PreviewActivityAutoNew.this.previewHeight = previewHeight;

        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);

        }

        // 更新可识别框
        public void upateClipRegion(int width, int height, float relativePresentScaleW, float relativePresentScaleH) {
            LogUtils.log(TAG, "upateClipRegion() called with: newWidth = [" + width + "], newHeight = [" + height + "], scale = [" + relativePresentScaleW + "], scaleH = [" + relativePresentScaleH + "]");
            // The box depends only on this view's own size; the width, height and scale arguments
            // are only logged.
            RectF rectF = getPositionWithArea(getWidth(), getHeight());
            mClipPath.reset();
            mClipRect.set(rectF);
            mClipPath.addRoundRect(mClipRect, mRadius, mRadius,
                    Path.Direction.CW);

        }

        @Override
        public void onDraw(Canvas canvas) {
            // Stores the view size in the activity fields screenwidth/screenheight on each draw.
            screenwidth = getWidth();
            screenheight = getHeight();

            // View width is divided by preview height and view height by preview width, because
            // the frame axes are swapped against the portrait view, the same swap
            // getBorderLeftAndRight uses.
            float relativePresentScaleW = (float) getWidth() / previewHeight;
            float relativePresentScaleH = (float) getHeight() / previewWidth;
            upateClipRegion(screenwidth, screenheight, relativePresentScaleW, relativePresentScaleH);

            // 绘制半透黑色遮罩区
            canvas.save();
            // With DIFFERENCE clipping the translucent fill covers everything outside the rounded
            // box, leaving the box clear; restore then drops the clip before the corners are
            // drawn.
            canvas.clipPath(mClipPath, Region.Op.DIFFERENCE);
            canvas.drawColor(0x66000000);
            canvas.drawRoundRect(mClipRect, mRadius, mRadius, paint);
            canvas.restore();
            // 绘制四角
            if (match == true) {
                paint.setColor(mColorMatch);
            } else {
                paint.setColor(mColorNormal);
            }
            float len = cornerSize;
            float strokeWidth = cornerStrokeWidth;
            paint.setStrokeWidth(strokeWidth);
            // Each pair of lines draws one corner: top-left, top-right, bottom-right, then
            // bottom-left. The half-stroke offsets keep the thick lines inside the box edges.
            canvas.drawLine(mClipRect.left, mClipRect.top + strokeWidth / 2, mClipRect.left + len + strokeWidth / 2, mClipRect.top + strokeWidth / 2, paint);
            canvas.drawLine(mClipRect.left + strokeWidth / 2, mClipRect.top + strokeWidth / 2, mClipRect.left + strokeWidth / 2, mClipRect.top + len + strokeWidth / 2, paint);
            canvas.drawLine(mClipRect.right - len - strokeWidth / 2, mClipRect.top + strokeWidth / 2, mClipRect.right, mClipRect.top + strokeWidth / 2, paint);
            canvas.drawLine(mClipRect.right - strokeWidth / 2, mClipRect.top + strokeWidth / 2, mClipRect.right - strokeWidth / 2, mClipRect.top + len + strokeWidth / 2, paint);
            canvas.drawLine(mClipRect.right - len - strokeWidth / 2, mClipRect.bottom - strokeWidth / 2, mClipRect.right, mClipRect.bottom - strokeWidth / 2, paint);
            canvas.drawLine(mClipRect.right - strokeWidth / 2, mClipRect.bottom - len - strokeWidth / 2, mClipRect.right - strokeWidth / 2, mClipRect.bottom - strokeWidth / 2, paint);
            canvas.drawLine(mClipRect.left, mClipRect.bottom - strokeWidth / 2, mClipRect.left + len + strokeWidth / 2, mClipRect.bottom - strokeWidth / 2, paint);
            canvas.drawLine(mClipRect.left + strokeWidth / 2, mClipRect.bottom - len - strokeWidth / 2, mClipRect.left + strokeWidth / 2, mClipRect.bottom - strokeWidth / 2, paint);
            // 绘制检测中心区域
            if (border != null) {
                // border holds four x,y points drawn as a closed quadrilateral, each coordinate
                // multiplied by relativePresentScaleW.
                paint.setStrokeWidth(3);
                // x1, y1 --> x2, y2
                canvas.drawLine(border[0] * relativePresentScaleW, border[1] * relativePresentScaleW, border[2] * relativePresentScaleW, border[3] * relativePresentScaleW, paint);
                canvas.drawLine(border[2] * relativePresentScaleW, border[3] * relativePresentScaleW, border[4] * relativePresentScaleW, border[5] * relativePresentScaleW, paint);
                canvas.drawLine(border[4] * relativePresentScaleW, border[5] * relativePresentScaleW, border[6] * relativePresentScaleW, border[7] * relativePresentScaleW, paint);
                canvas.drawLine(border[6] * relativePresentScaleW, border[7] * relativePresentScaleW, border[0] * relativePresentScaleW, border[1] * relativePresentScaleW, paint);
            }
            //取景框中线
            RectF rectF = getPositionWithArea(screenwidth, screenheight);
            float left = rectF.left;
            float right = rectF.right;
            float top = rectF.top;
            float bottom = rectF.bottom;
            paint.setColor(context.getResources().getColor(R.color.back_line_3));
            paint.setStrokeWidth(1);
            // Draws a horizontal line through the box's vertical centre when isVertical is set,
            // otherwise a vertical line through its horizontal centre.
            if (isVertical) {
                float y = bottom - top;
                y = top + y / 2;
                canvas.drawLine(left, y, right, y, paint);
            } else {
                float x = right - left;
                x = left + x / 2;
                canvas.drawLine(x, top, x, bottom, paint);

            }
        }
    }

    /**
     * @category 摄像头信息展示
     */
    private class Preview extends ViewGroup implements SurfaceHolder.Callback {

        private final String TAG = "Preview";

        private SurfaceView mSurfaceView = null;// 容器view
        private SurfaceHolder mHolder = null;// 容器
        private Size mPreviewSize = null;// 展示范围
        private List<Size> mSupportedPreviewSizes = null;
        private Camera mCamera = null;

        private DetectView mDetectView = null;
        private TextView mInfoView = null;// 文字提示信息
        private TextView mCopyRight = null;

        /**
         * Child order matters: index 0 must be the SurfaceView and index 1 mInfoView, because
         * onLayout positions children by index.
         */
        public Preview(Context context) {
            super(context);

            mSurfaceView = new SurfaceView(context);
            addView(mSurfaceView);
            // 文字提醒view
            mInfoView = new TextView(context);
            addView(mInfoView);
            // 识别框view
            mDetectView = new DetectView(context);
            addView(mDetectView);
            mCopyRight = new TextView(PreviewActivityAutoNew.this);
            mCopyRight.setGravity(Gravity.CENTER);
            mCopyRight.setText(R.string.back_button_text);//返回键
            addView(mCopyRight);
            // 显示结果
            mResultValue = new TextView(PreviewActivityAutoNew.this);
            mResultValue.setGravity(Gravity.CENTER);
            mResultValue.setText("");
            mResultValue.setTextSize(12);
            mResultValue.setTextColor(0xFFFFFF00);
            addView(mResultValue);
            mResultValueAll = new TextView(PreviewActivityAutoNew.this);
            mResultValueAll.setGravity(Gravity.CENTER);
            mResultValueAll.setText("");
            mResultValueAll.setTextColor(0xFFFF0000);
            mResultValueAll.setTextSize(13);
            // This later call overrides the earlier size of 12, so mResultValue ends up at text
            // size 15.
            mResultValue.setTextSize(15);
            addView(mResultValueAll);

            mHolder = mSurfaceView.getHolder();
            // Registers this group for surfaceCreated, surfaceChanged and surfaceDestroyed, which
            // attach the camera, configure and start the preview, and stop it.
            mHolder.addCallback(this);


        }

        public void setCamera(Camera camera) {
            mCamera = camera;
            // Passing null, as onPause does, only clears the reference and keeps the cached size
            // list.
            if (mCamera != null) {
                mSupportedPreviewSizes = mCamera.getParameters()
                        .getSupportedPreviewSizes();
                requestLayout();
            }
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // The group takes whatever size its parent allows, and the preview size is chosen to
            // fit those dimensions.
            final int width = resolveSize(getSuggestedMinimumWidth(),
                    widthMeasureSpec);
            final int height = resolveSize(getSuggestedMinimumHeight(),
                    heightMeasureSpec);
            setMeasuredDimension(width, height);

            if (mSupportedPreviewSizes != null) {
                mPreviewSize = getOptimalPreviewSize(mSupportedPreviewSizes,
                        width, height, 0);
            }
        }


        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            // Worked example for a 1080x1920 layout: previewC and screenC are both 2073600, so the
            // else branch runs with hSpace 1920, start 0 and end 1920. The surface and the overlay
            // both fill the group.
            if (changed && getChildCount() > 0) {
                final View child = getChildAt(0);
                final int width = r - l;
                final int height = b - t;

                int previewWidth = width;
                int previewHeight = height;
                int previewC = previewWidth * previewHeight;
                int screenC = width * height;
                if (previewC > screenC) {
                    int wSpace = screenC / height;
                    int start = (width - wSpace) / 2;
                    int end = (width + wSpace) / 2;
                    child.layout(start, 0, end, height);
                    mDetectView.layout(start, 0, end, height);
                } else {
                    int hSpace = screenC / width;
                    int start = (height - hSpace) / 2;
                    int end = (height + hSpace) / 2;
                    child.layout(0, start, width, end);
                    mDetectView.layout(0, start, width, end);
                }
                // 文字提示区域
                getChildAt(1).layout(l, t, r, b);
            }
        }

        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            try {
                if (mCamera != null) {
                    // If setPreviewDisplay fails, the error is logged and the camera keeps running
                    // without a display target.
                    mCamera.setPreviewDisplay(holder);
                }
            } catch (IOException exception) {
                LogUtils.log(TAG, "IOException caused by setPreviewDisplay()", exception);
            }
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {

            if (mCamera != null) {
                // Stops the preview only; the camera itself is released in onPause.
                mCamera.stopPreview();
            }

        }

        private Size getOptimalPreviewSize(List<Size> sizes, int w, int h, int seek) {
            float targetRatio;
            // Ratios are always long side over short side, so portrait views and landscape camera
            // sizes compare directly.
            if (w > h) {
                targetRatio = (float) w / h;
            } else {
                targetRatio = (float) h / w;
            }
            // Worked example for a 1080x1920 view: target ratio 1.777 and minimum resolution
            // 2073600/3 = 691200. A 1280x720 size (921600, ratio 1.777, distortion 0) qualifies,
            // while 640x480 (307200) is below the floor.
            int px = w * h;
            LogUtils.log(TAG, "view width: " + w + ", height: " + h + ", radio:" + targetRatio + ", resolution:" + px);
            // 最低可接受分辨率
            int minResolution = px / 3;
            //最优选择
            Size optimalSize = null;
            float minDiff = 0.0f;

            //退一选择（最大分辨率）
            Size stepBackSize = null;

            for (Size size : sizes) {
                float ratio;
                if (size.width > size.height) {
                    ratio = (float) size.width / size.height;
                } else {
                    ratio = (float) size.height / size.width;
                }
                int resolution = size.width * size.height;
                LogUtils.log(TAG, "preview width:" + size.width + ", height:" + size.height + ", ratio:" + ratio + ", resolution:" + resolution);
                if (resolution >= minResolution) {
                    float distortion = Math.abs(targetRatio - ratio);
                    LogUtils.log(TAG, "distortion rate: " + distortion);
                    // Lower distortion always wins, and ties go to the higher resolution. The
                    // continue skips the fallback update for that size, but the fallback is only
                    // used when no size qualifies, and then every size passes through the fallback
                    // check.
                    if (optimalSize == null || distortion < minDiff) {
                        optimalSize = size;
                        minDiff = distortion;
                        continue;
                    }
                    //失真相同时取分辨率更高的
                    if (distortion == minDiff && resolution > optimalSize.width * optimalSize.height) {
                        optimalSize = size;
                    }
                }
                if (stepBackSize == null || resolution > stepBackSize.width * stepBackSize.height) {
                    stepBackSize = size;
                }
            }

            // When no size reaches the resolution floor, the largest supported size is used.
            if (optimalSize == null) {
                LogUtils.log(TAG, "Don't find compatible, use max.");
                optimalSize = stepBackSize;
            }

            LogUtils.log(TAG, "selected preview size, width: " + optimalSize.width + ", height: " + optimalSize.height);
            return optimalSize;

        }


        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

            if (mCamera != null) {

                // Depends on mPreviewSize having been chosen by onMeasure. The NV21 format set
                // here is what recognizeCard assumes when it builds a YuvImage, and setParameters
                // must precede startPreview.
                Camera.Parameters parameters = mCamera.getParameters();
                parameters.setRotation(0);
                parameters.setPreviewSize(mPreviewSize.width, mPreviewSize.height);
                parameters.setPreviewFormat(ImageFormat.NV21);
                requestLayout();

                mDetectView.setPreviewSize(mPreviewSize.width, mPreviewSize.height);

                mCamera.setParameters(parameters);
                if (mBoolAutoFocus) {
                    focusOnTouch();
                }

                mCamera.startPreview();
            }

        }

        public RectF getClipRect() {
            return mDetectView.getClipRect();
        }
    }

    /////////////////////////////线程识别用////////////////////////////

    private class DetectThread extends Thread {

        /**
         * Capacity 1, so at most one frame waits; addDetect replaces a waiting frame with the
         * newer one.
         */
        private ArrayBlockingQueue<byte[]> mPreviewQueue = new ArrayBlockingQueue<byte[]>(
                1);
        private int width;
        private int height;

        // 停止接受数据更新
        public void stopRun() {

            // A one-byte array is the stop marker; real NV21 frames are always longer.
            addDetect(new byte[]{0}, -1, -1);
        }

        @Override
        public void run() {


            try {
                while (true) {
                    // Blocks until a frame or the stop marker arrives.
                    byte[] data = mPreviewQueue.take();
                    // An exception thrown anywhere in the loop is printed and also ends the
                    // thread.
                    if (data.length <= 1) {
                        break;
                    }
                    // 获得范围
                    getBorderLeftAndRight();

                    // 识别
                    int state = recognizeCard(data, width, height, borderLeftAndRight);
                    if (state != 0) {
                        break;
                    }
                    // Re-arms the one-shot callback only after recognition finishes, which
                    // throttles frame delivery to the detector's speed.
                    resumePreviewCallback();

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        private void getBorderLeftAndRight() {
            // The frame is landscape against the portrait view, so frame height maps to view
            // width. Worked example: with a 1280x720 frame, a 1080x1920 preview and box
            // (30,480,1050,1120), both scales are 0.667. That gives left 20, right 700, top 320
            // and bottom 746.
            int screenwidth = height;
            int screenheight = width;

            RectF rectF = mPreview.getClipRect();
            LogUtils.log(TAG, "clip in view range: " + rectF.toShortString());
            float relativePresentScaleW = (float) screenwidth / mPreview.getWidth();
            float relativePresentScaleH = (float) screenheight / mPreview.getHeight();
            LogUtils.log(TAG, "view relative preview scale: [" + relativePresentScaleW + ", " + relativePresentScaleH + "]");
            float left = rectF.left * relativePresentScaleW;
            float right = rectF.right * relativePresentScaleW;
            float top = rectF.top * relativePresentScaleH;
            float bottom = rectF.bottom * relativePresentScaleH;
            LogUtils.log(TAG, "clip in preview range: [" + left + ", " + top + ", " + right + ", " + bottom + "]");
            // Stored as top, left, bottom, right, the order recognizeExpAndBar unpacks.
            borderLeftAndRight[0] = (int) top;
            borderLeftAndRight[1] = (int) left;
            borderLeftAndRight[2] = (int) bottom;
            borderLeftAndRight[3] = (int) right;
        }

        public void addDetect(byte[] data, int width, int height) {
            LogUtils.log(TAG, "addDetect() called with: width = [" + width + "], height = [" + height + "]");
            // The frame size is kept in fields and read by run together with the frame taken from
            // the queue.
            this.width = width;
            this.height = height;
            // A waiting frame is discarded so the detector always gets the newest one; the stop
            // marker goes through the same path and replaces any waiting frame.
            if (mPreviewQueue.size() == 1)
                mPreviewQueue.clear();
            mPreviewQueue.add(data);
        }
    }

    /**
     * Time of the last onNoShake, which recognizeCard compares against to skip frames while
     * shaking.
     */
    long startNoShakeTime = 0L;

    /**
     * Adds the controls for the current mType: type 0 gets a hint and a torch button, type 3 gets
     * barcode text, icons, torch, back and album buttons. Both types then get a back button and a
     * title. Positions are raw pixel offsets from the display size.
     */
    private void initCameraUi() {

        LinearLayout.LayoutParams linearLayout;//控件布局
        RelativeLayout.LayoutParams relativeLayout = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        //文字

        if (mType == 0) {
            TextView textView = new TextView(this);
            textView.setText("请将条码至于取景框扫描，可同时扫描条码及手机号。");
            textView.setTextColor(getResources().getColor(R.color.white));
            textView.setGravity(Gravity.BOTTOM | Gravity
                    .CENTER_HORIZONTAL);///使控件显示在父容器底部

            textView.setPadding(0, 0, 0, 200);
            textView.setLayoutParams(relativeLayout);
            rootView.addView(textView);

            ImageView flashlight = new ImageView(this);
            flashlight.setImageResource(R.mipmap.ico_camera);
            linearLayout = new LinearLayout.LayoutParams(
                    90,
                    90);
            flashlight.setLayoutParams(linearLayout);

            ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(flashlight.getLayoutParams());
            marginLayoutParams.leftMargin = getWindowManager().getDefaultDisplay().getWidth() / 2 - 50;
            marginLayoutParams.topMargin = getWindowManager().getDefaultDisplay().getHeight() - 400;
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(marginLayoutParams);
            layoutParams.height = 90;
            layoutParams.width = 90;
            flashlight.setLayoutParams(layoutParams);
            flashlight.setScaleType(ImageView.ScaleType.FIT_XY);
            rootView.addView(flashlight);

            flashlight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Parameters parameters = mCamera.getParameters();
//闪光灯控制
                    if (flag) {
                        flag = false;
                        parameters.setFlashMode(Parameters.FLASH_MODE_TORCH);
                    } else {
                        flag = true;
                        parameters.setFlashMode(Parameters.FLASH_MODE_OFF);
                    }
                    mCamera.setParameters(parameters);
                }
            });

        } else if (mType == 3) {
            tv_barcode = new TextView(this);
            tv_barcode.setTextColor(getResources().getColor(R.color.white));
            tv_barcode.setGravity(Gravity.BOTTOM | Gravity
                    .CENTER_HORIZONTAL);
            tv_barcode.setTextSize(24);
            tv_barcode.setPadding(0, 0, 0, 590);
            tv_barcode.setLayoutParams(relativeLayout);

            iv_delete = new ImageView(this);
            iv_delete.setImageResource(R.mipmap.delete);
            linearLayout = new LinearLayout.LayoutParams(
                    60,
                    60);
            iv_delete.setLayoutParams(linearLayout);

            ViewGroup.MarginLayoutParams marginLayoutParams1 = new ViewGroup.MarginLayoutParams(iv_delete.getLayoutParams());
            marginLayoutParams1.leftMargin = getWindowManager().getDefaultDisplay().getWidth() / 2 + 340;
            marginLayoutParams1.topMargin = getWindowManager().getDefaultDisplay().getHeight() - 666;
            RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(marginLayoutParams1);
            layoutParams1.height = 60;
            layoutParams1.width = 60;
            iv_delete.setLayoutParams(layoutParams1);
            iv_delete.setScaleType(ImageView.ScaleType.FIT_XY);
            // The delete icon is added hidden and its click handler does nothing.
            iv_delete.setVisibility(View.GONE);
            iv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

            iv_company = new ImageView(this);
            linearLayout = new LinearLayout.LayoutParams(
                    60,
                    60);
            iv_company.setLayoutParams(linearLayout);
            // iv_company's margins start from iv_delete's layout params and are then overwritten.
            marginLayoutParams1 = new ViewGroup.MarginLayoutParams(iv_delete.getLayoutParams());
            marginLayoutParams1.leftMargin = getWindowManager().getDefaultDisplay().getWidth() / 2 - 400;
            marginLayoutParams1.topMargin = getWindowManager().getDefaultDisplay().getHeight() - 664;
            layoutParams1 = new RelativeLayout.LayoutParams(marginLayoutParams1);
            layoutParams1.height = 60;
            layoutParams1.width = 60;
            iv_company.setLayoutParams(layoutParams1);
            iv_company.setScaleType(ImageView.ScaleType.FIT_XY);


            rootView.addView(tv_barcode);
            rootView.addView(iv_delete);
            rootView.addView(iv_company);

            /////////////////////////////////////////////////////////////
            ImageView flashlight = new ImageView(this);
            flashlight.setImageResource(R.mipmap.ico_camera);
            linearLayout = new LinearLayout.LayoutParams(
                    90,
                    90);
            flashlight.setLayoutParams(linearLayout);
            ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(flashlight.getLayoutParams());
            marginLayoutParams.leftMargin = getWindowManager().getDefaultDisplay().getWidth() / 2 - 50;
            marginLayoutParams.topMargin = getWindowManager().getDefaultDisplay().getHeight() - 400;
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(marginLayoutParams);
            layoutParams.height = 90;
            layoutParams.width = 90;
            flashlight.setLayoutParams(layoutParams);
            flashlight.setScaleType(ImageView.ScaleType.FIT_XY);

            /////////////////////////////////////////////////////////////
            ImageView flashlight1 = new ImageView(this);
            flashlight1.setImageResource(R.mipmap.ico_back);
            linearLayout = new LinearLayout.LayoutParams(
                    150,
                    120);
            flashlight1.setLayoutParams(linearLayout);
            ViewGroup.MarginLayoutParams marginLayoutParams2 = new ViewGroup.MarginLayoutParams(flashlight.getLayoutParams());
            marginLayoutParams2.leftMargin = getWindowManager().getDefaultDisplay().getWidth() - 170;
            marginLayoutParams2.topMargin = getWindowManager().getDefaultDisplay().getHeight() - 400;
            RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(marginLayoutParams2);
            layoutParams2.height = 120;
            layoutParams2.width = 120;
            flashlight1.setLayoutParams(layoutParams2);

            flashlight1.setScaleType(ImageView.ScaleType.FIT_XY);
            flashlight1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            /////////////////////////////////////////////////////////////
            ImageView flashlight2 = new ImageView(this);
            flashlight2.setImageResource(R.mipmap.iv_phone);
            linearLayout = new LinearLayout.LayoutParams(
                    150,
                    120);
            flashlight2.setLayoutParams(linearLayout);
            ViewGroup.MarginLayoutParams marginLayoutParams3 = new ViewGroup.MarginLayoutParams(flashlight.getLayoutParams());
            marginLayoutParams3.setMargins(50, 0, 0, 0);
            marginLayoutParams3.topMargin = getWindowManager().getDefaultDisplay().getHeight() - 400;
            RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(marginLayoutParams3);
            layoutParams3.height = 120;
            layoutParams3.width = 120;
            flashlight2.setLayoutParams(layoutParams3);
            flashlight2.setScaleType(ImageView.ScaleType.FIT_XY);
            flashlight2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent openAlbumIntent = new Intent(Intent.ACTION_GET_CONTENT);
                    openAlbumIntent.setType("image/*");
                    // Opens the system picker for any image with request code 100.
                    startActivityForResult(openAlbumIntent, 100);
                }
            });
            rootView.addView(flashlight2);
            rootView.addView(flashlight1);
            rootView.addView(flashlight);
            flashlight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Parameters parameters = mCamera.getParameters();
//闪光灯控制
                    if (flag) {
                        flag = false;
                        parameters.setFlashMode(Parameters.FLASH_MODE_TORCH);
                    } else {
                        flag = true;
                        parameters.setFlashMode(Parameters.FLASH_MODE_OFF);
                    }
                    mCamera.setParameters(parameters);
                }
            });
        }
        // This back button is added for every mType and simply finishes the activity.
        ImageView flashlight3 = new ImageView(this);
        flashlight3.setImageResource(R.mipmap.icon_back_white);
        linearLayout = new LinearLayout.LayoutParams(
                90,
                90);
        flashlight3.setLayoutParams(linearLayout);
        ViewGroup.MarginLayoutParams marginLayoutParams3 =
                new ViewGroup.MarginLayoutParams(flashlight3.getLayoutParams());
        marginLayoutParams3.leftMargin = 20;
        RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(marginLayoutParams3);
        layoutParams3.height = 90;
        layoutParams3.width = 90;
        flashlight3.setLayoutParams(layoutParams3);
        flashlight3.setScaleType(ImageView.ScaleType.FIT_XY);
        rootView.addView(flashlight3);
        flashlight3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //提示语句
        TextView textView1 = new TextView(this);
        // Top-centred title text laid out over the full root area.
        textView1.setText("扫一扫面单");
        textView1.setTextColor(getResources().getColor(R.color.white));
        textView1.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        textView1.setPadding(0, 20, 0, 0);
        textView1.setTextSize(16);
        textView1.setLayoutParams(relativeLayout);
        rootView.addView(textView1);

    }

    /**
     * Torch state shared by both flashlight click handlers; true means the torch is off.
     */
    private boolean flag = true;
    private TextView tv_barcode;
    private ImageView iv_delete, iv_company;
}
