/*
 * Shows one coupon whose data and list type are passed as intent extras built by createBundle.
 * initData looks up the views and fills them from the UsableCouponReq. Coupon type 4 is shown as a
 * discount with a "折" suffix, and other types as an amount. Each of list types 1 to 3 hides the
 * share button.
 */
package com.calvafen.cloudcabinet.view.my;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.flyco.roundview.RoundTextView;
import com.calvafen.cloudcabinet.R;
import com.calvafen.cloudcabinet.base.BaseAppTitleActivity;
import com.calvafen.cloudcabinet.http.request.UsableCouponReq;

public class BalanceCouponDetailActivity extends BaseAppTitleActivity {
    private TextView tv_Amount;
    private TextView tv_Valid;
    private TextView tv_collarTime;
    private TextView tv_userScope;
    private TextView tv_couponName;
    private RoundTextView rtv_share;
    private TextView tv_title_back;
    private TextView tv_dis;
    private TextView tv_amount_tip;
    private TextView tv_range_scope;
    private int mType;
    private UsableCouponReq mData;
    /**
     * The keys must match those read in initData. The data goes in with putSerializable, so
     * UsableCouponReq must be Serializable.
     */
    public static Bundle createBundle(int type, UsableCouponReq data){
        Bundle bundle = new Bundle();
        bundle.putInt("extra_type", type);
        bundle.putSerializable("extra_data", data);
        return bundle;
    }


    @Override
    public int getLayoutResId() {
        return R.layout.activity_coupon_detail;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initData() {
        setTitleFlag(8);
        setTitleLeftFlag(1);
        setTitleText("优惠券详情");

        // A missing extra gives 0, which matches none of the branches below, so the share button
        // keeps its layout state.
        mType = getIntent().getIntExtra("extra_type", 0);
        // Without extra_data this is null, and the first getter call below then throws.
        mData = (UsableCouponReq)getIntent().getSerializableExtra("extra_data");

        tv_title_back = findViewById(R.id.tv_title_back);
        tv_couponName = findViewById(R.id.tv_coupon_name);
        tv_Amount = findViewById(R.id.tv_amount);
        tv_Valid = findViewById(R.id.tv_valid);
        tv_collarTime = findViewById(R.id.tv_collar_time);
        tv_userScope = findViewById(R.id.tv_user_scope);
        tv_dis = findViewById(R.id.tv_dis);
        tv_amount_tip = findViewById(R.id.tv_amount_tip);

        tv_range_scope = findViewById(R.id.tv_range_scope);

        rtv_share = findViewById(R.id.rtv_share);

        // Types 1 and 2 set a label on the button even though it is hidden; type 3 only hides it.
        if (mType == 1) {
            rtv_share.setVisibility(View.GONE);
            rtv_share.setText("赠送好友");
        } else if (mType == 2) {
            rtv_share.setVisibility(View.GONE);
            rtv_share.setText("撤销赠送");
        } else if (mType == 3){
            rtv_share.setVisibility(View.GONE);
        }
        tv_couponName.setText(mData.getCouponName());
        // A null expiry time is shown as permanent ("永久").
        if(mData.getExpireTime() != null){
            tv_Valid.setText(mData.getExpireTime());
        }
        else{
            tv_Valid.setText("永久");
        }

        // 类型 4 为折扣券
        if (mData.getCouponType() == 4){
            tv_Amount.setText(mData.getCouponDiscount());
            tv_amount_tip.setVisibility(View.GONE);
            tv_dis.setText("折");
        } else{
            tv_Amount.setText(mData.getCouponAmount());
            tv_amount_tip.setVisibility(View.VISIBLE);
            tv_dis.setText("");
        }
        tv_collarTime.setText(mData.getCreateTime());
        tv_userScope.setText(mData.getCouponExplain());

        // With a business type name, the text is "name-subject", e.g. "A" and "B" give "A-B", and
        // a null subject becomes "null" through concatenation. Otherwise only the subject is
        // shown, and if both are missing the layout text stays.
        if (mData.getBussinessTypeName() != null && !TextUtils.isEmpty(mData.getBussinessTypeName())){
            tv_range_scope.setText(mData.getBussinessTypeName() + "-" + mData.getSubjectName());
        } else {
            if (mData.getSubjectName() != null){
                tv_range_scope.setText(mData.getSubjectName());
            }
        }

        // The back view calls finish directly, outside the debouncing click path.
        tv_title_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onDebouncingClick(View view) {
        // No view on this screen needs debounced click handling, so the id is read and ignored.
        view.getId();
    }

}
