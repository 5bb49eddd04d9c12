/*
 * Displays cabinet setup details for confirmation and reports the user's choice to an
 * OnCloseListener. The constructor captures five text values and a SingleCabinetRes. onCreate
 * inflates the layout and centers the window, and initView copies the values into six text views,
 * building the sixth from the cabinet template. The back button reports false and dismisses; the
 * confirm button reports true and leaves the dialog open.
 */
package com.calvafen.cloudcabinet.weiget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.calvafen.cloudcabinet.R;
import com.calvafen.cloudcabinet.http.responst.SingleCabinetRes;

public class CommonBuildSiteDialog extends Dialog implements View.OnClickListener {
    private String cabinetTypeName;
    private String boardNumber;
    private String netCard;
    private String address0;
    private String textItem;
    /**
     * Must be non-null, because initView reads its template type without a check.
     */
    private SingleCabinetRes mData;
    public CommonBuildSiteDialog(Context mContext, int themeResId, String cabinetTypeName, String boardNumber,
                                 String netCard, String address0, String textItem, SingleCabinetRes mData, OnCloseListener listener) {
        super(mContext, themeResId);
        this.mContext = mContext;
        this.listener = listener;
        this.cabinetTypeName = cabinetTypeName;
        this.boardNumber = boardNumber;
        this.netCard = netCard;
        this.address0 = address0;
        this.textItem = textItem;
        this.mData = mData;
    }

    private Context mContext;
    private OnCloseListener listener;

    private View failureBack;
    private View failureOk;


    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_build_site);
        setCanceledOnTouchOutside(false);
        getWindow().setGravity(Gravity.CENTER);
        initView();
    }
    private TextView tv_0,tv_1,tv_2,tv_3,tv_4,tv_5;

    private void initView() {
        failureBack =  findViewById(R.id.failure_back);
        failureOk =  findViewById(R.id.failure_ok);
        tv_0 =  findViewById(R.id.tv_0);
        tv_1 =  findViewById(R.id.tv_1);
        tv_2 =  findViewById(R.id.tv_2);
        tv_3 =  findViewById(R.id.tv_3);
        tv_4 =  findViewById(R.id.tv_4);
        tv_5 =  findViewById(R.id.tv_5);
        tv_0.setText(cabinetTypeName);
        tv_1.setText(boardNumber);
        tv_2.setText(netCard);
        tv_3.setText(address0);
        tv_4.setText(textItem);
        // Template types "1" and "2" choose the single-sided or double-sided label. The text is
        // that label, the template code, then the large, medium and small counts: for type "1",
        // code T1 and counts 2, 3 and 4 it reads "单面柜  T1  大2中3小4". Any other type leaves tv_5
        // with the text from the layout.
        if ("1".equals(mData.getTemplateType())){
            tv_5.setText("单面柜  "+ mData.getTemplateCode()+"  大"+mData.getMaxQty()+"中"+mData.getNormalQty()+"小"+mData.getMinQty());
        }
        if ("2".equals(mData.getTemplateType())){
            tv_5.setText("双面柜  "+ mData.getTemplateCode()+"  大"+mData.getMaxQty()+"中"+mData.getNormalQty()+"小"+mData.getMinQty());
        }
        failureBack.setOnClickListener(this);
        failureOk.setOnClickListener(this);
    }
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.failure_back) {
            if (null != listener) {
                listener.onClick(this, false);
            }
            dismiss();
        } else if (id == R.id.failure_ok) {
            // The dialog itself is passed so the listener can dismiss it after acting on the
            // confirmation, since this branch does not close it.
            if (null != listener) {
                listener.onClick(this, true);
            }
        }
    }

    public CommonBuildSiteDialog setTitle(String title){
        return this;
    }

}
