/*
 * Drives a pull-to-refresh list screen. It creates the subclass's view model by reflection and
 * wires refresh, load-more and retry gestures to that view model's getListData with request types
 * 2, 3 and 1. It then reacts to two LiveData streams: the list stream replaces the adapter's data,
 * while the action stream closes the refresh header or footer, toggles refresh and load-more, and
 * either switches the loading layout between loading, error, empty and content or shows and hides
 * a waiting dialog. initView must run before initListener and initData, because both use the view
 * model and views it sets up.
 */
package com.calvafen.cloudcabinet.base;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvafen.base.BaseFragment;
import com.calvafen.cloudcabinet.R;
import com.calvafen.events.BaseActionEvent;
import com.calvafen.utils.LogCat;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import ezy.ui.layout.LoadingLayout;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;

public abstract class SmartRefreshFragment<T, VM extends SmartRefreshViewModel> extends BaseFragment {

    /**
     * Set by the subclass in initAdapter; initData throws if it is still null afterwards.
     */
    protected BaseQuickAdapter<T, BaseViewHolder> mAdapter;

    protected VM mViewModel;

    protected LoadingLayout loading_layout;

    protected SmartRefreshLayout smart_refresh_layout;

    protected RecyclerView recycler_view;

    @Override
    public void initView() {
        initViewModel();
        loading_layout = (LoadingLayout) findViewById(R.id.loading_layout);
        smart_refresh_layout = (SmartRefreshLayout) findViewById(R.id.smart_refresh_layout);
        recycler_view = (RecyclerView) findViewById(R.id.recycler_view);
    }

    /**
     * Scoped to this fragment, so the provider returns the existing instance for as long as the
     * fragment's view model store lives.
     */
    protected void initViewModel() {
        mViewModel = new ViewModelProvider(this).get(getVMClass());
    }

    /**
     * Reads the type arguments that the concrete subclass gave in its extends clause. For a class
     * declared as X extends SmartRefreshFragment<Item, ItemVM>, the array is [Item, ItemVM] and
     * index 1 yields ItemVM. The subclass must extend this class directly with concrete arguments,
     * otherwise the cast to ParameterizedType or Class fails.
     */
    public Class<VM> getVMClass() {
        Type type = getClass().getGenericSuperclass();
        Type[] types = ((ParameterizedType) type).getActualTypeArguments();
        return (Class<VM>) types[1];
    }

    /**
     * No click handling here; subclasses can override it.
     */
    @Override
    public void onDebouncingClick(View v) {

    }

    @Override
    public void initListener() {
        // Both gestures only ask the view model for data; the header or footer is closed later,
        // when the view model emits an action.
        smart_refresh_layout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mViewModel.getListData(3);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mViewModel.getListData(2);
            }
        });
        loading_layout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadingLayoutRetry();
            }
        });
    }

    /**
     * Subclasses may override this to retry differently; by default it repeats request type 1.
     */
    protected void loadingLayoutRetry() {
        mViewModel.getListData(1);
    }

    @Override
    public void initData() {
        initAdapter();
        // Stops with a clear message when initAdapter left mAdapter unset, before setAdapter would
        // receive null.
        if (mAdapter == null) throw new NullPointerException("mAdapter Can not be null please initAdapter");
        recycler_view.setAdapter(mAdapter);

        // Each emitted list replaces the adapter's data wholesale, so after a load-more the view
        // model must post the full accumulated list for earlier items to stay on screen.
        mViewModel.listData.observe(this, new Observer<ArrayList<T>>() {
            @Override
            public void onChanged(ArrayList<T> t) {
                mAdapter.setNewData(t);
            }
        });

        mViewModel.getActionLiveData().observe(this, new Observer<BaseActionEvent>() {
            @Override
            public void onChanged(BaseActionEvent baseActionEvent) {
                LogCat.d("csl action", baseActionEvent.getAction() + "");
                // Runs for every action, so a pending refresh or load-more animation is always
                // closed.
                smart_refresh_layout.closeHeaderOrFooter();
                // Action 10 disables both gestures. Any other action re-enables refresh, while
                // load-more is turned back on only by action 14 below.
                if (baseActionEvent.getAction() == 10) {
                    smart_refresh_layout.setEnableRefresh(false);
                    smart_refresh_layout.setEnableLoadMore(false);
                } else {
                    smart_refresh_layout.setEnableRefresh(true);
                }
                // Re-applied after each action from the view model's flag, so the footer reflects
                // the latest result.
                smart_refresh_layout.setNoMoreData(mViewModel.isNoMoreData);

                // Codes not listed here leave the loading layout and the waiting dialog untouched.
                switch (baseActionEvent.getAction()) {
                    case 13:
                        loading_layout.setErrorImage(R.mipmap.ico_no_data1);
                        loading_layout.setErrorText("加载失败");
                        loading_layout.showError();
                        break;
                    case 11:
                        loading_layout.setErrorImage(R.mipmap.ico_no_net);
                        loading_layout.setErrorText("无网络连接，请检查您的网络...");
                        loading_layout.showError();
                        break;
                    case 10:
                        loading_layout.showLoading();
                        break;
                    case 12:
                        loading_layout.showEmpty();
                        break;
                    case 14: {
                        smart_refresh_layout.setEnableLoadMore(true);
                        loading_layout.showContent();
                    }
                    break;
                    case 1:
                        // Actions 1 and 2 open and close the host activity's waiting dialog
                        // without changing the loading layout.
                        getBaseActivity().showWaitingDlg(true);
                        break;
                    case 2:
                        getBaseActivity().dismissWaitingDlg();
                        break;
                }
            }
        });
    }

    protected abstract void initAdapter();

    @Override
    public void onResume() {
        super.onResume();
        // Fetches on every resume, so returning to the screen reloads with request type 1.
        getListData();
    }


    protected void getListData() {
        mViewModel.getListData(1);
    }

    @Override
    public int getLayoutResId() {
        // initView looks up loading_layout, smart_refresh_layout and recycler_view in this layout,
        // so an overriding layout must contain those ids.
        return R.layout.layout_smart_refresh;
    }
}
