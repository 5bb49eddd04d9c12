/*
 * Shows a centered dialog listing intercepted orders, each with its order number and a type label,
 * and asks the user to go back or confirm. The from field chooses between two sources.
 * setFragmentData and setItemFragmentData set from and fill mDataFragment with IdentityInfo
 * entries, while setData fills mData with CompanyNoEntity entries. One of these setters must run
 * before the view is built, because initData reads from and picks the list at that point. The two
 * buttons report a boolean to onOnclickListener; only the back button also dismisses.
 */
package com.calvafen.cloudcabinet.weiget;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvafen.base.IBaseView;
import com.calvafen.cloudcabinet.R;
import com.calvafen.cloudcabinet.db.entity.CompanyNoEntity;
import com.calvafen.cloudcabinet.http.bean.IdentityInfo;

import java.util.ArrayList;
import java.util.List;

public class DirectInterceptDialog extends DialogFragment implements IBaseView {
    private View view;
    private RecyclerView recycler_view;
    private View failure_back, failure_ok;

    /**
     * Returns a dialog with an empty argument Bundle. Row data and the source flag are not stored
     * in arguments, so they have to be set through the setters on this instance.
     */
    public static DirectInterceptDialog getInstance() {
        DirectInterceptDialog dialog = new DirectInterceptDialog();
        Bundle bundle = new Bundle();
        dialog.setArguments(bundle);
        return dialog;
    }

    private ArrayList<CompanyNoEntity> mData = new ArrayList<>();
    private ArrayList<IdentityInfo> mDataFragment = new ArrayList<>();

    /**
     * Source flag. Only the exact value "fragment" selects mDataFragment; any other value,
     * including the empty default, selects mData.
     */
    private String from = "";//标记来源

    /**
     * Replaces the contents with only the entries whose isIntercept is true. from is left
     * unchanged, so if it already holds "fragment" the dialog still shows mDataFragment.
     */
    public void setData(List<CompanyNoEntity> data) {
        mData.clear();
        for (CompanyNoEntity companyNoEntity : data) {
            if (companyNoEntity.isIntercept()) {
                mData.add(companyNoEntity);
            }
        }
    }

    public void setFragmentData(List<IdentityInfo> data, String from) {
        this.from = from;
        mDataFragment.clear();

        for (int i = 0; i < data.size(); i++) {
            // An entry is kept only when its errType parses to a number above zero: "20" is kept,
            // while "0" or null is dropped. A non-numeric errType makes Integer.parseInt throw
            // NumberFormatException.
            if (data.get(i).getErrType() != null && Integer.parseInt(data.get(i).getErrType()) > 0) {
                // Each kept entry is a new IdentityInfo that carries only orderNo and errType, not
                // the rest of the source object.
                IdentityInfo companyNoEntity = new IdentityInfo();
                companyNoEntity.setOrderNo(data.get(i).getOrderNo());
                companyNoEntity.setErrType(data.get(i).getErrType());
                mDataFragment.add(companyNoEntity);
            }
        }
    }

    /**
     * Shows exactly the one given entry without the errType check. That entry's errType must still
     * parse as an integer, or onBindViewHolder will throw.
     */
    public void setItemFragmentData(IdentityInfo data, String from) {
        this.from = from;
        mDataFragment.clear();
        mDataFragment.add(data);


    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.CommonDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(getLayoutResId(), container);
        initView();
        initListener();
        initData();
        return view;
    }


    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void initView() {
        // Runs from onCreateView, when the dialog and its window already exist. It clears the
        // default background on both the window and its decor view, then centers the window at
        // full width and wrap-content height.
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.getDecorView().setBackgroundColor(0);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.gravity = Gravity.CENTER;
            getDialog().getWindow().setAttributes(params);
        }


        recycler_view = view.findViewById(R.id.recycler_view);
        failure_back = view.findViewById(R.id.failure_back);
        failure_ok = view.findViewById(R.id.failure_ok);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after initView on every resume, so this fixed width of 1000 pixels replaces the
        // MATCH_PARENT width set there; the height stays wrap-content.
        getDialog().getWindow().setLayout(1000, LinearLayout.LayoutParams.WRAP_CONTENT);


    }

    @Override
    public void initListener() {


        failure_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports false, then dismisses, even when no listener is set.
                if (onclickListener != null) {
                    onclickListener.onClick(false);
                }
                dismiss();
            }
        });

        failure_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports true but does not dismiss; the listener has to close the dialog itself.
                if (onclickListener != null) {
                    onclickListener.onClick(true);
                }
            }
        });
    }

    @Override
    public void initData() {

        recycler_view.setLayoutManager(new LinearLayoutManager(getContext()));
        recycler_view.setHasFixedSize(true);
        // Fragment mode passes the flag on to the adapter. The one-argument constructor leaves
        // mFrom empty, which makes the adapter read list.
        if (from.equals("fragment"))
            recycler_view.setAdapter(new MyAdaptor(mDataFragment, from));
        else
            recycler_view.setAdapter(new MyAdaptor(mData));
    }


    private onOnclickListener onclickListener;

    public void setOnclickListener(onOnclickListener onclickListener) {
        this.onclickListener = onclickListener;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.view_direct_intercept;
    }

    public interface onOnclickListener {
        void onClick(boolean isIntercept);
    }

    /**
     * Inner, non-static adapter. getItemCount reads the dialog's mDataFragment, so the adapter
     * depends on this dialog instance. Only one of list and data is set, depending on which
     * constructor was used.
     */
    public class MyAdaptor extends RecyclerView.Adapter<MyAdaptor.mViewHolder> {

        private ArrayList<CompanyNoEntity> list;

        private ArrayList<IdentityInfo> data;

        private String mFrom = "";

        public MyAdaptor(ArrayList<CompanyNoEntity> list) {
            this.list = list;
        }

        public MyAdaptor(ArrayList<IdentityInfo> data, String from) {
            this.data = data;
            mFrom = from;
        }

        @NonNull
        @Override
        public mViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_direct_intercept, parent, false);
            return new mViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull final mViewHolder holder, final int position) {
            // In fragment mode errType is a String that is parsed here. A value above zero goes
            // through the switch, so "5" takes case 5. Codes without a case, and values of zero or
            // below, leave tv_intercept_type with whatever text it already holds.
            if (mFrom.equals("fragment")) {
                holder.tv_order.setText(data.get(position).getOrderNo() + "");
                if (Integer.parseInt(data.get(position).getErrType()) > 0) {
                    switch (Integer.parseInt(data.get(position).getErrType())) {
                        case 1:
                            holder.tv_intercept_type.setText("类型： " + " 到付");
                            break;
                        case 2:
                            holder.tv_intercept_type.setText("类型： " + "货到付款");
                            break;
                        case 4:
                            holder.tv_intercept_type.setText("类型： " + "电联");
                            break;
                        case 5:
                            holder.tv_intercept_type.setText("类型： " + "更址件");
                            break;
                        case 6:
                            holder.tv_intercept_type.setText("类型： " + "退回件");
                            break;
                        case 7:
                            holder.tv_intercept_type.setText("类型： " + "错分件");
                            break;
                        case 20:
                            holder.tv_intercept_type.setText("类型： " + "拦截件");
                            break;
                        case 30:
                            holder.tv_intercept_type.setText("类型： " + "送货上门");
                            break;
                    }
                }
            } else {
                holder.tv_order.setText(list.get(position).getOrderNo());
                // Here the type is read as an int from getInterceptorType and mapped with the same
                // codes and labels as the fragment branch.
                switch (list.get(position).getInterceptorType()) {
                    case 1:
                        holder.tv_intercept_type.setText("类型： " + " 到付");
                        break;
                    case 2:
                        holder.tv_intercept_type.setText("类型： " + "货到付款");
                        break;
                    case 4:
                        holder.tv_intercept_type.setText("类型： " + "电联");
                        break;
                    case 5:
                        holder.tv_intercept_type.setText("类型： " + "更址件");
                        break;
                    case 6:
                        holder.tv_intercept_type.setText("类型： " + "退回件");
                        break;
                    case 7:
                        holder.tv_intercept_type.setText("类型： " + "错分件");
                        break;
                    case 20:
                        holder.tv_intercept_type.setText("类型： " + "拦截件");
                        break;
                    case 30:
                        holder.tv_intercept_type.setText("类型： " + "送货上门");
                        break;
                }
            }
        }

        @Override
        public int getItemCount() {
            // In fragment mode the count comes from the dialog's mDataFragment, which is the same
            // list initData passed in as data.
            if (mFrom.equals("fragment")) {
                return mDataFragment.size();
            } else {
                return list.size();
            }

        }

        class mViewHolder extends RecyclerView.ViewHolder {
            TextView tv_order, tv_intercept_type;

            mViewHolder(View itemView) {
                super(itemView);
                tv_order = itemView.findViewById(R.id.tv_order);
                tv_intercept_type = itemView.findViewById(R.id.tv_intercept_type);
            }
        }
    }

    private void submitUnusualOrder() {

    }
}
