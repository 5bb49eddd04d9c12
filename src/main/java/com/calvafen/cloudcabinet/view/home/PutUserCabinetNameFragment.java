/*
 * Shows a paged list of cabinet groups for one type, where each row gives the cabinet name, item
 * count, address and distance. The type comes in through the fragment arguments and is copied into
 * the view model, which uses it to build each query, while the base refresh fragment drives
 * loading into mAdapter. Tapping a row opens the take-order screen for that cabinet. Tapping the
 * location icon hands the cabinet's coordinates to an external navigation app, or sends the user
 * to the store listing when that app is absent.
 */
package com.calvafen.cloudcabinet.view.home;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvafen.cloudcabinet.R;
import com.calvafen.cloudcabinet.base.SmartRefreshFragment;
import com.calvafen.cloudcabinet.http.bean.UserCabinetGroupOrderInfo;
import com.calvafen.cloudcabinet.utils.BToast;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

/**
 * 用户投入云柜 —— 投递订单
 */
public class PutUserCabinetNameFragment extends SmartRefreshFragment<UserCabinetGroupOrderInfo, PutUserCabinetNameViewModel> {

    private int mType;

    /**
     * Stores the type under "extra_type", the key initView reads back, so the fragment should be
     * created here; without that argument, getInt gives 0.
     */
    public static PutUserCabinetNameFragment getInstance(int type) {
        PutUserCabinetNameFragment fragment = new PutUserCabinetNameFragment();
        Bundle args = new Bundle();
        args.putInt("extra_type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_put_cloud_cabinet_order;
    }

    @Override
    public void initView() {
        super.initView();
        mType = getArguments().getInt("extra_type");
        // The view model keeps the type as a string and getRequest parses it back with
        // Integer.valueOf, so it must be set here before the first list request is built.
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
        mAdapter = new BaseQuickAdapter<UserCabinetGroupOrderInfo, BaseViewHolder>(R.layout.item_order_info_site_cabinet) {
            @Override
            protected void convert(@NonNull BaseViewHolder helper, UserCabinetGroupOrderInfo item) {
                helper.setText(R.id.tv_cabinet_name, item.getCabinetName());
                helper.setText(R.id.tv_cabinet_count, item.getQty() + "件");
                // Null address parts become empty strings and the rest are joined with no
                // separator, e.g. community "A", building null and address "3F" give "A3F".
                helper.setText(R.id.tv_cabinet_address,
                        (item.getCommunity() != null ? item.getCommunity() : "") +
                                (item.getBuilding() != null ? item.getBuilding() : "") +
                                (item.getAddress() != null ? item.getAddress() : ""));
                // Distance is shown as the raw value with "m" appended.
                helper.setText(R.id.tv_distance, item.getDis() + "m");
                helper.addOnClickListener(R.id.tv_select);
                helper.addOnClickListener(R.id.iv_gps);
            }
        };
        // Row taps pass the type and the row's cabinet id, name and quantity as extras to the
        // take-order screen.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            bundle.putInt("extra_type", mType);
            bundle.putString("cabinetId", mAdapter.getItem(position).getCabinetId());
            bundle.putString("cabinet_name", mAdapter.getItem(position).getCabinetName());
            bundle.putString("qty", mAdapter.getItem(position).getQty());
            startActivity(PutUserTakeCabinetOrderActivity.class, bundle);
        });
        // The location icon's latitude and longitude strings are parsed to doubles and passed,
        // with the row address as the place name, to the navigation launcher.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.iv_gps) {
                UserCabinetGroupOrderInfo site = mAdapter.getItem(position);
                checkGaodeMap(Double.valueOf(site.getLatitude()), Double.valueOf(site.getLongitude()), site.getAddress());
            }
        });
        // Rows are stacked in a vertical list that is not reversed.
        recycler_view.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
    }

    @Override
    public void onDebouncingClick(View view) {
        switch (view.getId()) {
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                 @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Chooses between launching navigation in the installed app and opening that package's store
     * page, with a toast telling the user when the app is missing.
     */
    private void checkGaodeMap(double lat, double lon, String location) {
        if (isInstallApk(getBaseActivity(), "com.autonavi.minimap")) {
            try {
                // The place name is encoded into the URI text with the coordinates. If it cannot
                // be parsed, the error is only logged and nothing opens.
                Intent intent = Intent.getIntent("androidamap://navi?sourceApplication=" + "&poiname=" + Uri.encode(location) + "&lat=" + lat + "&lon=" + lon + "&dev=0");
                startActivity(intent);
            } catch (URISyntaxException e) {
                Log.e("intent", e.getMessage());
            }
        } else {
            BToast.showText("您尚未安装高德地图");
            // If no app can handle the market scheme, the launch throws ActivityNotFoundException,
            // which is logged and otherwise ignored.
            Uri uri = Uri.parse("market://details?id=" + "com.autonavi.minimap");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Log.e("intent", String.valueOf(e.getMessage()));
            }
        }
    }

    /**
     * Scans every package that the package manager reports with flags 0 and checks for an exact
     * package-name match; an empty list gives false.
     */
    public static boolean isInstallApk(@NonNull Context context,
                                       @NonNull String packageName) {
        //获取packagemanager
        PackageManager packageManager = context.getPackageManager();
        //获取所有已安装程序的包信息
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
        //用于存储所有已安装程序的包名
        List<String> packageNames = new ArrayList<>();
        //从pInfo中将包名字逐一取出，压入pName list中
        for (int i = 0; i < packageInfos.size(); i++) {
            String packName = packageInfos.get(i).packageName;
            packageNames.add(packName);
        }
        //判断packageNames中是否有目标程序的包名，有TRUE，没有FALSE
        return packageNames.contains(packageName);
    }
}
