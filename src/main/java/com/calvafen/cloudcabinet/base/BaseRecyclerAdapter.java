/*
 * Base adapter that owns the item list and the tap wiring, and leaves view creation and per-item
 * binding to subclasses. The framework's bind call looks up the item, passes it to the subclass's
 * three-argument onBindViewHolder, and then attaches a listener. That listener reports the
 * holder's current position and getItemId for that position.
 */
package com.calvafen.cloudcabinet.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用的 RecyclerView Adapter：子类创建 ViewHolder 并绑定单条数据，条目点击回调位置
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseRecyclerViewHolder> {

    protected Context mContext;
    protected LayoutInflater mInflater;
    /**
     * Never null: it starts empty and setNewData swaps null for an empty list, so getItemCount
     * needs no check.
     */
    private List<T> mData = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;

    public BaseRecyclerAdapter(Context context) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
    }

    protected abstract BaseRecyclerViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType);

    protected abstract void onBindViewHolder(BaseRecyclerViewHolder holder, T item, int position);

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateDefaultViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(final BaseRecyclerViewHolder holder, int position) {
        onBindViewHolder(holder, getItem(position), position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    int clicked = holder.getAdapterPosition();
                    // getItemId is not overridden here, so unless a subclass overrides it,
                    // RecyclerView's default returns NO_ID (-1).
                    mOnItemClickListener.onItemClick(clicked, getItemId(clicked));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * The list is kept as given (not copied); null clears the data.
     */
    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        // Throws for a position outside the current list.
        return mData.get(position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, long id);
    }
}
