/*
 * Lets a courier link their account to either a franchisee or an express company, submit that
 * choice, and move on to the next screen. Two lookups started on a shared SelectCompViewModel fill
 * two cached lists. The radio group swaps which list one searchable spinner adapter shows and
 * which input rows are visible. The picked entry is kept in the view model's selectCustomerInfo,
 * which the confirm handler checks and turns into an AddEmployeeReq. When the view model reports
 * the submission, the account record takes the picked entry's fields and is saved, and the user is
 * sent to authentication, the main screen or role selection depending on registerType, cloud role
 * and auth status.
 */
package com.calvafen.cloudcabinet.view.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.calvafen.cloudcabinet.MainActivity;
import com.calvafen.cloudcabinet.R;
import com.calvafen.cloudcabinet.base.BaseAppTitleActivity;
import com.calvafen.cloudcabinet.config.AppConfig;
import com.calvafen.cloudcabinet.db.entity.AccountInfoEntity;
import com.calvafen.cloudcabinet.http.bean.CustomerInfo;
import com.calvafen.cloudcabinet.http.bean.FranchBindInfo;
import com.calvafen.cloudcabinet.http.request.AddEmployeeReq;
import com.calvafen.cloudcabinet.utils.BToast;
import com.calvafen.events.BaseActionEvent;
import com.calvafen.utils.LogCat;
import com.calvafen.utils.SPUtils;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.util.ArrayList;

/**
 * Two objects must exist before others use them: getData in initView creates the view model that
 * initListener dereferences, and initData creates the adapter that the observers and the radio
 * listener fill.
 */
public class SelectCompActivity extends BaseAppTitleActivity {
    private SearchableSpinner et_customer_list;
    private View btn_confirm;
    private View btn_cancle;
    private TextView tv_back;
    private RadioGroup rg_group;
    private LinearLayout ll_franchisee;
    private LinearLayout ll_station_id;
    private LinearLayout ll_work_id;
    private EditText et_franchisee;
    private EditText et_station_id;
    private EditText et_work_id;
    private EditText et_code;
    private int mType = 0; // 0 加盟商选择 1快递公司选择
    private SelectCompViewModel mViewModel;
    private String registerType = "0";
    /**
     * Franchisee entries built from franchBindInfo; customerList1 holds the express companies from
     * customerList, and the adapter shows whichever list matches mType.
     */
    private ArrayList<CustomerInfo> customerList0 = new ArrayList<>();
    private ArrayList<CustomerInfo> customerList1 = new ArrayList<>();
    private ArrayAdapter<CustomerInfo> adapter = null;

    /**
     * The value is stored under the "type" key that initView reads into registerType; "0" sends a
     * successful submission straight to the authentication screen.
     */
    public static Bundle createBundle(String type) {
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        return bundle;
    }

    @Override
    public void initView() {
        registerType = getIntent().getStringExtra("type");
        et_customer_list = findViewById(R.id.et_customer_list0);
        btn_confirm = findViewById(R.id.btn_confirm);
        btn_cancle = findViewById(R.id.btn_cancle);
        tv_back = findViewById(R.id.tv_title_back);
        rg_group = findViewById(R.id.rg_group);
        ll_franchisee = findViewById(R.id.ll_franchisee);
        ll_station_id = findViewById(R.id.ll_station_id);
        ll_work_id = findViewById(R.id.ll_work_id);

        et_franchisee = findViewById(R.id.et_franchisee);
        et_station_id = findViewById(R.id.et_station_id);
        et_work_id = findViewById(R.id.et_work_id);

        et_code = findViewById(R.id.et_code);

        tv_back.setText("递送员认证");
        btn_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 从本地存储还原当前用户数据
                AppConfig.account = SPUtils.getAccount();
                AppConfig.authorization = SPUtils.getAuthorization();
                AppConfig.loginCloudRole = SPUtils.getLoginCloudRole();
                AppConfig.reqToken =  SPUtils.getToken();
                // Opens the main screen with no extras, and this screen is not finished here.
                startActivity(MainActivity.class, null);
            }
        });
        rg_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (radioGroup.getChildAt(0).getId() == i) {
                    checkRadioButton(0);
                } else if (radioGroup.getChildAt(1).getId() == i) {
                    checkRadioButton(1);
                }
                // The spinner reports no pick when its position stays the same, so the item it
                // now shows in the refilled list becomes the selection.
                int position = et_customer_list.getSelectedItemPosition();
                // A position of -1, which an empty spinner reports, or one at or past the new
                // count yields null. For example, position 3 after switching to a two-item list
                // clears the selection, so confirm does nothing until the user picks again.
                mViewModel.selectCustomerInfo = position >= 0 && position < adapter.getCount() ? adapter.getItem(position) : null;
            }
        });

        getData();
    }

    /**
     * Clears the adapter and refills it from the cached list for the tab. Tab 0 shows only the
     * franchisee-number row; tab 1 hides it and shows the work-id and station-id rows. A list that
     * has not arrived yet leaves the spinner empty until its observer appends it.
     */
    private void checkRadioButton(int type) {
        mType = type;
        adapter.clear();
        if (mType == 0) {
            if (customerList0 != null){
                adapter.addAll(customerList0);
                adapter.notifyDataSetChanged();
            }
            et_customer_list.setTitle("请选择所属加盟商");
            ll_franchisee.setVisibility(View.VISIBLE);
            ll_work_id.setVisibility(View.GONE);
            ll_station_id.setVisibility(View.GONE);

        } else if (1 == mType) {
            if (customerList1 != null) {
                adapter.addAll(customerList1);
                adapter.notifyDataSetChanged();
            }
            et_customer_list.setTitle("请选择所属快递公司");

            ll_franchisee.setVisibility(View.GONE);
            ll_work_id.setVisibility(View.VISIBLE);
            ll_station_id.setVisibility(View.VISIBLE);

        }
    }

    private void getData() {
        // The provider scopes the view model to this activity, so it survives configuration
        // changes together with its LiveData results.
        mViewModel = new ViewModelProvider(this, getDefaultViewModelProviderFactory()).get(SelectCompViewModel.class);
        // Both queries start at once; their results come back through the customerList and
        // franchBindInfo LiveData observed in initListener.
        mViewModel.queryAllCustomerList();
        mViewModel.queryAllFranchBindList();
    }

    @Override
    public void initListener() {
        applyDebouncingClickListener(btn_confirm);
        mViewModel.customerList.observe(this, customerInfos -> {
            customerList1 = customerInfos;
            if (mType == 1) {
                // Appends without clearing, and only while the express-company tab is active;
                // otherwise the list waits in customerList1 until checkRadioButton loads it.
                adapter.addAll(customerInfos);
            }
        });

        // Maps each bind record to a CustomerInfo: the nick name becomes custName, companyNo
        // becomes the string code, and the account is parsed into id. An account that is not
        // numeric makes Long.parseLong throw, and a null account leaves id unset.
        mViewModel.franchBindInfo.observe(this, customerInfos -> {
            ArrayList<CustomerInfo> franchCustomerInfos = new ArrayList<>();
            for (int i = 0; i < customerInfos.size(); i++) {
                CustomerInfo franchCustomerInfo = new CustomerInfo();
                franchCustomerInfo.setCustName(customerInfos.get(i).getNickName());
                franchCustomerInfo.setCode(String.valueOf(customerInfos.get(i).getCompanyNo()));
                if (customerInfos.get(i).getAccount() != null) {
                    franchCustomerInfo.setId(Long.parseLong(customerInfos.get(i).getAccount()));
                }
                franchCustomerInfos.add(franchCustomerInfo);
            }
            customerList0 = franchCustomerInfos;
            if (mType == 0) {
                adapter.addAll(franchCustomerInfos);
            }

        });

        mViewModel.accountInfo.observe(this, new Observer<AccountInfoEntity>() {
            @Override
            public void onChanged(AccountInfoEntity accountInfoEntity) {
                LogCat.d("csl", "account Info ok");
            }
        });

        // Runs on every emission whatever the Boolean holds, so the success toast and the
        // navigation below follow any posted status.
        mViewModel.addEmployeeStatus.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                BToast.showText("提交成功");
                AccountInfoEntity accountInfoEntity = mViewModel.accountInfo.getValue();
                if (registerType.equals("0")) {
                    startActivity(AuthenticationActivity.class, AuthenticationActivity.createBundle(SPUtils.getAccount()));
                    finish();

                }
                if (accountInfoEntity == null) return;
                // Copies name, nick name, code and address from the picked entry into the account
                // record before it is saved.
                accountInfoEntity.setCustName(mViewModel.selectCustomerInfo.getCustName());
                accountInfoEntity.setCustNickName(mViewModel.selectCustomerInfo.getCustNickName());
                accountInfoEntity.setCode(mViewModel.selectCustomerInfo.getCode());
                accountInfoEntity.setAddress(mViewModel.selectCustomerInfo.getAddress());
                mViewModel.saveAccountInfo(accountInfoEntity);
                // After registration the real-name screen is already open (above).
                if (registerType.equals("0")) return;
                // Cloud roles "0" and "1" go to the main screen with their role as extra_type once
                // authStatus is "2"; any other role goes to role selection. In every case an
                // unfinished auth status leads to the authentication screen for the stored
                // account.
                if (TextUtils.equals("0", accountInfoEntity.getCloudRoles())
                        || TextUtils.equals("1", accountInfoEntity.getCloudRoles())) {
                    if (TextUtils.equals(mViewModel.accountInfo.getValue().getAuthStatus(), "2")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("extra_type", accountInfoEntity.getCloudRoles());
                        startActivity(MainActivity.class, bundle);
                    } else {
                        startActivity(AuthenticationActivity.class, AuthenticationActivity.createBundle(mViewModel.accountInfo.getValue().getAccount()));
                    }
                } else {
                    if (TextUtils.equals(mViewModel.accountInfo.getValue().getAuthStatus(), "2")) {
                        startActivity(SelectRoleActivity.class, null);
                    } else {
                        startActivity(AuthenticationActivity.class, AuthenticationActivity.createBundle(mViewModel.accountInfo.getValue().getAccount()));
                    }

                }
                finish();
            }
        });

        mViewModel.getActionLiveData().observe(this, new Observer<BaseActionEvent>() {
            @Override
            public void onChanged(BaseActionEvent baseActionEvent) {
                // Only action 3 is handled, by showing its message as a toast; every other action
                // code is ignored.
                switch (baseActionEvent.getAction()) {
                    case 3:
                        // 此处处理弹框信息
                        BToast.showText(baseActionEvent.getMessage());
                        break;
                }
            }
        });

        et_customer_list.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Stores the pick in the view model, where confirm and the account update read it,
                // and echoes the chosen name in a toast.
                CustomerInfo reasonInfo = adapter.getItem(i);
                mViewModel.selectCustomerInfo = reasonInfo;
                BToast.showText(reasonInfo.getCustName());
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }

    @Override
    public void initData() {
        adapter = new ArrayAdapter<>(this, R.layout.support_simple_spinner_dropdown_item);
        et_customer_list.setAdapter(adapter);
        checkRadioButton(0);

    }

    @Override
    public void onDebouncingClick(View v) {
        switch (v.getId()) {
            case R.id.btn_confirm:
                // With no selection the tap is dropped without feedback.
                if (mViewModel.selectCustomerInfo == null) return; // 未选择客户
                if (mType == 1) {
                    // Compares the entry's toString with the tab's prompt text, so an item that
                    // renders as the prompt counts as not chosen.
                    if (TextUtils.equals(mViewModel.selectCustomerInfo.toString(), "请选择所属快递公司")) {
                        BToast.showText("请选择所属快递公司");
                        return;
                    }
                    if (mViewModel.accountInfo == null) return;
                    if (TextUtils.isEmpty(et_work_id.getText().toString())) {
                        BToast.showText("请填写工号");
                        return;
                    }
                    AddEmployeeReq addEmployeeReq = new AddEmployeeReq();
                    // Marks the request as an express-company binding: the picked entry's code
                    // goes into custId, and the typed work id and station code are sent with the
                    // stored account.
                    addEmployeeReq.setSeleFranchCustId("1");
                    addEmployeeReq.setInviteCode(et_franchisee.getText().toString());
                    addEmployeeReq.setAccount(new String[]{SPUtils.getAccount()});
                    addEmployeeReq.setJobNumber(et_work_id.getText().toString());
                    addEmployeeReq.setInviteCode(et_code.getText().toString());
                    addEmployeeReq.setStationCode(et_station_id.getText().toString());
                    addEmployeeReq.setCustId(mViewModel.selectCustomerInfo.getCode());
                    mViewModel.addEmployee(addEmployeeReq);

                } else if (mType == 0) {
                    if (TextUtils.equals(mViewModel.selectCustomerInfo.toString(), "请选择所属加盟商")) {
                        BToast.showText("请选择所属加盟商");
                        return;
                    }
                    if (mViewModel.accountInfo == null) return;
                    if (AppConfig.account == null) return;
                    if (TextUtils.isEmpty(et_franchisee.getText().toString())) {
                        BToast.showText("请填写所在加盟商编号");
                        return;
                    }
                    // The typed franchisee number has to equal the picked entry's code exactly.
                    // With code "1024", typing "1024" passes, while "1025" or "01024" shows the
                    // error toast.
                    if (!et_franchisee.getText().toString().equals(mViewModel.selectCustomerInfo.getCode())) {
                        BToast.showText("请填写正确的加盟商编号");
                        return;
                    }
                    AddEmployeeReq addEmployeeReq = new AddEmployeeReq();
                    addEmployeeReq.setAccount(new String[]{SPUtils.getAccount()});
                    // Marks the request as a franchisee binding, carrying the picked entry's
                    // numeric id and code.
                    addEmployeeReq.setSeleFranchCustId("0");
                    addEmployeeReq.setFranchCode(et_franchisee.getText().toString());
                    addEmployeeReq.setInviteCode(et_code.getText().toString());
                    addEmployeeReq.setFranchId(mViewModel.selectCustomerInfo.getId());
                    addEmployeeReq.setFranchCode(mViewModel.selectCustomerInfo.getCode());

                    mViewModel.addEmployee(addEmployeeReq);

                }
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutResId() {
        // Layout holding the radio group, the searchable spinner and the input rows looked up in
        // initView.
        return R.layout.activity_select_comp;
    }
}
