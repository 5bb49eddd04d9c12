package com.calvafen.cloudcabinet.login;

import static com.calvafen.cloudcabinet.AppHost.click;

import android.app.Activity;
import android.content.Intent;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.calvafen.cloudcabinet.AppHost;
import com.calvafen.cloudcabinet.R;
import com.calvafen.cloudcabinet.view.SplashActivity;
import com.calvafen.cloudcabinet.view.login.LoginActivity;
import com.calvafen.utils.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.robolectric.shadows.ShadowToast;

import standin.ForTests;
import standin.GatewayState;
import standin.StandIns;

/**
 * The stand-ins for each account test, and what those tests do on the screens: type, tap, read,
 * wait for a toast or an SMS code.
 */
abstract class LoginScreens {

    StandIns servers;
    GatewayState gateway;

    @Before
    public void setUp() throws Exception {
        servers = AppHost.startServers();
        gateway = servers.gateway.getState();
    }

    @After
    public void tearDown() throws Exception {
        servers.stop();
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void check(Activity activity, int id) {
        ((CompoundButton) activity.findViewById(id)).setChecked(true);
    }

    static boolean toastShown(String text) throws InterruptedException {
        return AppHost.waitUntil(() -> ShadowToast.showedToast(text));
    }

    /** Splash after the first start, to Login (the start applies the stand-ins' addresses). */
    static Activity loginScreen() throws Exception {
        SPUtils.putBoolean("fist_start", false);
        return AppHost.next(AppHost.launch(SplashActivity.class, new Intent()));
    }

    /** Login's link with this id, tapped: the screen it opens. */
    static Activity fromLoginScreen(int id) throws Exception {
        Activity login = loginScreen();
        click(login.findViewById(id));
        return AppHost.next(login);
    }

    /** Types the account and password, agrees to the terms and taps Login. */
    static void tapLogin(Activity login, String tel, String password) {
        type(login, R.id.et_telephone, tel);
        type(login, R.id.et_password, password);
        check(login, R.id.tv_switch);
        click(login.findViewById(R.id.btn_login));
    }

    /**
     * Logs in again on a new Login screen (after a first start in the test): the screen it starts,
     * not brought up. A Main screen left running would go on answering its own calls, and may start
     * Login while the next login is tapped.
     */
    static Class<?> screenAfterLogin(String tel, String password) throws Exception {
        Activity login = AppHost.launch(LoginActivity.class, new Intent());
        tapLogin(login, tel, password);
        return Class.forName(AppHost.started(login).getComponent().getClassName());
    }

    /** Taps "get code" and waits for the code the gateway sent to tel and for its answer to arrive. */
    String smsCode(Activity activity, String tel) throws InterruptedException {
        click(activity.findViewById(R.id.tv_get_sms_code));
        AppHost.waitUntil(() -> ForTests.getSmsCode(gateway, tel) != null);
        long answered = System.currentTimeMillis() + 300;
        AppHost.waitUntil(() -> System.currentTimeMillis() > answered);
        return ForTests.getSmsCode(gateway, tel);
    }

    /** A code that is not the one sent. */
    static String wrong(String code) {
        return code.equals("000000") ? "111111" : "000000";
    }
}
