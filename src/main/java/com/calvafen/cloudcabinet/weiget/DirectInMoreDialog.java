/*
 * Builds a bottom-sheet menu as a DialogFragment. onCreate picks a title-less style. onCreateView
 * inflates the layout and runs the IBaseView steps in order: bind views, attach listeners, fill
 * data. onStart stretches the window along the bottom of the screen. The order id and the listener
 * are plain fields that the caller sets before showing. onClick maps the tapped view to a
 * position, dismisses, then reports the position; cancel reports nothing.
 */
package com.calvafen.cloudcabinet.weiget;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.calvafen.base.IBaseView;
import com.calvafen.cloudcabinet.R;

/**
 * Bottom "more" menu of a direct-delivery order: 0 turn over to a cabinet, 1 resend the SMS,
 * 2 change the phone. A tap reports its position to the listener and closes the menu.
 */
public class DirectInMoreDialog extends DialogFragment implements IBaseView, View.OnClickListener {
    private View view;
    private TextView tv_order_id;
    private View tv_0, tv_1, tv_2, tv_cancel;
    /**
     * Neither this nor orderId is saved in the fragment's arguments or state. A fragment the
     * system recreates starts with both null, and taps then only dismiss.
     */
    private onOnclickListener onclickListener;
    private String orderId;

    /**
     * Shown above the menu when not empty. Set before the dialog is shown.
     */
    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle takes effect only if called before the dialog is created, which is why it is
        // done in onCreate.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.CommonDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // view is stored before initView and the other steps run, because they look up children
        // through it.
        view = inflater.inflate(getLayoutResId(), container);
        initView();
        initListener();
        initData();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Window attributes are set in onStart because the dialog's window exists by then. BOTTOM
        // gravity with MATCH_PARENT width makes the menu span the bottom edge.
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.BOTTOM;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_direct_in_more;
    }

    @Override
    public void initView() {
        tv_order_id = view.findViewById(R.id.tv_order_id);
        tv_0 = view.findViewById(R.id.tv_0);
        tv_1 = view.findViewById(R.id.tv_1);
        tv_2 = view.findViewById(R.id.tv_2);
        tv_cancel = view.findViewById(R.id.tv_cancel);
    }

    @Override
    public void initListener() {
        tv_0.setOnClickListener(this);
        tv_1.setOnClickListener(this);
        tv_2.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
    }

    @Override
    public void initData() {
        if (TextUtils.isEmpty(orderId)) {
            tv_order_id.setVisibility(View.GONE);
        } else {
            tv_order_id.setText("订单号：" + orderId);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // -1 stands for the cancel view or any other id; it dismisses without reporting.
        int position = -1;
        if (id == R.id.tv_0) {
            position = 0;
        } else if (id == R.id.tv_1) {
            position = 1;
        } else if (id == R.id.tv_2) {
            position = 2;
        }
        // Dismissal comes first, so the menu is already closing when the listener runs, and the
        // callback still fires.
        dismiss();
        if (position >= 0 && onclickListener != null) {
            onclickListener.onClick(position);
        }
    }

    public void setOnclickListener(onOnclickListener onclickListener) {
        this.onclickListener = onclickListener;
    }

    public interface onOnclickListener {
        void onClick(int position);
    }
}
