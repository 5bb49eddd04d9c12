/*
 * Shows a full-width dialog pinned to the bottom of the screen, with a scroll picker of
 * CustomerInfo items and Cancel and Agree buttons. The picker's finished-scroll callback keeps
 * selectPos up to date. Agree reports the customer at that position to the OnSelectListener and
 * then dismisses. The listener must be set through setOnSelectClickListener before either button
 * is tapped, because both handlers call it without a check.
 */
package com.calvafen.cloudcabinet.weiget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.calvafen.cloudcabinet.R;
import com.calvafen.cloudcabinet.http.bean.CustomerInfo;

import java.util.ArrayList;
import java.util.List;

public class SlideDialog extends Dialog {
    private Context mContext;
    private OnSelectListener mSelectListener;
    private boolean isCancelable = false;
    private boolean isBackCancelable = false;
    private List<CustomerInfo> list = new ArrayList<>(0);
    /**
     * Index into list of the picked customer. It starts at 0, so tapping Agree without scrolling
     * reports the first item.
     */
    private int selectPos;

    public SlideDialog(Context context,List<CustomerInfo> list, boolean isCancel, boolean isBackCanel) {
        super(context, R.style.SlideDialog);
        this.mContext = context;
        this.isCancelable = isCancel;
        this.isBackCancelable = isBackCanel;

        this.list = list;
        selectPos = 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_slide_template);
        // isCancelable governs the back key and general cancelling; isBackCancelable governs only
        // touches outside the window.
        setCancelable(isCancelable);
        setCanceledOnTouchOutside(isBackCancelable);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wl);
        TextView tv_cancel = findViewById(R.id.tv_cancel);
        TextView tv_agree = findViewById(R.id.tv_agree);
        EasyPickerView pickerView = findViewById(R.id.pickerView);

        //取消
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSelectListener.onCancel();
                dismiss();
            }
        });

        //同意
        tv_agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no customers there is nothing to report, so the dialog closes without
                // calling onAgree.
                if (list.size() == 0){
                    dismiss();
                    return;
                }
                // Passes the customer name, code, customer code and the id as a string, in the
                // order that onAgree declares; getId must not return null here.
                mSelectListener.onAgree(list.get(selectPos).getCustName(), list.get(selectPos).getCode(),list.get(selectPos).getCustCode(),
                        list.get(selectPos).getId().toString());
                dismiss();
            }
        });

        pickerView.setDataList(list);
        pickerView.setOnScrollChangedListener(new EasyPickerView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(int curPos) {

            }

            @Override
            public void onScrollFinished(int newPos) {
                // Only the end of a scroll updates the selection, so positions passed during a
                // scroll are never reported.
                selectPos = newPos;
            }
        });

    }

    public void setOnSelectClickListener(OnSelectListener listener){
        this.mSelectListener = listener;
    }



    public interface OnSelectListener{
        void onAgree(String customerName, String code,String customerCode, String Id);
        void onCancel();
    }

}
