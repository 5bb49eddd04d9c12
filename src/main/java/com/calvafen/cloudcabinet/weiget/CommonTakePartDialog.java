/*
 * Builds a pickup dialog with confirm, return and a third action, plus an optional dial line. The
 * constructor takes the message, a phone number and two callbacks, the setters add a title and
 * labels, and initView wires every clickable view to the one onClick. onClick dispatches by id:
 * the phone line starts a dial intent, back and ok report false and true to OnCloseListener, and
 * the third action reports true to OnLoseListener. No branch dismisses the dialog, so each
 * listener must close it when done.
 */
package com.calvafen.cloudcabinet.weiget;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.calvafen.cloudcabinet.R;

/**
 * Shown once a box is open for a pickup. Confirm (true) and return (false) go to OnCloseListener,
 * "customer already took it" goes to OnLoseListener; the caller dismisses. Tapping the phone line
 * opens the dialer with that number.
 */
public class CommonTakePartDialog extends Dialog implements View.OnClickListener {

    private Context mContext;
    private TextView titleTxt;
    private TextView contentTxt;
    private TextView phoneTxt;
    private TextView cancelTxt;
    private TextView loseTxt;
    private TextView submitTxt;
    private OnCloseListener listener;
    /**
     * Kept separate from listener so a caller can tell the third action from confirm, since both
     * report true.
     */
    private OnLoseListener loseListener;

    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }

    public interface OnLoseListener {
        void onLoseClick(Dialog dialog, boolean confirm);
    }

    /**
     * phone is both displayed and used to build the dial URI. Only the constructor sets it.
     */
    private String title, content, phone, positiveName, negativeName;

    /**
     * The title and labels are read only in initView, so set them before the first show.
     */
    public CommonTakePartDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public CommonTakePartDialog setPositiveButton(String name) {
        this.positiveName = name;
        return this;
    }

    public CommonTakePartDialog setNegativeButton(String name) {
        this.negativeName = name;
        return this;
    }

    public CommonTakePartDialog(Context context, int themeResId, String content, String phone, OnCloseListener listener, OnLoseListener loseListener) {
        super(context, themeResId);
        this.mContext = context;
        this.content = content;
        this.phone = phone;
        this.listener = listener;
        this.loseListener = loseListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_common_take_part);
        setCanceledOnTouchOutside(false);
        getWindow().setGravity(Gravity.CENTER);
        initView();
    }

    private void initView() {
        titleTxt = (TextView) findViewById(R.id.failure_title);
        contentTxt = (TextView) findViewById(R.id.failure_content);
        phoneTxt = (TextView) findViewById(R.id.tv_phone);
        submitTxt = (TextView) findViewById(R.id.failure_ok);
        cancelTxt = (TextView) findViewById(R.id.failure_back);
        loseTxt = (TextView) findViewById(R.id.tv_lose);
        submitTxt.setOnClickListener(this);
        cancelTxt.setOnClickListener(this);
        loseTxt.setOnClickListener(this);

        contentTxt.setText(content);
        // No number, no dial line.
        if (TextUtils.isEmpty(phone)) {
            phoneTxt.setVisibility(View.GONE);
        } else {
            // The click listener is attached only in this branch, so a hidden dial line can never
            // start the dialer.
            phoneTxt.setText("拨打电话：" + phone);
            phoneTxt.setOnClickListener(this);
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
        if (id == R.id.tv_phone) {
            // ACTION_DIAL opens the dialer with the number filled in and needs no call permission;
            // the user still places the call. The number is appended exactly as given, with no
            // trimming or formatting.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
            // Started from the context passed to the constructor. The dialog is not dismissed, so
            // it is still there when the user returns from the dialer.
            mContext.startActivity(intent);
        } else if (id == R.id.failure_back) {
            if (null != listener) {
                listener.onClick(this, false);
            }
        } else if (id == R.id.failure_ok) {
            if (null != listener) {
                listener.onClick(this, true);
            }
        } else if (id == R.id.tv_lose) {
            // This is always called with true, so the boolean carries no choice on this path.
            if (null != loseListener) {
                loseListener.onLoseClick(this, true);
            }
        }
    }
}
