/*
 * Modal dialog for entering a short remark and choosing a photo. Tapping one of three preset
 * TextViews fills the text field and highlights that preset, and a counter shows the typed length.
 * Tapping the photo asks OnSelectPhotoListener to provide an image, and the confirm button passes
 * the trimmed text and the dialog to OnSureListener. Both listeners are fixed in the constructor.
 * Views are looked up in onCreate, so methods that use them work only after the dialog has been
 * shown.
 */
package com.calvafen.cloudcabinet.weiget;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.calvafen.cloudcabinet.R;

public class DirectRemarkPhotoDialog extends Dialog implements View.OnClickListener {
    private Context mContext;
    private TextView tv_textNum, tv_remake_type0, tv_remake_type1, tv_remake_type2;
    private EditText et_content;
    private Button btn_sure;
    private ImageView iv_photo;
    private String content;//文字
    private View iv_close;
    final int maxNum = 20;


    private OnSureListener sureListener;

    private OnSelectPhotoListener listener;

    /**
     * themeResId is passed to Dialog. Either listener may be null; a tap on its view then does
     * nothing.
     */
    public DirectRemarkPhotoDialog(@NonNull Context context, int themeResId, String content,
                                   OnSelectPhotoListener listener, OnSureListener sureListener) {
        super(context, themeResId);
        this.mContext = context;
        this.content = content;
        this.listener = listener;
        this.sureListener = sureListener;
    }

    private String title, positiveName, negativeName;

    public DirectRemarkPhotoDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public DirectRemarkPhotoDialog setPositiveButton(String positiveName) {
        this.positiveName = positiveName;
        return this;
    }

    public DirectRemarkPhotoDialog setNegativeButton(String negativeName) {
        this.negativeName = negativeName;
        return this;
    }

    /**
     * iv_photo stays null until onCreate has run, so this must be called only after the dialog has
     * been shown.
     */
    public DirectRemarkPhotoDialog setImagePhoto(Uri uri) {
        iv_photo.setImageURI(uri);
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_remark_photo);
        // Touching outside the dialog does not close it. It closes through iv_close, through the
        // back key, or when OnSureListener dismisses it.
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        // 设置对话框出现的位置
        window.setGravity(Gravity.CENTER);
        initView();
    }

    private void initView() {
        et_content = findViewById(R.id.et_content);
        btn_sure = findViewById(R.id.btn_sure);
        iv_close = findViewById(R.id.iv_close);
        tv_textNum = findViewById(R.id.tv_text_num);
        tv_remake_type0 = findViewById(R.id.tv_remake_type0);
        tv_remake_type1 = findViewById(R.id.tv_remake_type1);
        tv_remake_type2 = findViewById(R.id.tv_remake_type2);
        iv_photo = findViewById(R.id.iv_photo);

        // This dialog's own onClick handles both the confirm button and the photo, telling them
        // apart by view id.
        btn_sure.setOnClickListener(this);
        iv_photo.setOnClickListener(this);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length against 50: typing 12 characters shows "12/50". Leading
                // and trailing spaces are counted.
                tv_textNum.setText(s.length() + "/50");
            }
        });
        tv_remake_type0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting the text also fires afterTextChanged, so the counter updates to the
                // preset's length.
                et_content.setText(tv_remake_type0.getText().toString());
                // Moves the cursor to the end of the trimmed text, which is the end of the field
                // when the preset has no trailing spaces.
                et_content.setSelection(et_content.getText().toString().trim().length());
                // Highlights this preset and resets the other two to the default colors, so at
                // most one preset looks selected. Typing in the field afterwards does not remove
                // the highlight.
                tv_remake_type0.setBackgroundColor(getContext().getResources().getColor(R.color.text_61f96430));
                tv_remake_type0.setTextColor(getContext().getResources().getColor(R.color.text_f96430));

                tv_remake_type1.setBackgroundColor(getContext().getResources().getColor(R.color.col_F6F6F6));
                tv_remake_type1.setTextColor(getContext().getResources().getColor(R.color.col_333));

                tv_remake_type2.setBackgroundColor(getContext().getResources().getColor(R.color.col_F6F6F6));
                tv_remake_type2.setTextColor(getContext().getResources().getColor(R.color.col_333));
            }
        });
        tv_remake_type1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same steps as the first preset, with tv_remake_type1 highlighted and the other
                // two reset.
                et_content.setText(tv_remake_type1.getText().toString());
                et_content.setSelection(et_content.getText().toString().trim().length());
                tv_remake_type1.setBackgroundColor(getContext().getResources().getColor(R.color.text_61f96430));
                tv_remake_type1.setTextColor(getContext().getResources().getColor(R.color.text_f96430));

                tv_remake_type0.setBackgroundColor(getContext().getResources().getColor(R.color.col_F6F6F6));
                tv_remake_type0.setTextColor(getContext().getResources().getColor(R.color.col_333));

                tv_remake_type2.setBackgroundColor(getContext().getResources().getColor(R.color.col_F6F6F6));
                tv_remake_type2.setTextColor(getContext().getResources().getColor(R.color.col_333));
            }
        });
        tv_remake_type2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same steps again, with tv_remake_type2 highlighted and the other two reset.
                et_content.setText(tv_remake_type2.getText().toString());
                et_content.setSelection(et_content.getText().toString().trim().length());
                tv_remake_type2.setBackgroundColor(getContext().getResources().getColor(R.color.text_61f96430));
                tv_remake_type2.setTextColor(getContext().getResources().getColor(R.color.text_f96430));

                tv_remake_type0.setBackgroundColor(getContext().getResources().getColor(R.color.col_F6F6F6));
                tv_remake_type0.setTextColor(getContext().getResources().getColor(R.color.col_333));

                tv_remake_type1.setBackgroundColor(getContext().getResources().getColor(R.color.col_F6F6F6));
                tv_remake_type1.setTextColor(getContext().getResources().getColor(R.color.col_333));
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Shared handler for the photo and the confirm button; iv_close and the presets use their
        // own listeners.
        int id = v.getId();
        if (id == R.id.iv_photo) {
            if (listener != null) {
                listener.onClick();
            }
        } else if (id == R.id.btn_sure) {
            if (sureListener != null) {
                // The text is trimmed, so an entry of only spaces arrives as an empty string. The
                // dialog stays open unless the listener dismisses it through the Dialog argument.
                sureListener.onClick(this, et_content.getText().toString().trim());
            }
        }
    }

    public interface OnSelectPhotoListener {
        void onClick();
    }

    public interface OnSureListener {
        void onClick(Dialog dialog, String content);
    }

}
