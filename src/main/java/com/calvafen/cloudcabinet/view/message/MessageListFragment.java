/*
 * Shows one page of system messages, either unread when extra_type is 0 or read otherwise, using
 * the SystemMessageViewModel owned by the host activity. A tap or child-view tap marks the message
 * read and, for two message types, opens a related screen. A long press opens a two-choice dialog
 * that marks read or deletes one or all messages. mPosition carries the touched row from the
 * listeners into the dialog callback. The list itself is refreshed only by the LiveData observer
 * that initData attaches.
 */
package com.calvafen.cloudcabinet.view.message;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvafen.base.BaseFragment;
import com.calvafen.cloudcabinet.R;
import com.calvafen.cloudcabinet.db.entity.SystemMessageEntity;
import com.calvafen.cloudcabinet.http.request.UnusualOrderBean;
import com.calvafen.cloudcabinet.socket.MessageTypeDefine;
import com.calvafen.cloudcabinet.view.home.MergeCabinetAuthorizationActivity;
import com.calvafen.cloudcabinet.view.home.PutUserMeetOrderActivity;
import com.calvafen.cloudcabinet.weiget.DirectInSearchTypeDialog;
import com.calvafen.tools.SpaceItemDecoration;
import com.calvafen.utils.LogCat;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

public class MessageListFragment extends BaseFragment {
    private LoadingLayout loading_layout;
    private RecyclerView recycler_view;
    private int mType;
    private SystemMessageViewModel mViewModel;

    private boolean isResume;


    /**
     * The int argument becomes extra_type, which initData reads to choose unread (0) or read
     * (anything else).
     */
    public static MessageListFragment getInstance(int title) {
        MessageListFragment fragment = new MessageListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("extra_type", title);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView() {
        // The view model comes from the activity's provider, so both pages and
        // SystemMessageActivity share one instance.
        mViewModel = new ViewModelProvider(getActivity()).get(SystemMessageViewModel.class);
        loading_layout = findViewById(R.id.loading_layout);
        recycler_view = findViewById(R.id.recycler_view);
        (mAdapter = new BaseQuickAdapter<SystemMessageEntity, BaseViewHolder>(R.layout.item_system_message) {
            @Override
            protected void convert(BaseViewHolder helper, SystemMessageEntity item) {
                // getDesc() must not be null here, because trim() is called on it.
                helper.setText(R.id.tv_time, item.getTime());
                helper.setText(R.id.tv_message, item.getDesc().trim());
                TextView tvDesc = helper.getView(R.id.tv_message);
            }
        }).setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is saved for the dialog. On the unread tab the choices are the read
                // options, and on the read tab they are the delete options. Returning true
                // consumes the long press, so no plain click follows.
                mPosition = position;
                if (mType == 0) {
                    toast(0);
                } else {
                    toast(1);
                }
                return true;
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                mPosition = position;
                // Only the authorization-request and message-notification types open another
                // screen. Every other type is just marked read.
                int type = mAdapter.getItem(mPosition).getType();
                if (type == MessageTypeDefine.STOC_MSG_AUTHORIZATION_REQ.getType()) {
                    startActivity(MergeCabinetAuthorizationActivity.class, null);
                } else if (type == MessageTypeDefine.SENd_MESSAGE_NOTIFICATION_REQ.getType()) {
                    startActivity(PutUserMeetOrderActivity.class, null);
                }
                mViewModel.setIsReadMsg(mAdapter.getItem(mPosition).getMessageId());
                mAdapter.notifyDataSetChanged();
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mPosition = position;
                int type = mAdapter.getItem(mPosition).getType();
                // The message is marked read before navigating, while the child-click handler
                // above navigates first. Either way, both the mark and the screen launch happen.
                mViewModel.setIsReadMsg(mAdapter.getItem(mPosition).getMessageId());
                if (type == MessageTypeDefine.STOC_MSG_AUTHORIZATION_REQ.getType()) {
                    startActivity(MergeCabinetAuthorizationActivity.class, null);
                } else if (type == MessageTypeDefine.SENd_MESSAGE_NOTIFICATION_REQ.getType()) {
                    startActivity(PutUserMeetOrderActivity.class, null);
                }
                mAdapter.notifyDataSetChanged();
            }
        });
        recycler_view.setAdapter(mAdapter);
        recycler_view.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycler_view.addItemDecoration(new SpaceItemDecoration(0, getResources().getDimensionPixelOffset(R.dimen.dp_1)));
        // This registration is undone in onDestroy.
        registerForContextMenu(recycler_view);

    }

    @Override
    public void onResume() {
        super.onResume();
        LogCat.d("csl", "onResume" + mType);
        isResume = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        LogCat.d("csl", "onPause" + mType);
        isResume = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterForContextMenu(recycler_view);

    }

    /**
     * One observer is shared by both tab types, and each instance attaches it to exactly one
     * LiveData. A null or empty list shows the empty state. Otherwise the adapter's data is
     * replaced and the content is shown.
     */
    Observer observer = new Observer<List<SystemMessageEntity>>() {
        @Override
        public void onChanged(List<SystemMessageEntity> list) {
            if (list == null) {
                loading_layout.showEmpty();
            } else {
                if (list.size() == 0) {
                    loading_layout.showEmpty();
                } else {
                    mAdapter.setNewData(list);
                    loading_layout.showContent();
                }
            }
        }
    };

    @Override
    public void initListener() {
    }

    private BaseQuickAdapter<SystemMessageEntity, BaseViewHolder> mAdapter;

    @Override
    public void initData() {
        Bundle bundle = getArguments();
        // getArguments() is non-null only when the fragment is built through getInstance.
        // Observing with this fragment as owner stops updates when the fragment is destroyed.
        mType = bundle.getInt("extra_type");
        if (mType == 0) {
            mViewModel.unreadMsg.observe(this, observer);
        } else {
            mViewModel.isReadMsg.observe(this, observer);
        }
    }

    /**
     * The list and both beans are reused and rewritten each time the dialog opens, not allocated
     * per long press.
     */
    private ArrayList<UnusualOrderBean> mList = new ArrayList<>();
    private UnusualOrderBean info0 = new UnusualOrderBean();
    private UnusualOrderBean info1 = new UnusualOrderBean();

    private int mPosition;

    /**
     * The codes choose the action in the callback below. For example, a long press on the unread
     * tab gives code 0, which marks one message read, and code 1, which marks all read. The read
     * tab gives 2, which deletes one, and 3, which deletes all.
     */
    private void toast(int type) {//type=0时,显示已读,type=1时,显示删除
        mList.clear();
        if (type == 0) {
            info0.setDictValue("已读");
            info0.setDictValueCode("0");
            info1.setDictValue("全部已读");
            info1.setDictValueCode("1");
        } else {
            info0.setDictValue("删除");
            info0.setDictValueCode("2");
            info1.setDictValue("全部删除");
            info1.setDictValueCode("3");
        }
        mList.add(info0);
        mList.add(info1);

        DirectInSearchTypeDialog dialog = new DirectInSearchTypeDialog();
        dialog.setData(mList);
        dialog.setOnclickListener(new DirectInSearchTypeDialog.onOnclickListener() {
            @Override
            public void onClick(UnusualOrderBean item) {
                // The single-item actions use mPosition from the long press that opened this
                // dialog.
                if ("0".equals(item.getDictValueCode())) {
                    mViewModel.setIsReadMsg(mAdapter.getItem(mPosition).getMessageId());
                } else if ("1".equals(item.getDictValueCode())) {
                    mViewModel.setMessageAllIsRead();
                } else if ("2".equals(item.getDictValueCode())) {
                    mViewModel.deleteMessage(mAdapter.getItem(mPosition));
                } else if ("3".equals(item.getDictValueCode())) {
                    mViewModel.deleteAllMessage();
                }
                dialog.dismiss();

            }
        });
        // The dialog is shown through the child fragment manager, so its lifetime is tied to this
        // fragment.
        dialog.show(getChildFragmentManager(), "type");
    }

    @Override
    public void onDebouncingClick(View view) {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_message_list;
    }

}
