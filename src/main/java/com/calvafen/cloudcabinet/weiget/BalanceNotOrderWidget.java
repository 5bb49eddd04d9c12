/*
 * Shows a dialog pinned to the bottom of the screen at full width. It lists order entries, each
 * with a company icon, an order number and a descending index, and lets the user delete them one
 * at a time or all at once. The list and a display name arrive through the fragment arguments set
 * by getInstance. The view model used for deletion is kept in a static field shared by all
 * instances. onCreateView runs initView, initListener and initData in that order, so views are
 * found before listeners and the adapter are attached. Both buttons end by calling the changeOrder
 * callback.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvafen.base.IBaseView;
import com.calvafen.cloudcabinet.R;
import com.calvafen.cloudcabinet.db.entity.CompanyNoEntity;
import com.calvafen.cloudcabinet.utils.Utils;
import com.calvafen.cloudcabinet.view.home.CoDistributionReceiveViewModel;

import java.io.Serializable;
import java.util.List;

/**
 * 快递单重复弹窗
 */
public class BalanceNotOrderWidget extends DialogFragment implements IBaseView, View.OnClickListener {

    /**
     * Static, so the most recent call to the list-taking getInstance sets it for every instance.
     * Both the per-row delete and delete-all go through it.
     */
    public static CoDistributionReceiveViewModel viewModel;
    private View view;
    private String name;
    private TextView tv_tip;
    private TextView tv_tips;
    private RecyclerView recycler_view;
    private TextView tv_all_delete;
    private TextView tv_close;
    private MyAdapter mAdapter;
    /**
     * Same list object the adapter holds. Removals made in a row's delete handler shrink this list
     * too, so delete-all covers only the rows still shown.
     */
    private List<CompanyNoEntity> listData;
    private changeOrder change;


    /**
     * Stores only the amount and type. No "list" or "name" is set, so initData gets a null list
     * and the dialog shows zero rows. viewModel keeps whatever an earlier call put there.
     */
    public static BalanceNotOrderWidget getInstance(String total_amount, int type){
        BalanceNotOrderWidget balanceNotOrderWidget = new BalanceNotOrderWidget();
        Bundle bundle = new Bundle();
        bundle.putString("amount", total_amount);
        bundle.putInt("extra_type", type);
        balanceNotOrderWidget.setArguments(bundle);
        return balanceNotOrderWidget;
    }

    /**
     * The list must be Serializable at run time, for example an ArrayList, because the cast is
     * unchecked. data is stored under "name" and chooses the tip text in initView.
     */
    public static BalanceNotOrderWidget getInstance(List<CompanyNoEntity> joins,  CoDistributionReceiveViewModel mViewModel, String data) {
        viewModel = mViewModel;
        BalanceNotOrderWidget balanceNotOrderWidget = new BalanceNotOrderWidget();
        Bundle bundle = new Bundle();
        bundle.putSerializable("list", (Serializable) joins);
        bundle.putString("name", data);
        balanceNotOrderWidget.setArguments(bundle);
        return balanceNotOrderWidget;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs once the dialog exists. Gravity BOTTOM with MATCH_PARENT width makes the window sit
        // as a full-width bottom sheet.
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.BOTTOM;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
        }
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets a dialog theme without a title bar. It has to happen in onCreate, before the dialog
        // is built.
        setStyle(STYLE_NO_TITLE, R.style.CommonDialog);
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
        // Any name other than "balanceNot" keeps the tip text from the layout.
        name = getArguments().getString("name");
        recycler_view = view.findViewById(R.id.recycler_view);
        tv_all_delete = view.findViewById(R.id.tv_all_delete);
        tv_close = view.findViewById(R.id.tv_close);
        tv_tip = view.findViewById(R.id.tv_tip);
        tv_tips = view.findViewById(R.id.tv_tips);
        // Fake bold draws the title bold through the paint, without needing a bold typeface.
        tv_tip.getPaint().setFakeBoldText(true);
        if ("balanceNot".equals(name)){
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
        listData = (List<CompanyNoEntity>) getArguments().getSerializable("list");
        recycler_view.setLayoutManager(new LinearLayoutManager(getActivity()));
        int color = getResources().getColor(R.color.col_line_ed);
        int divHeight = getResources().getDimensionPixelOffset(R.dimen.line_height);
        // Separates rows with a divider whose height and colour come from the resources read just
        // above.
        recycler_view.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL,divHeight,color));
        mAdapter = new MyAdapter(listData);
        recycler_view.setAdapter(mAdapter);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.order_repeat_dialog;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_all_delete:
                // A null list counts as empty, so the loop is skipped and only the callback runs.
                int size = listData == null ? 0 : listData.size();
                for (int i = 0; i < size; i++) {
                    // Deletes each order through the view model but leaves listData and the
                    // adapter unchanged. Any refresh or dismissal is up to the callback.
                    viewModel.clearSingleSheetAndDataBase(listData.get(i).getOrderNo());
                }
                // change must have been set through setchangeInterface before either button is
                // clicked, because it is called without a null check.
                change.selectChange();
                break;
            case R.id.tv_close:
                change.selectChange();
                break;
             default:
                 break;
        }
    }

    class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {
        private List<CompanyNoEntity> dataList;

        MyAdapter(List<CompanyNoEntity> dataList) {
            this.dataList = dataList;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
            LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
            View view = inflater.inflate(R.layout.item_gp_sheet_list, viewGroup, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final ViewHolder viewHolder, int position) {
            final CompanyNoEntity data = dataList.get(position);
            // Numbers rows in reverse. With 3 rows, position 0 shows "3" and position 2 shows "1".
            // After a delete, the full refresh renumbers the rows that remain.
            viewHolder.tv_sort.setText(""+(listData.size()-position));
            // Rows without a company code get the default logo. Other rows get the drawable that
            // Utils.iconImage returns for the code.
            if (data.getExpCompanyCode() == null) {
                viewHolder.iv_company.setImageDrawable(getResources().getDrawable(R.mipmap.logo_wz));
            } else {
                viewHolder.iv_company.setImageDrawable(getResources().getDrawable(Utils.iconImage(data.getExpCompanyCode())));
            }
            viewHolder.tv_order.setText(data.getOrderNo());
            viewHolder.iv_delete_sheet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewModel.clearSingleSheetAndDataBase(data.getOrderNo());
                    // Removes by object rather than by position, so the entry captured at bind
                    // time is removed even if rows have shifted since. notifyDataSetChanged then
                    // rebinds every row so the indices stay consistent.
                    dataList.remove(data);
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            // A null list gives zero rows instead of failing.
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

    public void setchangeInterface(changeOrder change) {
        this.change = change;
    }

    public interface changeOrder {
        void selectChange();
    }

}
