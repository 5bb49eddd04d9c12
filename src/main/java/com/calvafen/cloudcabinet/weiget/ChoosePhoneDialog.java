/*
 * Shows a centered dialog in which the user picks one of two phone numbers, and returns the chosen
 * number through the choosePhone callback. The numbers arrive as a string array in the fragment
 * arguments through getInstance(String[]), and initData copies the first two into the labels.
 * Tapping either row checks its box and unchecks the other, so at most one box is checked at a
 * time. The next button passes the checked row's text to the callback, then dismisses.
 */
package com.calvafen.cloudcabinet.weiget;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.calvafen.base.IBaseView;
import com.calvafen.cloudcabinet.R;

public class ChoosePhoneDialog extends DialogFragment implements IBaseView, View.OnClickListener {
    private View view;
    private View ll_2;
    private View ll_1;
    private CheckBox cb_phone_01, cb_phone_02;
    private TextView tv_phone_1, tv_phone_2;
    private TextView rtv_next;

    public static ChoosePhoneDialog getInstance(String amount, int type) {
        ChoosePhoneDialog dialog = new ChoosePhoneDialog();
        Bundle bundle = new Bundle();
        bundle.putString("amount", amount);
        bundle.putInt("extra_type", type);
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * The array must hold at least two entries, because initData reads indexes 0 and 1 without
     * checking the length.
     */
    public static ChoosePhoneDialog getInstance(String[] data) {
        ChoosePhoneDialog dialog = new ChoosePhoneDialog();
        Bundle bundle = new Bundle();
        bundle.putStringArray("extra_data", data);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Centered and full-width; the window exists once the fragment has started.
        Window window = getDialog().getWindow();
        if (null != window) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.CENTER;
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.CommonDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initView must run before initListener and initData, which use the views it finds.
        view = inflater.inflate(getLayoutResId(), container);
        initView();
        initListener();
        initData();
        return view;
    }

    @Override
    public void initView() {
        ll_2 = view.findViewById(R.id.ll_2);
        ll_1 = view.findViewById(R.id.ll_1);
        cb_phone_01 = view.findViewById(R.id.cb_phone_01);
        cb_phone_02 = view.findViewById(R.id.cb_phone_02);
        tv_phone_1 = view.findViewById(R.id.tv_phone_1);
        tv_phone_2 = view.findViewById(R.id.tv_phone_2);
        rtv_next = view.findViewById(R.id.rtv_next);
    }

    @Override
    public void initListener() {
        ll_2.setOnClickListener(this);
        ll_1.setOnClickListener(this);
        rtv_next.setOnClickListener(this);
    }


    @Override
    public int getLayoutResId() {
        return R.layout.layout_choose_phone;
    }

    private String[] mPhones;

    @Override
    public void initData() {
        Bundle bundle = getArguments();
        mPhones = bundle.getStringArray("extra_data");
        // A dialog built with the amount/type factory stores no extra_data, so it returns here and
        // the labels keep the text from the layout.
        if (mPhones == null) {
            return;
        }
        tv_phone_1.setText(mPhones[0]);
        tv_phone_2.setText(mPhones[1]);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_1) {
            // Tapping an already selected row does nothing, so a row cannot be unchecked by
            // tapping it again; the pair behaves like radio buttons.
            if (cb_phone_01.isChecked()) {
                return;
            }
            cb_phone_02.setChecked(false);
            cb_phone_01.setChecked(true);
        } else if (id == R.id.ll_2) {
            if (cb_phone_02.isChecked()) {
                return;
            }
            cb_phone_01.setChecked(false);
            cb_phone_02.setChecked(true);
        } else if (id == R.id.rtv_next) {
            // If neither box has been checked yet, the ternary falls to the second number. choose
            // must be set through setChooseInterface before the user taps next, because it is
            // called without a null check.
            choose.selectPhone(cb_phone_01.isChecked() ? tv_phone_1.getText().toString() : tv_phone_2.getText().toString());
            dismiss();
        }
    }
    private choosePhone choose;

    public void setChooseInterface(choosePhone choose) {
        this.choose = choose;
    }

    public interface choosePhone {
        void selectPhone(String phone);
    }
}
