/*
 * Lets the user pick up to nine images into a three-column grid and upload them in one multipart
 * request. Tapping the adapter's add cell opens the multi-image selector, and its result replaces
 * mSelectList before the grid is refreshed. Uploading re-encodes each image as JPEG over its own
 * path and sends every file as a "files" part. A non-cancelable progress dialog stays up until
 * either callback dismisses it, and success resets the selection.
 */
package com.calvafen.cloudcabinet.view.my;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.flyco.roundview.RoundTextView;
import com.calvafen.base.BaseFragment;
import com.calvafen.cloudcabinet.R;
import com.calvafen.cloudcabinet.adapter.NineGridAdapter;
import com.calvafen.cloudcabinet.http.BaseCallback;
import com.calvafen.cloudcabinet.http.RetrofitUtil;
import com.calvafen.cloudcabinet.http.responst.BaseDataRes;
import com.calvafen.cloudcabinet.http.responst.service.ApiService;
import com.calvafen.cloudcabinet.utils.BToast;
import com.calvafen.cloudcabinet.weiget.picture.selector.MultiImageSelector;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UploadImgDataFragment extends BaseFragment {
    /**
     * Request code that onActivityResult matches to recognise the selector's result.
     */
    private static final int REQUEST_IMAGE = 2;
    private RecyclerView gv_gridView;
    private RoundTextView tv_upload;
    /**
     * Cap passed to the grid adapter. pickImage passes 9 to the selector separately, so changing
     * one does not change the other.
     */
    private int maxNum = 9;
    /**
     * Held in a field so the asynchronous callbacks can dismiss the dialog that runModel opened.
     */
    protected ProgressDialog pbRunModel = null;
    public Context context;
    private List<String> mSelectList;
    private NineGridAdapter adapter;
    /**
     * Reused for every upload and cleared at the start of filesToMultipartBodyParts.
     */
    private List<File> files = new ArrayList<>();

    public static UploadImgDataFragment getInstance(String type) {
        UploadImgDataFragment sf = new UploadImgDataFragment();
        Bundle bundle = new Bundle();
        bundle.putString("extra_type", type);
        sf.setArguments(bundle);
        return sf;
    }

    @Override
    public void initView() {
        tv_upload = (RoundTextView)findViewById(R.id.tv_upload);
        gv_gridView = (RecyclerView)findViewById(R.id.gv_gridView);
    }

    public void initListener() {
        applyDebouncingClickListener(tv_upload);
    }

    public void initData() {
        mSelectList = new ArrayList<>();
        gv_gridView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        // mSelectList is only ever changed in place (clear, addAll, add) and never reassigned.
        // Each change is followed by notifyDataSetChanged.
        adapter = new NineGridAdapter(getActivity(), mSelectList, gv_gridView);
        adapter.setMaxSize(maxNum);
        gv_gridView.setAdapter(adapter);
        adapter.setOnAddPicturesListener(new NineGridAdapter.OnAddPicturesListener() {
            @Override
            public void onAdd() {
                UploadImgDataFragment.this.pickImage();
            }
        });
    }

    private void pickImage() {
        MultiImageSelector selector = MultiImageSelector.create(getActivity());
        selector.showCamera(true);
        selector.count(9);
        selector.multi();
        // Current paths are passed as origin. The returned list replaces the selection rather than
        // adding to it.
        selector.origin(mSelectList);
        selector.start(this, REQUEST_IMAGE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_IMAGE && resultCode == Activity.RESULT_OK) {
            // Reads the selected paths from the "select_result" extra.
            ArrayList<String> path = data.getStringArrayListExtra("select_result");
            mSelectList.clear();
            mSelectList.addAll(path);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_data_upload;
    }

    @Override
    public void onDebouncingClick(View v) {
        if (v.getId() == R.id.tv_upload) {
            // After a successful upload the list holds a single empty placeholder, so a size of
            // one is treated as no photo chosen.
            if (mSelectList.size() == 1) {
                BToast.showText("请先选择照片");
                return;
            }
            // The dialog opens before the request is queued. It is created non-cancelable, so only
            // onSuccess or onFailure closes it.
            runModel();
            uploadImage();
        }
    }

    public void runModel() {
        pbRunModel = ProgressDialog.show(getActivity(), "", "上传中...", false, false);
    }

    private void uploadImage() {
        RetrofitUtil.getInstance().create(ApiService.class).uploadDataAnalysis(null, filesToMultipartBodyParts()).enqueue(new BaseCallback<BaseDataRes<String>>() {
            @Override
            public void onSuccess(BaseDataRes<String> response) {
                // Resets the list to one empty string. filesToMultipartBodyParts skips that entry,
                // and onDebouncingClick treats it as nothing chosen.
                mSelectList.clear();
                mSelectList.add("");
                if (pbRunModel != null && pbRunModel.isShowing()) {
                    pbRunModel.dismiss();
                }

                BToast.showText("提交成功");
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String code, String msg) {
                BToast.showText(msg);
                if (pbRunModel != null && pbRunModel.isShowing()) {
                    pbRunModel.dismiss();
                }
            }
        });
    }

    private RequestBody toRequestBody(String value) {
        return RequestBody.create(MediaType.parse("multipart/form-data"), value);
    }

    private List<MultipartBody.Part> filesToMultipartBodyParts() {
        files.clear();
        for (String path : mSelectList) {
            // Empty paths such as the placeholder are skipped.
            if (!TextUtils.isEmpty(path)) {
                File file = new File(path);
                // decodeFile returns null for a file it cannot read as an image, and such paths
                // are left out of the upload without notice.
                Bitmap bitmap = BitmapFactory.decodeFile(path);
                if (bitmap != null) {
                    // Writes the re-encoded JPEG onto the same path, so the selected file on disk
                    // is replaced before it is sent.
                    saveBitmapFile(bitmap, file);
                    // Drops any file that saveBitmapFile deleted after a write error.
                    if (file.exists()) {
                        files.add(file);
                    }
                }
            }
        }
        List<MultipartBody.Part> parts = new ArrayList<>(files.size());
        for (File file : files) {
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            // Every image uses the same field name "files" with its own file name, so three images
            // produce three parts under "files".
            MultipartBody.Part part = MultipartBody.Part.createFormData("files", file.getName(), requestBody);
            parts.add(part);
        }
        return parts;
    }

    // Re-encodes the bitmap as JPEG at quality 50 into the given file
    public void saveBitmapFile(Bitmap bitmap, File file){
        // On an IOException the partly written file is deleted, and the exists check in
        // filesToMultipartBodyParts then leaves it out.
        try {
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, bos);
            bos.flush();
            bos.close();
        } catch (IOException e) {
            e.printStackTrace();
            file.delete();
        }
    }
}
