/*
 * Activity form of the message centre. Two tappable rows open the action-message and
 * system-message lists. An observer on MainViewModel.unreadMessage keeps an unread badge and a
 * preview line up to date. initView must run before initListener, because the observer and the
 * click registration use the views and the ViewModel that initView looks up. The preview shows the
 * description of the first unread entry.
 */
package com.calvafen.cloudcabinet.view;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.calvafen.cloudcabinet.MainViewModel;
import com.calvafen.cloudcabinet.R;
import com.calvafen.cloudcabinet.base.BaseAppTitleActivity;
import com.calvafen.cloudcabinet.db.entity.SystemMessageEntity;
import com.calvafen.cloudcabinet.view.message.ActionMessageActivity;
import com.calvafen.cloudcabinet.view.message.SystemMessageActivity;

import java.util.List;

public class MessageActivity extends BaseAppTitleActivity {

    private MainViewModel mViewModel;
    private View cl_action_msg, cl_sys_msg;
    private TextView tv_unread_message_num, tv_message;

    @Override
    public void initView() {
        cl_action_msg = findViewById(R.id.cl_action_msg);
        cl_sys_msg = findViewById(R.id.cl_sys_msg);
        tv_unread_message_num = findViewById(R.id.tv_unread_message_num);
        tv_message = findViewById(R.id.tv_message);
        // Scoped to this activity as owner, so the instance survives configuration changes and is
        // shared only with code that asks the same owner.
        mViewModel = new ViewModelProvider(this).get(MainViewModel.class);
    }

    @Override
    public void initListener() {
        applyDebouncingClickListener(cl_action_msg);
        applyDebouncingClickListener(cl_sys_msg);
        mViewModel.unreadMessage.observe(this, new Observer<List<SystemMessageEntity>>() {

            @Override
            public void onChanged(List<SystemMessageEntity> result) {
                // A null list is treated like an empty one. Example: three unread messages make
                // the badge read "3" and the preview show entry 0's description; zero hides the
                // badge and shows placeholder text instead.
                int num = result == null ? 0 : result.size();
                if (num > 0) {
                    tv_unread_message_num.setVisibility(View.VISIBLE);
                    tv_unread_message_num.setText(num + "");
                    tv_message.setText(result.get(0).getDesc());
                } else {
                    tv_unread_message_num.setVisibility(View.GONE);
                    tv_message.setText("空空如也");
                }
            }
        });
    }

    @Override
    public void initData() {
        setTitleFlag(1);
        setTitleText("消息中心");
    }

    @Override
    public void onDebouncingClick(View v) {
        // Both rows share this debounced handler, and the view id picks which list screen to open.
        int id = v.getId();
        if (id == R.id.cl_action_msg) {
            startActivity(ActionMessageActivity.class, null);
        } else if (id == R.id.cl_sys_msg) {
            startActivity(SystemMessageActivity.class, null);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_message;
    }
}
