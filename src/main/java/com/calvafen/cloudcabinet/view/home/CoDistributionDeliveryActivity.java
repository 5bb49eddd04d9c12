/*
 * Lists scanned parcel entries supplied by CoDistributionReceiveViewModel, lets the user tick rows
 * one by one, tick all of them, or tick only intercepted ones, and submits the ticked set in a way
 * chosen by the "type" intent extra. The view model pushes data back through LiveData: the list
 * itself, repeat orders, balance shortfalls and remark reasons, and each has an observer here.
 * Selection lives in the flag array, indexed by adapter position, and getIsSelect turns it into
 * dataReq's inorders and info's ids. initListener and initData use the views, adapter and view
 * model that initView creates. A photo picked from the remark dialog returns through
 * onActivityResult, which uploads it and shows it in the dialog.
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

public class CoDistributionDeliveryActivity extends BaseAppTitleActivity {

    /**
     * Rows are CompanyNoEntity items, but whether a row's checkbox is ticked is kept in flag, not
     * in the entity.
     */
    private BaseQuickAdapter<CompanyNoEntity, BaseViewHolder> mAdapter;
    private RecyclerView recycler_view;
    private TextView tv_ds;
    private TextView btn_add_no;
    private CheckBox checkAll,
            checkIntercept;
    private SmartRefreshLayout smart_refresh_layout;
    private CoDistributionReceiveViewModel mViewModel;
    private Button btn_delete, rtv_confirm, rtv_delete;
    private TextView ivTitleBack;
    /**
     * Holds the selected entities, which are sent to stockIn and stockOut, counted to set up the
     * remark dialog, and used for the order number in the photo upload.
     */
    private ConfirmReceiptReq dataReq = new ConfirmReceiptReq();
    /**
     * One checkbox state per adapter position, indices 0 to 1000, read when binding rows and by
     * getIsSelect.
     */
    public boolean flag[] = new boolean[1001];
    private View iv_search;
    /**
     * Carries the selected order ids and the chosen remark reason and user fields, and is sent by
     * warStockInOrder or deliveryOrder.
     */
    private DirectZpReq info = new DirectZpReq();
    /**
     * Order ids collected by getIsSelect and updateView, then set as info's ids.
     */
    private List<String> singleReq = new ArrayList<>();
    /**
     * The most recent remark dialog, kept so onActivityResult can show the picked photo in it.
     */
    private DirectRemarkPhotoNewDialog dialog;

    @Override
    public void initListener() {
        // The search button is hidden on this screen even though it gets a click handler.
        applyDebouncingClickListener(iv_search);
        applyDebouncingClickListener(btn_add_no);
        iv_search.setVisibility(View.GONE);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CompanyNoEntity companyNoEntity = mAdapter.getItem(position);
                int id = view.getId();
                // The delete icon removes one order, found by its order number, through the view
                // model; tapping the order text copies the order number to the clipboard instead.
                if (id == R.id.iv_delete_sheet) {
                    mViewModel.clearSingleSheetAndDataBase(companyNoEntity.getOrderNo());
                } else if (id == R.id.tv_order) {
                    ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    cm.setText(companyNoEntity.getOrderNo());
                    BToast.showText("复制单号成功");
                }
            }
        });
        mViewModel.listData.observe(this, new Observer<List<CompanyNoEntity>>() {
            @Override
            public void onChanged(List<CompanyNoEntity> companyNoEntities) {
                // Each new list ends any refresh in progress and goes through updateView, which
                // also resets every selection.
                smart_refresh_layout.closeHeaderOrFooter();
                updateView(companyNoEntities);
            }
        });
        mViewModel.repeatOrder.observe(this, new Observer<List<RepeatOrderBean>>() {
            @Override
            public void onChanged(List<RepeatOrderBean> data) {
                // When the view model reports repeat orders, a widget lists them; once the user
                // changes a choice the list is fetched again and the widget closes.
                RepeatOrderWidget repeatOrderWidget = RepeatOrderWidget.getInstance(data, mViewModel, "repeatOrder");
                repeatOrderWidget.setchangeInterface(new RepeatOrderWidget.changeOrder() {
                    @Override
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
            public void onChanged(List<RepeatOrderBean> data) {
                for (int i = 0; i < data.size(); i++) {
                    // Shortfall is amount × icount − tot_amount, to 2 decimals; amount 0.50 with
                    // icount 10 gives total 5.00, and with tot_amount 3.20 the difference is 1.80,
                    // so the toast shows "差1.80元". Each entry gets its own toast.
                    String total = NumberUtils.multiply(data.get(i).getAmount(), data.get(i).getIcount() + "", 2);
                    String differ = NumberUtils.subtract(total, data.get(i).getTot_amount(), 2);
                    String title = Utils.companyCode(data.get(i).getExpCompanyCode()) + "共配方余额不足（差" + differ + "元）";
                    BToast.showTextTop(title);
                }
            }
        });

        mViewModel.remarkList.observe(this, new Observer<List<UnusualOrderBean>>() {
            @Override
            public void onChanged(List<UnusualOrderBean> dict) {
                // For WT the reasons are shown unchanged and no custom entry is allowed.
                if ("WT".equals(mType)) {
                    remarkDialog(dict, false, "WT");
                } else {
                    // Appends a "自定义" reason with code 100, the same code remarkDialog sends when
                    // the user types their own text; the list from the LiveData is changed in
                    // place.
                    UnusualOrderBean bean = new UnusualOrderBean();
                    bean.setDictValueCode("100");
                    bean.setDictValue("自定义");
                    dict.add(bean);
                    // isOneAndZdy is true only when exactly one order is selected.
                    if (dataReq.getInorders().size() == 1) {
                        remarkDialog(dict, true, "");
                    } else {
                        remarkDialog(dict, false, "");
                    }
                }
            }
        });
        smart_refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh fetches the list again, and the listData observer then rebuilds
                // the view.
                mViewModel.getGpSjList();
            }
        });
    }

    /**
     * Registered in initView and unregistered in onDestroy, so those two calls stay paired.
     */
    private BootCompleteReceiver bootCompleteReceiver;
    private IntentFilter intentFilter;

    @Override
    public void initView() {
        //注册扫码广播接收者
        intentFilter = new IntentFilter("android.intent.ACTION_DECODE_DATA");
        bootCompleteReceiver = new BootCompleteReceiver();
        // Listens for the "android.intent.ACTION_DECODE_DATA" broadcast for as long as the
        // activity exists.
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
        // The view model is scoped to this activity, so it survives configuration changes together
        // with its LiveData.
        mViewModel = new ViewModelProvider(this,
                getDefaultViewModelProviderFactory()).get(CoDistributionReceiveViewModel.class);
        mAdapter = new BaseQuickAdapter<CompanyNoEntity, BaseViewHolder>(R.layout.item_gp_sheet_list) {

            @Override
            protected void convert(BaseViewHolder helper, CompanyNoEntity item) {
                helper.setVisible(R.id.checkbox, true);
                // Shows codeId, which updateView sets as a countdown from the list size.
                helper.setText(R.id.tv_sort, item.getCodeId() + "");
                // A row with no company code shows the logo_wz image; otherwise Utils.iconImage
                // chooses the icon from the code.
                if (item.getExpCompanyCode() == null) {
                    helper.setImageDrawable(R.id.iv_company, getResources().getDrawable(R.mipmap.logo_wz));
                } else {
                    helper.setImageDrawable(R.id.iv_company, getResources().getDrawable(Utils.iconImage
                            (item.getExpCompanyCode())));
                }
                // Maps the interceptor type to a label; unmapped types and rows that are not
                // intercepted show an empty label.
                if (item.isIntercept()) {
                    switch (item.getInterceptorType()) {
                        case 1:
                            helper.setText(R.id.tv_intercept, "到付");
                            break;
                        case 2:
                            helper.setText(R.id.tv_intercept, "货到付款");
                            break;
                        case 4:
                            helper.setText(R.id.tv_intercept, "电联");
                            break;
                        case 5:
                            helper.setText(R.id.tv_intercept, "更址件");
                            break;
                        case 6:
                            helper.setText(R.id.tv_intercept, "退回件");
                            break;
                        case 7:
                            helper.setText(R.id.tv_intercept, "错分件");
                            break;
                        case 20:
                            helper.setText(R.id.tv_intercept, "拦截件");
                            break;
                        case 30:
                            helper.setText(R.id.tv_intercept, "送货上门");
                            break;
                        default:
                            helper.setText(R.id.tv_intercept, "");
                            break;
                    }
                } else {
                    helper.setText(R.id.tv_intercept, "");
                }
                helper.setText(R.id.tv_order, item.getOrderNo());
                // These child ids send clicks to the OnItemChildClickListener that initListener
                // sets.
                helper.addOnClickListener(R.id.tv_order);
                helper.addOnClickListener(R.id.iv_delete_sheet);
                helper.addOnClickListener(R.id.checkbox);
                // The checkbox is set from flag at each bind, so a recycled view shows the state
                // of its new position rather than its old one.
                helper.setChecked(R.id.checkbox, flag[helper.getPosition()]);
                helper.setOnCheckedChangeListener(R.id.checkbox, new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // Records the tick at the row's current position, then rebuilds the
                        // request lists from all flags.
                        flag[helper.getPosition()] = isChecked;
                        getIsSelect();
                    }
                });
            }
        };
        recycler_view = findViewById(R.id.recycler_view);
        recycler_view.setAdapter(mAdapter);
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        //水平线
        RecycleViewDivider dividerItemDecoration = new RecycleViewDivider(this, LinearLayoutManager
                .HORIZONTAL, getResources().getDimensionPixelOffset(R.dimen.dp_1), this.getResources().getColor(R
                .color.col_line_ed));
        recycler_view.addItemDecoration(dividerItemDecoration);

    }

    private List<LocalMedia> selectList;

    @Override
    public void initData() {
        // mType comes from the "type" extra; the title "签收" is the default and is replaced for WT,
        // ZP and ZT, as is the confirm button text.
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
        // The intercepted-only filter is hidden for the direct-dispatch modes.
        if ("ZP".equals(mType) || "ZT".equals(mType)) {
            checkIntercept.setVisibility(View.GONE);
        }
        // The view model gets the type before the first list fetch.
        mViewModel.type = mType;
        setTitleFlag(1);
        ivTitleBack.setVisibility(View.VISIBLE);
        applyDebouncingClickListener(btn_delete, rtv_delete, rtv_confirm);
        mViewModel.getGpSjList();
        // Installs the select-all and intercepted-only listeners.
        selectAll();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 获取勾选框中的数据
     */
    public void getIsSelect() {
        // Empties the selection, then adds each row whose flag is set; flag index i matches
        // position i in the adapter data.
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
     * 设置全选
     */
    public void selectAll() {
        // Looks the two checkboxes up again and installs their listeners.
        checkAll = findViewById(R.id.checkAll);
        checkIntercept = findViewById(R.id.checkIntercept);
        checkAll.setOnCheckedChangeListener(new CompoundButton
                .OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The two filters exclude each other. Ticking select-all while intercepted-only is
                // ticked unticks intercepted-only, whose listener clears all flags; then this
                // listener sets every flag to true.
                if (isChecked) {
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
                // getIsSelect rebuilds inorders from flag, replacing the entries added just above.
                getIsSelect();
                mAdapter.notifyDataSetChanged();
            }
        });
        checkIntercept.setOnCheckedChangeListener(new CompoundButton
                .OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    checkAll.setChecked(false);
                }
                dataReq.getInorders().clear();
                if (isChecked) {
                    // Only intercepted rows end up flagged; all others are set to false.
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

    private String mType;

    @Override
    public void onDebouncingClick(View v) {
        switch (v.getId()) {
            case R.id.btn_delete:
                // Deletes every order, both from the sheet and from the database, through the view
                // model.
                mViewModel.clearAllSheetAndDataBase();
                break;
            case R.id.rtv_confirm:
                // Submission goes ahead only when Utils.is2sFastClick returns true and at least
                // one order is selected.
                if (Utils.is2sFastClick()) {
                    if (dataReq.getInorders().size() > 0) {
                        if ("WT".equals(mType)) {
                            // For WT this only fetches the reasons; the remarkList observer then
                            // opens the dialog, and the dialog's confirm sends the request.
                            mViewModel.getUnusualTypeList(mType);
                        } else if ("ZP".equals(mType)) {
                            // ZP sends the selection through stockIn, and ZT sends it through
                            // stockOut.
                            mViewModel.stockIn(dataReq, this);
                        } else if ("ZT".equals(mType)) {
                            mViewModel.stockOut(dataReq, this);
                        } else {
                            // For signing, if any selected order is intercepted, the intercept
                            // dialog lists the selection first, and reasons are fetched only after
                            // the user confirms there. Otherwise reasons are fetched at once.
                            boolean flag = false;
                            for (CompanyNoEntity data : dataReq.getInorders()) {
                                if (data.isIntercept()) {
                                    flag = true;
                                }
                            }
                            if (flag) {
                                DirectInterceptDialog dialog = DirectInterceptDialog.
                                        getInstance();
                                dialog.setData(dataReq.getInorders());
                                dialog.setOnclickListener(new DirectInterceptDialog
                                        .onOnclickListener() {
                                    @Override
                                    public void onClick(boolean isClick) {
                                        if (isClick) {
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
                if (dataReq.getInorders().size() > 0) {
                    // Deletes each selected order by its order number; the view model then pushes
                    // the new list, and updateView rebuilds the rows.
                    for (CompanyNoEntity data : dataReq.getInorders()) {
                        mViewModel.clearSingleSheetAndDataBase(data.getOrderNo());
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

    private void remarkDialog(List<UnusualOrderBean> lists, boolean isOneAndZdy, String type) {
        // Builds the reason dialog. Its photo button opens the picker, and its confirm button
        // fills info and submits it.
        dialog = new DirectRemarkPhotoNewDialog(this, R.style.dialogs, lists, isOneAndZdy
                , type, new DirectRemarkPhotoNewDialog.OnSelectPhotoListener() {
            @Override
            public void onClick() {
                toPickPhoto();
            }
        }, new DirectRemarkPhotoNewDialog.OnSureListener() {
            @Override
            public void onClick(Dialog dialog, UnusualOrderBean unusualOrderBean, String editText) {
                // For problem items, the war type and text come from the chosen reason, or are
                // empty strings if no reason was chosen.
                if ("WT".equals(mType)) {//问题件备注
                    info.setWarType(unusualOrderBean != null ? unusualOrderBean.getDictValueCode()
                            : "");
                    info.setWarText(unusualOrderBean != null ? unusualOrderBean.getDictValue() : "");
                    mViewModel.warStockInOrder(info);
                } else {
                    // Typed text takes priority and is sent with code 100; otherwise the chosen
                    // reason's name and code are used, or empty strings if none was chosen.
                    if (!TextUtils.isEmpty(editText)) {
                        info.setCode("100");
                        info.setName(editText);
                    } else {
                        info.setName(unusualOrderBean != null ? unusualOrderBean.getDictValue() : "");
                        info.setCode(unusualOrderBean != null ? unusualOrderBean.getDictValueCode() : "");
                    }
                    // Signing requests use type "QS" and take the user, ops and cabinet fields
                    // from SPUtils; the ops and cabinet fields default to null when not stored.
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
        // The title and both buttons are given empty strings before the dialog is shown.
        dialog.setTitle("").setNegativeButton
                ("").setPositiveButton("")
                .show();
    }

    private void toPickPhoto() {
        // Opens a single-choice gallery with a camera option and compression; the result comes
        // back in onActivityResult under PictureConfig.CHOOSE_REQUEST.
        PictureSelector.create(this)
                .openGallery(1)       // 图片
                .imageEngine(PictureImageEngine.getInstance())
                .imageSpanCount(3)   // 每行显示个数
                .maxSelectNum(1)     //可选择图片的数量
                .selectionMode(1)//单选
                .isSingleDirectReturn(false)        // 是否单选直接返回，单选模式下有效
                .previewImage(true)                //图片可预览
                .isCamera(true)                //显示拍照按钮
                .imageFormat(".JPEG") // 拍照保存图片格式后缀
                .isZoomAnim(true)                // 图片列表点击 缩放效果
                .compress(true)                     //是否压缩
                .freeStyleCropEnabled(true)        // 裁剪框是否可拖拽
                .showCropGrid(true)                // 是否显示裁剪矩形网格
                .forResult(PictureConfig.CHOOSE_REQUEST);  //结果回调onActivityResult code
    }

    /**
     * 更新列表
     */
    void updateView(List<CompanyNoEntity> list) {
        // Clears the flags for the new list's positions and unticks both filters; their listeners
        // fire only if a filter was ticked.
        for (int i = 0; i < list.size(); i++) {
            flag[i] = false;
        }
        checkAll.setChecked(false);
        checkIntercept.setChecked(false);
        // Numbers the rows in reverse: with 3 items the codeIds are 3, 2, 1, so the first row
        // shows the highest number.
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setCodeId(list.size() - i);
        }
        mAdapter.setNewData(list);
        mAdapter.notifyDataSetChanged();
        tv_ds.setText("" + list.size());
        // After a load, every row is in dataReq and its id is in singleReq even though no checkbox
        // is ticked, until a checkbox or filter change runs getIsSelect.
        if (list.size() > 0) {
            info.getIds().clear();
            List<CompanyNoEntity> arr = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                arr.add(list.get(i));
                dataReq.setInorders(arr);
                singleReq.add(list.get(i).getOrderId());
            }
            info.setIds(singleReq);
        } else {
            // An empty list also clears the selection, so confirm and delete report that nothing
            // is selected.
            dataReq.getInorders().clear();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful photo-picker result is handled; other results are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    // The compressed file is uploaded when the picker made one, while the dialog
                    // preview always uses the original path.
                    if (selectList.get(0).isCompressed()) {
                        imgPath = selectList.get(0).getCompressPath();
                    } else {
                        imgPath = selectList.get(0).getPath();
                    }
                    uploadImage();
                    if (dialog != null) {
                        dialog.setImagePhoto(Uri.parse(selectList.get(0).getPath()));
                    }
                    break;
            }
        }
    }

    private String imgPath;

    private void uploadImage() {
        // Uploads only when a path exists and exactly one id is selected, so the photo belongs to
        // a single order.
        if (imgPath != null && info.getIds().size() == 1) {
            File file = new File(imgPath);
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            MultipartBody.Part part = MultipartBody.Part.createFormData("files", file.getName(),
                    requestBody);
            // Sends the multipart fields: the selected id, the account, "61", "SD", the first
            // selected order number, and the file as the "files" part.
            RetrofitUtil.getInstance().create(ApiService.class).UploadImg(toRequestBody(info.getIds
                            ().get(0)),
                    toRequestBody(SPUtils.getAccount()), toRequestBody("61"), toRequestBody("SD"),
                    toRequestBody(dataReq.getInorders().get(0).getOrderNo()), part)
                    .enqueue(new BaseCallback<BaseDataRes<String>>() {
                        @Override
                        public void onSuccess(BaseDataRes<String> baseRes) {
                        }

                        @Override
                        public void onFailure(String code, String msg) {
                            BToast.showText(msg);
                        }
                    });
        }
    }

    private RequestBody toRequestBody(String value) {
        // Wraps a plain string as a multipart form-data body for the upload fields.
        return RequestBody.create(MediaType.parse("multipart/form-data"), value);
    }

    @Override
    protected void onDestroy() {
        //注销扫码服务
        unregisterReceiver(bootCompleteReceiver);
        super.onDestroy();
    }

    /**
     * Receives the "android.intent.ACTION_DECODE_DATA" broadcasts registered for in initView.
     */
    public class BootCompleteReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
        }
    }

    @Override
    public int getLayoutResId() {
        // The layout must contain every view id that initView looks up.
        return R.layout.activity_delivery_codistribution;
    }
}
