/*
 * Builds a remark entry dialog. The constructor takes a starting text and the listener, and the
 * setters change the title and labels. initView binds the views, attaches a watcher that keeps the
 * character counter current, then fills in the starting text. Cancel dismisses here. Confirm trims
 * the input and stops with a toast if it is empty; otherwise it hands the remark to the listener,
 * which must close the dialog.
 */
package com.calvafen.cloudcabinet.weiget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.calvafen.cloudcabinet.R;
import com.calvafen.cloudcabinet.utils.BToast;

/**
 * Remark entry for a direct-delivery order. Confirm passes the trimmed remark to OnCloseListener
 * (an empty remark is refused with a toast); the caller dismisses. Cancel just closes.
 */
public class DirectAddRemarkDialog extends Dialog implements View.OnClickListener {

    private Context mContext;
    private TextView titleTxt;
    private EditText et_content;
    private TextView tv_text_num;
    private TextView cancelTxt;
    private TextView submitTxt;
    /**
     * May be null. A non-empty confirm then does nothing and the dialog stays shown.
     */
    private OnCloseListener listener;

    public interface OnCloseListener {
        void onClick(Dialog dialog, String remark);
    }

    private String title, content, positiveName, negativeName;

    public DirectAddRemarkDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public DirectAddRemarkDialog setPositiveButton(String name) {
        this.positiveName = name;
        return this;
    }

    public DirectAddRemarkDialog setNegativeButton(String name) {
        this.negativeName = name;
        return this;
    }

    /**
     * content is the text the remark box starts with.
     */
    public DirectAddRemarkDialog(Context context, int themeResId, String content, OnCloseListener listener) {
        super(context, themeResId);
        this.mContext = context;
        this.content = content;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_direct_add_remark);
        setCanceledOnTouchOutside(false);
        getWindow().setGravity(Gravity.CENTER);
        initView();
    }

    private void initView() {
        titleTxt = (TextView) findViewById(R.id.failure_title);
        et_content = (EditText) findViewById(R.id.et_content);
        tv_text_num = (TextView) findViewById(R.id.tv_text_num);
        submitTxt = (TextView) findViewById(R.id.failure_ok);
        cancelTxt = (TextView) findViewById(R.id.failure_back);
        submitTxt.setOnClickListener(this);
        cancelTxt.setOnClickListener(this);
        // The watcher is added before the starting text is set, so that setText fires
        // afterTextChanged and the counter shows the starting length at once.
        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts raw characters, spaces included, so the count can differ from what is
                // sent: typing "ab " shows 3/50 while confirm sends "ab". The 50 is only
                // displayed; no limit is applied in this class.
                tv_text_num.setText(s.length() + "/50");
            }
        });

        // With no starting text the watcher never fires here, so the counter keeps the layout's
        // text until the first edit.
        if (!TextUtils.isEmpty(content)) {
            et_content.setText(content);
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
            // Cancel closes without any listener call, so the caller is not told about it.
            dismiss();
        } else if (id == R.id.failure_ok) {
            String remark = et_content.getText().toString().trim();
            // A remark made only of spaces trims to empty and is refused the same way, and the
            // dialog stays open.
            if (TextUtils.isEmpty(remark)) {
                BToast.showText("请输入备注内容");
                return;
            }
            if (null != listener) {
                listener.onClick(this, remark);
            }
        }
    }
}
