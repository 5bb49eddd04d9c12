/*
 * Builds a dialog that shows a text with a copy action and a confirm button. The constructor
 * stores the text and two callbacks, the setters add a title and a label, and initView fills the
 * views once from onCreate. Both buttons share onClick, which tells them apart by id. Copy passes
 * the stored text to OnCopyListener and leaves the dialog open; confirm passes true to
 * OnCloseListener. Closing the dialog is left to that listener.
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
 * Shows a text (for example a box password) with a copy button and one confirm button. Copy hands
 * the shown text to OnCopyListener; confirm reports true to OnCloseListener. An empty title hides
 * the title line.
 */
public class CommonSureDialog extends Dialog implements View.OnClickListener {

    private Context mContext;
    private TextView titleTxt;
    private TextView contentTxt;
    private TextView copyTxt;
    private TextView submitTxt;
    private OnCloseListener listener;
    private OnCopyListener copyListener;

    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }

    public interface OnCopyListener {
        void onCopyClick(String text);
    }

    /**
     * title and positiveName are read only in initView, so set them before the dialog is first
     * shown.
     */
    private String title, content, positiveName;

    public CommonSureDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public CommonSureDialog setPositiveButton(String name) {
        this.positiveName = name;
        return this;
    }

    public CommonSureDialog(Context context, int themeResId, String content, OnCloseListener listener, OnCopyListener listener2) {
        super(context, themeResId);
        this.mContext = context;
        this.content = content;
        this.listener = listener;
        this.copyListener = listener2;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_common_sure);
        setCanceledOnTouchOutside(false);
        getWindow().setGravity(Gravity.CENTER);
        initView();
    }

    private void initView() {
        titleTxt = (TextView) findViewById(R.id.failure_title);
        contentTxt = (TextView) findViewById(R.id.failure_content);
        copyTxt = (TextView) findViewById(R.id.tv_copy);
        submitTxt = (TextView) findViewById(R.id.failure_ok);
        copyTxt.setOnClickListener(this);
        submitTxt.setOnClickListener(this);

        contentTxt.setText(content);
        if (!TextUtils.isEmpty(positiveName)) {
            submitTxt.setText(positiveName);
        }
        // An empty title removes the title view from the layout, unlike an empty button label,
        // which keeps the layout's text.
        if (TextUtils.isEmpty(title)) {
            titleTxt.setVisibility(View.GONE);
        } else {
            titleTxt.setText(title);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_copy) {
            if (null != copyListener) {
                // The stored content is passed rather than the view's text. The two match because
                // the view is filled from this field and is not edited here.
                copyListener.onCopyClick(content);
            }
        } else if (id == R.id.failure_ok) {
            // With a null listener the confirm button does nothing and the dialog stays shown.
            if (null != listener) {
                listener.onClick(this, true);
            }
        }
    }
}
