/*
 * Shows a dialog pinned to the bottom of the screen that lists UnusualOrderBean entries by their
 * dict value and reports which entry the user taps. The caller supplies the list with setData and
 * a callback with setOnclickListener before the view is built. onCreateView then runs initView,
 * initListener and initData in that order, so the RecyclerView is found before the adapter is
 * attached. A tap goes from the view holder's click handler to the adapter's OnItemClickListener,
 * and from there to onOnclickListener with the bean at that position.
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

public class DirectInSearchTypeDialog extends DialogFragment implements IBaseView {
    private View view;
    private ArrayList<UnusualOrderBean> data;
    private RecyclerView recycler_view;

    private String orderId;

    /**
     * Stores the list by reference. initData reads it when the view is built, so it must be set
     * before then; a null list would make getItemCount throw NullPointerException.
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
        // Removes the title bar and applies the CommonDialog theme. setStyle only takes effect
        // before the dialog is created, which is why it runs in onCreate.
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

    /**
     * 设置窗口在底部
     */
    @Override
    public void onStart() {
        // Runs after the dialog has been created, so getDialog() has a window whose attributes can
        // be changed to full width at the bottom edge.
        super.onStart();
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.BOTTOM;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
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
        MyAdaptor adaptor = new MyAdaptor(data);
        recycler_view.setAdapter(adaptor);
        adaptor.setOnItemClickListener(new MyAdaptor.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position comes from the adapter, so it indexes the same data list that was
                // given to MyAdaptor. Taps are ignored when no listener is set.
                if (onclickListener != null)
                    onclickListener.onClick(data.get(position));
            }
        });

    }


    private onOnclickListener onclickListener;

    public void setOnclickListener(onOnclickListener onclickListener) {
        this.onclickListener = onclickListener;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.view_direct_type;
    }

    public interface onOnclickListener {
        void onClick(UnusualOrderBean unusualOrderBean);
    }

    /**
     * Static adapter that binds each bean's dict value into a one-TextView row. It holds only the
     * list it was given, not the dialog.
     */
    public static class MyAdaptor extends RecyclerView.Adapter<MyAdaptor.mViewHolder> {

        private ArrayList<UnusualOrderBean> list;

        private int selectedPosition = -1;

        public MyAdaptor(ArrayList<UnusualOrderBean> list) {
            this.list = list;
        }

        @NonNull
        @Override
        public mViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_direct_type, parent, false);
            return new mViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull final mViewHolder holder, final int position) {
            holder.tv_type_name.setText(list.get(position).getDictValue());
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        class mViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            TextView tv_type_name;

            mViewHolder(View itemView) {
                super(itemView);
                tv_type_name = itemView.findViewById(R.id.tv_type_name);
                // The whole row is clickable, not just the text, and the click is routed through
                // this holder's onClick.
                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // getPosition gives the holder's current position in the adapter, which the
                    // dialog uses to pick the bean from its data list.
                    mOnItemClickListener.onItemClick(v, getPosition());
                }
            }
        }

        private OnItemClickListener mOnItemClickListener;

        public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
            this.mOnItemClickListener = mOnItemClickListener;
        }

        public interface OnItemClickListener {
            void onItemClick(View view, int position);

        }
    }
}
