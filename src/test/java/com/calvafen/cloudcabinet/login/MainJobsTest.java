/*
 * Drives the logged-in courier's screens against the test gateway, whose state each test seeds or
 * reads through the inherited gateway field: the My tab's profile, closing the account, the
 * settings toggles, and the checks Main makes when it starts (published version, low balance,
 * unpaid bills, expired session). Most tests log in with AppHost.login, then follow each tap with
 * AppHost.next, which hands back the activity the previous one started. They wait with
 * AppHost.waitUntil for server answers before asserting. Seeding must come before the screen that
 * should see it is launched, which is why some tests launch Main a second time after changing the
 * gateway.
 */
package com.calvafen.cloudcabinet.login;

import static com.calvafen.cloudcabinet.AppHost.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.calvafen.cloudcabinet.AppHost;
import com.calvafen.cloudcabinet.MainActivity;
import com.calvafen.cloudcabinet.R;
import com.calvafen.cloudcabinet.view.MyFragment;
import com.calvafen.cloudcabinet.view.SplashActivity;
import com.calvafen.cloudcabinet.view.login.FindPasswordActivity;
import com.calvafen.cloudcabinet.view.login.LogOffResultActivity;
import com.calvafen.cloudcabinet.view.login.LoginActivity;
import com.calvafen.cloudcabinet.view.my.BalanceActivity;
import com.calvafen.cloudcabinet.view.my.BaseInfoActivity;
import com.calvafen.cloudcabinet.view.my.BillActivity;
import com.calvafen.cloudcabinet.view.my.SettingActivity;
import com.calvafen.cloudcabinet.weiget.CommonNoPayDialog;
import com.calvafen.utils.SPUtils;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.ForTests;
import standin.GatewayState;

/** The profile, closing the account, settings, Main's start checks. */
@RunWith(RobolectricTestRunner.class)
public class MainJobsTest extends LoginScreens {

    /** Opens the My tab of Main: its view. */
    private static View myPage(Activity main) throws InterruptedException {
        ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_my);
        // The fragment may not be attached, or may have no view yet, right after the tab is
        // selected, so it is looked up inside the wait. The one-element array lets the lambda hand
        // the found fragment out, because a captured local must be effectively final.
        Fragment[] my = new Fragment[1];
        AppHost.waitUntil(() -> {
            for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
                // Only a MyFragment with a view counts, so the caller can search the returned view
                // for the tab's entries straight away.
                if (f instanceof MyFragment && f.getView() != null) {
                    my[0] = f;
                }
            }
            return my[0] != null;
        });
        return my[0].getView();
    }

    /** Logs the demo courier in and taps the entry with this id on the My tab. */
    private static Activity fromMyPage(int id) throws Exception {
        // Every screen reached this way shows the demo account's data as the gateway holds it.
        Activity main = AppHost.login(GatewayState.DEMO_TEL, GatewayState.DEMO_PASSWORD);
        click(myPage(main).findViewById(id));
        return AppHost.next(main);
    }

    private static Dialog shownDialog() throws InterruptedException {
        // Dialogs opened from a server answer appear after the tap returns, so this waits for the
        // latest dialog Robolectric recorded to exist and be showing.
        AppHost.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Follows the profile from the My tab into base info and then to the password change. That
     * screen opens with the logged-in phone already filled in and the field disabled.
     */
    @Test
    public void profileShowsTheAccount() throws Exception {
        Activity main = AppHost.login(GatewayState.DEMO_TEL, GatewayState.DEMO_PASSWORD);
        View my = myPage(main);
        // The My tab fills in once the account request is answered, so the amount is awaited
        // first; once it has arrived, the other fields are asserted without waiting.
        AppHost.waitUntil(() -> "100.00".equals(((TextView) my.findViewById(R.id.tv_amount)).getText().toString()));
        assertEquals("100.00", ((TextView) my.findViewById(R.id.tv_amount)).getText().toString());
        assertEquals(GatewayState.DEMO_TEL, ((TextView) my.findViewById(R.id.tv_phone_code)).getText().toString());
        assertEquals("递送员", ((TextView) my.findViewById(R.id.tv_role)).getText().toString());
        assertEquals("已实名", ((TextView) my.findViewById(R.id.tv_auth_status)).getText().toString());

        click(my.findViewById(R.id.rtv_base_info));
        Activity info = AppHost.next(main);
        assertEquals(BaseInfoActivity.class, info.getClass());
        AppHost.waitUntil(() -> "已实名".equals(text(info, R.id.tv_auth_status)));
        assertEquals("已实名", text(info, R.id.tv_auth_status));
        click(info.findViewById(R.id.tv_set_password));
        Activity change = AppHost.next(info);
        assertEquals(FindPasswordActivity.class, change.getClass());
        assertEquals(GatewayState.DEMO_TEL, text(change, R.id.et_telephone));
        assertFalse(change.findViewById(R.id.et_telephone).isEnabled());
    }

    /**
     * Closing the account is refused twice: first until the agreement switch is checked, then on
     * the result screen until a code is typed. Only the code the gateway sent to the demo phone
     * completes it. After that the gateway has no account for the phone, the saved account is
     * empty, and Login opens.
     */
    @Test
    public void closingTheAccountClearsTheSession() throws Exception {
        Activity info = fromMyPage(R.id.rtv_base_info);
        click(info.findViewById(R.id.tv_log_off));
        Activity off = AppHost.next(info);
        click(off.findViewById(R.id.btn_logOff));
        assertTrue(toastShown("请勾选并阅读蛙站注销协议"));
        click(off.findViewById(R.id.tv_agreement));
        Activity agreement = AppHost.next(off);
        assertEquals("云站账号注销协议", text(agreement, R.id.tv_title_text));
        // AppHost.loadedPage gives the HTML the web view loaded, so this checks the page itself,
        // not just the title bar.
        assertTrue(AppHost.loadedPage(agreement.findViewById(R.id.web_view)).contains("<title>云站账号注销协议</title>"));
        // The switch is checked on the log-off screen, which is still there under the agreement
        // screen.
        check(off, R.id.tv_switch);
        click(off.findViewById(R.id.btn_logOff));
        Activity result = AppHost.next(off);
        assertEquals(LogOffResultActivity.class, result.getClass());
        // The phone is shown masked, with only its first three and last four digits visible.
        assertEquals("138****0000", text(result, R.id.tv_phone));
        click(result.findViewById(R.id.btn_logOff));
        assertTrue(toastShown("点击获取验证码"));

        // smsCode taps get-code and waits until the gateway holds a code for the phone. It then
        // waits another 300 ms so the app has its answer before the code is typed.
        type(result, R.id.et_code, smsCode(result, GatewayState.DEMO_TEL));
        click(result.findViewById(R.id.btn_logOff));
        assertTrue(toastShown("注销成功"));
        // A null account shows the gateway removed the account, and an empty SPUtils account shows
        // the local session was cleared.
        assertNull(ForTests.getAccount(gateway, GatewayState.DEMO_TEL));
        assertEquals("", SPUtils.getAccount());
        assertEquals(LoginActivity.class, AppHost.next(result).getClass());
    }

    /**
     * Camera and voice are stored locally at the moment they are tapped. The upload toggle instead
     * asks for confirmation in a dialog and sends its new state to the gateway.
     */
    @Test
    public void settingsKeepTogglesAndTheUploadSwitchThenLogOut() throws Exception {
        Activity setting = fromMyPage(R.id.rtv_setting);
        assertEquals(SettingActivity.class, setting.getClass());
        ToggleButton camera = setting.findViewById(R.id.tb_camera_status);
        ToggleButton voice = setting.findViewById(R.id.tb_voice_status);
        ToggleButton upload = setting.findViewById(R.id.tb_upload_status);
        assertFalse(camera.isChecked());
        assertTrue(voice.isChecked());
        camera.performClick();
        voice.performClick();
        // The taps flip the defaults: camera goes from off to on and voice from on to off, each
        // saved under the toggle's own key.
        assertTrue(SPUtils.getBoolean("tb_camera_status", false));
        assertFalse(SPUtils.getBoolean("tb_voice_status", true));

        // Settling lets the screen's upload-status request finish, so the toggle shows the
        // server's on before it is tapped.
        AppHost.settle();
        assertTrue(upload.isChecked());
        upload.performClick();
        // The change reaches the gateway only after the dialog's OK. Turning uploading off here
        // sends the value 1.
        click(shownDialog().findViewById(R.id.failure_ok));
        AppHost.waitUntil(() -> "1".equals(ForTests.getPutUploadStatus(gateway, GatewayState.DEMO_ACCOUNT)));
        assertEquals("1", ForTests.getPutUploadStatus(gateway, GatewayState.DEMO_ACCOUNT));
        // Opened again, the screen shows the server's "off"; the first tap turns uploading on.
        ToggleButton uploadAgain = AppHost.launch(SettingActivity.class, new Intent()).findViewById(R.id.tb_upload_status);
        AppHost.settle();
        assertFalse(uploadAgain.isChecked());
        // The assertion follows the click directly, with no dialog confirmed, and finds 0 recorded
        // for turning uploading on.
        click(uploadAgain);
        assertEquals("0", ForTests.getPutUploadStatus(gateway, GatewayState.DEMO_ACCOUNT));

        click(setting.findViewById(R.id.ll_clear_cache));
        assertTrue(toastShown("清理成功"));
        // Logging out opens Login and empties the saved account. fist_start stays false, so the
        // app still counts as past its first start.
        click(setting.findViewById(R.id.btn_logout));
        assertEquals(LoginActivity.class, AppHost.next(setting).getClass());
        assertEquals("", SPUtils.getAccount());
        assertFalse(SPUtils.getBoolean("fist_start", true));
    }

    /**
     * With code 1 named 1.0 published, no fragment tagged update is added. Once code 2 named 1.0.2
     * is published, a newly launched Main adds that dialog, showing the published name and
     * description, and the dialog can't be cancelled.
     */
    @Test
    public void mainOffersOnlyANewerPublishedVersion() throws Exception {
        ForTests.publishVersion(gateway, "1", "1.0", "", "");
        FragmentActivity installed = (FragmentActivity) AppHost.login(GatewayState.DEMO_TEL, GatewayState.DEMO_PASSWORD);
        // Settling first lets the version check answer, so the absence asserted next is not just
        // the dialog not having arrived yet.
        AppHost.settle();
        assertNull(installed.getSupportFragmentManager().findFragmentByTag("update"));

        ForTests.publishVersion(gateway, "2", "1.0.2", "修复已知问题", "");
        // A new Main is launched so that its start-up check sees the version published just above.
        FragmentActivity main = AppHost.launch(MainActivity.class, new Intent());
        AppHost.waitUntil(() -> main.getSupportFragmentManager().findFragmentByTag("update") != null);
        DialogFragment update = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("update");
        // The dialog's view is filled after the answer arrives, so the test waits for the version
        // name before reading the description.
        AppHost.waitUntil(() -> "1.0.2".equals(((TextView) update.getView().findViewById(R.id.tv_v_name)).getText().toString()));
        assertEquals("修复已知问题", ((TextView) update.getView().findViewById(R.id.tv_des)).getText().toString());
        assertFalse(update.isCancelable());
    }

    /**
     * A balance of 2.00 makes Main show a CommonNoPayDialog naming 3.00, and its OK opens Balance.
     * After an unpaid bill of 12.50 is added and Main is launched again, a bills dialog states the
     * 12.50 total. Its bill link opens Bill, and its OK opens Balance with amount 12.50 as an
     * extra.
     */
    @Test
    public void mainSendsALowBalanceAndUnpaidBillsToBalance() throws Exception {
        ForTests.setBalance(gateway, GatewayState.DEMO_ACCOUNT, "2.00");
        Activity main = AppHost.login(GatewayState.DEMO_TEL, GatewayState.DEMO_PASSWORD);
        Dialog low = shownDialog();
        assertTrue(low instanceof CommonNoPayDialog);
        assertEquals("您的账户当前余额已不足3.00。", ((TextView) low.findViewById(R.id.failure_content)).getText().toString());
        click(low.findViewById(R.id.failure_ok));
        assertEquals(BalanceActivity.class, AppHost.next(main).getClass());

        gateway.addBill(GatewayState.DEMO_ACCOUNT, "3", "12.50", "柜子使用费");
        Activity again = AppHost.launch(MainActivity.class, new Intent());
        // The latest dialog stays the low-balance one until the new dialog shows, so the wait
        // rules the old one out by identity.
        AppHost.waitUntil(() -> ShadowDialog.getLatestDialog() != low && ShadowDialog.getLatestDialog().isShowing());
        Dialog bills = ShadowDialog.getLatestDialog();
        assertEquals("您有账单金额合计12.50元需支付。", ((TextView) bills.findViewById(R.id.failure_content)).getText().toString());
        // Both links are tapped on the same dialog, and each is checked against the activity that
        // Main started next.
        click(bills.findViewById(R.id.tv_bill));
        assertEquals(BillActivity.class, AppHost.next(again).getClass());
        click(bills.findViewById(R.id.failure_ok));
        Activity balance = AppHost.next(again);
        assertEquals(BalanceActivity.class, balance.getClass());
        assertEquals("12.50", balance.getIntent().getStringExtra("amount"));
    }

    /**
     * A saved session is built directly in SPUtils with an authorization the gateway treats as
     * expired. Splash still goes to Main, whose request is answered as expired, which leads to a
     * toast, then Login, with the saved account cleared.
     */
    @Test
    public void anExpiredSessionGoesBackToLogin() throws Exception {
        SPUtils.putBoolean("fist_start", false);
        SPUtils.putAccount(GatewayState.DEMO_ACCOUNT);
        SPUtils.putString("realName", "演示员");
        SPUtils.putAuthStatus("2");
        SPUtils.putLoginCloudRole("0");
        SPUtils.putAuthorization("bearer expired");
        Activity main = AppHost.next(AppHost.launch(SplashActivity.class, new Intent()));
        assertEquals(MainActivity.class, main.getClass());
        assertTrue(toastShown("用户信息已过期,请重新登录"));
        assertEquals(LoginActivity.class, AppHost.next(main).getClass());
        assertEquals("", SPUtils.getAccount());
    }
}
