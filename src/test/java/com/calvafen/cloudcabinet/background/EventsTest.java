package com.calvafen.cloudcabinet.background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;

import com.calvafen.cloudcabinet.AppHost;
import com.calvafen.cloudcabinet.R;
import com.calvafen.cloudcabinet.socket.GdxService;
import com.calvafen.cloudcabinet.view.home.CabinetOrderTimeOutActivity;
import com.calvafen.cloudcabinet.weiget.CommonNoPayDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import standin.ForTests;
import standin.GatewayState;
import standin.MessageServer;
import standin.StandIns;

/**
 * The EventBus events as the app posts and handles them (LoginOutEvent on a 401 answer is
 * MainJobsTest's expired session): the unpaid-bill check keeps home inert (SendOnclickEvent) and a wait-pay-miss
 * notice closes its dialog (WaitPayMissEvent), a refresh notice reloads an open list (RefreshEvent).
 */
@RunWith(RobolectricTestRunner.class)
public class EventsTest {

    /**
     * Notices are pushed to the demo account, the same one the tests log in as.
     */
    private static final String ACCOUNT = GatewayState.DEMO_ACCOUNT;
    /**
     * Started fresh in setUp for every test and stopped in tearDown.
     */
    private StandIns servers;
    /**
     * Assigned once a test starts the socket; it stays null when a test fails before that, which
     * tearDown checks.
     */
    private ServiceController<GdxService> service;

    @Before
    public void setUp() throws Exception {
        servers = AppHost.startServers();
    }

    @After
    public void tearDown() throws Exception {
        // Only a test that got as far as starting the service has one to destroy.
        if (service != null) {
            service.destroy();
        }
        servers.stop();
    }

    @Test
    public void unpaidBillKeepsHomeInertAndItsDialogClosesOnWaitPayMissNotice() throws Exception {
        // Seeded before login, so the bill already exists when the app checks the account's
        // balance.
        servers.gateway.getState().addBill(ACCOUNT, "3", "12.50", "滞留费");
        Activity main = AppHost.login(GatewayState.DEMO_TEL, GatewayState.DEMO_PASSWORD);
        service = AppHost.startSocket(main, servers);
        // A one-element array lets the lambda below keep the dialog it found, since a lambda
        // cannot assign a local variable.
        Dialog[] unpaid = new Dialog[1];
        // Polls until the latest dialog is a CommonNoPayDialog, keeping that instance for the
        // later checks.
        assertTrue(AppHost.waitUntil(() -> (unpaid[0] = ShadowDialog.getLatestDialog()) instanceof CommonNoPayDialog));
        assertTrue(unpaid[0].isShowing());

        // Runs whatever the main looper has scheduled within the next 600 ms before the tile is
        // tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        main.findViewById(R.id.ll_zl).performClick();
        // No activity started: with the bill unpaid, the tile does nothing.
        assertNull(shadowOf(main).getNextStartedActivity());

        // The push carries no body; only the notice type matters here.
        servers.messages.push(ACCOUNT, MessageServer.WAIT_PAY_MISS, null);
        // Waits on the instance caught above, not on whichever dialog is latest now.
        assertTrue(AppHost.waitUntil(() -> !unpaid[0].isShowing()));
    }

    @Test
    public void refreshNoticeReloadsTheOpenList() throws Exception {
        Activity main = AppHost.login(GatewayState.DEMO_TEL, GatewayState.DEMO_PASSWORD);
        service = AppHost.startSocket(main, servers);
        // The home tile answers once the balance check has posted SendOnclickEvent(true).
        assertEquals(CabinetOrderTimeOutActivity.class, AppHost.tapThrough(main, main.findViewById(R.id.ll_zl)).getClass());
        // The gateway path whose request count stands for loads of the list.
        String path = "cabinet/incabinet/querylist";
        // The first load has to land before the baseline is taken, or a refresh could be mistaken
        // for it.
        assertTrue(AppHost.waitUntil(() -> ForTests.getRequests(servers.gateway, path) > 0));
        // The baseline, for example 1 after the list opened.
        int loads = ForTests.getRequests(servers.gateway, path);

        servers.messages.push(ACCOUNT, MessageServer.REFRESH_PUT_IN_OPEN, null);
        // The count must rise above the baseline, for example from 1 to 2.
        assertTrue(AppHost.waitUntil(() -> ForTests.getRequests(servers.gateway, path) > loads));
    }
}
