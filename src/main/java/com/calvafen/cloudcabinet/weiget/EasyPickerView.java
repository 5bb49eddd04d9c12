/*
 * Builds a tap-to-pick list on top of ListView. An inner adapter reads the shared dataList and
 * curIndex fields to draw each row, highlighting the row whose position equals curIndex.
 * setDataList swaps in new data and resets the pick to the first row. The item click listener
 * moves curIndex, asks the adapter to redraw, then reports the tapped index to both listener
 * methods.
 */
package com.calvafen.cloudcabinet.weiget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.calvafen.cloudcabinet.http.bean.CustomerInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical list of customer names to pick one from. The first entry starts picked; tapping a row
 * picks it, highlights it, and reports its index through OnScrollChangedListener (both
 * onScrollChanged and onScrollFinished).
 */
public class EasyPickerView extends ListView {
    /**
     * Shared with PickerAdapter. It is never null, because setDataList replaces null with an empty
     * list.
     */
    private List<CustomerInfo> dataList = new ArrayList<>();
    /**
     * Position of the picked row. It starts at 0 even for an empty list, where no row matches it.
     */
    private int curIndex = 0;
    private OnScrollChangedListener onScrollChangedListener;
    /**
     * Created with the view and attached in the constructor, so setDataList only needs to notify
     * it.
     */
    private final PickerAdapter adapter = new PickerAdapter();

    public EasyPickerView(Context context) {
        this(context, null);
    }

    public EasyPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAdapter(adapter);
        setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // curIndex is set before notifyDataSetChanged, so the redrawn rows compare against
                // the new pick.
                curIndex = position;
                adapter.notifyDataSetChanged();
                if (onScrollChangedListener != null) {
                    onScrollChangedListener.onScrollChanged(position);
                    // Both callbacks receive the same position one after the other,
                    // onScrollChanged first.
                    onScrollChangedListener.onScrollFinished(position);
                }
            }
        });
    }

    public void setDataList(List<CustomerInfo> dataList) {
        // The caller's list is kept as is, not copied. The pick resets to 0 without any listener
        // call.
        this.dataList = dataList == null ? new ArrayList<CustomerInfo>() : dataList;
        curIndex = 0;
        adapter.notifyDataSetChanged();
    }

    public void setOnScrollChangedListener(OnScrollChangedListener onScrollChangedListener) {
        this.onScrollChangedListener = onScrollChangedListener;
    }

    private class PickerAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return dataList.size();
        }

        @Override
        public Object getItem(int position) {
            return dataList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Every row is a TextView created below, so a recycled convertView can be cast
            // directly.
            TextView textView = (TextView) convertView;
            if (textView == null) {
                textView = new TextView(parent.getContext());
                // 12 dp converted to pixels: at density 3 this is 36 px on each side.
                int padding = (int) (12 * parent.getResources().getDisplayMetrics().density);
                textView.setPadding(padding, padding, padding, padding);
                textView.setGravity(Gravity.CENTER);
            }
            textView.setText(dataList.get(position).getCustName());
            // The picked row is larger and in the theme orange, the others grey.
            if (position == curIndex) {
                textView.setTextColor(Color.parseColor("#F96430"));
                // setTextSize(float) takes sp. Colour and size are reset on every bind, so a
                // recycled row never keeps a stale highlight.
                textView.setTextSize(18);
            } else {
                textView.setTextColor(Color.parseColor("#999999"));
                textView.setTextSize(15);
            }
            return textView;
        }
    }

    public interface OnScrollChangedListener {
        void onScrollChanged(int curIndex);

        void onScrollFinished(int curIndex);
    }
}
