/*
 * Feedback list page built on SmartRefreshFragment. It passes its type argument into
 * MyFeedbackListViewModel, which sends it with each query. Each HelpQueryBean is rendered as a
 * question line and an answer line.
 */
package com.calvafen.cloudcabinet.view.my;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvafen.cloudcabinet.R;
import com.calvafen.cloudcabinet.base.SmartRefreshFragment;
import com.calvafen.cloudcabinet.http.bean.HelpQueryBean;
import com.calvafen.tools.SpaceItemDecoration;

public class MyFeedbackListFragment extends SmartRefreshFragment<HelpQueryBean, MyFeedbackListViewModel> {

    /**
     * The type travels in the fragment arguments, which Android restores when the fragment is
     * re-created.
     */
    public static Fragment getInstance(int type) {
        MyFeedbackListFragment fragment = new MyFeedbackListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("extra_type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView() {
        super.initView();
        // This runs after super.initView, so mViewModel exists. The boxed type stays null in the
        // view model until this assignment.
        mViewModel.type = getArguments().getInt("extra_type", 0);
    }

    @Override
    protected void initAdapter() {
        mAdapter = new BaseQuickAdapter<HelpQueryBean, BaseViewHolder>(R.layout.item_feedback) {
            @Override
            protected void convert(BaseViewHolder helper, HelpQueryBean item) {
                helper.setText(R.id.tv_questions, "问：" + item.getQuestions());
                // Whether an answer exists is judged by ansUserId, not by the answers text. A null
                // ansUserId shows the pending-reply placeholder even if answers has text.
                if (item.getAnsUserId() == null) {
                    helper.setText(R.id.tv_answers, "答：待回复");
                } else {
                    helper.setText(R.id.tv_answers, "答：" + item.getAnswers());
                }
            }
        };
        recycler_view.addItemDecoration(new SpaceItemDecoration(0, mContext.getResources().getDimensionPixelOffset(R.dimen.line_height)));
        recycler_view.setLayoutManager(new LinearLayoutManager(mContext));
    }
}
