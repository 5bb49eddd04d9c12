/*
 * Reads two DatePickers when the confirm button is pressed. If the range is in order, it returns
 * both dates to the caller and closes; otherwise it shows a toast and stays open for another
 * choice.
 */
package com.calvafen.cloudcabinet.view.home;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;

import com.calvafen.cloudcabinet.R;
import com.calvafen.cloudcabinet.base.BaseAppTitleActivity;
import com.calvafen.cloudcabinet.utils.BToast;

import java.util.Locale;

/**
 * 选择时间范围。Returns RESULT_OK with the extras "start" and "end" as yyyyMMdd; both pickers
 * start at today.
 */
public class RangeActivity extends BaseAppTitleActivity {
    private DatePicker dp_range_start;
    private DatePicker dp_range_end;
    private Button btn_range_confirm;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_range;
    }

    @Override
    public void initView() {
        dp_range_start = findViewById(R.id.dp_range_start);
        dp_range_end = findViewById(R.id.dp_range_end);
        btn_range_confirm = findViewById(R.id.btn_range_confirm);
    }

    @Override
    public void initListener() {
        applyDebouncingClickListener(btn_range_confirm);
    }

    @Override
    public void initData() {
        setTitleFlag(1);
        setTitleText("选择时间");
    }

    @Override
    public void onDebouncingClick(View v) {
        if (v.getId() == R.id.btn_range_confirm) {
            String start = dateStr(dp_range_start);
            String end = dateStr(dp_range_end);
            // Zero-padded yyyyMMdd strings sort in the same order as the dates they hold, so a
            // string comparison is enough. Equal dates pass, which gives a one-day range.
            if (start.compareTo(end) > 0) {
                BToast.showText("结束日期不能早于开始日期");
                return;
            }
            Intent intent = new Intent();
            intent.putExtra("start", start);
            intent.putExtra("end", end);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    private String dateStr(DatePicker picker) {
        // DatePicker months are 0-based, hence the +1, and %02d pads them: a month value of 2
        // becomes "03". The fixed locale keeps the digit format independent of the device setting.
        return String.format(Locale.CHINA, "%04d%02d%02d", picker.getYear(), picker.getMonth() + 1, picker.getDayOfMonth());
    }
}
