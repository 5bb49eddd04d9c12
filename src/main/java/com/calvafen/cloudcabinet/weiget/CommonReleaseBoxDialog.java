/*
 * Builds a two-button confirm dialog. The caller sets the title and button labels through chained
 * setters and then shows it; onCreate inflates the layout, and initView copies any non-empty
 * labels onto the views. Both buttons go through the one onClick to the OnCloseListener, with
 * false for back and true for ok. Acting on the choice and closing the dialog are both left to the
 * caller.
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
 * Confirmation before a box is force-released. The warning text is the layout's own; the content
 * passed in is kept but not shown (its only caller passes a placeholder). Both buttons only report
 * the choice; the caller dismisses.
 */
public class CommonReleaseBoxDialog extends Dialog implements View.OnClickListener {

    private Context mContext;
    private TextView titleTxt;
    private TextView cancelTxt;
    private TextView submitTxt;
    /**
     * May be null. Taps are then ignored and the dialog stays open, because nothing in this class
     * dismisses it.
     */
    private OnCloseListener listener;

    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }

    private String title, content, positiveName, negativeName;

    /**
     * Read only in initView, which runs once from onCreate. Call this and the other setters before
     * the first show; later calls change no view.
     */
    public CommonReleaseBoxDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public CommonReleaseBoxDialog setPositiveButton(String name) {
        this.positiveName = name;
        return this;
    }

    public CommonReleaseBoxDialog setNegativeButton(String name) {
        this.negativeName = name;
        return this;
    }

    public CommonReleaseBoxDialog(Context context, int themeResId, String content, OnCloseListener listener) {
        super(context, themeResId);
        this.mContext = context;
        this.content = content;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_common_release_box);
        // This blocks only outside touches. The back key still cancels the dialog, and no
        // OnCloseListener call is made, because no cancel listener is set here.
        setCanceledOnTouchOutside(false);
        getWindow().setGravity(Gravity.CENTER);
        initView();
    }

    private void initView() {
        titleTxt = (TextView) findViewById(R.id.failure_title);
        submitTxt = (TextView) findViewById(R.id.failure_ok);
        cancelTxt = (TextView) findViewById(R.id.failure_back);
        submitTxt.setOnClickListener(this);
        cancelTxt.setOnClickListener(this);
        // An empty or null label keeps the text given in the layout.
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
        // The views are told apart by id because this one handler serves both buttons.
        if (id == R.id.failure_back) {
            if (null != listener) {
                listener.onClick(this, false);
            }
        } else if (id == R.id.failure_ok) {
            if (null != listener) {
                listener.onClick(this, true);
            }
        }
    }
}
