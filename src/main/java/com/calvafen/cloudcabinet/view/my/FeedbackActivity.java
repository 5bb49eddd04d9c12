/*
 * Collects feedback text and sends it through FeedbackModel.confirm when the confirm button is
 * clicked, with debouncing. The model is created in initView and observed in initListener, so
 * initView has to run first. Action 3 from the model shows its message as a long toast and action
 * 4 closes the screen. Empty input is stopped before it reaches the model.
 */
package com.calvafen.cloudcabinet.view.my;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.calvafen.cloudcabinet.R;
import com.calvafen.cloudcabinet.base.BaseAppTitleActivity;
import com.calvafen.cloudcabinet.utils.BToast;
import com.calvafen.events.BaseActionEvent;
import com.calvafen.utils.ToastUtils;

/**
 * 意见反馈
 */
public class FeedbackActivity extends BaseAppTitleActivity {
    private EditText et_desc;
    private View rtv_confirm;

    FeedbackModel feedbackModel;

    @Override
    public void initView() {
        setTitleFlag(1);
        setTitleText(R.string.feedback);

        et_desc = findViewById(R.id.et_desc);
        rtv_confirm = findViewById(R.id.rtv_confirm);
        // The provider scopes the model to this activity, so the same instance is returned while
        // the activity lives, including across configuration changes.
        feedbackModel = new ViewModelProvider(this, getDefaultViewModelProviderFactory()).get(FeedbackModel.class);

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        applyDebouncingClickListener(rtv_confirm);
        feedbackModel.getActionLiveData().observe(this, new Observer<BaseActionEvent>() {
            @Override
            public void onChanged(BaseActionEvent event) {
                // Only actions 3 and 4 are handled; any other action event is ignored.
                switch (event.getAction()) {
                    case 3:
                        ToastUtils.toastLong(event.getMessage());
                        break;
                    case 4:
                        finish();
                        break;
                }
            }
        });
    }

    @Override
    public void onDebouncingClick(View v) {
        switch (v.getId()) {
            case R.id.rtv_confirm:
                // isEmpty rejects only an empty field, so text made only of spaces is still sent.
                if (TextUtils.isEmpty(et_desc.getText())) {
                    BToast.showText("请填写描述");
                    return;
                }
                feedbackModel.confirm(et_desc.getText().toString());
                break;
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_feedback;
    }
}
