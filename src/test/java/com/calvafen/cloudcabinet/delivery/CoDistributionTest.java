package com.calvafen.cloudcabinet.delivery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.calvafen.cloudcabinet.AppHost;
import com.calvafen.cloudcabinet.R;
import com.calvafen.cloudcabinet.db.AppDatabase;
import com.calvafen.cloudcabinet.view.home.CoDistributionAddressActivity;
import com.calvafen.cloudcabinet.view.home.CoDistributionManagerActivity;
import com.calvafen.utils.SPUtils;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import standin.DeliveryRoutes;
import standin.ForTests;
import standin.GatewayState;
import standin.StandIns;

/** Co-distribution (共配), from the home tile on. A tall screen shows whole lists. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class CoDistributionTest {

    /**
     * Started fresh for every test in setUp and stopped in tearDown.
     */
    private StandIns servers;
    /**
     * The gateway's delivery routes, used both to seed orders and to read back what the app
     * submitted.
     */
    private DeliveryRoutes routes;

    @Before
    public void setUp() throws Exception {
        servers = AppHost.startServers();
        routes = ForTests.deliveryRoutes(servers.gateway);
    }

    @After
    public void tearDown() throws Exception {
        servers.stop();
    }

    @Test
    public void hubKeepsStationUserAndShowsTodaysCounts() throws Exception {
        // Seeded before the hub opens, so today's counts include them; only the second parcel has
        // a phone.
        ForTests.addInOrder(routes, "DS", "73100000000101", "");
        ForTests.addInOrder(routes, "DP", "73100000000102", "13811110102");
        Activity hub = Screens.hub("共配");
        assertEquals(CoDistributionManagerActivity.class, hub.getClass());
        // Opening the hub is expected to save the station's userId and opsName into SPUtils.
        assertEquals("XT0001", SPUtils.getString("userId", ""));
        assertEquals("城东运营", SPUtils.getString("opsName", ""));
        TextView arrived = hub.findViewById(R.id.tv_dj_new);
        TextView sent = hub.findViewById(R.id.tv_pj_new);
        // Both counters are checked in one wait: tv_dj_new expected at "2" and tv_pj_new at "1"
        // for the two seeded parcels.
        assertTrue(AppHost.waitUntil(() -> "2".equals(arrived.getText().toString()) && "1".equals(sent.getText().toString())));
    }

    @Test
    public void arrivalScanSubmitted() throws Exception {
        // scanAndConfirm opens the rl_DS tile, scans the waybill and confirms, returning the list
        // screen.
        Activity list = Screens.scanAndConfirm(Screens.hub("共配"), R.id.rl_DS, "77100000000111");
        assertTrue(Screens.toast("到件成功"));
        assertEquals("0", ForTests.getInOrder(routes, "77100000000111").getString("status"));
        assertEquals(GatewayState.DEMO_ACCOUNT, ForTests.getInOrder(routes, "77100000000111").getString("operator"));
        // After a successful submit, the local table of pending arrivals is empty.
        assertTrue(AppDatabase.getInstance(list).companyNoDs().getCompanyNo().isEmpty());
    }

    @Test
    public void dispatchByPhoneWithAColleague() throws Exception {
        Activity hub = Screens.hub("共配");
        hub.findViewById(R.id.rl_DP).performClick();
        Activity scan = AppHost.next(hub);
        Screens.idle();
        // Switches the dispatch entry to choosing a colleague by phone number, which opens the
        // typing page.
        Screens.tap(scan, "手机号");
        Activity page = AppHost.next(scan);
        ((EditText) page.findViewById(R.id.et_pj_info)).setText("13800000009");
        // Picks the colleague from the dialog by the row's exact text, name and phone.
        Screens.tapInDialog("李派件  13800000009");
        ((EditText) page.findViewById(R.id.et_orderNo)).setText("73100000000121");
        ((EditText) page.findViewById(R.id.et_phone)).setText("13811110121");
        Screens.idle();
        // Screens.idle and Screens.later settle pending work before the add is tapped.
        Screens.later();
        page.findViewById(R.id.btn_sure_add).performClick();
        TextView count = page.findViewById(R.id.tv_ds);
        // The page's counter reaches 1 once the typed waybill is on the list.
        assertTrue(AppHost.waitUntil(() -> "1".equals(count.getText().toString())));
        Screens.idle();
        page.findViewById(R.id.rtv_confirm).performClick();
        assertTrue(Screens.toast("派件成功"));
        assertEquals("1", ForTests.getInOrder(routes, "73100000000121").getString("status"));
        // outOperator is expected to be "100901", not the demo account that made the dispatch.
        assertEquals("100901", ForTests.getInOrder(routes, "73100000000121").getString("outOperator"));
        assertEquals("13811110121", ForTests.getInOrder(routes, "73100000000121").getString("receiveTel"));
    }

    @Test
    public void signOffAndProblemParcel() throws Exception {
        // Two parcels in the DP state, one for sign-off and one for the problem report.
        ForTests.addInOrder(routes, "DP", "73100000000131", "13811110131");
        ForTests.addInOrder(routes, "DP", "73100000000132", "13811110132");
        Activity hub = Screens.hub("共配");
        Screens.scanAndConfirm(hub, R.id.rl_ZP, "73100000000131");
        Screens.sign(0);
        assertTrue(AppHost.waitUntil(() -> "2".equals(ForTests.getInOrder(routes, "73100000000131").getString("status"))));
        assertEquals("本人签收", ForTests.getInOrder(routes, "73100000000131").getString("signName"));

        // The problem tile (rl_fail) takes the second parcel.
        Screens.scanAndConfirm(hub, R.id.rl_fail, "73100000000132");
        Screens.sign(2);
        assertTrue(AppHost.waitUntil(() -> "31".equals(ForTests.getInOrder(routes, "73100000000132").getString("status"))));
        assertEquals("客户拒收", ForTests.getInOrder(routes, "73100000000132").getString("warText"));
    }

    @Test
    @Config(qualifiers = "w400dp-h400dp")
    public void selectAllReachesProblemParcelsOffScreen() throws Exception {
        Activity hub = Screens.hub("共配");
        hub.findViewById(R.id.rl_fail).performClick();
        Activity scan = AppHost.next(hub);
        // Seeds and scans three parcels one at a time; for n = 1 that is waybill 73100000000181
        // with phone 13811110181.
        for (int n = 1; n <= 3; n++) {
            ForTests.addInOrder(routes, "DP", "7310000000018" + n, "1381111018" + n);
            Screens.scan(scan, "7310000000018" + n);
            String data = "数据(" + n + ")";
            // Waits until the counter reads 数据(n) before the next scan; the wait's result is not
            // asserted.
            AppHost.waitUntil(() -> Screens.find(scan.getWindow().getDecorView(), data) != null);
        }
        Screens.idle();
        // Tapping the counter once all three are in opens the list of scanned parcels.
        Screens.tap(scan, "数据(3)");
        Activity list = AppHost.next(scan);
        // The short screen shows the first two rows: both ticked by hand, then select-all for the third.
        Screens.row(list, "73100000000181").findViewById(R.id.checkbox).performClick();
        Screens.row(list, "73100000000182").findViewById(R.id.checkbox).performClick();
        // On this 400 dp screen the third row is not laid out, so only select-all can tick it.
        list.findViewById(R.id.checkAll).performClick();
        Screens.later();
        list.findViewById(R.id.rtv_confirm).performClick();
        Screens.sign(2);
        assertTrue(AppHost.waitUntil(() -> "31".equals(ForTests.getInOrder(routes, "73100000000181").getString("status"))));
        // The third parcel, which no row tick reached, ends in the same status as the first.
        assertEquals("31", ForTests.getInOrder(routes, "73100000000183").getString("status"));
    }

    @Test
    public void dataListReportsAProblemParcel() throws Exception {
        ForTests.addInOrder(routes, "DP", "73100000000141", "13811110141");
        Activity data = dataList();
        // Reports a problem from the row's own action, signed with option index 0.
        Screens.row(data, "73100000000141").findViewById(R.id.rtv_unusual_send).performClick();
        Screens.sign(0);
        assertTrue(AppHost.waitUntil(() -> "31".equals(ForTests.getInOrder(routes, "73100000000141").getString("status"))));
        ((ViewPager) data.findViewById(R.id.view_pager)).setCurrentItem(1);
        // The list in the second fragment's view, where the reported parcel is expected to appear.
        View problems = ((FragmentActivity) data).getSupportFragmentManager().getFragments().get(1).getView();
        View row = Screens.row(problems, "73100000000141");
        assertEquals("地址错误", ((TextView) row.findViewById(R.id.tv_status)).getText().toString());
    }

    @Test
    public void dataListBatchSignsTheTickedRowsAfterARowsSignOffIsClosed() throws Exception {
        ForTests.addInOrder(routes, "DP", "73100000000191", "13811110191");
        ForTests.addInOrder(routes, "DP", "73100000000192", "13811110192");
        Activity data = dataList();
        // Ticks 192, then opens 191's own sign dialog and closes it without signing.
        Screens.row(data, "73100000000192").findViewById(R.id.checkbox).performClick();
        Screens.row(data, "73100000000191").findViewById(R.id.rtv_for_delivery).performClick();
        ShadowDialog.getLatestDialog().dismiss();
        Screens.idle();
        ((FragmentActivity) data).getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.btn_delivery).performClick();
        Screens.sign(0);
        assertTrue(AppHost.waitUntil(() -> "2".equals(ForTests.getInOrder(routes, "73100000000192").getString("status"))));
        // The row whose own sign-off was closed stays unsigned.
        assertNotEquals("2", ForTests.getInOrder(routes, "73100000000191").getString("status"));
    }

    /** The co-distribution hub's data list (数据). */
    private static Activity dataList() throws Exception {
        // Opens the hub from home and taps its data tile; returns the list screen that starts.
        Activity hub = Screens.hub("共配");
        hub.findViewById(R.id.rl_data).performClick();
        return AppHost.next(hub);
    }

    @Test
    public void photosOfASignedOrder() throws Exception {
        // A signed (QS) order with one photo of type SD, so its row offers photos.
        ForTests.addInOrder(routes, "QS", "73100000000151", "13811110151");
        ForTests.addPhoto(routes, "73100000000151", "SD", "door.jpg");
        Activity data = dataList();
        ((ViewPager) data.findViewById(R.id.view_pager)).setCurrentItem(2);
        Screens.row(data, "73100000000151").findViewById(R.id.rtv_photo).performClick();
        Activity photos = AppHost.next(data);
        // The photo screen labels the SD photo with 送达.
        assertTrue(AppHost.waitUntil(() -> Screens.find(photos.getWindow().getDecorView(), "送达") != null));
    }

    @Test
    public void arrivedSummaryToDetailsAndSearch() throws Exception {
        ForTests.addInOrder(routes, "DS", "73100000000161", "");
        ForTests.addInOrder(routes, "DS", "73100000000162", "");
        // Two waybills start with 731 and one with 771; the summary and the search below depend on
        // that split.
        ForTests.addInOrder(routes, "DS", "77100000000163", "");
        Activity hub = Screens.hub("共配");
        hub.findViewById(R.id.rl_dj_data).performClick();
        Activity summary = AppHost.next(hub);
        // The 中通 row's total "2件" counts the two 731 waybills.
        View zhongtong = Screens.row(summary, "中通");
        assertEquals("2件", ((TextView) zhongtong.findViewById(R.id.tv_total_num)).getText().toString());
        zhongtong.performClick();
        Activity details = AppHost.next(summary);
        Screens.row(details, "73100000000161").findViewById(R.id.rtv_set_interceptor).performClick();
        // Marks 161 as 拦截件 through the row's dialog, which puts a remark on the row.
        Screens.tapInDialog("拦截件");
        AppHost.waitUntil(() -> Screens.find(details.getWindow().getDecorView(), "拦截件") != null);
        View marked = Screens.row(details, "73100000000161");
        assertEquals(View.VISIBLE, marked.findViewById(R.id.rl_exception).getVisibility());
        // The row, bound again to a parcel without a problem, drops the problem remark.
        RecyclerView rows = (RecyclerView) marked.getParent();
        // Rebinds the marked row's view holder at the adapter position of 162, a parcel without a
        // problem.
        rows.getAdapter().bindViewHolder(rows.getChildViewHolder(marked), rows.getChildAdapterPosition(Screens.row(details, "73100000000162")));
        assertEquals(View.GONE, marked.findViewById(R.id.rl_exception).getVisibility());
        // The 771 waybill is not among this company's details, so it has to be found by search.
        assertEquals(null, Screens.find(details.getWindow().getDecorView(), "77100000000163"));
        ((EditText) summary.findViewById(R.id.et_input)).setText("77100000000163");
        Screens.idle();
        summary.findViewById(R.id.iv_search).performClick();
        Activity found = AppHost.next(summary);
        // Screens.row is expected to find the searched waybill on the result screen.
        Screens.row(found, "77100000000163");
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void receiverPickedForASortedWaybill() throws Exception {
        // Grants storage access, which the album path needs; NATIVE graphics mode gives real
        // bitmap pixels for the barcode.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity hub = Screens.hub("共配");
        hub.findViewById(R.id.rl_split).performClick();
        Activity scan = AppHost.next(hub);
        Screens.idle();
        Screens.tap(scan, "相册");
        // The album hands back a picture of the waybill's label (a CODE 128 barcode).
        BitMatrix bars = new MultiFormatWriter().encode("73100000000001", BarcodeFormat.CODE_128, 600, 200);
        // Paints the bit matrix pixel by pixel: set bits black, the rest white.
        Bitmap label = Bitmap.createBitmap(600, 200, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 600; x++) {
            for (int y = 0; y < 200; y++) {
                label.setPixel(x, y, bars.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // Encodes as PNG at quality 100 into memory.
        label.compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri picture = Uri.parse("content://media/external/images/1");
        // The content resolver serves those PNG bytes for the picture's URI, each read getting a
        // new stream.
        shadowOf(scan.getContentResolver()).registerInputStreamSupplier(picture, () -> new ByteArrayInputStream(png.toByteArray()));
        // Answers the album request the scan screen started with RESULT_OK and the picture's URI.
        shadowOf(scan).receiveResult(shadowOf(scan).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(picture));
        // The label's receiver phone is masked: the residents that fit it are offered.
        Intent pick = Screens.started(scan, CoDistributionAddressActivity.class);
        // The address screen is launched by hand with the same intent the scan screen started.
        Activity addresses = AppHost.launch(CoDistributionAddressActivity.class, pick);
        // Both residents that fit the masked phone are expected; 张三 is picked.
        Screens.row(addresses, "张珊");
        Screens.row(addresses, "张三").performClick();
        // Hands the address screen's result back to the scan screen under the request it was
        // started with.
        shadowOf(scan).receiveResult(pick, shadowOf(addresses).getResultCode(), shadowOf(addresses).getResultIntent());
        assertEquals("（13812345678）", ((TextView) scan.findViewById(R.id.tv_primary_phone)).getText().toString());
        // The chosen phone is also saved as receiveTel in the local table for this waybill.
        assertTrue(AppHost.waitUntil(() -> "13812345678".equals(
                AppDatabase.getInstance(scan).companyNo().queryCompanyNo("73100000000001").get(0).getReceiveTel())));
    }

    @Test
    public void repeatedArrivalAndSigningAParcelNotOut() throws Exception {
        // The parcel is already in the DS state, so scanning it again counts as a repeat.
        ForTests.addInOrder(routes, "DS", "73100000000171", "");
        Activity hub = Screens.hub("共配");
        Activity list = Screens.scanAndConfirm(hub, R.id.rl_DS, "73100000000171");
        // The repeat fragment is looked up by the tag "repeat".
        assertTrue(AppHost.waitUntil(() -> ((FragmentActivity) list).getSupportFragmentManager().findFragmentByTag("repeat") != null));
        View repeat = ((FragmentActivity) list).getSupportFragmentManager().findFragmentByTag("repeat").getView();
        Screens.row(repeat, "73100000000171");
        // The repeat still leaves one row in the local table.
        assertEquals(1, AppDatabase.getInstance(list).companyNoDs().getCompanyNo().size());

        Screens.idle();
        // Starts signing from the hub's ZP tile with the same parcel, which has not gone out.
        hub.findViewById(R.id.rl_ZP).performClick();
        Activity sign = AppHost.next(hub);
        Screens.scan(sign, "73100000000171");
        assertTrue(Screens.toast("该单号不是待签收件"));
        // The refused waybill adds nothing to the local table.
        assertTrue(AppDatabase.getInstance(sign).companyDirect().getCompanyDirect().isEmpty());
    }
}
