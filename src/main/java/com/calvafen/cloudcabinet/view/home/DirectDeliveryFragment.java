/*
 * Shows a refreshable list of direct-delivery orders and lets the user sign for them, send them on
 * to a cabinet, flag them as intercepted, and view or upload an order photo. initView copies the
 * launch arguments into the view model, initListener and initData subscribe to its LiveData, and
 * initAdapter binds rows whose checkboxes write into the shared flag array. getSum1 turns that
 * array into the selection held in req, selectData, info and dataReq, and the delivery and turn
 * actions read those lists, so it has to run before them. Each filter change clears the selection
 * and reloads the list with getListData(2).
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
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.roundview.RoundTextView;
import com.calvafen.cloudcabinet.R;
import com.calvafen.cloudcabinet.base.SmartRefreshFragment;
import com.calvafen.cloudcabinet.db.entity.CompanyDirectEntity;
import com.calvafen.cloudcabinet.http.BaseCallback;
import com.calvafen.cloudcabinet.http.RetrofitUtil;
import com.calvafen.cloudcabinet.http.bean.CustomerInfo;
import com.calvafen.cloudcabinet.http.bean.IdentityInfo;
import com.calvafen.cloudcabinet.http.bean.ViewPhotoBean;
import com.calvafen.cloudcabinet.http.request.DirectReceiptReq;
import com.calvafen.cloudcabinet.http.request.DirectZpReq;
import com.calvafen.cloudcabinet.http.request.UnusualOrderBean;
import com.calvafen.cloudcabinet.http.responst.BaseDataRes;
import com.calvafen.cloudcabinet.http.responst.service.ApiService;
import com.calvafen.cloudcabinet.utils.BToast;
import com.calvafen.cloudcabinet.weiget.CommonDialog;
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
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * mAdapter, mViewModel and recycler_view used below are inherited from the refresh base, which is
 * typed to IdentityInfo rows and DirectDeliveryViewModel.
 */
public class DirectDeliveryFragment extends SmartRefreshFragment<IdentityInfo, DirectDeliveryViewModel> {

    /**
     * Select-all box, bound in selectAll() rather than initView.
     */
    private CheckBox selectAll;
    /**
     * Ids of the checked rows, rebuilt by getSum1 and by select-all and then handed to info as its
     * id list.
     */
    private List<String> req = new ArrayList<>();
    /**
     * One-element id list used when a single row's own delivery button is pressed, so that row
     * alone goes to info.
     */
    private List<String> singleReq = new ArrayList<>();
    /**
     * Checked rows filled only by getSum1; the batch intercept check reads errType from these.
     */
    private List<IdentityInfo> selectData = new ArrayList<>();
    /**
     * Customers offered by the spinner dialog; initData seeds it with a "全部" entry, and each
     * customerList emission clears it and, if non-null, replaces it with the emitted list.
     */
    private ArrayList<CustomerInfo> list = new ArrayList<>();

    /**
     * 列表类型
     */
    private String mType;
    /**
     * 客户id
     */
    private String customerId;
    /**
     * Latest value emitted by smsAmout.
     */
    private String amountMessage;

    private TextView tv_select_num;
    private View rtv_cancel_all;
    private View btn_delivery;
    private RoundTextView rtv_unusual_send;
    private TextView tv_date;
    private RelativeLayout rl_bottom;
    private LinearLayout rl_time;
    /**
     * Request code for the date-range screen; onActivityResult tells it apart from the photo
     * picker result by this value.
     */
    private int REQ_DATE_CODE = 1; // 日期选择

    /**
     * Builds the fragment with its list type, customer id and time window in the arguments bundle;
     * initView reads the same four keys back.
     */
    public static DirectDeliveryFragment getInstance(String type, String customerId, String startTime, String endTime) {
        DirectDeliveryFragment fragment = new DirectDeliveryFragment();
        Bundle bundle = new Bundle();
        bundle.putString("extra_type", type);
        bundle.putString("customerId", customerId);
        bundle.putString("startTime", startTime);
        bundle.putString("endTime", endTime);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Shared delivery request: ids come from getSum1, select-all or a single row, and signDialog
     * adds the reason and user fields before sending it.
     */
    private DirectZpReq info = new DirectZpReq();

    @Override
    public void initView() {
        super.initView();
        // Arguments are read without a null check, so the fragment must be created through
        // getInstance.
        mType = getArguments().getString("extra_type");
        customerId = getArguments().getString("customerId");
        startTime = getArguments().getString("startTime");
        endTime = getArguments().getString("endTime");

        //同步到ViewModel
        mViewModel.type = mType;
        mViewModel.customerId = customerId;
        mViewModel.startTime = startTime;
        mViewModel.endTime = endTime;

        rtv_cancel_all = findViewById(R.id.rtv_cancel_all);
        tv_select_num = (TextView) findViewById(R.id.tv_select_num);
        btn_delivery = findViewById(R.id.btn_delivery);
        rtv_unusual_send = (RoundTextView) findViewById(R.id.rtv_unusual_send);
        rl_bottom = (RelativeLayout) findViewById(R.id.rl_bottom);
        spinner = (TextView) findViewById(R.id.spinner);
        rl_time = (LinearLayout) findViewById(R.id.rl_time);
        tv_date = (TextView) findViewById(R.id.tv_date);
        rl_time.setVisibility(View.GONE);
        // Only the "ZP" list type offers the batch 转投柜 button; other types hide it.
        if ("ZP".equals(mType)) {
            rtv_unusual_send.setText("转投柜");
            rtv_unusual_send.setVisibility(View.VISIBLE);
        } else {
            rtv_unusual_send.setVisibility(View.GONE);
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        // The four views route through onDebouncingClick, which ignores rapid repeat taps.
        applyDebouncingClickListener(rtv_cancel_all, btn_delivery, rtv_unusual_send,rl_time);
        mViewModel.remarkList.observe(this, new Observer<List<UnusualOrderBean>>() {
            @Override
            public void onChanged(List<UnusualOrderBean> unusualOrderBeans) {
                // Rebuilds the sign-reason options and always appends a "自定义" entry with code
                // "100"; signDialog sends that same code when a free-text reason is typed.
                mData.clear();
                mData.addAll(unusualOrderBeans);
                UnusualOrderBean data = new UnusualOrderBean();
                data.setDictValueCode("100");
                data.setDictValue("自定义");
                mData.add(data);
            }
        });
        mViewModel.customerList.observe(this, new Observer<ArrayList<CustomerInfo>>() {
            @Override
            public void onChanged(ArrayList<CustomerInfo> lists) {
                // Clearing first means a null emission leaves the spinner list empty, including
                // the seeded "全部" entry.
                list.clear();
                if (lists != null) {
                    list = lists;
                }
            }
        });
        mViewModel.unusualType.observe(this, new Observer<ArrayList<UnusualOrderBean>>() {
            @Override
            public void onChanged(ArrayList<UnusualOrderBean> mLists) {
                // An empty or null list only shows a toast, so mBean keeps its previous contents.
                if (mLists == null || mLists.size() == 0) {
                    BToast.showText("暂未配置异常类型");
                    return;
                }
                // mBean feeds the intercept-type picker opened from each row.
                mBean = mLists;
            }
        });
        // The spinner is a TextView that opens the customer picker instead of a real drop-down.
        spinner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toast();
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // Seeds the "全部" choice before the customer query returns; a later customerList emission
        // replaces this list.
        CustomerInfo infos = new CustomerInfo();
        infos.setCustName("全部");
        list.add(infos);
        mViewModel.resendSmsAmout();
        mViewModel.queryAllCustomerList();
        // smsAmout is observed after resendSmsAmout is called; LiveData still delivers a value
        // that arrives before observation.
        mViewModel.smsAmout.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                amountMessage = s;
            }
        });
        // After the view model reports a status update, every row flag up to the adapter size is
        // cleared and the count label is reset to zero.
        mViewModel.upStatus.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean status) {
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    flag[i] = false;
                    mAdapter.notifyDataSetChanged();
                }
                tv_select_num.setText("已选中0单");
            }
        });
        // Binds select-all after initView, so the checkbox exists in the inflated layout.
        selectAll();
        mViewModel.getTypeList();
        mViewModel.getUnusualTypeList("");
    }

    @Override
    protected void initAdapter() {
        // 设置数据项布局
        mAdapter = new BaseQuickAdapter<IdentityInfo, BaseViewHolder>(R.layout.item_direct_order) {
            @Override
            protected void convert(BaseViewHolder helper, IdentityInfo item) {
                helper.setText(R.id.tv_company_name, item.getExpCompanyName());
                helper.setText(R.id.tv_order_no, item.getOrderNo());
                helper.setText(R.id.tv_time_in, item.getOutDate());
                helper.setText(R.id.tv_remake, item.getRemark());
                helper.setGone(R.id.rel_unusual, false);
                helper.setText(R.id.tv_time_in_name, "直派时间");
                helper.setText(R.id.tv_time_in, item.getZpBeginDate());
                helper.setText(R.id.tv_status_name, "转投柜时间");
                helper.setText(R.id.tv_status, item.getZpEndDate());
                helper.setGone(R.id.rtv_for_delivery, true);
                helper.setGone(R.id.checkbox, true);
                helper.setText(R.id.rtv_unusual_send, "转投柜");

                // The ZP list shows the per-row 转投柜 button and hides the box status block; other
                // types do the reverse.
                if ("ZP".equals(mType)) {
                    helper.setGone(R.id.rtv_unusual_send, true);
                    helper.setGone(R.id.rl_box_status, false);
                } else {
                    helper.setGone(R.id.rtv_unusual_send, false);
                    helper.setGone(R.id.rl_box_status, true);
                }

                helper.addOnClickListener(R.id.rtv_unusual_send);
                helper.addOnClickListener(R.id.rtv_for_delivery);
                helper.addOnClickListener(R.id.checkbox);
                helper.addOnClickListener(R.id.tv_phone_code);
                helper.addOnClickListener(R.id.tv_order_no);
                helper.addOnClickListener(R.id.iv_copy);
                helper.addOnClickListener(R.id.rtv_remark);
                helper.addOnClickListener(R.id.rl_remake);
                helper.addOnClickListener(R.id.rtv_photo);
                helper.addOnClickListener(R.id.rtv_set_interceptor);
                // Grows flag before it is indexed by position, so lists longer than 500 rows do
                // not overrun the array.
                ensureFlagSize(getData().size());
                // The saved flag is applied before this bind attaches its own listener, so a
                // recycled row shows the state of its current position.
                helper.setChecked(R.id.checkbox, flag[helper.getPosition()]);
                helper.setOnCheckedChangeListener(R.id.checkbox, new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // Records the new state at this row's position, then getSum1 rebuilds
                        // every selection list from all flags to refresh the count label.
                        flag[helper.getPosition()] = isChecked;
                        tv_select_num.setText("已选中" + getSum1() + "单");
                    }
                });
                helper.setOnClickListener(R.id.tv_order_no, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(OrderInfoActivity.class, OrderInfoActivity.createBundle(item.getOrderNo()));
                    }
                });
                helper.setOnClickListener(R.id.iv_copy, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClipboardManager manager = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                        manager.setText(item.getOrderNo());
                        BToast.showText("复制文本成功");
                    }
                });
            }
        };

        // Row child clicks are dispatched here by view id; checkbox, tv_order_no and iv_copy have
        // no branch and act through the listeners set in convert.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.rtv_for_delivery) {
                    // Replacing info's ids with a one-row list limits the sign request to this
                    // order even if other rows are checked.
                    singleReq.clear();
                    singleReq.add(mAdapter.getItem(position).getId());
                    info.setIds(singleReq);
                    // A row counts as intercepted when errType parses to a number above zero; for
                    // example "2" opens the intercept dialog, while null or "0" goes straight to
                    // signing.
                    boolean type = mAdapter.getData().get(position).getErrType() != null && Integer.parseInt(mAdapter.getData().get(position).getErrType()) > 0;
                    if (type) {
                        final DirectInterceptDialog intercept = DirectInterceptDialog.getInstance();
                        intercept.setItemFragmentData(mAdapter.getData().get(position), "fragment");
                        intercept.setOnclickListener(new DirectInterceptDialog.onOnclickListener() {
                            @Override
                            public void onClick(boolean i) {
                                // Confirming signs this single row in single-order mode; the
                                // dialog is dismissed only on this branch.
                                if (i) {
                                    signDialog(mData, true, "");
                                    intercept.dismiss();
                                } else {
                                    // Declining empties the ids. A later batch click rebuilds
                                    // them from the checked rows.
                                    info.getIds().clear();
                                }
                            }
                        });
                        intercept.show(getChildFragmentManager(), "type");
                    } else {
                        signDialog(mData, true, "");
                    }
                } else if (view.getId() == R.id.tv_phone_code) {
                    callPhone(mAdapter.getItem(position).getReceiveTel());
                } else if (view.getId() == R.id.rtv_remark || view.getId() == R.id.rl_remake) {
                    // Opens the remark screen for this order number, with 0 as its second bundle
                    // value.
                    startActivity(DirectInRemarkOrderActivity.class, DirectInRemarkOrderActivity.createBundle(mAdapter.getItem(position).getOrderNo(), 0));
                } else if (view.getId() == R.id.rtv_photo) {
                    getImagePhoto(mAdapter.getItem(position).getId());
                } else if (view.getId() == R.id.rtv_set_interceptor) {
                    final DirectInSearchTypeDialog dialog = new DirectInSearchTypeDialog();
                    // The picker lists the intercept types last loaded into mBean; the chosen code
                    // is applied to this row's id.
                    dialog.setData(mBean);
                    dialog.setOnclickListener(new DirectInSearchTypeDialog.onOnclickListener() {
                        @Override
                        public void onClick(UnusualOrderBean bean) {
                            mViewModel.setInterceptor(bean.getDictValueCode(), mAdapter.getItem(position).getId());
                            dialog.dismiss();
                        }
                    });
                    dialog.show(getChildFragmentManager(), "type");
                } else if (view.getId() == R.id.rtv_unusual_send) {
                    // Only this row goes to the confirm dialog.
                    DirectReceiptReq singleTurnReq = new DirectReceiptReq();
                    singleTurnReq.getInorders().add(mAdapter.getData().get(position));
                    showTurnDialog(singleTurnReq);
                }
            }
        });
        recycler_view.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
    }

    /**
     * Replaces any showing sign dialog with a new one and keeps it in the field, so
     * onActivityResult can pass it the photo preview. The boolean is true for a single order and
     * false for a batch; the orderId argument is passed through to the dialog.
     */
    private void signDialog(List<UnusualOrderBean> list, boolean type, String orderId) {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
        dialog = new DirectRemarkPhotoNewDialog(getActivity(), R.style.dialogs, list, type, orderId,
                new DirectRemarkPhotoNewDialog.OnSelectPhotoListener() {
                    @Override
                    public void onClick() {
                        toPickPhoto();
                    }
                },
                new DirectRemarkPhotoNewDialog.OnSureListener() {
                    @Override
                    public void onClick(Dialog dialog, UnusualOrderBean bean, String name) {
                        // A typed reason takes priority and is sent under code "100", the code of
                        // the appended "自定义" option; otherwise the chosen option's value and code
                        // are used.
                        if (!TextUtils.isEmpty(name)) {
                            info.setCode("100");
                            info.setName(name);
                        } else {
                            info.setName(bean.getDictValue());
                            info.setCode(bean.getDictValueCode());
                        }
                        // Stamps the request as type "QS" and fills the operator and cabinet
                        // fields from SPUtils before sending; info's ids must already be set by
                        // the caller's path.
                        info.setType("QS");
                        info.setUserId(SPUtils.getString("userId", ""));
                        info.setUserName(SPUtils.getString("userName", ""));
                        info.setOpsid(SPUtils.getString("opsId", null));
                        info.setOpsname(SPUtils.getString("opsName", null));
                        info.setCabinetId(SPUtils.getString("cabinetId", null));
                        mViewModel.deliveryOrder(info);
                        dialog.dismiss();
                    }
                });
        // Empty title and button texts are passed to the dialog, which supplies its own controls.
        dialog.setTitle("")
                .setNegativeButton("")
                .setPositiveButton("")
                .show();
    }

    /**
     * Current sign dialog, kept so it can be dismissed or shown the picked photo.
     */
    private DirectRemarkPhotoNewDialog dialog;

    /**
     * 查看照片
     */
    public void getImagePhoto(String orderId) {
        // Queries the order's photos; only the first entry is shown, its address formed by joining
        // fileUrl and downFileName.
        CompanyDirectEntity data = new CompanyDirectEntity();
        data.setOrderId(orderId);
        RetrofitUtil.getInstance().create(ApiService.class)
                .querylistPhoto(data)
                .enqueue(new BaseCallback<BaseDataRes<ArrayList<ViewPhotoBean>>>() {
                    @Override
                    public void onSuccess(BaseDataRes<ArrayList<ViewPhotoBean>> object) {
                        if (object.getData() != null && object.getData().size() > 0) {
                            String path = object.getData().get(0).getFileUrl();
                            String name = object.getData().get(0).getDownFileName();
                            final PreviewPhotoDialog dialog = new PreviewPhotoDialog();
                            dialog.setLoadImagePhoto(getActivity(), path + name);
                            dialog.setOnclickListener(new PreviewPhotoDialog.onOnclickListener() {
                                @Override
                                public void onClick() {
                                }
                            });
                            dialog.show(getChildFragmentManager(), "photo");
                        } else {
                            // A successful reply with no photos shows a toast instead of the
                            // preview.
                            BToast.showText("暂无照片");
                        }
                    }

                    @Override
                    public void onFailure(String errCode, String errMessage) {
                        BToast.showText(errMessage);
                    }
                });
    }

    @Override
    public void onDebouncingClick(View v) {
        switch (v.getId()) {
            case R.id.btn_delivery:
                // The ids are rebuilt from the checked rows by getSum1.
                // One id opens the sign dialog with type true, several with false. The intercept
                // check reads selectData, which only getSum1 fills.
                tv_select_num.setText("已选中" + getSum1() + "单");
                // Any checked row with errType above zero routes the whole batch through the
                // intercept dialog first; declining there leaves the selection unchanged.
                if (info.getIds().size() > 0) {
                    boolean type = false;
                    for (IdentityInfo datas : selectData) {
                        if (datas.getErrType() != null && Integer.parseInt(datas.getErrType()) > 0) {
                            type = true;
                        }
                    }
                    if (type) {
                        final DirectInterceptDialog dialog = DirectInterceptDialog.getInstance();
                        dialog.setFragmentData(selectData, "fragment");
                        dialog.setOnclickListener(new DirectInterceptDialog.onOnclickListener() {
                            @Override
                            public void onClick(boolean i) {
                                if (i) {
                                    // One selected id opens the sign dialog in single mode, which
                                    // is the only case where uploadImage sends a photo; several
                                    // ids open it in batch mode.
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
                // dataReq holds the rows gathered by the last getSum1 run; checkbox changes and
                // clearFlags refresh it, select-all does not.
                if (dataReq.getInorders().size() > 0) {
                    showTurnDialog(dataReq);
                } else {
                    BToast.showTextTop("请先选择上传单号");
                }
                break;
            case R.id.rl_time:
                // Opens the date-range screen, whose result is handled in onActivityResult under
                // REQ_DATE_CODE.
                startActivityForResult(RangeActivity.class, null, REQ_DATE_CODE);
                break;
            default:
                break;
        }
    }

    /**
     * Sign-reason options fed by remarkList, always ending with the custom entry.
     */
    private List<UnusualOrderBean> mData = new ArrayList<>();
    /**
     * Intercept types fed by unusualType, used by the row intercept picker.
     */
    private ArrayList<UnusualOrderBean> mBean = new ArrayList<>();

    /**
     * Opens the gallery for a single image with camera, compression and free crop; the result
     * returns under PictureConfig.CHOOSE_REQUEST.
     */
    private void toPickPhoto() {
        PictureSelector.create((Activity) mContext)
                .openGallery(PictureMimeType.ofImage())//图片
                .imageEngine(PictureImageEngine.getInstance())
                .imageSpanCount(3)  // 每行显示个数
                .maxSelectNum(1)
                .selectionMode(PictureConfig.SINGLE)
                .isSingleDirectReturn(false)
                .previewImage(true)
                .isCamera(true)
                .imageFormat(".JPEG")
                .isZoomAnim(true)
                .compress(true)
                .freeStyleCropEnabled(true)
                .showCropGrid(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    //结果返回
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The date branch is checked before the null-data guard below, so it relies on the range
        // screen always returning data with RESULT_OK.
        if (resultCode == Activity.RESULT_OK && requestCode == REQ_DATE_CODE) {
            start = data.getStringExtra("start");
            end = data.getStringExtra("end");
            mViewModel.start = start;
            mViewModel.end = end;
            // Start and end arrive as yyyyMMdd and are shown as yyyy-MM-dd; a one-day range shows
            // one date, a longer one shows both joined by "至".
            if (TextUtils.equals(start, end)) {
                tv_date.setText(DateUtils.date2Str(DateUtils.str2Date(start, "yyyyMMdd"), "yyyy-MM-dd"));
            } else {
                tv_date.setText(DateUtils.date2Str(DateUtils.str2Date(start, "yyyyMMdd"), "yyyy-MM-dd")
                        + "至" + DateUtils.date2Str(DateUtils.str2Date(end, "yyyyMMdd"), "yyyy-MM-dd"));
            }
            // The selection is cleared before reloading because flags are indexed by position and
            // would point at different rows in the new list.
            clearFlags();
            mViewModel.getListData(2);
        } else {
            if (resultCode != Activity.RESULT_OK) {
                return;
            }
            if (data == null) {
                return;
            }
            String phone = null;
            if (data.hasExtra("phone")) {
                phone = data.getStringExtra("phone");
            }
            String code = null;
            if (data.hasExtra("barcode")) {
                code = data.getStringExtra("barcode");
            }
            // Uses the compressed file when the picker produced one and the original path
            // otherwise, uploads it, then shows the original in the open sign dialog.
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                selectList = PictureSelector.obtainMultipleResult(data);
                if (selectList.get(0).isCompressed()) {
                    imgPath = selectList.get(0).getCompressPath();
                } else {
                    imgPath = selectList.get(0).getPath();
                }
                uploadImage();
                if (dialog != null)
                    dialog.setImagePhoto(Uri.parse(selectList.get(0).getPath()));
            }
        }
    }

    /**
     * Time window from the launch arguments, copied to the view model in initView.
     */
    private String startTime;
    private String endTime;
    /**
     * Range picked on the date screen in yyyyMMdd form, copied to the view model before each
     * reload.
     */
    private String start;
    private String end;

    private TextView spinner;
    private List<LocalMedia> selectList;
    private String imgPath;

    /**
     * Uploads the picked image for the single selected order; with no path or a selection other
     * than one id nothing is sent.
     */
    private void uploadImage() {
        if (imgPath != null) {
            // The image is sent only while exactly one id is selected, matching signDialog's
            // single-order mode. It pairs that id with its row's order number.
            if (info.getIds().size() == 1) {
                String orderNo = null;
                // Looks up the order number of the row whose id matches the selected id; if no row
                // matches, orderNo stays null.
                for (IdentityInfo row : mAdapter.getData()) {
                    if (row.getId().equals(info.getIds().get(0))) orderNo = row.getOrderNo();
                }
                File file = new File(imgPath);
                RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                // The file goes in a multipart part named "files", alongside the id, account, two
                // fixed values and the order number as text parts.
                MultipartBody.Part body = MultipartBody.Part.createFormData("files", file.getName(), requestBody);
                RetrofitUtil.getInstance().create(ApiService.class)
                        .UploadImg(toRequestBody(info.getIds().get(0)), toRequestBody(SPUtils.getAccount()), toRequestBody("61"), toRequestBody("SD"), toRequestBody(orderNo), body)
                        .enqueue(new BaseCallback<BaseDataRes<String>>() {
                            @Override
                            public void onSuccess(BaseDataRes<String> object) {

                            }

                            @Override
                            public void onFailure(String errCode, String errMessage) {
                                BToast.showText(errMessage);
                            }
                        });
            }
        }
    }

    /**
     * Wraps any string as a multipart/form-data text part; the parameter carries plain values, not
     * only JSON.
     */
    private RequestBody toRequestBody(String json) {
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), json);
        return body;
    }

    /**
     * Asks before resending the message for an order; only confirm calls resendSms, and the dialog
     * closes on either choice.
     */
    private void showDialog(final IdentityInfo info, String content) {
        CommonDialog dialog = new CommonDialog(getActivity(), R.style.dialogs, content,
                new CommonDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            mViewModel.resendSms(info);
                        }
                        dialog.dismiss();
                    }
                })
                .setTitle("重发消息")
                .setNegativeButton("取消")
                .setPositiveButton("重发");
        dialog.show();
    }

    /**
     * Confirming sends the given rows to stockOut, clears the selection and reloads the list;
     * cancel only closes the dialog. The parameter hides the dataReq field, so a single-row
     * request from a row button leaves the batch selection alone.
     */
    private void showTurnDialog(final DirectReceiptReq dataReq) {
        CommonDialog dialogs = new CommonDialog(getActivity(), R.style.dialogs, "请确认是否转投柜?转投柜提交后，请去站点扫码投柜", "*转投柜后直派订单将以递送员取出方式自动完结", "left", new CommonDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (confirm) {
                    mViewModel.stockOut(dataReq);
                    clearFlags();
                    mViewModel.getListData(2);
                }
                dialog.dismiss();
            }
        }).setTitle("提示")
                .setNegativeButton("取消").setPositiveButton("转投柜");
        dialogs.show();
    }

    /**
     * Batch turn request, refilled by getSum1 from the checked rows and replaced with an empty one
     * by clearFlags.
     */
    private DirectReceiptReq dataReq = new DirectReceiptReq();

    /**
     * One checked state per adapter position, written by the row checkboxes, select-all and
     * upStatus. The array grows when the adapter holds more rows. In this class it is reset by
     * upStatus, by unchecking select-all and before each list reload.
     */
    public boolean[] flag = new boolean[500];
    /**
     * Count of checked rows from the most recent getSum1 call.
     */
    public int sum1 = 0;

    /**
     * Grows flag to exactly the row count, padding new slots with false, and never shrinks it; for
     * example 620 rows turn a 500-slot array into 620 slots.
     */
    private void ensureFlagSize(int size) {
        if (flag.length < size) {
            flag = Arrays.copyOf(flag, size);
        }
    }

    /**
     * Unchecks every slot and starts a new empty turn request; getSum1 then finds no checked rows,
     * empties info's ids and the other lists, and sets the label to zero. The adapter is not
     * refreshed here; callers reload the list next.
     */
    private void clearFlags() {
        Arrays.fill(flag, false);
        dataReq = new DirectReceiptReq();
        tv_select_num.setText("已选中" + getSum1() + "单");
    }

    /**
     * Single source of the selection: it empties req, selectData, info's ids and dataReq, then
     * walks the adapter rows and adds each flagged one to all of them. With three rows flagged at
     * 0 and 2, it returns 2 and req holds those two ids. flag must cover every adapter index read
     * here; convert grows it through ensureFlagSize.
     */
    public int getSum1() {
        sum1 = 0;
        req.clear();
        selectData.clear();
        // Clearing info's current list first also empties a one-row list left by a row's own
        // delivery button before req takes its place.
        info.getIds().clear();
        dataReq.getInorders().clear();
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            if (flag[i]) {
                sum1++;
                selectData.add(mAdapter.getData().get(i));
                req.add(mAdapter.getData().get(i).getId());
                dataReq.getInorders().add(mAdapter.getData().get(i));
            }
        }
        info.setIds(req);
        return sum1;
    }

    public void selectAll() {
        selectAll = (CheckBox) findViewById(R.id.checkBoxall);
        selectAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton check, boolean isChecked) {
                req.clear();
                if (isChecked) {
                    for (int i = 0; i < mAdapter.getData().size(); i++) {
                        flag[i] = true;
                        req.add(mAdapter.getData().get(i).getId());
                        mAdapter.notifyDataSetChanged();
                    }
                    info.setIds(req);
                } else {
                    for (int i = 0; i < mAdapter.getData().size(); i++) {
                        flag[i] = false;
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in, without placing the call.
     */
    public void callPhone(String phoneNum) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        startActivity(intent);
    }

    private void toast() {
        List<String> list1 = new ArrayList<>();
        int i = 0;
        while (i < 10) {
            list1.add("选择" + i);
            i++;
        }
        // Opens the customer picker over list; choosing a customer stores its expCompanyCode on
        // the view model, shows the name, clears the selection and reloads.
        SlideDialog timeDialog = new SlideDialog(getActivity(), list, false, false);
        timeDialog.setOnSelectClickListener(new SlideDialog.OnSelectListener() {
            @Override
            public void onAgree(String text, String code, String expCompanyCode, String id) {
                mViewModel.expCompanyCode = expCompanyCode;
                spinner.setText(text);
                clearFlags();
                mViewModel.getListData(2);
            }

            @Override
            public void onCancel() {

            }
        });
        timeDialog.show();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_direct_detail;
    }

    /**
     * Spinner-style adapter over CustomerInfo entries that shows each customer name.
     */
    public class MyAdapter extends BaseAdapter {
        private ArrayList<CustomerInfo> dataList;
        private Context mContext;

        public MyAdapter(Context mContext, ArrayList<CustomerInfo> arrayList) {
            this.mContext = mContext;
            dataList = arrayList;
        }

        @Override
        public int getCount() {
            // A null list reports zero rows instead of failing.
            return dataList == null ? 0 : dataList.size();
        }

        @Override
        public CustomerInfo getItem(int position) {
            return dataList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // A new row view is inflated on every call; convertView is not reused.
            convertView = inflater.inflate(R.layout.layout_spinner, parent, false);
            // 初始化控件
            TextView textView = (TextView) convertView.findViewById(R.id.textview);
            textView.setText(dataList.get(position).getCustName());
            return convertView;
        }
    }

}
