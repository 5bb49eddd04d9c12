/*
 * Keeps the message, both button labels and both listeners in plain fields until onCreate inflates
 * the layout, centers the window and copies them onto the views once. Labels and message are
 * copied only there, so later setter calls do not reach the views. The click handlers read the
 * listener fields only when a button is pressed, so a listener set after show() still takes
 * effect. Neither button dismisses by itself; only the listener decides what happens next.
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
 * Message dialog without a title line (a prompt such as the real-name reminder). The two buttons
 * call their listeners, which dismiss. Labels and message are read in onCreate, so set them before show().
 */
public class MyDialogTitle extends Dialog {

    private TextView yes;
    private TextView no;
    private TextView messageTv;
    private String messageStr;
    /**
     * Null or empty labels leave the layout's own button text in place.
     */
    private String yesStr, noStr;
    private onYesOnclickListener yesOnclickListener;
    private onNoOnclickListener noOnclickListener;

    public MyDialogTitle(Context context) {
        super(context, R.style.dialogs);
    }

    public void setMessage(String message) {
        messageStr = message;
    }

    /**
     * A null label keeps the label set earlier, but the listener is always replaced, so passing
     * null as the listener turns the button into a no-op.
     */
    public void setYesOnclickListener(String str, onYesOnclickListener onYesOnclickListener) {
        if (str != null) {
            yesStr = str;
        }
        this.yesOnclickListener = onYesOnclickListener;
    }

    public void setNoOnclickListener(String str, onNoOnclickListener onNoOnclickListener) {
        if (str != null) {
            noStr = str;
        }
        this.noOnclickListener = onNoOnclickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_my_title);
        getWindow().setGravity(Gravity.CENTER);
        yes = (TextView) findViewById(R.id.tv_yes);
        no = (TextView) findViewById(R.id.tv_no);
        messageTv = (TextView) findViewById(R.id.tv_message);
        // A null message leaves whatever text the layout gives tv_message.
        if (messageStr != null) {
            messageTv.setText(messageStr);
        }
        // TextUtils.isEmpty also rejects "", so an empty label is ignored just like null.
        if (!TextUtils.isEmpty(yesStr)) {
            yes.setText(yesStr);
        }
        if (!TextUtils.isEmpty(noStr)) {
            no.setText(noStr);
        }
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener the tap does nothing and the dialog stays open.
                if (yesOnclickListener != null) {
                    yesOnclickListener.onYesClick();
                }
            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (noOnclickListener != null) {
                    noOnclickListener.onNoClick();
                }
            }
        });
    }

    public interface onYesOnclickListener {
        void onYesClick();
    }

    public interface onNoOnclickListener {
        void onNoClick();
    }
}
