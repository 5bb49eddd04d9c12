/*
 * Shows a centered message with a single confirm button and tells an OnCloseListener when the user
 * confirms. The content and the listeners come from the constructors, and setPositiveButton
 * changes the button's label. Because initView runs inside onCreate, that setter only takes effect
 * if it is called before the dialog is first shown. Confirming calls the listener with true and
 * then dismisses.
 */
package com.calvafen.cloudcabinet.weiget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.calvafen.cloudcabinet.R;

public class CommonCabinetAbnDialog extends Dialog implements View.OnClickListener {

    private Context mContext;
    private TextView contentTxt;
    private TextView submitTxt;
    private OnCloseListener listener;
    private OnCopyListener copyListener;

    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }

    public interface OnCopyListener {
        void onCopyClick(String subGrid);
    }

    private String title, content, positiveName;

    public CommonCabinetAbnDialog setTitle(String title) {
        this.title = title;
        return this;
    }


    public CommonCabinetAbnDialog setPositiveButton(String name) {
        this.positiveName = name;
        return this;
    }

    /**
     * No content or listener is given here, so the message view is left empty and confirming only
     * dismisses.
     */
    public CommonCabinetAbnDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    /**
     * Lets callers choose whether the dialog can be cancelled and supply a cancel listener; no
     * content is set.
     */
    protected CommonCabinetAbnDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext = context;
    }

    public CommonCabinetAbnDialog(Context context, int themeResId, String content) {
        super(context, themeResId);
        this.mContext = context;
        this.content = content;
    }

    public CommonCabinetAbnDialog(Context context, int themeResId, String content, OnCloseListener listener, OnCopyListener listener2) {
        super(context, themeResId);
        this.mContext = context;
        this.content = content;
        this.listener = listener;
        this.copyListener = listener2;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_abn_cabinet);
        setCanceledOnTouchOutside(false);
        getWindow().setGravity(Gravity.CENTER);
        initView();
    }

    private void initView() {
        contentTxt = (TextView) findViewById(R.id.failure_content);
        submitTxt = (TextView) findViewById(R.id.failure_ok);
        // Only the confirm button is connected to this dialog's onClick in this method.
        submitTxt.setOnClickListener(this);

        contentTxt.setText(content);

        // A null or empty name keeps the button text from the layout.
        if (!TextUtils.isEmpty(positiveName)) {
            submitTxt.setText(positiveName);
        }

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.failure_back) {
            if (null != listener) {
                listener.onClick(this, false);
            }
            dismiss();
        } else if (id == R.id.failure_ok) {
            // With no listener, the button still closes the dialog.
            if (null != listener) {
                listener.onClick(this, true);
            }
            dismiss();
        }
    }


}
