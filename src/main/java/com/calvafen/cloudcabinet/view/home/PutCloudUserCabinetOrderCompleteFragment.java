/*
 * Shows one tab of a user's cabinet orders. The integer type comes from the fragment arguments and
 * is also handed to the ViewModel as a string. SmartRefreshFragment supplies mAdapter,
 * recycler_view and mViewModel, and this class supplies only the row binding and clicks. Types 9
 * and 93 show return details, and type 3 shows the pickup time. Tapping the order id copies it to
 * the clipboard, and tapping a row opens PutUserCabinetOrderDetailActivity with the item and the
 * type.
 */
package com.calvafen.cloudcabinet.view.home;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvafen.cloudcabinet.R;
import com.calvafen.cloudcabinet.base.SmartRefreshFragment;
import com.calvafen.cloudcabinet.http.bean.UserCabinetOrderInfo;
import com.calvafen.cloudcabinet.utils.BToast;

public class PutCloudUserCabinetOrderCompleteFragment extends SmartRefreshFragment<UserCabinetOrderInfo, PutCloudUserCabinetOrderCompleteViewModel> {
    /**
     * Creating the fragment any other way leaves no arguments, and initView reads them.
     */
    public static PutCloudUserCabinetOrderCompleteFragment getInstance(int type) {
        PutCloudUserCabinetOrderCompleteFragment fragment = new PutCloudUserCabinetOrderCompleteFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("extra_type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    private int mType;

    @Override
    public void initView() {
        // super.initView runs first, so mViewModel already exists when its type is set.
        super.initView();
        mType = getArguments().getInt("extra_type");
        // The ViewModel receives the same type as text, for example 93 becomes "93".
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
        mAdapter = new BaseQuickAdapter<UserCabinetOrderInfo, BaseViewHolder>(R.layout.item_order_info_user_cabinet_box2) {
            @Override
            protected void convert(final BaseViewHolder helper, UserCabinetOrderInfo item) {
                // These defaults run for every row before the type switch. In this library the
                // setGone flag means visible: true shows the view and false hides it.
                helper.setGone(R.id.rl_order_id, true);
                helper.setGone(R.id.rl_order_time, true);
                helper.setGone(R.id.rl_address, false);
                helper.setGone(R.id.rl_time_get, true);
                // Only the last row hides its divider, using INVISIBLE so the row height stays the
                // same. For example, with 5 rows only position 4 hides it.
                if (helper.getLayoutPosition() == mAdapter.getData().size()-1 ){
                    helper.getView(R.id.view_line).setVisibility(View.INVISIBLE);

                }else {
                    helper.getView(R.id.view_line).setVisibility(View.VISIBLE);
                }

                // Types 9 and 93 share one layout that also shows the address and remark rows and
                // labels the time row as return time. Type 3 labels it as pickup time. Any other
                // type sets no text here.
                switch (mType) {
                    case 9:
                    case 93:
                        helper.setGone(R.id.rl_time_get, true);
                        helper.setGone(R.id.rl_address, true);
                        helper.setGone(R.id.rl_remake, true);
                        helper.setText(R.id.tv_order_id, item.getId());
                        helper.setText(R.id.tv_order_time, item.getOperatorDate());
                        helper.setText(R.id.tv_time_get_name, "退回时间");
                        String itemType = "";
                        // Item types 0 to 4 each map to a compartment label. Any other value
                        // leaves the label empty, so the text is just the cabinet name followed by
                        // two spaces.
                        switch (item.getType()) {
                            case 0:
                                itemType = "小格";
                                break;
                            case 1:
                                itemType = "中格";
                                break;
                            case 2:
                                itemType = "大格";
                                break;
                            case 3:
                                itemType = "捆扎带";
                                break;
                            case 4:
                                itemType = "信报格";
                                break;
                        }

                        helper.setText(R.id.tv_phone_code, item.getCabinetName() + "  " + itemType);
                        helper.setText(R.id.tv_time_get, item.getBackDate());
                        // A null back cause is shown as empty text instead of being passed to
                        // setText.
                        helper.setText(R.id.tv_remake,item.getBackCause() == null ? "":item.getBackCause());
                        break;
                    case 3:
                        helper.setGone(R.id.rl_time_get, true);
                        helper.setText(R.id.tv_time_get, item.getOutDate());
                        helper.setText(R.id.tv_order_time, item.getOperatorDate());
                        helper.setText(R.id.tv_order_id, item.getId());
                        helper.setText(R.id.tv_time_get_name, "取件时间");
                        break;
                }
                // Open type 45 is labelled by send type 0 or 1, and 46 has a single label. Other
                // values leave tv_user_type empty.
                helper.setText( R.id.tv_user_type , "");
                if (item.getOpenType() == 45){
                    if (item.getSendType() == 0){
                        helper.setText( R.id.tv_user_type , "上门取件");
                    }else if (item.getSendType() == 1){
                        helper.setText( R.id.tv_user_type , "站点自寄");
                    }
                }else if (item.getOpenType() == 46){
                    helper.setText( R.id.tv_user_type , "便捷寄件");
                }
                // These three action buttons are hidden on every row of this list.
                helper.setGone(R.id.rtv_cancel, false);
                helper.setGone(R.id.rtv_confim, false);
                helper.setGone(R.id.rtv_confirm_open, false);
                helper.setOnClickListener(R.id.tv_order_id, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Copies the order id text currently shown in the row, trimmed. The id is
                        // set only for types 9, 93 and 3.
                        ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                        String name = ((TextView) helper.getView(R.id.tv_order_id)).getText().toString().trim();
                        cmb.setText(name);
                        BToast.showText("复制文本成功");
                    }
                });

            }
        };

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The detail screen receives the tapped item together with this tab's type, so
                    // it can match the list's layout.
                    startActivity(PutUserCabinetOrderDetailActivity.class, PutUserCabinetOrderDetailActivity.createBundle((UserCabinetOrderInfo) adapter.getItem(position), mType));
            }
        });

        recycler_view.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_layout_smart_refresh;
    }
}
