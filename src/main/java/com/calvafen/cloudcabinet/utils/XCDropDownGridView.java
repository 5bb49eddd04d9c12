/*
 * Reuses all of XCDropDownListView's drop-down behaviour and changes only the view it unfolds,
 * returning a three-column grid from the createList hook instead of a single-column list.
 */
package com.calvafen.cloudcabinet.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.GridView;

/**
 * 下拉网格：点击标题展开公司网格，选中一项后收起并回调
 */
public class XCDropDownGridView extends XCDropDownListView {

    public XCDropDownGridView(Context context) {
        this(context, null);
    }

    public XCDropDownGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected AbsListView createList(Context context) {
        GridView gridView = new GridView(context);
        gridView.setNumColumns(3);
        return gridView;
    }
}
