/*
 * Tests the account screens through the app's own activities against the test gateway, checking
 * each outcome both on screen and in the gateway's stored account. The helpers inherited from
 * LoginScreens drive the screens, and the `gateway` field they share is read through ForTests.
 * Most steps wait on a screen started by the previous one, so the order of taps matters.
 * Registration leads to company binding, a password reset is proved by logging in again, and
 * verification is replayed by sending a new intent to a kept activity controller.
 */
package com.calvafen.cloudcabinet.login;

import static com.calvafen.cloudcabinet.AppHost.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.calvafen.cloudcabinet.AppHost;
import com.calvafen.cloudcabinet.MainActivity;
import com.calvafen.cloudcabinet.MainApplication;
import com.calvafen.cloudcabinet.R;
import com.calvafen.cloudcabinet.db.AppDatabase;
import com.calvafen.cloudcabinet.view.login.AuthenticationActivity;
import com.calvafen.cloudcabinet.view.login.FindPasswordActivity;
import com.calvafen.cloudcabinet.view.login.LoginActivity;
import com.calvafen.cloudcabinet.view.login.RegisterActivity;
import com.calvafen.cloudcabinet.view.login.SelectCompNewActivity;
import com.calvafen.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.ForTests;
import standin.GatewayState;
import java.time.Duration;


/** Register, bind to a company, find the password, real-name verification. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest extends LoginScreens {

    /**
     * Kept apart from GatewayState.DEMO_TEL, so registering with it starts a new account, while
     * the demo phone counts as already known.
     */
    private static final String TEL = "13800000009";

    @Test
    public void registerThenBindACompany() throws Exception {
        Activity register = fromLoginScreen(R.id.tv_register);
        assertEquals(RegisterActivity.class, register.getClass());
        type(register, R.id.et_telephone, TEL);
        type(register, R.id.et_sms, smsCode(register, TEL));
        type(register, R.id.et_password, "abc123");
        type(register, R.id.et_password_again, "abc123");
        check(register, R.id.tv_switch);
        click(register.findViewById(R.id.btn_register));
        // After registering, the next screen is the company picker, and the gateway account found
        // by phone gives the account id the app stored locally.
        Activity select = AppHost.next(register);
        assertEquals(SelectCompNewActivity.class, select.getClass());
        String account = ForTests.getAccount(gateway, TEL).getString("account");
        assertEquals(account, SPUtils.getAccount());

        // The first tab binds to an express company (picked in the spinner) with a job number.
        Fragment express = ((FragmentActivity) select).getSupportFragmentManager().getFragments().get(0);
        Spinner companies = express.getView().findViewById(R.id.et_customer_list1);
        // The spinner is filled from the gateway later, so the test waits for both companies
        // before opening the picker.
        AppHost.waitUntil(() -> companies.getCount() == 2);
        companies.performClick();
        ListView picker = ShadowAlertDialog.getLatestAlertDialog().getListView();
        assertEquals("云柜快递一部", ((TextView) picker.getAdapter().getView(0, null, picker)).getText().toString());
        assertEquals("云柜快递二部", ((TextView) picker.getAdapter().getView(1, null, picker)).getText().toString());
        // Picks the second company; the short idle lets the spinner's selection reach the fragment
        // before confirming.
        shadowOf(picker).performItemClick(1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        ((EditText) express.getView().findViewById(R.id.et_work_id)).setText("A01");
        click(express.getView().findViewById(R.id.btn_confirm));
        assertEquals(AuthenticationActivity.class, AppHost.next(select).getClass());
        // Binding starts exactly one screen: the verification page is consumed by AppHost.next,
        // and nothing else follows.
        assertNull(shadowOf(select).getNextStartedActivity());
        assertEquals("云柜快递二部", ForTests.getAccount(gateway, account).getString("custName"));
        // The company name must reach both the gateway account and the local account table.
        assertEquals("云柜快递二部", AppDatabase.getInstance(MainApplication.getInstance()).accountInfo()
                .queryAllAccountInfo().get(0).getCustName());
    }

    @Test
    public void registerRefusesAKnownPhoneAndAWrongCode() throws Exception {
        Activity register = fromLoginScreen(R.id.tv_register);
        type(register, R.id.et_telephone, GatewayState.DEMO_TEL);
        // The demo phone is already registered, so asking for a code shows a dialog instead of
        // sending one.
        click(register.findViewById(R.id.tv_get_sms_code));
        AppHost.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());

        type(register, R.id.et_telephone, TEL);
        String code = smsCode(register, TEL);
        type(register, R.id.et_sms, wrong(code));
        type(register, R.id.et_password, "abc123");
        // The second password differs by one character, so the mismatch toast comes first; the
        // wrong code is only reported once the passwords match.
        type(register, R.id.et_password_again, "abc124");
        check(register, R.id.tv_switch);
        click(register.findViewById(R.id.btn_register));
        assertTrue(toastShown("2次输入密码不一致"));
        type(register, R.id.et_password_again, "abc123");
        click(register.findViewById(R.id.btn_register));
        assertTrue(toastShown("验证码错误"));
        // Neither refusal creates an account for TEL.
        assertNull(ForTests.getAccount(gateway, TEL));
    }

    @Test
    public void bindToAFranchiseeChecksItsNumber() throws Exception {
        // A new account with no company logs in straight to the company picker; the test then uses
        // its second tab.
        ForTests.addAccount(gateway, TEL, "abc123");
        Activity login = loginScreen();
        tapLogin(login, TEL, "abc123");
        Activity select = AppHost.next(login);
        Fragment franch = ((FragmentActivity) select).getSupportFragmentManager().getFragments().get(1);
        Spinner franchisees = franch.getView().findViewById(R.id.et_customer_list0);
        // Waits until the single franchisee is loaded, since the number is checked against it:
        // 3002 is refused and 3001 binds to the franchisee's name.
        AppHost.waitUntil(() -> franchisees.getCount() == 1);
        ((EditText) franch.getView().findViewById(R.id.et_franchisee)).setText("3002");
        click(franch.getView().findViewById(R.id.btn_confirm));
        assertTrue(toastShown("请填写正确的加盟商编号"));
        ((EditText) franch.getView().findViewById(R.id.et_franchisee)).setText("3001");
        click(franch.getView().findViewById(R.id.btn_confirm));
        assertEquals(AuthenticationActivity.class, AppHost.next(select).getClass());
        assertNull(shadowOf(select).getNextStartedActivity());
        assertEquals("城东加盟商", ForTests.getAccount(gateway, TEL).getString("custName"));
    }

    @Test
    public void findPasswordThenLogInWithTheNewOne() throws Exception {
        Activity find = fromLoginScreen(R.id.tv_forget_password);
        assertEquals(FindPasswordActivity.class, find.getClass());
        type(find, R.id.et_telephone, GatewayState.DEMO_TEL);
        String code = smsCode(find, GatewayState.DEMO_TEL);
        // A wrong code is refused first; the code returned for the phone then sets the new
        // password and closes the page.
        type(find, R.id.et_sms, wrong(code));
        type(find, R.id.et_password_1, "new456");
        type(find, R.id.et_password_2, "new456");
        click(find.findViewById(R.id.btn_confirm));
        assertTrue(toastShown("验证码错误"));
        type(find, R.id.et_sms, code);
        click(find.findViewById(R.id.btn_confirm));
        assertTrue(toastShown("密码设置成功！"));
        assertTrue(find.isFinishing());

        // Logging in with the new password reaching MainActivity proves the reset was stored by
        // the gateway.
        assertEquals(MainActivity.class, screenAfterLogin(GatewayState.DEMO_TEL, "new456"));
    }

    @Test
    public void realNameVerificationWaitsForTheFaceService() throws Exception {
        // An authStatus of "0" routes the demo login to verification instead of the home screen.
        ForTests.putAccountField(gateway, GatewayState.DEMO_ACCOUNT, "authStatus", "0");
        Activity login = loginScreen();
        tapLogin(login, GatewayState.DEMO_TEL, GatewayState.DEMO_PASSWORD);
        // peekNextStartedActivity leaves the intent in place, so the next line can still take it.
        AppHost.waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent started = shadowOf(login).getNextStartedActivity();
        assertEquals(AuthenticationActivity.class.getName(), started.getComponent().getClassName());
        // The started screen is built by hand from its intent, and the controller is kept so that
        // later intents can be delivered to the same activity.
        ActivityController<AuthenticationActivity> controller = Robolectric.buildActivity(AuthenticationActivity.class, started).setup();
        Activity auth = controller.get();
        type(auth, R.id.et_cert_name, "张三");
        // Sixteen digits is neither 15 nor 18, so the check refuses the number before anything is
        // sent.
        type(auth, R.id.et_cert_no, "1101011990010112");
        click(auth.findViewById(R.id.btn_auth));
        assertTrue(toastShown("请输入正确的15位或18位身份证号"));
        type(auth, R.id.et_cert_no, "110101199001011234");
        // Gives a second of real time between the two taps on the same button.
        Thread.sleep(1000);
        click(auth.findViewById(R.id.btn_auth));
        AppHost.waitUntil(() -> ForTests.getCertification(gateway, GatewayState.DEMO_ACCOUNT) != null);
        assertEquals("110101199001011234", ForTests.getCertification(gateway, GatewayState.DEMO_ACCOUNT).getString("certNo"));

        // The face service answers "not verified": the gateway refuses when the app comes back.
        Intent back = new Intent(Intent.ACTION_VIEW, Uri.parse("gdtcom://auth?queryResult=true"));
        // Delivering the return intent stands for coming back from the face service; while the
        // gateway has not passed the face check, the status stays "0".
        controller.newIntent(back);
        assertTrue(toastShown("未完成实名认证"));
        assertEquals("0", ForTests.getAccount(gateway, GatewayState.DEMO_ACCOUNT).getString("authStatus"));

        // Once the face check passes, the same intent sets the status to "2", stores the real name
        // and sends the user back to the login screen.
        ForTests.passFaceVerification(gateway, GatewayState.DEMO_ACCOUNT);
        controller.newIntent(back);
        assertTrue(toastShown("实名认证成功"));
        assertEquals("2", ForTests.getAccount(gateway, GatewayState.DEMO_ACCOUNT).getString("authStatus"));
        assertEquals("张三", ForTests.getAccount(gateway, GatewayState.DEMO_ACCOUNT).getString("realName"));
        assertEquals(LoginActivity.class.getName(), shadowOf(auth).getNextStartedActivity().getComponent().getClassName());
    }
}
