/*
 * Tests first start and login routing through the real screens against the test gateway, using the
 * LoginScreens helpers and its shared `gateway`. Each test changes account fields in the gateway,
 * then asserts which activity login opens and what is recorded in the gateway and in SPUtils. The
 * first test goes from Splash through the guide's privacy dialog and pages. The others cover the
 * password and SMS login modes, choosing and switching roles, and the server setting reached from
 * the login form.
 */
package com.calvafen.cloudcabinet.login;

import static com.calvafen.cloudcabinet.AppHost.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.calvafen.cloudcabinet.AppHost;
import com.calvafen.cloudcabinet.IpSettingActivity;
import com.calvafen.cloudcabinet.MainActivity;
import com.calvafen.cloudcabinet.R;
import com.calvafen.cloudcabinet.http.HttpConstant;
import com.calvafen.cloudcabinet.view.GuideActivity;
import com.calvafen.cloudcabinet.view.SplashActivity;
import com.calvafen.cloudcabinet.view.login.AgreementActivity;
import com.calvafen.cloudcabinet.view.login.AuthenticationActivity;
import com.calvafen.cloudcabinet.view.login.LoginActivity;
import com.calvafen.cloudcabinet.view.login.SelectCompNewActivity;
import com.calvafen.cloudcabinet.view.login.SelectRoleActivity;
import com.calvafen.utils.SPUtils;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.ForTests;
import standin.GatewayState;

/** The guide, logging in by password or SMS code, roles, the server setting. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest extends LoginScreens {

    @Test
    public void firstStartShowsGuideAndAgreementThenLogin() throws Exception {
        // On a first start the splash screen hands over to the guide, which opens the privacy tip
        // dialog at once.
        Activity guide = AppHost.next(AppHost.launch(SplashActivity.class, new Intent()));
        assertEquals(GuideActivity.class, guide.getClass());
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip.isShowing());
        click(tip.findViewById(R.id.tv_privacy));
        Activity agreement = AppHost.next(guide);
        assertEquals(AgreementActivity.class, agreement.getClass());
        assertEquals("隐私政策", text(agreement, R.id.tv_title_text));
        // Opening the policy does not close the tip; its own button does.
        click(tip.findViewById(R.id.failure_ok));
        assertFalse(tip.isShowing());

        ViewPager2 pager = guide.findViewById(R.id.rv_view_page);
        // Jumps to the third page without animation; ViewPager2's first child is its inner
        // RecyclerView, and the page's holder exists only after a layout pass, hence the wait.
        pager.setCurrentItem(2, false);
        AppHost.waitUntil(() -> ((RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(2) != null);
        View start = ((RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.btn_exp);
        assertEquals(View.VISIBLE, start.getVisibility());
        click(start);
        assertEquals(LoginActivity.class, AppHost.next(guide).getClass());
        // The start button also clears the first-start flag, so the guide is not shown again; the
        // key is read exactly as the app spells it.
        assertFalse(SPUtils.getBoolean("fist_start", true));
    }

    @Test
    public void passwordLoginRemembersThePassword() throws Exception {
        Activity login = loginScreen();
        type(login, R.id.et_telephone, GatewayState.DEMO_TEL);
        type(login, R.id.et_password, GatewayState.DEMO_PASSWORD);
        check(login, R.id.cb_save_password);
        check(login, R.id.tv_switch);
        click(login.findViewById(R.id.btn_login));
        assertEquals(MainActivity.class, AppHost.next(login).getClass());
        // A single default role is recorded both in the gateway and in SPUtils.
        assertEquals("0", ForTests.getCurrentRole(gateway, GatewayState.DEMO_ACCOUNT));
        assertEquals("0", SPUtils.getLoginCloudRole());
        assertEquals(GatewayState.DEMO_ACCOUNT, SPUtils.getAccount());

        Activity again = AppHost.launch(LoginActivity.class, new Intent());
        // The login form fills in the saved credentials after it starts, so the test waits for the
        // password field first.
        AppHost.waitUntil(() -> text(again, R.id.et_password).length() > 0);
        assertEquals(GatewayState.DEMO_TEL, text(again, R.id.et_telephone));
        assertEquals(GatewayState.DEMO_PASSWORD, text(again, R.id.et_password));
    }

    @Test
    public void loginRefusesAWrongPasswordAndRoutesByRolesAndVerification() throws Exception {
        Activity login = loginScreen();
        tapLogin(login, GatewayState.DEMO_TEL, "wrong");
        assertTrue(toastShown("账号或密码错误"));
        // A refused login starts no screen.
        assertNull(shadowOf(login).getNextStartedActivity());

        // A single role "8" goes straight home and becomes the current role.
        ForTests.putAccountField(gateway, GatewayState.DEMO_ACCOUNT, "cloudRoles", "8");
        assertEquals(MainActivity.class, screenAfterLogin(GatewayState.DEMO_TEL, GatewayState.DEMO_PASSWORD));
        assertEquals("8", ForTests.getCurrentRole(gateway, GatewayState.DEMO_ACCOUNT));

        ForTests.putAccountField(gateway, GatewayState.DEMO_ACCOUNT, "cloudRoles", "0,1");
        assertEquals(SelectRoleActivity.class, screenAfterLogin(GatewayState.DEMO_TEL, GatewayState.DEMO_PASSWORD));

        // cloudRoles is still "0,1" here, so the verification screen wins over the role chooser
        // when both apply.
        ForTests.putAccountField(gateway, GatewayState.DEMO_ACCOUNT, "authStatus", "0");
        assertEquals(AuthenticationActivity.class, screenAfterLogin(GatewayState.DEMO_TEL, GatewayState.DEMO_PASSWORD));

        // A fresh account with no company is sent to the company picker.
        ForTests.addAccount(gateway, "13800000009", "abc123");
        assertEquals(SelectCompNewActivity.class, screenAfterLogin("13800000009", "abc123"));
    }

    @Test
    public void smsCodeLogin() throws Exception {
        Activity login = loginScreen();
        ((TabLayout) login.findViewById(R.id.tab_layout)).getTabAt(0).select();
        type(login, R.id.et_telephone, GatewayState.DEMO_TEL);
        type(login, R.id.et_sms, "123456");
        check(login, R.id.tv_switch);
        click(login.findViewById(R.id.btn_login));
        // A code typed without one being requested is refused with a toast before any check.
        assertTrue(toastShown("点击获取验证码"));
        type(login, R.id.et_sms, smsCode(login, GatewayState.DEMO_TEL));
        click(login.findViewById(R.id.btn_login));
        assertEquals(MainActivity.class, AppHost.next(login).getClass());
    }

    @Test
    public void chooseAndSwitchRole() throws Exception {
        // With three roles the chooser shows both the admin and site choices; admin sets role "1"
        // and the site choice later sets "8".
        ForTests.putAccountField(gateway, GatewayState.DEMO_ACCOUNT, "cloudRoles", "0,1,8");
        Activity login = loginScreen();
        tapLogin(login, GatewayState.DEMO_TEL, GatewayState.DEMO_PASSWORD);
        Activity select = AppHost.next(login);
        assertEquals(View.VISIBLE, select.findViewById(R.id.iv_admin).getVisibility());
        assertEquals(View.VISIBLE, select.findViewById(R.id.iv_site).getVisibility());
        click(select.findViewById(R.id.iv_admin));
        Activity main = AppHost.next(select);
        assertEquals(MainActivity.class, main.getClass());
        assertEquals("1", ForTests.getCurrentRole(gateway, GatewayState.DEMO_ACCOUNT));
        assertEquals("1", SPUtils.getLoginCloudRole());

        ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_my);
        View relSwitch = main.findViewById(R.id.rel_switch);
        // The switch row on the profile tab becomes visible only after the tab loads.
        AppHost.waitUntil(() -> relSwitch.getVisibility() == View.VISIBLE);
        click(relSwitch);
        Activity again = AppHost.next(main);
        click(again.findViewById(R.id.iv_site));
        assertEquals(MainActivity.class, AppHost.next(again).getClass());
        assertEquals("8", ForTests.getCurrentRole(gateway, GatewayState.DEMO_ACCOUNT));
    }

    @Test
    public void serverAddressSettingIsAppliedOnTheNextStart() throws Exception {
        // The working URL is kept so the setting screen can restore it later.
        String url = SPUtils.getUrl();
        SPUtils.putUrl("http://127.0.0.1:9/");
        Activity login = loginScreen();
        tapLogin(login, GatewayState.DEMO_TEL, GatewayState.DEMO_PASSWORD);
        assertTrue(toastShown("无法连接到网络"));
        // This phone value with an empty password opens the server setting screen instead of
        // logging in.
        tapLogin(login, "#*168*#", "");
        Activity setting = AppHost.next(login);
        assertEquals(IpSettingActivity.class, setting.getClass());
        assertEquals("http://127.0.0.1:9/", text(setting, R.id.base_url));
        // The port field's current value is kept so it can be typed back after the empty one is
        // refused.
        String port = text(setting, R.id.im_port);
        type(setting, R.id.base_url, url);
        type(setting, R.id.im_port, "");
        click(setting.findViewById(R.id.btn_confirm));
        assertTrue(toastShown("端口格式错误"));
        assertFalse(setting.isFinishing());
        // The refused save leaves both the screen open and the in-memory URL unchanged.
        assertEquals("http://127.0.0.1:9/", HttpConstant.URL);
        type(setting, R.id.im_port, port);
        click(setting.findViewById(R.id.btn_confirm));
        assertEquals(url, SPUtils.getUrl());
        assertTrue(setting.isFinishing());

        // Puts the old value back in memory; the login then succeeding shows that the app reads
        // the stored setting when it opens the login screen again.
        HttpConstant.URL = "http://127.0.0.1:9/"; // as in a new process
        Activity again = loginScreen();
        tapLogin(again, GatewayState.DEMO_TEL, GatewayState.DEMO_PASSWORD);
        assertEquals(MainActivity.class, AppHost.next(again).getClass());
    }
}
