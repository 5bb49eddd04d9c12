/*
 * Lets a courier pick the company they work for, either a franchisee (mType 0) or an express
 * company (mType 1), fill in the matching identifier, and submit an add-employee request. initView
 * reads the arguments, binds the views and, through getData, creates the ViewModel and starts both
 * list queries. initListener then observes the ViewModel's results, and initData builds the single
 * adapter that both spinners share. Four selection controls write to
 * mViewModel.selectCustomerInfo. The confirm handler validates that selection and sends the
 * request, and the success observer saves the company into the local account row and chooses the
 * next screen.
 */
package com.calvafen.cloudcabinet.view.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.calvafen.base.BaseFragment;
import com.calvafen.cloudcabinet.MainActivity;
import com.calvafen.cloudcabinet.R;
import com.calvafen.cloudcabinet.config.AppConfig;
import com.calvafen.cloudcabinet.db.entity.AccountInfoEntity;
import com.calvafen.cloudcabinet.http.bean.CustomerInfo;
import com.calvafen.cloudcabinet.http.bean.FranchBindInfo;
import com.calvafen.cloudcabinet.http.request.AddEmployeeReq;
import com.calvafen.cloudcabinet.utils.BToast;
import com.calvafen.cloudcabinet.utils.XCDropDownGridView;
import com.calvafen.cloudcabinet.utils.XCDropDownListView;
import com.calvafen.events.BaseActionEvent;
import com.calvafen.utils.LogCat;
import com.calvafen.utils.SPUtils;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.util.ArrayList;

public class SelectCompFragment extends BaseFragment {

    private SelectCompViewModel mViewModel;

    /**
     * 0 shows the franchisee form and 1 the express-company form; it comes from the "typeTab"
     * argument and stays fixed for the life of the fragment.
     */
    private int mType = 0;

    private LinearLayout ll_work_type0;
    private LinearLayout ll_work_type1;
    private SearchableSpinner et_customer_list0;
    private SearchableSpinner et_customer_list1;
    private View btn_confirm;
    private View btn_cancle;
    private LinearLayout ll_franchisee;
    private LinearLayout ll_station_id;

    private LinearLayout ll_work_id;
    private EditText et_franchisee;
    private EditText et_station_id;
    private EditText et_work_id;
    private EditText et_code;

    private XCDropDownListView dropDownListView;
    private XCDropDownGridView dropDownGridView;

    /**
     * "0" sends the user straight to real-name authentication after a successful submit; any other
     * value routes by the saved account's role and auth status. It is read from the "extra_type"
     * argument.
     */
    private String registerType = "0";

    /**
     * Franchisees converted into CustomerInfo entries; customerList1 holds express companies as
     * received. Both start empty and are replaced by the observers.
     */
    private ArrayList<CustomerInfo> customerList0 = new ArrayList<>();

    private ArrayList<CustomerInfo> customerList1 = new ArrayList<>();

    /**
     * Shared by both spinners; what it holds depends on mType, so a spinner position always refers
     * to this page's list.
     */
    private ArrayAdapter<CustomerInfo> adapter;

    /**
     * The two keys set here are the ones initView reads back. A fragment created any other way has
     * null arguments, and initView then fails on getArguments().
     */
    public static SelectCompFragment getInstance(int typeTab, String registerType) {
        SelectCompFragment selectCompFragment = new SelectCompFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("typeTab", typeTab);
        bundle.putString("extra_type", registerType);
        selectCompFragment.setArguments(bundle);
        return selectCompFragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_select_comp;
    }

    @Override
    public void initView() {
        mType = getArguments().getInt("typeTab");
        registerType = getArguments().getString("extra_type");
        ll_work_type0 = findViewById(R.id.ll_work_type0);
        ll_work_type1 = findViewById(R.id.ll_work_type1);
        et_customer_list0 = findViewById(R.id.et_customer_list0);
        et_customer_list1 = findViewById(R.id.et_customer_list1);
        btn_confirm = findViewById(R.id.btn_confirm);
        btn_cancle = findViewById(R.id.btn_cancle);
        ll_franchisee = findViewById(R.id.ll_franchisee);
        ll_station_id = findViewById(R.id.ll_station_id);
        ll_work_id = findViewById(R.id.ll_work_id);
        et_franchisee = findViewById(R.id.et_franchisee);
        et_station_id = findViewById(R.id.et_station_id);
        et_work_id = findViewById(R.id.et_work_id);
        et_code = findViewById(R.id.et_code);
        dropDownListView = findViewById(R.id.drop_down_list_view);
        dropDownGridView = findViewById(R.id.drop_down_grid_view);

        // Cancel reopens LoginActivity and finishes the host, so pressing back does not return to
        // this screen.
        btn_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), LoginActivity.class));
                getActivity().finish();
            }
        });

        // This must run in initView because initListener calls mViewModel directly and would hit a
        // null ViewModel if it ran first.
        getData();
    }

    /**
     * Clears the shared adapter, refills it from the cached list for mType, then shows that form's
     * rows: the franchisee-number row for 0 or the work-id row for 1, with station id hidden in
     * both. When this runs before the queries return, the cached lists are still empty and the
     * observers add the items later.
     */
    private void checkRadioButton() {
        adapter.clear();
        if (mType == 0) {
            if (customerList0 != null) {
                adapter.addAll(customerList0);
                adapter.notifyDataSetChanged();
            }
            et_customer_list0.setTitle("请选择所属加盟商");
            ll_franchisee.setVisibility(View.VISIBLE);
            ll_work_id.setVisibility(View.GONE);
            ll_station_id.setVisibility(View.GONE);

            ll_work_type0.setVisibility(View.VISIBLE);
            ll_work_type1.setVisibility(View.GONE);
        } else if (1 == mType) {
            if (customerList1 != null) {
                adapter.addAll(customerList1);
                adapter.notifyDataSetChanged();
            }
            et_customer_list1.setTitle("请选择所属快递公司");
            ll_franchisee.setVisibility(View.GONE);
            ll_work_id.setVisibility(View.VISIBLE);
            ll_station_id.setVisibility(View.GONE);

            ll_work_type0.setVisibility(View.GONE);
            ll_work_type1.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The ViewModel is scoped to this fragment, so each pager page has its own selection and
     * request state. Both queries are started together and may finish in either order.
     */
    private void getData() {
        mViewModel = new ViewModelProvider(this,
                this.getDefaultViewModelProviderFactory())
                .get(SelectCompViewModel.class);
        mViewModel.queryAllCustomerList();
        mViewModel.queryAllFranchBindList();
    }

    @Override
    public void initListener() {
        applyDebouncingClickListener(btn_confirm);
        // The express-company list is cached for checkRadioButton, added to the spinner adapter
        // only on the express-company page, and always passed to the grid drop-down.
        mViewModel.customerList.observe(this, new Observer<ArrayList<CustomerInfo>>() {
            @Override
            public void onChanged(ArrayList<CustomerInfo> customerInfo) {
                customerList1 = customerInfo;
                if (mType == 1) {
                    adapter.addAll(customerInfo);
                }
                dropDownGridView.setItemsData(customerInfo);
            }
        });

        mViewModel.franchBindInfo.observe(this, new Observer<ArrayList<FranchBindInfo>>() {
            @Override
            public void onChanged(ArrayList<FranchBindInfo> franchBindInfos) {
                // Franchisees are shown as customer entries
                ArrayList<CustomerInfo> customerInfos = new ArrayList<>();
                // Each franchisee maps nickName to custName and companyNo to code (as a string, so
                // the confirm check can compare it with typed text). Its account is parsed into
                // id; a null account leaves id unset, and a non-numeric one throws
                // NumberFormatException.
                for (int i = 0; i < franchBindInfos.size(); i++) {
                    CustomerInfo customerInfo = new CustomerInfo();
                    customerInfo.setCustName(franchBindInfos.get(i).getNickName());
                    customerInfo.setCode(String.valueOf(franchBindInfos.get(i).getCompanyNo()));
                    if (franchBindInfos.get(i).getAccount() != null) {
                        customerInfo.setId(Long.parseLong(franchBindInfos.get(i).getAccount()));
                    }
                    customerInfos.add(customerInfo);
                }

                customerList0 = customerInfos;

                if (mType == 0) {
                    adapter.addAll(customerInfos);
                }
                dropDownListView.setItemsData(customerInfos);
            }
        });

        // The observer only logs, but keeping accountInfo observed keeps the database LiveData
        // active, so accountInfo.getValue() in the success observer can return the loaded row.
        mViewModel.accountInfo.observe(this, new Observer<AccountInfoEntity>() {
            @Override
            public void onChanged(AccountInfoEntity accountInfoEntity) {
                LogCat.d("csl", "account Info ok");
            }
        });

        // Runs after the server accepts the request. It opens authentication first for a fresh
        // registration, then, if the local account row has loaded, copies the chosen company into
        // it and saves it before routing.
        mViewModel.addEmployeeStatus.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean addEmployeeStatus) {
                BToast.showText("提交成功");
                AccountInfoEntity accountInfoEntity = mViewModel.accountInfo.getValue();
                // For a fresh registration, authentication is opened with the stored account even
                // if the local account row has not loaded yet.
                if (registerType.equals("0")) {
                    startActivity(AuthenticationActivity.class, AuthenticationActivity.createBundle(SPUtils.getAccount()));
                    getActivity().finish();
                }

                if (accountInfoEntity == null) return;

                // The company chosen at submit time is written into the local account row so later
                // screens see the new employer.
                accountInfoEntity.setCustName(mViewModel.selectCustomerInfo.getCustName());
                accountInfoEntity.setCustNickName(mViewModel.selectCustomerInfo.getCustNickName());
                accountInfoEntity.setCode(mViewModel.selectCustomerInfo.getCode());
                accountInfoEntity.setAddress(mViewModel.selectCustomerInfo.getAddress());

                mViewModel.saveAccountInfo(accountInfoEntity);
                // After registration the real-name screen is already open (above).
                if (registerType.equals("0")) return;

                // Roles "0" or "1" with auth status "2" go to MainActivity, which receives the
                // role as "extra_type". Any other role with status "2" goes to SelectRoleActivity.
                // Every other status goes back to authentication.
                if (TextUtils.equals("0", accountInfoEntity.getCloudRoles()) || TextUtils.equals("1", accountInfoEntity.getCloudRoles())) {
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
                getActivity().finish();
            }
        });

        // Only action code 3 is handled here; other event codes are ignored by this fragment.
        mViewModel.getActionLiveData().observe(this, new Observer<BaseActionEvent>() {
            @Override
            public void onChanged(BaseActionEvent baseActionEvent) {
                // action 3: show a toast message
                if (baseActionEvent.getAction() == 3) {
                    BToast.showText(baseActionEvent.getMessage());
                }
            }
        });

        // The position is resolved through the shared adapter, so the item stored is taken from
        // whichever list the adapter holds for this page's mType.
        et_customer_list0.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                CustomerInfo item = adapter.getItem(position);
                mViewModel.selectCustomerInfo = item;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        et_customer_list1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                CustomerInfo item = adapter.getItem(position);
                mViewModel.selectCustomerInfo = item;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // The drop-down views also write the selection. Whichever control changed it last is what
        // the confirm handler reads.
        dropDownListView.setOnItemSelectedListener(new XCDropDownListView.OnOnItemSelectedListener() {
            @Override
            public void onClick(CustomerInfo customerInfo) {
                mViewModel.selectCustomerInfo = customerInfo;
            }
        });

        dropDownGridView.setOnItemSelectedListener(new XCDropDownGridView.OnOnItemSelectedListener() {
            @Override
            public void onClick(CustomerInfo customerInfo) {
                mViewModel.selectCustomerInfo = customerInfo;
            }
        });
    }

    @Override
    public void initData() {
        // ArrayAdapter labels each CustomerInfo with its toString(), which is also the value the
        // confirm handler compares with the prompt text.
        adapter = new ArrayAdapter<>(getActivity(), R.layout.support_simple_spinner_dropdown_item);
        et_customer_list0.setAdapter(adapter);
        et_customer_list1.setAdapter(adapter);
        checkRadioButton();
    }

    @Override
    public void onDebouncingClick(View view) {
        if (view.getId() == R.id.btn_confirm) {
            // With nothing selected, confirm returns quietly without a toast.
            if (mViewModel.selectCustomerInfo == null) {
                return;
            }

            // For an express company, the checks run in order: selection isn't the prompt text,
            // the account LiveData exists, and the work id is non-empty.
            if (mType == 1) {
                if (TextUtils.equals(mViewModel.selectCustomerInfo.toString(), "请选择所属快递公司")) {
                    BToast.showText("请选择所属快递公司");
                    return;
                }
                if (mViewModel.accountInfo == null) return;
                if (TextUtils.isEmpty(et_work_id.getText().toString())) {
                    BToast.showText("请填写工号");
                    return;
                }
                // "1" marks an express-company request. The account array holds only the stored
                // account, and custId is the selected company's code.
                AddEmployeeReq addEmployeeReq = new AddEmployeeReq();
                addEmployeeReq.setSeleFranchCustId("1");
                addEmployeeReq.setInviteCode(et_franchisee.getText().toString());
                addEmployeeReq.setAccount(new String[]{SPUtils.getAccount()});
                addEmployeeReq.setJobNumber(et_work_id.getText().toString());
                addEmployeeReq.setInviteCode(et_code.getText().toString());
                addEmployeeReq.setStationCode(et_station_id.getText().toString());
                addEmployeeReq.setCustId(mViewModel.selectCustomerInfo.getCode());
                mViewModel.addEmployee(addEmployeeReq);
            } else if (mType == 0) {
                // For a franchisee, the checks run in order: selection isn't the prompt text,
                // account data exists, AppConfig.account is set, and the typed franchisee number
                // is non-empty and matches the selection.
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

                // This is an exact string match with the code built from companyNo. With a
                // selected code of "1024", typing "01024" or "1024 " shows the error.
                if (!et_franchisee.getText().toString().equals(mViewModel.selectCustomerInfo.getCode())) {
                    BToast.showText("请填写正确的加盟商编号");
                    return;
                }

                AddEmployeeReq addEmployeeReq = new AddEmployeeReq();
                addEmployeeReq.setAccount(new String[]{SPUtils.getAccount()});
                // "0" marks a franchisee request. franchId comes from the id parsed out of the
                // franchisee's account.
                addEmployeeReq.setSeleFranchCustId("0");
                addEmployeeReq.setFranchCode(et_franchisee.getText().toString());
                addEmployeeReq.setInviteCode(et_code.getText().toString());
                addEmployeeReq.setFranchId(mViewModel.selectCustomerInfo.getId());
                addEmployeeReq.setFranchCode(mViewModel.selectCustomerInfo.getCode());
                mViewModel.addEmployee(addEmployeeReq);
            }
        }
    }

    public static Bundle createBundle(String registerType) {
        Bundle bundle = new Bundle();
        bundle.putString("type", registerType);
        return bundle;
    }
}
