/*
 * Opens a full-width bottom dialog for editing a cabinet order that arrives as a Serializable
 * argument. Two mutually exclusive type buttons set the package type name and show or hide
 * ll_layout. A stepper keeps the weight field between 1 and 99. On confirm the code writes the
 * weight and a "length*width*height" volume into the same UserCabinetOrderInfo object and passes
 * it to the ICallBack registered through setlistener. onCreateView calls initView, initListener
 * and initData in that order, and initData depends on views bound by initView.
 */
package com.calvafen.cloudcabinet.weiget;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.calvafen.cloudcabinet.http.bean.UserCabinetOrderInfo;
import com.calvafen.cloudcabinet.utils.BToast;

public class UpdateOrderInfoDialog extends DialogFragment implements IBaseView {
    private EditText et_kg;
    private EditText et_chang;
    private EditText et_gao;
    private TextView bt_type0;
    private TextView bt_type1;
    private EditText et_kuan;
    private TextView tv_reduce;
    private TextView tv_add;

    private View ll_layout;
    private View bt_confirm;


    private View view;

    /**
     * Optional; when no listener is registered, confirm still saves into mData and closes without
     * notifying anyone.
     */
    private ICallBack mCallBack;
    /**
     * Read from the arguments in initData and changed in place by the type buttons and confirm;
     * the callback receives this same instance.
     */
    private UserCabinetOrderInfo mData;

    public static UpdateOrderInfoDialog getInstance(UserCabinetOrderInfo data) {
        UpdateOrderInfoDialog dialog = new UpdateOrderInfoDialog();
        Bundle bundle = new Bundle();
        // Storing the order in the arguments Bundle lets it survive fragment recreation, unlike a
        // setter.
        bundle.putSerializable("extra_data", data);
        dialog.setArguments(bundle);
        return dialog;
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
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            // Anchors the window to the bottom of the screen.
            attributes.gravity = Gravity.BOTTOM;
            // -1 is ViewGroup.LayoutParams.MATCH_PARENT, so the dialog spans the full screen
            // width.
            attributes.width = -1;
            window.setAttributes(attributes);
        }
    }

    @Override
    public void initView() {
        et_kg = (EditText) view.findViewById(R.id.et_kg);
        et_chang = (EditText) view.findViewById(R.id.et_chang);
        et_gao = (EditText) view.findViewById(R.id.et_gao);
        et_kuan = (EditText) view.findViewById(R.id.et_kuan);
        tv_reduce = (TextView) view.findViewById(R.id.tv_reduce);
        tv_add = (TextView) view.findViewById(R.id.tv_add);
        bt_type0 = (TextView) view.findViewById(R.id.bt_type0);
        bt_type1 = (TextView) view.findViewById(R.id.bt_type1);
        ll_layout = view.findViewById(R.id.ll_layout);
        bt_confirm = view.findViewById(R.id.bt_confirm);
    }

    @Override
    public void initListener() {
        // Highlights bt_type0, greys out bt_type1, records bt_type0's label as the package type
        // and shows ll_layout.
        bt_type0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                bt_type0.setBackgroundColor(getContext().getResources().getColor(R.color.text_61f96430));
                bt_type0.setTextColor(getContext().getResources().getColor(R.color.text_f96430));

                bt_type1.setBackgroundColor(getContext().getResources().getColor(R.color.col_F6F6F6));
                bt_type1.setTextColor(getContext().getResources().getColor(R.color.col_333));

                mData.setPackageTypeName(bt_type0.getText().toString());
                ll_layout.setVisibility(View.VISIBLE);
            }
        });
        bt_type1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                bt_type1.setBackgroundColor(getContext().getResources().getColor(R.color.text_61f96430));
                bt_type1.setTextColor(getContext().getResources().getColor(R.color.text_f96430));

                bt_type0.setBackgroundColor(getContext().getResources().getColor(R.color.col_F6F6F6));
                bt_type0.setTextColor(getContext().getResources().getColor(R.color.col_333));

                mData.setPackageTypeName(bt_type1.getText().toString());
                // INVISIBLE hides ll_layout but keeps its space, so switching types does not
                // resize the dialog.
                ll_layout.setVisibility(View.INVISIBLE);

            }
        });

        tv_reduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty field counts as 0, and anything at or below 1 is clamped to 1; e.g. ""
                // or "1" stays "1", while "5" becomes "4".
                int numInt = TextUtils.isEmpty(et_kg.getText()) ? 0 : Integer.valueOf(et_kg.getText().toString());
                if (numInt <= 1) {
                    et_kg.setText("1");
                } else {
                    et_kg.setText("" + (Integer.valueOf(et_kg.getText().toString())
                            - 1));
                }
            }
        });
        //增大重量
        tv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The upper bound is 99, and an empty field becomes "1" (0 + 1); e.g. "98" becomes
                // "99", and "99" or "120" is set to "99".
                int numInt = TextUtils.isEmpty(et_kg.getText()) ? 0 : Integer.valueOf(et_kg.getText().toString());
                if (numInt >= 99) {
                    et_kg.setText("99");
                } else {
                    et_kg.setText(""
                            + (numInt + 1));
                }
            }
        });

        et_kg.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });


        bt_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Weight is the only required field; when it is empty a toast appears and the
                // dialog stays open.
                if (TextUtils.isEmpty(et_kg.getText().toString())) {
                    BToast.showText("请输入重量");
                    return;
                }
                mData.setWeight(Integer.valueOf(et_kg.getText().toString()));

                // Joins the three dimension fields with "*", e.g. 30, 20, 10 gives "30*20*10";
                // empty fields are kept, so all three empty gives "**".
                mData.setVolume(et_chang.getText().toString() + "*" + et_kuan.getText().toString()
                        + "*" + et_gao.getText().toString());
                if (mCallBack != null) mCallBack.dataListener(mData);
                dismiss();
            }
        });


    }

    @Override
    public void initData() {
        // Must run after initView because the next line reads bt_type0's label.
        mData = (UserCabinetOrderInfo) getArguments().getSerializable("extra_data");
        // The default package type is bt_type0's label, matching a dialog where neither button has
        // been tapped.
        mData.setPackageTypeName(bt_type0.getText().toString());
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_upadte_order_info;
    }


    public interface ICallBack {
        void dataListener(UserCabinetOrderInfo data);
    }

    public void setlistener(ICallBack CallBack) {
        mCallBack = CallBack;
    }

}
