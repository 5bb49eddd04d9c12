/*
 * Base for bottom-sheet pickers. Subclasses supply the layout, which must contain a LinearLayout
 * with id content and a view with id tv_cancel, and turn each item into text through rowText.
 * onCreateView inflates that layout and builds one TextView per item, in list order. setData must
 * therefore be called before the dialog's view is created, and later changes to the list are not
 * shown. The window is pinned to the bottom at full width in onStart.
 */
package com.calvafen.cloudcabinet.weiget;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.calvafen.base.IBaseView;
import com.calvafen.cloudcabinet.R;

import java.util.ArrayList;

/**
 * Bottom list, one row per item, under the title of the subclass's layout. A tap reports the row
 * index to the listener and closes the list.
 */
public abstract class BottomRowsDialog<T> extends DialogFragment implements IBaseView {
    private View view;
    private LinearLayout content;
    private View tv_cancel;
    private ArrayList<T> list;
    /**
     * Optional; a row tap with no listener set still closes the dialog.
     */
    private onOnclickListener onclickListener;

    /**
     * Set before the dialog is shown. Row indexes are indexes into this same list.
     */
    public void setData(ArrayList<T> list) {
        this.list = list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.CommonDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept in a field because initView finds the child views through it.
        view = inflater.inflate(getLayoutResId(), container);
        initView();
        initListener();
        initData();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.BOTTOM;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
        }
    }

    /**
     * The text of the row that shows this item.
     */
    protected abstract String rowText(T item);

    @Override
    public void initView() {
        content = view.findViewById(R.id.content);
        tv_cancel = view.findViewById(R.id.tv_cancel);
    }

    @Override
    public void initListener() {
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void initData() {
        // With no data set, the dialog shows only its layout and the cancel view.
        if (list == null) {
            return;
        }
        // 12dp in pixels, truncated to an int; at a density of 2.75 this is 33.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < list.size(); i++) {
            // A final copy of i is needed so each click listener captures its own row's index.
            final int index = i;
            TextView row = new TextView(getContext());
            row.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            row.setPadding(padding, padding, padding, padding);
            row.setTextColor(Color.parseColor("#333333"));
            row.setTextSize(15);
            row.setText(rowText(list.get(i)));
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismissed first and then reported, so the listener runs while the dialog is
                    // already closing.
                    dismiss();
                    if (onclickListener != null) {
                        onclickListener.onClick(index);
                    }
                }
            });
            content.addView(row);
        }
    }

    public void setOnclickListener(onOnclickListener onclickListener) {
        this.onclickListener = onclickListener;
    }

    public interface onOnclickListener {
        void onClick(int position);
    }
}
