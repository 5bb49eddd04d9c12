/*
 * Lets the user paste text and submit it to the server's data-analysis upload endpoint. The layout
 * supplies a text field and an upload button. A debounced click on the button checks that the
 * trimmed text is not empty, then sends it as a request body and clears the field once the server
 * reports success. A failure only shows the server's error message as a toast and leaves the text
 * in place for another try.
 */
package com.calvafen.cloudcabinet.view.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.flyco.roundview.RoundTextView;
import com.calvafen.base.BaseFragment;
import com.calvafen.cloudcabinet.R;
import com.calvafen.cloudcabinet.http.BaseCallback;
import com.calvafen.cloudcabinet.http.RetrofitUtil;
import com.calvafen.cloudcabinet.http.responst.BaseDataRes;
import com.calvafen.cloudcabinet.http.responst.service.ApiService;
import com.calvafen.cloudcabinet.utils.BToast;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class UploadTextDataFragment extends BaseFragment {

    private EditText et_context;
    public Context context;
    private RoundTextView tv_upload;
    private int maxNum = 9;

    public UploadTextDataFragment() {
    }

    /**
     * Builds a new fragment with the given type stored in its arguments under "extra_type", which
     * Android keeps when it recreates the fragment.
     */
    public static UploadTextDataFragment getInstance(String type) {
        UploadTextDataFragment fragment = new UploadTextDataFragment();
        Bundle args = new Bundle();
        args.putString("extra_type", type);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void initView() {

        tv_upload = findViewById(R.id.tv_upload);
        et_context = findViewById(R.id.et_context);
    }

    @Override
    public void initListener() {

        // The button goes through the base class's debounced listener, whose callback is
        // onDebouncingClick below.
        applyDebouncingClickListener(tv_upload);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onDebouncingClick(View view) {

        if (view.getId() == R.id.tv_upload) {
            // Whitespace-only input is empty after trim, so it is rejected with a toast and no
            // request is made.
            String string = et_context.getText().toString().trim();
            if (TextUtils.isEmpty(string)) {
                BToast.showText("请先粘贴文本");
                return;
            }
            uploadImage();
        }
    }


    /**
     * 上传接口
     */
    private void uploadImage() {

        // The field is read and trimmed again here, and null is passed as the second argument of
        // uploadDataAnalysis, so only this text body is sent.
        String s = et_context.getText().toString().trim();
        RetrofitUtil.getInstance().create(ApiService.class).uploadDataAnalysis(toRequestBody(s), null)
                .enqueue(new BaseCallback<BaseDataRes<String>>() {
                    @Override
                    public void onSuccess(BaseDataRes<String> response) {

                        BToast.showText("提交成功");
                        // Clearing the field after success means a second tap fails the empty
                        // check instead of resubmitting the same text.
                        et_context.setText("");
                    }

                    @Override
                    public void onFailure(String errType, String errMsg) {

                        BToast.showText(errMsg);
                    }

                });
    }

    private RequestBody toRequestBody(String value) {

        // Wraps the plain string as an OkHttp request body whose media type is
        // multipart/form-data.
        return RequestBody.create(MediaType.parse("multipart/form-data"), value);
    }

    @Override
    public int getLayoutResId() {

        return R.layout.fragment_text_upload;
    }
}
