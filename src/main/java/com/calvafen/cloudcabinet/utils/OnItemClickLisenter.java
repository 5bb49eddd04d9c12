/*
 * Callback from a list item, passing the clicked row's position.
 */
package com.calvafen.cloudcabinet.utils;

/**
 * 列表条目点击
 */
public interface OnItemClickLisenter {
    void onItemClick(int position);
}
