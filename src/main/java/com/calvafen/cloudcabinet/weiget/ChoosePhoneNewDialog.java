/*
 * Offers the same two-number choice as a plain Dialog rather than a fragment, with the numbers and
 * the callback passed to the constructor. onCreate sets the layout, blocks dismissal by touching
 * outside, centers the window, then finds the views and fills them. Row taps keep at most one box
 * checked. The next button reports the checked row's number and dismisses.
 */
package com.calvafen.cloudcabinet.weiget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.calvafen.cloudcabinet.R;

public class ChoosePhoneNewDialog extends Dialog implements View.OnClickListener {
    private View ll_2;
    private View ll_1;
    private CheckBox cb_phone_01, cb_phone_02;
    private TextView tv_phone_1, tv_phone_2;
    private TextView rtv_next;
    private String[] resultArray;
    private choosePhone choose;

    /**
     * resultArray needs at least two entries for initData. choose can be replaced later through
     * setChooseInterface, but it must be non-null by the time next is tapped.
     */
    public ChoosePhoneNewDialog(Context context, int themeResId, String[] resultArray, choosePhone choose) {
        super(context, themeResId);
        this.resultArray=resultArray;
        this.choose=choose;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_choose_phone);
        setCanceledOnTouchOutside(false);
        getWindow().setGravity(Gravity.CENTER);
        // initView must come before initData, which sets text and listeners on the views it found.
        initView();
        initData();
    }
    private void initView() {
        ll_2 =  findViewById(R.id.ll_2);
        ll_1 =  findViewById(R.id.ll_1);
        cb_phone_01 =  findViewById(R.id.cb_phone_01);
        cb_phone_02 =  findViewById(R.id.cb_phone_02);
        tv_phone_1 =  findViewById(R.id.tv_phone_1);
        tv_phone_2 =  findViewById(R.id.tv_phone_2);
        rtv_next =  findViewById(R.id.rtv_next);
    }

    private void initData() {
        // Indexes 0 and 1 are read without a guard, so a shorter or null array throws here.
        tv_phone_1.setText(resultArray[0]);
        tv_phone_2.setText(resultArray[1]);
        ll_2.setOnClickListener(this);
        ll_1.setOnClickListener(this);
        rtv_next.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_1) {
            if (cb_phone_01.isChecked()) {
                return;
            }
            cb_phone_02.setChecked(false);
            cb_phone_01.setChecked(true);
        } else if (id == R.id.ll_2) {
            // As with the first row, tapping the row that is already selected leaves the selection
            // unchanged.
            if (cb_phone_02.isChecked()) {
                return;
            }
            cb_phone_01.setChecked(false);
            cb_phone_02.setChecked(true);
        } else if (id == R.id.rtv_next) {
            // With neither box checked, the second number is reported.
            choose.selectPhone(cb_phone_01.isChecked() ? tv_phone_1.getText().toString() : tv_phone_2.getText().toString());
            dismiss();
        }
    }


    public void setChooseInterface(choosePhone choose) {
        this.choose = choose;
    }

    public interface choosePhone {
        void selectPhone(String phone);
    }
}
