/*
 * Shows a dialog anchored to the bottom at full width, listing orders numbered in reverse. The
 * user can delete them one at a time or all at once, and each deletion goes through
 * clearSingleSheetAndDataBase on the activity-scoped CoDistributionReceiveViewModel. The order
 * list and a name flag arrive in the arguments Bundle from getInstance, and onCreateView then runs
 * initView, initListener and initData in that order. Close and delete-all both end in the
 * changeOrder callback. The host must register that callback with setchangeInterface before the
 * user taps either button.
 */
package com.calvafen.cloudcabinet.weiget;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvafen.base.IBaseView;
import com.calvafen.cloudcabinet.R;
import com.calvafen.cloudcabinet.http.bean.RepeatOrderBean;
import com.calvafen.cloudcabinet.utils.Utils;
import com.calvafen.cloudcabinet.view.home.CoDistributionReceiveViewModel;

import java.io.Serializable;
import java.util.List;

public class RepeatOrderWidget extends DialogFragment implements IBaseView, View.OnClickListener {
    private View view;
    private RecyclerView recycler_view;
    private TextView tv_all_delete;
    private TextView tv_close;
    private TextView tv_tip;
    private TextView tv_tips;
    /**
     * Static, so every instance shares the view model from the last getInstance(list, ...) call.
     * It is not in the arguments Bundle; onCreate takes it again from the host activity, so a
     * dialog the system restores has it too.
     */
    public static CoDistributionReceiveViewModel viewModel;
    /**
     * Taken from the "name" argument; "balanceNot" switches the tip text to the
     * insufficient-balance message.
     */
    private String name;


    /**
     * This factory puts no "list" or "name" into the arguments, so initData gets a null list and
     * the adapter shows zero rows.
     */
    public static RepeatOrderWidget getInstance(String amount,int inType) {
        RepeatOrderWidget repeatOrderWidget = new RepeatOrderWidget();
        Bundle bundle = new Bundle();
        bundle.putString("amount",amount);
        bundle.putInt("extra_type", inType);
        repeatOrderWidget.setArguments(bundle);
        return repeatOrderWidget;
    }

    /**
     * Sets the shared static viewModel before creating the fragment. The list is cast to
     * Serializable for the Bundle, so the List implementation passed in must actually be
     * serializable, or the cast throws.
     */
    public static RepeatOrderWidget getInstance(List<RepeatOrderBean> list, CoDistributionReceiveViewModel  viewmodel,String name) {
        viewModel = viewmodel;
        RepeatOrderWidget repeatOrderWidget = new RepeatOrderWidget();
        Bundle bundle = new Bundle();
        bundle.putSerializable("list", (Serializable) list);
        bundle.putString("name",name);
        repeatOrderWidget.setArguments(bundle);
        return repeatOrderWidget;
    }


    @Override
    public void onStart() {
        super.onStart();
        // Window attributes are changed in onStart, once the dialog exists, to pin it to the
        // bottom edge at full screen width.
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams wl = window.getAttributes();
            wl.gravity = Gravity.BOTTOM;
            wl.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(wl);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle runs in onCreate, before the dialog is built, so the no-title CommonDialog
        // style takes effect.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.CommonDialog);
        viewModel = new ViewModelProvider(requireActivity()).get(CoDistributionReceiveViewModel.class);
    }

    /**
     * This is the same list object the adapter holds, so a single deletion in the adapter also
     * shrinks this list, and delete-all visits only the orders that remain.
     */
    private List<RepeatOrderBean> listData;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Views must be found before listeners are attached and before the adapter is set, which
        // is why the three init calls run in this fixed order.
        view = inflater.inflate(getLayoutResId(), container);
        initView();
        initListener();
        initData();
        return view;
    }


    private MyAdapter mAdapter;
    @Override
    public void initView() {
        name = getArguments().getString("name");
        recycler_view = view.findViewById(R.id.recycler_view);
        tv_all_delete = view.findViewById(R.id.tv_all_delete);
        tv_close = view.findViewById(R.id.tv_close);
        tv_tip = view.findViewById(R.id.tv_tip);
        tv_tips = view.findViewById(R.id.tv_tips);
        tv_tip.getPaint().setFakeBoldText(true);
        if("balanceNot".equals(name)) {
            tv_tips.setText("以下订单余额不足,请删除后再收件。");
        }

    }

    @Override
    public void initListener() {
        tv_all_delete.setOnClickListener(this);
        tv_close.setOnClickListener(this);
    }

    @Override
    public void initData() {
        listData = (List<RepeatOrderBean>) getArguments().getSerializable("list");
        recycler_view.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Adds a divider between rows, line_height thick and coloured col_line_ed.
        recycler_view.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL, getResources().getDimensionPixelOffset(R.dimen.line_height), getResources().getColor(R.color.col_line_ed)));
        mAdapter = new MyAdapter(listData);
        recycler_view.setAdapter(mAdapter);


    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_close) {
            // Close does not dismiss the fragment itself; it only signals the host through change,
            // which must already be set.
            change.selectChange();
        } else if (id == R.id.tv_all_delete) {
            // Deletes each remaining order through the view model, skipping the loop when no list
            // was passed, then signals the host; the local list itself is not cleared.
            for (int i = 0; listData != null && i < listData.size(); i++) {
                viewModel.clearSingleSheetAndDataBase(listData.get(i).getOrderNo());
            }
            change.selectChange();
        }
    }

    private changeOrder change;
    public  void setchangeInterface(changeOrder change){
        this.change = change;
    }

    class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {
        private List<RepeatOrderBean> dataList;

        MyAdapter(List<RepeatOrderBean> dataList) {
            this.dataList = dataList;
        }


        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gp_sheet_list, parent, false);

            return new ViewHolder(itemView);
        }


        @Override
        public void onBindViewHolder(@NonNull final RepeatOrderWidget.MyAdapter.ViewHolder holder, int position) {
            final RepeatOrderBean data = dataList.get(position);
            // Numbers rows in reverse: with 3 orders, positions 0, 1 and 2 show 3, 2 and 1. It
            // reads listData, which is the same list as dataList.
            holder.tv_sort.setText(listData.size() - position + "");
            //设置物流订单信息
            if (data.getExpCompanyCode() == null) {
                holder.iv_company.setImageDrawable((getResources().getDrawable(R.mipmap.logo_wz)));
            }else {
                holder.iv_company.setImageDrawable((getResources().getDrawable(Utils.iconImage(data.getExpCompanyCode()))));
            }
            holder.tv_order.setText(data.getOrderNo());
            holder.iv_delete_sheet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Deletes the order through the view model, removes it from the shared list,
                    // then refreshes every row so the reverse numbers are recomputed; removing the
                    // top row of 3 leaves rows numbered 2 and 1.
                    viewModel.clearSingleSheetAndDataBase(data.getOrderNo());
                    dataList.remove(data);
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            // A null list, as from the amount factory, gives zero rows.
            return dataList == null ? 0 : dataList.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            private TextView tv_sort;
            private ImageView iv_company;
            private TextView tv_order;
            private ImageView iv_delete_sheet;

            ViewHolder(View itemView) {
                super(itemView);
                tv_sort = itemView.findViewById(R.id.tv_sort);
                iv_company = itemView.findViewById(R.id.iv_company);
                tv_order = itemView.findViewById(R.id.tv_order);
                iv_delete_sheet = itemView.findViewById(R.id.iv_delete_sheet);
            }
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.order_repeat_dialog;
    }


    /**
     * Implemented by the host to react to close and delete-all taps.
     */
    public interface changeOrder {
        void selectChange();
    }
}
