/*
 * Shows a full-width dialog fragment at the bottom of the screen that lists repeated orders from
 * its arguments. The user can remove them one at a time or all at once. Removal goes through the
 * CoDistributionPhoneViewModel's clearSingleSheetAndDataBase. A row delete also takes the item out
 * of the shown list. Both footer buttons end by calling the changeOrder callback, which must be
 * supplied through setchangeInterface before either is tapped. onCreateView runs initView,
 * initListener and initData in that order because the latter two use the views the first finds.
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
import com.calvafen.cloudcabinet.view.home.CoDistributionPhoneViewModel;

import java.io.Serializable;
import java.util.List;

public class DirectRepeatOrderWidget extends DialogFragment implements IBaseView, View.OnClickListener {
    private View view;
    private RecyclerView recycler_view;
    private TextView tv_all_delete;
    private TextView tv_close;
    private TextView tv_tip;
    private List<RepeatOrderBean> listData;
    private changeOrder change;
    private MyAdapter mAdapter;
    /**
     * Static and shared by every instance. The list overload of getInstance sets it, and onCreate
     * takes it again from the host activity, so a dialog the system restores has it too.
     */
    public static CoDistributionPhoneViewModel viewModel;

    /**
     * Stores amount and extra_type but no "list" entry, so initData reads null for listData; the
     * adapter then reports zero rows and the clear-all loop does nothing.
     */
    public static DirectRepeatOrderWidget getInstance(String amount, int extra_type) {
        DirectRepeatOrderWidget center = new DirectRepeatOrderWidget();
        Bundle bundle = new Bundle();
        bundle.putString("amount", amount);
        bundle.putInt("extra_type", extra_type);
        center.setArguments(bundle);
        return center;
    }

    /**
     * The cast requires the caller's list to be a Serializable implementation such as ArrayList,
     * otherwise it throws ClassCastException.
     */
    public static DirectRepeatOrderWidget getInstance(List<RepeatOrderBean> listData, CoDistributionPhoneViewModel distributionViewModel) {
        viewModel = distributionViewModel;
        DirectRepeatOrderWidget center = new DirectRepeatOrderWidget();
        Bundle bundle = new Bundle();
        bundle.putSerializable("list", (Serializable) listData);
        center.setArguments(bundle);
        return center;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Placement is applied on start, when the dialog window exists, and overrides the gravity
        // and width the style would give.
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            // 窗口在底部显示，宽度铺满
            params.gravity = Gravity.BOTTOM;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.CommonDialog);
        viewModel = new ViewModelProvider(requireActivity()).get(CoDistributionPhoneViewModel.class);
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
    public void initView() {
        recycler_view = view.findViewById(R.id.recycler_view);
        tv_all_delete = view.findViewById(R.id.tv_all_delete);
        tv_close = view.findViewById(R.id.tv_close);
        tv_tip = view.findViewById(R.id.tv_tip);
        tv_tip.getPaint().setFakeBoldText(true);
    }

    @Override
    public void initListener() {
        tv_all_delete.setOnClickListener(this);
        tv_close.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Unchecked cast of the Serializable argument. This same list object then backs the
        // adapter, so row deletes also shrink listData.
        listData = (List<RepeatOrderBean>) getArguments().getSerializable("list");
        recycler_view.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycler_view.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL,
                getResources().getDimensionPixelOffset(R.dimen.line_height),
                getResources().getColor(R.color.col_line_ed)));
        mAdapter = new MyAdapter(listData);
        recycler_view.setAdapter(mAdapter);
    }



    @Override
    public int getLayoutResId() {
        return R.layout.order_repeat_dialog;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Clears each listed order through the view model, skipping the loop entirely when
            // listData is null, then calls the callback. change has no null check, so
            // setchangeInterface must have been called first.
            case R.id.tv_all_delete:  //清空
                for(int i = 0; listData != null && i<listData.size(); i++ ){
                    viewModel.clearSingleSheetAndDataBase(listData.get(i).getOrderNo());
                }
                change.selectChange();
                break;
            case R.id.tv_close:  //确定
                // Does not dismiss the fragment itself; it only calls the callback, leaving
                // closing to whoever set it.
                change.selectChange();
                break;

        }
    }


    public void setchangeInterface(changeOrder change){
        this.change = change;
    }

    public interface changeOrder{
        void selectChange();
    }

    class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {

        private List<RepeatOrderBean> dataList;

        MyAdapter(List<RepeatOrderBean> dataList) {
            this.dataList = dataList;
        }

        @NonNull
        @Override
        public MyAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gp_sheet_list, parent, false);
            return new MyAdapter.ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull MyAdapter.ViewHolder holder, int position) {
            RepeatOrderBean data = dataList.get(position);

            // Numbers rows in reverse: with 3 orders the rows read 3, 2, 1. It counts listData,
            // the same list as dataList, so the numbers shrink as rows are deleted.
            holder.tv_sort.setText(""+(listData.size()-position));
            // Orders without a company code fall back to the logo_wz image; otherwise
            // Utils.iconImage maps the code to a drawable resource id.
            if(data.getExpCompanyCode() == null){
                holder.iv_company.setImageDrawable(getResources().getDrawable(R.mipmap.logo_wz));
            }else {
                holder.iv_company.setImageDrawable(getResources().getDrawable(Utils.iconImage(data.getExpCompanyCode())));
            }

            holder.tv_order.setText(data.getOrderNo());

            holder.iv_delete_sheet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clears the order in the view model, removes its bean from the shared list
                    // and rebinds every row, which also renumbers them. For example, deleting the
                    // top row of 3 leaves rows numbered 2 and 1.
                    viewModel.clearSingleSheetAndDataBase(data.getOrderNo());
                    dataList.remove(data);
                    notifyDataSetChanged();

                }
            });



        }


        @Override
        public int getItemCount() {
            // Checks for null because the String-based getInstance leaves the list null.
            return dataList == null ? 0 : dataList.size();
        }


        class ViewHolder extends RecyclerView.ViewHolder {
            private TextView tv_sort;  //序号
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


}
