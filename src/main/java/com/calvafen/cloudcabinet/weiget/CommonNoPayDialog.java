package com.calvafen.cloudcabinet.weiget;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.calvafen.cloudcabinet.R;
import com.calvafen.cloudcabinet.view.my.BillActivity;

/**
 * Unpaid-bill notice with two buttons. The negative button reports false and closes the dialog;
 * the positive button only reports true, and the dialog stays until the caller dismisses it (for
 * example once payment is done).
 */
public class CommonNoPayDialog extends Dialog implements View.OnClickListener {

    private Context mContext;
    private TextView titleTxt;
    private TextView contentTxt;
    private TextView cancelTxt;
    private TextView submitTxt;
    private TextView billTxt;
    private OnCloseListener listener;

    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }

    private String title, content, positiveName, negativeName;

    public CommonNoPayDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public CommonNoPayDialog setPositiveButton(String name) {
        this.positiveName = name;
        return this;
    }

    public CommonNoPayDialog setNegativeButton(String name) {
        this.negativeName = name;
        return this;
    }

    public CommonNoPayDialog(Context context, int themeResId, String content, OnCloseListener listener) {
        super(context, themeResId);
        this.mContext = context;
        this.content = content;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_common_no_pay);
        setCanceledOnTouchOutside(false);
        getWindow().setGravity(Gravity.CENTER);
        initView();
    }

    private void initView() {
        titleTxt = (TextView) findViewById(R.id.failure_title);
        contentTxt = (TextView) findViewById(R.id.failure_content);
        billTxt = (TextView) findViewById(R.id.tv_bill);
        submitTxt = (TextView) findViewById(R.id.failure_ok);
        cancelTxt = (TextView) findViewById(R.id.failure_back);
        submitTxt.setOnClickListener(this);
        cancelTxt.setOnClickListener(this);
        billTxt.setOnClickListener(this);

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

    /**
     * Shows the link to the unpaid bills. Views exist only once the dialog has been shown, so call
     * this after show().
     */
    public void setShowBill() {
        if (billTxt != null) {
            billTxt.setVisibility(View.VISIBLE);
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
            if (null != listener) {
                listener.onClick(this, true);
            }
        } else if (id == R.id.tv_bill) {
            // Type 1 is the unpaid tab of the bill list, as the other "去支付" entries open it.
            Intent intent = new Intent(mContext, BillActivity.class);
            intent.putExtra("extra_type", 1);
            mContext.startActivity(intent);
        }
    }
}
