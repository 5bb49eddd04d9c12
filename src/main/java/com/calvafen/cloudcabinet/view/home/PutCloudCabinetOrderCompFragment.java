/*
 * Shows the cabinets that hold orders of one status, lets a row expand into that cabinet's orders
 * grouped by box, and opens a box for pickup. Tapping a row flips its visibility and, the first
 * time, loads the cabinet's orders, which the row binder then regroups by box with first and end
 * flags. Confirming a box fills listInfo and stationCode, then either opens the box at once
 * (two-sided) or goes through a QR scan, a station check, a CheckOpsMoney call and the open
 * request. A failed open leads to an administrator phone lookup and a dial dialog. The host must
 * be a PutCloudCabinetOrderActivity, because its saved QR bean is read and written through casts
 * and lets later boxes at the same station skip scanning.
 */
package com.calvafen.cloudcabinet.view.home;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvafen.cloudcabinet.R;
import com.calvafen.cloudcabinet.base.SmartRefreshFragment;
import com.calvafen.cloudcabinet.bean.QrCodeBean;
import com.calvafen.cloudcabinet.config.AppConfig;
import com.calvafen.cloudcabinet.config.AppConstants;
import com.calvafen.cloudcabinet.http.BaseCallback;
import com.calvafen.cloudcabinet.http.RetrofitUtil;
import com.calvafen.cloudcabinet.http.bean.CabinetAdminInfo;
import com.calvafen.cloudcabinet.http.bean.CabinetGroupOrderInfo;
import com.calvafen.cloudcabinet.http.bean.CabinetOrderInfo;
import com.calvafen.cloudcabinet.http.bean.OpsBean;
import com.calvafen.cloudcabinet.http.request.CheckOpsMoneyReq;
import com.calvafen.cloudcabinet.http.request.InCabinetQryReq;
import com.calvafen.cloudcabinet.http.request.ManagementQryReq;
import com.calvafen.cloudcabinet.http.request.UserErrOpenOutCabinetReq;
import com.calvafen.cloudcabinet.http.responst.BaseDataRes;
import com.calvafen.cloudcabinet.http.responst.BaseRes;
import com.calvafen.cloudcabinet.http.responst.service.ApiService;
import com.calvafen.cloudcabinet.utils.BToast;
import com.calvafen.cloudcabinet.utils.Utils;
import com.calvafen.cloudcabinet.view.scan.ExpCaptureActivity;
import com.calvafen.utils.DialogHelper;
import com.calvafen.utils.LogCat;
import com.calvafen.utils.SPUtils;
import com.calvafen.utils.ToastUtils;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Rows are CabinetGroupOrderInfo items paged by the SmartRefreshFragment base, which also provides
 * mAdapter, mViewModel, recycler_view and mContext.
 */
public class PutCloudCabinetOrderCompFragment extends SmartRefreshFragment<CabinetGroupOrderInfo, PutCloudCabinetOrderViewModel> {
    /**
     * Order status this page lists, taken from the arguments; it is the single status in the
     * per-cabinet query and selects the isDesc value.
     */
    private int mType;

    /**
     * Grouping built during the most recent row bind; each bind replaces it, so it only ever
     * reflects the last bound row.
     */
    private Map<String, List<CabinetOrderInfo>> map = null;
    /**
     * Orders of the box whose confirm button was last tapped; set before scanning or opening and
     * read again later by the CheckOpsMoney success callback.
     */
    private List<CabinetOrderInfo> listInfo;
    /**
     * Cabinet code of the last confirmed order; a scanned code or the activity's saved QR bean
     * must match it before a box is opened.
     */
    private String stationCode;

    /**
     * The type is stored under "extra_type", the same key initView reads back.
     */
    public static PutCloudCabinetOrderCompFragment getInstance(int type) {
        PutCloudCabinetOrderCompFragment fragment = new PutCloudCabinetOrderCompFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("extra_type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_put_cloud_cabinet_order;
    }

    @Override
    public void initView() {
        super.initView();
        // getArguments() is only non-null for instances made through getInstance, so creating the
        // fragment any other way fails here; the view model receives the type as text, e.g. 2
        // becomes "2".
        mType = getArguments().getInt("extra_type");
        mViewModel.type = String.valueOf(mType);
    }


    @Override
    public void initListener() {
        super.initListener();
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    protected void initAdapter() {

        // Outer adapter: one row per cabinet, with a nested list of that cabinet's orders.
        mAdapter = new BaseQuickAdapter<CabinetGroupOrderInfo, BaseViewHolder>(R.layout.item_order_info_cabinet) {

            @Override
            protected void convert(@NonNull BaseViewHolder helper, final CabinetGroupOrderInfo item) {
                helper.setText(R.id.tv_cabinet_name, item.getCabinetName());

                 helper.setText(R.id.tv_cabinet_count, item.getQty() + "件");

                // Community, building and address are joined with no separator between them.
                helper.setText(R.id.tv_cabinet_address, item.getCommunity() + item.getBuilding() + item.getAddress());

                helper.setText(R.id.tv_distance, item.getDis() + "m");
                // In this adapter library setGone(id, true) shows the view and setGone(id, false)
                // hides it, so the select label is hidden here.
                helper.setGone(R.id.tv_select, false);
                helper.addOnClickListener(R.id.tv_select);
                helper.addOnClickListener(R.id.iv_gps);
                // This is the row model's own list, so the reordering below is kept in the model;
                // a later rebind regroups an already grouped list and gets the same order back.
                final List<CabinetOrderInfo> list = item.getList();
                if (list != null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        // From API 24 the stream collector groups by box id into a LinkedHashMap
                        // to keep first-seen order; the loop in the else branch builds the same
                        // map on older versions.
                        map = list.stream().collect(Collectors.groupingBy(CabinetOrderInfo::getCabinetDtlId, LinkedHashMap::new, Collectors.toList()));
                    } else {
                        map = new LinkedHashMap<>();
                        for (CabinetOrderInfo info : list) {
                            List<CabinetOrderInfo> group = map.get(info.getCabinetDtlId());
                            if (group == null) {
                                group = new ArrayList<>();
                                map.put(info.getCabinetDtlId(), group);
                            }
                            group.add(info);
                        }
                    }
                    // The order list is rebuilt in place so that orders sharing a cabinetDtlId sit
                    // next to each other. Groups keep the order in which the server first lists
                    // them. For example, A1, B1, A2 becomes A1, A2, B1, with A1 and B1 marked
                    // first and A2 and B1 marked end.
                    list.clear();
                    Iterator<Map.Entry<String, List<CabinetOrderInfo>>> it = map.entrySet().iterator();
                    while (it.hasNext()) {
                        Map.Entry<String, List<CabinetOrderInfo>> entry = it.next();
                        List<CabinetOrderInfo> listTemp = map.get(entry.getKey());
                        // Only index 0 gets the first flag, so the loop just marks the box's first
                        // order.
                        for (int i = 0; i < listTemp.size(); i++) {
                            if (i == 0) {
                                listTemp.get(i).setFirst(true);
                            }
                        }
                        // Each group was created holding at least one order, so the last index is
                        // never negative.
                        listTemp.get(listTemp.size() - 1).setEnd(true);
                        list.addAll(listTemp);
                    }
                }
                // rv_box is the nested order list and group is the container that expands or
                // collapses with the row.
                final RecyclerView rv_box = helper.getView(R.id.rv_box);
                final View group = helper.getView(R.id.group);
                // The visible flag is flipped by the row click listener and decides whether the
                // orders are shown.
                if (item.isVisible())
                    group.setVisibility(View.VISIBLE);
                else
                    group.setVisibility(View.GONE);
                final BaseQuickAdapter latticeAdapter;
                // A recycled row keeps its nested adapter; only the first bind of a view holder
                // creates one and attaches a layout manager.
                if (rv_box.getAdapter() == null) {
                    latticeAdapter = new BaseQuickAdapter<CabinetOrderInfo, BaseViewHolder>(R.layout.item_order_info_cabinet_box_comp) {
                        @Override
                        protected void convert(@NonNull BaseViewHolder helper, final CabinetOrderInfo item) {
                            // Company name and order number share one line, separated by spaces.
                            helper.setText(R.id.tv_order_id, item.getExpCompanyName() + "    " + item.getOrderNo());
                            helper.setText(R.id.tv_time, "取件时间：" + item.getOutDate());
                            helper.addOnClickListener(R.id.rtv_confirm_put);
                            helper.addOnClickListener(R.id.tv_phone_code);
                            helper.setOnClickListener(R.id.bt_copy, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The order number is trimmed before it is placed on the
                                    // clipboard.
                                    ClipboardManager cm = (ClipboardManager) mContext.getSystemService(mContext.CLIPBOARD_SERVICE);
                                    cm.setText(item.getOrderNo().trim());//用setText方法设置文本到剪贴板
                                    BToast.showText("复制文本成功");
                                }
                            });
                            // The first order of a box shows the box header: type "0", "1" and "2"
                            // pick the small, medium and big icon, any other type sets no icon,
                            // and the box code is shown next to it.
                            if (item.isFirst()) {
                                helper.setGone(R.id.ll_title, true);
                                helper.setGone(R.id.line0, true);
                                helper.setGone(R.id.title, true);
                                helper.setGone( R.id.iv_cb_left, false);
                                helper.setBackgroundRes(R.id.line4, R.mipmap.item_bg_line);
                                TextView titleTv = helper.getView(R.id.title);
                                if (TextUtils.equals(item.getType(), "0")) {
                                    Drawable drawable = getResources().getDrawable(R.mipmap.bin_small);
                                    titleTv.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);

                                } else if (TextUtils.equals(item.getType(), "1")) {
                                    Drawable drawable = getResources().getDrawable(R.mipmap.bin_medium);
                                    titleTv.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                                } else if (TextUtils.equals(item.getType(), "2")) {
                                    Drawable drawable = getResources().getDrawable(R.mipmap.bin_big);
                                    titleTv.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                                }
                                helper.setText(R.id.tv_bin_number, item.getCabinetdtlCode());
                            } else {
                                // Later orders in the same box hide the header and use the other
                                // divider background.
                                helper.setGone(R.id.line0, false);
                                helper.setGone(R.id.title, false);
                                helper.setGone(R.id.ll_title, false);
                                helper.setBackgroundRes(R.id.line4, R.mipmap.line4);
                            }
                            // The confirm button appears only on the last order of each box, so a
                            // box is confirmed once, e.g. only A2 in A1, A2, B1 gets it besides
                            // B1.
                            if (item.isEnd()) {
                                helper.setGone(R.id.rtv_confirm_put, true);
                            } else {
                                helper.setGone(R.id.rtv_confirm_put, false);
                            }

                        }

                        @Override
                        public void onViewAttachedToWindow(BaseViewHolder holder) {
                            super.onViewAttachedToWindow(holder);
                            LogCat.d("csl","Attached pos"+holder.getLayoutPosition());
                        }

                        @Override
                        public void onViewDetachedFromWindow(BaseViewHolder holder) {
                            super.onViewDetachedFromWindow(holder);
                            LogCat.d("csl","Detached pos"+holder.getLayoutPosition());
                        }
                    };
                    rv_box.setAdapter(latticeAdapter);
                    rv_box.setLayoutManager(new LinearLayoutManager(mContext));
                }else {
                    latticeAdapter = (BaseQuickAdapter) rv_box.getAdapter();
                }

                // The listener is set again on every bind so that it reads the nested adapter this
                // row now holds.
                latticeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        CabinetOrderInfo item = (CabinetOrderInfo) adapter.getItem(position);
                        // listInfo takes all orders of the tapped box from this row's list.
                        // stationCode is kept so that a scanned QR code can be checked against
                        // this order's cabinet.
                        if (view.getId() == R.id.rtv_confirm_put) {

                            //确认取件


                            String dtlId = ((CabinetOrderInfo) latticeAdapter.getItem(position)).getCabinetDtlId();
                            // Grouping made each box's orders contiguous; e.g. confirming on A2 in
                            // A1, A2, B1 gives listInfo A1, A2.
                            listInfo = new ArrayList<>();
                            for (Object o : latticeAdapter.getData()) {
                                if (TextUtils.equals(((CabinetOrderInfo) o).getCabinetDtlId(), dtlId)) {
                                    listInfo.add((CabinetOrderInfo) o);
                                }
                            }


                            stationCode = ((CabinetOrderInfo) latticeAdapter.getItem(position)).getCabinetCode();
                            // A two-sided box is opened straight away with lock "A"; any other box
                            // has to pass the scan path first.
                            if (((CabinetOrderInfo) latticeAdapter.getItem(position)).getTwoSided().equals("1")) {
                                userErrOpenOutCabinet(listInfo, true);
                            } else {
                                scanCode();
                            }
                        } else if (view.getId() == R.id.tv_phone_code) {
                            //收件人手机
                            Intent intent = new Intent(Intent.ACTION_DIAL,
                                    Uri.parse("tel:" + ((CabinetOrderInfo) latticeAdapter.getItem(position)).getReceiveTel()));
                            // ACTION_DIAL only opens the dialer with the receiver's number filled
                            // in; the user still places the call.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        }
                    }
                });

                // Shows the regrouped list with its first and end flags.
                latticeAdapter.setNewData(list);
            }
        };
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                // The flag is flipped before any load, so a row that already has orders only needs
                // a rebind to expand or collapse.
                mAdapter.getItem(position).setVisible(!mAdapter.getItem(position).isVisible());
                if(mAdapter.getItem(position).getList()!=null&&mAdapter.getItem(position).getList().size()>0){
                    mAdapter.notifyItemChanged(position);
                }else {
                    InCabinetQryReq req = new InCabinetQryReq();
                    req.setCabinetId(mAdapter.getItem(position).getCabinetId());
                    // The query asks for this cabinet's orders of the page's status, from offset
                    // 0, for the logged-in account.
                    req.setStatuss(new String[]{String.valueOf(mType)});
                    req.setOperator(SPUtils.getAccount());
                    req.setOffset(0);
                    // isDesc depends on the status: 2 sends "2", 1 sends "0", 4 sends "3", and any
                    // other type leaves it unset.
                    switch (mType) {
                        case 2:
                            req.setIsDesc("2");
                            break;
                        case 1:
                            req.setIsDesc("0");
                            break;
                        case 4:
                            req.setIsDesc("3");
                            break;
                        default:
                            break;
                    }
                    // The row object is captured now because the list may change before the
                    // response arrives.
                    final CabinetGroupOrderInfo groupInfo = mAdapter.getItem(position);
                    RetrofitUtil.getInstance().create(ApiService.class)
                            .querylist(req)
                            .enqueue(new BaseCallback<BaseDataRes<ArrayList<CabinetOrderInfo>>>() {
                                @Override
                                public void onSuccess(BaseDataRes<ArrayList<CabinetOrderInfo>> res) {

                                    // Storing the list makes the next bind of this row group it by
                                    // box.
                                    groupInfo.setList(res.getData());
                                    groupInfo.setVisible(true);
                                    // The loaded orders are shown opened, whatever the toggle
                                    // above set, in the tapped cabinet's current row.
                                    int index = mAdapter.getData().indexOf(groupInfo);
                                    if (index >= 0)
                                        mAdapter.notifyItemChanged(index);
                                }

                                @Override
                                public void onFailure(String code, String msg) {
                                    // On failure only a toast appears; the visible flag stays as
                                    // the click left it.
                                    ToastUtils.toastLong(msg);
                                }

                            });
                }

            }
        });
        // Child clicks on the cabinet row: the select label only rebinds the row, the GPS icon
        // starts navigation.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_select:
                        mAdapter.notifyItemChanged(position);
                        break;
                    case R.id.iv_gps:
                        CabinetGroupOrderInfo item = mAdapter.getItem(position);
                        // Latitude and longitude arrive as strings and are parsed here; text that
                        // is not a number throws NumberFormatException.
                        checkGaodeMap(Double.valueOf(item.getLatitude()), Double.valueOf(item.getLongitude()), item.getAddress());
                        break;
                }
            }
        });
        recycler_view.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));

    }

    /**
     * 开格
     *
     * @param list
     */
    private void userErrOpenOutCabinet(List<CabinetOrderInfo> list, boolean twoSided) {
        // Only the id of the first order in the box is sent, even when the box holds several
        // orders.
        UserErrOpenOutCabinetReq req = new UserErrOpenOutCabinetReq();
        req.setInCabinetIds(list.get(0).getId());
        // Without the two-sided flag the lock comes from the activity's saved QR bean; if there is
        // none, no lock is set on the request.
        if (twoSided) req.setLock("A");
        else {
            if (((PutCloudCabinetOrderActivity) getActivity()).getmQrCodeBean() != null)

                //  获取柜锁

                req.setLock(((PutCloudCabinetOrderActivity) getActivity()).getmQrCodeBean().getLock());
        }

        // Success shows a toast; failure passes the server message on to the administrator lookup.
        RetrofitUtil.getInstance().create(ApiService.class)
                .UserErrOpenOutCabinet(req)
                .enqueue(new BaseCallback<BaseRes>() {


                    @Override
                    public void onSuccess(BaseRes res) {
                        BToast.showText("开格成功");

                    }

                    @Override
                    public void onFailure(final String code, String msg) {
                        getAdminTel(msg);

                    }
                });
    }



    /**
     * Looks up administrators with an empty ManagementQryReq and uses the phone number of the
     * first one returned.
     */
    private void getAdminTel(final String message) {
        ManagementQryReq req = new ManagementQryReq();
        RetrofitUtil.getInstance().create(ApiService.class)
                .querylist(req)
                .enqueue(new BaseCallback<BaseDataRes<ArrayList<CabinetAdminInfo>>>() {
                    @Override
                    public void onSuccess(BaseDataRes<ArrayList<CabinetAdminInfo>> res) {
                        // If no administrator comes back, no dialog appears and the open-failure
                        // message is not shown. If the lookup fails, the message is shown as a toast.
                        if (res.getData() != null && res.getData().size() > 0) {
                            getAdminTel(res.getData().get(0).getAdminTel(), message);
                        }
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        ToastUtils.toastLong(message);
                    }
                });
    }

    /**
     * Shows the open-failure message in a confirm dialog: the first button only dismisses it, the
     * second opens the dialer with the administrator's number.
     */
    private void getAdminTel(final String adminTel, String message) {

        DialogHelper.getConfirmDialog(getBaseActivity(),
                "提示",
                message, "忽略",
                "是",
                false, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        // The number goes into a tel: URI, so the dialer opens prefilled and no
                        // call is placed automatically.
                        intent.setData(Uri.parse("tel:" + adminTel));
                        startActivity(intent);
                    }
                }).show();
    }

    /**
     * If the navigation app with this package name is installed, it receives a navi URI with the
     * encoded address and coordinates; e.g. 30.5 and 120.1 give "&lat=30.5&lon=120.1&dev=0".
     * Otherwise a toast appears and the store page for that package is opened.
     */
    private void checkGaodeMap(double latitude, double longitude, String address) {
        if (isInstallApk(getBaseActivity(), "com.autonavi.minimap")) {
            Intent intent = null;
            try {
                intent = Intent.getIntent("androidamap://navi?" + "sourceApplication=" + "" + "&poiname=" + Uri.encode(address) + "" + "&lat=" + latitude + "&lon=" + longitude + "&dev=0");
                startActivity(intent);
            } catch (URISyntaxException e) {
                // A malformed URI is only logged, and no navigation starts.
                Log.e("intent", e.getMessage());
            }
        } else {
            BToast.showText("您尚未安装高德地图");
            Uri uri = Uri.parse("market://details?id=com.autonavi.minimap");
            Intent it = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(it);
        }
    }

    /**
     * Scans the full installed-package list and returns true on the first exact package-name
     * match.
     */
    public static boolean isInstallApk(Context context, String packageViewBeanName) {
        PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        for (int i = 0; i < pinfo.size(); i++) {
            if (pinfo.get(i).packageName.equals(packageViewBeanName)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the cabinet QR request is handled here.
        if (requestCode == AppConstants.REQ_QR_CABINET_CODE) {
            IntentResult result = IntentIntegrator.parseActivityResult(resultCode, data);
            if (result != null) {
                // Null contents mean the user left the scanner without a result.
                if (result.getContents() == null) {
                    LogCat.d("CSL", "Cancelled");
                } else {
                    LogCat.d("CSL", result.getContents());
                    if (requestCode == AppConstants.REQ_QR_CABINET_CODE) {

                        // The scan text is parsed into station code, lock and scan type; a station
                        // that differs from the confirmed order's stops here with a toast.
                        QrCodeBean mQrCodeBean = Utils.getStationCode(result.getContents());

                        if (mQrCodeBean.getStationCode().equals(stationCode)) {

                            CheckOpsMoneyReq req = new CheckOpsMoneyReq();
                            req.setCabinetCode(mQrCodeBean.getStationCode());
                            req.setLock(mQrCodeBean.getLock());
                            req.setScanType(mQrCodeBean.getScanType());
                            // The scanned lock is also kept in the lock field.
                            lock = mQrCodeBean.getLock();
                            checkOpsMoney(req, mQrCodeBean);
                        } else {
                            BToast.showText("站点信息不对，请重新扫码后再取件");
                        }

                    }

                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Lock from the last scan whose station matched.
     */
    private String lock;

    /**
     * Adds the current location from AppConfig and timeout flag "0", then handles three outcomes:
     * no data asks for a correct cabinet QR, success "true" saves the scanned bean and opens the
     * box, and anything else shows the server's error message.
     */
    public void checkOpsMoney(CheckOpsMoneyReq req, final QrCodeBean mQrCodeBean) {


        req.setLatitude(String.valueOf(AppConfig.latitude));
        req.setLongitude(String.valueOf(AppConfig.longitude));
        req.setTimeOutFlag("0");
        RetrofitUtil.getInstance().create(ApiService.class)
                .CheckOpsMoney(req)
                .enqueue(new BaseCallback<BaseDataRes<OpsBean>>() {
                    @Override
                    public void onSuccess(BaseDataRes<OpsBean> res) {
                        if (res.getData() == null) {
                            BToast.showText("请扫描正确的云柜二维码!");
                        } else if (TextUtils.equals("true", res.getSuccess())) {//柜子信息正确

                            ((PutCloudCabinetOrderActivity) getActivity()).setmQrCodeBean(mQrCodeBean);
                            // The bean is saved first because userErrOpenOutCabinet reads the lock
                            // from the activity's saved bean.
                            userErrOpenOutCabinet(listInfo, false);

                        } else {
                            ToastUtils.toastLong(res.getErrorMsg());
                        }
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        ToastUtils.toastLong(msg);
                    }
                });
    }

    /**
     * If the activity already holds a QR bean for this station, the box is opened with that lock
     * and no new scan is needed. Otherwise a QR-only scanner starts with locked orientation,
     * camera 0, a beep, the custom capture activity and a saved barcode image, under the request
     * code that onActivityResult checks.
     */
    private void scanCode() {
        if (((PutCloudCabinetOrderActivity) getActivity()).getmQrCodeBean() != null && stationCode.equals(((PutCloudCabinetOrderActivity) getActivity()).getmQrCodeBean().getStationCode())) {
            userErrOpenOutCabinet(listInfo, false);
            return;
        } else {
            IntentIntegrator integrator = new IntentIntegrator(getBaseActivity());
            integrator.setDesiredBarcodeFormats("QR_CODE");
            integrator.setOrientationLocked(true);
            integrator.setCameraId(0);
            integrator.setBeepEnabled(true);
            integrator.setCaptureActivity(ExpCaptureActivity.class);
            integrator.setBarcodeImageEnabled(true);
            integrator.setRequestCode(AppConstants.REQ_QR_CABINET_CODE);
            integrator.initiateScan();

        }
    }

    @Override
    public void onDebouncingClick(View view) {

    }

}
