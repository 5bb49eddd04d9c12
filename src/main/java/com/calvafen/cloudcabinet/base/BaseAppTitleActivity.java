/*
 * Base activity for screens with a shared title bar. onViewInit looks up the back text, title,
 * right icon and right text views, and the public setters change their text, icon, color and
 * visibility. Each setter skips a view that is null, so calls made before onViewInit, or on
 * layouts without that view, do nothing. Visibility is driven by bit flags, and one lazily created
 * LoadingDialog is shown and dismissed through showLoading and clearLoading.
 */
package com.calvafen.cloudcabinet.base;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvafen.base.BaseActivity;
import com.calvafen.cloudcabinet.R;
import com.calvafen.cloudcabinet.weiget.LoadingDialog;

/**
 * 统一应用中 带标题的界面
 */

public abstract class BaseAppTitleActivity extends BaseActivity {
    private TextView tvTitleText;
    /**
     * The back control is a TextView so it can carry both a label and a left compound icon.
     */
    private TextView ivTitleBack;
    private ImageView ivRightButton;
    private TextView tvRightText;
    private LoadingDialog dialog;
    /**
     * The last flag passed to setTitleFlag or setRightTextFlag, returned by getFlag.
     */
    private int mFlag;
    /**
     * Bit flags combined with |. Value 0 sets no bits, so passing it to setTitleFlag hides the
     * back view, the right button and the right text.
     */
    public static final int TITLE_FLAG_HIDE_RIGHT_TEXT = 0;
    public static final int TITLE_FLAG_SHOW_BACK = 1;
    public static final int TITLE_FLAG_SHOW_RIGHT_BUTTON = 8;
    public static final int TITLE_FLAG_SHOW_RIGHT_TEXT = 16;
    @Override
    public void onViewInit() {
        initTitleView();
    }

    /**
     * 初始化titleView
     */
    private void initTitleView() {
        this.tvTitleText = findViewById(R.id.tv_title_text);
        this.ivTitleBack = findViewById(R.id.tv_title_back);
        this.ivRightButton = findViewById(R.id.iv_right_button);
        this.tvRightText = findViewById(R.id.tv_right_text);
    }

    /**
     *  同一处理 返回按钮的点击事件
     */
    public void clickBack(View  view){
        onBackPressed();
    }

    /**
     * 设置返回按钮文字
     * @param resId 文字ID
     */
    public void setBackText(int resId){
        if(ivTitleBack != null){
            ivTitleBack.setText(resId);
        }
    }

    public void setBackText(String resId) {
        if (ivTitleBack != null) {
            ivTitleBack.setText(resId);
        }
    }

    /**
     * 设置返回按钮图标
     */
    public void setBackIcon(int resId){
        if(ivTitleBack != null){
            Drawable drawable = getResources().getDrawable(resId);
            // setCompoundDrawables uses the bounds already on the drawable, so they are set to its
            // minimum size first.
            drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
            ivTitleBack.setCompoundDrawables(drawable,null,null,null);
        }
    }

    /**
     * 设置标题名称
     * @param resId 标题
     */
    public void setTitleText(int resId){
        if(tvTitleText != null){
                tvTitleText.setText(resId);
        }
    }
    /**
     * 设置标题名称
     * @param resId 标题
     */
    public void setTitleText(String resId){
        if(tvTitleText != null){
            tvTitleText.setText(resId);
        }
    }
    /**
     * Empty by default; subclasses override it to react to taps on the right icon.
     */
    public void clickRightButton(View view){

    }
    public void setRightButton(int resId){
        if(ivRightButton != null){
            ivRightButton.setImageResource(resId);
        }
    }
    public void setRightText(int resId){
        if(tvRightText != null){
            tvRightText.setText(resId);
        }
    }

    public void setRigthTextbackground(int resId){
        if(tvRightText != null){
            tvRightText.setBackgroundResource(resId);
        }
    }

    public void setRightText(String resId){
        if(tvRightText != null){
            tvRightText.setText(resId);
            tvRightText.requestFocus();
        }
    }
    public void setRightTxtColorRes(int colorRes){
        if (tvRightText != null) {
            tvRightText.setTextColor(getResources().getColor(colorRes));
        }
    }
    /**
     * Each view is shown only when its bit is set: for example 1|16 = 17 shows back and right text
     * and hides the right button.
     */
    public void setTitleFlag(int flag){
        mFlag = flag;
        if(ivTitleBack != null){
            if((flag&TITLE_FLAG_SHOW_BACK) > 0){
                ivTitleBack.setVisibility(View.VISIBLE);
            }else {
                ivTitleBack.setVisibility(View.GONE);
            }
        }
        if(ivRightButton != null){
            if((flag&TITLE_FLAG_SHOW_RIGHT_BUTTON) > 0){
                ivRightButton.setVisibility(View.VISIBLE);
            }else {
                ivRightButton.setVisibility(View.GONE);
            }
        }
        if(tvRightText != null){
            if((flag&TITLE_FLAG_SHOW_RIGHT_TEXT) > 0){
                tvRightText.setVisibility(View.VISIBLE);
            }else {
                tvRightText.setVisibility(View.GONE);
            }
        }
    }
    /**
     * Updates only the right text but still replaces the whole stored flag.
     */
    public void setRightTextFlag(int flag){
        mFlag = flag;
        if(tvRightText != null) {
            if ((flag & TITLE_FLAG_SHOW_RIGHT_TEXT) > 0) {
                tvRightText.setVisibility(View.VISIBLE);
            } else {
                tvRightText.setVisibility(View.GONE);
            }
        }
    }

    public void setTitleLeftFlag(int flag){
        if(ivTitleBack != null){
            // Compares with == instead of testing the bit, so a combined flag such as 17 hides the
            // back view.
            if(flag == TITLE_FLAG_SHOW_BACK){
                ivTitleBack.setVisibility(View.VISIBLE);
            }else {
                ivTitleBack.setVisibility(View.GONE);
            }
        }
    }
    public int getFlag(){
        return mFlag;

    }

    public void showLoading(){
        // Created on first use and reused afterwards.
        if(dialog == null){
            dialog = new LoadingDialog(this);
        }
        dialog.show();
    }
    public void clearLoading(){
        if(dialog != null){
            dialog.dismiss();
        }else {
            dialog = new LoadingDialog(this);
            dialog.dismiss();
        }

    }

}
