/*
 * Exercises three My-tab screens: the member score history, split into incoming and outgoing
 * pages; number filing; and intercept settings. add is the shared step for both list screens: it
 * taps the title bar's add button and fills the newest dialog. Each test then checks both the rows
 * shown and the telephone records kept in the gateway state. The intercept test continues to the
 * home scanner to show that a put-in for an intercepted number is refused. The filing check walks
 * the dialog's validation messages in order.
 */
package com.calvafen.cloudcabinet.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.calvafen.cloudcabinet.AppHost;
import com.calvafen.cloudcabinet.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.zxing.client.android.Intents;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.ForTests;

/** Member score history. Number filing and intercept settings (an intercept refuses put-ins). */
@RunWith(RobolectricTestRunner.class)
public class NumbersTest extends MyScreens {

    @Test
    public void memberScoreHistoryByDirection() throws Exception {
        Activity score = fromMy(R.id.tv_memberscoredetail);
        RecyclerView in = rows(score, 0);
        // Page 0 holds the single incoming entry (+20.00, leaving 20.00) and page 1 the single
        // outgoing one (-5.00, leaving 15.00), so the remaining balances chain as 20 - 5 = 15.
        AppHost.waitUntil(() -> in.getChildCount() == 1);
        assertEquals("+20.00", text(in.getChildAt(0), R.id.tv_amount));
        assertEquals("剩余积分:20.00", text(in.getChildAt(0), R.id.tv_yue));
        RecyclerView out = rows(score, 1);
        AppHost.waitUntil(() -> out.getChildCount() == 1);
        assertEquals("-5.00", text(out.getChildAt(0), R.id.tv_amount));
        assertEquals("剩余积分:15.00", text(out.getChildAt(0), R.id.tv_yue));
    }

    /** Opens the screen's add dialog and types the phone and the second field (other number or remark). */
    private static Dialog add(Activity list, String phone, int secondId, String second) {
        tap(list.findViewById(R.id.iv_right_button));
        // The latest dialog is the one the add button just opened. It is returned so that callers
        // can tap its confirm button or edit its fields again.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) dialog.findViewById(secondId)).setText(second);
        return dialog;
    }

    @Test
    public void fileANumberAndInterceptAnother() throws Exception {
        Activity filing = fromMy(R.id.rtv_number_filing);
        // The filing dialog takes the original phone and the number it is filed under, and the new
        // row shows both.
        tap(add(filing, "13900000002", R.id.et_phone_s, "13900000003").findViewById(R.id.btn_sure));
        RecyclerView filed = filing.findViewById(R.id.recycler_view);
        AppHost.waitUntil(() -> filed.getChildCount() == 1);
        assertEquals("13900000002", text(filed.getChildAt(0), R.id.tv_phone));
        assertEquals("13900000003", text(filed.getChildAt(0), R.id.tv_content));
        // Tapping the row's status and confirming removes the filing: the list shows its empty
        // state and the gateway keeps no telephone record.
        tap(filed.getChildAt(0).findViewById(R.id.tv_auth_status));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.failure_ok));
        assertTrue(AppHost.waitUntil(() -> showsEmpty(filing.getWindow().getDecorView())));
        assertTrue(ForTests.getTelephones(state).isEmpty());

        filing.finish();
        Activity intercept = open(main, main.findViewById(R.id.rtv_intercept_setting));
        // Typed with a leading space: the number is stored as the phone it is.
        Dialog dialog = add(intercept, " 13900000004", R.id.et_remark, "骚扰电话");
        ((RadioButton) dialog.findViewById(R.id.rb_check1)).setChecked(true);
        // Checking rb_check1 before confirming stores the record with type "1", which the row
        // shows as the intercept status.
        tap(dialog.findViewById(R.id.failure_ok));
        RecyclerView blocked = intercept.findViewById(R.id.recycler_view);
        AppHost.waitUntil(() -> blocked.getChildCount() == 1);
        assertEquals("拦截", text(blocked.getChildAt(0), R.id.tv_status));
        assertEquals("骚扰电话", text(blocked.getChildAt(0), R.id.tv_content));
        assertEquals("1", ForTests.getTelephones(state).get(0).getString("type"));
        assertEquals("13900000004", ForTests.getTelephones(state).get(0).getString("receiveTel"));

        // Putting a parcel in for the intercepted number is refused.
        intercept.finish();
        ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_home);
        tap(main.findViewById(R.id.iv_scan));
        Intent scan = shadowOf(main).getNextStartedActivity();
        // The scanner's result is delivered straight to Main, with a station code and lock in its
        // text, and Main then starts the put-in screen.
        shadowOf(main).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra(Intents.Scan.RESULT, "stationCode=YG0001&lock=A"));
        Activity put = AppHost.next(main);
        ((EditText) put.findViewById(R.id.et_phone_code)).setText("13900000004");
        // Typing the intercepted number is enough to bring up the refusal toast, and the screen
        // then clears the phone field.
        assertEquals("已拦截，不允许投柜", toast("已拦截，不允许投柜"));
        assertEquals("", text(put, R.id.et_phone_code));
    }

    @Test
    public void filingChecksTheNumbers() throws Exception {
        Activity filing = fromMy(R.id.rtv_number_filing);
        // Bad inputs are tried in turn: first a seven-digit original phone, then an original equal
        // to the filed number. Each gives its own toast, and the dialog stays open for the next
        // edit.
        Dialog dialog = add(filing, "1390000", R.id.et_phone_s, "13900000003");
        tap(dialog.findViewById(R.id.btn_sure));
        assertEquals("输入的原手机号不正确", toast("输入的原手机号不正确"));
        ((EditText) dialog.findViewById(R.id.et_phone)).setText("13900000003");
        tap(dialog.findViewById(R.id.btn_sure));
        assertEquals("原号码和备案号码不能相同", toast("原号码和备案号码不能相同"));
        ((EditText) dialog.findViewById(R.id.et_phone)).setText("13900000002");
        tap(dialog.findViewById(R.id.btn_sure));
        // The valid pair is filed first, so the second add with the same original phone runs into
        // the already-exists toast.
        AppHost.waitUntil(() -> ForTests.getTelephones(state).size() == 1);
        tap(add(filing, "13900000002", R.id.et_phone_s, "13900000005").findViewById(R.id.btn_sure));
        assertEquals("该号码已存在", toast("该号码已存在"));
    }
}
