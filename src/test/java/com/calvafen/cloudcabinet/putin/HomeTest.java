package com.calvafen.cloudcabinet.putin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.calvafen.cloudcabinet.AppHost;
import com.calvafen.cloudcabinet.R;
import com.calvafen.cloudcabinet.view.home.OrderInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.Cabinets;
import standin.ForTests;
import standin.GatewayState;

/** Look an order up from Home, its track; the home stat cards and counters. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest extends Screens {

    @Test
    public void lookUpAnOrderByNumberAndByScanThenItsTrack() throws Exception {
        Cabinets.Order order = parcel("YG0001", "A01", "YT9000000001", "13999990001");
        // The parcel is picked up before login, so the detail shows both the pickup entry and the
        // earlier put-in entry that are checked below.
        ForTests.pickUp(cabinets, order);
        Activity main = AppHost.login(GatewayState.DEMO_TEL, GatewayState.DEMO_PASSWORD);
        EditText number = main.findViewById(R.id.et_order_id);
        number.setText("YT9000000001");
        // The lookup starts from the keyboard's search action on the field, and no button is
        // tapped.
        number.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Activity info = AppHost.next(main);
        assertEquals(OrderInfoActivity.class, info.getClass());
        assertTrue(shows(info, "收件人已从幸福小区1号柜取走包裹|"));
        assertTrue(shows(info, "包裹已存入幸福小区1号柜格口A01，等待取件|"));

        Activity line = open(info, info.findViewById(R.id.tv_order_line), "OrderLineActivity");
        assertTrue(shows(line, "云柜快递一部：YT9000000001"));
        assertTrue(shows(line, "演示员将包裹投入幸福小区1号柜格口A01|"));

        // The same number, handed over as scanned text from the capture screen reached by the scan
        // icon, must open a detail as well.
        scanned(main, tapUntil(main, main.findViewById(R.id.iv_order_capture), "OrderCaptureActivity"), "YT9000000001");
        Activity scanned = AppHost.next(main);
        assertTrue(shows(scanned, "订单号：YT9000000001"));
    }

    @Test
    public void homeCardsCountWaitingOverdueRefusedAndSentParcels() throws Exception {
        parcel("YG0001", "A01", "YT9100000001", "13991000001");
        // Moving the pickup deadline into the past makes this parcel overdue while it still counts
        // as waiting.
        parcel("YG0001", "A02", "YT9100000002", "13991000002").endDate = "2020-01-01 08:00:00";
        ForTests.refuse(cabinets, parcel("YG0001", "A03", "YT9100000003", "13991000003"), "不要了");
        // Of the three parcels users sent, the courier took one.
        JSONObject taken = cabinets.sendOrder(Cabinets.AT_DOOR);
        taken.put("status", Cabinets.TAKE);
        taken.put("getOperator", GatewayState.DEMO_ACCOUNT);
        Activity main = AppHost.login(GatewayState.DEMO_TEL, GatewayState.DEMO_PASSWORD);
        // Expected counts: A01 and A02 wait (2), only A02 is overdue (1), and A03 is refused (1),
        // so the refused parcel is not counted as waiting.
        assertTrue(AppHost.waitUntil(() -> "2".equals(text(main, R.id.tv_dq))));
        assertEquals("1", text(main, R.id.tv_zl));
        assertEquals("1", text(main, R.id.tv_js));
        // Two sent parcels are not taken, one is taken and none is in the third state, matching
        // the one order marked as taken above.
        assertTrue(AppHost.waitUntil(() -> "2".equals(text(main, R.id.tv_jj0)) && "1".equals(text(main, R.id.tv_jj1))));
        assertEquals("0", text(main, R.id.tv_jj2));
    }

    /**
     * Reads a card's current text. The id must name a TextView on that activity, or the cast
     * fails.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
