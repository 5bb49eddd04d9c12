/*
 * Lets the user pick the customer company of an order from a spinner that a network request fills,
 * and hands the updated order to an ICallBack. initView creates the adapter before initListener
 * and initData use it. initData reads the order from the arguments, then asks the ApiService for
 * all customers and adds them to the adapter when the call succeeds. Each spinner selection writes
 * the customer's code and name into the order at once. Confirm only reports the order and leaves
 * the dialog open.
 */
package com.calvafen.cloudcabinet.weiget;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.fragment.app.DialogFragment;

import com.calvafen.base.IBaseView;
import com.calvafen.cloudcabinet.R;
import com.calvafen.cloudcabinet.http.BaseCallback;
import com.calvafen.cloudcabinet.http.RetrofitUtil;
import com.calvafen.cloudcabinet.http.bean.CustomerInfo;
import com.calvafen.cloudcabinet.http.bean.UserCabinetOrderInfo;
import com.calvafen.cloudcabinet.http.request.QueryAllCustomerListReq;
import com.calvafen.cloudcabinet.http.responst.BaseDataRes;
import com.calvafen.cloudcabinet.http.responst.service.ApiService;
import com.calvafen.cloudcabinet.utils.BToast;

import java.util.ArrayList;

public class UpdateCompanyInfoDialog extends DialogFragment implements IBaseView{
    private View view;
    private ImageView iv_close;
    private Spinner et_customer_list;
    private Button bt_confirm;
    private ICallBack mCallBack;
    private UserCabinetOrderInfo mData;
    /**
     * The ArrayAdapter shows each CustomerInfo by its toString() text in the dropdown item layout.
     */
    private ArrayAdapter<CustomerInfo> adapter;

    public static UpdateCompanyInfoDialog getInstance(UserCabinetOrderInfo data) {
        UpdateCompanyInfoDialog dialog = new UpdateCompanyInfoDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("extra_data",data);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE,R.style.CommonDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(getLayoutResId(), container);
        initView();
        initListener();
        initData();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void initView() {
        iv_close = view.findViewById(R.id.iv_close);
        et_customer_list = view.findViewById(R.id.et_customer_list);
        bt_confirm = view.findViewById(R.id.bt_confirm);
        adapter = new ArrayAdapter<>(getContext(),R.layout.support_simple_spinner_dropdown_item);
        et_customer_list.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        et_customer_list.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The customer code goes into the company id and the customer name into the
                // company name, on the same order object that is later passed to the callback.
                CustomerInfo info = adapter.getItem(position);
                mData.setCompanyId(info.getCode());
                mData.setCompanyName(info.getCustName());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        bt_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setlistener must be called before confirm is tapped, because mCallBack is used
                // without a check; the dialog is not dismissed here.
                if(mData !=null){
                    mCallBack.dataListener(mData);
                }
            }
        });
    }

    @Override
    public void initData() {
        mData = (UserCabinetOrderInfo) getArguments().getSerializable("extra_data");
        // The request is asynchronous, so the spinner stays empty until onSuccess runs. mData is
        // read first, so any selection that follows can write to it.
        RetrofitUtil.getInstance().create(ApiService.class).queryAllCustomerList(new QueryAllCustomerListReq())
                .enqueue(new BaseCallback<BaseDataRes<ArrayList<CustomerInfo>>>() {
                    @Override
                    public void onSuccess(BaseDataRes<ArrayList<CustomerInfo>> baseDataRes) {
                        // The response list replaces the empty initial customerInfos, and its
                        // items are added to the adapter.
                        customerInfos = baseDataRes.getData();
                        adapter.addAll(customerInfos);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        // On failure only the message is shown; the spinner stays empty and
                        // confirm reports the order unchanged.
                        BToast.showText(msg);
                    }
        });
    }

    public void setlistener(ICallBack listener){
        this.mCallBack = listener;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_upadte_company_info;
    }

    ArrayList<CustomerInfo> customerInfos = new ArrayList<>();

    public  interface ICallBack{
        void dataListener(UserCabinetOrderInfo data);
    }
}
