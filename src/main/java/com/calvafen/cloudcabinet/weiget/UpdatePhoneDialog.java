/*
 * Centred dialog that shows the current phone number passed in as an argument and collects a new
 * one. Next accepts the input only if StringUtils.isMobile approves it, hands the number to the
 * registered choosePhone callback and closes; Cancel just closes. The fragment is the click
 * listener for its clickable views, and setChooseInterface must be called before the user taps
 * Next.
 */
package com.calvafen.cloudcabinet.weiget;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.calvafen.base.IBaseView;
import com.calvafen.cloudcabinet.R;
import com.calvafen.cloudcabinet.utils.BToast;
import com.calvafen.utils.StringUtils;

public class UpdatePhoneDialog extends DialogFragment implements IBaseView, View.OnClickListener {
    private View view;
    private View ll_2;
    private View ll_1;
    private TextView tv_phone_1;
    private EditText tv_phone_2;
    private TextView rtv_next;
    private TextView rtv_cancle;

    private String mPhones;

    /**
     * Set through setChooseInterface; Next calls it without a null check, so it must be registered
     * before the dialog is used.
     */
    private choosePhone choose;

    /**
     * Holds the current phone text in the arguments under "extra_data"; initData reads it back and
     * shows it in tv_phone_1.
     */
    public static UpdatePhoneDialog getInstance(String phones) {
        UpdatePhoneDialog dialog = new UpdatePhoneDialog();
        Bundle bundle = new Bundle();
        bundle.putString("extra_data", phones);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.gravity = Gravity.CENTER;
            // WRAP_CONTENT sizes the window to the layout instead of the default dialog width.
            attributes.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(attributes);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.CommonDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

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
        tv_phone_1 = (TextView) view.findViewById(R.id.tv_phone_1);
        tv_phone_2 = (EditText) view.findViewById(R.id.tv_phone_2);
        rtv_next = (TextView) view.findViewById(R.id.rtv_next);
        rtv_cancle = (TextView) view.findViewById(R.id.rtv_cancle);


    }

    @Override
    public void initListener() {
        // All four views route to the single onClick below, which acts only on rtv_next and
        // rtv_cancle.
        ll_2.setOnClickListener(this);
        ll_1.setOnClickListener(this);
        rtv_next.setOnClickListener(this);
        rtv_cancle.setOnClickListener(this);
    }

    @Override
    public void initData() {
        mPhones = getArguments().getString("extra_data");
        tv_phone_1.setText(mPhones);

    }

    @Override
    public int getLayoutResId() {
        return R.layout.layout_update_phone;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rtv_next) {
            // An invalid number shows a toast and returns, so the dialog stays open for
            // correction.
            if (!StringUtils.isMobile(tv_phone_2.getText().toString())) {
                BToast.showText("请填写正确的手机号！");
                return;
            }
            // The callback gets the raw text typed in tv_phone_2, not mPhones.
            choose.selectPhone(tv_phone_2.getText().toString());
            dismiss();
        } else if (id == R.id.rtv_cancle) {
            dismiss();
        }
    }

    public void setChooseInterface(choosePhone cp) {
        choose = cp;
    }


    public interface choosePhone {
        void selectPhone(String mobile);
    }
}
