package com.calvafen.cloudcabinet.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.calvafen.cloudcabinet.event.LoginOutEvent;
import com.calvafen.cloudcabinet.http.request.CheckTelephoneReq;
import com.calvafen.cloudcabinet.http.request.LoginReq;
import com.calvafen.cloudcabinet.http.responst.BaseRes;
import com.calvafen.cloudcabinet.http.responst.LoginRes;
import com.calvafen.cloudcabinet.http.responst.service.ApiService;
import com.calvafen.utils.SPUtils;
import com.sun.net.httpserver.HttpServer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

/**
 * Calls through RetrofitUtil and BaseCallback against a small local gateway, the app pointed at it
 * the way SplashActivity applies the saved server address.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseCallbackTest {

    private HttpServer server;
    /** path -> {status, body} the gateway answers; path -> body it received */
    private final Map<String, Object[]> answers = new ConcurrentHashMap<>();
    private final Map<String, String> received = new ConcurrentHashMap<>();

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            received.put(path, read(exchange.getRequestBody()));
            Object[] answer = answers.get(path);
            byte[] body = ((String) answer[1]).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json;charset=UTF-8");
            exchange.sendResponseHeaders((Integer) answer[0], body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();

        SPUtils.putUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/");
        HttpConstant.URL = SPUtils.getUrl();
        RetrofitUtil.getInit();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void successFlagTrueReachesOnSuccess() {
        answers.put("/cgs/login", new Object[]{200,
                "{\"success\":\"true\",\"authTokenInfo\":{\"token_type\":\"bearer\",\"access_token\":\"t-1\"}}"});
        LoginReq req = new LoginReq();
        req.setAccount("13800000001");
        req.setPassword("secret");
        AtomicReference<LoginRes> success = new AtomicReference<>();

        RetrofitUtil.getInstance().create(ApiService.class).login(req).enqueue(new BaseCallback<LoginRes>() {
            @Override
            public void onSuccess(LoginRes res) {
                success.set(res);
            }

            @Override
            public void onFailure(String errCode, String errMsg) {
            }
        });

        waitFor(() -> success.get() != null);
        assertEquals("t-1", success.get().getAuthTokenInfo().getAccess_token());
        assertTrue(received.get("/cgs/login").contains("\"account\":\"13800000001\""));
    }

    @Test
    public void otherSuccessFlagReachesOnFailureWithServerCodeAndMessage() {
        answers.put("/cas/checkRegister/checkTelephone", new Object[]{200,
                "{\"success\":\"false\",\"errorCode\":\"1001\",\"errorMsg\":\"手机号已注册\"}"});
        AtomicReference<String> failure = new AtomicReference<>();

        RetrofitUtil.getInstance().create(ApiService.class).checkTelephone(new CheckTelephoneReq("13800000001"))
                .enqueue(new BaseCallback<BaseRes>() {
                    @Override
                    public void onSuccess(BaseRes res) {
                        failure.set("success");
                    }

                    @Override
                    public void onFailure(String errCode, String errMsg) {
                        failure.set(errCode + " " + errMsg);
                    }
                });

        waitFor(() -> failure.get() != null);
        assertEquals("1001 手机号已注册", failure.get());
    }

    @Test
    public void http401PostsLoginOutEvent() {
        answers.put("/cas/checkRegister/checkTelephone", new Object[]{401, "{}"});
        LoginOutSubscriber subscriber = new LoginOutSubscriber();
        EventBus.getDefault().register(subscriber);
        try {
            RetrofitUtil.getInstance().create(ApiService.class).checkTelephone(new CheckTelephoneReq("13800000001"))
                    .enqueue(new BaseCallback<BaseRes>() {
                        @Override
                        public void onSuccess(BaseRes res) {
                        }

                        @Override
                        public void onFailure(String errCode, String errMsg) {
                        }
                    });
            waitFor(() -> subscriber.event != null);
        } finally {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    public static class LoginOutSubscriber {
        volatile LoginOutEvent event;

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onEvent(LoginOutEvent event) {
            this.event = event;
        }
    }

    /**
     * Runs the main looper until the condition holds, for at most 10 seconds.
     */
    private static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static String read(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) != -1; ) {
            out.write(buf, 0, n);
        }
        return out.toString("UTF-8");
    }
}
