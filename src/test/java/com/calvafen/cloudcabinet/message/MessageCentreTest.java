/*
 * Checks system notices that the message server pushes over the app's socket service, as they show
 * in the message screens and are stored in the local database. Each test logs in, brings up
 * GdxService from the start intent Main queued, and waits until the server sees the account online
 * before pushing notices. Helpers count rows of the system_message table directly by account and
 * read flag, pick the unread (0) or read (1) list of SystemMessageActivity, find a row by its
 * text, and pick an action from the long-press dialog. tearDown destroys the service before
 * stopping the servers.
 */
package com.calvafen.cloudcabinet.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.calvafen.cloudcabinet.AppHost;
import com.calvafen.cloudcabinet.R;
import com.calvafen.cloudcabinet.db.AppDatabase;
import com.calvafen.cloudcabinet.socket.GdxService;
import com.calvafen.cloudcabinet.view.MessageActivity;
import com.calvafen.cloudcabinet.view.home.MergeCabinetAuthorizationActivity;
import com.calvafen.cloudcabinet.view.message.SystemMessageActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.time.Duration;
import java.util.List;

import standin.ForTests;
import standin.GatewayState;
import standin.MessageServer;
import standin.SiteRoutes;
import standin.StandIns;

/** Notices from the message server in the message centre, read, opened and deleted. */
@RunWith(RobolectricTestRunner.class)
public class MessageCentreTest {

    private StandIns servers;
    /**
     * Kept so tearDown can destroy the service. It is null when a test never connected.
     */
    private ServiceController<GdxService> socket;

    @Before
    public void setUp() throws Exception {
        servers = AppHost.startServers();
    }

    @After
    public void tearDown() throws Exception {
        if (socket != null) {
            socket.destroy();
        }
        servers.stop();
    }

    /** Brings up the socket service Main started, and waits for its login to the message server. */
    private void connect(String account) throws Exception {
        // getNextStartedService takes the intent Main passed to startService, so connect must come
        // after the login that started Main. Robolectric does not run a started service by itself,
        // hence the explicit build and create.
        socket = Robolectric.buildService(GdxService.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()).create();
        assertTrue(AppHost.waitUntil(() -> ForTests.isOnline(servers.messages, account)));
    }

    /**
     * The body carries only desc, which the lists show as the message text. type sets the kind of
     * notice, which decides the screen a tap opens.
     */
    private void push(String account, int type, String desc) {
        JSONObject body = new JSONObject();
        body.put("desc", desc);
        servers.messages.push(account, type, body);
    }

    /** The account's stored messages that are read (1) or not (0). */
    private static int stored(String account, int isRead) {
        // Counting in the table itself, not through the app, means the assertions check what was
        // stored rather than what the lists show.
        try (Cursor c = AppDatabase.getInstance(RuntimeEnvironment.getApplication()).getOpenHelper().getReadableDatabase()
                .query("SELECT count(*) FROM system_message WHERE account = ? AND isRead = ?", new Object[]{account, isRead})) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }

    /** The message list of tab 0 (unread) or 1 (read). */
    private static RecyclerView tab(Activity messages, int index) {
        // Relies on the fragment manager listing the two tab fragments in tab order, with unread
        // first.
        List<Fragment> tabs = ((FragmentActivity) messages).getSupportFragmentManager().getFragments();
        return tabs.get(index).getView().findViewById(R.id.recycler_view);
    }

    /**
     * Only rows currently laid out are searched, so a row scrolled away is not found. A null
     * result means no visible row has this text.
     */
    private static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (text.equals(((TextView) list.getChildAt(i).findViewById(R.id.tv_message)).getText().toString())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** Long-presses the row and picks action {@code index} of the dialog it opens. */
    private static void act(Activity messages, int tab, View row, int index) throws Exception {
        // The long press opens a dialog tagged type in the tab fragment's child fragment manager,
        // and AppHost.pick chooses the action at index from it.
        row.performLongClick();
        Fragment list = ((FragmentActivity) messages).getSupportFragmentManager().getFragments().get(tab);
        AppHost.pick(list.getChildFragmentManager(), "type", index);
    }

    /**
     * Two pushed notices set Main's badge and the centre's unread count to 2. After the tapped
     * merge request moves to the read side, action 0 marks the other notice read from the unread
     * tab and deletes the merge request from the read tab. That leaves one read notice stored and
     * no unread ones.
     */
    @Test
    public void courierReadsOpensAndDeletesMessages() throws Exception {
        Activity main = AppHost.login(GatewayState.DEMO_TEL, GatewayState.DEMO_PASSWORD);
        connect(GatewayState.DEMO_ACCOUNT);
        push(GatewayState.DEMO_ACCOUNT, MessageServer.MERGE_REQUEST, "城东站申请并柜授权");
        push(GatewayState.DEMO_ACCOUNT, MessageServer.OVERDUE, "订单已超时");
        TextView badge = main.findViewById(R.id.tv_red_circle);
        assertTrue(AppHost.waitUntil(() -> "2".equals(badge.getText().toString())));

        Activity centre = AppHost.tapThrough(main, main.findViewById(R.id.iv_message));
        assertEquals(MessageActivity.class, centre.getClass());
        assertEquals("2", ((TextView) centre.findViewById(R.id.tv_unread_message_num)).getText().toString());
        // Advances the main looper 600 ms of fake time, so work the centre has posted or delayed
        // has run before cl_sys_msg is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        centre.findViewById(R.id.cl_sys_msg).performClick();
        Activity messages = AppHost.next(centre);
        assertEquals(SystemMessageActivity.class, messages.getClass());
        assertTrue(AppHost.waitUntil(() -> tab(messages, 0).getChildCount() == 2));

        // Tapping a message opens its screen and moves it from the unread tab to the read tab.
        row(tab(messages, 0), "城东站申请并柜授权").performClick();
        // The started activity is only read from the shadow, not brought up, so the test stays on
        // the messages screen for the tab checks that follow.
        assertEquals(MergeCabinetAuthorizationActivity.class.getName(),
                shadowOf(messages).getNextStartedActivity().getComponent().getClassName());
        assertTrue(AppHost.waitUntil(() -> tab(messages, 1).getChildCount() == 1));
        assertEquals(1, stored(GatewayState.DEMO_ACCOUNT, 1));
        assertTrue("unread tab still lists the read message", AppHost.waitUntil(() -> tab(messages, 0).getChildCount() == 1));
        assertNull(row(tab(messages, 0), "城东站申请并柜授权"));

        // 已读 on the other, then 删除 on a read one.
        act(messages, 0, row(tab(messages, 0), "订单已超时"), 0);
        assertTrue(AppHost.waitUntil(() -> tab(messages, 1).getChildCount() == 2));
        act(messages, 1, row(tab(messages, 1), "城东站申请并柜授权"), 0);
        assertTrue(AppHost.waitUntil(() -> tab(messages, 1).getChildCount() == 1));
        assertEquals(0, stored(GatewayState.DEMO_ACCOUNT, 0));
        assertEquals(1, stored(GatewayState.DEMO_ACCOUNT, 1));
    }

    /**
     * A site builder's Main has the message tab in its bottom bar. Action 1 of the long-press
     * dialog acts on every message: from the unread tab it marks both read, and from the read tab
     * it deletes both. After that the table holds none and Main's tv_message shows the empty-list
     * text.
     */
    @Test
    public void siteBuilderMarksAllReadAndDeletesAllInMessagesTab() throws Exception {
        Activity main = AppHost.loginAs(SiteRoutes.SITE_TEL, SiteRoutes.SITE_PASSWORD, R.id.iv_site);
        // The site account's number is read from the gateway by phone, since the message server
        // and the table are keyed by account.
        String account = ForTests.getAccount(servers.gateway.getState(), SiteRoutes.SITE_TEL).getString("account");
        connect(account);
        push(account, MessageServer.MERGE_AGREED, "城西站已同意并柜");
        push(account, MessageServer.OVERDUE, "订单已超时");

        // The middle item of the bottom bar is the message tab for a site builder.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        main.findViewById(R.id.iv_scan).performClick();
        TextView unread = main.findViewById(R.id.tv_unread_message_num);
        assertTrue(AppHost.waitUntil(() -> "2".equals(unread.getText().toString())));
        Activity messages = AppHost.tapThrough(main, main.findViewById(R.id.cl_sys_msg));
        assertTrue(AppHost.waitUntil(() -> tab(messages, 0).getChildCount() == 2));

        act(messages, 0, tab(messages, 0).getChildAt(0), 1);
        assertTrue(AppHost.waitUntil(() -> tab(messages, 1).getChildCount() == 2));
        assertEquals(0, stored(account, 0));

        act(messages, 1, tab(messages, 1).getChildAt(0), 1);
        // The deletion reaches the table asynchronously, so the count is awaited rather than
        // asserted at once.
        assertTrue(AppHost.waitUntil(() -> stored(account, 1) == 0));
        assertTrue(AppHost.waitUntil(() -> "空空如也".equals(((TextView) main.findViewById(R.id.tv_message)).getText().toString())));
    }
}
