package com.calvafen.cloudcabinet.background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calvafen.cloudcabinet.AppHost;
import com.calvafen.cloudcabinet.MainApplication;
import com.calvafen.cloudcabinet.R;
import com.calvafen.cloudcabinet.db.AppDatabase;
import com.calvafen.cloudcabinet.db.entity.SystemMessageEntity;
import com.calvafen.cloudcabinet.socket.GdxService;
import com.calvafen.cloudcabinet.view.MessageActivity;
import com.calvafen.cloudcabinet.view.login.LoginActivity;
import com.calvafen.utils.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

import java.io.DataOutputStream;
import java.net.HttpURLConnection;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import standin.ForTests;
import standin.GatewayState;
import standin.MessageServer;
import standin.StandIns;

/**
 * Main starts GdxService, which logs in to the message server stand-in at the saved
 * address, keeps a pulse, stores and shows the notices it is pushed, receipts them and logs out.
 */
@RunWith(RobolectricTestRunner.class)
public class GdxServiceTest {

    /**
     * The account the tests log in as and push notices to.
     */
    private static final String ACCOUNT = GatewayState.DEMO_ACCOUNT;
    private StandIns servers;
    /**
     * Set by loginWithSocket; a test that destroys the service itself sets it back to null, so
     * tearDown does not destroy it a second time.
     */
    private ServiceController<GdxService> service;

    @Before
    public void setUp() throws Exception {
        servers = AppHost.startServers();
    }

    @After
    public void tearDown() throws Exception {
        if (service != null) {
            service.destroy();
        }
        servers.stop();
    }

    /**
     * Logs in with the demo credentials and starts the service, keeping its controller in the
     * field for tearDown; returns the main activity.
     */
    private Activity loginWithSocket() throws Exception {
        Activity main = AppHost.login(GatewayState.DEMO_TEL, GatewayState.DEMO_PASSWORD);
        service = AppHost.startSocket(main, servers);
        return main;
    }

    /** The account's stored notices by messageId, once count have been stored. */
    private Map<String, SystemMessageEntity> stored(int count) throws Exception {
        // Keyed by messageId, so each emission of the list replaces rows instead of adding
        // duplicates.
        Map<String, SystemMessageEntity> rows = new HashMap<>();
        // observeForever stays registered for the rest of the test; each emission of the account's
        // unread list puts its rows into the map.
        AppDatabase.getInstance(MainApplication.getInstance()).systemMessage().unreadMessage(ACCOUNT).observeForever(list -> {
            for (SystemMessageEntity row : list) {
                rows.put(row.getMessageId(), row);
            }
        });
        // Waits for exactly count rows; a count that never matches makes the assertion fail.
        assertTrue(AppHost.waitUntil(() -> rows.size() == count));
        return rows;
    }

    @Test
    public void noticeIsStoredShownReceiptedAndSessionEndsWithLogout() throws Exception {
        Activity main = loginWithSocket();
        // Checked without waiting: the account is expected to be online as soon as startSocket
        // returns.
        assertTrue(ForTests.isOnline(servers.messages, ACCOUNT));
        // One received PING is enough to show that the pulse is running.
        assertTrue(AppHost.waitUntil(() -> !ForTests.getReceived(servers.messages, MessageServer.PING).isEmpty()));

        JSONObject body = new JSONObject();
        body.put("desc", "递送员100002申请借用你的格口");
        // push returns the notice's id, which is then used to find the stored row and both
        // receipts.
        String id = servers.messages.push(ACCOUNT, MessageServer.MERGE_REQUEST, body);

        SystemMessageEntity row = stored(1).get(id);
        assertEquals("递送员100002申请借用你的格口", row.getDesc());
        // A newly stored notice is unread (isRead 0).
        assertEquals(Integer.valueOf(0), row.getIsRead());
        // Waits on the gateway's receipt; the message server's receipt is read right after. The
        // two receipts name the same id under different keys.
        assertTrue(AppHost.waitUntil(() -> ForTests.getReceipts(servers.gateway.getState()).size() == 1));
        assertEquals(id, ForTests.getReceipts(servers.messages).get(0).getString("receveMsgId"));
        assertEquals(id, ForTests.getReceipts(servers.gateway.getState()).get(0).getString("messageId"));
        // The first broadcast with the badge action; get() throws if none was sent.
        Intent badge = shadowOf(main.getApplication()).getBroadcastIntents().stream()
                .filter(sent -> "android.intent.action.BADGE_COUNT_UPDATE".equals(sent.getAction())).findFirst().get();
        // One unread notice gives a badge count of 1.
        assertEquals(1, badge.getIntExtra("badge_count", 0));

        TextView marquee = main.findViewById(R.id.tv_text);
        // The home marquee is expected to show the notice's desc.
        assertTrue(AppHost.waitUntil(() -> marquee.getText().toString().equals(row.getDesc())));
        assertEquals("1", ((TextView) main.findViewById(R.id.tv_red_circle)).getText().toString());
        Activity messages = AppHost.tapThrough(main, main.findViewById(R.id.iv_message));
        assertEquals(MessageActivity.class, messages.getClass());
        assertTrue(AppHost.waitUntil(() -> ((TextView) messages.findViewById(R.id.tv_message)).getText().toString().equals(row.getDesc())));

        // Destroying the service is expected to send LOGOUT; nulling the field keeps tearDown from
        // destroying it again.
        service.destroy();
        service = null;
        assertTrue(AppHost.waitUntil(() -> ForTests.getReceived(servers.messages, MessageServer.LOGOUT).size() == 1));
        assertEquals(ACCOUNT, ForTests.getReceived(servers.messages, MessageServer.LOGOUT).get(0).getString("account"));
        // The session ends with the account offline on the message server.
        assertTrue(AppHost.waitUntil(() -> !ForTests.isOnline(servers.messages, ACCOUNT)));
    }

    @Test
    public void refusedLoginIsRetriedAndNoticesKeptOfflineArriveWithTheirTexts() throws Exception {
        // A one-element counter the lambda can increment.
        int[] attempts = {0};
        // Refuses the first login (++ gives 1, and 1 > 1 is false) and accepts the second (2 > 1).
        servers.messages.setLoginCheck((account, token) -> ++attempts[0] > 1);
        // Both notices are pushed before the app logs in, so the server holds them as offline
        // notices.
        String sendOrder = servers.messages.push(ACCOUNT, MessageServer.NEW_SEND_ORDER, JSON.parseObject(
                "{\"openType\":45,\"sendType\":0,\"collectDate\":\"2024-05-01 10:00\",\"sendAddr\":\"城东路1号\",\"memo\":\"\"}"));
        String smsFailed = servers.messages.push(ACCOUNT, MessageServer.PICKUP_SMS_FAILED, JSON.parseObject(
                "{\"expCompanyName\":\"快递一部\",\"orderNo\":\"KD0001\"}"));

        loginWithSocket();
        assertTrue(ForTests.isOnline(servers.messages, ACCOUNT));
        // Exactly two attempts: the refused login and one retry.
        assertEquals(2, attempts[0]);
        Map<String, SystemMessageEntity> rows = stored(2);
        // The desc is built from the body: collectDate and sendAddr are inserted, and the empty
        // memo shows as the text after 备注：.
        assertEquals("你有新的待上门取件寄件订单。期望上门时间2024-05-01 10:00,取件地址城东路1号,备注：无", rows.get(sendOrder).getDesc());
        // The body carries no failure reason, so the text after 失败原因： is filled in by the app.
        assertEquals("快递一部KD0001取件通知发送失败(失败原因：无),请确认收件人电话是否正确！", rows.get(smsFailed).getDesc());
        assertTrue(AppHost.waitUntil(() -> ForTests.getReceipts(servers.messages).size() == 2));
        // Once delivered and receipted, nothing is left in the offline queue.
        assertTrue(ForTests.getOffline(servers.messages, ACCOUNT).isEmpty());
    }

    @Test
    public void secondLoginOfTheAccountElsewhereLogsOutToLogin() throws Exception {
        Activity main = loginWithSocket();

        // A second session of the same account, logged in from a raw socket with a fresh token.
        loginElsewhere(newToken());
        assertEquals(LoginActivity.class, AppHost.next(main).getClass());
        assertTrue(ShadowToast.showedToast("用户信息已过期,请重新登录"));
        // The forced logout also clears the saved account to "".
        assertEquals("", SPUtils.getAccount());
    }

    /** A token of a new session of the demo account, as another phone gets it from cgs/login. */
    private String newToken() throws Exception {
        // Posts the same login JSON the app sends to cgs/login; the answer's
        // authTokenInfo.access_token is the new session's token.
        HttpURLConnection http = (HttpURLConnection) new URL(servers.gateway.getUrl() + "cgs/login").openConnection();
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/json");
        http.getOutputStream().write(("{\"loginType\":1,\"account\":\"" + GatewayState.DEMO_TEL + "\",\"password\":\""
                + GatewayState.DEMO_PASSWORD + "\"}").getBytes(StandardCharsets.UTF_8));
        String answer = new String(http.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        return JSON.parseObject(answer).getJSONObject("authTokenInfo").getString("access_token");
    }

    /** Another phone logs the demo account in to the message server with its token. */
    private void loginElsewhere(String token) throws Exception {
        // The socket login frame as JSON: type 1, the account, the token and sysId "2".
        byte[] frame = ("{\"type\":1,\"loginname\":\"" + ACCOUNT + "\",\"loginToken\":\"" + token + "\",\"sysId\":\"2\"}")
                .getBytes(StandardCharsets.UTF_8);
        DataOutputStream out = new DataOutputStream(new Socket("127.0.0.1", servers.messages.getPort()).getOutputStream());
        // Each frame is preceded by its byte length as a 4-byte big-endian int
        // (DataOutputStream.writeInt).
        out.writeInt(frame.length);
        out.write(frame);
        out.flush();
    }
}
