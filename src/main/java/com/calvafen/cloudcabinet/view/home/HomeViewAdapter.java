package com.calvafen.cloudcabinet.view.home;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calvafen.cloudcabinet.R;
import com.calvafen.cloudcabinet.base.BaseRecyclerAdapter;
import com.calvafen.cloudcabinet.base.BaseRecyclerViewHolder;
import com.calvafen.cloudcabinet.bean.HomeIconBean;
import com.calvafen.cloudcabinet.utils.Utils;

/**
 * Grid adapter for the home icons. Each cell shows the item's name and background icon in the
 * item_home_icons layout.
 */
public class HomeViewAdapter extends BaseRecyclerAdapter<HomeIconBean> {

    public HomeViewAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_home_icons, parent, false);
        return new BaseRecyclerViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(BaseRecyclerViewHolder holder, HomeIconBean homeIconBean, int position) {
        // getName() must not be null, because the label checks below call equals on it.
        holder.setText(R.id.tv_lab, homeIconBean.getName());
        holder.setImageBackground(R.id.ll_bg, homeIconBean.getIconRes());
        Utils.medium((TextView) holder.getView(R.id.tv_lab));
        // Only these four exact labels get a text color set here. Any other label is not
        // recolored.
        if (homeIconBean.getName().equals("共配")) {
            holder.setTextColor(R.id.tv_lab, mContext.getResources().getColor(R.color.col_333));
        } else if (homeIconBean.getName().equals("直派")) {
            holder.setTextColor(R.id.tv_lab, mContext.getResources().getColor(R.color.col_333));
        } else if (homeIconBean.getName().equals("投信报")) {
            holder.setTextColor(R.id.tv_lab, mContext.getResources().getColor(R.color.col_333));
        } else if (homeIconBean.getName().equals("查蛙站")) {
            holder.setTextColor(R.id.tv_lab, mContext.getResources().getColor(R.color.col_333));
        }
    }
}
