/*
 * Builds a vertical picker from a header text that shows the current choice and, below it, a list
 * of customer names that starts hidden. Tapping the header shows or hides the list. Tapping a row
 * puts that customer's name in the header, hides the list and hands the CustomerInfo to the
 * listener. The adapter holds only name strings while items holds the matching CustomerInfo
 * objects, so row n must always be items.get(n). setItemsData keeps the two in step by refilling
 * both in one loop.
 */
package com.calvafen.cloudcabinet.utils;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.calvafen.cloudcabinet.http.bean.CustomerInfo;

import java.util.ArrayList;

/**
 * 下拉列表：点击标题展开公司列表，选中一项后收起并回调
 */
public class XCDropDownListView extends LinearLayout {

    private TextView tvSelected;
    private AbsListView listView;
    private ArrayAdapter<String> adapter;
    private ArrayList<CustomerInfo> items = new ArrayList<>();
    private OnOnItemSelectedListener listener;

    public XCDropDownListView(Context context) {
        this(context, null);
    }

    public XCDropDownListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        tvSelected = new TextView(context);
        // Converts 10dp to pixels for this screen; at a density of 3.0 this gives 30px on each
        // side.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        tvSelected.setPadding(padding, padding, padding, padding);
        tvSelected.setTextColor(Color.parseColor("#333333"));
        tvSelected.setText("请选择");
        addView(tvSelected, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Runs inside the base constructor, so a subclass override executes before that subclass's
        // own field initialisers. The grid version uses only its argument, so this does not affect
        // it.
        listView = createList(context);
        listView.setVisibility(GONE);
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<String>());
        listView.setAdapter(adapter);
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        tvSelected.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // GONE rather than INVISIBLE, so the closed list takes no room in the layout.
                listView.setVisibility(listView.getVisibility() == VISIBLE ? GONE : VISIBLE);
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CustomerInfo info = items.get(position);
                tvSelected.setText(info.getCustName());
                listView.setVisibility(GONE);
                // The listener is optional; without one, a pick only updates the header.
                if (listener != null) {
                    listener.onClick(info);
                }
            }
        });
    }

    /**
     * The view that drops down under the shown choice; called once, while this view is built.
     */
    protected AbsListView createList(Context context) {
        return new ListView(context);
    }

    /**
     * Replaces the listed items; the shown choice goes back to "请选择".
     */
    public void setItemsData(ArrayList<CustomerInfo> list) {
        // A null list becomes an empty one, so the loop and the row click never meet null. A
        // non-null list is kept by reference, not copied.
        items = list == null ? new ArrayList<CustomerInfo>() : list;
        adapter.clear();
        for (CustomerInfo info : items) {
            adapter.add(info.getCustName());
        }
        tvSelected.setText("请选择");
    }

    public void setOnItemSelectedListener(OnOnItemSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnOnItemSelectedListener {
        void onClick(CustomerInfo customerInfo);
    }
}
