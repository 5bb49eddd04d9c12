/*
 * Shows the result of a co-distribution order search as a list of IdentityInfo cards, and lets the
 * user give one record an exception type. initData reads "orderNo" and "putIn" from the intent and
 * copies them into CoDistributionSearchViewModel. It then starts both the search and the load of
 * exception types. The results come back through the searchTag and unusualType LiveData observed
 * in initListener. Each card opens order details or the remark screen, or copies the order number.
 * The rtv_set_interceptor button opens DirectInSearchTypeDialog, and the chosen type goes to
 * setInterceptor, after which the view model runs the search again.
 */
package com.calvafen.cloudcabinet.view.home;

import android.content.ClipboardManager;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvafen.cloudcabinet.R;
import com.calvafen.cloudcabinet.base.BaseAppTitleActivity;
import com.calvafen.cloudcabinet.http.bean.IdentityInfo;
import com.calvafen.cloudcabinet.http.request.UnusualOrderBean;
import com.calvafen.cloudcabinet.utils.BToast;
import com.calvafen.cloudcabinet.weiget.DirectInSearchTypeDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 共配查询结果
 */
public class CoDistributionSearchActivity extends BaseAppTitleActivity {

    private CoDistributionSearchViewModel mViewModel;
    private BaseQuickAdapter<IdentityInfo, BaseViewHolder> mAdapter;
    private RecyclerView recycler_view;
    private View layout_noData;
    private String orderNo;
    private String putIn;
    /**
     * Starts empty and is replaced only when unusualType delivers a non-empty list, so a dialog
     * opened before that receives an empty list.
     */
    private ArrayList<UnusualOrderBean> mBean = new ArrayList<>();

    @Override
    public int getLayoutResId() {
        return R.layout.activity_codistribution_search;
    }

    @Override
    public void onDebouncingClick(View v) {

    }

    @Override
    public void initView() {
        layout_noData = findViewById(R.id.layout_noData);

        mViewModel = new ViewModelProvider(this, getDefaultViewModelProviderFactory()).get(CoDistributionSearchViewModel.class);
        mAdapter = new BaseQuickAdapter<IdentityInfo, BaseViewHolder>(R.layout.item_gp_search_list) {


            @Override
            protected void convert(BaseViewHolder helper, IdentityInfo item) {
                // With this adapter, setGone(id, true) shows the view and false removes it, so
                // each optional row appears only when its field is non-null.
                if (item.getInOperator() != null) {
                    helper.setGone(R.id.rel_import_name,true);
                }else{
                    helper.setGone(R.id.rel_import_name,false);
                }
                if (item.getInOperatorDate() != null){
                    helper.setGone(R.id.rel_import_time,true);
                }else{
                    helper.setGone(R.id.rel_import_time,false);
                }
                if (item.getInDate() != null){
                    helper.setGone(R.id.rel_send_time,true);
                }else{
                    helper.setGone(R.id.rel_send_time,false);
                }

                // A null errType, or a code with no case below, hides rel_unusual.
                if (item.getErrType() != null) {
                    // errType is a numeric string. Zero or a negative value hides the badge, and a
                    // positive code picks its label from the switch; for example "3" has no case
                    // and falls to default, which hides the badge.
                    if (Integer.parseInt(item.getErrType()) > 0) {
                        helper.setVisible(R.id.rel_unusual, true);
                        switch (Integer.parseInt(item.getErrType())) {

                            case 1:
                                helper.setText(R.id.tv_unusual_type, "到付");
                                break;
                            case 2:
                                helper.setText(R.id.tv_unusual_type, "货到付款");
                                break;
                            case 4:
                                helper.setText(R.id.tv_unusual_type, "电联");
                                break;
                            case 5:
                                helper.setText(R.id.tv_unusual_type, "更址件");
                                break;
                            case 6:
                                helper.setText(R.id.tv_unusual_type, "退回件");
                                break;
                            case 7:
                                helper.setText(R.id.tv_unusual_type, "错分件");
                                break;
                            case 20:
                                helper.setText(R.id.tv_unusual_type, "拦截件");
                                break;
                            case 30:
                                helper.setText(R.id.tv_unusual_type, "送货上门");
                                break;
                            default:
                                helper.setVisible(R.id.rel_unusual, false);
                                break;

                         }
                    } else {
                        helper.setVisible(R.id.rel_unusual, false);
                    }
                } else {
                    helper.setVisible(R.id.rel_unusual, false);
                }



                // These texts are set on every bind, including rows hidden above, so a recycled
                // row never shows the previous item's values.
                helper.setText(R.id.tv_gp_name, "共配方：" + item.getCustomerPhone());
                helper.setText(R.id.tv_company_name, item.getExpCompanyName());
                helper.setText(R.id.tv_order_no, item.getOrderNo());
                helper.setText(R.id.tv_import_time, item.getInOperatorDate());
                helper.setText(R.id.tv_import_name, item.getInOperator());
                helper.setText(R.id.tv_send_time, item.getInDate());
                helper.setText(R.id.tv_collect_time, item.getOperatorDate());

                // rl_exception is shown with the remark, and hidden when the remark is null.
                if (item.getErrRemark() != null){
                    helper.setGone(R.id.rl_exception,true);
                    helper.setText(R.id.tv_exception,item.getErrRemark());
                }else{
                    helper.setGone(R.id.rl_exception,false);
                }

                // The import-status tag shows only when importIn is exactly "1"; null or any other
                // value removes it.
                if ("1".equals(item.getImportIn())){
                    helper.setGone(R.id.rtv_import_status,true);
                }else{
                    helper.setGone(R.id.rtv_import_status,false);
                }

                // Registering the button with the adapter routes its taps to the
                // OnItemChildClickListener set in initListener, which also receives the row
                // position.
                helper.addOnClickListener(R.id.rtv_set_interceptor);

                // Each listener captures this bind's item, so a tap acts on the order currently
                // shown in the row.
                helper.setOnClickListener(R.id.tv_order_no, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(OrderInfoActivity.class, OrderInfoActivity.createBundle(item.getOrderNo()));
                    }
                });

                helper.setOnClickListener(R.id.rtv_remark, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(DirectInRemarkOrderActivity.class, DirectInRemarkOrderActivity.createBundle(item.getOrderNo(), 0));
                    }
                });

                helper.setOnClickListener(R.id.iv_copy, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //获取剪贴板管理器：
                        ClipboardManager cm = (ClipboardManager) mContext.getSystemService(mContext.CLIPBOARD_SERVICE);
                        // 将单号放到系统剪贴板里。
                        cm.setText(item.getOrderNo());
                        BToast.showText("复制文本成功");
                    }
                });

            }
        };

        recycler_view = findViewById(R.id.recycler_view);
        recycler_view.setAdapter(mAdapter);
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void initListener() {
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // position is captured at tap time, and the item is looked up again only when
                    // a type is picked. The picked dictionary value code is sent as the errType
                    // for that row's id.
                    case R.id.rtv_set_interceptor:
                        DirectInSearchTypeDialog dialog = new DirectInSearchTypeDialog();
                        dialog.setData(mBean);
                        dialog.setOnclickListener(new DirectInSearchTypeDialog.onOnclickListener() {
                            @Override
                            public void onClick(UnusualOrderBean data) {
                                mViewModel.setInterceptor(data.getDictValueCode(), mAdapter.getItem(position).getId());
                                dialog.dismiss();
                            }
                        });
                        dialog.show(getSupportFragmentManager(), "type");
                        break;
                }
            }
        });
        mViewModel.searchTag.observe(this, new Observer<List<IdentityInfo>>() {
            @Override
            public void onChanged(List<IdentityInfo> list) {
                // A null or empty result shows the no-data layout; a non-empty list hides it.
                if (list != null) {
                    layout_noData.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                    // setNewData replaces the adapter's whole list with the new result.
                    mAdapter.setNewData(list);
                    mAdapter.notifyDataSetChanged();
                }else {
                    // On null the adapter keeps its previous rows; only the no-data layout is
                    // shown over them.
                    layout_noData.setVisibility(View.VISIBLE);
                }
            }
        });

        mViewModel.unusualType.observe(this, new Observer<ArrayList<UnusualOrderBean>>() {
            @Override
            public void onChanged(ArrayList<UnusualOrderBean> data) {
                // A null or empty type list leaves mBean as it was and shows a toast instead.
                if (data != null && data.size() != 0) {
                    mBean = data;
                } else {
                    BToast.showText("暂未配置异常类型");
                }
            }
        });
    }

    @Override
    public void initData() {
        orderNo = getIntent().getStringExtra("orderNo");
        putIn = getIntent().getStringExtra("putIn");
        setTitleFlag(1);
        setTitleText("查询结果");
        // These fields must be set before any setInterceptor success, because that callback reruns
        // the search from them rather than from arguments.
        mViewModel.orderNo = orderNo;
        mViewModel.putIn = putIn;

        mViewModel.getSearchOrderStatistics(orderNo, putIn);
        mViewModel.getUnusualTypeList();
    }


}
