/*
 * Shows a refreshable list of orders for one tab, chosen by the type code (PJ, WT, QS or TG)
 * passed in the arguments along with customer and time filters, and lets the user mark orders
 * delivered, report problem pieces, set exception types and attach a photo. The view model loads
 * the list and several option lists, and LiveData observers copy those options into fields that
 * the dialogs read later. Row ticks live in the positional flag array, and getSum1 turns them into
 * the ids held by the shared DirectZpReq info. The confirm handler in signDialog fills info
 * further and sends it through the view model. A picked photo comes back through onActivityResult,
 * which uploads it only when info holds exactly one id. Changing the date range or the company
 * clears every tick before the list reloads, because ticks are tied to positions.
 */
package com.calvafen.cloudcabinet.view.home;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvafen.cloudcabinet.R;
import com.calvafen.cloudcabinet.base.SmartRefreshFragment;
import com.calvafen.cloudcabinet.db.entity.CompanyDirectEntity;
import com.calvafen.cloudcabinet.http.BaseCallback;
import com.calvafen.cloudcabinet.http.RetrofitUtil;
import com.calvafen.cloudcabinet.http.bean.CustomerInfo;
import com.calvafen.cloudcabinet.http.bean.IdentityInfo;
import com.calvafen.cloudcabinet.http.bean.ViewPhotoBean;
import com.calvafen.cloudcabinet.http.request.DirectZpReq;
import com.calvafen.cloudcabinet.http.request.QueryAllCustomerListReq;
import com.calvafen.cloudcabinet.http.request.UnusualOrderBean;
import com.calvafen.cloudcabinet.http.responst.BaseDataRes;
import com.calvafen.cloudcabinet.http.responst.service.ApiService;
import com.calvafen.cloudcabinet.utils.BToast;
import com.calvafen.cloudcabinet.weiget.CommonDialog;
import com.calvafen.cloudcabinet.weiget.DirectInMoreDialog;
import com.calvafen.cloudcabinet.weiget.DirectInSearchTypeDialog;
import com.calvafen.cloudcabinet.weiget.DirectInterceptDialog;
import com.calvafen.cloudcabinet.weiget.DirectRemarkPhotoNewDialog;
import com.calvafen.cloudcabinet.weiget.SlideDialog;
import com.calvafen.cloudcabinet.weiget.widget.PreviewPhotoDialog;
import com.calvafen.utils.DateUtils;
import com.calvafen.utils.SPUtils;
import com.calvafen.cloudcabinet.utils.PictureImageEngine;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Binds IdentityInfo rows to CoDistributionDataViewModel through SmartRefreshFragment, which
 * supplies mAdapter, recycler_view, mViewModel and the lifecycle hooks initView, initListener,
 * initData and initAdapter used below.
 */
public class CoDistributionDataFragment extends SmartRefreshFragment<IdentityInfo, CoDistributionDataViewModel> {
    /**
     * Bottom batch bar controls: cancel-all, batch delivery and batch problem-piece report;
     * initView hides them together with rl_bottom for every tab except PJ.
     */
    private View rtv_cancel_all, btn_delivery, rtv_unusual_send;
    private TextView tv_select_num, spinner;
    private RelativeLayout rl_bottom;
    /**
     * Tab code read from the arguments; it picks which parts of each row convert shows and whether
     * the bottom bar and the date row are visible.
     */
    private String mType;
    /**
     * The sign dialog that is currently open, kept so a photo picked later in onActivityResult can
     * be shown inside it and so a second signDialog call can dismiss the old one first.
     */
    private DirectRemarkPhotoNewDialog dialog;
    /**
     * Request code for the date range screen; onActivityResult matches it before reading the start
     * and end extras.
     */
    private int REQ_DATE_CODE = 1;
    private LinearLayout rl_time;
    private TextView tv_date;
    private CheckBox selectAll;
    /**
     * start and end hold the chosen range as yyyyMMdd strings; imgPath holds the file path of the
     * last picked photo and is read by uploadImage.
     */
    private String start, end, imgPath;
    //传参
    private String customerId, startTime, endTime;
    /**
     * Single request object reused by every delivery, problem-piece and photo-upload action; its
     * ids are overwritten by getSum1, selectAll or a single-row action just before each use.
     */
    private DirectZpReq info = new DirectZpReq();
    /**
     * req collects the ids of ticked rows for batch actions, while singleReq holds the one id of a
     * row acted on from its own buttons.
     */
    private List<String> req = new ArrayList<>(), singleReq = new ArrayList<>();
    /**
     * Ticked rows rebuilt by getSum1; the batch delivery path scans them for exception types
     * before opening the sign dialog.
     */
    private List<IdentityInfo> selectData = new ArrayList<>();
    /**
     * Media returned by the picture selector; only the first entry is used.
     */
    private List<LocalMedia> selectList;
    /**
     * Exception types offered by the set-interceptor dialog, replaced only when the view model
     * delivers a non-empty list.
     */
    private ArrayList<UnusualOrderBean> mBean = new ArrayList<>();
    /**
     * Reasons for the delivery sign dialog: the view model's remark list plus a trailing custom
     * entry with code 100.
     */
    private List<UnusualOrderBean> mData = new ArrayList<>();
    /**
     * Problem-piece types for the WT form of the sign dialog, taken as delivered by remarkWtList.
     */
    private List<UnusualOrderBean> mWtData = new ArrayList<>();
    /**
     * Factory that packs the tab code, customer id and time bounds into the arguments; initView
     * reads them back under the same four keys.
     */
    public static CoDistributionDataFragment getInstance(String mType, String customerId, String startTime, String endTime) {
        CoDistributionDataFragment fragment = new CoDistributionDataFragment();
        Bundle bundle = new Bundle();
        bundle.putString("extra_type", mType);
        bundle.putString("customerId",customerId);
        bundle.putString("startTime",startTime);
        bundle.putString("endTime",endTime);
        fragment.setArguments(bundle);
        return fragment;
    }
    /**
     * Customer list for the company picker; replaced by the response list each time
     * queryAllCustomerList succeeds.
     */
    private ArrayList<CustomerInfo> companyList = new ArrayList<>();
    /**
     * Reads the arguments into fields and into the view model before any loading starts, then sets
     * which bars the tab shows.
     */
    @Override
    public void initView() {
        super.initView();
        mType = getArguments().getString("extra_type");
        customerId = getArguments().getString("customerId");
        startTime = getArguments().getString("startTime");
        endTime = getArguments().getString("endTime");
        // The view model reads these fields when it builds its list requests, so they are set
        // here, ahead of initData.
        mViewModel.type = mType;
        mViewModel.customerId = customerId;
        mViewModel.startTime = startTime;
        mViewModel.endTime = endTime;
        rtv_cancel_all = findViewById(R.id.rtv_cancel_all);
        tv_select_num = findViewById(R.id.tv_select_num);
        btn_delivery = findViewById(R.id.btn_delivery);
        rtv_unusual_send = findViewById(R.id.rtv_unusual_send);
        rl_bottom = findViewById(R.id.rl_bottom);
        spinner = findViewById(R.id.spinner);
        rl_time = findViewById(R.id.rl_time);
        tv_date = findViewById(R.id.tv_date);
        // Only the PJ tab keeps the batch bar, since only PJ rows show a checkbox.
        if ("QS".equals(mType) || "WT".equals(mType) || "TG".equals(mType)) {
            rl_bottom.setVisibility(View.GONE);

        }
        // The date range row is hidden on PJ; the other tabs let the user pick a range through
        // RangeActivity.
        if ("PJ".equals(mType)) {
            rl_time.setVisibility(View.GONE);
        }
    }

    @Override
    public void initListener() {
        super.initListener();

        // rtv_cancel_all is registered here, but onDebouncingClick has no case for it, so a click
        // on it does nothing.
        applyDebouncingClickListener(rtv_cancel_all, btn_delivery, rtv_unusual_send, rl_time);
        // Each delivery of the remark list rebuilds mData from scratch, so the custom entry
        // appears once, at the end.
        mViewModel.remarkList.observe(this, new Observer<List<UnusualOrderBean>>() {
            @Override
            public void onChanged(List<UnusualOrderBean> unusualBean) {
                mData.clear();
                mData.addAll(unusualBean);
                // The custom entry uses code 100; signDialog sends the same code when the user
                // types a free-text remark instead of picking a reason.
                UnusualOrderBean u = new UnusualOrderBean();
                u.setDictValueCode(String.valueOf(100));
                u.setDictValue("自定义");
                mData.add(u);
            }
        });
        mViewModel.remarkWtList.observe(this, new Observer<List<UnusualOrderBean>>() {
            @Override
            public void onChanged(List<UnusualOrderBean> unusualBean) {
                // Keeps a reference to the delivered list rather than a copy.
                mWtData = unusualBean;

            }
        });
        // An empty or null exception-type list only shows a notice and leaves the previous mBean
        // in place.
        mViewModel.unusualType.observe(this, new Observer<ArrayList<UnusualOrderBean>>() {
            @Override
            public void onChanged(ArrayList<UnusualOrderBean> unusualOrderRes) {
                if (unusualOrderRes == null || unusualOrderRes.size() == 0) {
                    BToast.showText("暂未配置异常类型");
                    return;
                }
                mBean = unusualOrderRes;
            }
        });
        // Each tap on the company field requests the customer list again; the picker opens only
        // after that request succeeds.
        spinner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                queryAllCustomerList();
            }
        });
    }
    /**
     * Asks for every customer with an empty request, adds an "全部" (all) entry and opens the picker
     * with the result.
     */
    public void queryAllCustomerList(){
        QueryAllCustomerListReq queryAllCustomerList  = new QueryAllCustomerListReq();
        RetrofitUtil.getInstance().create(ApiService.class).queryAllCustomerList(queryAllCustomerList)
                .enqueue(new BaseCallback<BaseDataRes<ArrayList<CustomerInfo>>>() {
                    @Override
                    public void onSuccess(BaseDataRes<ArrayList<CustomerInfo>> res) {
                        // Clears the old list before the response is checked, so a null response
                        // leaves companyList empty and opens no picker.
                        companyList.clear();
                        ArrayList<CustomerInfo> customerList = res.getData();
                        if (customerList != null) {
                            // companyList now points at the response list itself, and the "全部"
                            // entry is appended to it.
                            companyList = customerList;
                            // The "全部" entry carries empty codes; choosing it in the picker passes
                            // those empty values on to the view model as the company filter.
                            CustomerInfo c = new CustomerInfo();
                            c.setCustName("全部");
                            c.setCode("");
                            c.setCustCode("");
                            c.setId(Long.parseLong("12345678910"));
                            companyList.add(c);
                            // Opens the picker on the list that now includes the "全部" entry.
                            toast(companyList);
                        }
                    }

                    @Override
                    public void onFailure(String code, String message) {
                        BToast.showText(message);
                    }
                });
    }
    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void initData() {
        super.initData();
        // Requests the SMS content first; observing afterwards still receives the value, because
        // LiveData delivers its latest value to a new observer.
        mViewModel.resendSmsAmout();
        mViewModel.smsAmout.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                amountMessage = s;
            }
        });
        // After a status update, every tick is dropped and the counter reset to zero, so the next
        // batch starts from an empty selection.
        mViewModel.upStatus.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Makes sure flag covers the whole current list before the loop writes to each
                // index.
                ensureFlag(mAdapter.getData().size());
                for (int q = 0; q < mAdapter.getData().size(); q++) {
                    flag[q] = false;
                    mAdapter.notifyDataSetChanged();
                }
                tv_select_num.setText("已选中" + 0 + "单");
            }
        });
        // Wires the select-all checkbox; it has to run after the adapter exists, since its
        // listener reads mAdapter.
        selectAll();
        // Loads the option lists used by the dialogs: the type list and the exception types for WT
        // and for the empty code. The observers in initListener receive the results.
        mViewModel.getTypeList();
        mViewModel.getUnusualTypeList("WT");
        mViewModel.getUnusualTypeList("");
    }



    @Override
    protected void initAdapter() {
        // Each row shows the company, the order number, the out date and an optional remark; the
        // rest of convert depends on mType.
        mAdapter = new BaseQuickAdapter<IdentityInfo, BaseViewHolder>(R.layout.item_direct_order) {

            @Override
            protected void convert(BaseViewHolder helper, IdentityInfo item) {
                helper.setText(R.id.tv_company_name, item.getExpCompanyName());
                helper.setText(R.id.tv_order_no, item.getOrderNo());
                helper.setText(R.id.tv_time_in, item.getOutDate());
                helper.setText(R.id.tv_remake, item.getRemark());
                // The remark row is shown for any non-null remark, even an empty one.
                if (item.getRemark() != null) {
                    helper.setGone(R.id.rl_remake, true);
                } else {
                    helper.setGone(R.id.rl_remake, false);
                }
                // Hidden first so that a reused row from an earlier bind does not keep a stale
                // exception text; only PJ rows can show it again.
                helper.setGone(R.id.rl_exception, false);
                // PJ is the only tab with a checkbox, delivery, interceptor and photo buttons and
                // an exception-type label.
                if ("PJ".equals(mType)) {
                    if (item.getErrRemark() != null) {
                        helper.setGone(R.id.rl_exception, true);
                        helper.setText(R.id.tv_exception, item.getErrRemark());
                    }

                    helper.setVisible(R.id.tv_status_time, false);
                    helper.setVisible(R.id.checkbox, true);
                    helper.setVisible(R.id.rtv_set_interceptor, true);
                    helper.setText(R.id.tv_status, "待送达");
                    helper.setGone(R.id.rtv_unusual_send, true);
                    helper.setVisible(R.id.rtv_for_delivery, true);
                    helper.setVisible(R.id.rtv_more, false);
                    helper.setVisible(R.id.rtv_photo, true);
                    // The call button appears only when the row has a receiver phone number.
                    if (!TextUtils.isEmpty(item.getReceiveTel())) {
                        helper.setGone(R.id.tv_phone_code, true);
                    } else {
                        helper.setGone(R.id.tv_phone_code, false);
                    }
                    helper.setGone(R.id.rel_unusual, false);
                    // errType is parsed as an integer, and only positive values show the label;
                    // for example 5 shows "更址件", while 3 or any other value not listed hides the
                    // label through the default branch.
                    if (item.getErrType() != null) {
                        if (Integer.parseInt(item.getErrType()) > 0) {
                            helper.setGone(R.id.rel_unusual, true);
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
                                    helper.setGone(R.id.rel_unusual, false);
                                    break;
                            }
                        } else {
                            helper.setGone(R.id.rel_unusual, false);
                        }
                    }
                } else if ("WT".equals(mType)) {
                    helper.setGone(R.id.rtv_unusual_send, false);
                    helper.setGone(R.id.checkbox, false);
                    helper.setGone(R.id.rtv_set_interceptor, false);
                    helper.setGone(R.id.rel_unusual, false);
                    helper.setText(R.id.tv_status, item.getDictValue());
                    helper.setText(R.id.tv_status_name, "问题件类型:");
                    if (!TextUtils.isEmpty(item.getReceiveTel())) {
                        helper.setGone(R.id.tv_phone_code, true);
                    } else {
                        helper.setGone(R.id.tv_phone_code, false);
                    }
                } else if ("QS".equals(mType)) {
                    helper.setVisible(R.id.rtv_photo, true);
                    helper.setGone(R.id.rtv_unusual_send, false);
                    helper.setGone(R.id.checkbox, false);
                    helper.setGone(R.id.rtv_set_interceptor, false);
                    helper.setGone(R.id.rel_unusual, false);
                    helper.setText(R.id.tv_status_name, "完成时间");
                    helper.setText(R.id.tv_status_time, item.getEndDate());
                    helper.setTextColor(R.id.tv_status_time, getResources().getColor(R.color.col_333));
                    if (!TextUtils.isEmpty(item.getReceiveTel())) {
                        helper.setGone(R.id.tv_phone_code, true);
                    } else {
                        helper.setGone(R.id.tv_phone_code, false);
                    }
                } else if ("TG".equals(mType)) {
                    helper.setVisible(R.id.rtv_photo, true);
                    helper.setGone(R.id.rtv_unusual_send, false);
                    helper.setGone(R.id.checkbox, false);
                    helper.setVisible(R.id.rtv_set_interceptor, false);
                    helper.setGone(R.id.rel_unusual, false);
                    helper.setText(R.id.tv_status_name, "完成时间");
                    helper.setText(R.id.tv_status_time, item.getEndDate());
                    helper.setTextColor(R.id.tv_status_time, getResources().getColor(R.color.col_333));
                    if (!TextUtils.isEmpty(item.getReceiveTel())) {
                        helper.setGone(R.id.tv_phone_code, true);
                    } else {
                        helper.setGone(R.id.tv_phone_code, false);
                    }
                }
                // These registrations send taps on the listed children to the item child click
                // listener set up after the adapter.
                helper.addOnClickListener(R.id.rtv_unusual_send);
                helper.addOnClickListener(R.id.rtv_for_delivery);
                helper.addOnClickListener(R.id.checkbox);
                helper.addOnClickListener(R.id.tv_phone_code);
                helper.addOnClickListener(R.id.tv_order_no);
                helper.addOnClickListener(R.id.iv_copy);
                helper.addOnClickListener(R.id.rtv_remark);
                helper.addOnClickListener(R.id.rl_remake);
                helper.addOnClickListener(R.id.rtv_more);
                helper.addOnClickListener(R.id.rtv_photo);
                helper.addOnClickListener(R.id.rtv_set_interceptor);
                // Grows flag so that the index of this row exists before it is read, for example
                // to 501 entries when position 500 is bound.
                ensureFlag(helper.getPosition() + 1);
                // The checked state is restored from flag before the new listener is attached, so
                // a recycled checkbox shows the tick of its current row.
                helper.setChecked(R.id.checkbox, flag[helper.getPosition()]);
                // Records the tick under the row's current position and recounts; getSum1 also
                // rebuilds info's ids, so the batch buttons see the change at once.
                helper.setOnCheckedChangeListener(R.id.checkbox, new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton syncBtn, boolean isCheck) {
                        flag[helper.getPosition()] = isCheck;
                        tv_select_num.setText("已选中" + getSum1() + "单");
                    }
                });
                // Opens the order detail screen for this row's number.
                helper.setOnClickListener(R.id.tv_order_no, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startActivity(OrderInfoActivity.class, OrderInfoActivity.createBundle(item.getOrderNo()));
                    }
                });
                // Copies the order number to the clipboard and confirms with a toast.
                helper.setOnClickListener(R.id.iv_copy, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //复制单号
                        ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                        clipboard.setText(item.getOrderNo());
                        BToast.showText("复制文本成功");
                    }
                });
            }
        };
        // Routes taps on row buttons by view id; each branch reads the row from mAdapter by the
        // given position.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.rtv_for_delivery) {
                    // A single-row sign-off replaces info's ids with just this row. Ticks stay in
                    // flag, and a batch press rebuilds info's ids from them.
                    singleReq.clear();
                    singleReq.add(mAdapter.getItem(position).getId());
                    info.setIds(singleReq);
                    info.setOrderNo(mAdapter.getItem(position).getOrderNo());
                    // A positive errType means the row carries an exception type, and the user has
                    // to confirm it in the intercept dialog before signing.
                    boolean isInterceptor = mAdapter.getData().get(position).getErrType() != null && Integer.parseInt(mAdapter.getData().get(position).getErrType()) > 0;
                    if (isInterceptor) {
                        DirectInterceptDialog intercept = DirectInterceptDialog.getInstance();
                        intercept.setItemFragmentData(mAdapter.getData().get(position), "fragment");
                        intercept.setOnclickListener(new DirectInterceptDialog.onOnclickListener() {
                            @Override
                            public void onClick(boolean isTure) {
                                if (isTure) {
                                    //打开签收
                                    signDialog(mData, true, "");
                                    intercept.dismiss();
                                } else {
                                    // Declining clears the ids. A following batch press rebuilds
                                    // them from the ticked rows.
                                    info.getIds().clear();
                                }
                            }
                        });
                        intercept.show(getChildFragmentManager(), "type");
                    } else {
                        // A single-row sign-off always allows a photo, because info now holds
                        // exactly one id and uploadImage will accept it.
                        signDialog(mData, true, "");
                    }
                } else if (view.getId() == R.id.tv_phone_code) {
                    //拨打号码
                    callPhone(mAdapter.getItem(position).getReceiveTel());
                } else if (view.getId() == R.id.rtv_remark || view.getId() == R.id.rl_remake) {
                    // Opens the remark screen for this order, passing 0 as the second argument.
                    startActivity(DirectInRemarkOrderActivity.class, DirectInRemarkOrderActivity.createBundle(mAdapter.getItem(position).getOrderNo(), 0));
                } else if (view.getId() == R.id.rtv_more) {
                    showMoreDialog(mAdapter.getItem(position));
                } else if (view.getId() == R.id.rtv_photo) {
                    // Opens the photo viewer for this row's id with request code 100;
                    // onActivityResult has no branch for that code.
                    startActivityForResult(ViewPhotosActivity.class, ViewPhotosActivity.createBundle(mAdapter.getItem(position).getId()), 100);
                } else if (view.getId() == R.id.rtv_set_interceptor) {
                    // Lists the exception types kept in mBean; the chosen code and the row id go
                    // to setInterceptor, and the dialog closes.
                    DirectInSearchTypeDialog dialog = new DirectInSearchTypeDialog();
                    dialog.setData(mBean);
                    dialog.setOnclickListener(new DirectInSearchTypeDialog.onOnclickListener() {
                        @Override
                        public void onClick(UnusualOrderBean data) {
                            mViewModel.setInterceptor(data.getDictValueCode(), mAdapter.getItem(position).getId());
                            dialog.dismiss();
                        }
                    });
                    dialog.show(getChildFragmentManager(), "type");
                } else if (view.getId() == R.id.rtv_unusual_send) {
                    //上传异常件
                    singleReq.clear();
                    singleReq.add(mAdapter.getItem(position).getId());
                    info.setIds(singleReq);
                    signDialog(mWtData, false, "WT");
                }
            }
        });
        recycler_view.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
    }

    /**
     * Opens the sign form on the given options; isCameras decides whether a photo can be attached,
     * and str set to "WT" turns the confirm into a problem-piece report instead of a delivery.
     */
    private void signDialog(List<UnusualOrderBean> mData, boolean isCameras, String str) {
        // Only one sign dialog is kept; an open one is dismissed before the field is replaced.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // The photo listener starts the picker, whose result arrives in onActivityResult and is
        // shown in this same dialog through the field.
        dialog = new DirectRemarkPhotoNewDialog(getActivity(), R.style.dialogs, mData, isCameras, str, new DirectRemarkPhotoNewDialog.OnSelectPhotoListener() {
            @Override
            public void onClick() {
                toPickPhoto();
            }
        }, new DirectRemarkPhotoNewDialog.OnSureListener() {

            @Override
            public void onClick(Dialog dialog, UnusualOrderBean data, String remark) {
                // WT confirms send only the problem-piece type with the ids already in info; a
                // null selection sends an empty type.
                if ("WT".equals(str)) {
                    info.setWarType(data != null ? data.getDictValueCode() : "");
                    mViewModel.warStockInOrder(info);
                } else {
                    // Typed text wins over a picked reason and is sent under code 100, the code of
                    // the custom entry added to mData; with no text, the picked reason supplies
                    // both the name and the code.
                    if (!TextUtils.isEmpty(remark)) {
                        info.setCode("100");
                        info.setName(remark);
                    } else {
                        info.setName(data.getDictValue());
                        info.setCode(data.getDictValueCode());
                    }
                    // Every delivery is sent with type QS and the current user, ops and cabinet
                    // values read from SPUtils, whatever tab opened it.
                    info.setType("QS");
                    info.setUserId(SPUtils.getString("userId", ""));
                    info.setUserName(SPUtils.getString("userName", ""));
                    info.setOpsid(SPUtils.getString("opsId", null));
                    info.setOpsname(SPUtils.getString("opsName", null));
                    info.setCabinetId(SPUtils.getString("cabinetId", null));
                    mViewModel.deliveryOrder(info);
                }
                // The dialog passed in by the listener is closed once the request has been handed
                // to the view model.
                dialog.dismiss();
            }
        });
        // Blank title and button texts are set before show.
        DirectRemarkPhotoNewDialog builder = dialog.setTitle("");
        builder.setNegativeButton("");
        builder.setPositiveButton("");
        builder.show();
    }

    /**
     * Fetches the photos of an order and previews the first one, built from its file URL followed
     * by its download file name.
     */
    public void getImagePhoto(String id) {
        CompanyDirectEntity entity = new CompanyDirectEntity();
        entity.setOrderId(id);
        RetrofitUtil.getInstance().create(ApiService.class).querylistPhoto(entity)
                .enqueue(new BaseCallback<BaseDataRes<ArrayList<ViewPhotoBean>>>() {
                    @Override
                    public void onSuccess(BaseDataRes<ArrayList<ViewPhotoBean>> res) {
                        // With no photos, or a null list, only a notice is shown.
                        if (res.getData() != null && res.getData().size() > 0) {
                            String url = res.getData().get(0).getFileUrl();
                            String downFileName = res.getData().get(0).getDownFileName();
                            PreviewPhotoDialog dialog = new PreviewPhotoDialog();
                            dialog.setLoadImagePhoto(getActivity(), url + downFileName);

                            dialog.setOnclickListener(new PreviewPhotoDialog.onOnclickListener() {
                                @Override
                                public void onClick() {

                                }
                            });
                            dialog.show(getChildFragmentManager(), "photo");
                        } else {
                            BToast.showText("暂无照片");
                        }
                    }

                    @Override
                    public void onFailure(String code, String message) {
                        BToast.showText(message);
                    }
                });
    }

    /**
     * Offers three follow-up actions for a row, by index: 0 moves it to a cabinet, 1 resends the
     * message and 2 edits the phone number; any other index does nothing.
     */
    private void showMoreDialog(IdentityInfo item) {
        DirectInMoreDialog dialog = new DirectInMoreDialog();
        dialog.setOrderId("");
        dialog.setOnclickListener(new DirectInMoreDialog.onOnclickListener() {
            @Override
            public void onClick(int postion) {
                switch (postion) {
                    case 0:
                        //转投柜
                        showTurnDialog(item);
                        break;
                    case 1:
                        // The confirm text is the SMS content last delivered by smsAmout, which is
                        // null until that first arrives.
                        showDialog(item, amountMessage);
                        break;
                    case 2:
                        Bundle bundle = new Bundle();
                        bundle.putString("id", item.getId());
                        bundle.putString("phone", item.getReceiveTel());
                        startActivity(ModifyPhoneActivity.class, bundle);
                        break;
                }

            }
        });
        dialog.show(getChildFragmentManager(), "showDialog");
    }

    /**
     * Batch actions first rebuild info's ids from the ticked rows with getSum1.
     */
    @Override
    public void onDebouncingClick(View v) {
        // Handles the debounced clicks of the bottom bar and the date row.
        switch (v.getId()) {

            // Batch delivery: recounting through getSum1 refreshes info's ids from the ticks, and
            // the sign dialog opens only when at least one row is ticked.
            case R.id.btn_delivery:
                //确认签收
                tv_select_num.setText("已选中" + getSum1() + "单");
                if (info.getIds().size() > 0) {
                    boolean isInterceptor = false;
                    // If any ticked row has a positive errType, the whole batch must first be
                    // confirmed in the intercept dialog, which lists every ticked row.
                    for (IdentityInfo i : selectData) {
                        if (i.getErrType() != null && Integer.parseInt(i.getErrType()) > 0) {
                            isInterceptor = true;
                        }
                    }
                    if (isInterceptor) {
                        DirectInterceptDialog dialog = DirectInterceptDialog.getInstance();
                        dialog.setFragmentData(selectData, "fragment");
                        dialog.setOnclickListener(new DirectInterceptDialog.onOnclickListener() {
                            @Override
                            public void onClick(boolean isTure) {
                                if (isTure) {
                                    //打开签收
                                    if (info.getIds().size() == 1) {
                                        signDialog(mData, true, "");
                                    } else {
                                        signDialog(mData, false, "");
                                    }
                                    dialog.dismiss();
                                }
                            }
                        });
                        dialog.show(getChildFragmentManager(), "type");

                    } else {
                        if (info.getIds().size() == 1) {
                            signDialog(mData, true, "");
                        } else {
                            signDialog(mData, false, "");
                        }
                    }
                } else {
                    BToast.showTextTop("请先选择上传单号");
                }
                break;
            case R.id.rtv_unusual_send:
                // Batch problem-piece report: the ids are refreshed the same way, then the WT form
                // opens without a photo.
                tv_select_num.setText("已选中" + getSum1() + "单");
                if (info.getIds().size() > 0) {
                    signDialog(mWtData, false, "WT");
                } else {
                    BToast.showTextTop("请先选择上传单号");
                }

                break;
            // Opens the range picker; its result comes back to onActivityResult under
            // REQ_DATE_CODE.
            case R.id.rl_time:
                startActivityForResult(RangeActivity.class, null, REQ_DATE_CODE);
                break;
        }
    }

    /**
     * Starts the picture selector for a single image, with the camera available and compression
     * on; the result returns under PictureConfig.CHOOSE_REQUEST.
     */
    private void toPickPhoto() {
        PictureSelector.create((Activity) mContext)
                .openGallery(1)
                .imageEngine(PictureImageEngine.getInstance())
                .imageSpanCount(3)
                .maxSelectNum(1)
                .selectionMode(1)//多选 or 单选
                .isSingleDirectReturn(false)
                .previewImage(true)
                .isCamera(true)
                .imageFormat(".JPEG")// 拍照保存图片格式后缀,默认jpeg
                .isZoomAnim(true) // 图片列表点击 缩放效果
                .compress(true)
                .freeStyleCropEnabled(true)
                .showCropGrid(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Last count computed by getSum1; it is reset on every call.
     */
    public int sum1 = 0;

    //    获取选中个数
    public int getSum1() {
        // Rebuilds the whole selection from flag: resets the counter and the collected rows and
        // ids, and empties info's ids before refilling them.
        sum1 = 0;
        req.clear();
        selectData.clear();
        info.getIds().clear();
        // Makes sure flag covers every row before indexing, so a list longer than the array cannot
        // read past its end.
        ensureFlag(mAdapter.getData().size());
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            if (flag[i]) {
                sum1++;
                selectData.add(mAdapter.getData().get(i));
                req.add(mAdapter.getData().get(i).getId());
            }
        }
        info.setIds(req);
        // The order number is set only for a single selection. For example, with rows 0 and 2 of
        // three ticked, sum1 is 2, req holds both ids and info keeps whatever order number it had
        // before.
        if (selectData.size() == 1) {
            info.setOrderNo(selectData.get(0).getOrderNo());
        }
        return sum1;
    }

    /**
     * Selection per adapter position; index i belongs to mAdapter.getData().get(i). The array
     * starts with 500 entries and grows with the list.
     */
    public boolean[] flag = new boolean[500];//默认是false

    /**
     * Grows flag to the given size and never shrinks it; copyOf fills the new slots with false.
     * For example, a list of 520 rows grows the array from 500 to 520 with indices 500 to 519
     * unticked.
     */
    private void ensureFlag(int size) {
        if (flag.length < size) {
            flag = Arrays.copyOf(flag, size);
        }
    }

    /**
     * Drops every tick and recounts, which also empties info's ids; callers run it before
     * reloading the list, since ticks follow positions and not orders.
     */
    private void clearSelection() {
        Arrays.fill(flag, false);
        tv_select_num.setText("已选中" + getSum1() + "单");
    }

    /**
     * Binds the select-all checkbox; checking it ticks every loaded row and points info's ids at
     * all of their ids.
     */
    public void selectAll() {
        selectAll = findViewById(R.id.checkBoxall);
        selectAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                ensureFlag(mAdapter.getData().size());
                // req is cleared in both branches, so unchecking leaves no ticked ids in req
                // either.
                req.clear();
                // notifyDataSetChanged runs inside the loop, so the rows redraw their checkboxes
                // from flag; the counter text is not updated here.
                if (b) {//点击的时候是true，就需要让列表中数据都是选中的
                    for (int i = 0; i < mAdapter.getData().size(); i++) {
                        flag[i] = true;
                        req.add(mAdapter.getData().get(i).getId());
                        mAdapter.notifyDataSetChanged();//通知适配器改变对应的控件
                    }
                    info.setIds(req);
                } else {
                    for (int i = 0; i < mAdapter.getData().size(); i++) {
                        flag[i] = false;
                        mAdapter.notifyDataSetChanged();//通知适配器改变对应的控件
                    }
                }
            }
        });

    }

    /**
     * Handles three results: the date range, the picked photo and the generic OK and data checks
     * that apply to every request code.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A date range is passed to the view model, ticks are cleared and the list reloads with
        // argument 2.
        if (resultCode == Activity.RESULT_OK && requestCode == REQ_DATE_CODE) {
            start = data.getStringExtra("start");//yyyyMMdd
            end = data.getStringExtra("end");
            mViewModel.start = start;
            mViewModel.end = end;
            clearSelection();
            // Equal bounds show one date, otherwise both dates are joined by "至"; each yyyyMMdd
            // value is reformatted as yyyy-MM-dd.
            if (TextUtils.equals(start, end)) {
                tv_date.setText(DateUtils.date2Str(DateUtils.str2Date(start, "yyyyMMdd"), "yyyy-MM-dd"));
            } else {
                tv_date.setText(DateUtils.date2Str(DateUtils.str2Date(start, "yyyyMMdd"), "yyyy-MM-dd") + "至" + DateUtils.date2Str(DateUtils.str2Date(end, "yyyyMMdd"), "yyyy-MM-dd"));
            }
            mViewModel.getListData(2);
        }
        // Everything below needs an OK result with data; the phone and barcode values read next
        // are not used afterwards.
        if (resultCode != Activity.RESULT_OK) return;
        if (data == null) return;

        if (data.hasExtra("phone")) {
            String result = data.getStringExtra("phone");
        }
        if (data.hasExtra("barcode")) {
            String result = data.getStringExtra("barcode");

        }
        switch (requestCode) {
            case PictureConfig.CHOOSE_REQUEST:// 图片选择结果回调
                // Prefers the compressed file for the upload when the selector compressed it, and
                // falls back to the original path.
                selectList = PictureSelector.obtainMultipleResult(data);
                // 例如 LocalMedia 里面返回三种path
                // 1.media.getPath(); 为原图path
                // 2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true
                // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true
                if (selectList.get(0).isCompressed()) {
                    imgPath = selectList.get(0).getCompressPath();
                } else {
                    imgPath = selectList.get(0).getPath();
                }
                // The upload is tried first; the dialog is then given the original path as a Uri
                // to show the picture.
                uploadImage();
                if (dialog != null) {
                  dialog.setImagePhoto(Uri.parse(selectList.get(0).getPath()));
                }
                break;
        }
    }

    /**
     * Uploads the picked photo for the single id in info; it does nothing when no photo was picked
     * or when info holds zero or several ids.
     */
    private void uploadImage() {
        if (imgPath == null || info.getIds().size() != 1) return;
        File file = new File(imgPath);
        RequestBody imageBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The file goes in a multipart part named "files", beside text parts for the id, the
        // account, the fixed values "61" and "SD" and the order number.
        MultipartBody.Part imageBodyPart = MultipartBody.Part.createFormData("files", file.getName(), imageBody);
        RetrofitUtil.getInstance().create(ApiService.class).UploadImg(toRequestBody(info.getIds().get(0)), toRequestBody(SPUtils.getAccount()),
                toRequestBody("61"), toRequestBody("SD"), toRequestBody(info.getOrderNo()), imageBodyPart)
                .enqueue(new BaseCallback<BaseDataRes<String>>() {


                    @Override
                    public void onFailure(String code, String message) {
                        BToast.showText(message);
                    }

                    // A successful upload shows nothing; only failures produce a toast.
                    @Override
                    public void onSuccess(BaseDataRes<String> baseDataRes) {


                    }
                });
    }

    /**
     * Wraps a plain string as a multipart form-data body for the upload call.
     */
    private RequestBody toRequestBody(String value) {
        return RequestBody.create(MediaType.parse("multipart/form-data"), value);
    }

    /**
     * Asks before resending the message for a row and calls resendSms only on confirm; the dialog
     * closes either way.
     */
    private void showDialog(IdentityInfo info, String content) {
        CommonDialog dialog = new CommonDialog(getActivity(), R.style.dialogs, content, new CommonDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {

                if (confirm) {
                    mViewModel.resendSms(info);
                }
                dialog.dismiss();
            }
        });
        CommonDialog builder = dialog.setTitle("重发消息");
        builder.setNegativeButton("取消");
        builder.setPositiveButton("重发");
        builder.show();
    }

    /**
     * Asks the user to confirm moving the order to a cabinet; on confirm, turnCabinet is requested
     * and then the list is requested again.
     */
    private void showTurnDialog(IdentityInfo identityInfo) {
        CommonDialog dialog = new CommonDialog(getActivity(), R.style.dialogs, "请确认是否转投柜?转投柜提交后，请去站点扫码投柜", "*转投柜后直派订单将以递送员取出方式自动完结", "left", new CommonDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {

                if (confirm) {
                    mViewModel.turnCabinet(identityInfo);
                    mViewModel.getListData(2);
                }
                dialog.dismiss();
            }
        });
        CommonDialog builder = dialog.setTitle("提示");
        builder.setNegativeButton("取消");
        builder.setPositiveButton("转投柜");
        builder.show();
    }

    /**
     * Message text delivered by the smsAmout observer and used as the body of the resend dialog.
     */
    private String amountMessage;

    //拨打电话
    public void callPhone(String phone) {
        // ACTION_DIAL opens the dialer with the number filled in and leaves placing the call to
        // the user.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        // 设置要跳转的号码
        intent.setData(Uri.parse("tel:" + phone));
        startActivity(intent);
    }

    /**
     * Opens the company picker on the given list; the ten-entry mlist built first is not passed
     * anywhere.
     */
    private void toast(ArrayList<CustomerInfo> mList) {
        List<String> mlist = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            mlist.add("选择" + i);
        }

        // Shows the customer list; choosing one sets it as the company filter on the view model.
        SlideDialog slideDialog = new SlideDialog(getActivity(), mList, false, false);

        slideDialog.setOnSelectClickListener(new SlideDialog.OnSelectListener() {
            @Override
            public void onAgree(String customerName, String code, String customerId, String id) {
                // The customerId passed back by the picker becomes expCompanyCode, the ticks are
                // cleared, the label is updated and the list reloads.
                mViewModel.expCompanyCode = customerId;
                clearSelection();
                spinner.setText(customerName);
                mViewModel.getListData(2);
            }
            @Override
            public void onCancel() {

            }

        });
        slideDialog.show();
    }

    //自写Adapter
    public class MyAdapter extends BaseAdapter {
        /**
         * Plain list adapter that shows each customer's name, built from the given context and
         * list.
         */
        private Context mContext;
        private ArrayList<CustomerInfo> dataList;

        public MyAdapter(Context context, ArrayList<CustomerInfo> list) {
            mContext = context;
            dataList = list;
        }

        @Override
        public int getCount() {
            // A null list counts as empty rather than failing.
            return dataList == null ? 0 : dataList.size();
        }

        @Override
        public CustomerInfo getItem(int position) {
            return dataList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Positions double as item ids.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Inflates a new row on every call without reusing convertView, then shows the
            // customer name.
            convertView = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.layout_spinner, parent, false);
            TextView textView = convertView.findViewById(R.id.textview);
            textView.setText(dataList.get(position).getCustName());
            return convertView;
        }
    }
    /**
     * Layout inflated for this fragment; it has to contain every view id looked up in initView and
     * selectAll.
     */
    @Override
    public int getLayoutResId() {
        return R.layout.fragment_direct_detail;
    }
}
