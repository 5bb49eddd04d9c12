/*
 * Base for activities. onCreate registers the activity with ActivityManager, sets the layout from
 * getLayoutResId, runs the status bar, view, title bar, listener and data setup hooks in a fixed
 * order, then locks portrait. Debounced clicks from ClickUtils are all routed to
 * onDebouncingClick. One lazily built progress dialog is reused for waits, and onDestroy dismisses
 * it and unregisters the activity.
 */
package com.calvafen.base;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.calvafen.tools.ActivityManager;
import com.calvafen.utils.ClickUtils;
import com.calvafen.utils.DialogHelper;
import com.calvafen.utils.LogCat;
import com.jaeger.library.StatusBarUtil;

public abstract class BaseActivity extends AppCompatActivity implements IBaseView, IDebouncingClick {

    /**
     * Simple class name of the runtime subclass, so log tags name the concrete screen rather than
     * the base class.
     */
    protected String TAG = getClass().getSimpleName();
    /**
     * Built on the first showWaitingDlg call and reused afterwards; set back to null only when the
     * back key cancels it.
     */
    private ProgressDialog mWaitingDialog;
    /**
     * Copy of the last cancelable flag, read by the dialog's key listener, because that listener
     * is created once while the flag can change on each call.
     */
    private boolean mWaitingCancelable;

    /**
     * 点击事件
     */
    protected View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Each click that passes the debounce set up by applyDebouncingClickListener arrives
            // here and is handed to the subclass.
            onDebouncingClick(v);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityManager.getInstance().addActivity(this);
        //不设置布局view的话，子类自已设置
        if (getLayoutResId() != 0) {
            setContentView(getLayoutResId());
        }
        LogCat.d("csl", "onCreate");
        // These hooks run after setContentView, so initView and the later steps can already find
        // views; subclasses override only the ones they need.
        initStatusBar();
        onViewInit();
        initTitleBar();
        initView();
        initListener();
        initData();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * 初始化状态栏样式
     */
    protected void initStatusBar() {
        //设置状态栏透明
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        StatusBarUtil.setDarkMode(this);
        LogCat.d("csl", "initStatusBar");
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before the window is torn down, which avoids a leaked-window
        // error.
        dismissWaitingDlg();
        super.onDestroy();
        // Pairs with the addActivity call in onCreate.
        ActivityManager.getInstance().removeActivity(this);
    }

    /**
     * 关闭所有的界面
     */
    protected void removeAllActitity() {
        ActivityManager.getInstance().clearAllActivity();
    }

    /**
     * 给指定的view设置防重复点击效果
     */
    protected void applyDebouncingClickListener(View... views) {
        ClickUtils.applyGlobalDebouncing(views, clickListener);
    }

    /**
     * 给指定view设置全局的防抖间隔
     *
     * @param view
     * @param shakeDelay
     */
    protected void applyDebouncingClickListener(View view, long shakeDelay) {
        ClickUtils.applyGlobalDebouncing(view, shakeDelay, clickListener);
    }

    protected void onViewInit() {
    }

    /**
     * 初始化动态头部标题
     */
    protected void initTitleBar() {
    }

    public void dismissWaitingDlg() {
        if (mWaitingDialog != null && mWaitingDialog.isShowing()) {
            mWaitingDialog.dismiss();
        }
    }

    /**
     * 显示等待对话框
     *
     * @param cancelable 可返回键取消
     */
    public void showWaitingDlg(boolean cancelable) {
        // An empty info selects the DialogHelper overload that takes no message.
        showWaitingDlg(cancelable, "");
    }

    /**
     * 显示等待对话框
     *
     * @param cancelable 可返回键取消
     */
    public void showWaitingDlg(boolean cancelable, String info) {
        // The message only matters when the dialog is first built; later calls reuse the existing
        // dialog and ignore info.
        if (mWaitingDialog == null) {
            if (TextUtils.isEmpty(info))
                mWaitingDialog = DialogHelper.getProgressDialog(this);
            else
                mWaitingDialog = DialogHelper.getProgressDialog(this, info);
            mWaitingDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Acts only on the first release of the back key, and only when the dialog is
                    // cancelable. Clearing the field makes the next call build a new dialog.
                    // Returning false leaves the key to the dialog's own handling.
                    if (keyCode == KeyEvent.KEYCODE_BACK
                            && mWaitingCancelable
                            && event.getAction() == KeyEvent.ACTION_UP
                            && event.getRepeatCount() == 0) {
                        mWaitingDialog.dismiss();
                        mWaitingDialog = null;
                        cancelWaitingDig();
                    }
                    return false;
                }
            });
        } else if (mWaitingDialog.isShowing()) {
            // A dialog already on screen is left as it is, including its cancelable setting.
            return;
        }
        mWaitingCancelable = cancelable;
        mWaitingDialog.setCancelable(cancelable);
        mWaitingDialog.show();
    }

    /**
     * 等待对话框被返回键取消时调用
     */
    protected void cancelWaitingDig() {
    }

    public void startActivityForResult(Class<?> pClass, Bundle pBundle,
                                       int requestCode) {
        // Builds an explicit intent for pClass; a null bundle simply adds no extras.
        Intent intent = new Intent();
        intent.setClass(this, pClass);
        if (pBundle != null) {
            intent.putExtras(pBundle);
        }
        startActivityForResult(intent, requestCode);
    }

    public void startActivity(Class<?> pClass, Bundle pBundle) {
        Intent intent = new Intent();
        intent.setClass(this, pClass);
        if (pBundle != null) {
            intent.putExtras(pBundle);
        }
        startActivity(intent);
    }
}
