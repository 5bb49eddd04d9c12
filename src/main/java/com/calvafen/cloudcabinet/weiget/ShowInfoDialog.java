/*
 * Shows a centred dialog listing the entries of a UserShowInfo, one row per entry with its order
 * number, name and phone, and a thin divider line under each row. The data travels through the
 * fragment arguments under "extra_data": getInstance stores it and initData reads it back.
 * onCreateView inflates the layout and then runs initView, initListener and initData in that
 * order, because the later steps use the views that initView finds. onStart sizes the window once
 * the dialog exists, and the close icon dismisses it.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.calvafen.base.IBaseView;
import com.calvafen.cloudcabinet.R;
import com.calvafen.cloudcabinet.http.bean.UserShowInfo;
import com.calvafen.utils.ScreenUtils;

public class ShowInfoDialog extends DialogFragment implements IBaseView {
    private View view;
    private ImageView iv_close;
    private LinearLayout content;
    private UserShowInfo mData;

    /**
     * Stores the data as a Serializable argument rather than in a field, so initData reads it back
     * through getArguments().
     */
    public static ShowInfoDialog getInstance(UserShowInfo data) {
        ShowInfoDialog dialog = new ShowInfoDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("extra_data",data);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE,R.style.CommonDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(getLayoutResId(), container);
        initView();
        initListener();
        initData();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // This runs in onStart because the dialog window exists by then. The width is set in
        // pixels to six sevenths of the screen, dividing first in integers, so a 1080-pixel screen
        // gives 1080 / 7 = 154, times 6 = 924.
        Window window = getDialog().getWindow();
        if(window != null){
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            params.width = ScreenUtils.getScreenWidth(getContext()) / 7 * 6;
            window.setAttributes(params);
        }
    }

    @Override
    public void initView() {
        iv_close = view.findViewById(R.id.iv_close);
        content = view.findViewById(R.id.content);
    }

    @Override
    public void initListener() {
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void initData() {
        mData = (UserShowInfo) getArguments().getSerializable("extra_data");
        // Rows are built by hand into the content container; an empty list adds nothing to what
        // the layout already holds.
        for(int i = 0;i < mData.getData().size();i++){
            LinearLayout layout = new LinearLayout(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // setMargins takes pixels, so these 10s are not scaled for screen density.
            params.setMargins(10, 10, 10, 10);
            layout.setLayoutParams(params);
            layout.setOrientation(LinearLayout.HORIZONTAL);

            // All three cells share this one params object with weight 1, so each cell takes an
            // equal third of the row's width.
            ViewGroup.LayoutParams params2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f);
            TextView orderNumBtn = new TextView(getContext());
            orderNumBtn.setTextColor(Color.BLACK);
            orderNumBtn.setText(mData.getData().get(i).getOrderNo());
            orderNumBtn.setGravity(Gravity.CENTER);
            orderNumBtn.setTextSize(12);
            orderNumBtn.setLayoutParams(params2);

            TextView nameBtn = new TextView(getContext());
            nameBtn.setTextColor(Color.BLACK);
            nameBtn.setText(mData.getData().get(i).getName());
            nameBtn.setGravity(Gravity.CENTER);
            nameBtn.setTextSize(14);
            nameBtn.setLayoutParams(params2);

            TextView phoneBtn = new TextView(getContext());
            phoneBtn.setTextColor(Color.BLACK);
            phoneBtn.setText(mData.getData().get(i).getPhone());
            phoneBtn.setGravity(Gravity.CENTER);
            phoneBtn.setTextSize(12);
            phoneBtn.setLayoutParams(params2);

            layout.addView(orderNumBtn);
            layout.addView(nameBtn);
            layout.addView(phoneBtn);

            LinearLayout layout2 = new LinearLayout(getContext());
            // A 1-pixel-high strip, coloured through its background, is the divider under each
            // row, with 10 pixels of space above and below it.
            LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
            params3.setMargins(0, 10, 0, 10);
            layout2.setBackgroundColor(getResources().getColor(R.color.col_26707070));
            layout2.setLayoutParams(params3);
            layout2.setOrientation(LinearLayout.HORIZONTAL);


            content.addView(layout);
            content.addView(layout2);

        }

    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_show_info;
    }
}
