/*
 * Drives the station admin's order screens in Robolectric and checks each step twice: once in what
 * the screens show (row texts, toasts, dialogs) and once in the orders and boxes held in the
 * gateway state. Each test seeds its orders before logging in, so the lists load them on first
 * display. orders() opens the order screen on one status part of cabinet YG0003, and tab() finds
 * the list of one status page inside it.
 */
package com.calvafen.cloudcabinet.admin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.calvafen.cloudcabinet.AppHost;
import com.calvafen.cloudcabinet.R;
import com.calvafen.cloudcabinet.view.admin.OrderManageActivity;
import com.calvafen.cloudcabinet.view.admin.OrderManageFragment;
import com.calvafen.cloudcabinet.view.admin.OrderManageSearchActivity;
import com.calvafen.cloudcabinet.view.home.OrderInfoNewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.AdminRoutes;
import standin.Cabinets;
import standin.ForTests;

/**
 * A station admin handles the orders in the cabinets in charge (waiting, overdue,
 * refused): opens boxes for them, shows pickup codes, sends notices again, searches them; and
 * looks an order up from Home.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class AdminOrdersTest extends AdminScreens {

    /** From Main: 订单管理, then the part (ll_dq, ll_zl, ll_js) of the admin's cabinet YG0003. */
    private static Activity orders(Activity main, int part) throws Exception {
        // The cabinet list opens from Main's order-management entry; next() then gives the
        // activity the tapped part starts.
        Activity list = AppHost.tapThrough(main, main.findViewById(R.id.ll_manger_order));
        // row() waits until the cabinet's row shows "YG0003(1)", so the tap lands on the row
        // whatever its position; part chooses which count is tapped, and with it which page the
        // screen opens on.
        tap(row(list.findViewById(R.id.recycler_view), "YG0003(1)").findViewById(part));
        return AppHost.next(list);
    }

    /** The list of the tab showing orders of this status (1 waiting, 2 overdue, 4 refused). */
    private static View tab(Activity orders, int status) {
        // The pages are found through the activity's fragment manager, not the ViewPager, so only
        // fragments already added can match.
        for (Fragment f : ((FragmentActivity) orders).getSupportFragmentManager().getFragments()) {
            // The status is read from the fragment's "extra_type" argument, which every
            // OrderManageFragment here is expected to carry.
            if (f instanceof OrderManageFragment && f.getArguments().getInt("extra_type") == status) {
                // getView() is null until the fragment has built its view, so call this only once
                // the page has been shown.
                return f.getView().findViewById(R.id.recycler_view);
            }
        }
        // Null when no added page has that status, such as a page not yet shown.
        return null;
    }

    /** A parcel a user keeps in the admin's box A02 (暂存, open type 40), paid until it was put in. */
    private Cabinets.Order kept() {
        // This user object becomes the order's user, separate from the courier account that
        // parcel() uses.
        JSONObject user = new JSONObject();
        user.put("realName", "周敏");
        user.put("telephone", "13700000301");
        // Takes the same lock on the gateway state as parcel(), so all the field changes below are
        // made together.
        synchronized (servers.gateway.getState()) {
            // Index 1 is the cabinet's second box, A02; the phone here matches the user's
            // telephone.
            Cabinets.Order o = cabinets.putIn(cabinets.cabinet(AdminRoutes.ADMIN_CABINET).boxes.get(1), "ZC0001", "13700000301", user);
            o.openType = "40";
            cabinets.closeDoor(o);
            // A paid end equal to the order's end means no overdue fee is owed yet; the overdue
            // test moves it into the past.
            o.useEndDate = o.endDate;
            return o;
        }
    }

    @Test
    public void adminOpensBoxesForOrdersAndSendsNoticesAgain() throws Exception {
        Cabinets.Order parcel = parcel(AdminRoutes.ADMIN_CABINET, "A04", "YT1000000001");
        Cabinets.Order kept = kept();
        Activity main = admin();
        Activity list = AppHost.tapThrough(main, main.findViewById(R.id.ll_manger_order));
        View cabinet = row(list.findViewById(R.id.recycler_view), "YG0003(1)");
        // Both seeded orders count as waiting, and none is overdue or refused.
        assertEquals("2|0|0", ((android.widget.TextView) cabinet.findViewById(R.id.tv_dq)).getText() + "|"
                + ((android.widget.TextView) cabinet.findViewById(R.id.tv_zl)).getText() + "|"
                + ((android.widget.TextView) cabinet.findViewById(R.id.tv_js)).getText());
        tap(cabinet.findViewById(R.id.ll_dq));
        Activity orders = AppHost.next(list);
        assertEquals(OrderManageActivity.class, orders.getClass());
        View waiting = tab(orders, 1);
        View row = row(waiting, "YT1000000001");
        assertTrue(texts(row).contains("派件|"));
        assertTrue(texts(row(waiting, "ZC0001")).contains("暂存|"));

        // The resend dialog names the phone number that parcel() gave the order.
        tap(row.findViewById(R.id.rtv_send_msg));
        tap(dialog("将向13912345678重发取件通知"), "重发");
        assertTrue(toast("重发消息成功。"));
        // Two notices means the resend added exactly one to the one the order already had.
        assertEquals(2, parcel.notices.size());
        tap(row.findViewById(R.id.rtv_code));
        tap(dialog("取件码：" + parcel.pwd), "确定");

        // The box opens once the admin has scanned the cabinet's code.
        tap(row.findViewById(R.id.rtv_pickup));
        // The scanned code names the order's own cabinet, so the box opens.
        scanned(orders, "stationCode=YG0003&lock=A");
        assertTrue(toast("开箱成功，请取出物品"));
        assertEquals(Cabinets.DONE, parcel.status);
        assertEquals("0", parcel.box.isUse);
        // rowAt() is used here because row() would wait for the row to appear, not to disappear.
        assertTrue(AppHost.waitUntil(() -> rowAt(waiting, "YT1000000001") == null));

        // A kept parcel's notice goes out again, and its box opens without a second scan.
        tap(row(waiting, "ZC0001").findViewById(R.id.rtv_send_msg));
        tap(dialog("重发取件通知"), "重发");
        assertTrue(toast("重发消息成功。"));
        assertEquals(2, kept.notices.size());
        // Unlike the courier's parcel, this one asks for no scan before it opens.
        tap(row(waiting, "ZC0001").findViewById(R.id.rtv_pickup));
        assertTrue(toast("取件成功"));
        assertEquals(Cabinets.DONE, kept.status);
    }

    @Test
    public void overdueAndRefusedOrdersAndWhatStopsAnOpening() throws Exception {
        Cabinets.Order late = parcel(AdminRoutes.ADMIN_CABINET, "A04", "YT1000000002");
        Cabinets.Order refused = parcel(AdminRoutes.ADMIN_CABINET, "A05", "YT1000000003");
        synchronized (servers.gateway.getState()) {
            // An end date in the past makes this parcel overdue.
            late.endDate = "2020-01-01 08:00:00";
            // A paid end in the past leaves the kept parcel owing an overdue fee.
            kept().useEndDate = "2020-01-01 08:00:00";
        }
        ForTests.refuse(cabinets, refused, "包装破损");
        Activity orders = orders(admin(), R.id.ll_zl);
        View overdue = tab(orders, 2);
        assertTrue(texts(row(overdue, "YT1000000002")).contains("滞留件|已超时"));
        // Each tab loads when it is shown.
        ((ViewPager) orders.findViewById(R.id.view_pager)).setCurrentItem(2);
        // The refused page is shown first, so its fragment exists before tab(orders, 4) looks for
        // it.
        assertTrue(texts(row(tab(orders, 4), "YT1000000003")).contains("拒收原因：|包装破损|"));
        ((ViewPager) orders.findViewById(R.id.view_pager)).setCurrentItem(1);

        tap(row(overdue, "YT1000000002").findViewById(R.id.rtv_pickup));
        // The scan names cabinet YG0001, not the order's cabinet YG0003, so the opening is
        // refused.
        scanned(orders, "stationCode=YG0001&lock=A");
        assertTrue(toast("站点信息不对，请重新扫码后再取件"));
        ((ViewPager) orders.findViewById(R.id.view_pager)).setCurrentItem(0);
        // The kept parcel is on the waiting page, so that page is shown again before its row is
        // tapped.
        tap(row(tab(orders, 1), "ZC0001").findViewById(R.id.rtv_pickup));
        assertTrue(toast("此订单已超时,请联系用户支付超时费后，再取件"));
        // Neither refusal changed the late parcel, which is still waiting.
        assertEquals(Cabinets.WAITING, late.status);
    }

    @Test
    public void adminSearchesOrdersAndLooksOneUpFromHome() throws Exception {
        parcel(AdminRoutes.ADMIN_CABINET, "A04", "YT1000000001");
        // This order is in another cabinet, so the search below has one order it should not
        // return.
        parcel("YG0001", "A01", "YT2000000001");
        kept();
        Activity main = admin();
        Activity orders = orders(main, R.id.ll_dq);
        // The search form is a fragment tagged "select_phone" and is read through the fragment
        // manager.
        tap(orders.findViewById(R.id.iv_right_button));
        View search = ((FragmentActivity) orders).getSupportFragmentManager().findFragmentByTag("select_phone").getView();
        ((EditText) search.findViewById(R.id.et_order_id)).setText("YT1");
        tap(search.findViewById(R.id.bt_search));
        Activity found = AppHost.next(orders);
        assertEquals(OrderManageSearchActivity.class, found.getClass());
        assertTrue(shows(found, "YT1000000001"));
        // "YT1" matches only the first order's number: the other cabinet's order and the kept
        // parcel both stay out.
        assertTrue(!texts(found).contains("YT2000000001") && !texts(found).contains("ZC0001"));

        EditText orderNo = main.findViewById(R.id.et_order_id);
        orderNo.setText("YT2000000001");
        // Main's order-number field searches on the keyboard's search action, with no button to
        // tap.
        orderNo.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Activity info = AppHost.next(main);
        assertEquals(OrderInfoNewActivity.class, info.getClass());
        assertTrue(shows(info, "YT2000000001"));
        // The details show the name of the cabinet that holds the order.
        assertTrue(texts(info).contains("幸福小区1号柜"));
    }
}
