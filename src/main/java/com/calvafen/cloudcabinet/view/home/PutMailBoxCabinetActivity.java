/*
 * Lets a courier at a cabinet station look up a mail recipient by room text and choose either a
 * merged-cabinet box or a regular compartment type. The courier then submits a put-in-cabinet
 * request built from the chosen address and compartment. Network work runs in
 * PutMailBoxCabinetViewModel, and this activity only reacts to its LiveData streams: search
 * results open an address picker, and the picked address is kept in itemData and drives a
 * merged-cabinet query. Selection is exclusive across the merged list (h2) and the regular list
 * (h3), and confirmCabinet turns that selection into a PutInCabinetReq. When putCabinetintStatus
 * reports an opened compartment, the activity offers an undo dialog and resets the form through
 * showNew. Authorization events from EventBus update the merged list while the activity is
 * registered, between initData and onDestroy.
 */
package com.calvafen.cloudcabinet.view.home;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.roundview.RoundTextView;
import com.calvafen.cloudcabinet.R;
import com.calvafen.cloudcabinet.base.BaseAppTitleActivity;
import com.calvafen.cloudcabinet.bean.CabinetInfo;
import com.calvafen.cloudcabinet.bean.QrCodeBean;
import com.calvafen.cloudcabinet.db.entity.AccountInfoEntity;
import com.calvafen.cloudcabinet.event.AgreeMessageEvent;
import com.calvafen.cloudcabinet.http.BaseCallback;
import com.calvafen.cloudcabinet.http.RetrofitUtil;
import com.calvafen.cloudcabinet.http.bean.CabinetOrderInfoPut;
import com.calvafen.cloudcabinet.http.bean.ComQuoteExtBean;
import com.calvafen.cloudcabinet.http.bean.MergeCabinetInfo;
import com.calvafen.cloudcabinet.http.bean.NoPayOrderBean;
import com.calvafen.cloudcabinet.http.bean.OpsBean;
import com.calvafen.cloudcabinet.http.request.CheckOpsMoneyReq;
import com.calvafen.cloudcabinet.http.request.CourierOpenBatchOutCabinetReq;
import com.calvafen.cloudcabinet.http.request.PutInCabinetReq;
import com.calvafen.cloudcabinet.http.responst.BaseDataRes;
import com.calvafen.cloudcabinet.http.responst.CabinetMailBoxDataRes;
import com.calvafen.cloudcabinet.http.responst.FindNoPayOrderRes;
import com.calvafen.cloudcabinet.http.responst.MergeCabinetInfoBox;
import com.calvafen.cloudcabinet.http.responst.PoolAmountRes;
import com.calvafen.cloudcabinet.http.responst.QueryWaybillNoInfoForOpenRes;
import com.calvafen.cloudcabinet.http.responst.service.ApiService;
import com.calvafen.cloudcabinet.utils.BToast;
import com.calvafen.cloudcabinet.utils.Utils;
import com.calvafen.cloudcabinet.view.admin.ValidOrderListActivity;
import com.calvafen.cloudcabinet.view.my.BillActivity;
import com.calvafen.cloudcabinet.weiget.CommonDialog;
import com.calvafen.cloudcabinet.weiget.CommonSingleSureDialog;
import com.calvafen.cloudcabinet.weiget.GridSpacingItemDecoration;
import com.calvafen.cloudcabinet.weiget.MailBoxAddressDialog;
import com.calvafen.cloudcabinet.weiget.PayTypeNoPayOrderDialog;
import com.calvafen.cloudcabinet.weiget.RecycleViewDivider;
import com.calvafen.events.BaseActionEvent;
import com.calvafen.utils.DialogHelper;
import com.google.gson.Gson;

import java.text.DecimalFormat;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Screen state is split between view fields, values copied from ViewModel streams (mCabinetData,
 * mergePriceObj) and the picked address (itemData), which confirmCabinet reads together.
 */
public class PutMailBoxCabinetActivity extends BaseAppTitleActivity {

    private PutMailBoxCabinetViewModel mViewModel;
    private EditText      et_mail_address;
    private EditText      et_mail_name;
    private View          tv_search;
    private View          iv_scan_order_Id;
    private View          iv_scan_phone_code;
    private View          h2_title;
    private RecyclerView  h2_recycler_view;
    private View          h3_title;
    private RecyclerView  h3_recycler_view;
    private TextView      rtv_confirm;
    private ImageView     iv_right_button;
    /**
     * Read from the "extra_type" intent extra in initData, defaulting to 0; only the isHas
     * observer checks it.
     */
    private int           mType;
    private BaseQuickAdapter<MergeCabinetInfoBox, BaseViewHolder> h2Adapter;
    private BaseQuickAdapter<CabinetInfo, BaseViewHolder> h3Adapter;
    /**
     * Latest merged-price quote from the ViewModel; confirmCabinet prices a selected merged box
     * from it only when it is non-null and the box type is 0.
     */
    private ComQuoteExtBean mergePriceObj              = null;
    private DecimalFormat   df                         = new DecimalFormat("0.00");
    /**
     * Address record picked in the address dialog; confirmCabinet reads phone, password and
     * address parts from it, so the confirm button refuses to proceed while it is null, and
     * showNew clears it.
     */
    private CabinetMailBoxDataRes itemData;
    /**
     * Replaced in initData by the parsed QR code, which can be null; its lock value is sent with
     * merge-cabinet queries and put-in requests.
     */
    private QrCodeBean            mQrCodeBean   = new QrCodeBean();
    /**
     * Request for the arrears check, filled with station code, lock and scan type only when the QR
     * code parsed.
     */
    private CheckOpsMoneyReq      req           = new CheckOpsMoneyReq();
    private String                expCompanyId  = "";
    /**
     * Station data copied from the currentStationId stream; passed to authorization and
     * merge-cabinet calls and used by showNew to reload compartment types.
     */
    public  OpsBean               mCabinetData  = new OpsBean();
    /**
     * Set when the confirm button is pressed and cleared by showNew; the putDataEx observer
     * submits the request on code "1000" only while it is set.
     */
    private boolean               isOpenCabinet = false;
    /**
     * Declared as MutableLiveData but created as a MediatorLiveData; the observer in initListener
     * branches on its error code.
     */
    public MutableLiveData<BaseDataRes<QueryWaybillNoInfoForOpenRes>> putDataEx = new MediatorLiveData<>();

    /**
     * Packs the raw QR text and screen type under the same keys that initData reads back,
     * "extra_data" and "extra_type".
     */
    public static Bundle createBundle(String qrCode, int mType) {
        Bundle bundle = new Bundle();
        bundle.putString("extra_data", qrCode);
        bundle.putInt("extra_type", mType);
        return bundle;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_mailbox_cabinet;
    }

    @Override
    public void initView() {
        // The ViewModel is scoped to this activity, so its LiveData survives configuration
        // changes, and the observers below re-attach to it.
        mViewModel = new ViewModelProvider(this).get(PutMailBoxCabinetViewModel.class);
        et_mail_address = (EditText) findViewById(R.id.et_mail_address);
        et_mail_name = (EditText) findViewById(R.id.et_mail_name);
        tv_search = findViewById(R.id.tv_search);
        iv_scan_order_Id = findViewById(R.id.iv_scan_order_Id);
        iv_scan_phone_code = findViewById(R.id.iv_scan_phone_code);
        h2_title = findViewById(R.id.h2_title);
        h2_recycler_view = (RecyclerView) findViewById(R.id.h2_recycler_view);
        // Each merged-cabinet row shows a box with its own nested list of operators sharing it,
        // bound by a second adapter inside the row.
        h2Adapter = new BaseQuickAdapter<MergeCabinetInfoBox, BaseViewHolder>(R.layout.item_merge_cabinet_info) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, MergeCabinetInfoBox item) {
                CheckBox checkbox = holder.getView(R.id.checkbox);
                checkbox.setChecked(item.isSelected());

                RoundTextView rtv_type = holder.getView(R.id.rtv_type);
                rtv_type.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.bin_small_s), null, null, null);

                holder.setText(R.id.rtv_box, item.getCabinetCode());

                // Rows are recycled, so the nested RecyclerView may already carry an adapter from
                // an earlier bind; reusing it avoids building a new adapter and layout manager on
                // every bind.
                RecyclerView user_recycler_view = (RecyclerView) holder.getView(R.id.user_recycler_view);
                // 创建二级适配器
                BaseQuickAdapter<MergeCabinetInfo, BaseViewHolder> userAdapter;
                if (user_recycler_view.getAdapter() == null) {
                    userAdapter = new BaseQuickAdapter<MergeCabinetInfo, BaseViewHolder>(R.layout.item_merge_cabinet_user_info) {
                        @Override
                        protected void convert(@NonNull BaseViewHolder holder, MergeCabinetInfo item) {
                            holder.setText(R.id.tv_desc_info, item.getExpCompanyName());
                            holder.setText(R.id.tv_order, item.getOrderNo());
                            holder.setText(R.id.iv_call_tel, item.getOperatorName());
                            holder.addOnClickListener(R.id.iv_call_tel);
                            holder.addOnClickListener(R.id.rtv_apply);
                            // 查看对方是否授权
                            RoundTextView rtv_apply = holder.getView(R.id.rtv_apply);
                            // A cab key of "0" shows an enabled orange "apply to merge" button;
                            // any other value hides and disables it with "waiting for
                            // authorization" text. The isSelf "1" branch applies the same hidden
                            // state again.
                            if (TextUtils.equals(item.getCabKey(), "0")) {
                                rtv_apply.setVisibility(View.VISIBLE);
                                rtv_apply.setEnabled(true);
                                rtv_apply.getDelegate().setStrokeColor(getResources().getColor(R.color.text_f96430));
                                rtv_apply.setTextColor(getResources().getColor(R.color.white));
                                rtv_apply.getDelegate().setBackgroundColor(getResources().getColor(R.color.text_f96430));
                                rtv_apply.setText("申请并柜");
                            }else{
                                rtv_apply.setVisibility(View.INVISIBLE);
                                rtv_apply.setEnabled(false);
                                rtv_apply.getDelegate().setStrokeColor(getResources().getColor(R.color.text_f96430));
                                rtv_apply.setTextColor(getResources().getColor(R.color.text_f96430));
                                rtv_apply.getDelegate().setBackgroundColor(getResources().getColor(R.color.white));
                                rtv_apply.setText("等待授权");

                                if (TextUtils.equals(item.getIsSelf(), "1")) {
                                    rtv_apply.setVisibility(View.INVISIBLE);
                                    rtv_apply.setEnabled(false);
                                    rtv_apply.getDelegate().setStrokeColor(getResources().getColor(R.color.text_f96430));
                                    rtv_apply.setTextColor(getResources().getColor(R.color.text_f96430));
                                    rtv_apply.getDelegate().setBackgroundColor(getResources().getColor(R.color.white));
                                    rtv_apply.setText("等待授权");
                                }
                            }
                        }
                    };

                    user_recycler_view.setAdapter(userAdapter);
                    user_recycler_view.setLayoutManager(new LinearLayoutManager(mContext));
                } else {
                    userAdapter = (BaseQuickAdapter<MergeCabinetInfo, BaseViewHolder>) user_recycler_view.getAdapter();
                }
                // The child-click listener is set again on every bind; it looks up the tapped
                // entry in this row's nested adapter, so the dial or authorization request targets
                // the operator shown at that position.
                userAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                        if (view.getId() == R.id.iv_call_tel) {
                            String operatorTel = userAdapter.getItem(position).getOperatorTel();
                            Intent dialIntent = new Intent(Intent.ACTION_DIAL);
                            dialIntent.setData(Uri.parse("tel:" + operatorTel));
                            startActivity(dialIntent);
                        }else if (view.getId() == R.id.rtv_apply) {
                            // Sends an authorization request for this operator's share of the box
                            // along with the current station data; the result comes back as an
                            // AgreeMessageEvent handled in onEvent.
                            mViewModel.addCertigier(userAdapter.getItem(position),mCabinetData);
                        }
                    }
                });
                // Replaces the nested list with this row's operators, which is what makes the
                // reused nested adapter show the right data after recycling.
                userAdapter.setNewData(item.getList());
            }
        };
        h2_recycler_view.setAdapter(h2Adapter);
        h2_recycler_view.setLayoutManager(new LinearLayoutManager(this));
        // Draws a one-line divider between merged-cabinet rows, sized by the line_height
        // dimension.
        h2_recycler_view.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, this.getResources().getDimensionPixelOffset(R.dimen.line_height), getResources().getColor(R.color.col_line_ed)));
        h3_title = findViewById(R.id.h3_title);
        h3_recycler_view = (RecyclerView) findViewById(R.id.h3_recycler_view);
        // Each regular row shows one compartment type: its count, its normal quote and its merged
        // quote, both per 24 hours. Only type 0 gets the small-bin icon.
        h3Adapter = new BaseQuickAdapter<CabinetInfo, BaseViewHolder>(R.layout.item_mail_box_info) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, CabinetInfo item) {
                RoundTextView tv_name = holder.getView(R.id.tv_name);
                if (item.getType() == 0) {
                    tv_name.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.bin_small), null, null, null);
                }

                CheckBox cb_right = holder.getView(R.id.cb_right);
                cb_right.setChecked(item.isSelected());

                item.getQty();
                item.getQuote();
                item.getMergeQuote();
                holder.setText(R.id.tv_desc0, item.getQty() + "个");
                holder.setText(R.id.tv_desc1, item.getQuote() + "元/24小时");
                holder.setText(R.id.tv_desc2, item.getMergeQuote() + "元/24小时");
            }
        };
        h3_recycler_view.setAdapter(h3Adapter);
        // A one-column grid with zero spacing lays the compartment types out as a single vertical
        // list.
        h3_recycler_view.setLayoutManager(new GridLayoutManager(this, 1));
        h3_recycler_view.addItemDecoration(new GridSpacingItemDecoration(1, 0, true));

        rtv_confirm = (TextView) findViewById(R.id.rtv_confirm);
    }

    @Override
    public void initListener() {
        // Scan icons and search go through the base class's debounced click handling, which routes
        // taps to onDebouncingClick.
        applyDebouncingClickListener(iv_scan_order_Id, iv_scan_phone_code);
        applyDebouncingClickListener(tv_search);

        putDataEx.observe(this, new Observer<BaseDataRes<QueryWaybillNoInfoForOpenRes>>() {
            @Override
            public void onChanged(BaseDataRes<QueryWaybillNoInfoForOpenRes> data) {
                // Only codes "1001", "1002" and "1000" are handled; any other code is ignored.
                // "1001" shows a non-cancelable message that clears the merged list and the
                // address field once acknowledged.
                if (TextUtils.equals(data.getErrorCode(), "1001")) {
                    AlertDialog.Builder dialog = new AlertDialog.Builder(PutMailBoxCabinetActivity.this);
                    dialog.setCancelable(false);
                    dialog.setTitle("提示");
                    dialog.setMessage(data.getErrorMsg());
                    dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            h2Adapter.setNewData(new ArrayList<>());
                            et_mail_address.setText("");
                        }
                    });
                    dialog.show();
                }else if (TextUtils.equals(data.getErrorCode(), "1002")) {
                    DialogHelper.getConfirmDialog(PutMailBoxCabinetActivity.this, "提示", data.getErrorMsg(), "不投了", "已联系 继续操作", false,
                            (dialog, which) -> {
                                h2Adapter.setNewData(new ArrayList<>());
                                et_mail_address.setText("");
                                dialog.dismiss();
                            }, (dialog, which) -> {
                                        dialog.dismiss();
                                    }).show();
                } else if (TextUtils.equals(data.getErrorCode(), "1000")) {
                    if (isOpenCabinet) {
                        confirmCabinet();
                    }
                }
            }
        });

        // Unpaid-order dialog: cancel closes the screen. Paying opens a non-cancelable payment
        // sheet, which finishes the activity when closed without paying and only dismisses itself
        // on success.
        mViewModel.noPayOrderData.observe(this, new Observer<NoPayOrderBean>() {
            @Override
            public void onChanged(NoPayOrderBean data) {
                DialogHelper.getConfirmDialog(PutMailBoxCabinetActivity.this, "提示", data.getErrorMsg(), "取消", "去支付", false,
                        (dialog, which) -> {
                            dialog.dismiss();
                            finish();
                        }, (dialog, which) -> {
                            PayTypeNoPayOrderDialog dialog1 = PayTypeNoPayOrderDialog.getInstance(data,1);
                            dialog1.setCancelable(false);
                            dialog1.setListenerClose(new PayTypeNoPayOrderDialog.ICallBack() {
                                @Override
                                public void onPayDismiss() {
                                    finish();
                                }

                                @Override
                                public void onPaySuccess() {
                                    dialog1.dismiss();
                                }
                            });
                            dialog1.show(getSupportFragmentManager(), "pay_type");
                        }).show();
            }
        });

        mViewModel.errorData.observe(this, new Observer<PoolAmountRes>() {
            @Override
            public void onChanged(PoolAmountRes res) {
            }
        });

        // Shows the ViewModel's tip text in a single-button dialog; the copy callback does nothing
        // here.
        mViewModel.isHasTipsOrder.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                CommonSingleSureDialog dialog = new CommonSingleSureDialog(PutMailBoxCabinetActivity.this, R.style.dialogs, s, new CommonSingleSureDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        dialog.dismiss();
                    }
                }, new CommonSingleSureDialog.OnCopyListener() {
                    @Override
                    public void onCopyClick(String trackingCode) {

                    }
                });
                dialog.setTitle("提示").setPositiveButton("我知道了").show();
            }
        });

        // Arrears gate: a non-null, non-zero unpaid count offers either leaving or opening
        // BillActivity with extra_type 1. Both buttons finish this activity, so the courier cannot
        // keep putting items in while arrears exist.
        mViewModel.billList.observe(this, new Observer<FindNoPayOrderRes>() {
            @Override
            public void onChanged(FindNoPayOrderRes data) {
                if (data.getPaynoCount() != null && data.getPaynoCount() != 0) { // 有欠费
                    DialogHelper.getConfirmDialog(PutMailBoxCabinetActivity.this, "提示",
                            data.getErrorMsg(), "取消", "去支付", false,
                            (dialog, which) -> {
                                dialog.dismiss();
                                finish();
                            }, (dialog, which) -> {
                                Bundle bundle = new Bundle();
                                bundle.putInt("extra_type", 1);
                                startActivity(BillActivity.class, bundle);
                                dialog.dismiss();
                                finish();
                            }).show();
                }
            }
        });

        mViewModel.account.observe(this, new Observer<AccountInfoEntity>() {
            @Override
            public void onChanged(AccountInfoEntity accountInfoEntity) {
            }
        });

        // The price quote is only cached here, and confirmCabinet reads it at submit time.
        mViewModel.mergePriceObj.observe(this, new Observer<ComQuoteExtBean>() {
            @Override
            public void onChanged(ComQuoteExtBean o) {
                mergePriceObj = o;
            }
        });

        // Besides caching the station data, sets the title from the cabinet name, falling back to
        // the default post-cabinet string when the name is null.
        mViewModel.currentStationId.observe(this, new Observer<OpsBean>() {
            @Override
            public void onChanged(OpsBean opsBean) {
                mCabinetData = opsBean;
                if (opsBean.getCabinetName() != null) {
                    String cabinetName = opsBean.getCabinetName();
                    // Long names keep their last 10 characters; a 14-character name drops its
                    // first 4 and shows characters 5 to 14.
                    if (cabinetName.length() > 10) {
                        cabinetName = cabinetName.substring(cabinetName.length() - 10);
                        setTitleText(cabinetName);
                    } else {
                        setTitleText(cabinetName);
                    }
                } else {
                    setTitleText(getString(R.string.post_cloud_cabinet));
                }
            }
        });

        // Action codes from the ViewModel: 1 shows the waiting dialog, 2 hides it, 3 toasts the
        // event message and 4 closes the screen; other codes are ignored.
        mViewModel.getActionLiveData().observe(this, new Observer<BaseActionEvent>() {
            @Override
            public void onChanged(BaseActionEvent baseActionEvent) {
                switch (baseActionEvent.getAction()) {
                    case 1:
                        showWaitingDlg(true);
                        break;
                    case 2:
                        dismissWaitingDlg();
                        break;
                    case 3:
                        BToast.showText(baseActionEvent.getMessage());
                        break;
                    case 4:
                        finish();
                        break;
                    default:
                        break;
                }
            }
        });

        // Any delivered list makes the regular-compartment section visible and replaces its data.
        mViewModel.cabinetList.observe(this, new Observer<ArrayList<CabinetInfo>>() {
            @Override
            public void onChanged(ArrayList<CabinetInfo> list) {
                h3_title.setVisibility(View.VISIBLE);
                h3_recycler_view.setVisibility(View.VISIBLE);
                h3Adapter.setNewData(list);
            }
        });

        // For type 0, a station whose open-door check carries no data gets a toast saying the
        // cabinet has no compartments configured.
        mViewModel.isHas.observe(this, new Observer<OpsBean>() {
            @Override
            public void onChanged(OpsBean bean) {
                if (mType == 0 && bean.getCheckOpenDoor().getData() == null) {
                    BToast.showText("该柜未配置格口，暂时无法使用。");
                }
            }
        });

        // The merged section is shown only for a non-empty list, but the adapter is updated in
        // every case so stale rows are replaced.
        mViewModel.mergeCabinetList.observe(this, new Observer<ArrayList<MergeCabinetInfoBox>>() {
            @Override
            public void onChanged(ArrayList<MergeCabinetInfoBox> list) {
                if (list != null && list.size() > 0) {
                    h2_title.setVisibility(View.VISIBLE);
                    h2_recycler_view.setVisibility(View.VISIBLE);
                } else {
                    h2_title.setVisibility(View.GONE);
                    h2_recycler_view.setVisibility(View.GONE);
                }
                h2Adapter.setNewData(list);
            }
        });

        // A true value opens a dialog whose confirm button goes to ValidOrderListActivity to
        // handle abnormal put-in orders; cancel only closes the dialog.
        mViewModel.isHasFaildOrder.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    CommonDialog commonDialog = new CommonDialog(PutMailBoxCabinetActivity.this, R.style.dialogs, "尚有投柜异常订单待处理", new CommonDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            if (confirm) {
                                startActivity(ValidOrderListActivity.class, ValidOrderListActivity.crateBundle());
                                dialog.dismiss();
                            } else {
                                dialog.dismiss();
                            }
                        }
                    });
                    commonDialog.setTitle("提示").setNegativeButton("取消").setPositiveButton("立即处理").show();
                }
            }
        });

        // A merged box can be chosen only if its operator list is non-empty and none of its
        // entries still has cab key "0". Any box that still needs authorization ignores the tap.
        h2Adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int pos) {
                ArrayList<MergeCabinetInfo> list = h2Adapter.getItem(pos).getList();
                if (list == null) {
                    return;
                }
                if (list.size() == 0) {
                    return;
                }

                boolean isCanChecked = true;
                for (int i = 0; i < list.size(); i++) {
                    if (TextUtils.equals(list.get(i).getCabKey(), "0")) {
                        isCanChecked = false;
                        break;
                    }
                }
                if (!isCanChecked) {
                    return;
                }

                // Clearing both lists before selecting one keeps at most one selection across
                // merged and regular compartments, which confirmCabinet depends on.
                for (int i = 0; i < h2Adapter.getData().size(); i++) {
                    h2Adapter.getItem(i).setSelected(false);
                }
                for (int i = 0; i < h3Adapter.getData().size(); i++) {
                    h3Adapter.getItem(i).setSelected(false);
                }
                h2Adapter.getItem(pos).setSelected(true);
                h2Adapter.notifyDataSetChanged();
                h3Adapter.notifyDataSetChanged();
            }
        });

        // Picking a regular type clears every merged and regular selection first, the same
        // exclusive rule as the merged list.
        h3Adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int pos) {
                for (int i = 0; i < h2Adapter.getData().size(); i++) {
                    h2Adapter.getItem(i).setSelected(false);
                }
                for (int i = 0; i < h3Adapter.getData().size(); i++) {
                    h3Adapter.getItem(i).setSelected(false);
                }
                h3Adapter.getItem(pos).setSelected(true);
                h2Adapter.notifyDataSetChanged();
                h3Adapter.notifyDataSetChanged();
            }
        });

        applyDebouncingClickListener(rtv_confirm);
    }

    @Override
    public void initData() {
        // The right title button opens PutMailBoxCabinetOrderActivity with no extras; it is made
        // visible and given its icon here.
        setTitleLeftFlag(1);
        iv_right_button = (ImageView) findViewById(R.id.iv_right_button);
        iv_right_button.setVisibility(View.VISIBLE);
        iv_right_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(PutMailBoxCabinetOrderActivity.class, null);
            }
        });
        iv_right_button.setVisibility(View.VISIBLE);
        iv_right_button.setImageDrawable(getResources().getDrawable(R.mipmap.iv_right_xb));

        mType = getIntent().getIntExtra("extra_type", 0);
        // Registration must be paired with the unregister in onDestroy so onEvent stops receiving
        // authorization events after the screen is gone.
        EventBus.getDefault().register(this);

        // The QR text comes from "extra_data". When parsing yields null, the arrears-check request
        // stays empty and no station fields are set.
        mQrCodeBean = Utils.getStationCode(getIntent().getStringExtra("extra_data"));
        req = new CheckOpsMoneyReq();
        if (mQrCodeBean != null) {
            req.setCabinetCode(mQrCodeBean.getStationCode());
            req.setLock(mQrCodeBean.getLock());
            req.setScanType(mQrCodeBean.getScanType());
        }

        // The arrears check is posted on a Handler bound to the current thread and runs 500 ms
        // after initData. The statement list query is started immediately.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mViewModel.checkOpsMoney(req); // 检查是否有欠费
            }
        }, 500);
        mViewModel.queryAppStatementList();

        mViewModel.putCabinetintStatus.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // The status string is JSON for a CabinetOrderInfoPut, and its compartment code
                // becomes the dialog title.
                CabinetOrderInfoPut info = new Gson().fromJson(s, CabinetOrderInfoPut.class);
                CommonDialog commonDialog = new CommonDialog(PutMailBoxCabinetActivity.this, R.style.dialogs, "格口已打开，请放入货物！\n请确认当前格口是否可放。可放，忽略提示，点击“继续投柜”", "1", "left", new CommonDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        // The left button, "close popup", reports confirm false and opens the undo
                        // dialog for this order; "continue putting in" just dismisses.
                        if (!confirm) {
                            dialog(info);
                        }
                        dialog.dismiss();
                    }
                });
                commonDialog.setTitle("格口" + info.getCabinetdtlCode())
                        .setNegativeButton("关闭弹窗").setPositiveButton("继续投柜").show();
                // The form is reset as soon as the dialog appears, whatever button the user later
                // picks, so the next parcel starts from an empty address.
                showNew();
            }
        });

        // Address search results always go to the picker dialog, even when the list has a single
        // entry.
        mViewModel.mailAddress.observe(this, new Observer<ArrayList<CabinetMailBoxDataRes>>() {
            @Override
            public void onChanged(ArrayList<CabinetMailBoxDataRes> list) {
                showMoreAddressDialog(list);
            }
        });
    }

    /**
     * Undo dialog for one put-in order: confirming sends CancelputInCabinet with this order's id
     * as the only element and toasts the server's success or failure message.
     */
    private void dialog(CabinetOrderInfoPut info) {
        CommonDialog dialog1 = new CommonDialog(PutMailBoxCabinetActivity.this, R.style.dialogs, "撤销前，请确认已取出柜中货物。", new CommonDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (confirm) {
                    CourierOpenBatchOutCabinetReq req = new CourierOpenBatchOutCabinetReq();
                    req.setInCabinetIds(new String[]{info.getId()});
                    RetrofitUtil.getInstance().create(ApiService.class)
                            .CancelputInCabinet(req)
                            .enqueue(new BaseCallback<BaseDataRes<String>>() {
                                @Override
                                public void onSuccess(BaseDataRes<String> data) {
                                    BToast.showText("取消成功");
                                    dialog.dismiss();
                                }

                                @Override
                                public void onFailure(String status, String msg) {
                                    BToast.showText(msg);
                                    dialog.dismiss();
                                }
                            });
                    // The dialog is closed right after the request is queued, without waiting for
                    // the callback.
                    dialog.dismiss();
                } else {
                    dialog.dismiss();
                }
            }
        });
        dialog1.setTitle("格口" + info.getCabinetdtlCode())
                .setNegativeButton("不撤销").setPositiveButton("确认撤销投柜").show();
    }

    /**
     * Clears the submit flag, both text fields and the picked address, hides the merged section
     * and reloads compartment types for the current station id.
     */
    private void showNew() {
        isOpenCabinet = false;
        et_mail_address.setText("");
        et_mail_name.setText("");
        itemData = null;
        h2_title.setVisibility(View.GONE);
        h2_recycler_view.setVisibility(View.GONE);
        mViewModel.selectByType(mCabinetData.getId());
    }

    /**
     * Runs on the main thread because it mutates adapter data and refreshes the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AgreeMessageEvent event) {
        // Events without a sender id are ignored. Status 1 marks every merged entry whose operator
        // equals the sender with cab key "1", which hides that row's apply button and lets its box
        // be selected.
        if (TextUtils.isEmpty(event.getData().getFromUserId())) {
            return;
        }
        if (event.getData().getStatus() == 1) {
            for (int i = 0; i < h2Adapter.getData().size(); i++) {
                for (int j = 0; j < h2Adapter.getData().get(i).getList().size(); j++) {
                    if (TextUtils.equals(event.getData().getFromUserId(), h2Adapter.getData().get(i).getList().get(j).getOperator())) {
                        h2Adapter.getData().get(i).getList().get(j).setCabKey("1");
                    }
                }
            }
            h2Adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Builds the put-in request from the address field, the picked address, the ViewModel's
     * station data and the QR lock. The caller must ensure itemData is set.
     */
    private void confirmCabinet() {
        PutInCabinetReq req = new PutInCabinetReq();
        req.setOrderNo(et_mail_address.getText().toString());
        req.setReceiveTel(itemData.getTakePhone());
        req.setBatchId(mViewModel.ops.getBatchId());
        req.setCabinetId(mViewModel.ops.getId());
        req.setLock(mQrCodeBean.getLock());

        // 合并柜
        for (int i = 0; i < h2Adapter.getItemCount(); i++) {
            // Only the first selected merged box is used; its id goes into the compartment-detail
            // field, and its price is filled only for box type 0 with a cached quote.
            MergeCabinetInfoBox item = h2Adapter.getItem(i);
            if (item.isSelected()) {
                req.setCabinetdtlId(item.getId());
                if (mergePriceObj != null) {
                    if (item.getType() == 0) {
                        req.setAmount(mergePriceObj.getQuoteTypeduration().getSmallPrice());
                    }
                }
                break;
            }
        }
        // 普通柜
        if (TextUtils.isEmpty(req.getCabinetdtlId())) {
            // Without a merged selection, the first selected regular type supplies the compartment
            // type as a string and its normal quote as the amount.
            for (int i = 0; i < h3Adapter.getItemCount(); i++) {
                CabinetInfo item = h3Adapter.getItem(i);
                if (item.isSelected()) {
                    req.setType(String.valueOf(item.getType()));
                    req.setAmount(item.getQuote());
                    break;
                }
            }
        }

        // With neither a merged box id nor a regular type, nothing is sent, and the user is asked
        // to choose a compartment.
        if (TextUtils.isEmpty(req.getCabinetdtlId()) && req.getType() == null) {
            BToast.showText("请选择一个格口");
            return;
        }

        // Company code and name are fixed constants, and the company id is the expCompanyId field.
        // The order number set earlier from the address field is replaced by a time-based number
        // built from the station's cabinet code.
        req.setExpCompanyCode("wathanks");
        req.setExpCompanyName("示例驿站");
        req.setExpCompanyId(expCompanyId);
        req.setOrderNo(Utils.timeYYMMDDHHMMSS(mViewModel.ops.getCabinetCode()));

        // Pickup password, send flag "0" and open type "18" are sent as given. The receive address
        // is assembled from community, building, unit and house with the same suffixes used in the
        // picker.
        req.setPwd(itemData.getTakePwd());
        req.setIsSend("0");
        req.setOpenType("18");
        req.setReceiveAddr(itemData.getCommunity() + itemData.getBuilding() + "号楼" + itemData.getUnit() + "单元" + itemData.getHouse() + "室");
        req.setReceiveName(et_mail_name.getText().toString().trim());
        mViewModel.nextPutInCabinetEx(req);
    }

    /**
     * Confirm requires a debounce pass, non-blank address text and a picked address before
     * building the request. Search requires non-blank text only.
     */
    @Override
    public void onDebouncingClick(@NonNull View view) {
        int id = view.getId();
        if (id == R.id.rtv_confirm) {
            // The flag is set before the checks, so it stays set even when a check below rejects
            // the tap.
            isOpenCabinet = true;
            // Proceeds only when is2sFastClick returns true; otherwise a top toast warns against
            // repeated taps.
            if (!Utils.is2sFastClick()) {
                BToast.showTextTop("请不要重复点击！");
                return;
            }

            if (TextUtils.isEmpty(et_mail_address.getText().toString().trim())) {
                BToast.showTextTop("输入房间号点搜索查询");
                return;
            }

            if (itemData == null) {
                BToast.showText("点击搜索进行查询");
                return;
            }

            confirmCabinet();
        } else if (id == R.id.tv_search) {
            if (TextUtils.isEmpty(et_mail_address.getText().toString().trim())) {
                BToast.showTextTop("输入房间号点搜索查询");
                return;
            }

            // Searches the typed room text within the station's province, city, district,
            // community and building.
            mViewModel.queryLetterCityList(
                    mViewModel.ops.getProvince(),
                    mViewModel.ops.getCity(),
                    mViewModel.ops.getDistrict(),
                    mViewModel.ops.getCommunity(),
                    mViewModel.ops.getBuilding(),
                    et_mail_address.getText().toString().trim()
            );
        }
    }

    /**
     * Opens a picker over the search results, where choosing a row commits it as the current
     * address.
     */
    private void showMoreAddressDialog(ArrayList<CabinetMailBoxDataRes> list) {
        MailBoxAddressDialog dialog = new MailBoxAddressDialog();
        dialog.setData(list);
        dialog.setOnclickListener(new MailBoxAddressDialog.onOnclickListener() {
            @Override
            public void onClick(int position) {
                // Stores the chosen row and writes its composed address back into the field. For
                // example, community "A", building 3, unit 2 and house 501 give "A3号楼2单元501室".
                itemData = list.get(position);
                et_mail_address.setText(list.get(position).getCommunity() + list.get(position).getBuilding() + "号楼" + list.get(position).getUnit() + "单元"
                        + list.get(position).getHouse() + "室");
                // Queries merged cabinets for the same composed address together with the row's
                // take phone, the station data and the QR lock.
                mViewModel.selectByMergeCabinet(list.get(position).getCommunity() + list.get(position).getBuilding() + "号楼" + list.get(position).getUnit() + "单元"
                        + list.get(position).getHouse() + "室", list.get(position).getTakePhone(), mCabinetData, mQrCodeBean.getLock());
            }
        });
        dialog.show(getSupportFragmentManager(), "showDialog");
    }

}
