/*
 * A DialogFragment pinned to the top of the screen at full width. onCreateView inflates the
 * layout, then runs initView, initListener and initData in that order, because the last two use
 * the fields that initView fills. The hideSender flag may be set before or after the view exists:
 * it is applied in initData, applied directly by hideSenderTel when the view is present, and read
 * again when Search is pressed. Fields are not validated here, so empty strings can reach the
 * callback.
 */
package com.calvafen.cloudcabinet.weiget;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.calvafen.base.IBaseView;
import com.calvafen.cloudcabinet.R;

/**
 * Order search form: order number, recipient phone and sender phone. Search passes the three
 * trimmed fields, in that order, to SeachOrder and closes the dialog. hideSenderTel() leaves the
 * sender field out (it is then passed as "").
 */
public class OrderSearchDialog extends DialogFragment implements IBaseView, View.OnClickListener {
    private View view;
    private EditText et_order_id;
    private EditText et_phone;
    private EditText et_phone_s;
    private View ll_phone;
    private View bt_search;
    private View iv_close;
    /**
     * Read in three places: initData, hideSenderTel and the Search click, so the sender value
     * stays "" whenever this is true.
     */
    private boolean hideSender;
    private SeachOrder choose;

    public static OrderSearchDialog getInstance() {
        return new OrderSearchDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.CommonDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(getLayoutResId(), container);
        // Order matters: initListener and initData dereference views that initView must already
        // have found.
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
            // Top gravity with MATCH_PARENT width makes the form span the screen width at its
            // upper edge.
            lp.gravity = Gravity.TOP;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_order_search;
    }

    @Override
    public void initView() {
        et_order_id = view.findViewById(R.id.et_order_id);
        et_phone = view.findViewById(R.id.et_phone);
        et_phone_s = view.findViewById(R.id.et_phone_s);
        ll_phone = view.findViewById(R.id.ll_phone);
        bt_search = view.findViewById(R.id.bt_search);
        iv_close = view.findViewById(R.id.iv_close);
    }

    @Override
    public void initListener() {
        bt_search.setOnClickListener(this);
        iv_close.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Applies a hideSenderTel() call made before the view was created.
        if (hideSender) {
            ll_phone.setVisibility(View.GONE);
        }
    }

    /**
     * Call before show(); the flag is applied when the view is created.
     */
    public void hideSenderTel() {
        hideSender = true;
        // Before onCreateView ll_phone is still null, so only the flag is stored and initData
        // hides the row later.
        if (ll_phone != null) {
            ll_phone.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_close) {
            dismiss();
        } else if (id == R.id.bt_search) {
            String orderId = et_order_id.getText().toString().trim();
            String tel = et_phone.getText().toString().trim();
            // When hidden, "" is sent even if the sender field still holds text.
            String sender = hideSender ? "" : et_phone_s.getText().toString().trim();
            // The fields are read before dismiss(), and the callback runs after the dialog is
            // already closing.
            dismiss();
            // With no callback set, Search only closes the dialog.
            if (choose != null) {
                choose.searchOrder(orderId, tel, sender);
            }
        }
    }

    public void setChooseInterface(SeachOrder choose) {
        this.choose = choose;
    }

    /**
     * orderId, tel and sender arrive trimmed, and any of them may be empty.
     */
    public interface SeachOrder {
        void searchOrder(String orderId, String tel, String sender);
    }
}
