/*
 * Base for fragments. It inflates getLayoutResId without attaching it to the container, and once
 * the view exists it runs initView, initListener and initData in that order. It keeps the attached
 * Context and a flag for whether the view is destroyed, routes debounced clicks to
 * onDebouncingClick, and offers dp/px conversion and activity-launch helpers.
 */
package com.calvafen.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.calvafen.utils.ClickUtils;

public abstract class BaseFragment extends Fragment implements IBaseView, IDebouncingClick {
    protected String TAG = getClass().getSimpleName();
    protected View mView;
    public Context mContext;
    /**
     * 当前视图是否已经销毁
     */
    protected boolean isFragmentDestroy;
    /**
     * 防止重复点击事件
     */
    private View.OnClickListener mClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onDebouncingClick(v);
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Reset on each view creation, because a fragment on the back stack can get a new view
        // after onDestroyView.
        isFragmentDestroy = false;
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        mView = inflater.inflate(getLayoutResId(), container, false);
        return mView;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Setup waits until onViewCreated, so findViewById below works against mView.
        init();
    }

    protected void init() {
        initView();
        initListener();
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isFragmentDestroy = true;
    }

    protected View getContentView() {
        return mView;
    }

    protected <T extends View> T findViewById(int id) {
        // Searches only mView; before onCreateView runs, mView is null and this throws
        // NullPointerException.
        return mView.findViewById(id);
    }

    /**
     * 给指定的view设置防重复点击效果
     */
    protected void applyDebouncingClickListener(View... views) {
        ClickUtils.applyGlobalDebouncing(views, mClickListener);
    }

    /**
     * 给指定的view设置防重复点击效果
     */
    protected void applyDebouncingClickListener(View view, long shakeDelay) {
        ClickUtils.applyGlobalDebouncing(view, shakeDelay, mClickListener);
    }

    /**
     * dp 转 px
     */
    @Deprecated
    public float dp2px(float dpVal) {
        // Rounds to nearest by adding 0.5 and truncating, then returns that int as a float: at
        // density 2.0, 10.3 dp gives 20.6 + 0.5 = 21.1, so 21.0.
        return (int) (dpVal * this.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * px 转 dp
     */
    public int px2dp(float pxVal) {
        // Same rounding in reverse: 46 px at density 3.0 gives about 15.33 + 0.5 = 15.83, so 15.
        return (int) (pxVal / this.getResources().getDisplayMetrics().density + 0.5f);
    }

    public void startActivity(Class<?> pClass, Bundle pBundle) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), pClass);
        if (pBundle != null) {
            intent.putExtras(pBundle);
        }
        startActivity(intent);
    }

    public void startActivityForResult(Class<?> pClass, Bundle pBundle,
                                       int requestCode) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), pClass);
        if (pBundle != null) {
            intent.putExtras(pBundle);
        }
        startActivityForResult(intent, requestCode);
    }

    protected BaseActivity getBaseActivity() {
        // Assumes the host extends BaseActivity; any other host makes the cast throw
        // ClassCastException, and a detached fragment yields null.
        return (BaseActivity) super.getActivity();
    }
}
