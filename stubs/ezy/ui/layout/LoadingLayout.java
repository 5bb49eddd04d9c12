/*
 * Switches this FrameLayout between its first XML child and loading, empty and error views that it
 * builds the first time each is shown, by keeping only the chosen child visible and hiding the
 * rest. Error text and image given before the error view exists are applied when it is built. The
 * retry button passes clicks to whichever listener was set last.
 */
package ezy.ui.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Stand-in for ezy.ui.layout.LoadingLayout (ezy LoadingLayout), which no registry here serves: a FrameLayout that
 * shows one of its loading view, its content (the child given in XML), its empty view or its error view (image,
 * text and a retry button). It starts on the loading view, as the library does. The state views are built in code.
 */
public class LoadingLayout extends FrameLayout {

    private View mContentView;
    private View mLoadingView;
    private View mEmptyView;
    private LinearLayout mErrorView;
    private ImageView mErrorImage;
    private TextView mErrorText;
    private OnClickListener mRetryListener;
    private String mErrorTextValue = "加载失败";
    private int mErrorImageRes;

    public LoadingLayout(Context context) {
        super(context);
    }

    public LoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() == 0) {
            return;
        }
        mContentView = getChildAt(0);
        showLoading();
    }

    public void showLoading() {
        if (mLoadingView == null) {
            ProgressBar progressBar = new ProgressBar(getContext());
            mLoadingView = progressBar;
            addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        show(mLoadingView);
    }

    public void showContent() {
        show(mContentView);
    }

    public void showEmpty() {
        if (mEmptyView == null) {
            TextView textView = new TextView(getContext());
            textView.setText("暂无数据");
            mEmptyView = textView;
            addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        show(mEmptyView);
    }

    public void showError() {
        if (mErrorView == null) {
            mErrorView = new LinearLayout(getContext());
            mErrorView.setOrientation(LinearLayout.VERTICAL);
            mErrorView.setGravity(Gravity.CENTER_HORIZONTAL);
            mErrorImage = new ImageView(getContext());
            mErrorText = new TextView(getContext());
            Button retry = new Button(getContext());
            retry.setText("重试");
            retry.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mRetryListener != null) {
                        mRetryListener.onClick(v);
                    }
                }
            });
            mErrorView.addView(mErrorImage);
            mErrorView.addView(mErrorText);
            mErrorView.addView(retry);
            addView(mErrorView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        mErrorText.setText(mErrorTextValue);
        if (mErrorImageRes != 0) {
            mErrorImage.setImageResource(mErrorImageRes);
        }
        show(mErrorView);
    }

    public LoadingLayout setErrorText(String value) {
        mErrorTextValue = value;
        if (mErrorText != null) {
            mErrorText.setText(value);
        }
        return this;
    }

    public LoadingLayout setErrorImage(int id) {
        mErrorImageRes = id;
        if (mErrorImage != null) {
            mErrorImage.setImageResource(id);
        }
        return this;
    }

    public LoadingLayout setRetryListener(OnClickListener listener) {
        mRetryListener = listener;
        return this;
    }

    private void show(View view) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setVisibility(child == view ? VISIBLE : GONE);
        }
    }
}
