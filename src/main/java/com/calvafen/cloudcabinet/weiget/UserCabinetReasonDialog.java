/*
 * Full-width bottom dialog for choosing a return reason, emitted as a single string through
 * ChooseReturn. The three checkboxes act as a single-choice group: the first two put their labels
 * into the reason field, and the third clears it and shows a free-text remark area with a
 * character counter. Confirm requires either a preset reason or remark text, joins them and passes
 * the result to the registered ChooseReturn before closing. setChooseReturnInterface must be
 * called before confirm is tapped.
 */
package com.calvafen.cloudcabinet.weiget;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.calvafen.base.IBaseView;
import com.calvafen.cloudcabinet.R;
import com.calvafen.cloudcabinet.http.bean.UserCabinetOrderInfo;
import com.calvafen.cloudcabinet.utils.BToast;

public class UserCabinetReasonDialog extends DialogFragment implements IBaseView {
    private View view;
    private CheckBox rb_check0;
    private CheckBox rb_check1;
    private CheckBox rb_check2;
    private View bt_confim;
    private EditText et_input;
    private RelativeLayout rl_remake;
    private TextView tv_textNum;
    /**
     * Used only as the denominator of the counter text, e.g. "5/20".
     */
    final int maxNum = 20;

    private UserCabinetOrderInfo data;

    public static UserCabinetReasonDialog getInstance() {
        UserCabinetReasonDialog dialog = new UserCabinetReasonDialog();
        return dialog;
    }

    public void setData(UserCabinetOrderInfo data) {
        this.data = data;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.CommonDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(getLayoutResId(), container);
        initView();
        initListener();
        initData();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.gravity = Gravity.BOTTOM;
            attributes.width = -1;
            window.setAttributes(attributes);
        }
    }

    @Override
    public void initView() {
        rb_check0 = (CheckBox) view.findViewById(R.id.rb_check0);
        rb_check1 = (CheckBox) view.findViewById(R.id.rb_check1);
        rb_check2 = (CheckBox) view.findViewById(R.id.rb_check2);
        bt_confim = view.findViewById(R.id.bt_confirm);
        et_input = (EditText) view.findViewById(R.id.et_remake);
        rl_remake = (RelativeLayout) view.findViewById(R.id.rl_remake);
        tv_textNum = (TextView) view.findViewById(R.id.tv_text_num);
    }

    @Override
    public void initListener() {
        rb_check0.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking a preset stores its label, hides the remark area and unchecks the
                // others, which fires their listeners with isChecked false.
                if (isChecked) {
                    reason = buttonView.getText().toString();
                    rl_remake.setVisibility(View.GONE);
                    rb_check1.setChecked(false);
                    rb_check2.setChecked(false);
                } else if (reason.equals(buttonView.getText().toString())) {
                    reason = "";
                }
            }
        });
        rb_check1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    reason = buttonView.getText().toString();
                    rl_remake.setVisibility(View.GONE);
                    rb_check0.setChecked(false);
                    rb_check2.setChecked(false);
                } else if (reason.equals(buttonView.getText().toString())) {
                    reason = "";
                }
            }
        });
        rb_check2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // The third box means free text: the preset reason is cleared and the remark area
                // becomes visible.
                if (isChecked) {
                    reason = "";
                    rb_check0.setChecked(false);
                    rb_check1.setChecked(false);
                    rl_remake.setVisibility(View.VISIBLE);
                } else {
                    // Clearing the remark when the third box is unchecked keeps old text from
                    // being joined onto a newly chosen preset.
                    et_input.setText("");
                    rl_remake.setVisibility(View.GONE);
                }
            }
        });
        bt_confim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Confirm needs at least one of the two sources; with neither, a toast appears and
                // the dialog stays open.
                if (TextUtils.isEmpty(reason) && TextUtils.isEmpty(et_input.getText().toString())) {
                    BToast.showText("请选择或填写退回理由！");
                    return;
                }
                // Usually only one part is non-empty, because checking a preset clears the remark
                // and checking the third box clears reason; e.g. a preset "A" with no remark sends
                // "A".
                chooseReturn.selectReturn(reason + et_input.getText().toString());
                dismiss();
            }
        });

    }

    /**
     * Declared below its users, but instance fields are initialised before any listener runs, so
     * reason always starts as "" and equals() never sees null.
     */
    private String reason = "";

    @Override
    public void initData() {

        // Registered in initData, which runs after initView, so et_input is already bound.
        et_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                // Shows the current length over maxNum, e.g. 7 typed characters give "7/20".
                tv_textNum.setText(s.length() + "/" + maxNum);
            }
        });


    }

    @Override
    public int getLayoutResId() {
        return R.layout.view_reason;
    }


    /**
     * Set through setChooseReturnInterface; confirm calls it without a null check, so it must be
     * registered before use.
     */
    private ChooseReturn chooseReturn;

    public void setChooseReturnInterface(ChooseReturn cr) {
        chooseReturn = cr;
    }


    public interface ChooseReturn {
        void selectReturn(String reason);
    }
}
