/*
 * Walks the demo courier through answering box-sharing requests from other couriers. request()
 * writes each request straight into the cabinets state, and the test then checks the list on
 * screen, the status stored with each request, and the offline message the requester is sent. The
 * order of the requests in the list matters: the first one added is read back as get(0).
 */
package com.calvafen.cloudcabinet.admin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.calvafen.cloudcabinet.AppHost;
import com.calvafen.cloudcabinet.R;
import com.calvafen.cloudcabinet.view.home.MergeCabinetAuthorizationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

import standin.ForTests;
import standin.GatewayState;
import standin.MessageServer;

/**
 * A courier answers the requests of other couriers to share the courier's boxes (agree or
 * refuse) and later ends an authorization.
 */
@RunWith(RobolectricTestRunner.class)
public class MergeAuthorizationTest extends AdminScreens {

    /** Another courier asks the demo courier, as ApplyCertigier keeps it: the courier's account. */
    private String request(String id, String name, String tel) {
        // The account, its name and the request are all written under the state's lock.
        GatewayState state = servers.gateway.getState();
        synchronized (state) {
            String account = ForTests.addAccount(state, tel, "123456");
            ForTests.putAccountField(state, account, "realName", name);
            JSONObject cert = new JSONObject();
            cert.put("id", id);
            cert.put("fromCertigier", account);
            cert.put("fromCertigierName", name);
            cert.put("fromCertigierTel", tel);
            // The request is addressed to the demo courier, the account the test logs in as.
            cert.put("toCertigier", GatewayState.DEMO_ACCOUNT);
            cert.put("toCertigierName", "演示员");
            cert.put("toCertigierTel", GatewayState.DEMO_TEL);
            cert.put("cabinetName", "幸福小区1号柜");
            // Status "0" is a new, unanswered request; agreeing sets it to "1" and refusing to
            // "-1".
            cert.put("status", "0");
            cabinets.certigiers.add(cert);
            return account;
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void courierAgreesRefusesAndEndsMergeRequests() throws Exception {
        // Only the first requester's account is kept, because only that requester's offline
        // messages are read.
        String li = request("C1", "李递送", "13800000011");
        request("C2", "王递送", "13800000012");
        Activity main = AppHost.login(GatewayState.DEMO_TEL, GatewayState.DEMO_PASSWORD);
        // The authorization list opens from Main's ll_bj entry.
        Activity auth = AppHost.tapThrough(main, main.findViewById(R.id.ll_bj));
        assertEquals(MergeCabinetAuthorizationActivity.class, auth.getClass());
        View list = auth.findViewById(R.id.recycler_view);
        // The whole row text is compared, so any added or hidden text in the row fails this line.
        assertTrue(texts(row(list, "李递送")).equals("新申请|李递送|13800000011|同意授权|"));
        // The white label reads on the button's fill (target/screenshots/merge-authorizations.png).
        AppHost.screenshot(auth, "merge-authorizations");
        GradientDrawable agree = (GradientDrawable) row(list, "李递送").findViewById(R.id.tv_auth_status).getBackground();
        // An alpha of 255 means the agree button's fill is fully opaque, so the label has a solid
        // fill behind it.
        assertEquals(255, Color.alpha(agree.getColor().getDefaultColor()));

        tap(row(list, "李递送").findViewById(R.id.tv_auth_status));
        tap(dialog("递送员李递送电话13800000011向你发送了一个并柜申请，是否同意？"), "同意");
        assertTrue(toast("同意授权成功"));
        // The first request in the state now has status "1", which is agreed.
        assertEquals("1", cabinets.certigiers.get(0).getString("status"));
        // The requester is told, at the next login as they are not online now.
        List<JSONObject> told = ForTests.getOffline(servers.messages, li);
        // The requester is not logged in, so the notice is looked for among the offline messages
        // kept for that account.
        assertEquals(MessageServer.MERGE_AGREED, told.get(0).getIntValue("type"));
        assertEquals("演示员已同意您的并柜申请", told.get(0).getString("desc"));
        // The agreed row stays in the list but changes its label and its button.
        assertTrue(AppHost.waitUntil(() -> texts(list).contains("通过|李递送|13800000011|解除授权|")));

        tap(row(list, "王递送").findViewById(R.id.tv_auth_status));
        tap(dialog("递送员王递送"), "不同意");
        assertTrue(toast("拒绝授权成功"));
        // A refused request is dropped from the list on screen.
        assertTrue(AppHost.waitUntil(() -> !texts(list).contains("王递送")));
        // In the state the refused request stays, with status "-1".
        assertEquals("-1", cabinets.certigiers.get(1).getString("status"));

        // The same button on the agreed row now ends the authorization and asks for no
        // confirmation.
        tap(row(list, "李递送").findViewById(R.id.tv_auth_status));
        assertTrue(toast("解除成功"));
        // Ending the authorization deletes one request from the state, so one of the two is left.
        assertEquals(1, cabinets.certigiers.size());
    }
}
