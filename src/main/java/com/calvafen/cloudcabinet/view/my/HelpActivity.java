/*
 * Help menu with three entries. One opens the feedback form. The other two open the same
 * MyFeedbackListActivity and differ only in the type carried in its bundle.
 */
package com.calvafen.cloudcabinet.view.my;

import android.view.View;

import com.calvafen.cloudcabinet.R;
import com.calvafen.cloudcabinet.base.BaseAppTitleActivity;

public class HelpActivity extends BaseAppTitleActivity {

    private View tv_feedback;
    private View tv_my_feedback;
    private View tv_comm_pro;


    @Override
    public void initView() {
        setTitleFlag(1);
        setTitleText(R.string.help);
        tv_feedback = findViewById(R.id.tv_feedback);
        tv_my_feedback = findViewById(R.id.tv_my_feedback);
        tv_comm_pro = findViewById(R.id.tv_comm_pro);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        // All three entries are routed to onDebouncingClick below through the base class's
        // debouncing listener.
        applyDebouncingClickListener(tv_feedback, tv_my_feedback, tv_comm_pro);
    }

    @Override
    public void onDebouncingClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_feedback) {
            startActivity(FeedbackActivity.class, null);
        } else if (id == R.id.tv_my_feedback) {
            // With type 0 the list screen titles itself as the user's own feedback, and type 1
            // below gives the common-questions title. The type is also forwarded through the
            // fragment into each list request.
            startActivity(MyFeedbackListActivity.class, MyFeedbackListActivity.createBundle(0));
        } else if (id == R.id.tv_comm_pro) {
            startActivity(MyFeedbackListActivity.class, MyFeedbackListActivity.createBundle(1));
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_help;
    }
}
