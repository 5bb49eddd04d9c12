/*
 * Follows a courier through picking up parcels that users send from cabinets: accepting waiting
 * orders, opening boxes, door pickup, returns, search and cancelling. Each test gets freshly
 * started servers, and pickups is the cabinets part of that gateway state. It is read after each
 * step to check order status, operator and box contents, and the account balance is read the same
 * way. The helpers chain in order. loginAndAccept accepts some of the three waiting orders and
 * returns Main. takeList and hub go from Main to a cabinet's taken orders or to the pickup hub.
 * openBox taps a row's open button, confirms, and returns whatever dialog comes next.
 */
package com.calvafen.cloudcabinet.pickup;

import static com.calvafen.cloudcabinet.AppHost.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.calvafen.cloudcabinet.AppHost;
import com.calvafen.cloudcabinet.R;
import com.calvafen.cloudcabinet.view.home.PutUserCabinetOrderDetailActivity;
import com.calvafen.cloudcabinet.view.home.PutUserCabinetOrderSendActivity;
import com.calvafen.cloudcabinet.view.home.PutUserMailOrderManagerActivity;
import com.calvafen.cloudcabinet.view.home.PutUserMeetOrderActivity;
import com.calvafen.cloudcabinet.view.home.PutUserTakeCabinetOrderActivity;
import com.calvafen.cloudcabinet.view.home.PutUserTakeOneSearchResultActivity;
import com.calvafen.cloudcabinet.view.home.PutUserTakeTwoSearchResultActivity;
import com.calvafen.cloudcabinet.view.home.PutUserWaitOrderActivity;
import com.calvafen.cloudcabinet.view.my.BalanceActivity;
import com.google.zxing.client.android.Intents;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;

import standin.Cabinets;
import standin.ForTests;
import standin.GatewayState;
import standin.StandIns;

/** The courier picks up the parcels users send from the cabinets. */
@RunWith(RobolectricTestRunner.class)
public class PickupJobsTest {

    /**
     * Started before each test and stopped after it, so no gateway data carries over from one test
     * to the next.
     */
    private StandIns servers;
    /**
     * The cabinets data of this test's gateway state. Tests read it directly to check orders and
     * box contents after the screens act.
     */
    private Cabinets pickups;

    @Before
    public void setUp() throws Exception {
        servers = AppHost.startServers();
        pickups = servers.gateway.getState().cabinets;
    }

    @After
    public void tearDown() throws Exception {
        servers.stop();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static boolean toastShown(String text) throws InterruptedException {
        // showedToast looks through every toast shown so far, not only the latest, so a toast that
        // another one replaced still counts.
        return AppHost.waitUntil(() -> ShadowToast.showedToast(text));
    }

    /** The view with this id in the list's row at position, scrolled to and shown. */
    private static View row(RecyclerView list, int position, int id) throws InterruptedException {
        // Scrolling first makes the RecyclerView bind a holder at that position.
        // findViewHolderForAdapterPosition returns null for rows that are not laid out, hence the
        // wait.
        list.scrollToPosition(position);
        AppHost.waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private static int rows(RecyclerView list) {
        // Counts adapter items rather than child views, so rows off screen count too. A list that
        // has no adapter yet counts as 0.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    private static Dialog shownDialog(Dialog before) throws InterruptedException {
        // A dialog counts as the next one only when it differs from before and is showing, so a
        // dialog that was just dismissed is never taken for the one that follows.
        AppHost.waitUntil(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** Logs the demo courier in and accepts the first count of the waiting orders on the Meet screen: Main. */
    private static Activity loginAndAccept(int count) throws Exception {
        Activity main = AppHost.login(GatewayState.DEMO_TEL, GatewayState.DEMO_PASSWORD);
        click(main.findViewById(R.id.ll_jj0));
        Activity meet = AppHost.next(main);
        RecyclerView list = meet.findViewById(R.id.recycler_view);
        for (int i = 0; i < count; i++) {
            // The demo data has three waiting orders, so pass i expects 3 - i rows and the
            // matching header. For example, pass 1 waits for 2 rows and 您有2件可接单 before accepting
            // the top row.
            int left = 3 - i;
            AppHost.waitUntil(() -> rows(list) == left && ("您有" + left + "件可接单").equals(text(meet, R.id.tv_total_num)));
            click(row(list, 0, R.id.rtv_operation));
        }
        // After the last tap the header must read 3 - count (1 for count 2), which makes sure the
        // last acceptance has landed before Meet is finished.
        AppHost.waitUntil(() -> ("您有" + (3 - count) + "件可接单").equals(text(meet, R.id.tv_total_num)));
        meet.finish();
        return main;
    }

    /** Taps the row of the list and brings up the screen it opens. */
    private static Activity open(Activity from, RecyclerView list, int position) throws Exception {
        // The wait covers the list's load, and the tapped view is the whole row.
        AppHost.waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        click(list.findViewHolderForAdapterPosition(position).itemView);
        return AppHost.next(from);
    }

    /** Main's 待取件 counter, then the nearest cabinet in it: that cabinet's list of taken orders. */
    private static Activity takeList(Activity main) throws Exception {
        // ll_jj1 on Main opens a list of cabinets holding taken orders, and the helper opens
        // cabinet row 0.
        click(main.findViewById(R.id.ll_jj1));
        Activity take = AppHost.next(main);
        return open(take, take.findViewById(R.id.recycler_view), 0);
    }

    /** Main's 揽件 card (tapped until Main's start checks let it through): the pickup hub. */
    private static Activity hub(Activity main) throws Exception {
        // Each poll taps the card again and stops once Main has started an activity, which
        // AppHost.next then returns.
        AppHost.waitUntil(() -> {
            click(main.findViewById(R.id.ll_jj));
            return shadowOf(main).peekNextStartedActivity() != null;
        });
        return AppHost.next(main);
    }

    /** The view of the dialog fragment shown with this tag by a fragment of the activity. */
    private static View dialogView(Activity activity, String tag) throws InterruptedException {
        // A one-slot array lets the lambda hand out the fragment it finds. The wait ends at the
        // first fragment whose child manager holds the tag.
        DialogFragment[] shown = new DialogFragment[1];
        AppHost.waitUntil(() -> {
            for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                shown[0] = (DialogFragment) f.getChildFragmentManager().findFragmentByTag(tag);
                if (shown[0] != null) {
                    return true;
                }
            }
            return false;
        });
        // The fragment's view is returned, not its dialog, so callers look up the dialog's widgets
        // in it.
        return shown[0].getView();
    }

    /** The list on page i of the activity's pager. */
    private static RecyclerView page(Activity activity, int i) {
        // Indexes the activity's fragment list by i, so page i's fragment must already be attached
        // with its view created. Nothing here waits for that.
        return ((FragmentActivity) activity).getSupportFragmentManager().getFragments().get(i).getView().findViewById(R.id.recycler_view);
    }

    /** Taps the row's open button and confirms: the dialog shown next. */
    private static Dialog openBox(RecyclerView list) throws InterruptedException {
        // Precondition: the list holds exactly one order. The wait also covers the list's load.
        AppHost.waitUntil(() -> rows(list) == 1);
        View open = row(list, 0, R.id.rtv_operation);
        // The latest dialog is remembered before each tap so that shownDialog waits for a
        // different one: first the confirmation, then whatever follows failure_ok.
        Dialog before = ShadowDialog.getLatestDialog();
        click(open);
        Dialog confirm = shownDialog(before);
        click(confirm.findViewById(R.id.failure_ok));
        // The dialog that follows the confirmation differs by case. It is the box-opened notice
        // when the balance is enough, and the top-up prompt when it is short.
        return shownDialog(confirm);
    }

    @Test
    public void acceptingASentParcelMakesItTheCouriers() throws Exception {
        Activity main = AppHost.login(GatewayState.DEMO_TEL, GatewayState.DEMO_PASSWORD);
        click(main.findViewById(R.id.ll_jj0));
        Activity meet = AppHost.next(main);
        // ll_jj0 on Main opens the Meet screen, which lists the waiting orders.
        assertEquals(PutUserMeetOrderActivity.class, meet.getClass());
        RecyclerView list = meet.findViewById(R.id.recycler_view);
        AppHost.waitUntil(() -> rows(list) == 3 && "您有3件可接单".equals(text(meet, R.id.tv_total_num)));
        assertEquals("您有3件可接单", text(meet, R.id.tv_total_num));
        // The top row is the two-sided cabinet order, marked as a site self-send.
        assertEquals(Cabinets.OWN_TWO_SIDED, ((TextView) row(list, 0, R.id.tv_order_id)).getText().toString());
        assertEquals("站点自寄", ((TextView) row(list, 0, R.id.tv_user_type)).getText().toString());

        click(row(list, 0, R.id.rtv_operation));
        assertTrue(toastShown("接单成功,请及时取件"));
        // Accepting removes the row and drops the header count from 3 to 2. The order then moves
        // to TAKE, with the demo account as its getOperator.
        AppHost.waitUntil(() -> rows(list) == 2 && "您有2件可接单".equals(text(meet, R.id.tv_total_num)));
        assertEquals(2, rows(list));
        JSONObject order = ForTests.getSendOrder(pickups, Cabinets.OWN_TWO_SIDED);
        assertEquals(Cabinets.TAKE, order.getString("status"));
        assertEquals(GatewayState.DEMO_ACCOUNT, order.getString("getOperator"));
    }

    @Test
    public void theHubCountsThePickupsAndOpensTheirLists() throws Exception {
        Activity hub = hub(loginAndAccept(2));
        assertEquals(PutUserMailOrderManagerActivity.class, hub.getClass());
        // Two of the three orders accepted leaves 2 to take and 1 still to accept, and none is
        // ready to collect yet.
        AppHost.waitUntil(() -> "您有2件可取件".equals(text(hub, R.id.tv_take_num)) && "您有1件可接单".equals(text(hub, R.id.tv_meet_num))
                && "您有0件可揽收".equals(text(hub, R.id.tv_collect_num)));
        assertEquals("您有1件可接单", text(hub, R.id.tv_meet_num));
        assertEquals("2", text(hub, R.id.tv_img_takeNum));
        assertEquals("您有0件可揽收", text(hub, R.id.tv_collect_num));

        click(hub.findViewById(R.id.rl_take));
        Activity take = AppHost.next(hub);
        assertEquals(PutUserWaitOrderActivity.class, take.getClass());
        RecyclerView cabinets = take.findViewById(R.id.recycler_view);
        // Both accepted orders sit in a single cabinet, which is listed with a count of 2.
        AppHost.waitUntil(() -> rows(cabinets) == 1);
        assertEquals("幸福小区2号柜", ((TextView) row(cabinets, 0, R.id.tv_cabinet_name)).getText().toString());
        assertEquals("2件", ((TextView) row(cabinets, 0, R.id.tv_cabinet_count)).getText().toString());
    }

    @Test
    public void takingAParcelOutOfItsBoxLeadsToTheSendOrder() throws Exception {
        // With one order accepted, the first cabinet in the take list holds just that order, and
        // its row offers the open-box button.
        Activity cabinet = takeList(loginAndAccept(1));
        assertEquals(PutUserTakeCabinetOrderActivity.class, cabinet.getClass());
        assertEquals("幸福小区2号柜", text(cabinet, R.id.tv_cabinet_Name));
        assertEquals("1件", text(cabinet, R.id.tv_cabinet_qty));
        RecyclerView list = cabinet.findViewById(R.id.recycler_view);
        AppHost.waitUntil(() -> rows(list) == 1);
        assertEquals("开柜", ((TextView) row(list, 0, R.id.rtv_operation)).getText().toString());

        // openBox confirms the opening. With enough balance the next dialog reports the box as
        // open, and its OK leads on to the send order screen.
        Dialog opened = openBox(list);
        assertTrue(toastShown("格口已打开，请取出货物并关闭格口"));
        click(opened.findViewById(R.id.failure_ok));
        Activity send = AppHost.next(cabinet);
        assertEquals(PutUserCabinetOrderSendActivity.class, send.getClass());
        assertEquals("王芳", text(send, R.id.tv_ji_name));

        // Taking the parcel out moves the order to COLLECT, empties box A01 of YG0002 and charges
        // the account, leaving 99.50.
        JSONObject order = ForTests.getSendOrder(pickups, Cabinets.OWN_TWO_SIDED);
        assertEquals(Cabinets.COLLECT, order.getString("status"));
        assertEquals(null, ForTests.getBoxContent(pickups, "YG0002", "A01"));
        assertEquals("99.50", ForTests.getBalance(servers.gateway.getState(), GatewayState.DEMO_ACCOUNT));
    }

    @Test
    public void aParcelFetchedAtTheDoorIsCompletedWithReceiverWaybillAndPhoto() throws Exception {
        Activity main = loginAndAccept(2);
        Activity cabinet = takeList(main);
        RecyclerView list = cabinet.findViewById(R.id.recycler_view);
        AppHost.waitUntil(() -> rows(list) == 2);
        // With two orders in the cabinet, row 1 is the door pickup, and its button opens the send
        // screen directly while the order moves to COLLECT.
        assertEquals("上门取件", ((TextView) row(list, 1, R.id.rtv_operation)).getText().toString());
        click(row(list, 1, R.id.rtv_operation));
        FragmentActivity send = (FragmentActivity) AppHost.next(cabinet);
        assertEquals(Cabinets.COLLECT, ForTests.getSendOrder(pickups, Cabinets.AT_DOOR).getString("status"));
        // The amount field comes prefilled with 8.00, and the first confirm is refused because no
        // receiver address is set.
        assertEquals("8.00", text(send, R.id.et_amount));
        click(send.findViewById(R.id.bt_confirm));
        assertTrue(toastShown("请先填写收件地址"));

        // Confirming the sender's address without picking a region keeps the order's region.
        String sender = text(send, R.id.tv_name_adress_0);
        click(send.findViewById(R.id.bt_adress0));
        Activity senderAddress = AppHost.next(send);
        click(senderAddress.findViewById(R.id.rtv_confirm));
        // The finished address screen's result is delivered to the send screen by hand, using its
        // own intent, result code and result data, as a return from that screen would.
        shadowOf(send).receiveResult(senderAddress.getIntent(), shadowOf(senderAddress).getResultCode(), shadowOf(senderAddress).getResultIntent());
        assertEquals(sender, text(send, R.id.tv_name_adress_0));

        click(send.findViewById(R.id.bt_adress1));
        Activity address = AppHost.next(send);
        ((EditText) address.findViewById(R.id.edt_name)).setText("钱七");
        ((EditText) address.findViewById(R.id.edt_phone)).setText("13933330001");
        ((EditText) address.findViewById(R.id.tv_address_info)).setText("建国路1号");
        click(address.findViewById(R.id.rl_address));
        // The region picker shows three lists in turn. Items 0, 0 and 2 give the province, city
        // and district checked below, and the wait lets each next list appear, except after the
        // last pick.
        for (int item : new int[]{0, 0, 2}) {
            AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
            shadowOf(picker).clickOnItem(item);
            AppHost.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != picker || item == 2);
        }
        assertEquals("北京市北京市朝阳区", text(address, R.id.tv_address));
        click(address.findViewById(R.id.rtv_confirm));
        shadowOf(send).receiveResult(address.getIntent(), shadowOf(address).getResultCode(), shadowOf(address).getResultIntent());
        // The send screen joins the picked region and the typed street into one line.
        assertEquals("北京市北京市朝阳区建国路1号", text(send, R.id.tv_name_adress_1));

        click(send.findViewById(R.id.bt_order_info));
        AppHost.waitUntil(() -> send.getSupportFragmentManager().findFragmentByTag("adress") != null);
        View info = ((DialogFragment) send.getSupportFragmentManager().findFragmentByTag("adress")).getView();
        ((EditText) info.findViewById(R.id.et_kg)).setText("");
        // Pressing add on an emptied weight field gives 1, so an empty weight is taken as 0.
        click(info.findViewById(R.id.tv_add));
        assertEquals("1", ((EditText) info.findViewById(R.id.et_kg)).getText().toString());
        ((EditText) info.findViewById(R.id.et_kg)).setText("3");
        click(info.findViewById(R.id.bt_confirm));
        // The confirmed weight of 3 shows on the order info line and later reaches the order
        // record as weight 3.
        assertEquals("包裹  3KG", text(send, R.id.tv_order_info));

        // The waybill camera's SDK refuses its key: the waybill is typed and the company picked.
        click(send.findViewById(R.id.bt_order_id));
        // The waybill camera is started for a result and its refusal message is checked. The
        // waybill number is then typed in by hand.
        assertEquals("初始化失败", AppHost.refusedRecognition(send, shadowOf(send).getNextStartedActivityForResult().intent));
        ((EditText) send.findViewById(R.id.et_order_id)).setText("73100009876543");
        click(send.findViewById(R.id.bt_company_info));
        // Agreeing in the company dialog without choosing an entry gives the company name checked
        // on the next line.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_agree));
        assertEquals("云柜快递一部", text(send, R.id.tv_company));
        click(send.findViewById(R.id.bt_confirm));
        assertTrue(toastShown("请上传面单"));

        click(send.findViewById(R.id.bt_image_upload));
        // The gallery intent is answered with a PictureSelector result that holds one LocalMedia
        // whose path is the temp file.
        Intent gallery = shadowOf(send).getNextStartedActivityForResult().intent;
        File photo = File.createTempFile("waybill", ".jpg");
        try (OutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        shadowOf(send).receiveResult(gallery, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        click(send.findViewById(R.id.bt_confirm));
        assertTrue(toastShown("揽件成功"));
        // After the success toast, the send screen finishes itself.
        assertTrue(send.isFinishing());

        // The finished order keeps the typed waybill, company, receiver and district, and the
        // weight. The sender's province and district stay as the order had them, since the sender
        // address was confirmed without picking a region. The photo record names the uploaded
        // file.
        JSONObject order = ForTests.getSendOrder(pickups, Cabinets.AT_DOOR);
        assertEquals(Cabinets.FINISHED, order.getString("status"));
        assertEquals("73100009876543", order.getString("orderNo"));
        assertEquals("云柜快递一部", order.getString("expCompanyName"));
        assertEquals("钱七", order.getString("receiveName"));
        assertEquals("朝阳区", order.getString("receiveDistrict"));
        assertEquals("浙江省", order.getString("sendProvince"));
        assertEquals("西湖区", order.getString("sendDistrict"));
        assertEquals(3, order.getIntValue("weight"));
        assertEquals(photo.getName(), pickups.getPhotos(Cabinets.AT_DOOR).get(0).getString("downFileName"));

        // The finished order's detail shows the uploaded waybill photo.
        Activity hub = hub(main);
        click(hub.findViewById(R.id.rl_finish));
        Activity finished = AppHost.next(hub);
        RecyclerView done = page(finished, 0);
        // Page 0 of the finished screen lists the one finished order. Tapping the number name on
        // its detail opens a fragment tagged photo.
        AppHost.waitUntil(() -> rows(done) == 1);
        Activity detail = open(finished, done, 0);
        click(detail.findViewById(R.id.tv_number_name));
        AppHost.waitUntil(() -> ((FragmentActivity) detail).getSupportFragmentManager().findFragmentByTag("photo") != null);
        View preview = ((FragmentActivity) detail).getSupportFragmentManager().findFragmentByTag("photo").getView();
        // The image reaches the view some time after the fragment shows, so the test polls for its
        // drawable.
        assertTrue(AppHost.waitUntil(() -> ((ImageView) preview.findViewById(R.id.iv_photo)).getDrawable() != null));
    }

    @Test
    public void aShortBalanceLeavesTheBoxShutAndLeadsToTopUp() throws Exception {
        // The balance is set to 0.10 before login, which is too little for the charge to go
        // through.
        ForTests.setBalance(servers.gateway.getState(), GatewayState.DEMO_ACCOUNT, "0.10");
        Activity cabinet = takeList(loginAndAccept(1));
        Dialog topUp = openBox(cabinet.findViewById(R.id.recycler_view));
        // The top-up prompt's content begins with the insufficient-balance text, and its OK leads
        // to the balance screen.
        assertTrue(((TextView) topUp.findViewById(R.id.failure_content)).getText().toString().startsWith("你的账户当前余额不足，扣款失败。"));
        click(topUp.findViewById(R.id.failure_ok));
        assertEquals(BalanceActivity.class, AppHost.next(cabinet).getClass());
        // The order stays TAKE and the parcel stays in box A01 of YG0002, so the box was not
        // opened.
        assertEquals(Cabinets.TAKE, ForTests.getSendOrder(pickups, Cabinets.OWN_TWO_SIDED).getString("status"));
        assertEquals(Cabinets.OWN_TWO_SIDED, ForTests.getBoxContent(pickups, "YG0002", "A01"));
    }

    @Test
    public void aOneSidedCabinetOpensOnlyAfterItsOwnCodeIsScanned() throws Exception {
        Activity main = loginAndAccept(3);
        click(main.findViewById(R.id.ll_jj1));
        Activity take = AppHost.next(main);
        RecyclerView cabinets = take.findViewById(R.id.recycler_view);
        // With all three orders accepted, they span two cabinets, and cabinet row 1 is the
        // one-sided cabinet that holds a single order.
        AppHost.waitUntil(() -> rows(cabinets) == 2);
        Activity cabinet = open(take, cabinets, 1);
        assertEquals("幸福小区1号柜", text(cabinet, R.id.tv_cabinet_Name));
        RecyclerView list = cabinet.findViewById(R.id.recycler_view);
        AppHost.waitUntil(() -> rows(list) == 1);
        // On this cabinet, the row's button starts a scan for a result instead of showing a
        // confirmation dialog.
        click(row(list, 0, R.id.rtv_operation));
        Intent scan = shadowOf(cabinet).getNextStartedActivityForResult().intent;
        // The scan names station YG0002 rather than this cabinet's YG0001, so opening is refused
        // and the parcel stays in box A06.
        shadowOf(cabinet).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra(Intents.Scan.RESULT, "stationCode=YG0002&lock=A"));
        assertTrue(toastShown("站点信息不对，请重新扫码后再取件"));
        assertEquals(Cabinets.OWN_SCAN, ForTests.getBoxContent(pickups, "YG0001", "A06"));
    }

    @Test
    public void aParcelThatCanNotBeSentGoesBackToItsBoxAndIsListedAsReturned() throws Exception {
        Activity main = loginAndAccept(1);
        Activity cabinet = takeList(main);
        // failure_back on the box-opened dialog starts a return instead of a pickup. The reason
        // dialog is a fragment tagged select_phone.
        click(openBox(cabinet.findViewById(R.id.recycler_view)).findViewById(R.id.failure_back));
        View reason = dialogView(cabinet, "select_phone");
        // A reason ticked and then unticked is no reason.
        ((CompoundButton) reason.findViewById(R.id.rb_check0)).setChecked(true);
        ((CompoundButton) reason.findViewById(R.id.rb_check0)).setChecked(false);
        click(reason.findViewById(R.id.bt_confirm));
        assertTrue(toastShown("请选择或填写退回理由！"));
        ((CompoundButton) reason.findViewById(R.id.rb_check1)).setChecked(true);
        // rb_check1 is the reason that is later listed on the return as 地址错误, and the parcel stays
        // in box A01.
        click(reason.findViewById(R.id.bt_confirm));
        assertTrue(toastShown("退件成功,请及时关闭柜门并联系客户"));
        assertEquals(Cabinets.OWN_TWO_SIDED, ForTests.getBoxContent(pickups, "YG0002", "A01"));

        Activity hub = hub(main);
        click(hub.findViewById(R.id.rl_return));
        Activity returns = AppHost.next(hub);
        // Page 0 of the returns screen lists returns in progress, each with its reason.
        RecyclerView returning = page(returns, 0);
        AppHost.waitUntil(() -> rows(returning) == 1);
        assertEquals("地址错误", ((TextView) row(returning, 0, R.id.tv_remake)).getText().toString());
        Activity detail = open(returns, returning, 0);
        assertEquals(PutUserCabinetOrderDetailActivity.class, detail.getClass());
        RecyclerView bills = detail.findViewById(R.id.recycler_view0);
        RecyclerView log = detail.findViewById(R.id.recycler_view1);
        // The detail lists one bill, the send pickup fee, and four log entries, the first of which
        // starts with 退件中.
        AppHost.waitUntil(() -> rows(bills) == 1 && rows(log) == 4);
        assertEquals("寄件取件费", ((TextView) row(bills, 0, R.id.tv_name)).getText().toString());
        assertTrue(((TextView) row(log, 0, R.id.tv_time)).getText().toString().startsWith("退件中"));
        click(detail.findViewById(R.id.tv_number_name));
        // No photo was uploaded for this order, so tapping the number only brings up the no-photo
        // toast.
        assertTrue(toastShown("暂无照片"));

        // Recording in the gateway data that the sender took the parcel back empties the box and
        // moves the order to page 1, the returned list.
        ForTests.senderTookBack(pickups, Cabinets.OWN_TWO_SIDED);
        ((ViewPager) returns.findViewById(R.id.view_pager)).setCurrentItem(1);
        RecyclerView returned = page(returns, 1);
        AppHost.waitUntil(() -> rows(returned) == 1);
        assertEquals(Cabinets.OWN_TWO_SIDED, ((TextView) row(returned, 0, R.id.tv_order_id)).getText().toString());
        assertEquals(null, ForTests.getBoxContent(pickups, "YG0002", "A01"));
    }

    @Test
    public void searchesFindASentParcelToAcceptAndATakenOneToCancel() throws Exception {
        Activity main = AppHost.login(GatewayState.DEMO_TEL, GatewayState.DEMO_PASSWORD);
        click(main.findViewById(R.id.ll_jj0));
        Activity meet = AppHost.next(main);
        click(meet.findViewById(R.id.iv_right_button));
        Activity search = AppHost.next(meet);
        click(search.findViewById(R.id.rtv_confirm));
        // The search refuses to run without a criterion. A phone number alone then finds the door
        // pickup order that is still waiting.
        assertTrue(toastShown("请输入查询条件"));
        ((EditText) search.findViewById(R.id.et_phone)).setText("13911110002");
        click(search.findViewById(R.id.rtv_confirm));
        Activity found = AppHost.next(search);
        assertEquals(PutUserTakeOneSearchResultActivity.class, found.getClass());
        RecyclerView list = found.findViewById(R.id.recycler_view);
        AppHost.waitUntil(() -> rows(list) == 1);
        assertEquals(Cabinets.AT_DOOR, ((TextView) row(list, 0, R.id.tv_order_id)).getText().toString());
        click(row(list, 0, R.id.rtv_operation));
        assertTrue(toastShown("接单成功,请及时取件"));
        // Accepting from the search result sets the order to TAKE, and the wait covers the server
        // call.
        AppHost.waitUntil(() -> Cabinets.TAKE.equals(ForTests.getSendOrder(pickups, Cabinets.AT_DOOR).getString("status")));

        Activity cabinet = takeList(main);
        click(cabinet.findViewById(R.id.iv_right_button));
        Activity search2 = AppHost.next(cabinet);
        ((EditText) search2.findViewById(R.id.et_phone)).setText("13911110002");
        click(search2.findViewById(R.id.rtv_confirm));
        // Searching from the cabinet screen of taken orders opens the second kind of result
        // screen, whose rows offer a cancel button.
        Activity taken = AppHost.next(search2);
        assertEquals(PutUserTakeTwoSearchResultActivity.class, taken.getClass());
        RecyclerView takenList = page(taken, 0);
        AppHost.waitUntil(() -> rows(takenList) == 1);
        assertEquals("取消接单", ((TextView) row(takenList, 0, R.id.rtv_cancel)).getText().toString());
        click(row(takenList, 0, R.id.rtv_cancel));
        assertTrue(toastShown("取消接单成功"));
        JSONObject order = ForTests.getSendOrder(pickups, Cabinets.AT_DOOR);
        // Cancelling puts the order back to MEET and clears its getOperator.
        assertEquals(Cabinets.MEET, order.getString("status"));
        assertEquals(null, order.getString("getOperator"));
    }
}
