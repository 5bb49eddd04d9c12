/*
 * Shows a full-width list of strings pinned to the bottom of the screen and reports the tapped
 * string to a listener the caller supplies. Callers set the list with setData, and optionally a
 * listener, before the dialog's view is created. onCreateView then inflates the layout and runs
 * initView, initListener and initData in that order. initData gives the same list to MyAdaptor,
 * whose row clicks come back as positions that index that list to pick the string passed on.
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
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvafen.base.IBaseView;
import com.calvafen.cloudcabinet.R;

import java.util.ArrayList;

public class BottomStringDialog extends DialogFragment implements IBaseView {
    /**
     * Must be set before onCreateView runs, because initData passes it to the adapter, whose
     * getItemCount calls size() on it; a null list fails there.
     */
    private ArrayList<String> data;
    private RecyclerView  recycler_view;
    private onOnclickListener onclickListener;
    private String orderId;
    public void setData(ArrayList<String> list) {
        this.data=list;
    }
    public void setOrderId(String orderId){
        this.orderId=orderId;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.CommonDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The order below matters: initView must find recycler_view before initData configures it.
        view = inflater.inflate(getLayoutResId(),container);
        initView();
        initListener();
        initData();
        return view;
    }
    @Override
    public void onStart() {
        super.onStart();
        // Window attributes are changed here rather than in onCreateView because the dialog's
        // window exists once the fragment starts; the result is a full-width sheet anchored to the
        // bottom edge.
        Window window = getDialog().getWindow();
        if (null != window) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.BOTTOM;
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
        }
    }
    @Override
    public int getLayoutResId() {
        return R.layout.view_direct_type;
    }
    private View view;

    @Override
    public void initView() {
        recycler_view=view.findViewById(R.id.recycler_view);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        recycler_view.setLayoutManager(new LinearLayoutManager(getContext()));
        recycler_view.setHasFixedSize(true);
        // The adapter shares this list, so an adapter position indexes data directly: with data
        // ["A", "B"], tapping the second row gives position 1 and the listener receives "B".
        MyAdaptor adaptor=new MyAdaptor(data);
        recycler_view.setAdapter(adaptor);
        adaptor.setOnItemClickListener(new MyAdaptor.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // With no listener set, taps are ignored and the dialog stays open; this class
                // does not dismiss itself on a tap.
                if (onclickListener!=null){
                    onclickListener.onClick(data.get(position));
                }
            }
        });
    }
    /**
     * Binds each string to one row's text view and forwards row clicks, as adapter positions, to a
     * single OnItemClickListener.
     */
    public static class MyAdaptor extends RecyclerView.Adapter<MyAdaptor.mViewHolder> {
        private ArrayList<String> list;
        private int selectedPosition=-1;
        public MyAdaptor(ArrayList<String> list) {
            this.list = list;
        }

        @NonNull
        @Override
        public mViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_direct_type, parent,false);
            return new mViewHolder(view);
        }


        @Override
        public void onBindViewHolder(@NonNull MyAdaptor.mViewHolder holder,final int position) {
            holder.tv_type_name.setText(list.get(position));

        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        class mViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
            TextView tv_type_name;
            mViewHolder(@NonNull View itemView) {
                super(itemView);
                tv_type_name=itemView.findViewById(R.id.tv_type_name);
                // The holder itself is the click listener, so each inflated row reports its own
                // position when tapped.
                itemView.setOnClickListener(this);



            }

            @Override
            public void onClick(View v) {
                // Clicks that arrive before setOnItemClickListener has been called are dropped.
                if (mOnItemClickListener!=null){
                    mOnItemClickListener.onItemClick(v,getPosition());
                }
            }
        }
        // 定义接口
        public interface OnItemClickListener {
            void onItemClick(View v, int position);
        }

        // 回调使用的接口
        private OnItemClickListener mOnItemClickListener;

        // 设置回调监听
        public void setOnItemClickListener(OnItemClickListener listener) {
            this.mOnItemClickListener = listener;
        }
    }
    public void setOnclickListener(onOnclickListener onclickListener){
        this.onclickListener=onclickListener;
    }

     /**
      * Receives the exact string from the list whose row was tapped.
      */
     public interface onOnclickListener{
        void onClick(String typeCode);
    };
}
