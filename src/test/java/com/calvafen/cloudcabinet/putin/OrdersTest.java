package com.calvafen.cloudcabinet.putin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.calvafen.cloudcabinet.AppHost;
import com.calvafen.cloudcabinet.R;
import com.calvafen.cloudcabinet.view.home.PutCloudCabinetOrderListFragment;
import com.calvafen.cloudcabinet.view.home.PutCloudCabinetSiteFragment;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.Cabinets;
import standin.ForTests;
import standin.GatewayState;

/** The put-in order lists, the detail, searches and overdue orders. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest extends Screens {


    @Test
    public void waitingOrdersByCabinetThenDetailResendAndTakeBack() throws Exception {
        Cabinets.Order first = parcel("YG0001", "A01", "YT1000000001", "13911110001");
        parcel("YG0001", "A03", "YT1000000002", "13911110002");
        Activity main = AppHost.login(GatewayState.DEMO_TEL, GatewayState.DEMO_PASSWORD);

        Activity orders = open(main, main.findViewById(R.id.ll_dq), "PutCloudCabinetOrderActivity");
        RecyclerView sites = list((FragmentActivity) orders, PutCloudCabinetSiteFragment.class, 1);
        // Two seeded parcels in one cabinet give one site row with a count of 2.
        assertTrue(rows(sites, 1).contains("幸福小区1号柜|2件|"));
        tap(row(sites, 0));
        Activity list = AppHost.next(orders);
        RecyclerView rows = list((FragmentActivity) list, PutCloudCabinetOrderListFragment.class, 1);
        assertTrue(rows(rows, 2).contains("YT1000000002|"));

        // Tapping the row body opens the detail. The buttons tapped later sit inside the same row
        // view.
        tap(row(rows, "YT1000000001"));
        Activity detail = AppHost.next(list);
        assertTrue(shows(detail, "包裹已存入幸福小区1号柜格口A01，等待取件|投柜中"));
        assertTrue(shows(detail, "YT1000000001|云柜快递一部|"));
        assertTrue(shows(detail, "13911110001|幸福小区1号楼南门幸福小区1号柜 小格A01|"));

        // Resend the pickup notice.
        tap(row(rows, "YT1000000001").findViewById(R.id.rtv_send_msg));
        // The confirmation names the parcel's pickup code, and confirming it raises the parcel's
        // notices to two.
        tap(dialog("取件码" + first.pwd), R.id.failure_ok);
        assertTrue(AppHost.waitUntil(() -> first.notices.size() == 2));

        // Take the parcel back: the cabinet's QR first, then the box opens.
        tap(row(rows, "YT1000000001").findViewById(R.id.rtv_pickup));
        // Taking a parcel back first needs the cabinet's QR text, then a confirmation that the box
        // should open.
        scanned(list, started(list, "ExpCaptureActivity"), "stationCode=YG0001&lock=A");
        tap(dialog("请确认是否打开格口"), R.id.failure_ok);
        // The cancelled order frees its box (isUse back to "0"), and the list drops its row,
        // leaving only the A03 parcel.
        assertTrue(AppHost.waitUntil(() -> Cabinets.CANCELLED.equals(first.status)));
        assertEquals("0", first.box.isUse);
        assertTrue(AppHost.waitUntil(() -> rows.getAdapter().getItemCount() == 1));
    }

    @Test
    public void searchRefusedOrderAndShowItsPickupCode() throws Exception {
        Cabinets.Order refused = parcel("YG0001", "A03", "YT6000000001", "13966660001");
        parcel("YG0001", "A04", "YT6000000002", "13966660002");
        ForTests.refuse(cabinets, refused, "包装破损");
        Activity main = AppHost.login(GatewayState.DEMO_TEL, GatewayState.DEMO_PASSWORD);
        Activity orders = open(main, main.findViewById(R.id.ll_js), "PutCloudCabinetOrderActivity");
        Activity search = open(orders, orders.findViewById(R.id.iv_right_button), "DirectInSearchActivity");
        ((EditText) search.findViewById(R.id.et_phone)).setText("1396666");
        Activity found = open(search, search.findViewById(R.id.rtv_confirm), "CabinetOrderManageSearchActivity");
        RecyclerView rows = found.findViewById(R.id.recycler_view);
        String shown = rows(rows, 1);
        assertTrue(shown.contains("YT6000000001"));
        assertTrue(shown.contains("拒收件"));
        assertTrue(shown.contains("包装破损"));

        // The code button shows the refused parcel's pickup code in a dialog.
        tap(row(rows, 0).findViewById(R.id.rtv_code));
        assertNotNull(dialog("取件码：" + refused.pwd));
    }

    /** What the clock read that many hours ago, as the gateway writes dates. */
    private static String hoursAgo(int hours) {
        // The hours are subtracted as milliseconds in long arithmetic: 30 hours is 108,000,000 ms.
        // The result is formatted in the JVM's default time zone.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() - hours * 3600_000L));
    }

    @Test
    public void overdueParcelsFromTheCabinetAlertAndTheHomeCard() throws Exception {
        Cabinets.Order late = parcel("YG0001", "A01", "YT7000000001", "13977770001");
        Cabinets.Order later = parcel("YG0001", "A02", "YT7000000002", "13977770002");
        // Both deadlines lie more than a day in the past, so both parcels are overdue when the
        // cabinet is scanned.
        late.endDate = hoursAgo(30);
        later.endDate = hoursAgo(26);
        Activity main = AppHost.login(GatewayState.DEMO_TEL, GatewayState.DEMO_PASSWORD);
        tap(main.findViewById(R.id.iv_scan));
        scanned(main, started(main, "ExpCaptureActivity"), "stationCode=YG0001&lock=A");
        AppHost.next(main);
        // Scanning a cabinet that holds overdue parcels first shows an alert counting both.
        // Confirming it opens that cabinet's list.
        tap(dialog("有2个滞留件"), R.id.failure_ok);
        Activity cabinet = AppHost.next(main);
        RecyclerView rows = cabinet.findViewById(R.id.recycler_view);
        assertTrue(rows(rows, 2).contains("滞留件"));

        tap(row(rows, "YT7000000001").findViewById(R.id.tv_phone_code));
        // The phone button starts a dial intent whose data is a tel: URI of the recipient's
        // number.
        assertEquals("tel:13977770001", shadowOf(cabinet).getNextStartedActivity().getData().toString());
        tap(row(rows, "YT7000000001").findViewById(R.id.rtv_send_msg));
        tap(dialog("取件码" + late.pwd), R.id.failure_ok);
        assertTrue(AppHost.waitUntil(() -> late.notices.size() == 2));
        tap(row(rows, "YT7000000001").findViewById(R.id.rtv_cancel_put));
        // Cancelling an overdue parcel needs a confirmation before its status turns cancelled.
        tap(dialog("取消前"), R.id.failure_ok);
        assertTrue(AppHost.waitUntil(() -> Cabinets.CANCELLED.equals(late.status)));

        // The whole account's overdue parcels, from the home card: take one back.
        Activity overdue = open(main, main.findViewById(R.id.ll_zl), "CabinetOrderTimeOutActivity");
        RecyclerView all = overdue.findViewById(R.id.recycler_view);
        // With the first parcel cancelled, the single remaining row is the later parcel.
        assertTrue(rows(all, 1).contains("YT7000000002"));
        tap(row(all, 0).findViewById(R.id.rtv_pickup));
        // Here the take-back completes straight after the scan, with no box-open confirmation
        // tapped.
        scanned(overdue, started(overdue, "ExpCaptureActivity"), "stationCode=YG0001&lock=A");
        assertTrue(AppHost.waitUntil(() -> Cabinets.CANCELLED.equals(later.status)));
    }
}
