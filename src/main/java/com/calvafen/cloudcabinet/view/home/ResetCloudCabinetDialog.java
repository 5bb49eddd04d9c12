/*
 * Shows a dialog for moving an order to a different cabinet slot, and lets the user pick either an
 * existing merge group (the h2 list) or a slot type (the h3 grid). onCreateView runs initView,
 * which builds both adapters, then initListener, which wires up selection, and then initData,
 * which reads the CabinetOrderInfo argument and calls changeCabinetQry to fill both lists from one
 * response. The selected flags on the items are shared state: each click clears every flag in both
 * lists, so at most one item is selected, and nextPutInCabinet reads those flags to build the
 * change request. Rows inside a merge group can also dial an operator or send an addCertigier
 * request.
 */
package com.calvafen.cloudcabinet.view.home;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.roundview.RoundTextView;
import com.calvafen.base.IBaseView;
import com.calvafen.cloudcabinet.R;
import com.calvafen.cloudcabinet.bean.CabinetInfo;
import com.calvafen.cloudcabinet.http.BaseCallback;
import com.calvafen.cloudcabinet.http.RetrofitUtil;
import com.calvafen.cloudcabinet.http.bean.CabinetOrderInfo;
import com.calvafen.cloudcabinet.http.bean.MergeCabinetInfo;
import com.calvafen.cloudcabinet.http.request.AddCertigierReq;
import com.calvafen.cloudcabinet.http.request.ChangeCabinetQryReq;
import com.calvafen.cloudcabinet.http.request.ChangeCabinetReq;
import com.calvafen.cloudcabinet.http.responst.BaseDataRes;
import com.calvafen.cloudcabinet.http.responst.BaseRes;
import com.calvafen.cloudcabinet.http.responst.ChangeCabinetQryBean2;
import com.calvafen.cloudcabinet.http.responst.MergeCabinetInfoBox;
import com.calvafen.cloudcabinet.http.responst.service.ApiService;
import com.calvafen.cloudcabinet.utils.BToast;
import com.calvafen.cloudcabinet.weiget.GridSpacingItemDecoration;
import com.calvafen.cloudcabinet.weiget.RecycleViewDivider;
import com.calvafen.utils.SPUtils;
import com.calvafen.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Map;

//选格口
public class ResetCloudCabinetDialog extends DialogFragment implements IBaseView, View.OnClickListener {
    private View iv_close;
    private View rtv_confirm;
    private View view;
    private View h2_title;
    private RecyclerView h2_recycler_view;
    private View h3_title;
    private RecyclerView h3_recycler_view;

    /**
     * Order passed in through getInstance; it stays null until initData runs, and both
     * changeCabinetQry and nextPutInCabinet dereference it.
     */
    private CabinetOrderInfo mData;

    /**
     * Merge groups; each MergeCabinetInfoBox carries its own selected flag, which the item click
     * listeners and nextPutInCabinet use as the selection state.
     */
    private BaseQuickAdapter<MergeCabinetInfoBox, BaseViewHolder> h2Adapter;
    private BaseQuickAdapter<CabinetInfo, BaseViewHolder> h3Adapter;
    /**
     * Optional listener set through setListenerClose; it is checked for null before use, so the
     * dialog works without one.
     */
    private ICallBack mCallBack;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Removes the dialog title bar and applies the project's CommonDialog theme.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.CommonDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The order of the next three calls matters: initListener attaches to adapters that
        // initView creates, and initData's network result is written into those adapters.
        view = inflater.inflate(getLayoutResId(), container);
        initView();
        initListener();
        initData();
        return view;
    }


    /**
     * Stores the order under "extra_data", the key initData reads back; a dialog built with the
     * plain constructor has no arguments, so initData would fail on getArguments().
     */
    public static ResetCloudCabinetDialog getInstance(CabinetOrderInfo data) {
        ResetCloudCabinetDialog child = new ResetCloudCabinetDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("extra_data", data);
        child.setArguments(bundle);
        return child;
    }


    @Override
    public void initView() {
        iv_close = view.findViewById(R.id.iv_close);
        rtv_confirm = view.findViewById(R.id.rtv_confirm);


        h2_title = view.findViewById(R.id.h2_title);
        h2_recycler_view = view.findViewById(R.id.h2_recycler_view);
        // The type code chooses the badge: 0 small, 1 medium, 2 large, 4 letter slot; for any
        // other code the badge keeps whatever text and colours the recycled view last showed.
        h2Adapter = new BaseQuickAdapter<MergeCabinetInfoBox, BaseViewHolder>(R.layout.item_merge_cabinet_info) {
            @Override
            protected void convert(BaseViewHolder helper, MergeCabinetInfoBox item) {
                CheckBox check_box = helper.getView(R.id.checkbox);
                check_box.setChecked(item.isSelected());

                RoundTextView rtv_type = helper.getView(R.id.rtv_type);
                if (item.getType() == 0) {
                    rtv_type.setText("小格");
                    rtv_type.setTextColor(getResources().getColor(R.color.col_FF8C37));
                    rtv_type.getDelegate().setBackgroundColor(getResources().getColor(R.color.col_14FF9947));
                } else if (item.getType() == 1) {
                    rtv_type.setText("中格");
                    rtv_type.setTextColor(getResources().getColor(R.color.col_E94646));
                    rtv_type.getDelegate().setBackgroundColor(getResources().getColor(R.color.col_14FF4747));
                } else if (item.getType() == 2) {
                    rtv_type.setText("大格");
                    rtv_type.setTextColor(getResources().getColor(R.color.col_68BB6C));
                    rtv_type.getDelegate().setBackgroundColor(getResources().getColor(R.color.col_1488CC7E));
                } else if (item.getType() == 4) {
                    rtv_type.setText("信报格");
                    rtv_type.setTextColor(getResources().getColor(R.color.col_68BB6C));
                    rtv_type.getDelegate().setBackgroundColor(getResources().getColor(R.color.col_1488CC7E));
                }

                // Each group row holds a nested list of its orders; the inner adapter and layout
                // manager are created only on the first bind of a view and reused when that view
                // is recycled.
                RecyclerView user_recycler_view = helper.getView(R.id.user_recycler_view);
                BaseQuickAdapter userAdapter;
                if (user_recycler_view.getAdapter() == null) {
                    userAdapter = new BaseQuickAdapter<MergeCabinetInfo, BaseViewHolder>(R.layout.item_merge_cabinet_user_info) {
                        @Override
                        protected void convert(BaseViewHolder helper, MergeCabinetInfo item) {
                            helper.setText(R.id.tv_desc_info, "订单号" + item.getOrderNo() + "\n" + item.getOperatorName());
                            helper.addOnClickListener(R.id.iv_call_tel);
                            helper.addOnClickListener(R.id.rtv_apply);

                            RoundTextView rtv_apply = helper.getView(R.id.rtv_apply);
                            // A cabKey other than "0" shows the disabled "merge applied" state in
                            // grey; only "0" leaves the apply button active.
                            if (!TextUtils.equals(item.getCabKey(), "0")) {
                                rtv_apply.setEnabled(false);
                                rtv_apply.getDelegate().setStrokeColor(getResources().getColor(R.color.col_666));
                                rtv_apply.setTextColor(getResources().getColor(R.color.col_a4a2a2));
                                rtv_apply.setText("已申请并柜");
                                if (TextUtils.equals(item.getIsSelf(), "1")) {
                                    rtv_apply.setEnabled(false);
                                    rtv_apply.getDelegate().setStrokeColor(getResources().getColor(R.color.col_666));
                                    rtv_apply.setTextColor(getResources().getColor(R.color.col_a4a2a2));
                                    rtv_apply.setText("已申请并柜");
                                }
                            } else {
                                // Resets the enabled state and colours explicitly, because a
                                // recycled row may have been disabled by an earlier bind.
                                rtv_apply.setEnabled(true);
                                rtv_apply.getDelegate().setStrokeColor(getResources().getColor(R.color.clo_main_theme));
                                rtv_apply.setTextColor(getResources().getColor(R.color.clo_main_theme));
                                rtv_apply.setText("申请并柜");
                            }

                        }
                    };
                    user_recycler_view.setAdapter(userAdapter);
                    user_recycler_view.setLayoutManager(new LinearLayoutManager(mContext));

                } else {
                    userAdapter = (BaseQuickAdapter<MergeCabinetInfo, BaseViewHolder>) user_recycler_view.getAdapter();
                }
                // The listener is replaced on every bind, so clicks always resolve against the
                // adapter now attached and its current data.
                userAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        if (view.getId() == R.id.iv_call_tel) {
                            String operatorTel = ((MergeCabinetInfo) userAdapter.getItem(position)).getOperatorTel();
                            // ACTION_DIAL only opens the dialer with the operator's number filled
                            // in; it does not place the call.
                            Intent intent_diss = new Intent(Intent.ACTION_DIAL);
                            intent_diss.setData(Uri.parse("tel:" + operatorTel));
                            startActivity(intent_diss);
                        } else if (view.getId() == R.id.rtv_apply) {
                            // Requests authorisation toward the operator of the tapped row; see
                            // addCertigier.
                            String toCertigier = ((MergeCabinetInfo) userAdapter.getItem(position)).getOperator();
                            addCertigier(toCertigier);
                        }
                    }
                });
                // Replaces the inner rows with this group's orders, so a reused view never shows
                // another group's entries.
                userAdapter.setNewData(item.getList());
            }
        };

        h2_recycler_view.setAdapter(h2Adapter);
        h2_recycler_view.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Draws a thin divider line between group rows.
        h2_recycler_view.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL,
                getResources().getDimensionPixelOffset(R.dimen.line_height), getResources().getColor(R.color.col_line_ed)));


        h3_title = view.findViewById(R.id.h3_title);
        h3_recycler_view = view.findViewById(R.id.h3_recycler_view);
        h3Adapter = new BaseQuickAdapter<CabinetInfo, BaseViewHolder>(R.layout.item_cabinet_info) {
            @Override
            protected void convert(BaseViewHolder helper, CabinetInfo item) {
                helper.setText(R.id.tv_name, item.getName());
                CheckBox cb_right = helper.getView(R.id.cb_right);
                cb_right.setChecked(item.isSelected());

                // The three-line description (remaining count, regular price and merge price per
                // 24 hours) is set only when both prices are non-empty. For example, qty 3, quote
                // "5" and mergeQuote "3" produce "剩余可用：3个", "常规价：5元/24小时", "并柜价：3元/24小时".
                // Otherwise tv_desc keeps its previous text.
                if (!TextUtils.isEmpty(item.getQuote()) && !TextUtils.isEmpty(item.getMergeQuote())) {
                    helper.setText(R.id.tv_desc,
                            "剩余可用：" + item.getQty() + "个\n" +
                                    "常规价：" + item.getQuote() + "元/24小时\n" +
                                    "并柜价：" + item.getMergeQuote() + "元/24小时");
                }
            }
        };
        h3_recycler_view.setAdapter(h3Adapter);
        // Slot types are laid out in a two-column grid with 15dp spacing.
        h3_recycler_view.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        h3_recycler_view.addItemDecoration(new GridSpacingItemDecoration(2,
                getResources().getDimensionPixelOffset(R.dimen.dp_15), true));

    }

    @Override
    public void initListener() {
        h2Adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ArrayList<MergeCabinetInfo> list = h2Adapter.getItem(position).getList();
                // A group with a null or empty list cannot be selected.
                if (list == null) return;
                if (list.size() == 0) return;
                // A group can only be chosen when no entry in it still has cabKey "0"
                boolean cankey = true;
                for (int i = 0; i < list.size(); i++) {
                    if (TextUtils.equals(list.get(i).getCabKey(), "0")) {
                        cankey = false;
                        break;
                    }
                }

                if (!cankey) return;

                // Clearing both lists before setting one flag keeps a single selection across the
                // group list and the type grid, which nextPutInCabinet relies on.
                for (int i = 0; i < h2Adapter.getData().size(); i++) {
                    h2Adapter.getItem(i).setSelected(false);
                }
                for (int i = 0; i < h3Adapter.getData().size(); i++) {
                    h3Adapter.getItem(i).setSelected(false);
                }
                h2Adapter.getItem(position).setSelected(true);
                // Both adapters are refreshed because the other list's checkboxes may have been
                // cleared too.
                h2Adapter.notifyDataSetChanged();
                h3Adapter.notifyDataSetChanged();
            }
        });
        h3Adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Unlike a group, a slot type has no precondition and can always be chosen; it
                // clears every other selection in the same way.
                for (int i = 0; i < h2Adapter.getData().size(); i++) {
                    h2Adapter.getItem(i).setSelected(false);
                }
                for (int i = 0; i < h3Adapter.getData().size(); i++) {
                    h3Adapter.getItem(i).setSelected(false);
                }
                h3Adapter.getItem(position).setSelected(true);
                h2Adapter.notifyDataSetChanged();
                h3Adapter.notifyDataSetChanged();
            }
        });

        rtv_confirm.setOnClickListener(this);
        iv_close.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Throws if the dialog was not created through getInstance, because there would be no
        // arguments bundle.
        mData = (CabinetOrderInfo) getArguments().getSerializable("extra_data");

        changeCabinetQry();

    }

    /**
     * Queries the slot options for the order's cabinet and receiver phone, then fills the type
     * grid first and the merge groups second from the same response.
     */
    private void changeCabinetQry() {
        ChangeCabinetQryReq req = new ChangeCabinetQryReq();
        req.setCabinetId(mData.getCabinetId());
        req.setReceiveTel(mData.getReceiveTel());
        RetrofitUtil
                .getInstance()
                .create(ApiService.class)
                .changeCabinetQry(req)
                .enqueue(new BaseCallback<BaseDataRes<ChangeCabinetQryBean2>>() {
                    @Override
                    public void onSuccess(BaseDataRes<ChangeCabinetQryBean2> res) {

                        ArrayList<CabinetInfo> listBox2 = new ArrayList<>();
                        ChangeCabinetQryBean2 data = res.getData();
                        // Each group becomes one grid entry; quote and mergeQuote both start at
                        // the group's price.
                        for (int i = 0; i < data.getQuoRes().getGruopQryResList().size(); i++) {
                            ChangeCabinetQryBean2.QuoResBean.GruopQryResListBean gruopQryResListBean = data.getQuoRes().getGruopQryResList().get(i);
                            CabinetInfo info = new CabinetInfo();
                            info.setName(gruopQryResListBean.getName());
                            info.setType(gruopQryResListBean.getType());
                            info.setQty(gruopQryResListBean.getQty());
                            info.setQuote(gruopQryResListBean.getPrice());
                            info.setMergeQuote(gruopQryResListBean.getPrice());
                            // When extension quotes exist, only the first entry is used, and its
                            // price for the matching type replaces mergeQuote. For example, type 1
                            // with price "6" and midPrice "4" gives quote "6" and mergeQuote "4".
                            // Type 4 and any unlisted type keep the plain price.
                            if (data.getQuoRes().getComQuoteExtList() != null && !data.getQuoRes().getComQuoteExtList().isEmpty()) {
                                if (gruopQryResListBean.getType() == 0) {
                                    info.setMergeQuote(data.getQuoRes().getComQuoteExtList().get(0).getQuoteTypeduration().getSmallPrice());
                                } else if (gruopQryResListBean.getType() == 1) {
                                    info.setMergeQuote(data.getQuoRes().getComQuoteExtList().get(0).getQuoteTypeduration().getMidPrice());
                                } else if (gruopQryResListBean.getType() == 2) {
                                    info.setMergeQuote(data.getQuoRes().getComQuoteExtList().get(0).getQuoteTypeduration().getBigPrice());
                                } else if (gruopQryResListBean.getType() == 3) {
                                    info.setMergeQuote(data.getQuoRes().getComQuoteExtList().get(0).getQuoteTypeduration().getStrappingTape());
                                }
                            }
                            listBox2.add(info);
                        }
                        // The grid and its title are made visible only after a successful reply.
                        h3_title.setVisibility(View.VISIBLE);
                        h3_recycler_view.setVisibility(View.VISIBLE);
                        h3Adapter.setNewData(listBox2);

                        ArrayList<MergeCabinetInfoBox> listBox = new ArrayList<>();
                        // Each map key becomes the group id that nextPutInCabinet sends. The
                        // group's type is read from its first order, so an empty list here throws
                        // IndexOutOfBoundsException.
                        for (Map.Entry<String, ArrayList<MergeCabinetInfo>> entry : res.getData().getListMap().entrySet()) {
                            MergeCabinetInfoBox box = new MergeCabinetInfoBox();
                            box.setId(entry.getKey());
                            box.setList(entry.getValue());
                            box.setType(box.getList().get(0).getType());
                            listBox.add(box);
                        }
                        h2_title.setVisibility(View.VISIBLE);
                        h2_recycler_view.setVisibility(View.VISIBLE);
                        h2Adapter.setNewData(listBox);
                    }

                    @Override
                    public void onFailure(String code, String message) {
                        // On failure the server message is shown and both lists keep their current
                        // contents.
                        ToastUtils.toastLong(message);
                    }
                });
    }

    /**
     * Sends an authorisation request from the logged-in account to the given user. Success only
     * shows "已发送申请" (application sent), so the row's button state does not change until the list
     * is queried again.
     */
    public void addCertigier(String to) {
        AddCertigierReq req = new AddCertigierReq();
        req.setFromCertigier(SPUtils.getAccount());
        req.setToCertigier(to);
        RetrofitUtil
                .getInstance()
                .create(ApiService.class)
                .addCertigier(req)
                .enqueue(new BaseCallback<BaseRes>() {
                    @Override
                    public void onSuccess(BaseRes res) {
                        BToast.showText("已发送申请");
                    }

                    @Override
                    public void onFailure(String code, String message) {
                        ToastUtils.toastLong(message);
                    }
                });
    }


    @Override
    public void onClick(View v) {
        // Close dismisses the dialog without calling mCallBack; only a successful confirm does.
        switch (v.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.rtv_confirm:
                nextPutInCabinet();
                break;
        }
    }

    /**
     * Builds the change request for this order's id and batch. A selected merge group wins and
     * sets newcabinetDtlId; only if none is selected does the chosen slot type set newtype.
     */
    public void nextPutInCabinet() {
        ChangeCabinetReq req = new ChangeCabinetReq();
        req.setInCabinetId(mData.getId());
        req.setBatchId(mData.getBatchId());
        for (int i = 0; i < h2Adapter.getItemCount(); i++) {
            if (h2Adapter.getItem(i).isSelected()) {
                req.setNewcabinetDtlId(h2Adapter.getItem(i).getId());
                break;
            }
        }
        if (TextUtils.isEmpty(req.getNewcabinetDtlId())) {
            for (int i = 0; i < h3Adapter.getItemCount(); i++) {
                if (h3Adapter.getItem(i).isSelected()) {
                    req.setNewtype(h3Adapter.getItem(i).getType());
                    break;
                }
            }
        }
        // With nothing selected the user is asked to pick a slot ("请选择一个格口") and no request is
        // sent. The null check on getNewtype means an unset type is distinguished from type 0.
        if (TextUtils.isEmpty(req.getNewcabinetDtlId()) && req.getNewtype() == null) {
            BToast.showText("请选择一个格口");
            return;
        }

        RetrofitUtil
                .getInstance()
                .create(ApiService.class)
                .changeCabinet(req)
                .enqueue(new BaseCallback<BaseRes>() {
                    @Override
                    public void onSuccess(BaseRes res) {
                        // The success message tells the user the slot door is open and to move the
                        // goods from the old slot into the new one.
                        BToast.showText("格口门已打开，请从原格口中取出货物，并放入新格口中。");
                        // The listener is notified before dismiss.
                        if (mCallBack != null) mCallBack.onClose();
                        dismiss();
                    }

                    @Override
                    public void onFailure(String code, String message) {
                        ToastUtils.toastLong(message);
                    }
                });
    }

    /**
     * Registers the listener that a successful change notifies; it can be left unset.
     */
    public void setListenerClose(ICallBack callBack) {
        mCallBack = callBack;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_reset_cloud_cabinet;
    }

    /**
     * Package-private, so only classes in this package can implement it; onClose fires only after
     * a successful change.
     */
    interface ICallBack {
        void onClose();
    }
}
