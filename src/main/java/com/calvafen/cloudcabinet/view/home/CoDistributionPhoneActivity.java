/*
 * Runs a waybill dispatch screen in one of three modes chosen by the intent's "type" extra ("ZP",
 * "PJ" or "DP"). Waybill numbers and recipient phones are typed or scanned, checked through the
 * view model and collected into a list. The view model's companyList LiveData drives that list:
 * each non-null update renumbers the entries, resets the ticks and, when entries exist, reopens
 * the camera a second later so scanning can continue. Row ticks live in the flag array, indexed by
 * adapter position, and are mirrored into dataReq; confirm submits dataReq through stockIn in ZP
 * mode and submitReceipt otherwise, and bulk delete walks it. Phone values that are four
 * characters long or contain '*' are routed to a phone lookup screen, whose answer comes back
 * through onActivityResult.
 */
package com.calvafen.cloudcabinet.view.home;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvafen.cloudcabinet.MNScanManager;
import com.calvafen.cloudcabinet.R;
import com.calvafen.cloudcabinet.base.BaseAppTitleActivity;
import com.calvafen.cloudcabinet.config.AppConfig;
import com.calvafen.cloudcabinet.db.entity.CompanyNoEntity;
import com.calvafen.cloudcabinet.http.BaseCallback;
import com.calvafen.cloudcabinet.http.RetrofitUtil;
import com.calvafen.cloudcabinet.http.bean.OpsBean;
import com.calvafen.cloudcabinet.http.bean.RepeatOrderBean;
import com.calvafen.cloudcabinet.http.request.ConfirmReceiptReq;
import com.calvafen.cloudcabinet.http.request.QueryWaybillNoInfoForOpenReq;
import com.calvafen.cloudcabinet.http.responst.AccountInfoRes;
import com.calvafen.cloudcabinet.http.responst.BaseDataRes;
import com.calvafen.cloudcabinet.http.responst.QueryWaybillNoInfoForOpenRes;
import com.calvafen.cloudcabinet.http.responst.service.ApiService;
import com.calvafen.cloudcabinet.utils.BToast;
import com.calvafen.cloudcabinet.utils.Utils;
import com.calvafen.cloudcabinet.view.home.put.PreviewActivityAutoNew;
import com.calvafen.cloudcabinet.weiget.ChoosePhoneDialog;
import com.calvafen.cloudcabinet.weiget.ChoosePhoneNewDialog;
import com.calvafen.cloudcabinet.weiget.DirectRepeatOrderWidget;
import com.calvafen.cloudcabinet.weiget.DragFloatButton;
import com.calvafen.cloudcabinet.weiget.GpPjInfoDialog;
import com.calvafen.cloudcabinet.weiget.RecycleViewDivider;
import com.calvafen.cloudcabinet.weiget.RemarkPhoneAddressDialog;
import com.calvafen.utils.SPUtils;
import com.calvafen.utils.StringUtils;
import com.maning.mlkitscanner.scan.callback.act.MNScanCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 合一派件界面
 */
public class CoDistributionPhoneActivity extends BaseAppTitleActivity {
    private CheckBox checkAll;
    /**
     * Request code for the waybill camera scan; useCamare also uses it to choose result type 0,
     * and onActivityResult uses it to pick out scan results.
     */
    private int REQ_CODE_CAPTURE = 0x01;
    /**
     * Request code for the phone lookup screen; onActivityResult does not test it, and handles
     * result code 100 without checking the request code.
     */
    private int REQ_TEL_CAPTURE = 0x02;
    private CoDistributionPhoneViewModel mViewModel;
    private BaseQuickAdapter<CompanyNoEntity,BaseViewHolder> mAdapter;
    private Button rtv_delete,rtv_confirm;
    private RecyclerView recycler_view;
    private EditText et_orderNo,et_phone;
    /**
     * Tick state per adapter position, sized one above the 1000-entry cap checked before scanning
     * and adding, so positions 0 to 999 stay in range; updateView, selectAll and the row
     * checkboxes rewrite it.
     */
    public boolean[] flag = new boolean[1001];
    private CheckBox checkIntercept;
    private TextView btn_sure_add;
    private Button btn_delete;
    /**
     * Mode from the "type" extra; "ZP" sends adding through checkPhone and confirming through
     * stockIn.
     */
    private String mType;
    private View mScanDynamic;
    private View  tv_address_save;
    private View iv_search;
    private TextView ivTitleBack;
    private TextView tv_ds;
    private View tv_address_search;
    private TextView tv_search_phone;
    private View iv_clear_phone;//清除手机号按钮
    /**
     * Read from "extra_data", the key crateBundle writes, and passed on to the phone lookup screen
     * and the remark/address dialog.
     */
    private OpsBean mData;
    /**
     * Set after a scanned phone containing '*' has been written to et_phone; the phone watcher
     * clears it on the next change.
     */
    private boolean isScanPhone;
    private ImageView iv_scan_order_Id;//扫描单号按钮
    private View ll_pj_info;
    private EditText et_pj_info;
    private ImageView iv_clear;
    private View iv_right_button;

    /**
     * Builds the launch extras; initData reads the same "extra_data" key back as an OpsBean.
     */
    public static Bundle crateBundle(OpsBean o) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("extra_data", o);
        return bundle;
    }

    /**
     * Created on the first multi-number response in queryWaybillNoInfoForOpen and then reused,
     * with its selection callback replaced each time.
     */
    private ChoosePhoneDialog choosePhoneDialog;
    /**
     * Holds the ticked entries that confirm submits and bulk delete walks; getIsSelect, selectAll
     * and updateView rebuild its inorders list.
     */
    private ConfirmReceiptReq dataReq = new ConfirmReceiptReq();

    @Override
    public void initView() {
        tv_ds = findViewById(R.id.tv_ds);
        checkAll=findViewById(R.id.checkAll);
        checkIntercept=findViewById(R.id.checkIntercept);
        iv_search=findViewById(R.id.iv_right_button);
        ivTitleBack = findViewById(R.id.tv_title_back);
        et_orderNo = findViewById(R.id.et_orderNo);
        et_phone = findViewById(R.id.et_phone);
        btn_delete = (Button) findViewById(R.id.btn_delete);
        rtv_delete = (Button) findViewById(R.id.rtv_delete);
        rtv_confirm = (Button) findViewById(R.id.rtv_confirm);
        btn_sure_add = (TextView) findViewById(R.id.btn_sure_add);
        mScanDynamic = findViewById(R.id.scan_dynamic);
        ll_pj_info = findViewById(R.id.ll_pj_info);
        tv_address_save = findViewById(R.id.tv_address_save);
        tv_address_search = findViewById(R.id.tv_address_search);
        tv_search_phone = findViewById(R.id.tv_search_phone);
        iv_clear_phone = findViewById(R.id.iv_clear_phone);
        iv_scan_order_Id = findViewById(R.id.iv_scan_order_Id);
        et_pj_info = findViewById(R.id.et_pj_info);
        iv_clear = findViewById(R.id.iv_clear);
        iv_right_button = findViewById(R.id.iv_right_button);
        ((DragFloatButton)mScanDynamic).setListener(new DragFloatButton.ICallBack() {
            @Override
            public void onCheck() {
                if (mAdapter.getItemCount() >= 1000) {
                    BToast.showText("每次最多可操作1000条");
                    return;
                }
                useCamare(REQ_CODE_CAPTURE);
            }
        });

        mViewModel =new ViewModelProvider(this,getDefaultViewModelProviderFactory()).get(CoDistributionPhoneViewModel.class);
        // Each row shows the list number from codeId, a company logo, the waybill and the phone,
        // plus an intercept label; taps on the waybill, the delete icon and the checkbox reach the
        // item-child listener.
        mAdapter=new BaseQuickAdapter<CompanyNoEntity, BaseViewHolder>(R.layout.item_zp_sheet_list){
            @Override
            protected void convert(BaseViewHolder helper, CompanyNoEntity item) {
                helper.setVisible(R.id.checkbox, true);
                helper.setText(R.id.tv_sort,item.getCodeId() + "");
                // Rows with no company code fall back to the logo_wz icon; otherwise
                // Utils.iconImage maps the code to a drawable.
                if (item.getExpCompanyCode() == null){
                    helper.setImageDrawable(R.id.iv_company, getResources().getDrawable(R.mipmap.logo_wz));
                }else {
                    helper.setImageDrawable(R.id.iv_company, getResources().getDrawable(Utils.iconImage(item.getExpCompanyCode())));
                }
                // The message line and intercept label appear only for intercepted entries, and
                // the message only when it is non-empty, prefixed with '*'.
                if (item.isIntercept()) {
                    if (item.getMsg() == null || TextUtils.isEmpty(item.getMsg())) {
                        helper.setVisible(R.id.tv_msg, false);
                    } else {
                        helper.setText(R.id.tv_msg, "*" + item.getMsg());
                        helper.setVisible(R.id.tv_msg, true);
                    }
                    // Interceptor types not listed here show no intercept label.
                    switch (item.getInterceptorType()) {
                        //到付件
                        case 1:
                            helper.setText(R.id.tv_intercept, "到付");
                            break;
                        //货到付款件
                        case 2:
                            helper.setText(R.id.tv_intercept, "货到付款");
                            break;
                        //电联件
                        case 4:
                            helper.setText(R.id.tv_intercept, "电联");
                            break;
                        //更地址件
                        case 5:
                            helper.setText(R.id.tv_intercept, "更址件");
                            break;
                        //退回件
                        case 6:
                            helper.setText(R.id.tv_intercept, "退回件");
                            break;
                        //错分件
                        case 7:
                            helper.setText(R.id.tv_intercept, "错分件");
                            break;
                        //拦截件
                        case 20:
                            helper.setText(R.id.tv_intercept, "拦截件");
                            break;
                        //送货上门
                        case 30:
                            helper.setText(R.id.tv_intercept, "送货上门");
                            break;
                        default:
                            helper.setText(R.id.tv_intercept, "");
                            break;
                    }
                } else {
                    helper.setText(R.id.tv_intercept, "");
                    helper.setVisible(R.id.tv_msg, false);
                }
                helper.setText(R.id.tv_order,item.getOrderNo());
                helper.setText(R.id.tv_phone,item.getReceiveTel());
                helper.addOnClickListener(R.id.tv_order);
                helper.addOnClickListener(R.id.iv_delete_sheet);
                helper.addOnClickListener(R.id.checkbox);
                // The tick is restored from flag for the bound position, so a recycled row shows
                // its own state rather than the previous row's.
                helper.setChecked(R.id.checkbox,flag[helper.getPosition()]);
                helper.setOnCheckedChangeListener(R.id.checkbox, new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // Each tick change rebuilds the whole selection in dataReq from flag,
                        // keeping list order.
                        flag[helper.getPosition()]=isChecked;
                        getIsSelect();
                    }
                });
            }
        };
        recycler_view=findViewById(R.id.recycler_view);
        recycler_view.setAdapter(mAdapter);
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        recycler_view.addItemDecoration(new RecycleViewDivider(
                this, LinearLayoutManager.HORIZONTAL, getResources().getDimensionPixelOffset(R.dimen.dp_1), getResources().getColor(R.color.col_line_ed)));
    }

    /**
     * Rebuilds dataReq's inorders from scratch by walking the adapter data in order and adding
     * each entry whose flag is set; with flags set for positions 0 and 2 over three entries,
     * inorders becomes [entry0, entry2].
     */
    public void getIsSelect() {
        dataReq.getInorders().clear();
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            if (flag[i]) {
                dataReq.getInorders().add(mAdapter.getData().get(i));
            }
        }
    }


    @Override
    public void initListener() {
        // Clicks on these views go through onDebouncingClick.
        this.applyDebouncingClickListener(btn_sure_add,btn_delete,rtv_delete,rtv_confirm);
        this.applyDebouncingClickListener(iv_search,tv_search_phone);
        this.applyDebouncingClickListener(tv_address_save,tv_address_search);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                 // Copying the waybill puts it on the clipboard, while the delete icon hands that
                 // one waybill number to clearSingleSheetAndDataBase.
                 CompanyNoEntity entity= mAdapter.getItem(position);
                switch (view.getId()) {
                    case R.id.tv_order://复制
                        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        cmb.setText(entity.getOrderNo());
                        BToast.showText("复制单号成功");
                        break;
                    case R.id.iv_delete_sheet:
                        mViewModel.clearSingleSheetAndDataBase(entity.getOrderNo());
                        break;
                }
            }
        });

        mViewModel.companyList.observe(this, new Observer<List<CompanyNoEntity>>() {
            @Override
            public void onChanged(List<CompanyNoEntity> list) {
                // On every non-null list both inputs are cleared before updateView redraws the
                // list and resets the ticks.
                if(list!=null){
                    et_orderNo.setText("");
                    et_phone.setText("");
                    updateView(list);
                }
            }
        });
        mViewModel.repeatOrder.observe(this, new Observer<List<RepeatOrderBean>>() {
            @Override
            public void onChanged(List<RepeatOrderBean> repeatOrderBeans) {
                // Shows the repeat-order widget; when a choice is made in it, the list is reloaded
                // with getGpSjList and the widget is dismissed.
                DirectRepeatOrderWidget repeatOrderWidget= DirectRepeatOrderWidget.getInstance(repeatOrderBeans,mViewModel);
                repeatOrderWidget.setchangeInterface(new DirectRepeatOrderWidget.changeOrder() {
                    @Override
                    public void selectChange() {
                        mViewModel.getGpSjList();
                        repeatOrderWidget.dismiss();
                    }
                });
                repeatOrderWidget.show(getSupportFragmentManager(),"repeat");
            }
        });
        //号码为4位或为含*的隐私号码时，跳转到号码查询界面
        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // After a scan that set isScanPhone, the next change to the field is consumed
                // here: the flag is cleared and the lookup opens only if the text holds '*',
                // whatever its length.
                if (isScanPhone){
                    isScanPhone = false;
                    if (s.toString().contains("*")){
                        startActivityForResult(PutCloudRemarkPhoneActivity.class,PutCloudRemarkPhoneActivity.createBundle(s.toString(), "", mData,"2"), REQ_TEL_CAPTURE);
                    }
                }else {
                    // For typed input, exactly four characters opens the lookup with those
                    // characters; an 11-character value opens it only if it contains '*', so a
                    // plain 11-digit number stays in the field.
                    if (s.length() == 4){
                        startActivityForResult(PutCloudRemarkPhoneActivity.class,PutCloudRemarkPhoneActivity.createBundle(s.toString(), "", mData,"2"), REQ_TEL_CAPTURE);
                    }else if (s.length() == 11){
                        if (s.toString().contains("*")){
                            startActivityForResult(PutCloudRemarkPhoneActivity.class,PutCloudRemarkPhoneActivity.createBundle(s.toString(), "", mData,"2"), REQ_TEL_CAPTURE);
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear button is shown only while the field has text.
                if (!TextUtils.isEmpty(s)){
                    iv_clear_phone.setVisibility(View.VISIBLE);
                }else {
                    iv_clear_phone.setVisibility(View.GONE);
                }
            }

        });
        iv_clear_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                et_phone.setText("");
            }
        });

        et_pj_info.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An 11-character valid mobile number in the courier field triggers
                // queryAccountInfo, and the accountRes observer then offers the matching accounts.
                if (s.length() == 11){
                    if (StringUtils.isMobile(s.toString())){
                        mViewModel.queryAccountInfo(s.toString());
                    }
                }
                if ("".equals(s.toString())){
                    iv_clear.setVisibility(View.GONE);
                }else{
                    iv_clear.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Choosing an account writes its name followed by its telephone into the courier field and
        // stores name, telephone and account id under realNamePj1, mobilePJ1 and account1, the
        // same keys initData seeds from the logged-in user.
        mViewModel.accountRes.observe(this, new Observer<ArrayList<AccountInfoRes>>() {
            @Override
            public void onChanged(ArrayList<AccountInfoRes> data) {
                GpPjInfoDialog dialog = new GpPjInfoDialog();
                dialog.setData(data);
                dialog.setOnclickListener(new GpPjInfoDialog.onOnclickListener() {
                    @Override
                    public void onClick(int index) {
                        et_pj_info.setText(data.get(index).getRealName() + data.get(index).getAccountTelephone());
                        SPUtils.putString("realNamePj1", data.get(index).getRealName());
                        SPUtils.putString("mobilePJ1", data.get(index).getAccountTelephone());
                        SPUtils.putString("account1", data.get(index).getAccountId());
                    }
                });
                dialog.show(getSupportFragmentManager(),"showDialog");
            }
        });
        iv_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                et_pj_info.setText("");
            }
        });

        et_orderNo.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus){
                    if (TextUtils.isEmpty(et_orderNo.getText().toString())){
                        return;
                    }
                }
            }
        });
    }

    //查询运单的收件人号码
    private void queryWaybillNoInfoForOpen(String orderNo,String phonesFromScan) {
        // Looks up the waybill for the station stored under cabinetId; the response data is cast
        // to QueryWaybillNoInfoForOpenRes.
        QueryWaybillNoInfoForOpenReq req = new QueryWaybillNoInfoForOpenReq();
        req.setOrderNo(orderNo);
        req.setStationId(SPUtils.getString("cabinetId",""));
        RetrofitUtil.getInstance().create(ApiService.class).queryWaybillNoInfoForOpen(req).enqueue(new BaseCallback<BaseDataRes<Object>>() {
            @Override
            public void onSuccess(BaseDataRes<Object> res) {
                String phone = phonesFromScan;
                String receiveTel = ((QueryWaybillNoInfoForOpenRes)res.getData()).getReceiveTel();
                // A non-empty receiveTel from the server replaces the phones passed in from the
                // scan.
                if (receiveTel != null && !TextUtils.isEmpty(receiveTel)){
                    phone = receiveTel;
                }
                if (!TextUtils.isEmpty(phone)) {
                    // Several numbers come joined by ';', so "a;b" gives two and opens the
                    // chooser, while a single number goes straight into the field.
                    String[] temp = phone.split(";");
                    if (temp.length > 1) {
                        if (choosePhoneDialog == null) {
                            choosePhoneDialog = ChoosePhoneDialog.getInstance(temp);
                        }
                        choosePhoneDialog.setChooseInterface(new ChoosePhoneDialog.choosePhone() {
                            @Override
                            public void selectPhone(String phone) {
                                et_phone.setText(phone);
                            }
                        });

                        choosePhoneDialog.show(getSupportFragmentManager(),"select_phone");
                    } else {
                        et_phone.setText(phone);
                    }
                }else{
                    // With no number at all, an 11-character value left in the field is cleared;
                    // shorter text is kept.
                    if (et_phone.getText().toString().length() == 11 )
                        et_phone.setText("");
                }
            }
            @Override
            public void onFailure(String code, String msg) {
                // On failure both inputs are emptied and the server message is shown.
                et_orderNo.setText("");
                et_phone.setText("");
                BToast.showText(msg);
            }
        });
    }

    @Override
    public void initData() {
        setTitleFlag(1);
        ivTitleBack.setVisibility(View.VISIBLE);
        // The "type" extra is required, because switching on a null string throws
        // NullPointerException.
        mData = (OpsBean) getIntent().getSerializableExtra("extra_data");

        mType = getIntent().getStringExtra("type");
        switch (mType) {
            // ZP mode adds the more button and hides the courier info row and the intercept-only
            // checkbox; PJ and DP change only the title.
            case "ZP":
                setTitleText("直派");
                setTitleFlag(8);
                setRightButton(R.mipmap.iv_dieckt_more);
                ivTitleBack.setVisibility(View.VISIBLE);
                ll_pj_info.setVisibility(View.GONE);
                checkIntercept.setVisibility(View.GONE);
                break;
            case "PJ":
                setTitleText("派件");
                break;
            case "DP":
                setTitleText("到派合一");
                break;
        }
        // The right button opens DirectDeliveryActivity and the scan icon starts the waybill
        // scanner, both through onDebouncingClick.
        this.applyDebouncingClickListener(iv_right_button,iv_scan_order_Id);
        // mType is copied to the view model before the first getGpSjList load.
        mViewModel.mType = mType;
        mViewModel.getGpSjList();
        // Attaches the two bulk-tick listeners.
        selectAll();
        // The courier field is seeded with the logged-in user's name followed by mobile, and the
        // stored courier keys are reset to that user each time the screen opens.
        String temp = SPUtils.getString("realName","")+SPUtils.getString("mobile","");
        SPUtils.putString("realNamePj1",SPUtils.getString("realName",""));
        SPUtils.putString("mobilePJ1",SPUtils.getString("mobile",""));
        SPUtils.putString("account1",SPUtils.getAccount());
        et_pj_info.setText(temp);
    }

    @Override
    public void onDebouncingClick(View v) {
        switch (v.getId()) {
            case R.id.btn_sure_add:

                // Adding proceeds only when Utils.isFastClick() returns true.
                if (!Utils.isFastClick()) {
                    return;
                }
                // Checks run in order: no '*' in the phone, a valid mobile, fewer than 1000
                // entries, both fields non-empty, a waybill of at least 8 characters, and no
                // stored entry with that waybill.
                if (et_phone.getText().toString().contains("*")) {
                    BToast.showText("收件人号码不能为隐私号码");
                    return;
                }
                //校验手机号
                if (!StringUtils.isMobile(et_phone.getText().toString().trim())) {
                    BToast.showText("输入的手机格式不正确");
                    return;
                }
                if (mAdapter.getItemCount() >= 1000) {
                    BToast.showText("每次最多可操作1000条");
                    return;
                }

                if (TextUtils.isEmpty(et_orderNo.getText().toString().trim()) || TextUtils.isEmpty(et_phone.getText().toString().trim())) {
                    BToast.showText("订单号或手机号不能为空");
                } else {
                    // A 7-character waybill, for example, stops here with a toast at the top.
                    if (et_orderNo.getText().length() < 8) {
                        BToast.showTextTop("单号小于8位");
                        return;
                    }
                    // An empty query result means the waybill is new; ZP mode goes through
                    // checkPhone, which repeats this query before getZpCompany, and the other
                    // modes call checkOrder directly.
                    if (mViewModel.querySingleSheetAndDataBase(et_orderNo.getText().toString().trim()).size() == 0) {
                        if ("ZP".equals(mType)){
                            checkPhone(et_orderNo.getText().toString().trim(),et_phone.getText().toString().trim());
                        }else{
                            mViewModel.checkOrder(et_orderNo.getText().toString().trim(),et_phone.getText().toString().trim());
                        }
                    } else {
                        BToast.showText("单号已存在");
                    }
                }
                break;
            case R.id.btn_delete:
                mViewModel.clearAllSheetAndDataBase();
                break;
            case R.id.rtv_confirm:
                // Nothing is sent when no entry is selected; ZP mode submits with stockIn, passing
                // this activity, and the other modes use submitReceipt.
                if (dataReq.getInorders().size()>0){
                    if ("ZP".equals(mType)){
                        mViewModel.stockIn(dataReq,this);
                    }else {
                        mViewModel.submitReceipt(dataReq);
                    }
                }else {
                    BToast.showTextTop("请先选择上传单号");
                }
                break;
            case R.id.rtv_delete:
                // Each selected waybill is removed one by one through clearSingleSheetAndDataBase.
                if (dataReq.getInorders().size()>0){
                    for (CompanyNoEntity d:dataReq.getInorders()) {
                        mViewModel.clearSingleSheetAndDataBase(d.getOrderNo());
                    }
                }else {
                    BToast.showTextTop("请先选择删除单号");
                }
                break;
            case R.id.iv_right_button:
                startActivity(DirectDeliveryActivity.class,null);
                break;
            case R.id.tv_address_save:
                // A phone containing '*' is not passed on, so the dialog opens with an empty
                // phone; type "0" is used for saving and "1" for searching.
                if (et_phone.getText().toString().trim().contains("*")) {
                    goAddRemarkPhoneAddress("", "0");
                } else {
                    this.goAddRemarkPhoneAddress(et_phone.getText().toString().trim(), "0");
                }
                break;
            case R.id.tv_address_search:
                this.goAddRemarkPhoneAddress("", "1");
                break;
            case R.id.tv_search_phone:
                // The lookup needs a non-empty phone.
                if (TextUtils.isEmpty(et_phone.getText().toString().trim())){
                    BToast.showText("手机号不能为空");
                    return;
                }
                startActivityForResult(PutCloudRemarkPhoneActivity.class,PutCloudRemarkPhoneActivity.createBundle(et_phone.getText().toString().trim(), "", mData,"2"), REQ_TEL_CAPTURE);
                break;
            case R.id.iv_scan_order_Id:
                // Scans with no url and no OpsBean.
                goScan("", null);
                break;

        }
    }
    /**
     * 运单号扫码
     *
     * @param url
     * @param o
     */
    private void goScan(String url, final OpsBean o) {
        // Only the first recognised code is used, trimmed and written to the waybill field; a null
        // list leaves the field unchanged.
        MNScanManager.startCabinetScan(this, url, o, new MNScanCallback() {
            @Override
            public void onActivityResult(int resultCode, Intent result) {
                ArrayList<String> arrayList = result.getStringArrayListExtra("INTENT_KEY_RESULT_SUCCESS");
                if (arrayList != null) {
                    String orderId = arrayList.get(0).trim();
                    et_orderNo.setText(orderId);
                }
            }
        });
    }

    /**
     * 更地址和备注
     *
     * @param tel
     * @param type
     */
    private void goAddRemarkPhoneAddress(String tel, String type) {
        // The close callback opens the phone lookup with the dialog's number as the second bundle
        // argument, and the update callback copies a non-empty phone into the phone field.
        RemarkPhoneAddressDialog dialog = new RemarkPhoneAddressDialog(CoDistributionPhoneActivity.this, R.style.dialogs, tel, "", type, mData,
                new RemarkPhoneAddressDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, String tel) {
                        startActivityForResult(PutCloudRemarkPhoneActivity.class,PutCloudRemarkPhoneActivity.createBundle("", tel, mData,"2"), REQ_TEL_CAPTURE);
                        dialog.dismiss();
                    }
                }, new RemarkPhoneAddressDialog.UpdatePhoneListener() {
            @Override
            public void onClick(String phone) {
                if (!TextUtils.isEmpty(phone)) {
                    et_phone.setText(phone);
                }
            }
        });
        // Title and button texts are set empty before showing.
        dialog.setTitle("")
                .setNegativeButton("")
                .setPositiveButton("")
                .show();
    }

    /**
     * 全选功能
     */
    public void selectAll(){
        // The two bulk checkboxes exclude each other: ticking one unticks the other, which runs
        // that box's own listener first.
        checkAll = findViewById(R.id.checkAll);
        checkIntercept = findViewById(R.id.checkIntercept);
        checkAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    // Unticking checkIntercept here, if it was ticked, fires its listener, which
                    // clears flags and inorders; the clear below runs after it, so the request is
                    // rebuilt only from this box's choice.
                    checkIntercept.setChecked(false);
                }
                dataReq.getInorders().clear();
                if (isChecked) {
                    for (int i = 0; i < mAdapter.getData().size(); i++) {
                        flag[i] = true;
                        dataReq.getInorders().add(mAdapter.getData().get(i));
                    }
                } else {
                    for (int i = 0; i < mAdapter.getData().size(); i++) {
                        flag[i] = false;
                    }
                }
                // notifyDataSetChanged rebinds every row so the checkboxes pick up the new flag
                // values.
                mAdapter.notifyDataSetChanged();
            }
        });
        checkIntercept.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    checkAll.setChecked(false);
                }
                dataReq.getInorders().clear();
                // Only intercepted entries are ticked and added; over entries [normal,
                // intercepted, normal], flag becomes [false, true, false] and inorders holds just
                // the middle entry.
                if (isChecked) {
                    for (int i = 0; i < mAdapter.getData().size(); i++) {
                        flag[i] = false;
                        if (mAdapter.getData().get(i).isIntercept()){
                            flag[i] = true;
                            dataReq.getInorders().add(mAdapter.getData().get(i));
                        }
                    }
                } else {
                    for (int i = 0; i < mAdapter.getData().size(); i++) {
                        flag[i] = false;
                    }
                }
                mAdapter.notifyDataSetChanged();
            }
        });
    }
    /**
     * Called for each non-null list from companyList; it clears the ticks for the new size and
     * unticks both bulk boxes.
     */
    void updateView(List<CompanyNoEntity> list){
        for (int i = 0; i < list.size(); i++) {
            flag[i] = false;
        }
        checkAll.setChecked(false);
        checkIntercept.setChecked(false);
        // Numbers run downward from the size, so three entries get codeIds 3, 2 and 1, and the
        // first row shows the largest.
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setCodeId(list.size()-i);
        }
        mAdapter.setNewData(list);
        mAdapter.notifyDataSetChanged();
        tv_ds.setText(list.size()+"");
        if (list.size()>0){
            // The request is filled with every entry in list order; the same temp list is passed
            // to setInorders on each pass.
            List<CompanyNoEntity> temp=new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                temp.add(list.get(i));
                dataReq.setInorders(temp);
            }
            // One second after a non-empty list is shown, the camera reopens for the next waybill,
            // so scanning carries on without a tap.
            Handler handler = new Handler();
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                        useCamare(REQ_CODE_CAPTURE);
                }
            };
            handler.postDelayed(runnable,1000);
        }else {
            // An empty list empties the request too.
            dataReq.getInorders().clear();
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 100 carries a "phone" extra and is handled for any request code; the cursor
        // is moved to the end of the number.
        if (resultCode == 100) {
            et_phone.setText(data.getStringExtra("phone"));
            et_phone.setSelection(data.getStringExtra("phone").length());
        } else if (resultCode == RESULT_OK) {
            // A RESULT_OK with no data is ignored.
            if (data == null) {
                return;
            }
            String phone = data.getStringExtra("phone");
            String barcode = data.getStringExtra("barcode");

            // For camera scan results, the barcode fills the waybill field and must reach 8
            // characters before any phone handling.
            if (requestCode == REQ_CODE_CAPTURE) {
                et_orderNo.setText(barcode);
                if (et_orderNo.getText().length() < 8) {
                    BToast.showTextTop("单号小于8位");
                    return;
                }
                if (!TextUtils.isEmpty(phone)) {
                    // Several scanned phones joined by ';' open ChoosePhoneNewDialog, and a single
                    // one is used directly; a phone without '*' is checked at once with
                    // checkPhone, while one with '*' sets isScanPhone so the watcher handles the
                    // next change.
                    String[] temp = phone.split(";");
                    if (temp.length > 1) {
                        new ChoosePhoneNewDialog(this, R.style.dialogs, temp, new ChoosePhoneNewDialog.choosePhone() {
                            @Override
                            public void selectPhone(String phone) {
                                et_phone.setText(phone);
                                if (!phone.contains("*")) {
                                    checkPhone(barcode, phone);
                                }else {
                                    isScanPhone = true;
                                }
                            }
                        }).show();
                    } else {
                        et_phone.setText(phone);
                        if (!phone.contains("*")) {
                            checkPhone(barcode, phone);
                        }else {
                            isScanPhone = true;
                        }
                    }
                }else{
                    // With no scanned phone, the phone field is cleared.
                    et_phone.setText("");
                }

            }
        }

    }

    /**
     * 校验手机号
     * @param orderNo
     * @param phone
     */
    private void checkPhone(String orderNo,String phone){

        // The toast fires only when both fields are empty; otherwise the waybill passed in is
        // looked up, and only a new one proceeds, to getZpCompany in ZP mode and checkOrder in the
        // others.
        if (TextUtils.isEmpty(et_orderNo.getText().toString().trim()) && TextUtils.isEmpty(et_phone.getText().toString().trim())) {
            BToast.showText("订单号或手机号不能为空");
        } else {
            //判断数据库是否已经有了
            if (mViewModel.querySingleSheetAndDataBase(orderNo).size() == 0) {
                if ("ZP".equals(mType)){
                    mViewModel.getZpCompany(orderNo, phone);
                }else{
                    mViewModel.checkOrder(orderNo, phone);
                }
            } else {
                BToast.showText("单号已存在");
            }
        }
    }


    @Override
    public int getLayoutResId(){
        return R.layout.activity_delivery_direct;
    }

    //调用摄像头扫码
    public void useCamare(int from) {
        // Opens PreviewActivityAutoNew with the API key; REQ_CODE_CAPTURE asks for result type 0
        // and any other code for type 1, and the code is reused as the request code so
        // onActivityResult can tell the scan apart.
        Intent intent = new Intent(this, PreviewActivityAutoNew.class);
        intent.putExtra("EXTRA_KEY_BOOL_BAR", false);
        intent.putExtra("EXTRA_KEY_APP_KEY", AppConfig.API_KEY);

        if (from == REQ_CODE_CAPTURE){
            intent.putExtra("EXTRA_KEY_RESULT_TYPE", 0);
        }else {
            intent.putExtra("EXTRA_KEY_RESULT_TYPE", 1);
        }
        intent.putExtra("countRecg", "0");
        this.startActivityForResult(intent, from);
    }
}
