/*
 * A DialogFragment that inflates its own layout, wires the close and confirm views, and pins its
 * window to the bottom at full width in onStart. Confirm checks that the phone has 11 characters,
 * then builds an AddCertigierReq from the stored account and mobile plus the typed name and phone,
 * and sends it through Retrofit. On success it asks the activity-scoped
 * MergeCabinetAuthorizationViewModel to load again and then closes. On failure it only shows the
 * server message and stays open for another try.
 */
package com.calvafen.cloudcabinet.weiget;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.calvafen.base.IBaseView;
import com.calvafen.cloudcabinet.R;
import com.calvafen.cloudcabinet.http.BaseCallback;
import com.calvafen.cloudcabinet.http.RetrofitUtil;
import com.calvafen.cloudcabinet.http.request.AddCertigierReq;
import com.calvafen.cloudcabinet.http.responst.BaseRes;
import com.calvafen.cloudcabinet.http.responst.service.ApiService;
import com.calvafen.cloudcabinet.utils.BToast;
import com.calvafen.cloudcabinet.view.home.MergeCabinetAuthorizationViewModel;
import com.calvafen.utils.SPUtils;

/**
 * Bottom dialog that sends a merge-cabinet authorization request from the current account to the
 * courier whose name and phone are typed in. On success the host screen's list is reloaded and
 * the dialog closes.
 */
public class AddNewAuthDialog extends DialogFragment implements IBaseView, View.OnClickListener {
    private View view;
    private EditText et_name;
    private EditText et_phone;
    private View btn_sure;
    private View iv_close;

    public static AddNewAuthDialog getInstance() {
        return new AddNewAuthDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set in onCreate, before the dialog is built; STYLE_NO_TITLE removes
        // the window title.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.CommonDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Stored in a field because initView finds the child views through it, so it must be set
        // before the three init calls.
        view = inflater.inflate(getLayoutResId(), container);
        initView();
        initListener();
        initData();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Done in onStart because the dialog and its window exist by then.
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.BOTTOM;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_add_new_auth;
    }

    @Override
    public void initView() {
        et_name = view.findViewById(R.id.et_name);
        et_phone = view.findViewById(R.id.et_phone);
        btn_sure = view.findViewById(R.id.btn_sure);
        iv_close = view.findViewById(R.id.iv_close);
    }

    @Override
    public void initListener() {
        btn_sure.setOnClickListener(this);
        iv_close.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_close) {
            dismiss();
        } else if (id == R.id.btn_sure) {
            String phone = et_phone.getText().toString().trim();
            // Only the length is tested, so any 11 characters pass; the name is sent as typed and
            // may be empty.
            if (phone.length() != 11) {
                BToast.showText("请输入正确的手机号");
                return;
            }
            addCertigier(et_name.getText().toString().trim(), phone);
        }
    }

    private void addCertigier(String name, String phone) {
        AddCertigierReq req = new AddCertigierReq();
        req.setFromCertigier(SPUtils.getAccount());
        req.setFromCertigierTel(SPUtils.getString("mobile", ""));
        // The typed phone fills both the recipient identifier and the recipient phone.
        req.setToCertigier(phone);
        req.setToCertigierName(name);
        req.setToCertigierTel(phone);
        RetrofitUtil.getInstance().create(ApiService.class).addCertigier(req).enqueue(new BaseCallback<BaseRes>() {
            @Override
            public void onSuccess(BaseRes res) {
                BToast.showText("已发送申请");
                // The fragment may have been detached while the request ran; getActivity is then
                // null and the reload is skipped.
                if (getActivity() != null) {
                    // Type 2 reloads the host list from the first page.
                    new ViewModelProvider(getActivity()).get(MergeCabinetAuthorizationViewModel.class).getListData(2);
                }
                // Allowing state loss lets the dismiss go through even if the host saved its state
                // while the request was in flight.
                dismissAllowingStateLoss();
            }

            @Override
            public void onFailure(String code, String message) {
                BToast.showText(message);
            }
        });
    }
}
