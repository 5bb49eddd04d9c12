/*
 * A dialog for entering a phone number and a remark and choosing ask or block with a radio button.
 * The chained setters store an optional title and button texts, and initView applies them to the
 * views during onCreate, so they only take effect when set before the dialog is first shown.
 * Confirm reads the current texts and rb_check0's checked state and passes them with the dialog to
 * the listener, and the dialog stays open unless the listener closes it. Cancel dismisses
 * directly.
 */
package com.calvafen.cloudcabinet.weiget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.calvafen.cloudcabinet.R;

/**
 * Adds a number to the intercept list: phone, remark and whether the number is only asked about
 * ("询问") or blocked ("拦截"). Confirm passes the raw texts and isAsk to OnCloseListener, which
 * checks them and dismisses; cancel just closes.
 */
public class UserManagerDialog extends Dialog implements View.OnClickListener {

    private Context mContext;
    private TextView titleTxt;
    private EditText et_phone;
    private EditText et_remark;
    private RadioButton rb_check0;
    private TextView cancelTxt;
    private TextView submitTxt;
    private OnCloseListener listener;

    public interface OnCloseListener {
        void onClick(Dialog dialog, String phone, String remark, boolean isAsk);
    }

    /**
     * These texts are held until initView runs; content fills the phone box.
     */
    private String title, content, positiveName, negativeName;

    /**
     * This overloads Dialog.setTitle with a String parameter, so a String argument lands here and
     * is kept for initView instead of being set on the window at once.
     */
    public UserManagerDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public UserManagerDialog setPositiveButton(String name) {
        this.positiveName = name;
        return this;
    }

    public UserManagerDialog setNegativeButton(String name) {
        this.negativeName = name;
        return this;
    }

    /**
     * content is the phone the phone box starts with.
     */
    public UserManagerDialog(Context context, int themeResId, String content, OnCloseListener listener) {
        super(context, themeResId);
        this.mContext = context;
        this.content = content;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_user_manager);
        // A tap outside the dialog does not dismiss it.
        setCanceledOnTouchOutside(false);
        getWindow().setGravity(Gravity.CENTER);
        initView();
    }

    private void initView() {
        titleTxt = (TextView) findViewById(R.id.failure_title);
        et_phone = (EditText) findViewById(R.id.et_phone);
        et_remark = (EditText) findViewById(R.id.et_remark);
        rb_check0 = (RadioButton) findViewById(R.id.rb_check0);
        submitTxt = (TextView) findViewById(R.id.failure_ok);
        cancelTxt = (TextView) findViewById(R.id.failure_back);
        submitTxt.setOnClickListener(this);
        cancelTxt.setOnClickListener(this);

        // Null or empty values keep the texts from the layout.
        if (!TextUtils.isEmpty(content)) {
            et_phone.setText(content);
        }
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
        if (id == R.id.failure_back) {
            dismiss();
        } else if (id == R.id.failure_ok) {
            // With no listener, confirm does nothing and the dialog stays open.
            if (null != listener) {
                listener.onClick(this, et_phone.getText().toString(), et_remark.getText().toString(), rb_check0.isChecked());
            }
        }
    }
}
