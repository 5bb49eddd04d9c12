/*
 * Runs the balance screens against gateway state seeded through the inherited state field: a
 * top-up with a coupon while bills are unpaid, the amount checks on top-up, and a withdrawal to
 * Alipay followed by the balance flow list. A payment stays pending until ForTests.notifyPaid
 * reports it as the pay server would, so the trade and the bill are checked both before and after
 * that report.
 */
package com.calvafen.cloudcabinet.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.calvafen.cloudcabinet.AppHost;
import com.calvafen.cloudcabinet.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.ForTests;
import standin.GatewayState;

/** Top-up with a coupon that pays the unpaid bills, withdrawal and balance flow. */
@RunWith(RobolectricTestRunner.class)
public class BalanceTest extends MyScreens {

    /**
     * The pay dialog is found by the tag pay_type on the balance activity's own fragment manager.
     * It is added only after next is tapped with an accepted amount.
     */
    private static DialogFragment payDialog(Activity balance) {
        return (DialogFragment) ((FragmentActivity) balance).getSupportFragmentManager().findFragmentByTag("pay_type");
    }

    /** Types the amount, taps next, opens the pay dialog's coupon picker and waits for its coupons. */
    private static Activity couponPicker(Activity balance, String amount) throws Exception {
        ((EditText) balance.findViewById(R.id.et_amount)).setText(amount);
        slowTap(balance.findViewById(R.id.rtv_next));
        // The coupon link sits in the pay dialog's Dialog, not in the activity's views.
        Activity pick = open(balance, payDialog(balance).getDialog().findViewById(R.id.tv_go_coupon));
        RecyclerView coupons = pick.findViewById(R.id.recycler_view);
        // The picker counts as loaded once the demo account's three coupons are laid out.
        AppHost.waitUntil(() -> coupons.getChildCount() == 3);
        return pick;
    }

    /**
     * A seeded unpaid bill of 20 makes Main show its dialog at login, and that dialog's OK opens
     * Balance. The test waits for the tip to mention 23.00 and the balance to read 100.00 before
     * topping up.
     */
    @Test
    public void topUpWithCouponPaysTheUnpaidBills() throws Exception {
        JSONObject bill = state.addBill(GatewayState.DEMO_ACCOUNT, "3", "20", "投柜费");
        Activity main = AppHost.login(GatewayState.DEMO_TEL, GatewayState.DEMO_PASSWORD);
        AppHost.waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        Activity balance = open(main, ShadowDialog.getLatestDialog().findViewById(R.id.failure_ok));
        AppHost.waitUntil(() -> text(balance, R.id.tv_tip).contains("23.00") && text(balance, R.id.tv_amount).equals("100.00"));
        assertEquals("100.00", text(balance, R.id.tv_amount));

        Activity pick = couponPicker(balance, "60");
        DialogFragment pay = payDialog(balance);
        tap(((RecyclerView) pick.findViewById(R.id.recycler_view)).getChildAt(1));
        tap(pick.findViewById(R.id.rtv_confirm));
        // Robolectric does not pass the picker's result back to Balance by itself, so the picker's
        // result intent is delivered by hand.
        shadowOf(balance).receiveResult(pick.getIntent(), Activity.RESULT_OK, shadowOf(pick).getResultIntent());
        // Topping up 60 with the second coupon brings the amount due down to 50.00, and the link
        // shows -10.00, so the coupon takes off 10.
        AppHost.waitUntil(() -> text(pay.getDialog(), R.id.tv_all_amount).equals("50.00"));
        assertEquals("-10.00", text(pay.getDialog(), R.id.tv_go_coupon));

        // Alipay answers unpaid here; the gateway keeps the payment until the pay server reports it.
        slowTap(pay.getDialog().findViewById(R.id.rtv_next));
        AppHost.waitUntil(() -> !pay.isAdded());
        // The trade keeps both the top-up amount of 60.00 and the 50.00 paid. The bill's
        // transStatus is 1 while the payment is pending.
        JSONObject trade = ForTests.getTrades(state).get(0);
        assertEquals("60.00", trade.getString("amount"));
        assertEquals("50.00", trade.getString("payAmount"));
        assertEquals("1", bill.getString("transStatus"));

        ForTests.notifyPaid(state, trade.getString("tradeNumber"));
        // The old Balance is finished and a new one is opened from the My tab, so the balance is
        // fetched again after the report.
        balance.finish();
        ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_my);
        AppHost.waitUntil(() -> main.findViewById(R.id.tv_balance) != null);
        Activity again = open(main, main.findViewById(R.id.tv_balance));
        // The 100.00 balance plus the 60 topped up, minus the 20 bill, gives 140.00. The bill's
        // transStatus goes to 0 and the coupon picked at index 1 has state 2.
        AppHost.waitUntil(() -> text(again, R.id.tv_amount).equals("140.00"));
        assertEquals("140.00", text(again, R.id.tv_amount));
        assertEquals("0", bill.getString("transStatus"));
        assertEquals("2", ForTests.getCoupons(state, GatewayState.DEMO_ACCOUNT).get(1).getString("state"));
    }

    @Test
    public void topUpRules() throws Exception {
        Activity balance = fromMy(R.id.tv_balance);
        AppHost.waitUntil(() -> text(balance, R.id.tv_tip).contains("3.00"));
        slowTap(balance.findViewById(R.id.rtv_next));
        // An empty amount is refused with a toast, and 2 is refused as below the 3.00 minimum the
        // tip shows.
        assertEquals("请输入充值金额", toast("请输入充值金额"));
        ((EditText) balance.findViewById(R.id.et_amount)).setText("2");
        slowTap(balance.findViewById(R.id.rtv_next));
        assertEquals("本次充值不低于3.00元", toast("本次充值不低于3.00元"));

        // A coupon over the amount can't be picked; confirming without one is refused by the gateway.
        Activity pick = couponPicker(balance, "20");
        DialogFragment pay = payDialog(balance);
        RecyclerView coupons = pick.findViewById(R.id.recycler_view);
        // For a top-up of 20, the second coupon's checkbox is hidden and tapping the coupon only
        // shows its threshold. Confirming then sends no usable coupon: the gateway's refusal shows
        // as a toast, and the total stays the unformatted 20.
        assertEquals(View.INVISIBLE, coupons.getChildAt(1).findViewById(R.id.checkbox).getVisibility());
        tap(coupons.getChildAt(1));
        assertEquals("满减50可用", toast("满减50可用"));
        tap(pick.findViewById(R.id.rtv_confirm));
        shadowOf(balance).receiveResult(pick.getIntent(), Activity.RESULT_OK, shadowOf(pick).getResultIntent());
        assertEquals("优惠券不可用", toast("优惠券不可用"));
        assertEquals("20", text(pay.getDialog(), R.id.tv_all_amount));
    }

    /**
     * A withdrawal needs a bound method that can be chosen and an amount no larger than the 100.00
     * available. WeChat can't be chosen, 100.01 is refused, and 30 is accepted, leaving 70.00.
     */
    @Test
    public void withdrawPartOfTheBalanceToTheBoundAlipay() throws Exception {
        Activity balance = fromMy(R.id.tv_balance);
        Activity tixian = open(balance, balance.findViewById(R.id.rtv_recharge_tixian));
        AppHost.settle();
        assertEquals("可提现金额 ￥100.00", text(tixian, R.id.tv_tip));
        assertEquals("已绑定账号：" + GatewayState.DEMO_TEL, text(tixian, R.id.tv_ali_name));
        // WeChat is not bound: its row can't be chosen, so nothing is sent.
        tap(tixian.findViewById(R.id.ll_wx));
        ((EditText) tixian.findViewById(R.id.et_amount)).setText("30");
        tap(tixian.findViewById(R.id.rtv_confirm));
        assertEquals("请选择提现方式", toast("请选择提现方式"));
        // The refused attempt sent nothing, since the gateway recorded no request on the
        // withdrawal path.
        assertEquals(0, ForTests.getRequests(servers.gateway, "cps/aplcash/aplPerCash"));
        tap(tixian.findViewById(R.id.ll_zfb));
        ((EditText) tixian.findViewById(R.id.et_amount)).setText("100.01");
        tap(tixian.findViewById(R.id.rtv_confirm));
        assertEquals("超出最大提现金额", toast("超出最大提现金额"));
        ((EditText) tixian.findViewById(R.id.et_amount)).setText("30");
        tap(tixian.findViewById(R.id.rtv_confirm));
        assertEquals("申请成功，等待审核", toast("申请成功，等待审核"));
        AppHost.waitUntil(() -> text(tixian, R.id.tv_tip).equals("可提现金额 ￥70.00"));
        assertEquals("可提现金额 ￥70.00", text(tixian, R.id.tv_tip));

        tixian.finish();
        Activity flow = open(balance, balance.findViewById(R.id.rtv_recharge_details));
        // Tab 0 lists both entries, with the withdrawal of 30.00 on top and 70.00 as the balance
        // after it. The tab at index 2 lists one entry.
        RecyclerView all = rows(flow, 0);
        AppHost.waitUntil(() -> all.getChildCount() == 2);
        assertEquals("-30.00元", text(all.getChildAt(0), R.id.tv_amount));
        assertEquals("提现", text(all.getChildAt(0), R.id.tv_desc));
        assertEquals("余额:70.00", text(all.getChildAt(0), R.id.tv_yue));
        RecyclerView out = rows(flow, 2);
        assertTrue(AppHost.waitUntil(() -> out.getChildCount() == 1));
    }
}
