/*
 * Shows a centered dialog with two phone fields that cannot be closed by touching outside it. Each
 * field has a clear icon that stays visible only while the field holds text, and tapping the icon
 * empties the field. The confirm button passes both trimmed values and the dialog to the
 * OnCloseListener without dismissing the dialog. The listener is set only by the four-argument
 * constructor, so with any other constructor confirm does nothing.
 */
package com.calvafen.cloudcabinet.weiget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.calvafen.cloudcabinet.R;

public class PhoneManagerDialog extends Dialog implements View.OnClickListener {
    private String positiveName;
    private String negativeName;
    private String title;
    private String content;
    private Context mContext;
    /**
     * When null, a tap on btn_sure is silently ignored, so callers that need the values must use
     * the constructor that takes a listener.
     */
    private OnCloseListener listener;
    private EditText et_phone;
    private EditText et_phone_s;
    private Button btn_sure;
    private View iv_close;
    private ImageView iv_clear;
    private ImageView iv_clear_s;

    public PhoneManagerDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    public PhoneManagerDialog(Context context, int themeResId , String content ) {
        super(context, themeResId);
        this.mContext = context;
        this.content = content;
    }

    public PhoneManagerDialog(Context context, int themeResId , String content, OnCloseListener listener ) {
        super(context, themeResId);
        this.mContext = context;
        this.content = content;
        this.listener = listener;
    }

    protected PhoneManagerDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext = context;
    }

    /**
     * Returns this so that calls can be chained, as the other two setters below also do.
     */
    public PhoneManagerDialog setTitle(String title) {
        this.title = title;
        return this;
    }


    public PhoneManagerDialog setPositiveButton(String name) {
        this.positiveName = name;
        return this;

    }

    public PhoneManagerDialog setNegativeButton(String name) {
        this.negativeName = name;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_phone_user);
        // With this set, only the close icon or the listener can end the dialog, while the back
        // key still follows the default cancel behaviour.
        setCanceledOnTouchOutside(false);
        // Window calls go after setContentView, so the dialog window already holds the inflated
        // layout.
        getWindow().setGravity(Gravity.CENTER);

        initView();
    }

    private void initView() {
        et_phone = findViewById(R.id.et_phone);
        et_phone_s = findViewById(R.id.et_phone_s);
        btn_sure = findViewById(R.id.btn_sure);
        iv_close = findViewById(R.id.iv_close);
        iv_clear = findViewById(R.id.iv_clear);
        iv_clear_s = findViewById(R.id.iv_clear_s);
        btn_sure.setOnClickListener(this);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // TextUtils.isEmpty counts only zero length as empty, so a field holding only
                // spaces still shows its icon even though the confirm button sends "".
                if (!TextUtils.isEmpty(s)) {
                    iv_clear.setVisibility(View.VISIBLE);
                } else {
                    iv_clear.setVisibility(View.GONE);
                }
            }
        });
        et_phone_s.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s)) {
                    iv_clear_s.setVisibility(View.VISIBLE);
                } else {
                    iv_clear_s.setVisibility(View.GONE);
                }
            }
        });

        iv_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting "" fires afterTextChanged above, which hides this icon again.
                et_phone.setText("");
            }
        });
        iv_clear_s.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                et_phone_s.setText("");
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_sure:
                if (listener != null) {
                    // Each value is trimmed before it is passed, so " 12 " arrives as "12".
                    // Checking the input and dismissing the dialog both fall to the listener.
                    listener.onClick(this, et_phone.getText().toString().trim(), et_phone_s.getText().toString().trim());
                }
                break;
        }
    }

    public interface OnCloseListener {
        /**
         * phone carries the first field's text and phones the second's, always in that order.
         */
        void onClick(Dialog dialog, String phone,String phones);
    }
}
