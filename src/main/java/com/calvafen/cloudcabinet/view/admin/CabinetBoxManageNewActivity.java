/*
 * Admin screen for a single cloud cabinet station, which shows its boxes as a grid and runs
 * station-level and box-level commands against the server. initData reads the cabinet passed under
 * "extra_data" and fills the header and status toggles. It then starts three independent requests:
 * getData fills the station picker, getData1 lays out the boxes of one station, and
 * searchCabinetBaseInfo shows hardware details. getData1 regroups the flat box list into column
 * holders (itemList) that feed an outer horizontal grid, and each column has its own nested grid.
 * Taps, select-all, the batch actions and EventBus refresh events all share itemList and the
 * selection list lstSelectedBox.
 */
package com.calvafen.cloudcabinet.view.admin;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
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
import com.calvafen.cloudcabinet.weiget.BottomStationDialog;
import com.calvafen.cloudcabinet.weiget.CommonDialog;
import com.calvafen.cloudcabinet.weiget.GridSpacingItemDecoration;
import com.calvafen.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 柜格管理
 */
public class CabinetBoxManageNewActivity extends BaseAppTitleActivity {

    /**
     * Cabinet received through crateBundle and read in initData, which needs initView to have
     * bound the views first. Its id keys every request, and its status and isOnline are
     * overwritten in place after each successful toggle, so later toggles and failure rollbacks
     * compare against the last confirmed state.
     */
    private CloudCabinetBoxInfo mData;

    /**
     * 云柜名称
     */
    private TextView tv_name;
    /**
     * 云柜编号
     */
    private TextView tv_code;
    /**
     * 第一部分布局
     */
    private View ll_first;
    /**
     * 下一步
     */
    private View bt_nextinfirst;
    /**
     * 第二部分布局
     */
    private View ll_second;
    /**
     * 云柜名称
     */
    private TextView tv_name1;
    /**
     * 云柜编号
     */
    private TextView tv_code1;
    /**
     * 云柜状态
     */
    private TextView tv_type;
    /**
     * 在线状态
     */
    private TextView tv_type_offline;
    /**
     * 初始化
     */
    private TextView bt_init;
    /**
     * 呼叫云柜
     */
    private TextView bt_select;
    /**
     * 查询
     */
    private TextView bt_search;
    /**
     * 硬件信息
     */
    private TextView bt_hard_info;
    /**
     * 释放格口
     */
    private TextView bt_release_box;
    /**
     * 设备管理
     */
    private TextView bt_device_manger;
    /**
     * 管理员解绑
     */
    private TextView bt_unbind_admin;
    /**
     * 是否全选
     */
    private CheckBox cb_select_all;

    /**
     * Reload button that calls getData1 with the last picked station index.
     */
    private View rtv_refresh;

    /**
     * Checked means the stored status is "0" (enabled); a tap asks the server for the opposite
     * status.
     */
    private ToggleButton tb_station_status;

    /**
     * Checked means isOnline is non-null and non-zero; a null isOnline leaves this toggle as the
     * layout set it.
     */
    private ToggleButton tb_line_status;

    /**
     * Outer adapter with one row per column holder in itemList; each row hosts a nested
     * RecyclerView with that column's boxes.
     */
    private BaseQuickAdapter<CloudCabinetDetailed, BaseViewHolder> mAdapter;

    /**
     * Working copy of the chosen station's boxes, which the grouping passes in getData1 scan
     * twice.
     */
    private ArrayList<CloudCabinetDetailed> mList = new ArrayList<>();

    /**
     * Column holders. Every box is appended first, then the holders that stay empty are pruned, so
     * each survivor is a box object whose mListItem carries either one large box or a full group
     * of mTag small boxes.
     */
    private ArrayList<CloudCabinetDetailed> itemList = new ArrayList<>();

    /**
     * Consecutive type "0" boxes gathered until the group reaches exactly mTag, at which point it
     * is moved into a holder and cleared.
     */
    private ArrayList<CloudCabinetDetailed> boxList = new ArrayList<>();

    /**
     * Current run of consecutive type "0" boxes, used only to derive mTag; any box of another type
     * empties it.
     */
    private ArrayList<CloudCabinetDetailed> numList = new ArrayList<>();
    //每层柜格数量
    private int mTag = 0;
    //消毒
    private View rtv_disinfect;
    //开格口
    private View rtv_open;
    //正反面切换
    private CheckBox tv_switch;
    //释放格口
    private View rtv_release;

    /**
     * Legend label. Release mode swaps its icon and text to describe occupied boxes.
     */
    private TextView tv_close_y;

    /**
     * Legend label. Release mode swaps its icon and text to describe free boxes.
     */
    private TextView tv_close_n;

    /**
     * Open and disinfect action bar, hidden in release mode.
     */
    private View ll_bottom;

    /**
     * Release action bar, shown only in release mode in place of ll_bottom.
     */
    private View rl_release;

    /**
     * Shows the id of the first hardware record; tapping it copies the text to the clipboard.
     */
    private TextView tv_0;
    private TextView tv_1;
    private TextView tv_2;
    private TextView tv_3;
    private TextView tv_4;
    private TextView tv_5;
    /**
     * Hardware info panel, made visible only when searchCabinetBaseInfo returns at least one
     * record.
     */
    private View ll_sim;

    /**
     * Shows the code of the selected station; tapping it opens the station picker.
     */
    private TextView tv_cabinet_name;

    /**
     * Outer grid. Its layout manager and spacing decoration are rebuilt by each successful
     * getData1 that yields at least one column.
     */
    private RecyclerView recycler_view;

    /**
     * Selected boxes held by object reference in tap order. The batch actions read this list
     * rather than scanning adapter flags, so it must stay in step with each item's selected flag.
     */
    private List<CloudCabinetDetailed> lstSelectedBox = new ArrayList<>();

    /**
     * 类型 1-释放格口
     */
    private int mType;

    /**
     * Boxes of the chosen station as returned by the server, refilled on each successful getData1.
     */
    private ArrayList<CloudCabinetDetailed> list = new ArrayList<>();

    /**
     * Builds the extras this activity expects; initData reads them back with the same "extra_data"
     * key.
     */
    public static Bundle crateBundle(CloudCabinetBoxInfo info) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("extra_data", info);
        return bundle;
    }

    /**
     * Binds every view and installs the outer adapter. Nested adapters are not created here but
     * lazily, when a row is first bound.
     */
    @Override
    public void initView() {
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_code = (TextView) findViewById(R.id.tv_code);
        ll_first = findViewById(R.id.ll_first);
        bt_nextinfirst = findViewById(R.id.bt_nextinfirst);
        ll_second = findViewById(R.id.ll_second);
        tv_name1 = (TextView) findViewById(R.id.tv_name1);
        tv_code1 = (TextView) findViewById(R.id.tv_code1);
        tv_type = (TextView) findViewById(R.id.tv_type);
        tv_type_offline = (TextView) findViewById(R.id.tv_type_offline);
        bt_init = (TextView) findViewById(R.id.bt_init);
        bt_select = (TextView) findViewById(R.id.bt_select);
        bt_search = (TextView) findViewById(R.id.bt_search);
        bt_hard_info = (TextView) findViewById(R.id.bt_hard_info);
        bt_release_box = (TextView) findViewById(R.id.bt_release_box);
        bt_device_manger = (TextView) findViewById(R.id.bt_device_manger);
        bt_unbind_admin = (TextView) findViewById(R.id.bt_unbind_admin);
        cb_select_all = (CheckBox) findViewById(R.id.cb_select_all);
        rtv_refresh = findViewById(R.id.rtv_refresh);
        tb_station_status = (ToggleButton) findViewById(R.id.tb_station_status);
        tb_line_status = (ToggleButton) findViewById(R.id.tb_line_status);
        rtv_disinfect = findViewById(R.id.rtv_disinfect);
        rtv_open = findViewById(R.id.rtv_open);
        tv_switch = (CheckBox) findViewById(R.id.tv_switch);
        rtv_release = findViewById(R.id.rtv_release);
        tv_close_y = (TextView) findViewById(R.id.tv_close_y);
        tv_close_n = (TextView) findViewById(R.id.tv_close_n);
        ll_bottom = findViewById(R.id.ll_bottom);
        rl_release = findViewById(R.id.rl_release);
        tv_0 = (TextView) findViewById(R.id.tv_0);
        tv_1 = (TextView) findViewById(R.id.tv_1);
        tv_2 = (TextView) findViewById(R.id.tv_2);
        tv_3 = (TextView) findViewById(R.id.tv_3);
        tv_4 = (TextView) findViewById(R.id.tv_4);
        tv_5 = (TextView) findViewById(R.id.tv_5);
        ll_sim = findViewById(R.id.ll_sim);
        tv_cabinet_name = (TextView) findViewById(R.id.tv_cabinet_name);
        recycler_view = (RecyclerView) findViewById(R.id.recycler_view);
        // Binds one column holder: its mListItem boxes become the data of the row's nested grid.
        mAdapter = new BaseQuickAdapter<CloudCabinetDetailed, BaseViewHolder>(R.layout.item_mail_box) {
            @Override
            protected void convert(BaseViewHolder helper, CloudCabinetDetailed item) {

                ArrayList<CloudCabinetDetailed> mListItem = item.getmListItem();
                RecyclerView recyclerView = helper.getView(R.id.listview);

                BaseQuickAdapter mAdapterSmall;
                // The nested adapter and layout manager are created only the first time a row view
                // is bound. Recycled rows keep them, and their span count is updated from mTag on
                // every bind.
                if (recyclerView.getAdapter() == null) {
                    // Nested cell binding. The label follows isTap, the cell size follows mTag and
                    // the diploidItem set in getData1, and the colour follows mType.
                    mAdapterSmall = new BaseQuickAdapter<CloudCabinetDetailed, BaseViewHolder>(R.layout.item_box1) {

                        @Override
                        protected void convert(BaseViewHolder helper, CloudCabinetDetailed item) {
                            //背面时显示映射编号
                            if (isTap) {
                                // Back side shows the mapped position, for example mapCode "B" and
                                // mapNum 4 give "B-4"; the front side uses code and num the same
                                // way.
                                helper.setText(R.id.tv_num, item.getMapCode() + "-" + item.getMapNum());
                            } else {
                                helper.setText(R.id.tv_num, item.getCode() + "-" + item.getNum());
                            }

                            RelativeLayout relativeLayout = helper.getView(R.id.rrl_box);

                            CheckBox checkBox = (CheckBox) helper.getView(R.id.cb_right);
                            // Drawn from the item's flag, so selection survives rebinds triggered
                            // by notifyDataSetChanged or setNewData.
                            checkBox.setChecked(item.isSelected());
                            TextView textView = (TextView) helper.getView(R.id.tv_num);

                            int width = getScreenWidth(mContext);
                            int heigh = getScreenHeight(mContext);
                            ViewGroup.LayoutParams params = relativeLayout.getLayoutParams();
                            // Fixed pixel sizes chosen by diploidItem: 5 is a cell of a multi-box
                            // column, 15 is a single type "1" box and 30 is a single type "2" box.
                            // With twelve per group the heights are 40/100/300, otherwise
                            // 60/200/400. Any other diploidItem leaves the layout params as they
                            // were.
                            if (mTag == 12) {
                                if (item.getDiploidItem() == 5) {
                                    params.width = 216;
                                    params.height = 40;
                                    relativeLayout.setLayoutParams(params);
                                    textView.setTextSize(8);
                                } else if (item.getDiploidItem() == 15) {
                                    params.width = 436;
                                    params.height = 100;
                                    relativeLayout.setLayoutParams(params);
                                    textView.setTextSize(12);
                                } else if (item.getDiploidItem() == 30) {
                                    params.width = 436;
                                    params.height = 300;
                                    relativeLayout.setLayoutParams(params);
                                    textView.setTextSize(12);
                                }
                            } else {
                                if (item.getDiploidItem() == 5) {
                                    params.width = 216;
                                    params.height = 60;
                                    relativeLayout.setLayoutParams(params);
                                    textView.setTextSize(8);
                                } else if (item.getDiploidItem() == 15) {
                                    params.width = 436;
                                    params.height = 200;
                                    relativeLayout.setLayoutParams(params);
                                    textView.setTextSize(12);
                                } else if (item.getDiploidItem() == 30) {
                                    params.width = 436;
                                    params.height = 400;
                                    relativeLayout.setLayoutParams(params);
                                    textView.setTextSize(12);
                                }
                            }


                            // Release mode hides the lock icon and colours by isUse ("0" or "1").
                            // Otherwise the cell is coloured by isClose with the closed or open
                            // lock icon. Any other value leaves the background untouched.
                            if (mType == 1) {
                                helper.setVisible(R.id.iv_box_status, false);
                                if (TextUtils.equals(item.getIsUse(), "0")) {
                                    relativeLayout.setBackgroundColor(getResources().getColor(R.color.col_81B88B));
                                } else if (TextUtils.equals(item.getIsUse(), "1")) {
                                    relativeLayout.setBackgroundColor(getResources().getColor(R.color.col_eb2323));
                                }
                            } else {
                                helper.setVisible(R.id.iv_box_status, true);
                                if (TextUtils.equals(item.getIsClose(), "1")) {
                                    relativeLayout.setBackgroundColor(getResources().getColor(R.color.col_FE9D7C));
                                    helper.setImageDrawable(R.id.iv_box_status, getResources().getDrawable(R.mipmap.lock_close));
                                } else if (TextUtils.equals(item.getIsClose(), "0")) {
                                    relativeLayout.setBackgroundColor(getResources().getColor(R.color.col_A4A4A4));
                                    helper.setImageDrawable(R.id.iv_box_status, getResources().getDrawable(R.mipmap.lock_open));
                                }
                            }
                        }
                    };
                    recyclerView.setAdapter(mAdapterSmall);


                    //层数布局方式
                    int spanCount;
                    // Span count is the number of rows in the horizontal grid, so each group fills
                    // two columns: 12 boxes in 6 rows, 8 boxes in 4 rows, and any other size in 3
                    // rows.
                    if (mTag == 12) {
                        spanCount = 6;
                    } else if (mTag == 8) {
                        spanCount = 4;
                    } else {
                        spanCount = 3;
                    }

                    //格口横向排列
                    GridLayoutManager gridLayoutManagerSmall = new GridLayoutManager(CabinetBoxManageNewActivity.this, spanCount, LinearLayoutManager.VERTICAL, false);
                    // The orientation passed to the constructor is replaced here, so cells fill a
                    // column top to bottom before moving right; with 12 boxes, boxes 1 to 6 form
                    // the first column and 7 to 12 the second.
                    gridLayoutManagerSmall.setOrientation(LinearLayoutManager.HORIZONTAL);
                    recyclerView.setLayoutManager(gridLayoutManagerSmall);
                } else {

                    // Recycled row: the existing adapter is reused, and the span count is
                    // recomputed because mTag may have changed after another station was loaded.
                    mAdapterSmall = (BaseQuickAdapter) recyclerView.getAdapter();
                    ((GridLayoutManager) recyclerView.getLayoutManager()).setSpanCount(mTag == 12 ? 6 : (mTag == 8 ? 4 : 3));
                }
                // Set on every bind, so the listener always works on the adapter of the row being
                // bound.
                mAdapterSmall.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        CloudCabinetDetailed item1 = (CloudCabinetDetailed) mAdapterSmall.getItem(position);

                        // Boxes with status "2" ignore taps and cannot be selected.
                        if (TextUtils.equals(item1.getStatus(), "2")) {

                            return;

                        }


                        // Release mode allows one box at a time. The tapped box keeps its flag
                        // through selectAll(false), so a second tap deselects it.
                        if (mType == 1) {
                            boolean wasSelected = item1.isSelected();
                            selectAll(false);
                            lstSelectedBox.clear();
                            item1.setSelected(wasSelected);
                        }

                        // Toggles the flag and redraws only this cell's checkbox; lstSelectedBox
                        // is then updated to match.
                        item1.setSelected(!item1.isSelected());
                        mAdapterSmall.notifyItemChanged(position);

                        if (item1.isSelected()) {
                            lstSelectedBox.add(item1);
                        } else {
                            // Entries are matched by the item itself.
                            for (int i = 0; i < lstSelectedBox.size(); i++) {
                                if (item1 == lstSelectedBox.get(i)) {
                                    lstSelectedBox.remove(i);
                                    break;
                                }
                            }
                        }
                    }
                });
                // Hands the nested grid this column's boxes on every bind, whether the row is new
                // or recycled.
                mAdapterSmall.setNewData(item.getmListItem());
            }
        };
        recycler_view.setAdapter(mAdapter);

    }

    /**
     * Reads the default display's width in pixels via WindowManager.
     */
    public static int getScreenWidth(Context activity) {
        WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    /**
     * Reads the default display's height in pixels via WindowManager.
     */
    public static int getScreenHeight(Context activity) {
        WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.heightPixels;
    }

    /**
     * Buttons go through applyDebouncingClickListener, which routes to onDebouncingClick. The two
     * checkboxes use plain listeners, which also fire when code calls setChecked with a changed
     * value.
     */
    @Override
    public void initListener() {
        applyDebouncingClickListener(rtv_disinfect);
        applyDebouncingClickListener(rtv_open);
        applyDebouncingClickListener(rtv_release);
        applyDebouncingClickListener(bt_nextinfirst);
        applyDebouncingClickListener(rtv_refresh);
        applyDebouncingClickListener(bt_init);
        applyDebouncingClickListener(bt_select);
        applyDebouncingClickListener(bt_hard_info);
        applyDebouncingClickListener(bt_release_box);
        applyDebouncingClickListener(bt_device_manger);
        applyDebouncingClickListener(bt_unbind_admin);
        applyDebouncingClickListener(tb_station_status);
        applyDebouncingClickListener(tb_line_status);
        applyDebouncingClickListener(bt_search);
        applyDebouncingClickListener(tv_0);
        applyDebouncingClickListener(tv_cabinet_name);
        cb_select_all.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Also fires when a request callback unchecks the box, so those callbacks clear
                // every selection as a side effect of setChecked(false).
                selectAll(isChecked);
            }
        });
        tv_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // A getTwoSided of "1" denotes a single-sided station, so the switch is forced
                // back off and isTap stays false. Otherwise isTap follows the switch, and the full
                // rebind relabels every cell; batchOpenCabinet then sends mapped numbers.
                if (mData.getTwoSided().equals("1")) {
                    BToast.showText("当前站点是单面柜，无法查看背面格口");
                    tv_switch.setChecked(false);
                } else {
                    isTap = isChecked;
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }
    //获取当前数组下标
    private int index;
    /**
     * Registers with EventBus before any request is made, so box refresh events reach onEvent
     * while the grid loads. Status "0" means enabled throughout.
     */
    @Override
    public void initData() {
        EventBus.getDefault().register(this);
        setTitleFlag(1);
        setTitleText(R.string.open_box);
        mData = (CloudCabinetBoxInfo) getIntent().getSerializableExtra("extra_data");
        tv_name.setText(mData.getCabinetName());//云柜名称

        tv_name1.setText(mData.getCabinetName());
        tv_code1.setText("云柜编号:" + mData.getCabinetCode());

        if (TextUtils.equals(mData.getStatus(), "0")) {
            tv_type.setText("已启用");
            tb_station_status.setChecked(true);
        } else {
            tv_type.setText("已禁用");
            tb_station_status.setChecked(false);
        }

        // A null isOnline leaves both the offline text and the toggle as the layout set them.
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
            tv_code.setText("云柜编号:" + mData.getCabinetCode() + "  " + "状态:正常");
        } else {
            tv_code.setText("云柜编号:" + mData.getCabinetCode() + "  " + "状态:停止");
        }
        // getData and getData1 hit the same endpoint independently; getData1(0) shows the first
        // station, which matches the label getData sets from element 0.
        getData();
        getData1(0);

        searchCabinetBaseInfo();

    }



    /**
     * Station list from the last successful getData, handed to BottomStationDialog. It stays null
     * until that request succeeds.
     */
    private ArrayList<ManagementDtlQryInfo> mListData;

    /**
     * Loads the boxes of the station at position and rebuilds the grid in passes: derive mTag,
     * group boxes into holders, prune empty holders, then set each holder's span height and each
     * cell's diploidItem size code. Selection is reset first, and nothing changes when the request
     * fails.
     */
    private void getData1(int position) {
        ManagementDtlQryReq req = new ManagementDtlQryReq();
        req.setCabinetId(mData.getId());
        RetrofitUtil.getInstance().create(ApiService.class).qryManagementDtl(req).enqueue(new BaseCallback<BaseDataRes<ArrayList<ManagementDtlQryInfo>>>() {
            @Override
            public void onSuccess(BaseDataRes<ArrayList<ManagementDtlQryInfo>> res) {

                cb_select_all.setChecked(false);
                lstSelectedBox.clear();
                list.clear();
                // When position indexes into the returned station list, only that station's boxes
                // are laid out.
                if (res.getData() != null && position < res.getData().size()) {
                    list.addAll(res.getData().get(position).getComCabinetDtlList());
                }

                itemList.clear();
                boxList.clear();
                mList.clear();
                numList.clear();
                // mTag ends as the length of the last run of consecutive type "0" boxes: types
                // 0×12, 1, 0×8 give 8. If no box has type "0", mTag keeps its previous value.
                mList.addAll(list);

                for (int i = 0; i < mList.size(); i++) {
                    CloudCabinetDetailed cd = mList.get(i);
                    //判断类型为0的有几个，作为判断循环的条件
                    if ("0".equals(mList.get(i).getType())) {
                        numList.add(cd);
                        mTag = 0;
                        mTag += numList.size();
                    } else {
                        numList.clear();
                    }
                }

                // Each box is added as a potential holder. A non-"0" box is put alone into the
                // first holder still empty, and a full group of mTag type "0" boxes goes into the
                // first empty holder in one step. For example, with 12 type "0" boxes followed by
                // one type "1" box, box 1 holds boxes 1–12 and box 2 holds box 13.
                for (int i = 0; i < mList.size(); i++) {
                    CloudCabinetDetailed cd = mList.get(i);
                    itemList.add(cd);
                    //类型不为0的格口单独放入一个空的item中
                    if (!"0".equals(mList.get(i).getType())) {
                        for (int j = 0; j < itemList.size(); j++) {
                            if (itemList.get(j).getmListItem().size() == 0) {
                                itemList.get(j).getmListItem().add(cd);
                                break;
                            }
                        }
                    } else {
                        boxList.add(cd);
                        //按照类型区分
                        if (mTag == 12) {
                            if (boxList.size() == 12) {
                                for (int j = 0; j < itemList.size(); j++) {
                                    if (itemList.get(j).getmListItem().size() == 0) {
                                        itemList.get(j).getmListItem().addAll(boxList);
                                        break;
                                    }
                                }
                                boxList.clear();
                            }
                        } else if (mTag == 8) {
                            if (boxList.size() == 8) {
                                for (int j = 0; j < itemList.size(); j++) {
                                    if (itemList.get(j).getmListItem().size() == 0) {
                                        itemList.get(j).getmListItem().addAll(boxList);
                                        break;
                                    }
                                }
                                boxList.clear();
                            }
                        } else {
                            // A group is placed only once it holds exactly mTag boxes, and only
                            // when mTag is 12, 8 or 6.
                            if (mTag == 6) {
                                if (boxList.size() == 6) {
                                    for (int j = 0; j < itemList.size(); j++) {
                                        if (itemList.get(j).getmListItem().size() == 0) {
                                            itemList.get(j).getmListItem().addAll(boxList);
                                            break;
                                        }
                                    }
                                    boxList.clear();
                                }
                            }


                        }


                    }
                }

                // Removes holders that received nothing; the i-- keeps the index on the element
                // that shifted into slot i.
                for (int i = 0; i < itemList.size(); i++) {

                    if (itemList.get(i).getmListItem().size() == 0) {
                        itemList.remove(i);
                        i--;
                    }
                }

                //单个格口按类型设置高度和尺寸
                for (int i = 0; i < itemList.size(); i++) {

                    // A single large box makes its column span that box's own height.
                    if (itemList.get(i).getmListItem().size() == 1 && "2".equals(itemList.get(i).getmListItem().get(0).getType())) {
                        itemList.get(i).setHeight(itemList.get(i).getmListItem().get(0).getHeight());
                        itemList.get(i).getmListItem().get(0).setDiploidItem(30);
                    }
                    if (itemList.get(i).getmListItem().size() == 1 && "1".equals(itemList.get(i).getmListItem().get(0).getType())) {
                        itemList.get(i).setHeight(itemList.get(i).getmListItem().get(0).getHeight());
                        itemList.get(i).getmListItem().get(0).setDiploidItem(15);
                    }
                }


                // A multi-box column spans the first box's height times half its size, because its
                // nested grid uses two columns: 12 boxes of height 1 give 6, and 8 boxes of height
                // 2 give 8.
                for (int i = 0; i < itemList.size(); i++) {
                    if (itemList.get(i).getmListItem().size() > 2) {
                        for (int j = 0; j < itemList.get(i).getmListItem().size(); j++) {
                            if (j == itemList.get(i).getmListItem().size() - 1) {
                                if (itemList.get(i).getmListItem().size() == 12) {
                                    itemList.get(i).setHeight(itemList.get(i).getmListItem().get(0).getHeight() * (itemList.get(i).getmListItem().size() / 2));
                                }
                                if (itemList.get(i).getmListItem().size() == 8) {
                                    itemList.get(i).setHeight(itemList.get(i).getmListItem().get(0).getHeight() * (itemList.get(i).getmListItem().size() / 2));
                                }
                                if (itemList.get(i).getmListItem().size() == 6) {
                                    itemList.get(i).setHeight(itemList.get(i).getmListItem().get(0).getHeight() * (itemList.get(i).getmListItem().size() / 2));
                                }
                            }

                        }
                    }
                }
                // Marks every cell of a multi-box column with size code 5, the small cell size in
                // the nested binding.
                for (int i = 0; i < itemList.size(); i++) {
                    if (itemList.get(i).getmListItem().size() > 2) {
                        for (int j = 0; j < itemList.get(i).getmListItem().size(); j++) {
                            itemList.get(i).getmListItem().get(j).setDiploidItem(5);
                        }
                    }
                }
                // The adapter is handed itemList itself; selectAll and onEvent later change flags
                // on these same objects and hand it back.
                mAdapter.setNewData(itemList);
                mAdapter.notifyDataSetChanged();
                if (itemList.size() != 0) {
                    // The grid's rows come from the first holder's totHeight, with 0 mapped to 1.
                    // Each column's span size is its height, so every height must be at least 1
                    // and no larger than this count, which GridLayoutManager requires.
                    int height = itemList.get(0).getTotHeight() == 0 ? 1 : itemList.get(0).getTotHeight();
                    //格口上下布局
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(CabinetBoxManageNewActivity.this, height, LinearLayoutManager.HORIZONTAL, false);
                    gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                        @Override
                        public int getSpanSize(int position) {
                            return mAdapter.getItem(position).getHeight();
                        }
                    });
                    recycler_view.setLayoutManager(gridLayoutManager);
                    // Spacing uses the same totHeight, or 100 when it is 0. Old decorations are
                    // removed first so repeated reloads do not stack spacing.
                    int divider = itemList.get(0).getTotHeight() == 0 ? 100 : itemList.get(0).getTotHeight();
                    while (recycler_view.getItemDecorationCount() > 0) {
                        recycler_view.removeItemDecorationAt(0);
                    }
                    recycler_view.addItemDecoration(new GridSpacingItemDecoration(divider, 0, true));

                }
            }

            @Override
            public void onFailure(String code, String msg) {
                // On failure the previous grid stays; unchecking select-all clears any existing
                // selection through its listener.
                BToast.showText(msg);
                cb_select_all.setChecked(false);
            }
        });
    }


    /**
     * Refreshes only the station list and the picker label, without touching the box grid. Null
     * data keeps the previous mListData, and an empty list blanks the label.
     */
    private void getData() {
        ManagementDtlQryReq req = new ManagementDtlQryReq();
        req.setCabinetId(mData.getId());
        RetrofitUtil.getInstance().create(ApiService.class).qryManagementDtl(req).enqueue(new BaseCallback<BaseDataRes<ArrayList<ManagementDtlQryInfo>>>() {
            @Override
            public void onSuccess(BaseDataRes<ArrayList<ManagementDtlQryInfo>> res) {

                cb_select_all.setChecked(false);

                if (res.getData() != null) {
                    mListData = res.getData();
                    tv_cabinet_name.setText(mListData.isEmpty() ? "" : mListData.get(0).getCode());
                }

            }

            @Override
            public void onFailure(String code, String msg) {
                BToast.showText(msg);
                cb_select_all.setChecked(false);
            }
        });
    }

    /**
     * 解绑管理员
     */
    private void unbind_admin() {

        // Sends the cabinet's admin id as the only id to delete; on success the activity closes,
        // since this admin no longer manages the station.
        CabinetDelDeviceReq req = new CabinetDelDeviceReq();
        List<String> data = new ArrayList<>();
        data.add(mData.getAdminId());
        req.setIds(data);

        RetrofitUtil.getInstance().create(ApiService.class).delManagement(req).enqueue(new BaseCallback<BaseRes>() {
            @Override
            public void onSuccess(BaseRes res) {
                BToast.showText("解绑成功");
                finish();
            }

            @Override
            public void onFailure(String code, String msg) {
                BToast.showText(msg);
            }
        });
    }

    /**
     * Dispatches every debounced click by view id; each branch either toggles panels and mode
     * locally or starts one request.
     */
    @Override
    public void onDebouncingClick(View v) {
        int id = v.getId();
        ArrayList<String> arr = new ArrayList<String>();
        for (int i = 0; i < mAdapter.getItemCount(); i++) {
            if (mAdapter.getItem(i).isSelected()) {
                arr.add(mAdapter.getItem(i).getId());
            }
        }

        // bt_nextinfirst and bt_release_box both swap the first panel for the second.
        if (id == R.id.bt_nextinfirst) {
            ll_first.setVisibility(View.GONE);
            ll_second.setVisibility(View.VISIBLE);
        } else if (id == R.id.rtv_refresh) {
            // index is the station last picked in the dialog, 0 until then.
            getData1(index);
        } else if (id == R.id.rtv_disinfect) {
            batchDisinfect();
        } else if (id == R.id.rtv_open) {
            batchOpenCabinet();
        } else if (id == R.id.rtv_release) {
            releaseCabinetBox();
        } else if (id == R.id.bt_init) {
            initCabinet();
        } else if (id == R.id.bt_search) {
            ToastUtils.toastShort("查询中请等待");
            searchCabinetBaseInfo();
        } else if (id == R.id.bt_select) {
            selectCabinet();
        } else if (id == R.id.bt_hard_info) {
            hardInfo();
        } else if (id == R.id.bt_release_box) {
            ll_first.setVisibility(View.GONE);
            ll_second.setVisibility(View.VISIBLE);

            // Release mode switches cells to isUse colouring and single selection. In the code
            // shown mType is assigned only here and never returns to 0.
            mType = 1;
            tv_close_n.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.bg_close_n), null, null, null);
            tv_close_y.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.bg_close_y), null, null, null);
            tv_close_n.setText("格口可用");
            tv_close_y.setText("格口被占用");


            ll_bottom.setVisibility(View.GONE);
            rl_release.setVisibility(View.VISIBLE);

            // Hidden because a release accepts exactly one box.
            cb_select_all.setVisibility(View.GONE);

            setTitleText(R.string.release_box);

        } else if (id == R.id.bt_device_manger) {

            Bundle bundle = new Bundle();
            bundle.putString("cabinetId", mData.getId());
            bundle.putString("cabinetName", mData.getCabinetName());
            startActivity(CabinetDeviceMangerActivity.class, bundle);
        } else if (id == R.id.bt_unbind_admin) {

            // Unbinds only when the user confirms; the dialog is dismissed either way.
            new CommonDialog(this, R.style.dialogs, "请确认是否解除本人与当前站点的管理员关系？",
                    new CommonDialog.OnCloseListener() {

                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            if (confirm) {
                                unbind_admin();
                            }
                            dialog.dismiss();
                        }
                    }).setTitle("提示").setNegativeButton("关闭").setPositiveButton("确定解绑").show();

        } else if (id == R.id.tb_station_status) {
            // Requests the opposite of the stored status: "0" becomes "1", and anything else
            // becomes "0".
            setCabinetEnable(TextUtils.equals(mData.getStatus(), "0") ? "1" : "0");
        } else if (id == R.id.tb_line_status) {
            // A null getIsOnline is treated as offline. 0 means offline, and the request asks for
            // the opposite state.
            setCabinetOffline(mData.getIsOnline() == null || mData.getIsOnline() == 0 ? 1 : 0);
        } else if (id == R.id.tv_0) {
            //获取剪贴板管理器
            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            // Copies whatever tv_0 currently shows, the id from the hardware record, trimmed.
            String msg = tv_0.getText().toString().trim();
            cm.setText(msg);
            BToast.showText("复制SIM卡号成功");
        } else if (id == R.id.tv_cabinet_name) {
            toast();
        }
    }

    /**
     * 呼叫云柜
     */
    private void selectCabinet() {
        // Sends only the cabinet id, and reports the result with a toast.
        SelectCabinetReq req = new SelectCabinetReq();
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

    /**
     * 读取硬件信息
     */
    private void hardInfo() {
        // Asks the cabinet to report its status and shows only a toast; the displayed hardware
        // details come from searchCabinetBaseInfo instead.
        SelectCabinetReq req = new SelectCabinetReq();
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

    /**
     * 批量消毒
     */
    private void batchDisinfect() {
        // Needs at least one selected box. It always sends the front-side code and num, whatever
        // isTap is.
        OpenCabinetReq req = new OpenCabinetReq();
        req.setCabinetId(mData.getId());
        if (lstSelectedBox.size() == 0) {
            BToast.showText("当前未选择格口，请检查");
            return;
        }

        for (int i = 0; i < lstSelectedBox.size(); i++) {
            CloudCabinetDetailed detailed = lstSelectedBox.get(i);
            BoardCodeAndNumberBean bean = new BoardCodeAndNumberBean();
            bean.setCode(detailed.getCode());
            bean.setNum(detailed.getNum());
            req.getCodeAndNumBeans().add(bean);
        }

        RetrofitUtil.getInstance().create(ApiService.class).sterilizeCabinet(req).enqueue(new BaseCallback<BaseRes>() {
            @Override
            public void onSuccess(BaseRes res) {
                // Unchecking select-all clears selection flags if it was checked. getData
                // refreshes only the station list, not the boxes.
                cb_select_all.setChecked(false);
                BToast.showText("已成功批量消杀！");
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

    /**
     * 批量开格口
     */
    private void batchOpenCabinet() {
        // Needs at least one selected box; each box becomes one code and number pair in the
        // request.
        OpenCabinetReq req = new OpenCabinetReq();
        req.setCabinetId(mData.getId());
        if (lstSelectedBox.size() == 0) {
            BToast.showText("当前未选择格口，请检查");
            return;
        }

        for (int i = 0; i < lstSelectedBox.size(); i++) {
            CloudCabinetDetailed detailed = lstSelectedBox.get(i);
            BoardCodeAndNumberBean bean = new BoardCodeAndNumberBean();
            //背面使用映射编号
            if (isTap) {
                bean.setCode(detailed.getMapCode());
                bean.setNum(detailed.getMapNum());
            } else {
                bean.setCode(detailed.getCode());
                bean.setNum(detailed.getNum());
            }

            req.getCodeAndNumBeans().add(bean);
        }

        RetrofitUtil.getInstance().create(ApiService.class).openCabinet(req).enqueue(new BaseCallback<BaseRes>() {
            @Override
            public void onSuccess(BaseRes res) {
                BToast.showText("已成功批量开格口！");
                // Clears every flag and the selection list, then rebinds so all checkboxes redraw
                // unticked.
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

    /**
     * 释放格口
     */
    private void releaseCabinetBox() {

        // Exactly one box must be selected; zero or several stop here with a toast.
        if (lstSelectedBox.size() == 0) {
            BToast.showText("当前未选择格口，请检查");
            return;
        }

        if (lstSelectedBox.size() > 1) {
            BToast.showText("单次只能释放一个格口,请取消");
            return;
        }

        ReleaseCabinetReq req = new ReleaseCabinetReq();
        // Sends the selected box id together with the cabinet type.
        req.setCabinetDtlId(lstSelectedBox.get(0).getId());
        req.setCabinetType(mData.getType());
        RetrofitUtil.getInstance().create(ApiService.class).cabinetDtlFree(req).enqueue(new BaseCallback<BaseRes>() {
            @Override
            public void onSuccess(BaseRes res) {
                // The station list and the current station's boxes are reloaded, 2.5 s after
                // success.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getData();
                        getData1(index);
                    }
                }, 2500);
                cb_select_all.setChecked(false);
                BToast.showText("释放格口成功！");
                selectAll(false);
                lstSelectedBox.clear();
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String code, String msg) {
                // For code "120000" the box id is read before selectAll and clear below empty the
                // list. The follow-up screen is opened with request code 200, and onActivityResult
                // reloads the boxes when it returns.
                if ("120000".equals(code)) {
                    startActivityForResult(CabinetBoxReleaseActivity.class, CabinetBoxReleaseActivity.crateBundle(lstSelectedBox.get(0).getId(), mData.getType()), 200);
                }

                selectAll(false);
                BToast.showText(msg);
                lstSelectedBox.clear();
            }
        });
    }

    /**
     * 初始化云柜
     */
    private void initCabinet() {
        // Sends the cabinet id with its xxtime value, and reports the result with a toast.
        InitCabinetReq req = new InitCabinetReq();
        req.setCabinetId(mData.getId());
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

    /**
     * 查询云柜基础信息
     */
    private void searchCabinetBaseInfo() {
        // Uses setId rather than setCabinetId for this query, and shows only the first returned
        // record.
        InitCabinetReq req = new InitCabinetReq();
        req.setId(mData.getId());
        RetrofitUtil.getInstance().create(ApiService.class).queryCabinetInfo(req).enqueue(new BaseCallback<BaseDataRes<ArrayList<CabinetSysInfo>>>() {
            @Override
            public void onSuccess(BaseDataRes<ArrayList<CabinetSysInfo>> res) {
                ArrayList<CabinetSysInfo> data = res.getData();
                if (data.size() > 0) {
                    CabinetSysInfo sysInfo = data.get(0);
                    ll_sim.setVisibility(View.VISIBLE);
                    tv_0.setText(sysInfo.getId());
                    tv_1.setText("" + "程序版本：" + sysInfo.getVer());
                    tv_2.setText("" + "硬件批次：" + sysInfo.getBatch());
                    tv_3.setText("" + "操作时间：" + sysInfo.getOperatorDate());
                    tv_4.setText("" + "格口总数：" + sysInfo.getDrawerInfo());
                    tv_5.setText("" + "消杀时长：" + sysInfo.getDuration());
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                BToast.showText(msg);
            }
        });
    }

    /**
     * True while the back side is shown; only the tv_switch listener changes it.
     */
    private boolean isTap;

    /**
     * Selecting walks every holder's boxes in column order, setting each flag and rebuilding
     * lstSelectedBox from scratch. Deselecting clears the flags and empties the list. Both
     * branches rebind the outer adapter so every nested grid redraws.
     */
    private void selectAll(boolean isSelect) {

        if (isSelect) {
            lstSelectedBox.clear();

            for (int i = 0; i < itemList.size(); i++) {
                for (int j = 0; j < itemList.get(i).getmListItem().size(); j++) {
                    itemList.get(i).getmListItem().get(j).setSelected(isSelect);
                    lstSelectedBox.add(itemList.get(i).getmListItem().get(j));
                }
            }

            mAdapter.setNewData(itemList);

        } else {
            lstSelectedBox.clear();

            for (int i = 0; i < itemList.size(); i++) {
                for (int j = 0; j < itemList.get(i).getmListItem().size(); j++) {
                    itemList.get(i).getmListItem().get(j).setSelected(isSelect);
                }
            }

            mAdapter.setNewData(itemList);
        }
    }

    /**
     * 编辑云柜
     */
    private void setCabinetEnable(String status) {
        // Sends the requested status. On success it stores the status and syncs the text and
        // toggle. On failure the toggle, already flipped by the tap, is reset from the stored
        // status.
        UpdCabinetReq req = new UpdCabinetReq();
        req.setId(mData.getId());
        req.setStatus(status);
        RetrofitUtil.getInstance().create(ApiService.class).updCabinet(req).enqueue(new BaseCallback<BaseRes>() {
            @Override
            public void onSuccess(BaseRes res) {
                mData.setStatus(status);
                if (status.equals("0")) {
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
            public void onFailure(String code, String msg) {
                BToast.showText(msg);
                tb_station_status.setChecked(TextUtils.equals(mData.getStatus(), "0"));
            }
        });
    }


    /**
     * 设置云柜在线状态
     */
    private void setCabinetOffline(int status) {
        // Sends the cabinet id with onoff 1 or 0. On success it stores the value and syncs the
        // label and toggle. On failure the toggle is reset from the stored state, with null
        // counting as offline.
        OfflineCabinetReq req = new OfflineCabinetReq();
        ArrayList<String> list = new ArrayList<>();
        list.add(mData.getId());
        req.setIds(list);
        req.setOnoff(status);

        RetrofitUtil.getInstance().create(ApiService.class).updCabinetOffline(req).enqueue(new BaseCallback<BaseRes>() {
            @Override
            public void onSuccess(BaseRes res) {

                mData.setIsOnline(status);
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
                BToast.showText(msg);
                tb_line_status.setChecked(mData.getIsOnline() != null && mData.getIsOnline() != 0);
            }
        });
    }

    /**
     * Runs on the main thread. Finds the box whose id equals the event's cabinetdtl and sets
     * isClose to "0", or to "1" for any other value. It then drops every selection and rebinds, so
     * the lock icons update.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshCabinetBoxEvent event) {
        AdminCabinetBoxBean data = event.getData();

        for (int i = 0; i < itemList.size(); i++) {
            for (int j = 0; j < itemList.get(i).getmListItem().size(); j++) {
                if (data.getMessText().getObject().getCabinetdtl().equals(itemList.get(i).getmListItem().get(j).getId())) {
                    if (data.getMessText().getObject().getIsClose().equals("0")) {
                        itemList.get(i).getmListItem().get(j).setIsClose("0");
                    } else {
                        itemList.get(i).getmListItem().get(j).setIsClose("1");
                    }
                    itemList.get(i).getmListItem().get(j).setSelected(false);
                }
            }
        }
        selectAll(false);
        lstSelectedBox.clear();
        mAdapter.notifyDataSetChanged();

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData, so no events reach this activity once it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Shows the station picker over mListData. Choosing a station stores its position in index, so
     * refresh, release and returning from another screen reload that same station, and reloads its
     * boxes and label.
     */
    private void toast() {
        BottomStationDialog dialog = new BottomStationDialog();
        dialog.setData(mListData);
        dialog.setOnclickListener(new BottomStationDialog.onOnclickListener() {
            @Override
            public void onClick(ManagementDtlQryInfo code, int position) {
                index = position;
                getData1(position);
                tv_cabinet_name.setText(code.getCode());
                dialog.dismiss();
            }
        });
        dialog.show(getSupportFragmentManager(), "type");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any returning activity, whatever its request or result code, reloads the boxes of the
        // current station.
        super.onActivityResult(requestCode, resultCode, data);
        getData1(index);
    }

    @Override
    public int getLayoutResId() {
        // Layout that supplies every view id bound in initView.
        return R.layout.activity_cabinet_box_manage;
    }


    /**
     * List adapter showing each station's code with layout_spinner; it inflates a new row on every
     * getView call without reusing convertView.
     */
    public class MyAdapter extends BaseAdapter {
        private Context mContext;
        private ArrayList<ManagementDtlQryInfo> dataList;

        public MyAdapter(Context context, ArrayList<ManagementDtlQryInfo> list) {
            mContext = context;
            dataList = list;
        }

        @Override
        public int getCount() {
            // A null list counts as empty, so the adapter shows no rows.
            return dataList == null ? 0 : dataList.size();
        }

        @Override
        public ManagementDtlQryInfo getItem(int position) {
            return dataList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View rowView = inflater.inflate(R.layout.layout_spinner, parent, false);
            TextView textView = (TextView) rowView.findViewById(R.id.textview);
            textView.setText(dataList.get(position).getCode());
            return rowView;
        }
    }
}
