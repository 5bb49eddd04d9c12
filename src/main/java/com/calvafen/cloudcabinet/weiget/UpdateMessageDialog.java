/*
 * Shows the latest app version from the activity's shared MainViewModel and, when the user taps
 * update, downloads and installs the APK. Two observers on versionLiveData fill the version name
 * and the upgrade description. The click handler checks that a download path exists, swaps the
 * button for a progress bar and passes the path to loadApk. InstallUtils reports progress to the
 * bar, and on completion the code posts a LoadingPerEvent on EventBus, closes the dialog and
 * starts installing the downloaded file. On both completion and failure it closes with
 * dismissAllowingStateLoss() when the app is flagged as in the background.
 */
package com.calvafen.cloudcabinet.weiget;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.calvafen.base.IBaseView;
import com.calvafen.cloudcabinet.MainApplication;
import com.calvafen.cloudcabinet.MainViewModel;
import com.calvafen.cloudcabinet.R;
import com.calvafen.cloudcabinet.event.LoadingPerEvent;
import com.calvafen.cloudcabinet.http.responst.QueryVersionRes;
import com.calvafen.cloudcabinet.utils.BToast;
import com.calvafen.utils.LogCat;
import com.calvafen.utils.ToastUtils;
import com.maning.updatelibrary.InstallUtils;

import org.greenrobot.eventbus.EventBus;

public class UpdateMessageDialog extends DialogFragment implements IBaseView {
    private View view;
    private TextView tv_content;
    private TextView tv_v_name;
    private TextView tv_des;
    private View btn_update;
    /**
     * Scoped to the host activity, so the dialog reads the same versionLiveData the activity
     * fills; it is set in initView and used by initListener and the download path.
     */
    private MainViewModel mViewModel;
    private ProgressBar progress_bar;


    /**
     * Takes no arguments because all version data comes from the activity-scoped view model, not
     * from the fragment's Bundle.
     */
    public static UpdateMessageDialog getInstance() {
        UpdateMessageDialog dialog = new UpdateMessageDialog();
        return dialog;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set in onCreate, before the dialog window is built; STYLE_NO_TITLE
        // drops the title bar.
        setStyle(STYLE_NO_TITLE, R.style.CommonDialog);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(getLayoutResId(), container);
        // Order matters: initView binds the views and creates mViewModel, and initListener
        // dereferences both.
        initView();
        initListener();
        initData();
        return view;
    }

    @Override
    public void initView() {
        tv_content = (TextView) view.findViewById(R.id.tv_des);
        tv_v_name = (TextView) view.findViewById(R.id.tv_v_name);
        tv_des = (TextView) view.findViewById(R.id.tv_des);
        progress_bar = (ProgressBar) view.findViewById(R.id.progress_bar);
        // Lets a long upgrade description scroll inside the TextView instead of being cut off.
        tv_content.setMovementMethod(ScrollingMovementMethod.getInstance());
        // Passing the activity as owner returns the activity's existing MainViewModel rather than
        // a new one owned by this fragment.
        mViewModel = new ViewModelProvider(getActivity(), getDefaultViewModelProviderFactory())
                .get(MainViewModel.class);
        // Bound to this fragment's lifecycle, so updates stop after the dialog is destroyed; a
        // value set before the dialog opened is delivered once it starts.
        mViewModel.versionLiveData.observe(this, new Observer<QueryVersionRes>() {
            @Override
            public void onChanged(QueryVersionRes res) {
                tv_des.setText(res.getUpgradeDesc());
                tv_v_name.setText(res.getVersion());

            }
        });
        btn_update = view.findViewById(R.id.btn_update);
    }

    @Override
    public void initListener() {

        btn_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no version data or an empty file path there is nothing to download, so the
                // user sees a toast and the dialog closes.
                if (mViewModel.versionLiveData.getValue() == null || TextUtils.isEmpty(mViewModel.versionLiveData.getValue().getFilePath())) {
                    ToastUtils.toastLong("filePath is null");
                    dismiss();
                } else {
                    // Hiding the button stops a second tap from starting another download;
                    // INVISIBLE keeps its space so the layout does not jump.
                    btn_update.setVisibility(View.INVISIBLE);
                    progress_bar.setVisibility(View.VISIBLE);
                    loadApk(mViewModel.versionLiveData.getValue().getFilePath());
                }
            }
        });
        // Overwrites the description only when it is non-empty, so an empty upgradeDesc leaves the
        // text already shown.
        mViewModel.versionLiveData.observe(this, new Observer<QueryVersionRes>() {
            @Override
            public void onChanged(final QueryVersionRes res) {
                tv_v_name.setText(res.getVersion());

                if (!TextUtils.isEmpty(res.getUpgradeDesc()))
                    tv_content.setText(res.getUpgradeDesc());


            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_upadte;
    }

    private void loadApk(String apkUrl) {

        InstallUtils.with(getActivity())
                .setApkUrl(apkUrl)
                .setCallBack(new InstallUtils.DownloadCallBack() {
                    @Override
                    public void onStart() {
                        LogCat.i("csl", "onStart");
                    }

                    @Override
                    public void onComplete(String path) {
                        // The download callback can arrive after the host activity has closed;
                        // returning early avoids touching a detached fragment.
                        if (getActivity() == null || getActivity().isFinishing()) return;
                        EventBus.getDefault().post(new LoadingPerEvent(100));
                        // After the host's state is saved, a plain dismiss() throws
                        // IllegalStateException, so the background case drops the state-loss
                        // check.
                        if (MainApplication.getInstance().isAppInBackground) {
                            dismissAllowingStateLoss();
                        } else {
                            dismiss();
                        }

                        // Runs after dismissal and uses the local file path reported by the
                        // download, not the remote URL.
                        installApk(path);
                    }

                    @Override
                    public void onLoading(long total, long current) {
                        //回调进度，按需实现
                        int per = (int) ((1f * current / total) * 100);
                        LogCat.i("cls", total + "/" + current + "/" + per);
                        progress_bar.setProgress(per);

                    }

                    @Override
                    public void onFail(Exception e) {
                        LogCat.e("csl", "download fail: " + e);
                        BToast.showText("下载失败");
                        // Same background check as onComplete, so a failure reported while the app
                        // is hidden does not crash on dismissal.
                        if (MainApplication.getInstance().isAppInBackground) {
                            dismissAllowingStateLoss();
                        } else {
                            dismiss();
                        }

                    }

                    @Override
                    public void cancle() {

                        LogCat.d("csl", "cancle");
                    }
                })
                .startDownload();

    }

    private void installApk(String path) {

        // Installation is handed to InstallUtils; only failure gives feedback, through a toast.
        InstallUtils.installAPK(getActivity(), path, new InstallUtils.InstallCallBack() {

            @Override
            public void onSuccess() {

            }

            @Override
            public void onFail(Exception e) {

                BToast.showText("安装失败");

            }
        });


    }


}
