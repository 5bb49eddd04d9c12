/*
 * Builds a centered confirm/cancel dialog with a message, an optional tip line and an optional
 * title, and reports the user's choice to an OnCloseListener. The constructors fix the message,
 * tip, alignment and listener. The title and button setters must be called before the first show,
 * because initView reads them once from onCreate. A tip value of "1" switches the dialog into a
 * special mode: the tip shows a fixed sentence with a styled link that reports false, and cancel
 * then dismisses without notifying the listener.
 */
package com.calvafen.cloudcabinet.weiget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.calvafen.cloudcabinet.R;

public class CommonDialog extends Dialog implements View.OnClickListener {

    private Context mContext;
    private TextView titleTxt;
    private TextView contentTxt;
    private TextView  cancelTxt;
    private TextView submitTxt;
    private OnCloseListener listener;
    private TextView failure_content_tips;

    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }

    /**
     * gravity accepts "left" to left-align the message and the tip; any other value, including
     * null, keeps the layout's alignment. content_tips also works as a mode flag when it equals
     * "1".
     */
    private String title, content, positiveName, negativeName,content_tips,gravity;

    public CommonDialog setTitle(String title) {
        this.title = title;
        return this;
    }


    public CommonDialog setPositiveButton(String name) {
        this.positiveName = name;
        return this;
    }

    public CommonDialog setNegativeButton(String name) {
        this.negativeName = name;
        return this;
    }

    public CommonDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    protected CommonDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext = context;
    }

    public CommonDialog(Context context, int themeResId, String content) {
        super(context, themeResId);
        this.mContext = context;
        this.content = content;
    }

    public CommonDialog(Context context, int themeResId, String content, OnCloseListener listener) {
        super(context, themeResId);
        this.mContext = context;
        this.content = content;
        this.listener = listener;
    }

    public CommonDialog(Context context, int themeResId, String content, String gravity,OnCloseListener listener) {
        super(context, themeResId);
        this.mContext = context;
        this.content = content;
        this.gravity=gravity;
        this.listener = listener;
    }
    public CommonDialog(Context context, int themeResId, String content,String content_tips, String gravity,OnCloseListener listener) {
        super(context, themeResId);
        this.mContext = context;
        this.content = content;
        this.content_tips = content_tips;
        this.gravity=gravity;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_sure);
        setCanceledOnTouchOutside(false);
        getWindow().setGravity(Gravity.CENTER);
        initView();
    }

    private void initView() {
        contentTxt = (TextView) findViewById(R.id.failure_content);
        failure_content_tips = (TextView) findViewById(R.id.failure_content_tips);
        // The tip view always takes clicks, but onClick acts on them only in the "1" mode.
        failure_content_tips.setOnClickListener(this);
        titleTxt = (TextView) findViewById(R.id.failure_title);
        submitTxt = (TextView) findViewById(R.id.failure_ok);
        submitTxt.setOnClickListener(this);
        cancelTxt = (TextView) findViewById(R.id.failure_back);
        cancelTxt.setOnClickListener(this);
        // The tip is made visible only when content_tips is non-empty; otherwise it keeps the
        // visibility set in the layout.
        if (!TextUtils.isEmpty(content_tips)) {
            failure_content_tips.setVisibility(View.VISIBLE);
        }
        contentTxt.setText(content);
        if ("left".equals(gravity)){
            contentTxt.setGravity(Gravity.LEFT);
            failure_content_tips.setGravity(Gravity.LEFT);
        }
        // The fixed sentence replaces the literal "1". Characters 8 to 11 (end index 12 is
        // exclusive) get a colour and an underline, marking the quoted four-character action
        // inside it as a link.
        if ("1".equals(content_tips)){
            SpannableStringBuilder spannableString = new SpannableStringBuilder("不可放，可点击“撤销投柜”");
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#413b8d")), 8, 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new UnderlineSpan(), 8, 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            failure_content_tips.setText(spannableString);
        }else {
            failure_content_tips.setText(content_tips);
        }
        // Null or empty setter values keep the button and title texts from the layout.
        if (!TextUtils.isEmpty(positiveName)) {
            submitTxt.setText(positiveName);
        }
        if (!TextUtils.isEmpty(negativeName)) {
            cancelTxt.setText(negativeName);
        }
        if (!TextUtils.isEmpty(title)) {
            titleTxt.setText(title);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // In the "1" mode, a tap on the tip reports false but keeps the dialog open, leaving the
        // listener to close it.
        if (id == R.id.failure_content_tips) {
            if ("1".equals(content_tips)){
                if (null != listener) {
                    listener.onClick(this, false);
                }
            }
        } else if (id == R.id.failure_back) {
            // In the "1" mode cancel only dismisses, so a false result always means the tip was
            // tapped and never the cancel button.
            if (!"1".equals(content_tips)){
                if (null != listener) {
                    listener.onClick(this, false);
                }
            }
            dismiss();
        } else if (id == R.id.failure_ok) {
            // Confirm reports true without dismissing; the listener receives the dialog so it can
            // close it.
            if (null != listener) {
                listener.onClick(this, true);
            }
        }
    }


}
