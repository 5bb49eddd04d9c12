/*
 * Shows a bottom-anchored list of UnusualOrderBean entries, each row showing its dict value. It
 * reports the tapped entry and its position to a listener. The list comes from setData before the
 * view is created, and onCreateView wires everything up in the order initView, initListener,
 * initData. A tap passes from the row holder, through MyAdaptor's OnItemClickListener, to the
 * dialog's onOnclickListener. Each step is skipped when no listener is set.
 */
package com.calvafen.cloudcabinet.weiget;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvafen.base.IBaseView;
import com.calvafen.cloudcabinet.R;
import com.calvafen.cloudcabinet.http.request.UnusualOrderBean;

import java.util.ArrayList;

/**
 * 异常订单弹窗
 */


public class BottomDeviceDialog extends DialogFragment implements IBaseView {
    private RecyclerView recycler_view;
    private View view;
    private onOnclickListener onclickListener;
    private ArrayList<UnusualOrderBean> data;
    private String orderId;

    /**
     * Must be set before the dialog view is created. initData passes it to the adapter; while it
     * is null (e.g. after recreation) the list shows no rows.
     */
    public void setData(ArrayList<UnusualOrderBean> data) {
        this.data = data;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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
    public int getLayoutResId() {
        return R.layout.view_direct_type;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Anchors the window to the bottom at full width once the dialog exists in onStart.
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.BOTTOM;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
        }
    }
    @Override
    public void initView() {
        recycler_view = view.findViewById(R.id.recycler_view);

    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        recycler_view.setLayoutManager(new LinearLayoutManager(getContext()));
        recycler_view.setHasFixedSize(true);
        // The adapter keeps the same list object, so the positions it reports index straight into
        // data.
        MyAdaptor myAdaptor = new MyAdaptor(data);
        recycler_view.setAdapter(myAdaptor);
        myAdaptor.setOnItemClickListener(new MyAdaptor.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int pos) {
                if (onclickListener != null) {
                    // The caller receives both the item and the position taken when the row was
                    // tapped.
                    onclickListener.onClick(data.get(pos), pos);
                }
            }
        });
    }

    public static class MyAdaptor extends RecyclerView.Adapter<MyAdaptor.mViewHolder> {
        private ArrayList<UnusualOrderBean> list;
        private int selectedPosition = -1;
        private OnItemClickListener mOnItemClickListener;
        public MyAdaptor(ArrayList<UnusualOrderBean> list) {
            this.list = list;
        }

        @NonNull
        @Override
        public mViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_direct_type, parent,
                    false);
            return new MyAdaptor.mViewHolder(v);
        }

        @Override
        public void onBindViewHolder(@NonNull mViewHolder holder, final int position) {
            // Only the dict value is shown. A null value leaves the row's text empty.
            holder.tv_type_name.setText(list.get(position).getDictValue());
        }

        @Override
        public int getItemCount() {
            // A null list gives zero rows, so the dialog opens empty rather than failing.
            return list == null ? 0 : list.size();
        }

        class mViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            TextView tv_type_name;

            mViewHolder(View itemView) {
                super(itemView);
                tv_type_name = itemView.findViewById(R.id.tv_type_name);
                // Makes the whole row clickable, with this holder handling the tap.
                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // Forwards the holder's current position. Without a listener the tap is
                    // ignored.
                    mOnItemClickListener.onItemClick(v, getPosition());
                }
            }

        }

        public interface OnItemClickListener {
            void onItemClick(View v, int pos);
        }

        public void setOnItemClickListener(OnItemClickListener listener) {
            mOnItemClickListener = listener;
        }

    }


    /**
     * Read on every tap, so it can be set before or after the dialog is shown.
     */
    public void setOnclickListener(onOnclickListener onclickListener) {
        this.onclickListener = onclickListener;
    }

    public interface onOnclickListener {
        void onClick(UnusualOrderBean singleCabinetRes, int pos);
    }
}
