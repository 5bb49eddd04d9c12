/*
 * Builds a device filter dialog whose name options come from the server. onCreate inflates the
 * layout and binds the views, then starts an asynchronous dictionary request whose success
 * callback fills the radio group with one button per entry. mList holds those entries and links
 * the callback to onClick, which maps the checked radio id back to an entry. Confirm reports that
 * entry (or a blank one), the trimmed spec and number texts, and true. Reset reports null, empty
 * texts and false. Dismissing is left to the listener.
 */
package com.calvafen.cloudcabinet.weiget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.calvafen.cloudcabinet.R;
import com.calvafen.cloudcabinet.http.BaseCallback;
import com.calvafen.cloudcabinet.http.RetrofitUtil;
import com.calvafen.cloudcabinet.http.request.SubmitUnusualOrderReq;
import com.calvafen.cloudcabinet.http.request.UnusualOrderBean;
import com.calvafen.cloudcabinet.http.responst.BaseDataRes;
import com.calvafen.cloudcabinet.http.responst.service.ApiService;
import com.calvafen.cloudcabinet.utils.BToast;

import java.util.ArrayList;

/**
 * Device filter: one device name picked from the GOODS_NAME dictionary, plus the brand/spec and
 * the device number typed in. Confirm reports the picked entry and the two texts with true; reset
 * reports false. The caller dismisses.
 */
public class CommonUpdateDeviceDialog extends Dialog implements View.OnClickListener {

    private Context mContext;
    private TextView titleTxt;
    private RadioGroup rg_group;
    private EditText et_brand_specie;
    private EditText et_device_number;
    private TextView cancelTxt;
    private TextView submitTxt;
    private OnCloseListener listener;
    private String title;
    /**
     * Starts empty, so a confirm made before the request answers, or after it fails, finds no
     * index in range and falls back to a blank entry.
     */
    private ArrayList<UnusualOrderBean> mList = new ArrayList<>();

    public interface OnCloseListener {
        /**
         * On reset bean is null. On confirm bean is never null, and goodsSpec and goodsCode are
         * trimmed and may be empty.
         */
        void onClick(Dialog dialog, UnusualOrderBean bean, String goodsSpec, String goodsCode, boolean confirm);
    }

    /**
     * Read only in initView, so set it before the first show.
     */
    public CommonUpdateDeviceDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public CommonUpdateDeviceDialog(Context context, int themeResId, OnCloseListener listener) {
        super(context, themeResId);
        this.mContext = context;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_common_update_device);
        setCanceledOnTouchOutside(false);
        getWindow().setGravity(Gravity.CENTER);
        initView();
        // Runs after initView because the success callback writes into rg_group, which must
        // already be bound.
        getDeviceNameList();
    }

    private void initView() {
        titleTxt = (TextView) findViewById(R.id.failure_title);
        rg_group = (RadioGroup) findViewById(R.id.rg_group);
        et_brand_specie = (EditText) findViewById(R.id.et_brand_specie);
        et_device_number = (EditText) findViewById(R.id.et_device_number);
        submitTxt = (TextView) findViewById(R.id.failure_ok);
        cancelTxt = (TextView) findViewById(R.id.failure_back);
        submitTxt.setOnClickListener(this);
        cancelTxt.setOnClickListener(this);
        if (!TextUtils.isEmpty(title)) {
            titleTxt.setText(title);
        }
    }

    /**
     * Same dictionary request the add-device screen uses for its name list. Each entry becomes one
     * radio button whose id is its index in mList plus one (0 is left
     * out, -1 means nothing checked).
     */
    private void getDeviceNameList() {
        SubmitUnusualOrderReq req = new SubmitUnusualOrderReq();
        req.setDictCode("GOODS_NAME");
        req.setSysId("1024");
        // The request is asynchronous. Until it answers, the radio group holds only what the
        // layout gives it, and a confirm yields the blank entry.
        RetrofitUtil.getInstance().create(ApiService.class).queryDictValueByCode(req).enqueue(new BaseCallback<BaseDataRes<ArrayList<UnusualOrderBean>>>() {
            @Override
            public void onSuccess(BaseDataRes<ArrayList<UnusualOrderBean>> res) {
                // Missing or empty data keeps the current list and buttons and only shows a toast.
                if (res.getData() == null || res.getData().size() == 0) {
                    BToast.showText("暂未配置设备名称");
                    return;
                }
                mList = res.getData();
                // Clears any views already in the group, so the group holds exactly one button per
                // mList entry and ids stay aligned with indexes.
                rg_group.removeAllViews();
                for (int i = 0; i < mList.size(); i++) {
                    RadioButton button = new RadioButton(mContext);
                    // For example, entry 0 gets id 1 and entry 2 gets id 3; onClick subtracts 1 to
                    // get the index back.
                    button.setId(i + 1);
                    button.setText(mList.get(i).getDictValue());
                    rg_group.addView(button);
                }
            }

            @Override
            public void onFailure(String code, String message) {
                // On failure, mList and the group stay as they were and only the returned message
                // is toasted.
                BToast.showText(message);
            }
        });
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.failure_back) {
            if (null != listener) {
                // Reset sends null and two empty strings, so the listener must handle a null bean.
                listener.onClick(this, null, "", "", false);
            }
        } else if (id == R.id.failure_ok) {
            // With no name picked the name filter is empty, so only spec and number filter.
            UnusualOrderBean bean;
            // getCheckedRadioButtonId returns -1 when nothing is checked, which gives -2 here.
            // Checking the third button (id 3) gives index 2.
            int checked = rg_group.getCheckedRadioButtonId() - 1;
            // Both bounds are checked, so any checked id outside 1..mList.size() falls to the
            // blank entry instead of throwing.
            if (checked >= 0 && checked < mList.size()) {
                bean = mList.get(checked);
            } else {
                bean = new UnusualOrderBean();
                bean.setDictValue("");
            }
            if (null != listener) {
                // Both texts are trimmed, so an entry of only spaces arrives as an empty string.
                listener.onClick(this, bean, et_brand_specie.getText().toString().trim(),
                        et_device_number.getText().toString().trim(), true);
            }
        }
    }
}
