/*
 * Fragment form of the message centre, using the same layout as MessageActivity. Two rows open the
 * action and system message lists, and an observer on MainViewModel.unreadMessage drives the
 * unread badge and the preview text. Unlike the activity, the preview takes the last entry of the
 * unread list. getInstance returns a new instance with no arguments.
 */
package com.calvafen.cloudcabinet.view;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.calvafen.base.BaseFragment;
import com.calvafen.cloudcabinet.MainViewModel;
import com.calvafen.cloudcabinet.R;
import com.calvafen.cloudcabinet.db.entity.SystemMessageEntity;
import com.calvafen.cloudcabinet.view.message.ActionMessageActivity;
import com.calvafen.cloudcabinet.view.message.SystemMessageActivity;

import java.util.List;

public class MessageFragment extends BaseFragment {

    private MainViewModel mViewModel;
    private View cl_action_msg, cl_sys_msg;
    private TextView tv_unread_message_num, tv_message;

    public static Fragment getInstance() {
        return new MessageFragment();
    }

    @Override
    public void initView() {
        cl_action_msg = findViewById(R.id.cl_action_msg);
        cl_sys_msg = findViewById(R.id.cl_sys_msg);
        tv_unread_message_num = findViewById(R.id.tv_unread_message_num);
        tv_message = findViewById(R.id.tv_message);
        // Passing this fragment as owner gives it its own MainViewModel instance, separate from
        // any instance held by the host activity.
        mViewModel = new ViewModelProvider(this).get(MainViewModel.class);
    }

    @Override
    public void initListener() {
        applyDebouncingClickListener(cl_action_msg);
        applyDebouncingClickListener(cl_sys_msg);
        mViewModel.unreadMessage.observe(this, new Observer<List<SystemMessageEntity>>() {

            @Override
            public void onChanged(List<SystemMessageEntity> result) {
                // Null counts as zero. With messages [a, b, c] the badge reads "3" and the preview
                // shows c's description, the entry at index size minus one; with none, the badge
                // is hidden and placeholder text is shown.
                int num = result == null ? 0 : result.size();
                if (num > 0) {
                    tv_unread_message_num.setVisibility(View.VISIBLE);
                    tv_unread_message_num.setText(num + "");
                    tv_message.setText(result.get(result.size()-1).getDesc());
                } else {
                    tv_unread_message_num.setVisibility(View.GONE);
                    tv_message.setText("空空如也");
                }
            }
        });
    }

    @Override
    public void initData() {
    }

    @Override
    public void onDebouncingClick(View v) {
        // Ids are compared here because both rows register with the same debounced handler in
        // initListener.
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
