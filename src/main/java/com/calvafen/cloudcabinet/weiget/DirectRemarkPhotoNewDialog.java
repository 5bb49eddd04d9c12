/*
 * Shows a centered dialog with a grid of UnusualOrderBean choices, an optional remark box with a
 * character counter, and a confirm button. Taps outside the dialog do not close it. Grid clicks
 * move the adapter's highlight. They then either reveal the remark box (last item, outside WT
 * mode) or store the chosen item in mData. The confirm button checks mData and the remark text
 * before passing both to OnSureListener. A wtForm of "WT" changes the title and button text and
 * treats every cell as a real choice; otherwise isPhoto decides whether the tappable photo view,
 * which calls OnSelectPhotoListener, is shown.
 */
package com.calvafen.cloudcabinet.weiget;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calvafen.cloudcabinet.R;
import com.calvafen.cloudcabinet.http.BaseCallback;
import com.calvafen.cloudcabinet.http.RetrofitUtil;
import com.calvafen.cloudcabinet.http.request.SubmitUnusualOrderReq;
import com.calvafen.cloudcabinet.http.request.UnusualOrderBean;
import com.calvafen.cloudcabinet.http.responst.BaseDataRes;
import com.calvafen.cloudcabinet.http.responst.service.ApiService;
import com.calvafen.cloudcabinet.utils.BToast;

import java.util.ArrayList;
import java.util.List;

/**
 * @description : 直投 拍照签收
 */
public class DirectRemarkPhotoNewDialog extends Dialog implements View.OnClickListener {
    private Context mContext;
    private Button btn_sure;
    private View iv_close;
    private ImageView iv_photo;
    private LinearLayout ll_remark;
    private EditText et_content;
    private TextView tv_text_num;
    private TextView tv_title;

    private OnSelectPhotoListener listener;
    private OnSureListener sureListener;

    private GridView gv_gridView;
    private List<UnusualOrderBean> list;
    private boolean isPhoto; // 是否显示拍照
    /**
     * Only the exact value "WT" changes behaviour; null, as left by the first constructor, or any
     * other string gives the normal sign mode.
     */
    private String wtForm; // 是否问题件
    /**
     * Last grid item chosen other than the custom-remark slot; it stays null until such a pick,
     * and the confirm checks depend on that.
     */
    private UnusualOrderBean mData;

    /**
     * Leaves wtForm null, so a dialog built this way never runs in WT mode.
     */
    public DirectRemarkPhotoNewDialog(Context context, int themeResId, List<UnusualOrderBean> list, boolean isPhoto,
                                      OnSelectPhotoListener listener, OnSureListener sureListener) {
        super(context, themeResId);
        this.mContext = context;
        this.listener = listener;
        this.list = list;
        this.isPhoto = isPhoto;
        this.sureListener = sureListener;
    }

    public DirectRemarkPhotoNewDialog(Context context, int themeResId, List<UnusualOrderBean> list, boolean isPhoto, String wtform,
                                      OnSelectPhotoListener listener, OnSureListener sureListener) {
        super(context, themeResId);
        this.mContext = context;
        this.listener = listener;
        this.list = list;
        this.isPhoto = isPhoto;
        this.wtForm = wtform;
        this.sureListener = sureListener;
    }

    /**
     * iv_photo is assigned in initView during onCreate, so this must be called after the dialog
     * has been shown or it dereferences a null view; returns this for chaining.
     */
    public DirectRemarkPhotoNewDialog setImagePhoto(Uri url) {
        iv_photo.setImageURI(url);
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_remark_photo_new);
        setCanceledOnTouchOutside(false);
        getWindow().setGravity(Gravity.CENTER);
        initView();

    }

    private void initView() {
        gv_gridView = findViewById(R.id.gv_gridView);
        btn_sure = (Button) findViewById(R.id.btn_sure);
        iv_close = findViewById(R.id.iv_close);
        iv_photo = (ImageView) findViewById(R.id.iv_up_photo);
        ll_remark = (LinearLayout) findViewById(R.id.ll_remark);
        et_content = findViewById(R.id.et_content);
        tv_text_num = findViewById(R.id.tv_text_num);
        tv_title = findViewById(R.id.tv_title);

        // The WT branch sets no photo visibility, so the photo view keeps whatever visibility the
        // layout gives it.
        if("WT".equals(wtForm)){
            tv_title.setText("问题件类型");
            btn_sure.setText("确定提交");
        }else{
            if (isPhoto) {   //默认无拍照
                tv_title.setText("拍照签收");
                iv_photo.setVisibility(View.VISIBLE);
            } else {
                tv_title.setText("签收");
                iv_photo.setVisibility(View.GONE);
            }
        }

        btn_sure.setOnClickListener(this);
        iv_photo.setOnClickListener(this);

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // cancel() already dismisses the dialog after notifying any cancel listener, so
                // the following dismiss() only repeats that step.
                cancel();
                dismiss();
            }
        });

        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        gv_gridView.setLayoutParams(lp);
        // The adapter holds the same list reference as the dialog, so the position checks in the
        // click handler index exactly the items the grid shows.
        MyAdapter mAdapter = new MyAdapter(list);
        gv_gridView.setAdapter(mAdapter);
        gv_gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Outside WT mode the last position is the custom-remark slot: choosing it shows
                // the input and leaves mData as it was. Any other pick clears the typed text,
                // hides the input and stores the item. Example: with 4 items, position 3 opens the
                // box and position 1 stores list.get(1). In WT mode every position, the last
                // included, is stored.
                mAdapter.setSeclection(position);
                mAdapter.notifyDataSetChanged();
                //自定义位置
                if (position == list.size() - 1 && !"WT".equals(wtForm)) {
                    ll_remark.setVisibility(View.VISIBLE);
                } else {
                    et_content.setText("");
                    ll_remark.setVisibility(View.GONE);
                    mData = list.get(position);
                }

            }
        });
        et_content.addTextChangedListener(new TextWatcher() {
            @Override

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }


            public void afterTextChanged(Editable s) {

                // Shows the current length over a fixed 50, e.g. 12 typed characters give "12/50";
                // this line only displays the count.
                tv_text_num.setText(s.length() + "/50");

            }
        });

    }

    /**
     * Asks the dictionary service for code RECEIVE_TYPE under system id 1024 and reports by toast:
     * a null or empty result shows a not-configured message, and a failure shows the message it
     * receives.
     */
    public void getUnusualTypeList() {
        SubmitUnusualOrderReq request = new SubmitUnusualOrderReq();
        request.setDictCode("RECEIVE_TYPE");
        request.setSysId("1024");
        RetrofitUtil.getInstance().create(ApiService.class)
                .queryDictValueByCode(request)
                .enqueue(new BaseCallback<BaseDataRes<ArrayList<UnusualOrderBean>>>() {

                    @Override
                    public void onSuccess(BaseDataRes<ArrayList<UnusualOrderBean>> res) {
                        if (res.getData() == null || res.getData().size() == 0) {
                            BToast.showText("暂未配置类型");
                        }
                    }

                    @Override
                    public void onFailure(String code, String message) {
                        BToast.showText(message);
                    }
                });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Checks run in order: a visible but blank remark box is rejected first. Then, outside
            // WT mode, the request passes if either mData or the trimmed text is set, while WT
            // mode requires mData. Example: non-WT, mData null, text "box damaged" passes with
            // data null. Nothing happens without a sureListener, and the dialog is not dismissed
            // here; the listener receives it and closes it itself.
            case R.id.btn_sure: //sure
                if (sureListener != null) {
                    if (ll_remark.getVisibility() == View.VISIBLE && TextUtils.isEmpty(et_content.getText().toString().trim())) {
                        BToast.showText("请输入自定义内容");
                    } else {
                        if (!("WT").equals(wtForm)) {
                            if (mData == null && TextUtils.isEmpty(et_content.getText().toString().trim())) {
                                BToast.showText("请先选择或自定义");
                                break;
                            }
                        } else {
                            if (mData == null) {
                                BToast.showText("请先选择问题件类型");
                                break;
                            }
                        }
                        sureListener.onClick(this, mData, et_content.getText().toString().trim());
                    }
                }
                break;
            // Only reachable while the photo view is visible; taking the picture is left to the
            // listener, which can then show it through setImagePhoto.
            case R.id.iv_up_photo: //photo
                if (listener != null) {
                    listener.onClick();
                }
                break;
        }
    }

    public DirectRemarkPhotoNewDialog setTitle(String title) {
        return this;
    }

    public DirectRemarkPhotoNewDialog setPositiveButton(String pos) {
        return this;
    }

    public DirectRemarkPhotoNewDialog setNegativeButton(String neg) {
        return this;
    }

    public interface OnSelectPhotoListener {
        void onClick(); //拍照
    }

    public interface OnSureListener {
        void onClick(Dialog dialog, UnusualOrderBean data, String content);  //确认
    }

    // 适配
    class MyAdapter extends BaseAdapter {
        List<UnusualOrderBean> list;
        /**
         * Index of the highlighted cell; -1 means none, so on first display every cell gets the
         * col_999 background.
         */
        private int clickTemp = -1;

        public MyAdapter(List<UnusualOrderBean> list) {

            this.list = list;
        }

        //标识选择的Item
        public void setSeclection(int position) {
            clickTemp = position;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int i) {
            return list.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A fresh item view is inflated on every call instead of reusing convertView. The
            // background is set on every bind, so notifyDataSetChanged moves the orange highlight
            // to clickTemp and greys all other cells.
            View view = View.inflate(mContext, R.layout.item_view_direct_remark, null);
            TextView tv_order = view.findViewById(R.id.tv_order);
            LinearLayout ll_background = view.findViewById(R.id.ll_background);

            tv_order.setText(list.get(position).getDictValue());

            if (clickTemp == position) {
                ll_background.setBackgroundColor(mContext.getResources().getColor(R.color.orange));
            } else {
                ll_background.setBackgroundColor(mContext.getResources().getColor(R.color.col_999));
            }

            return view;
        }
    }
}
