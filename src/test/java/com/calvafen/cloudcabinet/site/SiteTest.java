package com.calvafen.cloudcabinet.site;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.help.Tip;
import com.calvafen.cloudcabinet.AppHost;
import com.calvafen.cloudcabinet.R;
import com.calvafen.cloudcabinet.view.HomeFragment;
import com.calvafen.cloudcabinet.view.home.SearchCloudCabinetActivity;
import com.calvafen.cloudcabinet.view.site.BuildStationActivity;
import com.calvafen.cloudcabinet.view.site.BuildStationViewModel;
import com.calvafen.cloudcabinet.view.site.map.MapLocationActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;
import java.util.List;

import standin.ForTests;
import standin.GatewayState;
import standin.SiteRoutes;
import standin.StandIns;

/**
 * A site builder builds a station (type, board, SIM card, cabinets, template, map point).
 * A courier lists the cabinets near the phone, or near an address searched for.
 */
@RunWith(RobolectricTestRunner.class)
public class SiteTest {

    private StandIns servers;

    @Before
    public void setUp() throws Exception {
        servers = AppHost.startServers();
    }

    @After
    public void tearDown() throws Exception {
        servers.stop();
    }

    /** Logs the site builder in as role 8 (through SelectRole) and opens 建站 on Home. */
    private Activity openBuildStation() throws Exception {
        Activity main = AppHost.loginAs(SiteRoutes.SITE_TEL, SiteRoutes.SITE_PASSWORD, R.id.iv_site);
        // The first Home label reading 建站 shows that the site builder's tiles are up before
        // ll_manger_order is tapped.
        assertEquals("建站", ((TextView) main.findViewById(R.id.tv_lab0)).getText().toString());
        Activity build = AppHost.tapThrough(main, main.findViewById(R.id.ll_manger_order));
        assertEquals(BuildStationActivity.class, build.getClass());
        // The type and template choices come from the gateway: the user picks once they have come.
        BuildStationViewModel form = new ViewModelProvider((FragmentActivity) build).get(BuildStationViewModel.class);
        // The drop-downs take their choices from these two values, so the form is only used once
        // both have arrived.
        assertTrue(AppHost.waitUntil(() -> form.unusualOrderBean.getValue() != null && form.mSingleCabinet.getValue() != null));
        return build;
    }

    /** Picks type 快递柜, 2 cabinets and template DM24, types board and SIM numbers. */
    private void fillForm(Activity build, String board) throws Exception {
        // Each drop-down opens a fragment tagged type, and pick chooses by index: station type 0,
        // box count 1 (two cabinets), template 0 (DM24).
        build.findViewById(R.id.drop_down_list_view).performClick();
        AppHost.pick(((FragmentActivity) build).getSupportFragmentManager(), "type", 0);
        build.findViewById(R.id.drop_box_num_view).performClick();
        AppHost.pick(((FragmentActivity) build).getSupportFragmentManager(), "type", 1);
        build.findViewById(R.id.drop_down_single_view).performClick();
        AppHost.pick(((FragmentActivity) build).getSupportFragmentManager(), "type", 0);
        ((EditText) build.findViewById(R.id.et_board_number)).setText(board);
        ((EditText) build.findViewById(R.id.et_net_card)).setText("898600000001");
    }

    /**
     * Taps the detail address; the map picker, whose map can't answer here, returns this point
     * (latitude may be "").
     */
    private void pickOnMap(Activity build, String latitude) {
        build.findViewById(R.id.tv_detail_address).performClick();
        // The picker was started for a result, so the test takes its intent and answers it with a
        // fixed address, longitude 120.1200 and the given latitude.
        ShadowActivity.IntentForResult map = shadowOf(build).getNextStartedActivityForResult();
        assertEquals(MapLocationActivity.class.getName(), map.intent.getComponent().getClassName());
        shadowOf(build).receiveResult(map.intent, Activity.RESULT_OK, new Intent()
                .putExtra("address", "文一路100号").putExtra("longitude", "120.1200").putExtra("latitude", latitude)
                .putExtra("province", "浙江省").putExtra("city", "杭州市").putExtra("district", "西湖区"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    /**
     * Taps the submit button and runs the main looper on, so the validation toast or the
     * confirmation dialog has appeared before the test reads it.
     */
    private void submit(Activity build) {
        build.findViewById(R.id.btn_sure).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    @Test
    public void siteBuilderBuildsStation() throws Exception {
        Activity build = openBuildStation();
        fillForm(build, "ZB0001");
        assertEquals("单面柜  DM24  大4中8小12", ((TextView) build.findViewById(R.id.drop_down_single_view)).getText().toString());
        pickOnMap(build, "30.2900");
        // The province, city and district of the map result are joined into the address line.
        assertEquals("浙江省杭州市西湖区", ((TextView) build.findViewById(R.id.tv_address)).getText().toString());
        submit(build);
        // The request is only sent once the confirmation dialog's failure_ok button is tapped;
        // success finishes the screen with the 新增成功 toast.
        ShadowDialog.getLatestDialog().findViewById(R.id.failure_ok).performClick();
        assertTrue(AppHost.waitUntil(build::isFinishing));
        assertEquals("新增成功", ShadowToast.getTextOfLatestToast());

        // Stations are kept under the operator account, so the site builder's account is looked up
        // by phone first.
        List<JSONObject> stations = ForTests.getStations(servers.gateway, ForTests.getAccount(servers.gateway.getState(), SiteRoutes.SITE_TEL).getString("account"));
        assertEquals(1, stations.size());
        JSONObject s = stations.get(0);
        // Type 1 and cabinetQty 2 come from drop-down indexes 0 and 1, template id 1 comes from
        // DM24, and both coordinates are kept as the map returned them.
        assertEquals("ZB0001|898600000001|1|2|1|浙江省|杭州市|西湖区|文一路100号|30.2900|120.1200",
                String.join("|", s.getString("cabinetCode"), s.getString("simcard"), s.getString("type"), s.getString("cabinetQty"),
                        s.getString("cabinetTemplateId"), s.getString("province"), s.getString("city"), s.getString("district"),
                        s.getString("address"), s.getString("latitude"), s.getString("longitude")));
    }

    @Test
    public void buildStationChecksFormMapPointAndBoardInUse() throws Exception {
        Activity build = openBuildStation();
        // With nothing filled, the station type is the first check to fail.
        submit(build);
        assertEquals("站点类型不能为空", ShadowToast.getTextOfLatestToast());

        fillForm(build, "YG0001");
        // An empty latitude is rejected on return from the map with the unknown-coordinates toast,
        // and the detail address stays empty, so the next submit fails on that field.
        pickOnMap(build, "");
        assertEquals("未知经纬度", ShadowToast.getTextOfLatestToast());
        assertEquals("", ((TextView) build.findViewById(R.id.tv_detail_address)).getText().toString());
        submit(build);
        assertEquals("详细地址不能为空", ShadowToast.getTextOfLatestToast());

        pickOnMap(build, "30.2900");
        submit(build);
        ShadowDialog.getLatestDialog().findViewById(R.id.failure_ok).performClick();
        assertTrue(AppHost.waitUntil(() -> "主板编号已存在".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(build.isFinishing());
    }

    /** "name dis" of each listed station, e.g. "城东蛙站 520m|城西交接柜 3400m". */
    private static String listed(Activity search) {
        RecyclerView list = search.findViewById(R.id.recycler_view);
        StringBuilder rows = new StringBuilder();
        // Reads the laid-out child views rather than the adapter's items, so only rows currently
        // on screen are counted.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            rows.append(i == 0 ? "" : "|").append(((TextView) row.findViewById(R.id.tv_community)).getText())
                    .append(' ').append(((TextView) row.findViewById(R.id.tv_distance)).getText());
        }
        return rows.toString();
    }

    /** Cabinets nearby, on a screen tall enough to show all Home tiles. */
    @Test
    @Config(qualifiers = "h1600dp")
    public void courierFindsCabinetsNearHereAndNearAnAddress() throws Exception {
        Activity main = AppHost.login(GatewayState.DEMO_TEL, GatewayState.DEMO_PASSWORD);
        // The phone's location comes from the location SDK, which can't answer here: the test gives it.
        AMapLocation fix = new AMapLocation("lbs");
        // The fix is fed straight to Main as its location listener; the search then measures
        // distances from 30.2790, 120.1650.
        fix.setLatitude(30.2790);
        fix.setLongitude(120.1650);
        fix.setProvince("浙江省");
        fix.setCity("杭州市");
        fix.setDistrict("西湖区");
        ((AMapLocationListener) main).onLocationChanged(fix);

        Fragment home = ((FragmentActivity) main).getSupportFragmentManager().getFragments().get(0);
        assertEquals(HomeFragment.class, home.getClass());
        RecyclerView tiles = home.getView().findViewById(R.id.recycler_view);
        // The fourth tile opens the cabinet search; the tall screen set by the Config qualifier
        // keeps it laid out as a child.
        Activity search = AppHost.tapThrough(main, tiles.getChildAt(3));
        assertEquals(SearchCloudCabinetActivity.class, search.getClass());
        // Near the phone: the 共配站 (type 2) is not among the types asked for.
        assertTrue(AppHost.waitUntil(() -> listed(search).equals("城东蛙站 493m|城西交接柜 3507m")));

        // The address tips come from the map SDK, which can't answer here: the test gives them.
        EditText input = search.findViewById(R.id.et_input);
        input.setText("城西路");
        // This tip is delivered below with result code 1000, as the map SDK's input-tip callback
        // would deliver it, and its point becomes the one distances are measured from.
        Tip tip = new Tip();
        tip.setName("城西路");
        tip.setDistrict("浙江省杭州市西湖区");
        tip.setAddress("2号");
        tip.setPostion(new LatLonPoint(30.2705, 120.1305));
        ((SearchCloudCabinetActivity) search).onGetInputtips(Collections.singletonList(tip), 1000);
        RecyclerView tips = search.findViewById(R.id.rv_pio);
        // Waits until the tip list has a laid-out row before tapping it.
        AppHost.waitUntil(() -> tips.getChildCount() > 0);
        tips.getChildAt(0).performClick();
        // Measured from the tip's point 30.2705, 120.1305, 城西交接柜 moves to the top; both expected
        // lists put the nearest cabinet first.
        assertTrue(AppHost.waitUntil(() -> listed(search).equals("城西交接柜 73m|城东蛙站 3938m")));
        // The picked tip fills the box with its district, name and address, in that order.
        assertEquals("浙江省杭州市西湖区城西路2号", input.getText().toString());

        // Clearing the box lists the cabinets near the phone again.
        search.findViewById(R.id.iv_clear_phone).performClick();
        // The distances match the first listing, so the phone's fix is the one used again.
        assertTrue(AppHost.waitUntil(() -> listed(search).equals("城东蛙站 493m|城西交接柜 3507m")));
    }
}
