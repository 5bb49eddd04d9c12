/*
 * Shows the grouped cabinet list for one status, and from its rows opens per-cabinet order lists
 * or external map navigation. getInstance stores type and from in the arguments, and initView
 * copies them onto the PutCloudCabinetOrderViewModel so its queries use them. The adapter binds
 * each CabinetGroupOrderInfo to a row. Tapping a row opens one of two list activities depending on
 * from. Tapping the map icon either launches navigation in the app with package
 * com.autonavi.minimap or sends the user to that app's market page.
 */
package com.calvafen.cloudcabinet.view.home;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvafen.cloudcabinet.R;
import com.calvafen.cloudcabinet.base.SmartRefreshFragment;
import com.calvafen.cloudcabinet.http.bean.CabinetGroupOrderInfo;
import com.calvafen.cloudcabinet.utils.BToast;

import java.net.URISyntaxException;
import java.util.List;

public class PutCloudCabinetSiteFragment  extends SmartRefreshFragment<CabinetGroupOrderInfo, PutCloudCabinetOrderViewModel> {

	private int mType;
	private int mFrom;
	/**
	 * from is stored under "fist_start". initView reads these same keys, so the strings must stay
	 * identical in both places.
	 */
	public static PutCloudCabinetSiteFragment getInstance(int type,int from) {
		PutCloudCabinetSiteFragment fragment = new PutCloudCabinetSiteFragment();
		Bundle bundle = new Bundle();
		bundle.putInt("extra_type", type);
		bundle.putInt("fist_start", from);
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
		// These values must reach the view model before it loads, because getRequest reads type
		// and from each time it builds a query. type is passed on as a string.
		mType = getArguments().getInt("extra_type");
		mFrom = getArguments().getInt("fist_start");
		mViewModel.type = String.valueOf(mType);
		mViewModel.from = mFrom;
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
		mAdapter = new BaseQuickAdapter<CabinetGroupOrderInfo, BaseViewHolder>(R.layout.item_order_info_site_cabinet) {
			@Override
			protected void convert(BaseViewHolder helper, CabinetGroupOrderInfo item) {
				helper.setText(R.id.tv_cabinet_name,item.getCabinetName());
				helper.setText(R.id.tv_cabinet_count,item.getQty()+"件");
				// The address text joins community, building and address, and drops any null part
				// instead of printing "null".
				helper.setText(R.id.tv_cabinet_address,(item.getCommunity()!=null?item.getCommunity():"")+(item.getBuilding()!=null?item.getBuilding():"")+(item.getAddress()!=null?item.getAddress():""));
				helper.setText(R.id.tv_distance,item.getDis()+"m");
				// Both child views are made clickable, but the child listener only acts on iv_gps.
				helper.addOnClickListener(R.id.tv_select);
				helper.addOnClickListener(R.id.iv_gps);
			}
		};
		mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				// When from is 0, PutMailBoxCabinetOrderListActivity opens; any other value opens
				// PutCloudCabinetOrderListActivity. Both receive the same cabinetId, cabinet_name,
				// qty and type extras.
				if(mFrom==0){
					Bundle bundle = new Bundle();
					bundle.putString("cabinetId", mAdapter.getItem(position).getCabinetId());
					bundle.putString("cabinet_name", mAdapter.getItem(position).getCabinetName());
					bundle.putString("qty", mAdapter.getItem(position).getQty());
					bundle.putInt("type", mType);
					startActivity(PutMailBoxCabinetOrderListActivity.class, bundle);
				}else{
					Bundle bundle = new Bundle();
					bundle.putString("cabinetId", mAdapter.getItem(position).getCabinetId());
					bundle.putString("cabinet_name", mAdapter.getItem(position).getCabinetName());
					bundle.putString("qty", mAdapter.getItem(position).getQty());
					bundle.putInt("type", mType);
					startActivity(PutCloudCabinetOrderListActivity.class, bundle);
				}

			}
		});
		mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
			@Override
			public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
				if (view.getId() == R.id.iv_gps) {//第一级一体机地址地图导航
					CabinetGroupOrderInfo cabinetInfo =  mAdapter.getItem(position);
					// The cabinet's latitude and longitude are strings and must parse as numbers,
					// because Double.valueOf throws otherwise.
					checkGaodeMap(Double.valueOf(cabinetInfo.getLatitude()),Double.valueOf(cabinetInfo.getLongitude()),cabinetInfo.getAddress());
				}
			}
		});
		recycler_view.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false));
	}

	@Override
	public void onDebouncingClick(View v) {
		switch (v.getId()) {
		}

	}


	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}
	private void checkGaodeMap(double dlat,double dlon,String name) {
		if (isInstallApk(getBaseActivity(), "com.autonavi.minimap")) {
			// 调用高德地图APP
			try {
				Intent intent = Intent.getIntent("androidamap://navi?sourceApplication=" + "&poiname=" + Uri.encode(name) + "&lat=" + (dlat)
						+ "&lon=" + (dlon) + "&dev=0");
				startActivity(intent);
			} catch (URISyntaxException e) {
				String TAG = "intent";
				Log.e(TAG, e.getMessage());
			}
		} else {//先下载安装app
			BToast.showText("您尚未安装高德地图");
			Uri uri = Uri.parse("market://details?id=com.autonavi.minimap");
			startActivity(new Intent(Intent.ACTION_VIEW, uri));
		}
	}
	/**
	 * Scans the installed packages returned by the package manager one by one. It returns true on
	 * the first exact package-name match and false if none match.
	 */
	public static boolean isInstallApk(Context context, String packageName) {
		List<PackageInfo> packageInfos = context.getPackageManager()
				.getInstalledPackages(0);
		for (int i = 0; i < packageInfos.size(); i++) {
			if (packageInfos.get(i).packageName.equals(packageName)) {
				return true;
			}
		}
		return false;
	}
}
