/*
 * Shows a swipeable first-run guide of three images and then hands off to login. initView builds a
 * ViewPager2 adapter whose binding shows a start button only on the final page. initData fills
 * that adapter and, while the stored "fist_start" flag is still true (its default), opens a tip
 * dialog that can lead to the agreement pages. Pressing the start button clears the flag, opens
 * LoginActivity and finishes, so later launches that check the flag skip both the guide and the
 * dialog.
 */
package com.calvafen.cloudcabinet.view;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager2.widget.ViewPager2;

import com.calvafen.base.BaseActivity;
import com.calvafen.cloudcabinet.R;
import com.calvafen.cloudcabinet.base.BaseRecyclerAdapter;
import com.calvafen.cloudcabinet.base.BaseRecyclerViewHolder;
import com.calvafen.cloudcabinet.view.login.AgreementActivity;
import com.calvafen.cloudcabinet.view.login.LoginActivity;
import com.calvafen.cloudcabinet.weiget.CommonLoginTipDialog;
import com.calvafen.utils.SPUtils;

import java.util.Arrays;
import java.util.List;

public class GuideActivity extends BaseActivity {

    private ViewPager2 rv_view_page;
    private BaseRecyclerAdapter<Integer> mAdapter;
    /**
     * Image resources, one per guide page, in display order; the page for the last entry carries
     * the start button.
     */
    private Integer[] arrayList = new Integer[]{
            R.mipmap.img_guide_01,
            R.mipmap.img_guide_02,
            R.mipmap.img_guide_03
    };

    @Override
    public void initView() {
        rv_view_page = findViewById(R.id.rv_view_page);
        mAdapter = new BaseRecyclerAdapter<Integer>(this) {
            @Override
            protected BaseRecyclerViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
                View view = mInflater.inflate(R.layout.item_guide_img, parent, false);
                return new BaseRecyclerViewHolder(view);
            }

            @Override
            protected void onBindViewHolder(BaseRecyclerViewHolder holder, Integer item, int position) {
                ((ImageView) (holder.getView(R.id.iv_image))).setImageResource(item);
                // Only the last guide page shows the "start" button
                if (position == getItemCount() - 1) {
                    holder.getView(R.id.btn_exp).setVisibility(View.VISIBLE);
                    // Registers the button for the base activity's debounced clicks, which arrive
                    // in onDebouncingClick. This runs again each time the last page is rebound.
                    applyDebouncingClickListener(holder.getView(R.id.btn_exp));
                } else
                    holder.getView(R.id.btn_exp).setVisibility(View.GONE);
            }
        };
        rv_view_page.setAdapter(mAdapter);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        // Arrays.asList wraps arrayList as a fixed-size list. With three entries getItemCount() is
        // 3, so only position 2 shows the button. mAdapter must already exist here, which depends
        // on initView having run first.
        List<Integer> data = Arrays.asList(arrayList);
        mAdapter.setNewData(data);
        if (SPUtils.getBoolean("fist_start", true)) {
            toastTip();
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_guide;
    }

    @Override
    public void onDebouncingClick(View v) {
        if (v.getId() == R.id.btn_exp) {
            // Clearing the flag before leaving is what stops both the guide and the tip dialog
            // from appearing on later starts.
            SPUtils.putBoolean("fist_start", false);
            startActivity(LoginActivity.class, null);
            finish();
        }
    }

    /**
     * The close callback only dismisses the dialog. The tip callback reuses one Bundle but always
     * rewrites its "name" key, so no stale title carries over: true selects the agreement title,
     * false the privacy title, and either way AgreementActivity opens.
     */
    private void toastTip() {
        Bundle bundle = new Bundle();
        new CommonLoginTipDialog(this, R.style.dialogs, getString(R.string.login_tip), new CommonLoginTipDialog.OnCloseListener() {

            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                dialog.dismiss();
            }
        }, new CommonLoginTipDialog.OnTipCloseListener() {

            @Override
            public void onTipClick(Dialog dialog, boolean value) {
                if (value) {
                    bundle.putString("name", "操作员服务协议");
                    startActivity(AgreementActivity.class, bundle);
                } else {
                    bundle.putString("name", "隐私政策");
                    startActivity(AgreementActivity.class, bundle);
                }
            }
        }).setTitle("用户协议与隐私政策").setNegativeButton("不同意").setPositiveButton("同意").show();
    }

}
