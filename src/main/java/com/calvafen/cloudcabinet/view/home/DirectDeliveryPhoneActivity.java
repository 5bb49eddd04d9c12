/*
 * Shows a list of scanned parcel rows from CoDistributionReceiveViewModel, lets the user select
 * rows, and submits them in one of several modes chosen by the intent's "type" extra (problem
 * parcel "WT", direct delivery "ZP", direct-to-cabinet "ZT", or sign-for otherwise). Each new list
 * from the view model goes through updateView into the adapter and the flag array. Checkbox
 * changes write flag, and getIsSelect rebuilds the selected entities in dataReq and the order ids
 * in info from it. Confirm either calls stockIn or stockOut, or fetches a reason list whose
 * observer opens DirectRemarkPhotoNewDialog; that dialog's confirm callback fills info and sends
 * it. A photo picked from the dialog comes back through onActivityResult and is uploaded for the
 * single selected order. initListener and initData use the views, adapter and view model that
 * initView creates.
 */
package com.calvafen.cloudcabinet.view.home;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvafen.cloudcabinet.R;
import com.calvafen.cloudcabinet.base.BaseAppTitleActivity;
import com.calvafen.cloudcabinet.db.entity.CompanyNoEntity;
import com.calvafen.cloudcabinet.http.BaseCallback;
import com.calvafen.cloudcabinet.http.RetrofitUtil;
import com.calvafen.cloudcabinet.http.bean.RepeatOrderBean;
import com.calvafen.cloudcabinet.http.request.ConfirmReceiptReq;
import com.calvafen.cloudcabinet.http.request.DirectZpReq;
import com.calvafen.cloudcabinet.http.request.UnusualOrderBean;
import com.calvafen.cloudcabinet.http.responst.BaseDataRes;
import com.calvafen.cloudcabinet.http.responst.service.ApiService;
import com.calvafen.cloudcabinet.utils.BToast;
import com.calvafen.cloudcabinet.utils.NumberUtils;
import com.calvafen.cloudcabinet.utils.Utils;
import com.calvafen.cloudcabinet.weiget.DirectInterceptDialog;
import com.calvafen.cloudcabinet.weiget.DirectRemarkPhotoNewDialog;
import com.calvafen.cloudcabinet.weiget.RecycleViewDivider;
import com.calvafen.cloudcabinet.weiget.RepeatOrderWidget;
import com.calvafen.utils.SPUtils;
import com.calvafen.cloudcabinet.utils.PictureImageEngine;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class DirectDeliveryPhoneActivity extends BaseAppTitleActivity {
    private IntentFilter intentFilter;
    private BootCompleteReceiver bootCompleteReceiver;


    private CheckBox checkAll, checkIntercept;
    /**
     * Kept as a field so onActivityResult can put the picked photo into the dialog that asked for
     * it.
     */
    private DirectRemarkPhotoNewDialog dialog;
    private SmartRefreshLayout smart_refresh_layout;
    /**
     * Holds the selected row entities; confirm and batch delete act on its order list, and
     * uploadImage takes the order number of its first entry.
     */
    private ConfirmReceiptReq dataReq = new ConfirmReceiptReq();
    private CoDistributionReceiveViewModel mViewModel;
    private List<LocalMedia> selectList;
    /**
     * Selection state per adapter position, grown in updateView when a list is longer. It is indexed by
     * row position, not by order, so it must be reset whenever the list is replaced.
     */
    public boolean[] flag = new boolean[1001];
    private BaseQuickAdapter<CompanyNoEntity, BaseViewHolder> mAdapter;
    private String imgPath;
    private Button btn_delete, rtv_confirm;
    private TextView ivTitleBack;
    private TextView tv_ds, btn_add_no;
    /**
     * Holds the selected order ids plus the reason and user fields that signDialog fills before
     * deliveryOrder or warStockInOrder; uploadImage also reads its id list.
     */
    private DirectZpReq info = new DirectZpReq();
    private View iv_search;
    private Button rtv_delete;
    private RecyclerView recycler_view;
    /**
     * Mode from the "type" extra; it picks the title, the button text and which request confirm
     * sends.
     */
    private String mType;
    private EditText et_order_no;
    private List<String> singleReq = new ArrayList<>();


    @Override
    public void initView() {
        // Listens for the decode-data broadcast; the receiver is unregistered in onDestroy, so the
        // two calls must stay paired.
        intentFilter = new IntentFilter("android.intent.ACTION_DECODE_DATA");
        bootCompleteReceiver = new BootCompleteReceiver();
        registerReceiver(bootCompleteReceiver, intentFilter);

        iv_search = findViewById(R.id.iv_right_button);
        ivTitleBack = findViewById(R.id.tv_title_back);
        btn_delete = findViewById(R.id.btn_delete);
        rtv_confirm = findViewById(R.id.rtv_confirm);
        rtv_delete = findViewById(R.id.rtv_delete);
        tv_ds = findViewById(R.id.tv_ds);
        tv_ds.getPaint().setFakeBoldText(true);
        checkAll = findViewById(R.id.checkAll);
        checkIntercept = findViewById(R.id.checkIntercept);
        btn_add_no = findViewById(R.id.btn_add_no);
        smart_refresh_layout = findViewById(R.id.smart_refresh_layout);
        // The view model is bound to this activity, so its LiveData survives configuration changes
        // while this screen exists.
        mViewModel = new ViewModelProvider(this, getDefaultViewModelProviderFactory()).get(CoDistributionReceiveViewModel.class
        );
        mAdapter = new BaseQuickAdapter<CompanyNoEntity, BaseViewHolder>(R.layout.item_phone_sheet_list) {


            @Override
            protected void convert(BaseViewHolder helper, CompanyNoEntity item) {
                // Each row's checkbox is restored from flag before the new listener is attached.
                // The listener reads the position when it fires, so a toggle updates that row's
                // flag and then rebuilds the selection through getIsSelect.
                helper.setVisible(R.id.checkbox, true);

                helper.setText(R.id.tv_sort, item.getCodeId() + "");
                if (item.getExpCompanyCode() == null) {
                    helper.setImageDrawable(R.id.iv_company, getResources().getDrawable(R.mipmap.logo_wz));
                } else {
                    helper.setImageDrawable(R.id.iv_company, getResources().getDrawable(Utils.iconImage(item.getExpCompanyCode())));
                }
                helper.setText(R.id.tv_intercept, item.getReceiveTel());
                helper.setText(R.id.tv_order, item.getOrderNo());
                helper.addOnClickListener(R.id.tv_order);
                helper.addOnClickListener(R.id.iv_delete_sheet);
                helper.addOnClickListener(R.id.checkbox);
                helper.setChecked(R.id.checkbox, flag[helper.getPosition()]);
                helper.setOnCheckedChangeListener(R.id.checkbox, new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        flag[helper.getPosition()] = isChecked;
                        getIsSelect();
                    }
                });
            }

        };
        recycler_view = findViewById(R.id.recycler_view);
        recycler_view.setAdapter(mAdapter);
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        // Adds a 1dp divider between rows.
        recycler_view.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL,
                getResources().getDimensionPixelOffset(R.dimen.dp_1),
                getResources().getColor(R.color.col_line_ed)));

    }

    @Override
    public void initListener() {
        // iv_search is hidden below but keeps a debounced listener; when shown it would open
        // CoDistributionDataActivity.
        applyDebouncingClickListener(iv_search);
        applyDebouncingClickListener(btn_add_no);

        iv_search.setVisibility(View.GONE);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CompanyNoEntity item = mAdapter.getItem(position);
                switch (view.getId()) {
                    // Deletes the row's order through the view model; the list comes back through
                    // listData, which resets the selection in updateView.
                    case R.id.iv_delete_sheet:
                        mViewModel.clearSingleSheetAndDataBase(item.getOrderNo());
                        break;
                    case R.id.tv_order:
                        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                        clipboardManager.setText(item.getOrderNo());
                        BToast.showText("复制单号成功");
                        break;
                }
            }
        });

        // Every list emission first closes the pull-to-refresh indicator, then rebuilds the rows
        // and the selection.
        mViewModel.listData.observe(this, new Observer<List<CompanyNoEntity>>() {
            @Override
            public void onChanged(List<CompanyNoEntity> codistributionReceiveBeans) {
                smart_refresh_layout.closeHeaderOrFooter();
                updateView(codistributionReceiveBeans);
            }
        });
        // Shows the repeated orders in a dialog; once the user finishes changing them, the list is
        // reloaded and the dialog closes.
        mViewModel.repeatOrder.observe(this, new Observer<List<RepeatOrderBean>>() {
            @Override
            public void onChanged(List<RepeatOrderBean> repeatOrderBeans) {
                RepeatOrderWidget repeatOrderWidget = RepeatOrderWidget.getInstance(repeatOrderBeans, mViewModel, "repeatOrder");
                repeatOrderWidget.setchangeInterface(new RepeatOrderWidget.changeOrder() {
                    @Override
                    //选择更改完成
                    public void selectChange() {
                        mViewModel.getGpSjList();
                        repeatOrderWidget.dismiss();
                    }
                });
                repeatOrderWidget.show(getSupportFragmentManager(), "repeat");
            }
        });
        mViewModel.balanceNot.observe(this, new Observer<List<RepeatOrderBean>>() {
            @Override
            public void onChanged(List<RepeatOrderBean> list) {
                // One top toast per entry: NumberUtils.multiply combines amount and icount,
                // NumberUtils.subtract then takes tot_amount from that result, both at scale 2,
                // and the result is shown as the missing amount for that company.
                for (int i = 0; i < list.size(); i++) {
                    String total = NumberUtils.multiply(list.get(i).getAmount(), list.get(i).getIcount() + "", 2);
                    String shortfall = NumberUtils.subtract(total, list.get(i).getTot_amount(), 2);
                    BToast.showTextTop(Utils.companyCode(list.get(i).getExpCompanyCode()) + "共配方余额不足（差" + shortfall + "元）");
                }
            }
        });
        mViewModel.remarkList.observe(this, new Observer<List<UnusualOrderBean>>() {
            @Override
            public void onChanged(List<UnusualOrderBean> unusualOrderBeans) {
                // WT shows the reasons as fetched. Other modes append a custom entry with code
                // "100", and they allow adding only when exactly one order is selected. The append
                // changes the list that the LiveData emitted.
                if ("WT".equals(mType)) {
                    signDialog(unusualOrderBeans, false, "WT");
                } else {
                    boolean isSingleReq = false;
                    UnusualOrderBean bean = new UnusualOrderBean();
                    bean.setDictValue("自定义");
                    bean.setDictValueCode("100");
                    unusualOrderBeans.add(bean);
                    if (dataReq.getInorders().size() == 1) {
                        isSingleReq = true;
                    }
                    signDialog(unusualOrderBeans, isSingleReq, "");
                }
            }
        });
        smart_refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mViewModel.getGpSjList();
            }
        });
    }

    @Override
    public void initData() {
        // The launching intent must carry the type extra; a null value makes the string switch
        // throw a NullPointerException. Unknown types keep the sign-for title and the layout's
        // button text.
        mType = getIntent().getStringExtra("type");
        setTitleText("签收");
        switch (mType) {
            case "WT":
                setTitleText("问题件");
                rtv_confirm.setText("提交");
                break;
            case "ZP":
                setTitleText("直派");
                rtv_confirm.setText("立即上传");
                break;
            case "ZT":
                setTitleText("直派转投柜");
                rtv_confirm.setText("转投柜");
                break;

        }
        // Only sign-for and WT keep the intercepted-only checkbox; ZP and ZT hide it.
        if ("ZP".equals(mType) || "ZT".equals(mType)) {
            checkIntercept.setVisibility(View.GONE);
        }
        // The view model also reads the mode when it loads and sends data, so it is set before the
        // first getGpSjList call.
        mViewModel.type = mType;
        setTitleFlag(1);
        ivTitleBack.setVisibility(View.VISIBLE);
        applyDebouncingClickListener(btn_delete, rtv_delete, rtv_confirm);
        mViewModel.getGpSjList();

        selectAll();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Rebuilds the selection from flag in adapter order. Each flagged row's entity is added to
     * dataReq, and its order id is appended to singleReq, which becomes info's id list.
     */
    public void getIsSelect() {
        dataReq.getInorders().clear();
        info.getIds().clear();
        for (int i = 0; i < mAdapter.getData().size(); i++) {

            if (flag[i]) {
                dataReq.getInorders().add(mAdapter.getData().get(i));
                singleReq.add(mAdapter.getData().get(i).getOrderId());
            }
        }
        info.setIds(singleReq);
    }

    /**
     * The two checkboxes exclude each other. Checking one calls setChecked(false) on the other,
     * which runs the other's listener first and clears the flags; this listener then sets its own
     * flags. Both finish with getIsSelect and a full redraw.
     */
    public void selectAll() {
        checkAll = findViewById(R.id.checkAll);
        checkIntercept = findViewById(R.id.checkIntercept);
        checkAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    checkIntercept.setChecked(false);
                    /*
                     * 全选时  拦截件取消
                     * */
                }
                // dataReq's order list is rebuilt here, and getIsSelect then rebuilds it together
                // with the id list in info.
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
                getIsSelect();

                // A full redraw is needed because convert reads each row's checked state from
                // flag.
                mAdapter.notifyDataSetChanged();
            }
        });
        checkIntercept.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    checkAll.setChecked(false);
                    /*
                     * 拦截件时  全选取消
                     * */

                }
                // Intercepted-only mode flags just the rows whose isIntercept is true. For
                // example, with rows A, B (intercepted) and C, only flag[1] is set and only B is
                // selected.
                dataReq.getInorders().clear();
                if (isChecked) {
                    for (int i = 0; i < mAdapter.getData().size(); i++) {
                        flag[i] = false;
                        if (mAdapter.getData().get(i).isIntercept()) {
                            flag[i] = true;
                            dataReq.getInorders().add(mAdapter.getData().get(i));
                        }
                    }
                } else {
                    for (int i = 0; i < mAdapter.getData().size(); i++) {
                        flag[i] = false;
                    }
                }
                getIsSelect();
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onDebouncingClick(View v) {
        switch (v.getId()) {
            case R.id.btn_delete:
                mViewModel.clearAllSheetAndDataBase();
                break;
            case R.id.rtv_confirm:
                // Confirm goes ahead only when Utils.is2sFastClick() returns true, and only with
                // at least one selected row.
                if (Utils.is2sFastClick()) {
                    if (dataReq.getInorders().size() > 0) {
                        if ("WT".equals(mType)) {
                            // WT only fetches the reason list. The remarkList observer then opens
                            // the dialog, and the dialog's confirm sends warStockInOrder.
                            mViewModel.getUnusualTypeList(mType);
                        } else if ("ZP".equals(mType)) {
                            mViewModel.stockIn(dataReq, this);
                        } else if ("ZT".equals(mType)) {
                            mViewModel.stockOut(dataReq, this);

                        } else {
                            // In sign-for mode, if any selected row is intercepted, the user must
                            // confirm in DirectInterceptDialog before the reason list is fetched.
                            // Otherwise it is fetched at once.
                            boolean isHasIntercept = false;
                            for (CompanyNoEntity companyNoEntity : dataReq.getInorders()) {
                                if (companyNoEntity.isIntercept()) {
                                    isHasIntercept = true;
                                }

                            }
                            if (isHasIntercept) {
                                DirectInterceptDialog dialog = DirectInterceptDialog.getInstance();
                                dialog.setData(dataReq.getInorders());
                                dialog.setOnclickListener(new DirectInterceptDialog.onOnclickListener() {
                                    @Override
                                    public void onClick(boolean isConfirm) {
                                        if (isConfirm) {
                                            mViewModel.getUnusualTypeList("");
                                            dialog.dismiss();
                                        }
                                    }
                                });
                                dialog.show(getSupportFragmentManager(), "type");
                            } else {
                                mViewModel.getUnusualTypeList("");
                            }
                        }
                    } else {
                        BToast.showTextTop("请先选择上传单号");
                    }
                }

                break;
            case R.id.rtv_delete:
                // Deletes each selected order one by one through the view model.
                if (dataReq.getInorders().size() > 0) {
                    for (CompanyNoEntity map : dataReq.getInorders()) {
                        mViewModel.clearSingleSheetAndDataBase(map.getOrderNo());
                    }
                } else {
                    BToast.showTextTop("请先选择删除单号");
                }


                break;

            case R.id.iv_right_button:
                startActivity(CoDistributionDataActivity.class, null);
                break;
        }
    }


    /**
     * des 异常件
     *
     * @param unusualOrderBeans
     */
    private void signDialog(List<UnusualOrderBean> unusualOrderBeans, boolean isAdd, String type) {
        // The photo callback opens the picker, and the result comes back to onActivityResult. On
        // confirm, WT sends the chosen reason's code and text. Other modes prefer the typed custom
        // name under code "100", otherwise the chosen reason, then add type "QS" and the stored
        // user, ops and cabinet values before deliveryOrder. A null reason becomes empty strings.
        dialog = new DirectRemarkPhotoNewDialog(this, R.style.dialogs, unusualOrderBeans, isAdd, type, new DirectRemarkPhotoNewDialog.OnSelectPhotoListener() {
            @Override
            public void onClick() {
                toPickPhoto();
            }
        }, new DirectRemarkPhotoNewDialog.OnSureListener() {
            @Override
            public void onClick(Dialog dialog, UnusualOrderBean bean, String customName) {
                if ("WT".equals(mType)) {
                    info.setWarType(bean != null ? bean.getDictValueCode() : "");
                    info.setWarText(bean != null ? bean.getDictValue() : "");
                    mViewModel.warStockInOrder(info);
                } else {
                    if (!TextUtils.isEmpty(customName)) {
                        info.setCode("100");
                        info.setName(customName);
                    } else {
                        info.setName(bean != null ? bean.getDictValue() : "");
                        info.setCode(bean != null ? bean.getDictValueCode() : "");
                    }
                    info.setType("QS");
                    info.setUserId(SPUtils.getString("userId", ""));
                    info.setUserName(SPUtils.getString("userName", ""));
                    info.setOpsid(SPUtils.getString("opsId", null));
                    info.setOpsname(SPUtils.getString("opsName", null));
                    info.setCabinetId(SPUtils.getString("cabinetId", null));
                    mViewModel.deliveryOrder(info);
                }
                dialog.dismiss();
            }
        });
        // Empty title and button texts are passed before show, and the dialog's own layout
        // provides the controls.
        dialog.setTitle("").setNegativeButton("").setPositiveButton("").show();
    }

    private void toPickPhoto() {
        // Opens the gallery for one image, with camera, preview, compression and free crop
        // enabled; the result comes back under PictureConfig.CHOOSE_REQUEST.
        PictureSelector.create(DirectDeliveryPhoneActivity.this)
                .openGallery(1)
                .imageEngine(PictureImageEngine.getInstance())
                .imageSpanCount(3)
                .maxSelectNum(1)
                .selectionMode(1)
                .isSingleDirectReturn(false)
                .previewImage(true)
                .isCamera(true)
                .imageFormat(".JPEG")
                .isZoomAnim(true)
                .compress(true)//图片压缩
                .freeStyleCropEnabled(true)//是否可裁剪
                .showCropGrid(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    void updateView(List<CompanyNoEntity> list) {
        // flag only grows. It is replaced when the list is longer than it, otherwise the existing
        // array is reused and just the first list.size() entries are cleared.
        if (list.size() > flag.length) {
            flag = new boolean[list.size()];
        }
        for (int i = 0; i < list.size(); i++) {
            flag[i] = false;
        }
        //保证全选和拦截件默认不选中
        checkAll.setChecked(false);
        checkIntercept.setChecked(false);
        for (int i = 0; i < list.size(); i++) {
            // Rows are numbered in reverse, so for three rows codeId is 3, 2, 1 from top to
            // bottom, and the top row shows the highest number.
            list.get(i).setCodeId(list.size() - i);
        }
        mAdapter.setNewData(list);
        mAdapter.notifyDataSetChanged();
        tv_ds.setText(list.size() + "");
        if (list.size() > 0) {
            // After a reload dataReq holds every row even though no checkbox is ticked, so confirm
            // and batch delete act on the whole list until a checkbox changes. mList is passed to
            // setInorders on each pass; the end result is the same list object with all rows.
            List<CompanyNoEntity> mList = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                mList.add(list.get(i));
                dataReq.setInorders(mList);
            }
        } else {
            dataReq.getInorders().clear();
        }
    }

    /**
     * 获得拍照图片
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick with the picker's request code is handled. The upload uses the
        // compressed file when there is one, but the dialog preview uses the original path.
        switch (resultCode) {
            case RESULT_OK:
                if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                    selectList = PictureSelector.obtainMultipleResult(data);
                    if (!selectList.get(0).isCompressed()) {
                        imgPath = selectList.get(0).getPath();
                    } else {
                        imgPath = selectList.get(0).getCompressPath();
                    }
                    uploadImage();

                    if (dialog != null) {
                        dialog.setImagePhoto(Uri.parse(selectList.get(0).getPath()));
                    }

                }
                break;
            default:
                break;
        }
    }

    private void uploadImage() {
        if (imgPath != null) {
            // Uploads only when info holds exactly one id, pairing that id with the first selected
            // row's order number and the account from SPUtils. The file goes in a part named
            // "files". Success is ignored, and a failure shows the server message.
            if (info.getIds().size() == 1) {
                File file = new File(imgPath);
                RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                MultipartBody.Part part = MultipartBody.Part.createFormData("files", file.getName(), requestBody);
                RetrofitUtil.getInstance().create(ApiService.class).UploadImg(toRequestBody(info.getIds().get(0)), toRequestBody(SPUtils.getAccount()), toRequestBody("61"), toRequestBody("SD"), toRequestBody(dataReq.getInorders().get(0).getOrderNo()), part).enqueue(new BaseCallback<BaseDataRes<String>>() {
                    @Override
                    public void onSuccess(BaseDataRes<String> res) {

                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        BToast.showText(msg);
                    }
                });
            }
        }
    }

    /**
     * Wraps a plain string as a multipart form-data body so it can travel as a text field next to
     * the file part.
     */
    private RequestBody toRequestBody(String value) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), value);
        return requestBody;
    }

    @Override
    protected void onDestroy() {
        // Matches the registerReceiver call in initView; unregistering a receiver that was never
        // registered throws IllegalArgumentException.
        unregisterReceiver(bootCompleteReceiver);
        super.onDestroy();
    }

    /**
     * Target of the decode-data broadcast that initView registers for.
     */
    public class BootCompleteReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_delivery_codistribution;
    }

}
