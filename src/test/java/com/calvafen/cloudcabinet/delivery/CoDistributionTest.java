package com.calvafen.cloudcabinet.delivery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.calvafen.cloudcabinet.AppHost;
import com.calvafen.cloudcabinet.R;
import com.calvafen.cloudcabinet.db.AppDatabase;
import com.calvafen.cloudcabinet.view.home.CoDistributionManagerActivity;
import com.calvafen.utils.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.DeliveryRoutes;
import standin.GatewayState;
import standin.StandIns;

/** Jobs 40-47: co-distribution (共配), from the home tile on. A tall screen shows whole lists. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class CoDistributionTest {

    private StandIns servers;
    private DeliveryRoutes routes;

    @Before
    public void setUp() throws Exception {
        servers = Screens.start();
        routes = DeliveryRoutes.of(servers.gateway);
    }

    @After
    public void tearDown() throws Exception {
        servers.stop();
    }

    @Test
    public void hubKeepsStationUserAndShowsTodaysCounts() throws Exception {
        routes.addInOrder("DS", "73100000000101", "");
        routes.addInOrder("DP", "73100000000102", "13811110102");
        Activity hub = Screens.hub("共配");
        assertEquals(CoDistributionManagerActivity.class, hub.getClass());
        assertEquals("XT0001", SPUtils.getString("userId", ""));
        assertEquals("城东运营", SPUtils.getString("opsName", ""));
        TextView arrived = hub.findViewById(R.id.tv_dj_new);
        TextView sent = hub.findViewById(R.id.tv_pj_new);
        assertTrue(AppHost.waitUntil(() -> "2".equals(arrived.getText().toString()) && "1".equals(sent.getText().toString())));
    }

    @Test
    public void arrivalScanSubmitted() throws Exception {
        Activity hub = Screens.hub("共配");
        hub.findViewById(R.id.rl_DS).performClick();
        Activity scan = AppHost.next(hub);
        Screens.scan(scan, "77100000000111");
        assertTrue(AppHost.waitUntil(() -> AppDatabase.getInstance(scan).companyNoDs().getCompanyNo().size() == 1));
        Screens.idle();
        Screens.tap(scan, "数据(1)");
        Activity list = AppHost.next(scan);
        Screens.idle();
        list.findViewById(R.id.rtv_confirm).performClick();
        assertTrue(Screens.toast("到件成功"));
        assertEquals("0", routes.getInOrder("77100000000111").getString("status"));
        assertEquals(GatewayState.DEMO_ACCOUNT, routes.getInOrder("77100000000111").getString("operator"));
        assertTrue(AppDatabase.getInstance(scan).companyNoDs().getCompanyNo().isEmpty());
    }

    @Test
    public void dispatchByPhoneWithAColleague() throws Exception {
        Activity hub = Screens.hub("共配");
        hub.findViewById(R.id.rl_DP).performClick();
        Activity scan = AppHost.next(hub);
        Screens.idle();
        Screens.tap(scan, "手机号");
        Activity page = AppHost.next(scan);
        ((EditText) page.findViewById(R.id.et_pj_info)).setText("13800000009");
        Screens.tapInDialog("李派件  13800000009");
        ((EditText) page.findViewById(R.id.et_orderNo)).setText("73100000000121");
        ((EditText) page.findViewById(R.id.et_phone)).setText("13811110121");
        Screens.idle();
        page.findViewById(R.id.btn_sure_add).performClick();
        TextView count = page.findViewById(R.id.tv_ds);
        assertTrue(AppHost.waitUntil(() -> "1".equals(count.getText().toString())));
        Screens.idle();
        page.findViewById(R.id.rtv_confirm).performClick();
        assertTrue(Screens.toast("派件成功"));
        assertEquals("1", routes.getInOrder("73100000000121").getString("status"));
        assertEquals("100901", routes.getInOrder("73100000000121").getString("outOperator"));
        assertEquals("13811110121", routes.getInOrder("73100000000121").getString("receiveTel"));
    }

    @Test
    public void signOffAndProblemParcel() throws Exception {
        routes.addInOrder("DP", "73100000000131", "13811110131");
        routes.addInOrder("DP", "73100000000132", "13811110132");
        Activity hub = Screens.hub("共配");
        hub.findViewById(R.id.rl_ZP).performClick();
        Activity scan = AppHost.next(hub);
        Screens.scan(scan, "73100000000131");
        assertTrue(AppHost.waitUntil(() -> AppDatabase.getInstance(scan).companyDirect().getCompanyDirect().size() == 1));
        Screens.idle();
        Screens.tap(scan, "数据(1)");
        Activity list = AppHost.next(scan);
        Screens.idle();
        list.findViewById(R.id.rtv_confirm).performClick();
        Screens.sign(0);
        assertTrue(AppHost.waitUntil(() -> "2".equals(routes.getInOrder("73100000000131").getString("status"))));
        assertEquals("本人签收", routes.getInOrder("73100000000131").getString("signName"));

        Screens.idle();
        hub.findViewById(R.id.rl_fail).performClick();
        Activity wt = AppHost.next(hub);
        Screens.scan(wt, "73100000000132");
        assertTrue(AppHost.waitUntil(() -> AppDatabase.getInstance(wt).companyFitNo().getCompanyFitNo().size() == 1));
        Screens.idle();
        Screens.tap(wt, "数据(1)");
        Activity problems = AppHost.next(wt);
        Screens.idle();
        Screens.later();
        problems.findViewById(R.id.rtv_confirm).performClick();
        Screens.sign(2);
        assertTrue(AppHost.waitUntil(() -> "31".equals(routes.getInOrder("73100000000132").getString("status"))));
        assertEquals("客户拒收", routes.getInOrder("73100000000132").getString("warText"));
    }

    @Test
    public void dataListReportsAProblemParcel() throws Exception {
        routes.addInOrder("DP", "73100000000141", "13811110141");
        Activity hub = Screens.hub("共配");
        hub.findViewById(R.id.rl_data).performClick();
        Activity data = AppHost.next(hub);
        Screens.row(data, "73100000000141").findViewById(R.id.rtv_unusual_send).performClick();
        Screens.sign(0);
        assertTrue(AppHost.waitUntil(() -> "31".equals(routes.getInOrder("73100000000141").getString("status"))));
        ((ViewPager) data.findViewById(R.id.view_pager)).setCurrentItem(1);
        View problems = ((FragmentActivity) data).getSupportFragmentManager().getFragments().get(1).getView();
        View row = Screens.row(problems, "73100000000141");
        assertEquals("地址错误", ((TextView) row.findViewById(R.id.tv_status)).getText().toString());
    }

    @Test
    public void photosOfASignedOrder() throws Exception {
        routes.addInOrder("QS", "73100000000151", "13811110151");
        routes.addPhoto("73100000000151", "SD", "door.jpg");
        Activity hub = Screens.hub("共配");
        hub.findViewById(R.id.rl_data).performClick();
        Activity data = AppHost.next(hub);
        ((ViewPager) data.findViewById(R.id.view_pager)).setCurrentItem(2);
        Screens.row(data, "73100000000151").findViewById(R.id.rtv_photo).performClick();
        Activity photos = AppHost.next(data);
        assertTrue(AppHost.waitUntil(() -> Screens.find(photos.getWindow().getDecorView(), "送达") != null));
    }

    @Test
    public void arrivedSummaryToDetailsAndSearch() throws Exception {
        routes.addInOrder("DS", "73100000000161", "");
        routes.addInOrder("DS", "73100000000162", "");
        routes.addInOrder("DS", "77100000000163", "");
        Activity hub = Screens.hub("共配");
        hub.findViewById(R.id.rl_dj_data).performClick();
        Activity summary = AppHost.next(hub);
        View zhongtong = Screens.row(summary, "中通");
        assertEquals("2件", ((TextView) zhongtong.findViewById(R.id.tv_total_num)).getText().toString());
        zhongtong.performClick();
        Activity details = AppHost.next(summary);
        Screens.row(details, "73100000000161");
        Screens.row(details, "73100000000162");
        assertEquals(null, Screens.find(details.getWindow().getDecorView(), "77100000000163"));
        ((EditText) summary.findViewById(R.id.et_input)).setText("77100000000163");
        Screens.idle();
        summary.findViewById(R.id.iv_search).performClick();
        Activity found = AppHost.next(summary);
        Screens.row(found, "77100000000163");
    }
}
