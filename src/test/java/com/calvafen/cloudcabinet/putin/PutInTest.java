package com.calvafen.cloudcabinet.putin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.calvafen.cloudcabinet.AppHost;
import com.calvafen.cloudcabinet.R;
import com.calvafen.cloudcabinet.view.home.PutCloudCabinetOrderListFragment;
import com.calvafen.cloudcabinet.view.home.PutCloudCabinetSiteFragment;
import com.calvafen.cloudcabinet.view.home.put.PutCloudCabinetActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.Cabinets;
import standin.ForTests;
import standin.GatewayState;
import standin.MessageServer;

/** Scan a cabinet from Main and put a parcel into a box. */
@RunWith(RobolectricTestRunner.class)
public class PutInTest extends Screens {

    /**
     * Set by scanCabinet. Tests that return to Main to open another screen or to scan again read
     * it, so scanCabinet must run first.
     */
    private Activity main;

    /** Logs in, taps the scanner and hands Main the cabinet's QR text: the put-in screen. */
    private Activity scanCabinet(String qr) throws Exception {
        main = AppHost.login(GatewayState.DEMO_TEL, GatewayState.DEMO_PASSWORD);
        tap(main.findViewById(R.id.iv_scan));
        scanned(main, started(main, "ExpCaptureActivity"), qr);
        return AppHost.next(main);
    }

    @Test
    public void scanCabinetAndPutParcelIntoBox() throws Exception {
        Activity put = scanCabinet("stationCode=YG0001&lock=A");
        assertEquals(PutCloudCabinetActivity.class, put.getClass());
        RecyclerView types = put.findViewById(R.id.h3_recycler_view);
        // Three box-type rows; the joined text holds the free-box count and the prices per 24
        // hours.
        assertTrue(rows(types, 3).contains("2个|0.80元/24小时|0.50元/24小时|"));

        ((EditText) put.findViewById(R.id.et_order_id)).setText("YT1234567890");
        ((EditText) put.findViewById(R.id.et_phone_code)).setText("13912345678");
        tap(put.findViewById(R.id.rtv_confirm));

        // The box opened; next parcel: the OCR screen's SDK refuses its key, so the waybill and
        // phone are typed, a medium box.
        tap(dialog("格口A01"), R.id.failure_ok);
        // Confirming the box dialog starts the recognition screen for the next parcel. Its
        // recognition fails to initialise, so the numbers are typed instead.
        assertEquals("初始化失败", AppHost.refusedRecognition(put, started(put, "PreviewActivityAutoNew")));
        ((EditText) put.findViewById(R.id.et_order_id)).setText("ZT0000000002");
        ((EditText) put.findViewById(R.id.et_phone_code)).setText("13900000002");
        // Picks the second box-type row, and that parcel is given box A03.
        tap(row(types, 1));
        tap(put.findViewById(R.id.rtv_confirm));
        Dialog medium = dialog("格口A03");
        assertNotNull(medium);
        Cabinets.Order order = cabinets.orderByNo("YT1234567890");
        assertEquals("13912345678", order.receiveTel);
        assertEquals(Cabinets.PUTTING, order.status);
        assertEquals("A01", order.box.code);
        // The first box is marked in use ("1"), and its order is in the putting state.
        assertEquals("1", order.box.isUse);
        Cabinets.Order second = cabinets.orderByNo("ZT0000000002");
        assertEquals("A03", second.box.code);
        assertEquals("98.70", ForTests.getBalance(servers.gateway.getState(), GatewayState.DEMO_ACCOUNT));

        // It doesn't fit after all: undo that put-in, the box is free and the fee back.
        tap(medium, "可点击“撤销投柜”");
        tap(dialog("撤销前"), "确认撤销投柜");
        assertTrue(AppHost.waitUntil(() -> Cabinets.CANCELLED.equals(second.status)));
        assertEquals("0", second.box.isUse);
        // Undoing refunds the medium box: 98.70 plus 0.80 gives 99.50, and A03's isUse goes back
        // to "0".
        assertEquals("99.50", ForTests.getBalance(servers.gateway.getState(), GatewayState.DEMO_ACCOUNT));
    }

    @Test
    public void askToShareAnotherCouriersBoxThenChangeTheBox() throws Exception {
        JSONObject other = JSONObject.parseObject("{\"account\":\"100077\",\"realName\":\"李四\",\"telephone\":\"13800000077\"}");
        // Another courier's parcel (account 100077) in A02, for the same phone, makes A02 a box
        // that can be shared.
        parcel("YG0001", "A02", "ST2000000001", "13922220000", other);
        Activity put = scanCabinet("stationCode=YG0001&lock=A");
        RecyclerView shared = put.findViewById(R.id.h2_recycler_view);
        rows(put.findViewById(R.id.h3_recycler_view), 3);
        ((EditText) put.findViewById(R.id.et_order_id)).setText("ST2000000002");
        ((EditText) put.findViewById(R.id.et_phone_code)).setText("13922220000");
        // The shared row lists the box, the company, the other waybill, the other courier and the
        // apply button.
        assertTrue(rows(shared, 1).contains("A02|云柜快递一部|ST2000000001|李四|申请并柜|"));
        tap(row(shared, 0).findViewById(R.id.rtv_apply));
        assertTrue(AppHost.waitUntil(() -> cabinets.certigiers.size() == 1));
        // The request is stored as pending (status "0"), and a merge request is queued offline for
        // the other courier's account.
        assertEquals("0", cabinets.certigiers.get(0).getString("status"));
        assertEquals(MessageServer.MERGE_REQUEST, ForTests.getOffline(servers.messages, "100077").get(0).getIntValue("type"));

        // Once the other courier agrees, the box can be chosen for this parcel.
        cabinets.certigiers.get(0).put("status", "1");
        ((EditText) put.findViewById(R.id.et_phone_code)).setText("");
        ((EditText) put.findViewById(R.id.et_phone_code)).setText("13922220000");
        assertTrue(AppHost.waitUntil(() -> texts(row(shared, 0)).contains("等待授权")));
        tap(row(shared, 0));
        tap(put.findViewById(R.id.rtv_confirm));
        assertNotNull(dialog("格口A02"));
        Cabinets.Order order = cabinets.orderByNo("ST2000000002");
        assertEquals("A02", order.box.code);
        // A put-in into a shared box is flagged as merged ("1").
        assertEquals("1", order.isMerge);

        // The parcel doesn't fit: from the orders in progress, change its box for a big one.
        Activity orders = open(main, main.findViewById(R.id.ll_tG), "PutCloudCabinetOrderActivity");
        rows(list((FragmentActivity) orders, PutCloudCabinetSiteFragment.class, 0), 1);
        tap(row(list((FragmentActivity) orders, PutCloudCabinetSiteFragment.class, 0), 0));
        Activity list = AppHost.next(orders);
        RecyclerView rows = list((FragmentActivity) list, PutCloudCabinetOrderListFragment.class, 0);
        rows(rows, 1);
        tap(row(rows, "ST2000000002").findViewById(R.id.rtv_reset_box));
        // The change dialog is found by ST2000000001, the other parcel that shares A02 with this
        // one.
        Dialog change = dialog("订单号ST2000000001");
        RecyclerView boxTypes = change.findViewById(R.id.h3_recycler_view);
        assertTrue(rows(boxTypes, 3).contains("大格|"));
        tap(row(boxTypes, "大格"));
        tap(change, R.id.rtv_confirm);
        // The big box picked is A05, and the other parcel keeps A02 in use.
        assertTrue(AppHost.waitUntil(() -> "A05".equals(order.box.code)));
        assertEquals("1", cabinets.orderByNo("ST2000000001").box.isUse);
    }

    @Test
    public void abnormalPutInIsAccountedForBeforeTheNext() throws Exception {
        // An order the demo courier has already opened at A01, then reported as abnormal.
        Cabinets.Order earlier = opened("YG0001", "A01", "YT5000000001", "13955550001",
                ForTests.getAccount(servers.gateway.getState(), GatewayState.DEMO_ACCOUNT));
        ForTests.reportAbnormal(cabinets, earlier);
        Activity put = scanCabinet("stationCode=YG0001&lock=A");
        rows(put.findViewById(R.id.h3_recycler_view), 3);
        ((EditText) put.findViewById(R.id.et_order_id)).setText("YT5000000002");
        ((EditText) put.findViewById(R.id.et_phone_code)).setText("13955550002");
        tap(put.findViewById(R.id.rtv_confirm));
        // The new put-in is blocked while the abnormal order is unresolved. Confirming the dialog
        // leads to the abnormal list.
        tap(dialog("尚有投柜异常订单待处理"), R.id.failure_ok);
        Activity abnormal = AppHost.next(put);
        RecyclerView rows = abnormal.findViewById(R.id.recycler_view);
        assertTrue(rows(rows, 1).contains("YT5000000001"));

        // Opened, put in, closed: the parcel waits for pickup after all.
        tap(row(rows, 0).findViewById(R.id.rtv_next));
        tap(dialog("格口是否打开"), R.id.failure_ok);
        tap(dialog("是否将包裹放入格口"), R.id.failure_ok);
        // Answering yes to box opened, parcel put in and box closed makes the earlier order wait
        // for pickup with a pickup code.
        tap(dialog("目前是否关闭"), R.id.failure_ok);
        assertTrue(AppHost.waitUntil(() -> Cabinets.WAITING.equals(earlier.status)));
        assertNotNull(earlier.pwd);
        assertTrue(AppHost.waitUntil(() -> "异常处理完毕，请返回继续投柜。".equals(ShadowToast.getTextOfLatestToast())));

        tap(put.findViewById(R.id.rtv_confirm));
        // A01 now holds the earlier parcel, so the retried put-in gets A02.
        assertNotNull(dialog("格口A02"));
    }

    @Test
    public void putInFormChecksAndGatewayRefusals() throws Exception {
        parcel("YG0001", "A01", "YT4000000001", "13944440001");
        Activity put = scanCabinet("stationCode=YG0001&lock=A");
        rows(put.findViewById(R.id.h3_recycler_view), 3);
        EditText order = put.findViewById(R.id.et_order_id);
        EditText phone = put.findViewById(R.id.et_phone_code);
        View confirm = put.findViewById(R.id.rtv_confirm);

        // The checks show in this order: empty number, number under 8 characters, phone format.
        tap(confirm);
        assertTrue(toast("订单号不能为空"));
        order.setText("YT400");
        phone.setText("13944440002");
        tap(confirm);
        assertTrue(toast("单号小于8位"));
        order.setText("YT4000000002");
        phone.setText("12944440002");
        // A bad phone is reported as it is typed, and again on confirm.
        assertTrue(toast("输入的手机号不正确"));
        tap(confirm);
        assertTrue(toast("输入的手机号不正确"));

        // The waybill is in a box already.
        order.setText("YT4000000001");
        phone.setText("13944440001");
        tap(confirm);
        // Confirming the duplicate-waybill dialog clears the number field.
        tap(dialog("不能重复投柜"), "确定");
        assertTrue(AppHost.waitUntil(() -> order.getText().length() == 0));

        // Not enough money left for the box.
        ForTests.setBalance(servers.gateway.getState(), GatewayState.DEMO_ACCOUNT, "0.20");
        order.setText("YT4000000003");
        phone.setText("13944440003");
        tap(confirm);
        assertNotNull(dialog("账户余额不足，请先充值"));
        assertEquals(1, cabinets.orders.size());
    }

    @Test
    public void unknownCabinetCodeAndUnpaidBillsCloseThePutInScreen() throws Exception {
        // A cabinet code the gateway does not know shows a toast and closes the put-in screen.
        Activity put = scanCabinet("stationCode=NOSUCH&lock=A");
        assertTrue(toast("请扫描正确的云柜二维码!"));
        assertTrue(AppHost.waitUntil(put::isFinishing));

        // One unpaid bill of 5.00 brings up a dialog on the next scan, and cancelling it closes
        // the screen.
        servers.gateway.getState().addBill(GatewayState.DEMO_ACCOUNT, "3", "5.00", "滞留费");
        tap(main.findViewById(R.id.iv_scan));
        scanned(main, started(main, "ExpCaptureActivity"), "stationCode=YG0001&lock=A");
        Activity unpaid = AppHost.next(main);
        tap(dialog("您有1笔未支付订单，共5.00元"), "取消");
        assertTrue(AppHost.waitUntil(unpaid::isFinishing));
    }
}
