/*
 * Shows a cabinet's boxes in a horizontal grid so the user can confirm which doors are not closed,
 * then moves on to PutCloudCabinetActivity. initData reads the serialized DataBean from the
 * intent, and getData flattens each code group's detail list into CloudCabinetDetailed rows for
 * the adapter. Cells are coloured by isClose and sized by diploid on a 100-span grid. Tapping a
 * box toggles its selection and its entry in lstSelectedBox. getData needs mAdapter, which only
 * initView creates.
 */
package com.calvafen.cloudcabinet.view.home.put;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.roundview.RoundRelativeLayout;
import com.calvafen.cloudcabinet.R;
import com.calvafen.cloudcabinet.base.BaseAppTitleActivity;
import com.calvafen.cloudcabinet.http.bean.CloudCabinetDetailed;
import com.calvafen.cloudcabinet.http.bean.OpsBean;
import com.calvafen.cloudcabinet.weiget.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class CabinetBoxManageNoCloseActivity extends BaseAppTitleActivity {

    private TextView bt_next;
    private RecyclerView recycler_view;
    private ArrayList<CloudCabinetDetailed> mList = new ArrayList<>();
    private BaseQuickAdapter<CloudCabinetDetailed, BaseViewHolder> mAdapter;

    /**
     * Packs the data bean and operation type under "extra_data" and "extra_type". initData and
     * onDebouncingClick read these same keys back, so the names must stay in step.
     */
    public static Bundle crateBundle(OpsBean.CheckOpenDoorBean.DataBean dataBean, String operationType) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("extra_data", dataBean);
        bundle.putString("extra_type", operationType);
        return bundle;
    }

    @Override
    public void initView() {
        bt_next = findViewById(R.id.bt_next);
        recycler_view = findViewById(R.id.recycler_view);
        mAdapter = new BaseQuickAdapter<CloudCabinetDetailed, BaseViewHolder>(R.layout.item_box) {

            @Override
            protected void convert(BaseViewHolder helper, CloudCabinetDetailed item) {
                // The label joins code and num with a dash, so code "A" and num "3" show as "A-3".
                helper.setText(R.id.tv_num, item.getCode() + "-" + item.getNum());
                helper.setChecked(R.id.cb_right, item.isSelected());
                RoundRelativeLayout rrl_box = helper.getView(R.id.rrl_box);
                // The first bind of a recycled view stores the layout's own background colour in
                // the tag. The else branch below restores from it, so a reused cell does not keep
                // a previous item's red or green.
                if (rrl_box.getTag() == null) {
                    rrl_box.setTag(rrl_box.getDelegate().getBackgroundColor());
                }
                // The item layout's first child, the lock icon, is always hidden here, so the
                // label, the selection tick and the background colour show.
                View childAt = rrl_box.getChildAt(0);
                childAt.setVisibility(View.GONE);
                // An isClose of "0" replaces the code-num label with "未关"; values other than "1"
                // or "0" keep the label and the layout's own colour.
                if (TextUtils.equals(item.getIsClose(), "1")) {
                    rrl_box.getDelegate().setBackgroundColor(getResources().getColor(R.color.col_ec808d));
                } else if (TextUtils.equals(item.getIsClose(), "0")) {
                    rrl_box.getDelegate().setBackgroundColor(getResources().getColor(R.color.col_73df9b));
                    helper.setText(R.id.tv_num, "未关");
                } else {
                    rrl_box.getDelegate().setBackgroundColor((Integer) rrl_box.getTag());
                }

            }
        };
        recycler_view.setAdapter(mAdapter);
        // In a horizontal GridLayoutManager the 100 spans split each column's height. An item's
        // diploid is its share: diploid 50 fills half a column, and diploid 100 fills a whole one.
        GridLayoutManager mLayoutManager = new GridLayoutManager(CabinetBoxManageNoCloseActivity.this, 100,
                GridLayoutManager.HORIZONTAL, false);
        mLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return mAdapter.getItem(position).getDiploid();
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View view, int i) {
                CloudCabinetDetailed item = mAdapter.getItem(i);
                // Boxes whose status is "2" ignore taps and cannot be selected.
                if (!TextUtils.equals(item.getStatus(), "2")) {
                    item.setSelected(!item.isSelected());
                    mAdapter.notifyItemChanged(i);
                    if (item.isSelected()) {
                        lstSelectedBox.add(item);
                    } else {
                        // Deselecting scans lstSelectedBox and removes the entries whose num
                        // compares equal by == to the tapped item's num.
                        for (int j = 0; j < lstSelectedBox.size(); j++) {
                            if (item.getNum() == lstSelectedBox.get(j).getNum()) {
                                lstSelectedBox.remove(j);
                            }
                        }
                    }
                }
            }
        });
        recycler_view.setLayoutManager(mLayoutManager);
        // The spacing decoration is given the same 100 span count as the layout manager.
        recycler_view.addItemDecoration(new GridSpacingItemDecoration(100, 0, true));
    }

    @Override
    public void initListener() {
        applyDebouncingClickListener(bt_next);
    }

    private OpsBean.CheckOpenDoorBean.DataBean mData;
    /**
     * Holds the boxes the user has toggled on. Entries are added and removed only in the item
     * click handler.
     */
    private List<CloudCabinetDetailed> lstSelectedBox = new ArrayList<>();

    @Override
    public void initData() {
        setTitleFlag(1);
        setTitleText("确认关门");
        // The intent must carry "extra_data". If it is absent, mData is null, and getData throws
        // when it calls getCodeAndCodeDtlList().
        mData = (OpsBean.CheckOpenDoorBean.DataBean) getIntent().getSerializableExtra("extra_data");
        getData();
    }

    private void getData() {
        // Clearing first means a repeated call rebuilds the list instead of appending duplicates.
        mList.clear();
        // Rows are added group by group and, within each group, in detail order. Adapter
        // positions, and so grid order, follow that sequence.
        for (int i = 0; i < mData.getCodeAndCodeDtlList().size(); i++) {
            List<OpsBean.CheckOpenDoorBean.DataBean.CodeAndCodeDtlListBean.DtlListBean> dtlList = mData.getCodeAndCodeDtlList().get(i).getDtlList();
            for (int j = 0; j < dtlList.size(); j++) {
                CloudCabinetDetailed temp = new CloudCabinetDetailed();
                OpsBean.CheckOpenDoorBean.DataBean.CodeAndCodeDtlListBean.DtlListBean dtlListBean = dtlList.get(j);
                temp.setCabinetId(dtlListBean.getCabinetId());
                temp.setCabinetTemplateCode(String.valueOf(dtlListBean.getCabinetTemplateCode()));
                temp.setCabinetTemplateId(dtlListBean.getCabinetTemplateId());
                temp.setCategory(dtlListBean.getCategory());
                temp.setCode(dtlListBean.getCode());
                temp.setDiploid(dtlListBean.getDiploid());
                temp.setId(dtlListBean.getId());
                temp.setIsUse(String.valueOf(dtlListBean.getIsUse()));
                temp.setMemo(String.valueOf(dtlListBean.getMemo()));
                temp.setNum(String.valueOf(dtlListBean.getNum()));
                temp.setOperator(dtlListBean.getOperator());
                temp.setOperatorDate(dtlListBean.getOperatorDate());
                temp.setOperatorName(dtlListBean.getOperatorName());
                temp.setStatus(String.valueOf(dtlListBean.getStatus()));
                temp.setType(String.valueOf(dtlListBean.getType()));
                // isClose is stored as text so that convert can compare it with "1" and "0".
                temp.setIsClose(String.valueOf(dtlListBean.getIsClose()));
                mList.add(temp);
            }
        }
        mAdapter.setNewData(mList);

    }


    @Override
    public void onDebouncingClick(View v) {
        int id = v.getId();
        if (id == R.id.bt_next) {
            // Forwards the original "extra_type" together with 1 to PutCloudCabinetActivity.
            // finish() removes this screen, so Back does not return to it.
            startActivity(PutCloudCabinetActivity.class, PutCloudCabinetActivity.createBundle(getIntent().getStringExtra("extra_type")
                    , 1));
            finish();
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_cabinet_box_no_close_manage;
    }
}
