/*
 * Builds the agreement prompt on a plain Dialog. Text from the constructor and chained setters is
 * applied to the layout when onCreate runs, and four clickable views route to two listeners.
 * Unlike CommonIdentityDialog, no click here dismisses it, and back presses and outside touches
 * are disabled. A caller must therefore call dismiss on the Dialog passed to OnCloseListener once
 * a choice is made. Link taps leave the dialog showing.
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
 * Agreement notice with links to the service agreement and the privacy policy. The buttons report
 * agree (true) or disagree (false) to OnCloseListener; a link reports to OnTipCloseListener, true
 * for the service agreement and false for the privacy policy. The caller dismisses.
 */
public class CommonLoginTipDialog extends Dialog implements View.OnClickListener {

    private Context mContext;
    private TextView titleTxt;
    private TextView contentTxt;
    private TextView agreementTxt;
    private TextView privacyTxt;
    private TextView cancelTxt;
    private TextView submitTxt;
    private OnCloseListener listener;
    /**
     * Kept separate from listener because a link tap is not a final choice. Either listener may be
     * null, and a tap then does nothing.
     */
    private OnTipCloseListener tipListener;

    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }

    public interface OnTipCloseListener {
        void onTipClick(Dialog dialog, boolean value);
    }

    /**
     * Read only by initView during onCreate, so setters called after the first show do not change
     * the views.
     */
    private String title, content, positiveName, negativeName;

    /**
     * Overloads Dialog.setTitle(CharSequence) rather than overriding it; a String argument lands
     * here and only fills the layout's title view.
     */
    public CommonLoginTipDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public CommonLoginTipDialog setPositiveButton(String name) {
        this.positiveName = name;
        return this;
    }

    public CommonLoginTipDialog setNegativeButton(String name) {
        this.negativeName = name;
        return this;
    }

    public CommonLoginTipDialog(Context context, int themeResId, String content, OnCloseListener listener, OnTipCloseListener tipListener) {
        super(context, themeResId);
        this.mContext = context;
        this.content = content;
        this.listener = listener;
        this.tipListener = tipListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_common_login_tip);
        setCanceledOnTouchOutside(false);
        // With both cancel paths off, the dialog can close only through a dismiss call made from a
        // listener.
        setCancelable(false);
        getWindow().setGravity(Gravity.CENTER);
        initView();
    }

    private void initView() {
        titleTxt = (TextView) findViewById(R.id.failure_title);
        contentTxt = (TextView) findViewById(R.id.failure_content);
        agreementTxt = (TextView) findViewById(R.id.tv_agreement);
        privacyTxt = (TextView) findViewById(R.id.tv_privacy);
        submitTxt = (TextView) findViewById(R.id.failure_ok);
        cancelTxt = (TextView) findViewById(R.id.failure_back);
        agreementTxt.setOnClickListener(this);
        privacyTxt.setOnClickListener(this);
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
        // Link taps never reach listener, so opening a document is never counted as agree or
        // disagree.
        if (id == R.id.tv_agreement) {
            if (null != tipListener) {
                tipListener.onTipClick(this, true);
            }
        } else if (id == R.id.tv_privacy) {
            if (null != tipListener) {
                tipListener.onTipClick(this, false);
            }
        } else if (id == R.id.failure_back) {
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
