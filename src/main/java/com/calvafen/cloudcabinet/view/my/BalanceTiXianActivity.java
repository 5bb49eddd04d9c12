/*
 * Withdrawal form that shows the account balance and collects a phone number and an amount. The
 * balance arrives as a chain: accountInfoLiveData delivers the account, which is stored on the
 * view model and used to query the amount, and the amount observer then fills both balance labels.
 * Both input fields re-run one validation on every edit, and that check alone enables the next
 * button and sets its colors. The "cash out all" action copies the shown balance into the amount
 * field.
 */
package com.calvafen.cloudcabinet.view.my;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.alipay.sdk.app.PayTask;
import com.flyco.roundview.RoundTextView;
import com.calvafen.cloudcabinet.R;
import com.calvafen.cloudcabinet.base.BaseAppTitleActivity;
import com.calvafen.cloudcabinet.db.entity.AccountInfoEntity;
import com.calvafen.cloudcabinet.utils.CashierInputFilter;
import com.calvafen.utils.LogCat;
import com.calvafen.utils.StringUtils;
import com.google.android.material.appbar.AppBarLayout;

public class BalanceTiXianActivity extends BaseAppTitleActivity {
    private TextView tv_amount,tv_tip,tv_canamount,rtv_recharge_details,tv_cashoutall;
    private AppBarLayout app_bar;
    private RoundTextView rtv_next;
    private EditText et_amount,et_phone;
    private static final int MOENY_DEFAULT = 3;
    private BalanceViewModel mViewModel;
    @Override
    public int getLayoutResId() {
        return R.layout.activity_balance_tixian;
    }


    @Override
    public void initView() {
        app_bar = findViewById(R.id.app_bar);
        et_amount = findViewById(R.id.et_amount);
        tv_amount = findViewById(R.id.tv_amount);
        et_phone = findViewById(R.id.et_phone);
        tv_tip = findViewById(R.id.tv_tip);
        rtv_next = findViewById(R.id.rtv_next);
        tv_canamount = findViewById(R.id.tv_canamount);
        rtv_recharge_details = findViewById(R.id.rtv_recharge_details);
        tv_cashoutall = findViewById(R.id.cashoutall);


        // Starts disabled, so the button stays off until the first edit passes validation.
        rtv_next.setEnabled(false);
        mViewModel = new ViewModelProvider(this).get(BalanceViewModel.class);
    }

    /**
     * Enables the button only when the phone is non-empty and passes StringUtils.isMobile, and the
     * amount is non-empty and at least 0.01. For example, "0.01" enables it, while "0" or "0.00"
     * disables it. The text and stroke colors are switched along with the enabled state.
     */
    private void IsValidInput() {
        if(!TextUtils.isEmpty(et_phone.getText().toString()) && StringUtils.isMobile(et_phone.getText().toString())
                && !TextUtils.isEmpty(et_amount.getText().toString()) && Double.valueOf(et_amount.getText().toString())>=0.01) {
            rtv_next.setTextColor(getResources().getColor(R.color.clo_main_theme));
            rtv_next.getDelegate().setStrokeColor(getResources().getColor(R.color.clo_main_theme));
            rtv_next.setEnabled(true);
        } else {
            rtv_next.setTextColor(getResources().getColor(R.color.col_txt_gray_ccc));
            rtv_next.getDelegate().setStrokeColor(getResources().getColor(R.color.col_txt_gray_ccc));
            rtv_next.setEnabled(false);
        }

    }

    @Override
    public void initListener() {
        applyDebouncingClickListener(rtv_next,rtv_recharge_details, tv_cashoutall);
        // Both watchers validate in onTextChanged, so the button follows whichever field changed
        // last.
        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                IsValidInput();
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        et_amount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                IsValidInput();
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        mViewModel.accountInfoLiveData.observe(this, new Observer<AccountInfoEntity>() {
            @Override
            public void onChanged(AccountInfoEntity accountInfo) {
                // Stored on the view model before the query, so later calls there can use this
                // account.
                mViewModel.accountInfo = accountInfo;
                mViewModel.queryAccountAmount(accountInfo.getAccount());
            }
        });
        mViewModel.amount.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // The same balance string fills both the large amount and the
                // available-to-withdraw line.
                tv_amount.setText(s);
                tv_canamount.setText("本次可提现" + s + "元");
            }
        });

    }

    @Override
    public void initData() {
        setTitleFlag(1);
        setTitleText(R.string.balance);
        // Sets the app bar background fully transparent.
        app_bar.getBackground().setAlpha(0);
        CashierInputFilter moneyFilter = new CashierInputFilter();
        InputFilter[] filters = {moneyFilter};
        // Replaces any filters on the amount field with CashierInputFilter alone.
        et_amount.setFilters(filters);
        LogCat.d("csl", new PayTask(this).getVersion());
    }
    @Override
    public void onDebouncingClick(View v) {
        switch (v.getId()) {
            case R.id.rtv_recharge_details://提现详情
                startActivity(TradeBillFlowActivity.class,null);
                break;
            case R.id.rtv_next://下一步
                break;
            case R.id.cashoutall:
                // Setting the text fires the amount watcher, so validation re-runs with the copied
                // balance.
                et_amount.setText(tv_amount.getText());
                break;
        }
    }

}
