/*
 * Shows the compartments of one cloud cabinet in a horizontal grid and sends admin commands for
 * them and for the cabinet itself. The cabinet comes in through the bundle that crateBundle
 * builds. initData reads it, fills the header and starts getData and searchCabinetBaseInfo.
 * getData flattens the server groups into mList, which the adapter draws. Taps and the select-all
 * box set each item's selected flag and keep lstSelectedBox in step with those flags. The batch
 * disinfect, open and release requests read lstSelectedBox. mType switches the grid to
 * single-select release mode, and isTap switches labels to the mapped code and number. Lock-state
 * events from EventBus patch mList; registration happens in initData and unregistration in
 * onDestroy.
 */
package com.calvafen.cloudcabinet.view.admin;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.roundview.RoundRelativeLayout;
import com.calvafen.cloudcabinet.R;
import com.calvafen.cloudcabinet.base.BaseAppTitleActivity;
import com.calvafen.cloudcabinet.event.RefreshCabinetBoxEvent;
import com.calvafen.cloudcabinet.http.BaseCallback;
import com.calvafen.cloudcabinet.http.RetrofitUtil;
import com.calvafen.cloudcabinet.http.bean.BoardCodeAndNumberBean;
import com.calvafen.cloudcabinet.http.bean.CabinetSysInfo;
import com.calvafen.cloudcabinet.http.bean.CloudCabinetBoxInfo;
import com.calvafen.cloudcabinet.http.bean.CloudCabinetDetailed;
import com.calvafen.cloudcabinet.http.bean.ManagementDtlQryInfo;
import com.calvafen.cloudcabinet.http.request.CabinetDelDeviceReq;
import com.calvafen.cloudcabinet.http.request.InitCabinetReq;
import com.calvafen.cloudcabinet.http.request.ManagementDtlQryReq;
import com.calvafen.cloudcabinet.http.request.OfflineCabinetReq;
import com.calvafen.cloudcabinet.http.request.OpenCabinetReq;
import com.calvafen.cloudcabinet.http.request.ReleaseCabinetReq;
import com.calvafen.cloudcabinet.http.request.SelectCabinetReq;
import com.calvafen.cloudcabinet.http.request.UpdCabinetReq;
import com.calvafen.cloudcabinet.http.responst.BaseDataRes;
import com.calvafen.cloudcabinet.http.responst.BaseRes;
import com.calvafen.cloudcabinet.http.responst.service.ApiService;
import com.calvafen.cloudcabinet.socket.bean.AdminCabinetBoxBean;
import com.calvafen.cloudcabinet.utils.BToast;
import com.calvafen.cloudcabinet.weiget.CommonDialog;
import com.calvafen.cloudcabinet.weiget.GridSpacingItemDecoration;
import com.calvafen.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//云柜格口管理、用法
public class CabinetBoxManageActivity extends BaseAppTitleActivity {

    private View rtv_disinfect;
    private View rtv_open;
    private View rtv_refresh;
    private BaseQuickAdapter<CloudCabinetDetailed, BaseViewHolder> mAdapter;
    private RecyclerView recycler_view;
    /**
     * Holds the same item objects that sit in mList, in the order they were picked. Every
     * selection path updates this list together with each item's selected flag, and the batch
     * commands read only this list.
     */
    private List<CloudCabinetDetailed> lstSelectedBox = new ArrayList<>();
    private CheckBox cb_select_all;
    private TextView tv_name;
    private View bt_nextinfirst;
    private View ll_first;
    private View ll_second;
    private TextView tv_code;
    private View rtv_release;
    private TextView tv_name1;
    private TextView tv_code1;
    private TextView tv_type;
    /**
     * The cabinet passed in under "extra_data". The enable and online handlers overwrite its
     * status and isOnline fields after a successful request, so the next toggle works from the
     * confirmed state.
     */
    private CloudCabinetBoxInfo mData;
    private CheckBox tv_switch;
    private TextView tv_type_offline;
    private TextView tv_close_y;
    private TextView tv_close_n;
    /**
     * Stays 0 until bt_release_box sets it to 1, and nothing sets it back. At 1 the grid colours
     * compartments by isUse, hides the lock icon and allows only one selected compartment at a
     * time.
     */
    private int mType;
    private TextView bt_init;
    private TextView bt_search;
    private TextView bt_select;
    private View ll_bottom;
    private View rl_release;
    private TextView bt_release_box;
    private TextView bt_device_manger;
    private ToggleButton tb_station_status;
    private ToggleButton tb_line_status;
    private TextView bt_unbind_admin;


    /**
     * The "extra_data" key must match the one initData reads with getSerializableExtra, or mData
     * is null there.
     */
    public static Bundle crateBundle(CloudCabinetBoxInfo model) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("extra_data", model);
        return bundle;
    }

    /**
     * Every compartment of the cabinet, flattened from all groups returned by getData. The grid,
     * selectAll and onEvent all work on these item objects.
     */
    private ArrayList<CloudCabinetDetailed> mList = new ArrayList<>();
    private TextView bt_hard_info;
    private TextView tv_0;
    private TextView tv_1;
    private TextView tv_2;
    private TextView tv_3;
    private TextView tv_4;
    private TextView tv_5;
    private View ll_sim;
    /**
     * Mirrors tv_switch. When true, grid labels and open commands use getMapCode and getMapNum
     * instead of getCode and getNum.
     */
    private boolean isTap;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_cabinet_box_manage;
    }

    @Override
    public void initView() {
        tv_name = findViewById(R.id.tv_name);
        tv_code = findViewById(R.id.tv_code);
        ll_first = findViewById(R.id.ll_first);
        bt_nextinfirst = findViewById(R.id.bt_nextinfirst);
        ll_second = findViewById(R.id.ll_second);
        tv_name1 = findViewById(R.id.tv_name1);
        tv_code1 = findViewById(R.id.tv_code1);
        tv_type = findViewById(R.id.tv_type);
        tv_type_offline = findViewById(R.id.tv_type_offline);
        bt_init = findViewById(R.id.bt_init);
        bt_select = findViewById(R.id.bt_select);
        bt_search = findViewById(R.id.bt_search);

        bt_hard_info = findViewById(R.id.bt_hard_info);

        bt_release_box = findViewById(R.id.bt_release_box);
        bt_device_manger = findViewById(R.id.bt_device_manger);
        bt_unbind_admin = findViewById(R.id.bt_unbind_admin);
        cb_select_all = findViewById(R.id.cb_select_all);
        rtv_refresh = findViewById(R.id.rtv_refresh);

        tb_station_status = findViewById(R.id.tb_station_status);
        tb_line_status = findViewById(R.id.tb_line_status);

        rtv_disinfect = findViewById(R.id.rtv_disinfect);
        rtv_open = findViewById(R.id.rtv_open);
        tv_switch = findViewById(R.id.tv_switch);
        rtv_release = findViewById(R.id.rtv_release);
        tv_close_y = findViewById(R.id.tv_close_y);
        tv_close_n = findViewById(R.id.tv_close_n);
        ll_bottom = findViewById(R.id.ll_bottom);
        rl_release = findViewById(R.id.rl_release);
        tv_0 = findViewById(R.id.tv_0);
        tv_1 = findViewById(R.id.tv_1);
        tv_2 = findViewById(R.id.tv_2);
        tv_3 = findViewById(R.id.tv_3);
        tv_4 = findViewById(R.id.tv_4);
        tv_5 = findViewById(R.id.tv_5);
        ll_sim = findViewById(R.id.ll_sim);

        recycler_view = findViewById(R.id.recycler_view);
        mAdapter = new BaseQuickAdapter<CloudCabinetDetailed, BaseViewHolder>(R.layout.item_box) {
            @Override
            protected void convert(BaseViewHolder helper, CloudCabinetDetailed item) {
                // The label is "code-num" from either the mapped pair or the physical pair; for
                // example code A and num 3 show as "A-3".
                if (isTap) {
                    helper.setText(R.id.tv_num, item.getMapCode() + "-" + item.getMapNum());
                } else {
                    helper.setText(R.id.tv_num, item.getCode() + "-" + item.getNum());
                }

                RoundRelativeLayout rrl_box = helper.getView(R.id.rrl_box);
                CheckBox cbRight = helper.getView(R.id.cb_right);
                // The checkbox is rebound from the item's flag on every bind, so changing flags
                // only shows after a notify or setNewData call.
                cbRight.setChecked(item.isSelected());
                // In release mode the colour follows isUse ("0" and "1" get different colours).
                // Otherwise it follows isClose, and the lock icon shows the matching closed or
                // open image.
                if (mType == 1) {
                    helper.setVisible(R.id.iv_box_status, false);
                    if (TextUtils.equals(item.getIsUse(), "0")) {
                        rrl_box.getDelegate().setBackgroundColor(getResources().getColor(R.color.col_81B88B));
                    } else if (TextUtils.equals(item.getIsUse(), "1")) {
                        rrl_box.getDelegate().setBackgroundColor(getResources().getColor(R.color.col_eb2323));
                    }
                } else {
                    helper.setVisible(R.id.iv_box_status, true);
                    if (TextUtils.equals(item.getIsClose(), "1")) {
                        rrl_box.getDelegate().setBackgroundColor(getResources().getColor(R.color.col_FE9D7C));
                        helper.setImageDrawable(R.id.iv_box_status, getResources().getDrawable(R.mipmap.lock_close));
                    } else if (TextUtils.equals(item.getIsClose(), "0")) {
                        rrl_box.getDelegate().setBackgroundColor(getResources().getColor(R.color.col_A4A4A4));
                        helper.setImageDrawable(R.id.iv_box_status, getResources().getDrawable(R.mipmap.lock_open));
                    }
                }
            }
        };
        recycler_view.setAdapter(mAdapter);
        // The layout runs horizontally, so the 100 spans split the height of each column. Each
        // compartment takes getDiploid() spans: a value of 25 stacks four compartments in one
        // column, and 50 stacks two.
        int spanCount = 100;
        GridLayoutManager mLayoutManager = new GridLayoutManager(this, spanCount, RecyclerView.HORIZONTAL, false);
        mLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {    //根据item的位置返回占的比例
            @Override
            public int getSpanSize(int position) {
                CloudCabinetDetailed item = mAdapter.getItem(position);
                return item.getDiploid();
            }
        });
        //单条选择
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CloudCabinetDetailed item = mAdapter.getItem(position);
                // Compartments whose status is "2" ignore taps. selectAll(true) still marks them,
                // because it does not check status.
                if (TextUtils.equals(item.getStatus(), "2")) {

                } else {
                    // Release mode is single-select. The code saves the tapped item's flag, clears
                    // every flag and the list, then restores the saved flag so the toggle below
                    // flips it. Tapping the selected item deselects it; tapping another item
                    // leaves only that one selected.
                    if (mType == 1) {
                        boolean wasSelected = item.isSelected();
                        selectAll(false);
                        lstSelectedBox.clear();
                        item.setSelected(wasSelected);
                    }
                    // Flips the item, then adds it to lstSelectedBox or removes it from there, so
                    // the list matches the flags.
                    item.setSelected(!item.isSelected());
                    mAdapter.notifyItemChanged(position);
                    if (item.isSelected()) {
                        lstSelectedBox.add(item);
                    } else {
                        //去掉删除原有的
                        for (int i = 0; i < lstSelectedBox.size(); i++) {
                            // Matches by reference, because the list holds the same objects as
                            // mList. i-- keeps the loop from skipping the element that shifts into
                            // the removed slot.
                            if (item == lstSelectedBox.get(i)) {
                                lstSelectedBox.remove(i);
                                i--;
                            }
                        }
                    }
                }
            }
        });
        // The item decoration uses the same spanCount so its spacing lines up with the span
        // layout.
        recycler_view.setLayoutManager(mLayoutManager);
        recycler_view.addItemDecoration(new GridSpacingItemDecoration(spanCount, 0, true));
    }

    @Override
    public void initListener() {
        // Each of these views goes to onDebouncingClick, which dispatches on the view id.
        applyDebouncingClickListener(rtv_disinfect, rtv_open, rtv_release);
        applyDebouncingClickListener(bt_nextinfirst, rtv_refresh);
        applyDebouncingClickListener(bt_init, bt_select, bt_hard_info);
        applyDebouncingClickListener(bt_release_box, bt_device_manger, bt_unbind_admin, tb_station_status, tb_line_status);
        applyDebouncingClickListener(bt_search, tv_0);
        //全选/全空
        cb_select_all.setOnCheckedChangeListener((buttonView, isChecked) -> selectAll(isChecked));
        tv_switch.setOnCheckedChangeListener((compoundButton, b) -> {
            // When getTwoSided() is "1" the toast says the site is a single-sided cabinet and its
            // back compartments can't be viewed. The switch is forced back off and isTap is not
            // changed.
            if (mData.getTwoSided().equals("1")) {
                BToast.showText("当前站点是单面柜，无法查看背面格口");
                tv_switch.setChecked(false);
                return;
            }
            isTap = b;
            // Only labels change here, so a full rebind is enough and no reload is needed.
            mAdapter.notifyDataSetChanged();
        });
    }

    @Override
    public void initData() {
        // Registered before the requests start, so lock events that arrive while the grid loads
        // are still delivered to onEvent.
        EventBus.getDefault().register(this);
        setTitleFlag(1);
        setTitleText(R.string.open_box);
        mData = (CloudCabinetBoxInfo) getIntent().getSerializableExtra("extra_data");
        tv_name.setText(mData.getCabinetName());
        tv_name1.setText(mData.getCabinetName());
        tv_code1.setText("云柜编号:" + mData.getCabinetCode());
        // Status "0" counts as enabled. Any other value, null included, shows as disabled and
        // unchecks the station toggle.
        if (TextUtils.equals(mData.getStatus(), "0")) {
            tv_type.setText("已启用");//0启用1禁用
            tb_station_status.setChecked(true);
        } else {
            tv_type.setText("已禁用");
            tb_station_status.setChecked(false);
        }

        // When isOnline is null, the offline label and toggle keep their layout defaults.
        if (mData.getIsOnline() != null) {
            if (mData.getIsOnline() == 0) {
                tv_type_offline.setText("离线");
                tb_line_status.setChecked(false);
            } else {
                tv_type_offline.setText("在线");
                tb_line_status.setChecked(true);
            }
        }
        if (TextUtils.equals(mData.getStatus(), "0")) {
            tv_code.setText("云柜编号:" + mData.getCabinetCode() + "  状态:正常");
        } else {
            tv_code.setText("云柜编号:" + mData.getCabinetCode() + "  状态:停止");
        }
        // The two requests run independently: getData fills the grid, and searchCabinetBaseInfo
        // fills the hardware panel.
        getData();
        searchCabinetBaseInfo();
    }

    private void getData() {
        ManagementDtlQryReq req = new ManagementDtlQryReq();
        req.setCabinetId(mData.getId());
        RetrofitUtil.getInstance().create(ApiService.class).qryManagementDtl(req).enqueue(new BaseCallback<BaseDataRes<ArrayList<ManagementDtlQryInfo>>>() {
            @Override
            public void onSuccess(BaseDataRes<ArrayList<ManagementDtlQryInfo>> res) {
                // Each reload clears the select-all box and the selection list, because the old
                // selection referred to items that the next lines replace.
                cb_select_all.setChecked(false);
                lstSelectedBox.clear();
                mList.clear();
                for (int i = 0; i < res.getData().size(); i++) {
                    res.getData().get(i).getComCabinetDtlList();

                    // Concatenates each group's compartment list in response order; for example,
                    // groups with 4 and 6 compartments give 10 items in mList.
                    mList.addAll(res.getData().get(i).getComCabinetDtlList());
                }

                mAdapter.setNewData(mList);
            }

            @Override
            public void onFailure(String code, String msg) {
                BToast.showText(msg);
                cb_select_all.setChecked(false);
            }
        });


    }

    private void unbind_admin() {
        CabinetDelDeviceReq req = new CabinetDelDeviceReq();
        List<String> list = new ArrayList<>();
        // Sends the single admin id stored on mData, and closes the screen once the server accepts
        // it.
        list.add(mData.getAdminId());
        req.setIds(list);

        RetrofitUtil.getInstance().create(ApiService.class).delManagement(req).enqueue(new BaseCallback<BaseRes>() {
            @Override
            public void onSuccess(BaseRes res) {
                BToast.showText("解绑成功");
                CabinetBoxManageActivity.this.finish();
            }

            @Override
            public void onFailure(String code, String msg) {
                BToast.showText(msg);
            }
        });

    }

    @Override
    public void onDebouncingClick(View v) {
        int id = v.getId();
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < mAdapter.getItemCount(); i++) {
            if (mAdapter.getItem(i).isSelected()) {
                list.add(mAdapter.getItem(i).getId());
            }
        }
        // bt_nextinfirst only swaps the first panel for the second panel and leaves mType as it
        // is.
        if (id == R.id.bt_nextinfirst) {
            ll_first.setVisibility(View.GONE);
            ll_second.setVisibility(View.VISIBLE);
        } else if (id == R.id.rtv_refresh) {
            getData();
        } else if (id == R.id.rtv_disinfect) {//批量消杀
            batchDisinfect();
        } else if (id == R.id.rtv_open) {//开格口
            batchOpenCabinet();
        } else if (id == R.id.rtv_release) {
            releaseCabinetBox();
        } else if (id == R.id.bt_init) {
            initCabinet();
        } else if (id == R.id.bt_search) {
            // Shows the waiting toast first, because the panel only refreshes when the reply
            // arrives.
            ToastUtils.toastShort("查询中请等待");
            searchCabinetBaseInfo();

        } else if (id == R.id.bt_select) {
            selectCabinet();
        } else if (id == R.id.bt_hard_info) {
            hardInfo();
        } else if (id == R.id.bt_release_box) {
            ll_first.setVisibility(View.GONE);
            ll_second.setVisibility(View.VISIBLE);
            mType = 1;
            tv_close_n.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.bg_close_n), null, null, null);
            tv_close_y.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.bg_close_y), null, null, null);


            tv_close_n.setText("格口可用");
            tv_close_y.setText("格口被占用");
            ll_bottom.setVisibility(View.GONE);
            rl_release.setVisibility(View.VISIBLE);
            cb_select_all.setVisibility(View.GONE);
            setTitleText(R.string.release_box);
        } else if (id == R.id.bt_device_manger) {
            // The device screen gets the cabinet id and name as plain strings under "cabinetId"
            // and "cabinetName".
            Bundle bundle = new Bundle();
            bundle.putString("cabinetId", mData.getId());
            bundle.putString("cabinetName", mData.getCabinetName());
            startActivity(CabinetDeviceMangerActivity.class, bundle);
        } else if (id == R.id.bt_unbind_admin) {//unbind
            // The dialog asks the user to confirm ending their admin relationship with this site.
            // unbind_admin runs only on confirm, and the dialog is dismissed on either choice.
            CommonDialog commonDialog = new CommonDialog(CabinetBoxManageActivity.this, R.style.dialogs, "请确认是否解除本人与当前站点的管理员关系？", (dialog, confirm) -> {
                if (confirm) {
                    unbind_admin();
                }
                dialog.dismiss();

            }).setTitle("提示").setNegativeButton("关闭").setPositiveButton("确定解绑");
            commonDialog.show();

        } else if (id == R.id.tb_station_status) {
            // Asks for the opposite status: "0" becomes "1", and any other value becomes "0". The
            // toggle has already flipped itself on click; setCabinetEnable sets it again from the
            // result.
            setCabinetEnable(TextUtils.equals(mData.getStatus(), "0") ? "1" : "0");

        } else if (id == R.id.tb_line_status) {
            // Asks for the opposite online state: 0 or null (shown as off) becomes 1, and anything
            // else becomes 0.
            setCabinetOffline(mData.getIsOnline() == null || mData.getIsOnline() == 0 ? 1 : 0);
        } else if (id == R.id.tv_0) {
            // tv_0 holds the id that searchCabinetBaseInfo filled in, and the toast names it as
            // the SIM card number.
            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            cm.setText(tv_0.getText().toString().trim());
            BToast.showText("复制SIM卡号成功");
        }
    }

    private void selectCabinet() {
        SelectCabinetReq req = new SelectCabinetReq();
        // Only the cabinet id is sent, and the reply is only shown as a toast; the grid is not
        // reloaded.
        req.setCabinetId(mData.getId());
        RetrofitUtil.getInstance().create(ApiService.class).selectCabinet(req).enqueue(new BaseCallback<BaseRes>() {
            @Override
            public void onSuccess(BaseRes res) {
                BToast.showText("已成功呼叫云柜！");

            }

            @Override
            public void onFailure(String code, String msg) {
                BToast.showText(msg);
            }
        });
    }

    private void hardInfo() {
        SelectCabinetReq req = new SelectCabinetReq();
        // Uses the same request type as selectCabinet but a different endpoint. Success only shows
        // a toast and does not refresh the hardware panel.
        req.setCabinetId(mData.getId());
        RetrofitUtil.getInstance().create(ApiService.class).statusCabinet(req).enqueue(new BaseCallback<BaseRes>() {
            @Override
            public void onSuccess(BaseRes res) {
                BToast.showText("已成功读取硬件信息！");

            }

            @Override
            public void onFailure(String code, String msg) {
                BToast.showText(msg);
            }
        });
    }

    private void batchDisinfect() {
        OpenCabinetReq req = new OpenCabinetReq();
        req.setCabinetId(mData.getId());
        // Returns before building the request when nothing is selected, so no empty command is
        // sent.
        if (lstSelectedBox.size() == 0) {
            BToast.showText("当前未选择格口，请检查");
            return;
        }
        // Always sends the physical code and num, whatever isTap is set to. For example, selected
        // compartments A-1 and A-3 become two code/num entries in the request.
        for (int i = 0; i < lstSelectedBox.size(); i++) {
            CloudCabinetDetailed cabinetDetailed = lstSelectedBox.get(i);
            BoardCodeAndNumberBean boardCodeAndNumberBean = new BoardCodeAndNumberBean();
            boardCodeAndNumberBean.setCode(cabinetDetailed.getCode());
            boardCodeAndNumberBean.setNum(cabinetDetailed.getNum());
            req.getCodeAndNumBeans().add(boardCodeAndNumberBean);
        }

        RetrofitUtil.getInstance().create(ApiService.class).sterilizeCabinet(req).enqueue(new BaseCallback<BaseRes>() {
            @Override
            public void onSuccess(BaseRes res) {
                cb_select_all.setChecked(false);
                BToast.showText("已成功批量消杀！");
                // A successful disinfect reloads the grid; getData's reply clears the selection
                // again.
                getData();
                lstSelectedBox.clear();
            }

            @Override
            public void onFailure(String code, String msg) {
                cb_select_all.setChecked(false);
                BToast.showText(msg);
                lstSelectedBox.clear();
            }
        });

    }

    private void batchOpenCabinet() {
        OpenCabinetReq req = new OpenCabinetReq();
        req.setCabinetId(mData.getId());
        if (lstSelectedBox.size() == 0) {
            BToast.showText("当前未选择格口，请检查");
            return;
        }
        for (int i = 0; i < lstSelectedBox.size(); i++) {
            CloudCabinetDetailed cabinetDetailed = lstSelectedBox.get(i);
            BoardCodeAndNumberBean boardCodeAndNumberBean = new BoardCodeAndNumberBean();
            // Unlike batchDisinfect, this follows the label mode: with isTap on it sends the
            // mapped pair the user sees on each compartment.
            if (isTap) {
                boardCodeAndNumberBean.setCode(cabinetDetailed.getMapCode());
                boardCodeAndNumberBean.setNum(cabinetDetailed.getMapNum());
            } else {
                boardCodeAndNumberBean.setCode(cabinetDetailed.getCode());
                boardCodeAndNumberBean.setNum(cabinetDetailed.getNum());
            }
            req.getCodeAndNumBeans().add(boardCodeAndNumberBean);
        }
        RetrofitUtil.getInstance().create(ApiService.class).openCabinet(req).enqueue(new BaseCallback<BaseRes>() {
            @Override
            public void onSuccess(BaseRes res) {
                BToast.showText("已成功批量开格口！");
                // Clears the selection without reloading. Lock state in the grid changes only
                // through getData or onEvent.
                selectAll(false);
                lstSelectedBox.clear();
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String code, String msg) {
                cb_select_all.setChecked(false);
                BToast.showText(msg);
                lstSelectedBox.clear();
            }
        });

    }

    private void releaseCabinetBox() {
        if (lstSelectedBox.size() == 0) {
            BToast.showText("当前未选择格口，请检查");
            return;
        }
        // Exactly one compartment must be selected. For example, two selected compartments show a
        // toast and send nothing.
        if (lstSelectedBox.size() > 1) {
            BToast.showText("单次只能释放一个格口,请取消");
            return;
        }
        ReleaseCabinetReq req = new ReleaseCabinetReq();
        // Sends the compartment's own id, not its code and number, together with the cabinet type
        // from mData.
        req.setCabinetDtlId(lstSelectedBox.get(0).getId());
        req.setCabinetType(mData.getType());

        RetrofitUtil.getInstance().create(ApiService.class).cabinetDtlFree(req).enqueue(new BaseCallback<BaseRes>() {
            @Override
            public void onSuccess(BaseRes res) {
                // Success depends on getData to redraw the occupancy colours and to clear the
                // selection.
                getData();
            }

            @Override
            public void onFailure(String code, String msg) {
                selectAll(false);
                BToast.showText(msg);
                lstSelectedBox.clear();
            }
        });

    }

    private void initCabinet() {
        InitCabinetReq req = new InitCabinetReq();
        req.setCabinetId(mData.getId());
        // Sends the cabinet id and the getXxtime value carried on mData.
        req.setXxtime(mData.getXxtime());
        RetrofitUtil.getInstance().create(ApiService.class).initializeCabinet(req).enqueue(new BaseCallback<BaseRes>() {
            @Override
            public void onSuccess(BaseRes res) {
                BToast.showText("已成功初始化云柜！");

            }

            @Override
            public void onFailure(String code, String msg) {
                BToast.showText(msg);
            }
        });
    }

    //基础信息
    private void searchCabinetBaseInfo() {
        InitCabinetReq req = new InitCabinetReq();
        // This request sets its id through setId, while initCabinet uses setCabinetId on the same
        // request type.
        req.setId(mData.getId());
        RetrofitUtil.getInstance().create(ApiService.class).queryCabinetInfo(req).enqueue(new BaseCallback<BaseDataRes<ArrayList<CabinetSysInfo>>>() {
            @Override
            public void onSuccess(BaseDataRes<ArrayList<CabinetSysInfo>> res) {
                ArrayList<CabinetSysInfo> data = res.getData();

                // Only the first entry is shown. An empty list leaves ll_sim and the text fields
                // as they were.
                if (data.size() > 0) {
                    CabinetSysInfo cabinetSysInfo = data.get(0);
                    ll_sim.setVisibility(View.VISIBLE);
                    tv_0.setText(cabinetSysInfo.getId());
                    tv_1.setText("程序版本：" + cabinetSysInfo.getVer());
                    tv_2.setText("硬件批次：" + cabinetSysInfo.getBatch());
                    tv_3.setText("操作时间：" + cabinetSysInfo.getOperatorDate());
                    tv_4.setText("格口总数：" + cabinetSysInfo.getDrawerInfo());
                    tv_5.setText("消杀时长：" + cabinetSysInfo.getDuration());
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                BToast.showText(msg);
            }
        });
    }


    /**
     * 全选/全空
     *
     * @param isAll
     */
    private void selectAll(boolean isAll) {
        // Both branches clear lstSelectedBox and set every flag in mList to isAll. The true branch
        // then adds every item in mList order, so list and flags match. setNewData rebinds the
        // grid so the checkboxes show the change.
        if (isAll) {
            lstSelectedBox.clear();
            for (int j = 0; j < mList.size(); j++) {
                mList.get(j).setSelected(isAll);
                lstSelectedBox.add(mList.get(j));
            }
            mAdapter.setNewData(mList);
        } else {
            lstSelectedBox.clear();
            for (int j = 0; j < mList.size(); j++) {
                mList.get(j).setSelected(isAll);
            }
            mAdapter.setNewData(mList);
        }
    }


    private void setCabinetEnable(String code) {
        UpdCabinetReq req = new UpdCabinetReq();
        req.setId(mData.getId());
        // code is the requested status, "0" for enabled and anything else for disabled.
        req.setStatus(code);
        RetrofitUtil.getInstance().create(ApiService.class).updCabinet(req).enqueue(new BaseCallback<BaseRes>() {
            @Override
            public void onSuccess(BaseRes res) {
                // mData is updated only after the server accepts the change, so the next tap
                // inverts the confirmed status.
                mData.setStatus(code);
                if (code.equals("0")) {
                    tv_type.setText("已启用");
                    tb_station_status.setChecked(true);
                    BToast.showText("已成功启用云柜！");
                } else {
                    tv_type.setText("已禁用");
                    tb_station_status.setChecked(false);
                    BToast.showText("已成功禁用云柜！");
                }

            }

            @Override
            public void onFailure(String errorCode, String msg) {
                // Puts the toggle back to match the stored status, undoing the flip the click
                // already made.
                tb_station_status.setChecked(TextUtils.equals(mData.getStatus(), "0"));
                BToast.showText(msg);
            }
        });
    }

    private void setCabinetOffline(int num) {
        OfflineCabinetReq req = new OfflineCabinetReq();
        ArrayList<String> ids = new ArrayList<>();
        ids.add(mData.getId());
        req.setIds(ids);
        req.setOnoff(num);
        RetrofitUtil.getInstance().create(ApiService.class).updCabinetOffline(req).enqueue(new BaseCallback<BaseRes>() {
            @Override
            public void onSuccess(BaseRes res) {
                // Stores the requested value, then derives the label and toggle from it: 0 is
                // offline, and any other value is online.
                mData.setIsOnline(num);
                if (mData.getIsOnline() == 0) {
                    tv_type_offline.setText("离线");
                    tb_line_status.setChecked(false);
                    BToast.showText("云柜离线成功！");
                } else {
                    tv_type_offline.setText("在线");
                    tb_line_status.setChecked(true);
                    BToast.showText("云柜上线成功！");
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                // Assumes the request was the opposite of the shown state and restores the old
                // state. For example, a failed request for 1 unchecks the toggle again.
                tb_line_status.setChecked(num == 0);
                BToast.showText(msg);
            }
        });
    }


    /**
     * Runs on the main thread, so it can change mList and the adapter directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshCabinetBoxEvent event) {
        // 刷新数据
        AdminCabinetBoxBean data = event.getData();
        for (int i = 0; i < mList.size(); i++) {
            // Matches the event's compartment id against each item id. isClose "0" is copied as
            // "0", and any other value is stored as "1".
            if (data.getMessText().getObject().getCabinetdtl().equals(mList.get(i).getId())) {
                if (data.getMessText().getObject().getIsClose().equals("0")) {
                    mList.get(i).setIsClose("0");

                } else {
                    mList.get(i).setIsClose("1");

                }
                mList.get(i).setSelected(false);
            }
        }
        // Every event clears the whole selection, not just the matched item, and then rebinds the
        // grid.
        selectAll(false);
        lstSelectedBox.clear();
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        // Unregistering pairs with the register call in initData, so no events reach this activity
        // after it is destroyed.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
