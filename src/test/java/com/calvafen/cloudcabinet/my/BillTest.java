/*
 * Drives the bills screen against bills seeded in the gateway state: picked unpaid bills paid in
 * one Alipay trade, payment refused with no bill picked or with bills of two companies, and a
 * second page of unpaid bills loaded. The tabs are read by index through the inherited rows and
 * page helpers: 0 lists every bill, 1 the unpaid ones with the pay bar, and 2 the paid ones. Bills
 * are seeded before fromMy opens the screen.
 */
package com.calvafen.cloudcabinet.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.calvafen.cloudcabinet.AppHost;
import com.calvafen.cloudcabinet.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.ForTests;
import standin.GatewayState;

/** Bills by state, one payment for the picked bills, a bill's detail. */
@RunWith(RobolectricTestRunner.class)
public class BillTest extends MyScreens {

    @Test
    public void pickedBillsArePaidTogetherAndShowAsPaid() throws Exception {
        JSONObject first = state.addBill(GatewayState.DEMO_ACCOUNT, "3", "20", "投柜费");
        state.addBill(GatewayState.DEMO_ACCOUNT, "3", "15", "超时费");
        Activity bills = fromMy(R.id.rtv_bill);
        RecyclerView all = rows(bills, 0);
        AppHost.waitUntil(() -> all.getChildCount() == 2);
        assertEquals("待支付", text(all.getChildAt(0), R.id.tv_bill_type));

        View unpaid = page(bills, 1);
        RecyclerView toPay = unpaid.findViewById(R.id.recycler_view);
        AppHost.waitUntil(() -> toPay.getChildCount() == 2);
        // Row 1 holds the 20 bill seeded first, so the newer bill lists on top. Picking both adds
        // up to 35.00, that is 20 + 15.
        tap(toPay.getChildAt(1));
        assertEquals("20.00元", text(unpaid, R.id.tv_all_amount));
        tap(toPay.getChildAt(0));
        assertEquals("35.00元", text(unpaid, R.id.tv_all_amount));
        tap(unpaid.findViewById(R.id.rtv_payment));
        // The pay dialog lives in the unpaid page fragment's child fragment manager, which
        // FragmentManager.findFragment reaches from the page's view.
        DialogFragment pay = (DialogFragment) FragmentManager.findFragment(unpaid).getChildFragmentManager().findFragmentByTag("pay_type");
        assertEquals("￥35.00", text(pay.getDialog(), R.id.tv_amount));

        // Alipay answers unpaid here: the dialog stays until the pay server reports the payment.
        tap(pay.getDialog().findViewById(R.id.rtv_next));
        AppHost.waitUntil(() -> !ForTests.getTrades(state).isEmpty());
        JSONObject trade = ForTests.getTrades(state).get(0);
        assertEquals("35.00", trade.getString("amount"));
        assertTrue(pay.isAdded());
        // Both bills are settled only once the payment is reported, and then both move to the paid
        // tab.
        ForTests.notifyPaid(state, trade.getString("tradeNumber"));

        RecyclerView paid = rows(bills, 2);
        AppHost.waitUntil(() -> paid.getChildCount() == 2);
        assertEquals("已支付", text(paid.getChildAt(1), R.id.tv_bill_type));
        // The detail of the 20 bill shows -20.00 and carries the orderBusId of that seeded bill.
        Activity detail = open(bills, paid.getChildAt(1));
        assertEquals("交易成功", text(detail, R.id.tv_bill_status));
        assertEquals("支付宝", text(detail, R.id.tv_pay_type));
        assertEquals("-20.00", text(detail, R.id.tv_amount));
        assertEquals(first.getString("orderBusId"), text(detail, R.id.tv_order_id));
    }

    /**
     * With no bill picked, tapping pay adds no pay dialog. Picking all when one bill has a second
     * company name shows a toast instead of the dialog.
     */
    @Test
    public void payNeedsPickedBillsOfOneCompany() throws Exception {
        state.addBill(GatewayState.DEMO_ACCOUNT, "3", "20", "投柜费");
        state.addBill(GatewayState.DEMO_ACCOUNT, "3", "15", "超时费").put("recAcctCodeName", "城西加盟商");
        Activity bills = fromMy(R.id.rtv_bill);
        View unpaid = page(bills, 1);
        RecyclerView toPay = unpaid.findViewById(R.id.recycler_view);
        AppHost.waitUntil(() -> toPay.getChildCount() == 2);
        tap(unpaid.findViewById(R.id.rtv_payment));
        assertNull(FragmentManager.findFragment(unpaid).getChildFragmentManager().findFragmentByTag("pay_type"));
        tap(unpaid.findViewById(R.id.cb_all));
        tap(unpaid.findViewById(R.id.rtv_payment));
        assertEquals("暂不支持多家公司共同结算，请选择单一公司结算。", toast("暂不支持多家公司共同结算，请选择单一公司结算。"));
    }

    @Test
    public void loadingMoreUnpaidBillsShowsEachBillOnce() throws Exception {
        // Eleven bills fill the first page of ten and leave one for loading more. After loading
        // more the count must be 11, so each bill is listed once.
        for (int i = 0; i < 11; i++) {
            state.addBill(GatewayState.DEMO_ACCOUNT, "3", "1", "投柜费");
        }
        Activity bills = fromMy(R.id.rtv_bill);
        View unpaid = page(bills, 1);
        RecyclerView toPay = unpaid.findViewById(R.id.recycler_view);
        AppHost.waitUntil(() -> toPay.getAdapter().getItemCount() == 10);
        // autoLoadMore returns true when it starts a load. The count is then awaited until it
        // leaves 10 before it is checked.
        assertTrue(((SmartRefreshLayout) unpaid.findViewById(R.id.smart_refresh_layout)).autoLoadMore());
        AppHost.settle();
        AppHost.waitUntil(() -> toPay.getAdapter().getItemCount() != 10);
        assertEquals("unpaid bills listed after loading more", 11, toPay.getAdapter().getItemCount());
    }
}
