/*
 * Shows the waybill list for one co-distribution mode (arrival, dispatch, sorting, or combined),
 * chosen by the intent's "type" extra, and lets the user select rows to submit or delete. Rows
 * come from CoDistributionReceiveViewModel's listData LiveData into updateView, which reverses and
 * numbers them before handing them to the adapter. Selection is kept twice: in the flag array,
 * indexed by adapter position, and in dataReq's inorders list, which the confirm and delete
 * buttons read. initListener and initData use the adapter and view model that initView creates.
 * The repeatOrder and balanceNot observers report server-side problems as a dialog and as toasts.
 */
package com.calvafen.cloudcabinet.view.home;

import android.content.BroadcastReceiver;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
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
import com.calvafen.cloudcabinet.config.AppConstants;
import com.calvafen.cloudcabinet.db.entity.CompanyNoEntity;
import com.calvafen.cloudcabinet.http.bean.RepeatOrderBean;
import com.calvafen.cloudcabinet.http.request.ConfirmReceiptReq;
import com.calvafen.cloudcabinet.utils.BToast;
import com.calvafen.cloudcabinet.utils.NumberUtils;
import com.calvafen.cloudcabinet.utils.Utils;
import com.calvafen.cloudcabinet.weiget.RecycleViewDivider;
import com.calvafen.cloudcabinet.weiget.RepeatOrderWidget;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 共配模式 到件/派件/分拣/到派合一
 */
public class CoDistributionReceiveActivity extends BaseAppTitleActivity {
    private View iv_search;
    private TextView ivTitleBack;
    private Button btn_delete;
    private TextView tv_ds;
    private TextView btn_add_no;
    private View rtv_confirm;
    private View rtv_delete;
    private String mType;
    private CheckBox checkAll;
    private CheckBox checkIntercept;
    /**
     * Request sent on confirm; its inorders list is the current selection and is rebuilt whenever
     * a checkbox or select-all option changes.
     */
    private ConfirmReceiptReq dataReq = new ConfirmReceiptReq();
    /**
     * Checked state per adapter position, so selection works only for lists of up to 10000 rows;
     * it is reset on every reload.
     */
    public boolean[] flag = new boolean[10000];

    private CoDistributionReceiveViewModel mViewModel;
    private BaseQuickAdapter<CompanyNoEntity, BaseViewHolder> mAdapter;
    private RecyclerView recycler_view;
    private SmartRefreshLayout smart_refresh_layout;

    /**
     * 广播接收者
     */
    private CoDistributionReceiveActivity.BootCompleteReceiver bootCompleteReceiver;

    private IntentFilter intentFilter;

    @Override
    public void initView() {
        // The receiver is registered here and unregistered in onDestroy, so these two calls must
        // stay paired.
        intentFilter = new IntentFilter("android.intent.ACTION_DECODE_DATA");
        bootCompleteReceiver = new CoDistributionReceiveActivity.BootCompleteReceiver();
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
        mViewModel = new ViewModelProvider(this, getDefaultViewModelProviderFactory())
                .get(CoDistributionReceiveViewModel.class);
        mAdapter = new BaseQuickAdapter<CompanyNoEntity, BaseViewHolder>(R.layout.item_gp_sheet_list) {
            @Override
            protected void convert(BaseViewHolder helper, CompanyNoEntity item) {
                helper.setVisible(R.id.checkbox, true);
                // codeId is the descending sequence number assigned in updateView.
                helper.setText(R.id.tv_sort, (item.getCodeId() + ""));
                // A row with no company code falls back to the default logo instead of looking up
                // an icon.
                if (item.getExpCompanyCode() == null) {
                    helper.setImageDrawable(R.id.iv_company,
                            getResources().getDrawable(R.mipmap.logo_wz));
                } else {
                    helper.setImageDrawable(R.id.iv_company,
                            getResources().getDrawable(Utils.iconImage(item.getExpCompanyCode())));
                }
                // Only intercepted rows show a message and a type label; other rows clear both,
                // because recycled holders may still show a previous row's values.
                if (item.isIntercept()) {
                    //显示对应的内容
                    if (TextUtils.isEmpty(item.getMsg())) {
                        helper.setVisible(R.id.tv_msg, false);
                    } else {
                        helper.setText(R.id.tv_msg, "*" + item.getMsg());
                        helper.setVisible(R.id.tv_msg, true);
                    }
                    // Types not listed here show no label.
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
                    }
                } else {
                    helper.setText(R.id.tv_intercept, "");
                    helper.setVisible(R.id.tv_msg, false);
                }
                helper.setText(R.id.tv_order, item.getOrderNo());
                helper.addOnClickListener(R.id.tv_order);
                helper.addOnClickListener(R.id.iv_delete_sheet);
                helper.addOnClickListener(R.id.checkbox);
                // Recycled holders keep their old listener until the next call replaces it, so
                // this setChecked may fire that listener. It refers to this same holder, so it
                // writes the flag's own value back and changes nothing.
                helper.setChecked(R.id.checkbox, flag[helper.getPosition()]);
                helper.setOnCheckedChangeListener(R.id.checkbox, new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        //选择或不选择都判定一下
                        flag[helper.getPosition()] = isChecked;
                        getIsSelect();
                    }
                });
            }
        };
        recycler_view = findViewById(R.id.recycler_view);
        recycler_view.setAdapter(mAdapter);
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        recycler_view.addItemDecoration(new RecycleViewDivider(this,
                LinearLayoutManager.HORIZONTAL, getResources().getDimensionPixelOffset(R.dimen.dp_1),
                getResources().getColor(R.color.col_line_ed)));
    }

    @Override
    public void initListener() {
        // Clicks on these views reach onDebouncingClick; the search button is then hidden, so its
        // branch there runs only if it is shown again.
        applyDebouncingClickListener(iv_search);
        applyDebouncingClickListener(btn_add_no);
        iv_search.setVisibility(View.GONE);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Child clicks: the order text copies the number to the clipboard, and the delete
                // icon removes that single order through the view model.
                CompanyNoEntity item = mAdapter.getItem(position);
                switch (view.getId()) {
                    case R.id.tv_order:
                        //复制单号到剪贴板
                        ClipboardManager myClipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        myClipboard.setText(item.getOrderNo());
                        BToast.showText("复制单号成功");
                        break;
                    case R.id.iv_delete_sheet:
                        mViewModel.clearSingleSheetAndDataBase(item.getOrderNo());
                        break;
                    default:

                }
            }
        });
        //这里的监听数据的变化
        mViewModel.listData.observe(this, new Observer<List<CompanyNoEntity>>() {
            @Override
            public void onChanged(List<CompanyNoEntity> list) {
                // Runs for every list update, so it also ends a pull-to-refresh that triggered the
                // reload.
                smart_refresh_layout.closeHeaderOrFooter();
                updateView(list);
            }
        });
        mViewModel.repeatOrder.observe(this, new Observer<List<RepeatOrderBean>>() {
            @Override
            public void onChanged(List<RepeatOrderBean> list) {
                // Each repeat-order result opens a dialog. Choosing in it reloads the list and
                // closes the dialog.
                RepeatOrderWidget repeatOrderWidget = RepeatOrderWidget.getInstance(list, mViewModel, "repeatOrder");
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
            public void onChanged(List<RepeatOrderBean> list) {
                for (int i = 0; i < list.size(); i++) {
                    // Shortfall per company is amount times icount minus tot_amount. For example,
                    // amount 1.5, icount 10 and tot_amount 12 give a total of 15 and a difference
                    // of 3.
                    String total = NumberUtils.multiply(list.get(i).getAmount(), list.get(i).getIcount() + "", 2);
                    String dif = NumberUtils.subtract(total, list.get(i).getTot_amount(), 2);
                    BToast.showTextTop(Utils.companyCode(list.get(i).getExpCompanyCode()) + "共配方余额不足（差" + dif + "元）");
                }
            }
        });
        smart_refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //下拉刷新数据
                mViewModel.getGpSjList();
            }
        });
    }

    @Override
    public void initData() {
        // The activity needs a "type" extra: a null value makes the string switch throw, and an
        // unknown value leaves the title unset.
        mType = getIntent().getStringExtra("type");
        //根据类型设置标题
        switch (mType) {
            case "DS":
                setTitleText("到件");
                break;
            case "PJ":
                setTitleText("派件");
                break;
            case "FJ":
                setTitleText("分拣");
                break;
            case "DP":
                setTitleText("到派合一");
                break;
        }
        setTitleFlag(1);
        ivTitleBack.setVisibility(View.VISIBLE);

        // The mode is set on the view model before getGpSjList is called below.
        mViewModel.type = mType;
        applyDebouncingClickListener(btn_delete, rtv_confirm, rtv_delete);
        //获取对应的数据
        mViewModel.getGpSjList();
        // Attaches the two mutually exclusive bulk-selection checkboxes.
        selectAll();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Rebuilds inorders from the flags in adapter order. For example, flags true, false, true
     * select rows 0 and 2.
     */
    public void getIsSelect() {
        dataReq.getInorders().clear();
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            if (flag[i]) {
                dataReq.getInorders().add(mAdapter.getData().get(i));
            }
        }
    }

    /**
     * Ticking one box unticks the other. That other box's listener runs first with false, clearing
     * all flags and inorders, and then this listener fills them again.
     */
    public void selectAll() {
        checkAll = (CheckBox) findViewById(R.id.checkAll);
        checkIntercept = (CheckBox) findViewById(R.id.checkIntercept);
        checkAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {//监听事件
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    checkIntercept.setChecked(false);
                }
                dataReq.getInorders().clear();
                // Select all marks every row and adds each one to inorders; unticking clears every
                // flag.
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
                mAdapter.notifyDataSetChanged();
            }
        });
        // Selects only intercepted rows. Unticking clears all flags, as select-all does.
        checkIntercept.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {//监听事件
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    checkAll.setChecked(false);
                }
                dataReq.getInorders().clear();//每一次触发 清空
                if (isChecked) {
                    for (int i = 0; i < mAdapter.getData().size(); i++) {
                        // Every flag is reset first, so rows left over from a previous selection
                        // are dropped unless they are intercepted.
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
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onDebouncingClick(View view) {
        switch (view.getId()) {
            case R.id.btn_delete:
                // Clears the whole list through the view model, regardless of selection.
                mViewModel.clearAllSheetAndDataBase();
                break;
            case R.id.rtv_confirm:
                //提交数据的时候需要进行判断
                if (Utils.is2sFastClick()) {
                    //提交数据
                    if (dataReq.getInorders().size() > 0) {
                        // Passing the activity lets the view model act on the screen after
                        // submitting.
                        mViewModel.submitReceipt(dataReq,this);
                    } else {
                        BToast.showTextTop("请先选择上传单号");
                    }
                }
                break;
            case R.id.rtv_delete:
                // Deletes each selected order one at a time through the view model.
                if (dataReq.getInorders().size() > 0) {
                    for (CompanyNoEntity item : dataReq.getInorders()) {
                        mViewModel.clearSingleSheetAndDataBase(item.getOrderNo());
                    }
                } else {
                    BToast.showTextTop("请先选择删除单号");
                }
                break;
            case R.id.iv_right_button:
                Bundle bundle = new Bundle();
                // Only the arrival and dispatch modes pass a putIn value; other modes open the
                // next screen with an empty bundle.
                switch (mType) {
                    case "DS":
                        bundle.putString("putIn", "DS");
                        break;
                    case "PJ":
                        bundle.putString("putIn", "PJ");
                        break;
                }
                // No break follows, so control falls into the empty default branch.
                startActivity(CoDistributionAlreadyActivity.class, bundle);
            default:
        }
    }

    /**
     * Makes a reload the single point where selection is reset and row numbers are assigned.
     */
    void updateView(List<CompanyNoEntity> list) {
        // Reverses the list in place, so the last entry appears first.
        Collections.reverse(list);
        for (int i = 0; i < list.size(); i++) {
            // Clears stale flags for the new positions before the adapter rebinds them.
            flag[i] = false;
        }
        // Unticking a checked box fires its listener against the old adapter data, which clears
        // flags and inorders before the new list is set.
        checkAll.setChecked(false);
        checkIntercept.setChecked(false);
        for (int i = 0; i < list.size(); i++) {
            // Numbers rows from the top down. With 3 rows the codeIds are 3, 2 and 1.
            list.get(i).setCodeId(list.size() - i);
        }
        mAdapter.setNewData(list);
        mAdapter.notifyDataSetChanged();
        // The counter shows the total number of rows, not the number selected.
        tv_ds.setText(list.size() + "");
        if (list.size() > 0) {
            List<CompanyNoEntity> newList = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                newList.add(list.get(i));
                // After a reload inorders holds every row while no checkbox is ticked, so confirm
                // submits the whole list until a checkbox changes. The same list object is set on
                // each pass, so the final state equals the full copy.
                dataReq.setInorders(newList);//将需要提交的数据提前准备好
            }
        } else {
            // An empty reload empties the selection so that confirm and delete report that nothing
            // is chosen.
            dataReq.getInorders().clear();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results for the two QR request codes are ignored here and never reach the base class;
        // all others are passed on.
        if ((requestCode != AppConstants.REQ_QR_ORDER_ID) && (requestCode != AppConstants.REQ_QR_USER_ID)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * 广播接收者
     */
    public class BootCompleteReceiver extends BroadcastReceiver {
        /**
         * The receiver's handler is empty, so decode broadcasts have no effect on this screen.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
        }
    }

    @Override
    protected void onDestroy() {
        // Matches the registerReceiver call in initView; unregistering comes before the base
        // teardown.
        unregisterReceiver(bootCompleteReceiver);
        super.onDestroy();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_codistribution_receiviing;
    }
}
