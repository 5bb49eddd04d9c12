/*
 * Lists map POI results as two-line rows, with the title over the snippet, using the platform's
 * simple_list_item_2 layout, and tracks one selected row. A tap stores the row's current position
 * as the selection, redraws every row so that only that row is tinted, and then reports the
 * position to the listener. The caller reads the choice back through getSelectPositon.
 */
package com.calvafen.cloudcabinet.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.core.PoiItem;
import com.calvafen.cloudcabinet.utils.OnItemClickLisenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 地图选点的地址列表：标题和地址两行，选中项高亮
 */
public class AddressAdapter extends RecyclerView.Adapter<AddressAdapter.ViewHolder> {

    private Activity mActivity;
    /**
     * May be null. getItemCount reports zero for null, so no row is bound until a list is set.
     */
    private List<PoiItem> mList;
    /**
     * -1 until an item is tapped. It is kept when the list is replaced.
     */
    private int selectPositon = -1;
    private OnItemClickLisenter onItemClickLisenter;

    public AddressAdapter(Activity activity, ArrayList<PoiItem> list) {
        this.mActivity = activity;
        this.mList = list;
    }

    public void setList(List<PoiItem> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    public int getSelectPositon() {
        return selectPositon;
    }

    public void setOnItemClickLisenter(OnItemClickLisenter onItemClickLisenter) {
        this.onItemClickLisenter = onItemClickLisenter;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mActivity).inflate(android.R.layout.simple_list_item_2, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        PoiItem item = mList.get(position);
        holder.tvTitle.setText(item.getTitle());
        holder.tvSnippet.setText(item.getSnippet());
        // The selected row is pale green. Every other row is set back to white because a recycled
        // view keeps the background it had before.
        holder.itemView.setBackgroundColor(position == selectPositon ? Color.parseColor("#E8F5E9") : Color.WHITE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the tap happens, not captured at bind time, so a row
                // that has moved since binding still reports where it is now.
                int clicked = holder.getAdapterPosition();
                selectPositon = clicked;
                // A full refresh is needed so the previously selected row loses its tint, not only
                // the new one gaining it.
                notifyDataSetChanged();
                if (onItemClickLisenter != null) {
                    onItemClickLisenter.onItemClick(clicked);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvSnippet;

        ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(android.R.id.text1);
            tvSnippet = itemView.findViewById(android.R.id.text2);
        }
    }
}
