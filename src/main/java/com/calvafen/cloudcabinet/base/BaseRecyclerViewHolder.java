/*
 * Caches the child views of one list item by id, so repeated binding skips findViewById, and wraps
 * common setters for text, text color, image and background on those cached views.
 */
package com.calvafen.cloudcabinet.base;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 通用的 ViewHolder
 */
public class BaseRecyclerViewHolder extends RecyclerView.ViewHolder {
    private SparseArray<View> mViews;

    public BaseRecyclerViewHolder(View convertView) {
        super(convertView);
        mViews = new SparseArray<>();
    }

    /**
     * Checks the cache first and searches itemView only on a miss. A lookup that finds nothing
     * stores null, which reads as a miss, so that id is searched again on the next call.
     */
    public View getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return view;
    }

    /**
     * 设置文本
     */
    public void setText(int viewId, String text) {
        // The cast throws ClassCastException if the id belongs to a view that is not a TextView;
        // the ImageView cast below behaves the same way.
        TextView textView = (TextView) getView(viewId);
        textView.setText(text);
    }

    /**
     * 设置文本颜色
     */
    public void setTextColor(int viewId, int resId) {
        TextView textView = (TextView) getView(viewId);
        textView.setTextColor(resId);
    }

    /**
     * 设置imageView的 前景
     */
    public void setImageResource(int viewId, int resId) {
        ImageView imageView = (ImageView) getView(viewId);
        imageView.setImageResource(resId);
    }

    /**
     * 设置imageView的 bg
     */
    public void setImageBackground(int viewId, int resId) {
        View view = getView(viewId);
        view.setBackgroundResource(resId);
    }

}
