package com.maning.mlkitscanner.scan.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.maning.mlkitscanner.scan.callback.MNCustomViewBindCallback;
import com.maning.mlkitscanner.scan.model.MNScanConfig;

/**
 * Stand-in for ScanActionMenuView of MLKitScanner (com.maning.mlkitscanner), the scan screen's menu: title, count
 * of stored sheets, chosen helper, a field to enter a sheet number by hand, a field to look up the helper by sheet
 * number, and buttons for close, torch, album, the stored data, the phone page and the activity page. Built in
 * code as plain rows.
 */
public class ScanActionMenuView extends LinearLayout {

    private final TextView tvTitle;
    private final TextView tvPjInfo;
    private final Button btnLight;
    private final Button btnData;
    private final EditText etOrder;
    private final EditText etPj;
    private MNScanConfig scanConfig;
    private OnScanActionMenuListener listener;

    public ScanActionMenuView(Context context) {
        this(context, null);
    }

    public ScanActionMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout top = row();
        button(top, "关闭").setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onClose();
            }
        });
        tvTitle = new TextView(context);
        top.addView(tvTitle);
        btnLight = button(top, "开灯");
        btnLight.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onLight();
            }
        });
        tvPjInfo = new TextView(context);
        addView(tvPjInfo);

        LinearLayout order = row();
        etOrder = new EditText(context);
        etOrder.setHint("输入单号");
        order.addView(etOrder, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        button(order, "添加").setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onOrder(etOrder.getText().toString().trim());
            }
        });
        LinearLayout pj = row();
        etPj = new EditText(context);
        etPj.setHint("单号查询陪件");
        pj.addView(etPj, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        button(pj, "查询").setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onQueryPj(etPj.getText().toString().trim());
            }
        });

        LinearLayout bottom = row();
        button(bottom, "相册").setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onPhoto();
            }
        });
        btnData = button(bottom, "数据");
        btnData.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onScanDataView();
            }
        });
        button(bottom, "手机号").setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onScanPhoneView();
            }
        });
        button(bottom, "记录").setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onActivity();
            }
        });
    }

    private LinearLayout row() {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(HORIZONTAL);
        addView(row);
        return row;
    }

    private Button button(LinearLayout row, String text) {
        Button button = new Button(getContext());
        button.setText(text);
        row.addView(button);
        return button;
    }

    /** The custom view callback, if any, is handed this menu to bind. */
    public void setScanConfig(MNScanConfig scanConfig, MNCustomViewBindCallback customViewBindCallback) {
        this.scanConfig = scanConfig;
        if (customViewBindCallback != null) {
            customViewBindCallback.onBindView(this);
        }
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setDataNum(String num) {
        btnData.setText("数据(" + num + ")");
    }

    public void setPjInfo(String pjInfo) {
        tvPjInfo.setText(pjInfo);
    }

    public void openLight() {
        btnLight.setText("关灯");
    }

    public void closeLight() {
        btnLight.setText("开灯");
    }

    public void setOnScanActionMenuListener(OnScanActionMenuListener listener) {
        this.listener = listener;
    }

    public interface OnScanActionMenuListener {

        void onClose();

        void onLight();

        void onPhoto();

        void onScanDataView();

        void onScanPhoneView();

        void onOrder(String barcode);

        void onActivity();

        void onQueryPj(String text);
    }
}
