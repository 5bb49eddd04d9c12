package com.calvafen.cloudcabinet.delivery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.calvafen.cloudcabinet.AppHost;
import com.calvafen.cloudcabinet.R;
import com.calvafen.cloudcabinet.db.AppDatabase;
import com.calvafen.utils.SPUtils;
import com.calvafen.cloudcabinet.view.home.put.PreviewActivityAutoNew;
import com.calvafen.cloudcabinet.view.home.DirectDeliveryManagerActivity;
import com.calvafen.cloudcabinet.view.home.RangeActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;

import standin.DeliveryRoutes;
import standin.ForTests;
import standin.GatewayState;

import standin.StandIns;

/** Direct delivery (直派), from the home tile on. A tall screen shows whole lists. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class DirectDeliveryTest {

    /**
     * Started fresh for every test in setUp and stopped in tearDown.
     */
    private StandIns servers;

    @Before
    public void setUp() throws Exception {
        servers = AppHost.startServers();
    }

    @After
    public void tearDown() throws Exception {
        servers.stop();
    }

    @Test
    public void hubOpensFromHomeTile() throws Exception {
        Activity hub = Screens.hub("直派");
        assertEquals(DirectDeliveryManagerActivity.class, hub.getClass());
        // Opening the hub is expected to save the station's cabinetId into SPUtils.
        assertEquals("ST0001", SPUtils.getString("cabinetId", ""));
        TextView direct = hub.findViewById(R.id.tv_zp_data);
        // With nothing seeded, the direct count settles at "0".
        assertTrue(AppHost.waitUntil(() -> "0".equals(direct.getText().toString())));
    }

    @Test
    public void directOrderHandedOverToCabinetByScan() throws Exception {
        DeliveryRoutes routes = ForTests.deliveryRoutes(servers.gateway);
        // An order already out as direct delivery (ZP), ready to be handed to a cabinet.
        ForTests.addInOrder(routes, "ZP", "73100000000021", "13811110021");
        Activity hub = Screens.hub("直派");
        Activity list = Screens.scanAndConfirm(hub, R.id.rl_zp_zt, "73100000000021");
        // The hand-over is expected to set isZp to "1" and empty the local table of pending
        // hand-overs.
        assertTrue(AppHost.waitUntil(() -> "1".equals(ForTests.getInOrder(routes, "73100000000021").getString("isZp"))));
        assertTrue(AppHost.waitUntil(() -> AppDatabase.getInstance(list).companyDirectZt().getCompanyDirect().isEmpty()));
        assertTrue(Screens.toast("转投柜成功"));
        // Handed over, it is no longer a direct order out for delivery.
        Screens.idle();
        hub.findViewById(R.id.rl_zp_zt).performClick();
        // Scans the same waybill again on a fresh hand-over screen.
        Screens.scan(AppHost.next(hub), "73100000000021");
        assertTrue(Screens.toast("该单号不是直派中的订单"));
    }

    @Test
    public void directDispatchOfTypedWaybills() throws Exception {
        Activity hub = Screens.hub("直派");
        hub.findViewById(R.id.rl_zp).performClick();
        Activity page = AppHost.next(hub);
        ((EditText) page.findViewById(R.id.et_orderNo)).setText("73100000000011");
        ((EditText) page.findViewById(R.id.et_phone)).setText("13811110001");
        Screens.idle();
        page.findViewById(R.id.btn_sure_add).performClick();
        // With a parcel on the list the page opens the waybill camera for the next one; its SDK
        // refuses the key, so the next waybill is typed too.
        assertEquals("初始化失败", AppHost.refusedRecognition(page, Screens.started(page, PreviewActivityAutoNew.class)));
        ((EditText) page.findViewById(R.id.et_orderNo)).setText("77100000000012");
        ((EditText) page.findViewById(R.id.et_phone)).setText("13811110003");
        Screens.idle();
        // Its 1 s wall-clock tap guard, waited out.
        AppHost.forgetClicks();
        page.findViewById(R.id.btn_sure_add).performClick();
        TextView count = page.findViewById(R.id.tv_ds);
        // Both typed waybills are on the page's list.
        assertTrue(AppHost.waitUntil(() -> "2".equals(count.getText().toString())));
        Screens.idle();
        page.findViewById(R.id.rtv_confirm).performClick();
        // Confirming clears the list, so the counter returns to 0.
        assertTrue(AppHost.waitUntil(() -> "0".equals(count.getText().toString())));
        assertTrue(Screens.toast("直派成功"));
        JSONObject second = ForTests.getInOrder(ForTests.deliveryRoutes(servers.gateway), "77100000000012");
        assertEquals("13811110003", second.getString("receiveTel"));
        // Dispatch leaves isZp at "0" and records the demo account as zpOperator.
        assertEquals("0", second.getString("isZp"));
        assertEquals(GatewayState.DEMO_ACCOUNT, second.getString("zpOperator"));
        // Two notices for the two dispatched waybills.
        assertEquals(2, ForTests.getNotices(ForTests.deliveryRoutes(servers.gateway)).size());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void directListsMarkExceptionAndSign() throws Exception {
        DeliveryRoutes routes = ForTests.deliveryRoutes(servers.gateway);
        ForTests.addInOrder(routes, "ZP", "73100000000031", "13811110031");
        ForTests.addInOrder(routes, "ZP", "73100000000032", "13811110032");
        Activity lists = directLists();
        Screens.row(lists, "73100000000031").findViewById(R.id.rtv_set_interceptor).performClick();
        Screens.tapInDialog("拦截件");
        // The 拦截件 choice is expected to store errType "20" on the order.
        assertTrue(AppHost.waitUntil(() -> "20".equals(ForTests.getInOrder(routes, "73100000000031").getString("errType"))));
        Screens.idle();
        Screens.row(lists, "73100000000032").findViewById(R.id.rtv_for_delivery).performClick();
        // The row's sign dialog takes a photo of the delivery, kept under that row's order.
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_up_photo).performClick();
        // The gallery intent the dialog started; it is answered with a temporary file as the
        // picked media.
        Intent gallery = shadowOf(lists).getNextStartedActivityForResult().intent;
        File photo = File.createTempFile("door", ".jpg");
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        // putIntentResult packs the media list into the result intent, as the picker would return
        // it.
        shadowOf(lists).receiveResult(gallery, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        // Photos are stored under the order's id, not its waybill number.
        String id = ForTests.getInOrder(routes, "73100000000032").getString("id");
        assertTrue(AppHost.waitUntil(() -> servers.gateway.getState().cabinets.getPhotos(id).size() == 1));
        assertEquals("73100000000032", servers.gateway.getState().cabinets.getPhotos(id).get(0).getString("orderNo"));
        // Each sign type's label is readable on one line (target/screenshots/sign-dialog.png).
        AppHost.screenshot(lists, "sign-dialog");
        GridView types = ShadowDialog.getLatestDialog().findViewById(R.id.gv_gridView);
        // The sign dialog offers four sign types.
        assertEquals(4, types.getChildCount());
        for (int i = 0; i < types.getChildCount(); i++) {
            assertEquals(1, ((TextView) types.getChildAt(i).findViewById(R.id.tv_order)).getLineCount());
        }
        // Option index 1; the order is expected to reach status "2" with signName "家人代签".
        Screens.sign(1);
        assertTrue(AppHost.waitUntil(() -> "2".equals(ForTests.getInOrder(routes, "73100000000032").getString("status"))));
        assertEquals("家人代签", ForTests.getInOrder(routes, "73100000000032").getString("signName"));
        assertTrue(Screens.toast("送达签收成功"));
    }

    @Test
    public void rowHandOverLeavesTickedRowsOut() throws Exception {
        DeliveryRoutes routes = ForTests.deliveryRoutes(servers.gateway);
        ForTests.addInOrder(routes, "ZP", "73100000000071", "13811110071");
        ForTests.addInOrder(routes, "ZP", "73100000000072", "13811110072");
        Activity lists = directLists();
        // Ticks 071, then hands over 072 through the row's own action.
        Screens.row(lists, "73100000000071").findViewById(R.id.checkbox).performClick();
        Screens.row(lists, "73100000000072").findViewById(R.id.rtv_unusual_send).performClick();
        Screens.tapInDialog("转投柜");
        assertTrue(AppHost.waitUntil(() -> "1".equals(ForTests.getInOrder(routes, "73100000000072").getString("isZp"))));
        // The ticked row is left out of the hand-over and keeps isZp "0".
        assertEquals("0", ForTests.getInOrder(routes, "73100000000071").getString("isZp"));
    }

    @Test
    public void statsOfAPickedDateRange() throws Exception {
        // Seeded now, so it falls on today's stats row.
        ForTests.addInOrder(ForTests.deliveryRoutes(servers.gateway), "DS", "73100000000041", "");
        Activity hub = Screens.hub("直派");
        // A range from yesterday to today; the returned calendar is the start day.
        Calendar day = pickRange(hub, 1, 0);
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        String from = new SimpleDateFormat("yyyy-MM-dd").format(day.getTime());
        // The hub shows the range as start date, 至, then end date.
        assertEquals(from + "至" + today, ((TextView) hub.findViewById(R.id.ll_time)).getText().toString());
        Screens.idle();
        hub.findViewById(R.id.ll_more).performClick();
        Activity stats = AppHost.next(hub);
        // Stats rows are found by month-day: substring(5) turns "2024-05-01" into "05-01".
        View row = Screens.row(stats, today.substring(5));
        assertEquals("1", ((TextView) row.findViewById(R.id.tv_dj)).getText().toString());
        // Yesterday's row counts nothing.
        assertEquals("0", ((TextView) Screens.row(stats, from.substring(5)).findViewById(R.id.tv_dj)).getText().toString());
    }

    @Test
    public void directCountsFollowThePickedRange() throws Exception {
        ForTests.addInOrder(ForTests.deliveryRoutes(servers.gateway), "ZP", "73100000000043", "13811110043");
        Activity hub = Screens.hub("直派");
        TextView direct = hub.findViewById(R.id.tv_zp_data);
        // Today's order counts under the hub's starting range.
        assertTrue(AppHost.waitUntil(() -> "1".equals(direct.getText().toString())));
        // A range from two days back to yesterday, ending before the seeded order, so the count is
        // expected to drop to 0.
        pickRange(hub, 2, 1);
        assertTrue(AppHost.waitUntil(() -> "0".equals(direct.getText().toString())));
    }

    /** The direct-delivery hub's order lists (直派订单). */
    private static Activity directLists() throws Exception {
        // Opens the hub from home and taps its order-lists tile; returns the lists screen.
        Activity hub = Screens.hub("直派");
        hub.findViewById(R.id.rl_zp_order).performClick();
        return AppHost.next(hub);
    }

    /** Picks on the hub's range screen the days this many days back, and hands the range back: the start day. */
    private static Calendar pickRange(Activity hub, int startDaysBack, int endDaysBack) throws Exception {
        hub.findViewById(R.id.ll_time).performClick();
        // Captures the intent the hub started, so the range screen can be launched with it and its
        // result returned under it.
        Intent pick = Screens.started(hub, RangeActivity.class);
        Activity range = AppHost.launch(RangeActivity.class, pick);
        Calendar day = Calendar.getInstance();
        // The end day: today moved back endDaysBack days.
        day.add(Calendar.DAY_OF_MONTH, -endDaysBack);
        ((DatePicker) range.findViewById(R.id.dp_range_end)).updateDate(day.get(Calendar.YEAR),
                day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        // Moves from the end day to the start day; with start 2 and end 1 this adds -1, landing
        // two days back.
        day.add(Calendar.DAY_OF_MONTH, endDaysBack - startDaysBack);
        ((DatePicker) range.findViewById(R.id.dp_range_start)).updateDate(day.get(Calendar.YEAR),
                day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        Screens.idle();
        range.findViewById(R.id.btn_range_confirm).performClick();
        // Hands the range screen's result back to the hub under the request it was started with.
        shadowOf(hub).receiveResult(pick, shadowOf(range).getResultCode(), shadowOf(range).getResultIntent());
        // The calendar now holds the start day.
        return day;
    }

    @Test
    public void searchDirectOrderAndHandItOver() throws Exception {
        DeliveryRoutes routes = ForTests.deliveryRoutes(servers.gateway);
        ForTests.addInOrder(routes, "ZP", "73100000000051", "13811110051");
        ForTests.addInOrder(routes, "ZP", "73100000000052", "13811110052");
        Activity lists = directLists();
        Screens.idle();
        lists.findViewById(R.id.iv_right_button).performClick();
        Activity search = AppHost.next(lists);
        Screens.idle();
        search.findViewById(R.id.rtv_confirm).performClick();
        // Searching with no condition shows this toast and opens no result screen.
        assertTrue(Screens.toast("请输入查询条件"));
        ((EditText) search.findViewById(R.id.et_order)).setText("73100000000052");
        Screens.idle();
        search.findViewById(R.id.rtv_confirm).performClick();
        Activity found = AppHost.next(search);
        View row = Screens.row(found, "73100000000052");
        assertEquals("直派单", ((TextView) row.findViewById(R.id.tv_status)).getText().toString());
        // Only the searched order is listed.
        assertEquals(1, ((RecyclerView) row.getParent()).getChildCount());
        row.findViewById(R.id.rtv_unusual_send).performClick();
        Screens.tapInDialog("转投柜");
        assertTrue(AppHost.waitUntil(() -> "1".equals(ForTests.getInOrder(routes, "73100000000052").getString("isZp"))));
        // Handing over from the search result shows this toast.
        assertTrue(Screens.toast("直派取出成功，请去站点扫码投柜"));
    }

    @Test
    public void remarkAddedToAnOrder() throws Exception {
        DeliveryRoutes routes = ForTests.deliveryRoutes(servers.gateway);
        ForTests.addInOrder(routes, "ZP", "73100000000061", "13811110061");
        Activity lists = directLists();
        Screens.row(lists, "73100000000061").findViewById(R.id.rtv_remark).performClick();
        Activity remarks = AppHost.next(lists);
        Screens.idle();
        remarks.findViewById(R.id.iv_right_button).performClick();
        // Adding a remark opens a dialog, taken as the latest one.
        Dialog add = ShadowDialog.getLatestDialog();
        ((EditText) add.findViewById(R.id.et_content)).setText("放门卫室");
        add.findViewById(R.id.failure_ok).performClick();
        View row = Screens.row(remarks, "放门卫室");
        assertEquals("演示员", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("放门卫室", ForTests.getInOrder(routes, "73100000000061").getString("remark"));
    }

    @Test
    public void courierWithoutStationGetsNoHub() throws Exception {
        // Removes the demo courier from its station before login.
        ForTests.leaveStation(ForTests.deliveryRoutes(servers.gateway), GatewayState.DEMO_ACCOUNT);
        Activity main = AppHost.login(GatewayState.DEMO_TEL, GatewayState.DEMO_PASSWORD);
        // Taps again inside each poll until the toast about a missing station appears.
        assertTrue(AppHost.waitUntil(() -> {
            Screens.idle();
            Screens.tap(main, "直派");
            return "您还未绑定共配站点".equals(ShadowToast.getTextOfLatestToast());
        }));
        // No hub screen is started.
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }
}
