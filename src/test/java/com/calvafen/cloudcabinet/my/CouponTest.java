/*
 * Drives the coupon screens of the My tab against servers that MyScreens starts for each test.
 * Each step checks two things: what the screens show, and the coupon records the gateway state
 * holds for the demo account. The first test opens a coupon's detail, gives one coupon away, finds
 * it on the given page and revokes the gift. The second test gives all three coupons away, then
 * makes the My page pause and resume so that its count refreshes.
 */
package com.calvafen.cloudcabinet.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import com.calvafen.cloudcabinet.AppHost;
import com.calvafen.cloudcabinet.R;
import com.calvafen.cloudcabinet.view.MyFragment;
import com.flyco.tablayout.SlidingTabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.ForTests;
import standin.GatewayState;

/** Coupons by state, giving one to a friend and taking the gift back, a coupon's detail, the count on My. */
@RunWith(RobolectricTestRunner.class)
public class CouponTest extends MyScreens {

    @Test
    public void giveACouponAndCancelTheGift() throws Exception {
        Activity main = my();
        // The demo account starts with three coupons, but the My page fills its counter only after
        // its calls return, so the test waits for "3" before opening the coupon screen.
        AppHost.waitUntil(() -> text(main, R.id.tv_coupon_num).equals("3"));
        Activity coupons = open(main, main.findViewById(R.id.tv_coupon));
        SlidingTabLayout tabs = coupons.findViewById(R.id.common_tab_layout);
        // The test waits until the badge at tab index 2 reads 1, and only then reads tab 0's count
        // of 3.
        AppHost.waitUntil(() -> tabs.getMsgView(2).getText().toString().equals("1"));
        assertEquals("3", tabs.getMsgView(0).getText().toString());

        RecyclerView usable = rows(coupons, 0);
        AppHost.waitUntil(() -> usable.getChildCount() == 3);
        assertEquals("满50减10", text(usable.getChildAt(1), R.id.tv_title));
        // Opening a row's detail and finishing it leaves the usable list as it was for the gift
        // step that follows.
        Activity detail = open(coupons, usable.getChildAt(1));
        assertEquals("满50减10", text(detail, R.id.tv_coupon_name));
        assertEquals("10", text(detail, R.id.tv_amount));
        detail.finish();

        // Giving the top usable coupon shrinks the list from 3 rows to 2 and sets the gateway
        // record's state to "2". Revoking the gift later sets it back to "1".
        tap(usable.getChildAt(0).findViewById(R.id.rtv_share));
        AppHost.waitUntil(() -> usable.getChildCount() == 2);
        assertEquals("2", ForTests.getCoupons(state, GatewayState.DEMO_ACCOUNT).get(0).getString("state"));

        // Page index 1 lists the coupon just given, and its row shows the cancel area.
        View used = page(coupons, 1);
        RecyclerView given = used.findViewById(R.id.recycler_view);
        AppHost.waitUntil(() -> given.getChildCount() == 1);
        assertEquals(View.VISIBLE, given.getChildAt(0).findViewById(R.id.ll_cancel).getVisibility());
        tap(given.getChildAt(0).findViewById(R.id.rtv_share_cancel));
        assertEquals("撤销成功", toast("撤销成功"));
        // Once the gift is revoked, the given page falls back to its empty text, which showsEmpty
        // checks.
        assertTrue(AppHost.waitUntil(() -> showsEmpty(used)));
        assertEquals("1", ForTests.getCoupons(state, GatewayState.DEMO_ACCOUNT).get(0).getString("state"));
    }

    @Test
    public void myPageCountsNoCouponOnceTheLastIsGiven() throws Exception {
        Activity main = my();
        AppHost.waitUntil(() -> text(main, R.id.tv_coupon_num).equals("3"));
        Activity coupons = open(main, main.findViewById(R.id.tv_coupon));
        RecyclerView usable = rows(coupons, 0);
        // Each pass waits for the list to hold exactly left rows (3, then 2, then 1) before
        // tapping share on the top row, so a tap never lands on a row that is being removed.
        for (int left = 3; left > 0; left--) {
            int shown = left;
            AppHost.waitUntil(() -> usable.getChildCount() == shown);
            tap(usable.getChildAt(0).findViewById(R.id.rtv_share));
        }
        AppHost.waitUntil(() -> usable.getChildCount() == 0);
        coupons.finish();
        // Back on My, its page pauses and resumes.
        FragmentManager pages = ((FragmentActivity) main).getSupportFragmentManager();
        Fragment myPage = pages.getFragments().stream().filter(f -> f instanceof MyFragment).findFirst().get();
        // Capping the My fragment at STARTED and then raising it to RESUMED makes it pause and
        // resume. At that point the test expects the counter to reload and read 0.
        pages.beginTransaction().setMaxLifecycle(myPage, Lifecycle.State.STARTED).commitNow();
        pages.beginTransaction().setMaxLifecycle(myPage, Lifecycle.State.RESUMED).commitNow();
        assertTrue(AppHost.waitUntil(() -> text(main, R.id.tv_coupon_num).equals("0")));
    }
}
