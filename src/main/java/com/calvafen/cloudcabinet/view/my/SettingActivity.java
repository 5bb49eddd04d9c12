/*
 * Settings screen with camera and voice toggles, a server-synced upload toggle, cache display and
 * clearing, a version label, and logout. The camera and voice toggles are written straight to
 * SPUtils. The upload toggle reads its state from findputcabinfo in initData and sends changes
 * through upLoadStatus; turning it off needs confirmation, and a failed request reverts it. isInit
 * keeps the state set from the server's response from being sent back to the server as if the user
 * had changed it.
 */
package com.calvafen.cloudcabinet.view.my;

import android.app.Dialog;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.calvafen.cloudcabinet.R;
import com.calvafen.cloudcabinet.base.BaseAppTitleActivity;
import com.calvafen.cloudcabinet.http.BaseCallback;
import com.calvafen.cloudcabinet.http.HttpConstant;
import com.calvafen.cloudcabinet.http.RetrofitUtil;
import com.calvafen.cloudcabinet.http.request.SetputUploadReq;
import com.calvafen.cloudcabinet.http.responst.BaseDataRes;
import com.calvafen.cloudcabinet.http.responst.BaseRes;
import com.calvafen.cloudcabinet.http.responst.FindputcabinfoRes;
import com.calvafen.cloudcabinet.http.responst.service.ApiService;
import com.calvafen.cloudcabinet.utils.BToast;
import com.calvafen.cloudcabinet.view.login.LoginActivity;
import com.calvafen.cloudcabinet.weiget.CommonDialog;
import com.calvafen.utils.AppUtils;
import com.calvafen.utils.CleanDataUtils;
import com.calvafen.utils.LogCat;
import com.calvafen.utils.SPUtils;

import java.util.List;

public class SettingActivity extends BaseAppTitleActivity {
    private TextView tv_version_name, tv_cache_size;
    private ToggleButton tb_camera_status, tb_voice_status, tb_upload_status;
    private View ll_clear_cache;
    private View btn_logout;
    /**
     * True until the upload toggle's state from the server has been applied. While true, an
     * upload-toggle event sends no request.
     */
    private boolean isInit = true;

    /**
     * One listener serves all three toggles, told apart by view id.
     */
    CompoundButton.OnCheckedChangeListener checkedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (buttonView.getId() == R.id.tb_camera_status) {
                SPUtils.putBoolean("tb_camera_status", isChecked);
            } else if (buttonView.getId() == R.id.tb_voice_status) {
                SPUtils.putBoolean("tb_voice_status", isChecked);
            } else if (buttonView.getId() == R.id.tb_upload_status) {
                // The first upload-toggle event only clears isInit. Later events ask for
                // confirmation before switching off and send the new status straight away when
                // switching on.
                if (!isInit && !isChecked) {
                    checkCloseTip();
                } else if (!isInit && isChecked) {
                    upLoadStatus(true);
                }
                isInit = false;
            }
        }
    };

    @Override
    public int getLayoutResId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initView() {
        tv_version_name = findViewById(R.id.tv_version_name);
        ll_clear_cache = findViewById(R.id.ll_clear_cache);
        tv_cache_size = findViewById(R.id.tv_cache_size);
        tb_camera_status = findViewById(R.id.tb_camera_status);
        tb_voice_status = findViewById(R.id.tb_voice_status);
        tb_upload_status = findViewById(R.id.tb_upload_status);
        btn_logout = findViewById(R.id.btn_logout);

        // Camera defaults to off and voice to on when no value has been saved yet.
        boolean boolean_camera =  SPUtils.getBoolean("tb_camera_status", false);
        boolean boolean_voice =  SPUtils.getBoolean("tb_voice_status", true);
        tb_camera_status.setChecked(boolean_camera);
        tb_voice_status.setChecked(boolean_voice);
    }

    @Override
    public void initListener() {
        tb_camera_status.setOnCheckedChangeListener(checkedChangeListener);
        tb_voice_status.setOnCheckedChangeListener(checkedChangeListener);
        tb_upload_status.setOnCheckedChangeListener(checkedChangeListener);

        applyDebouncingClickListener(new View[]{ll_clear_cache, btn_logout});

    }

    private void upLoadStatus(boolean b) {
        SetputUploadReq req = new SetputUploadReq();
        req.setOperator(SPUtils.getAccount());
        // Toggle on is sent as "0" and toggle off as "1", which is the reverse of the order a
        // reader might expect.
        req.setStatus(b ? "0" : "1");
        RetrofitUtil.getInstance().create(ApiService.class).setputUpload(req).enqueue(new BaseCallback<BaseRes>() {
            @Override
            public void onSuccess(BaseRes res) {

            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                BToast.showText(errorMsg);
                // The listener is detached while the toggle is reverted, so undoing a failed
                // change does not send another request or open the confirmation dialog.
                tb_upload_status.setOnCheckedChangeListener(null);
                tb_upload_status.setChecked(!b);
                tb_upload_status.setOnCheckedChangeListener(checkedChangeListener);
            }
        });
    }

    @Override
    public void initData() {
        setTitleFlag(1);
        setTitleText("设置");

        tv_version_name.setText("v" + AppUtils.getVersionName(this) + "." + AppUtils.getVersionCode(this) + "_" + HttpConstant.ENV);
        try {
            String totalCacheSize = CleanDataUtils.getTotalCacheSize(this);
            LogCat.d("csl", totalCacheSize);
            tv_cache_size.setText(totalCacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        SetputUploadReq req = new SetputUploadReq();
        req.setOperator(SPUtils.getAccount());
        RetrofitUtil.getInstance().create(ApiService.class).findputcabinfo(req).enqueue(new BaseCallback<BaseDataRes<List<FindputcabinfoRes>>>() {
            @Override
            public void onSuccess(BaseDataRes<List<FindputcabinfoRes>> res) {
                if (res.getData().size() > 0) {
                    // Only a status of "1" turns the toggle off. Any other status, or an empty
                    // result, turns it on.
                    boolean checkedStatus = "1".equals(res.getData().get(0).getStatus()) ? false : true;
                    tb_upload_status.setChecked(checkedStatus);
                } else {
                    tb_upload_status.setChecked(true);
                }

                // CompoundButton.setChecked only calls the listener when the state changes. So
                // when the toggle was set on, the callback clears isInit itself instead of relying
                // on a listener event that may not come.
                if (res.getData().size() > 0) {
                    if ("0".equals(res.getData().get(0).getStatus())) {
                        isInit = false;
                    }
                } else {
                    isInit = false;
                }
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                BToast.showText(errorMsg);
            }
        });
    }

    @Override
    public void onDebouncingClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_clear_cache) {
            CleanDataUtils.clearAllCache(this);
            BToast.showText("清理成功");
            String totalCacheSize = CleanDataUtils.getTotalCacheSize(this);
            LogCat.d("csl", totalCacheSize);
            tv_cache_size.setText(totalCacheSize);
        } else if (id == R.id.btn_logout) {
            // The first-start flag is written after the preferences are cleared so that the clear
            // does not wipe it. The activity stack is then emptied before the login screen opens.
            SPUtils.clearSPCache();
            SPUtils.putBoolean("fist_start", false);
            removeAllActitity();
            startActivity(LoginActivity.class,null);
        }
    }

    private void checkCloseTip() {
        new CommonDialog(SettingActivity.this, R.style.dialogs,
                "是否确定关闭？", new CommonDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (confirm) {
                    upLoadStatus(false);
                } else {
                    // Cancelling turns the toggle back on with the listener still attached.
                    // Because isInit is already false, that event also sends upLoadStatus(true).
                    tb_upload_status.setChecked(true);
                }
                dialog.dismiss();
            }
        }).setTitle("提示").setNegativeButton("取消").setPositiveButton("确定").show();
    }
}
