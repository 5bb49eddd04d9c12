/*
 * Carries a cabinet's box info in a bundle and can load that cabinet's management detail rows into
 * a list. crateBundle is how callers package the CloudCabinetBoxInfo. getData queries management
 * details by that cabinet's id and flattens every returned group's detail list into mList for the
 * adapter.
 */
package com.calvafen.cloudcabinet.view.admin;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvafen.cloudcabinet.R;
import com.calvafen.cloudcabinet.base.BaseAppTitleActivity;
import com.calvafen.cloudcabinet.http.BaseCallback;
import com.calvafen.cloudcabinet.http.RetrofitUtil;
import com.calvafen.cloudcabinet.http.bean.CloudCabinetBoxInfo;
import com.calvafen.cloudcabinet.http.bean.CloudCabinetDetailed;
import com.calvafen.cloudcabinet.http.bean.ManagementDtlQryInfo;
import com.calvafen.cloudcabinet.http.request.ManagementDtlQryReq;
import com.calvafen.cloudcabinet.http.responst.BaseDataRes;
import com.calvafen.cloudcabinet.http.responst.service.ApiService;
import com.calvafen.utils.ToastUtils;

import java.util.ArrayList;

public class CabinetInitManageActivity extends BaseAppTitleActivity {


    private RecyclerView recycler_view;
    private View rtv_CabinetStart;
    private View rtv_start;
    private CloudCabinetBoxInfo mData;
    private BaseQuickAdapter<CloudCabinetDetailed, BaseViewHolder> mAdapter;
    private ArrayList<CloudCabinetDetailed> mList = new ArrayList<>();

    /**
     * Builds the launch extras, storing the info object as a Serializable under the key
     * extra_data.
     */
    public static Bundle crateBundle(CloudCabinetBoxInfo info) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("extra_data", info);
        return bundle;
    }


    @Override
    public void initView() {
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initData() {
    }

    private void getData() {
        ManagementDtlQryReq request = new ManagementDtlQryReq();
        // The query is keyed on mData's id, so mData must be set before this runs.
        request.setCabinetId(mData.getId());
        RetrofitUtil.getInstance().create(ApiService.class).qryManagementDtl(request).enqueue(new BaseCallback<BaseDataRes<ArrayList<ManagementDtlQryInfo>>>() {
            @Override
            public void onSuccess(BaseDataRes<ArrayList<ManagementDtlQryInfo>> res) {
                // Clearing first stops repeated loads from stacking duplicates, since the adapter
                // is given this same list object each time.
                mList.clear();
                // Each response entry carries its own list of cabinet details, and these are
                // joined in response order. For example, groups of 3 and 5 give 8 rows.
                for (int i = 0; i < res.getData().size(); i++) {
                    mList.addAll(res.getData().get(i).getComCabinetDtlList());
                }
                mAdapter.setNewData(mList);
            }

            @Override
            public void onFailure(String code, String message) {
                // A failure only shows the message; mList and the adapter keep their previous
                // rows.
                ToastUtils.toastLong(message);
            }
        });
    }

    @Override
    public void onDebouncingClick(View v) {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_cabinet_manage;
    }


}
