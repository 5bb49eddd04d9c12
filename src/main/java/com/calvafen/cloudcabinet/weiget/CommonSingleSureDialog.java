/*
 * Builds a one-button notice. The constructor takes the message and two callbacks, the setters add
 * a title and a button label, and onCreate fills the views once. A tap on the button goes through
 * onClick to OnCloseListener with true. A long press on the message goes through an anonymous
 * listener to OnCopyListener with the constructor's content. Neither path dismisses the dialog.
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
 * Single-button notice. The button reports true to OnCloseListener; the caller dismisses. A long
 * press on the text hands it to OnCopyListener.
 */
public class CommonSingleSureDialog extends Dialog implements View.OnClickListener {

    private Context mContext;
    private TextView titleTxt;
    private TextView contentTxt;
    private TextView submitTxt;
    private OnCloseListener listener;
    private OnCopyListener copyListener;

    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }

    public interface OnCopyListener {
        void onCopyClick(String text);
    }

    private String title, content, positiveName;

    public CommonSingleSureDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public CommonSingleSureDialog setPositiveButton(String name) {
        this.positiveName = name;
        return this;
    }

    /**
     * listener2 receives copy requests. Either listener may be null, and the matching gesture then
     * does nothing.
     */
    public CommonSingleSureDialog(Context context, int themeResId, String content, OnCloseListener listener, OnCopyListener listener2) {
        super(context, themeResId);
        this.mContext = context;
        this.content = content;
        this.listener = listener;
        this.copyListener = listener2;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_common_single_sure);
        setCanceledOnTouchOutside(false);
        getWindow().setGravity(Gravity.CENTER);
        initView();
    }

    private void initView() {
        titleTxt = (TextView) findViewById(R.id.failure_title);
        contentTxt = (TextView) findViewById(R.id.failure_content);
        submitTxt = (TextView) findViewById(R.id.failure_ok);
        submitTxt.setOnClickListener(this);
        contentTxt.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (null != copyListener) {
                    // Passes the stored content field, not the view's text, so the copied string
                    // is exactly what the caller passed in.
                    copyListener.onCopyClick(content);
                }
                // Returning true marks the long press as handled even when no copy listener is
                // set, so no further long-click handling runs.
                return true;
            }
        });

        // The message is set unconditionally, so a null content shows an empty line rather than
        // the layout's text.
        contentTxt.setText(content);
        if (!TextUtils.isEmpty(positiveName)) {
            submitTxt.setText(positiveName);
        }
        if (!TextUtils.isEmpty(title)) {
            titleTxt.setText(title);
        }
    }

    @Override
    public void onClick(View view) {
        // Only the ok button has this listener, but the id check still keeps any other view from
        // reporting a confirm.
        if (view.getId() == R.id.failure_ok) {
            if (null != listener) {
                listener.onClick(this, true);
            }
        }
    }
}
