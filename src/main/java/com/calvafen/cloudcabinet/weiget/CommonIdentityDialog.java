/*
 * A plain Dialog whose text comes from the constructor and the chained setters and is applied to
 * the layout's views when onCreate runs. The title and both button labels each fall back to the
 * layout's own text when left null or empty. The content is always set, even when it is null.
 */
package com.calvafen.cloudcabinet.weiget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.calvafen.cloudcabinet.R;

/**
 * Real-name verification prompt with two buttons. Either button reports its choice to
 * OnCloseListener and then closes the dialog, since the caller never dismisses it.
 */
public class CommonIdentityDialog extends Dialog implements View.OnClickListener {

    private Context mContext;
    private TextView titleTxt;
    private TextView contentTxt;
    private TextView cancelTxt;
    private TextView submitTxt;
    private OnCloseListener listener;

    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }

    /**
     * Read only in onCreate, so the setters take effect only before the dialog is first shown.
     */
    private String title, content, positiveName, negativeName;

    /**
     * Overloads Dialog.setTitle(CharSequence) rather than overriding it. A String argument picks
     * this version, which only stores the text for the layout's title view; an argument typed as
     * CharSequence would reach Dialog's window title instead. It returns this so calls chain, e.g.
     * new CommonIdentityDialog(...).setTitle(t).show().
     */
    public CommonIdentityDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public CommonIdentityDialog setPositiveButton(String name) {
        this.positiveName = name;
        return this;
    }

    public CommonIdentityDialog setNegativeButton(String name) {
        this.negativeName = name;
        return this;
    }

    /**
     * themeResId goes straight to Dialog. Content and listener are fixed for the dialog's life,
     * since no setters exist for them.
     */
    public CommonIdentityDialog(Context context, int themeResId, String content, OnCloseListener listener) {
        super(context, themeResId);
        this.mContext = context;
        this.content = content;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_common_identity);
        // Only the buttons close it: an outside touch or back would leave the user unverified.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        getWindow().setGravity(Gravity.CENTER);
        initView();
    }

    private void initView() {
        // The layout's failure_* ids serve this prompt: failure_ok is the positive button and
        // failure_back the negative one.
        titleTxt = (TextView) findViewById(R.id.failure_title);
        contentTxt = (TextView) findViewById(R.id.failure_content);
        submitTxt = (TextView) findViewById(R.id.failure_ok);
        cancelTxt = (TextView) findViewById(R.id.failure_back);
        submitTxt.setOnClickListener(this);
        cancelTxt.setOnClickListener(this);

        contentTxt.setText(content);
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
            if (null != listener) {
                // The listener runs while the dialog is still showing; dismiss follows right
                // after.
                listener.onClick(this, false);
            }
            dismiss();
        } else if (id == R.id.failure_ok) {
            if (null != listener) {
                listener.onClick(this, true);
            }
            dismiss();
        }
    }
}
