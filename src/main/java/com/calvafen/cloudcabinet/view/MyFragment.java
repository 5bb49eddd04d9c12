/*
 * Profile page of the main screen. When MainViewModel publishes account info, the observer
 * requests the balance and coupon count and fills in the auth status, role label, header icon and
 * phone number. It shows the role switch only when more than one role is stored. Separate
 * observers write the amount and coupon count as they arrive. Taps are routed through
 * onDebouncingClick to the matching screens, the QR dialog or the role picker. onResume refreshes
 * the auth status, phone and coupon count, but only once account info exists.
 */
package com.calvafen.cloudcabinet.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.calvafen.base.BaseFragment;
import com.calvafen.cloudcabinet.MainViewModel;
import com.calvafen.cloudcabinet.R;
import com.calvafen.cloudcabinet.config.AppConfig;
import com.calvafen.cloudcabinet.db.entity.AccountInfoEntity;
import com.calvafen.cloudcabinet.http.request.UsableCouponReq;
import com.calvafen.cloudcabinet.utils.BToast;
import com.calvafen.cloudcabinet.utils.RoleFlgUtils;
import com.calvafen.cloudcabinet.view.login.AuthenticationActivity;
import com.calvafen.cloudcabinet.view.login.SelectRoleActivity;
import com.calvafen.cloudcabinet.view.my.BalanceActivity;
import com.calvafen.cloudcabinet.view.my.BalanceCouponActivity;
import com.calvafen.cloudcabinet.view.my.BaseInfoActivity;
import com.calvafen.cloudcabinet.view.my.BillActivity;
import com.calvafen.cloudcabinet.view.my.HelpActivity;
import com.calvafen.cloudcabinet.view.my.MemberScoreDetailActivity;
import com.calvafen.cloudcabinet.view.my.PhoneManagerActivity;
import com.calvafen.cloudcabinet.view.my.SettingActivity;
import com.calvafen.cloudcabinet.view.my.UploadDataActivity;
import com.calvafen.cloudcabinet.view.my.UserManagerActivity;
import com.calvafen.cloudcabinet.weiget.QRCodeDialog;
import com.calvafen.cloudcabinet.weiget.widget.CircleImageView;
import com.calvafen.utils.SPUtils;

import java.io.Serializable;
import java.util.List;

public class MyFragment extends BaseFragment {

    private MainViewModel mViewModel;
    private View tv_balance, rl_code;
    private TextView rtv_base_info, rtv_bill, rtv_help, rtv_invite_friends, tv_amount;
    private TextView rtv_task, rtv_setting, rtv_server, rtv_number_filing, rtv_upload, rtv_intercept_setting, tv_auth_status, tv_role;
    private TextView tv_coupon_num, tv_phone_code, tv_coupon, tv_memberscoredetail;
    private CircleImageView iv_icon;
    private RelativeLayout rel_switch;
    /**
     * Holds the last QR dialog created by goQr; each tap replaces it.
     */
    private QRCodeDialog qrcode;

    public static Fragment getInstance() {
        return new MyFragment();
    }

    @Override
    public void initView() {
        tv_amount = findViewById(R.id.tv_amount);
        tv_auth_status = findViewById(R.id.tv_auth_status);
        tv_phone_code = findViewById(R.id.tv_phone_code);
        rl_code = findViewById(R.id.rl_code);
        tv_role = findViewById(R.id.tv_role);
        rel_switch = findViewById(R.id.rel_switch);
        tv_balance = findViewById(R.id.tv_balance);
        tv_memberscoredetail = findViewById(R.id.tv_memberscoredetail);
        iv_icon = findViewById(R.id.iv_icon);
        rtv_base_info = findViewById(R.id.rtv_base_info);
        rtv_bill = findViewById(R.id.rtv_bill);
        rtv_help = findViewById(R.id.rtv_help);
        rtv_invite_friends = findViewById(R.id.rtv_invite_friends);
        rtv_task = findViewById(R.id.rtv_task);
        rtv_setting = findViewById(R.id.rtv_setting);
        rtv_server = findViewById(R.id.rtv_service);
        rtv_number_filing = findViewById(R.id.rtv_number_filing);
        rtv_intercept_setting = findViewById(R.id.rtv_intercept_setting);
        rtv_upload = findViewById(R.id.rtv_upload);
        tv_coupon_num = findViewById(R.id.tv_coupon_num);
        tv_coupon = findViewById(R.id.tv_coupon);
        // Bold is faked through each label's Paint rather than by switching typeface.
        rtv_base_info.getPaint().setFakeBoldText(true);
        rtv_bill.getPaint().setFakeBoldText(true);
        rtv_help.getPaint().setFakeBoldText(true);
        rtv_invite_friends.getPaint().setFakeBoldText(true);
        rtv_task.getPaint().setFakeBoldText(true);
        rtv_setting.getPaint().setFakeBoldText(true);
        rtv_server.getPaint().setFakeBoldText(true);
        rtv_number_filing.getPaint().setFakeBoldText(true);
        rtv_intercept_setting.getPaint().setFakeBoldText(true);
        rtv_upload.getPaint().setFakeBoldText(true);
        tv_role.getPaint().setFakeBoldText(true);
        tv_phone_code.getPaint().setFakeBoldText(true);
        // With this fragment as owner, the MainViewModel instance belongs to this fragment and
        // survives its configuration changes.
        mViewModel = new ViewModelProvider(this, getDefaultViewModelProviderFactory()).get(MainViewModel.class);
    }

    @Override
    public void initListener() {
        // Every clickable view goes to the base fragment's debounced handler. tv_balance and
        // tv_amount form one pair, and tv_coupon and tv_coupon_num another, so either view of a
        // pair opens the same screen.
        applyDebouncingClickListener(rtv_base_info, rtv_bill, rtv_help, rtv_invite_friends, rtv_number_filing
                , rtv_intercept_setting, rtv_upload, rtv_task, rtv_setting, rtv_server,rl_code);
        applyDebouncingClickListener(tv_balance, tv_amount, tv_memberscoredetail);
        applyDebouncingClickListener(rel_switch, tv_auth_status);
        applyDebouncingClickListener(tv_coupon, tv_coupon_num);
        mViewModel.accountInfo.observe(this, new Observer<AccountInfoEntity>() {

            @Override
            public void onChanged(AccountInfoEntity entity) {
                // Both null checks stop the observer before any query, since the account string is
                // passed to queryAccountAmount.
                if (entity == null) {
                    return;
                }
                if (entity.getAccount() == null) {
                    return;
                }
                // Each non-null account emission issues both queries again.
                mViewModel.queryAccountAmount(entity.getAccount());
                mViewModel.queryCouponRecordCount();
                // Only the stored status "2" is shown as verified; any other value, or null, gets
                // the unverified label.
                if (!TextUtils.equals(SPUtils.getAuthStatus(), "2")) {
                    tv_auth_status.setText("未实名");
                } else {
                    tv_auth_status.setText("已实名");
                }
                // The role code comes from AppConfig.loginCloudRole, which SplashActivity copies
                // from storage. Codes "0", "1" and "8" each set their own label and header icon.
                // Any other code sets only the generic label and leaves whatever icon was shown
                // before.
                if (TextUtils.equals(AppConfig.loginCloudRole, "0")) {
                    tv_role.setText("递送员");
                    iv_icon.setImageResource(R.mipmap.ico_def_header);
                } else if (TextUtils.equals(AppConfig.loginCloudRole, "1")) {
                    iv_icon.setImageResource(R.mipmap.ico_mange_header);
                    tv_role.setText("蛙站管理员");
                } else if (TextUtils.equals(AppConfig.loginCloudRole, "8")) {
                    iv_icon.setImageResource(R.mipmap.ico_site_header);
                    tv_role.setText("建站人员");
                } else {
                    tv_role.setText("普通用户");
                }

                tv_phone_code.setText(entity.getTelephone());
                // The switch row appears only when RoleFlgUtils.roleFlg yields two or more roles;
                // a single role hides it.
                List<String> roles = RoleFlgUtils.roleFlg(SPUtils.getLoginCloudRoles());
                if (roles.size() > 1) {
                    rel_switch.setVisibility(View.VISIBLE);
                } else {
                    rel_switch.setVisibility(View.GONE);
                }
            }
        });
        mViewModel.amount.observe(this, new Observer<String>() {

            @Override
            public void onChanged(String amount) {
                tv_amount.setText(amount);
            }
        });
        mViewModel.total_num.observe(this, new Observer<UsableCouponReq>() {
            @Override
            public void onChanged(UsableCouponReq req) {
                // The number shown is getCount1() of the emitted object.
                tv_coupon_num.setText(req.getCount1());
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_my;
    }

    @Override
    public void onDebouncingClick(View v) {
        int id = v.getId();
        // Each registered view id maps to one destination, and paired ids share a branch.
        if (id == R.id.rl_code) {
            goQr();
        } else if (id == R.id.rtv_base_info) {
            startActivity(BaseInfoActivity.class, null);
        } else if (id == R.id.tv_balance || id == R.id.tv_amount) {
            startActivity(BalanceActivity.class, null);
        } else if (id == R.id.tv_coupon_num || id == R.id.tv_coupon) {
            startActivity(BalanceCouponActivity.class, null);
        } else if (id == R.id.rtv_bill) {
            startActivity(BillActivity.class, null);
        } else if (id == R.id.tv_memberscoredetail) {
            startActivity(MemberScoreDetailActivity.class, null);
        } else if (id == R.id.rtv_task) {

        } else if (id == R.id.rtv_invite_friends) {
        } else if (id == R.id.rtv_help) {
            startActivity(HelpActivity.class, null);
        } else if (id == R.id.rtv_service) {

        } else if (id == R.id.rel_switch) {
            // Roles are read again at click time, and fewer than two return early, matching the
            // visibility rule in the accountInfo observer. The list is passed to
            // SelectRoleActivity under "role"; the Serializable cast succeeds only if the list
            // returned by RoleFlgUtils is itself Serializable.
            List<String> roles = RoleFlgUtils.roleFlg(SPUtils.getLoginCloudRoles());
            if (roles.size() < 2) {
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putSerializable("role", (Serializable) roles);
            startActivity(SelectRoleActivity.class, bundle);
        } else if (id == R.id.rtv_setting) {
            startActivity(SettingActivity.class, null);
        } else if (id == R.id.tv_auth_status) {
            // Unverified users go to AuthenticationActivity with the stored account and "0";
            // verified users only get a toast.
            if (!TextUtils.equals(SPUtils.getAuthStatus(), "2")) {
                startActivity(AuthenticationActivity.class, AuthenticationActivity.createBundle(SPUtils.getAccount(), "0"));
            } else {
                BToast.showText("您已实名认证，无需再次认证。");
            }
        } else if (id == R.id.rtv_number_filing) {
            startActivity(PhoneManagerActivity.class, null);
        } else if (id == R.id.rtv_intercept_setting) {
            startActivity(UserManagerActivity.class, null);
        } else if (id == R.id.rtv_upload) {
            startActivity(UploadDataActivity.class, null);
        }
    }

    private void goQr() {
        // A new dialog is created on every tap and shown through the child fragment manager under
        // the "qr_code" tag.
        qrcode = QRCodeDialog.getInstance(getActivity());
        qrcode.show(getChildFragmentManager(), "qr_code");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Before the first account emission there is nothing to refresh, and the getTelephone call
        // below would throw on a null value, so the method returns early.
        if (mViewModel.accountInfo.getValue() == null) {
            return;
        }
        // Reading the stored auth status again on each resume means a status saved while another
        // screen was in front shows up without a new accountInfo emission. The coupon count is
        // queried again for the same reason.
        if (!TextUtils.equals(SPUtils.getAuthStatus(), "2")) {
            tv_auth_status.setText("未实名");
        } else {
            tv_auth_status.setText("已实名");
        }
        tv_phone_code.setText(mViewModel.accountInfo.getValue().getTelephone());
        mViewModel.queryCouponRecordCount();
    }
}
