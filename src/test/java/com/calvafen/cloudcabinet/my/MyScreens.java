package com.calvafen.cloudcabinet.my;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.calvafen.cloudcabinet.AppHost;
import com.calvafen.cloudcabinet.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.After;
import org.junit.Before;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import standin.GatewayState;
import standin.StandIns;

/**
 * Base of the tests of the My screens: the stand-ins per test, and what the tests do as the user
 * (log in, open the My tab, tap, read).
 */
public abstract class MyScreens {

    protected StandIns servers;
    protected GatewayState state;
    /** The main screen, after {@link #fromMy}. */
    protected Activity main;

    @Before
    public void setUp() throws Exception {
        servers = AppHost.startServers();
        state = servers.gateway.getState();
    }

    @After
    public void tearDown() throws Exception {
        servers.stop();
    }

    /** Logs the demo courier in and opens the My tab. */
    static Activity my() throws Exception {
        Activity main = AppHost.login(GatewayState.DEMO_TEL, GatewayState.DEMO_PASSWORD);
        ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_my);
        AppHost.waitUntil(() -> main.findViewById(R.id.tv_phone_code) != null
                && text(main, R.id.tv_phone_code).equals(GatewayState.DEMO_TEL));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        return main;
    }

    /** Logs in, opens the My tab and the screen its view id starts. */
    protected Activity fromMy(int id) throws Exception {
        main = my();
        return open(main, main.findViewById(id));
    }

    /** Taps the view, waits for the answers to its calls, then lets the click debounce window pass. */
    static void tap(View view) {
        view.performClick();
        AppHost.settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    /** Taps a view that also ignores taps within a second of real time (Utils.isFastClick). */
    static void slowTap(View view) throws Exception {
        Thread.sleep(1000);
        tap(view);
    }

    /** Taps the view and brings up the screen it starts. */
    static Activity open(Activity from, View view) throws Exception {
        tap(view);
        return AppHost.next(from);
    }

    static String text(Object root, int id) {
        View view = root instanceof Activity ? ((Activity) root).findViewById(id)
                : root instanceof Dialog ? ((Dialog) root).findViewById(id) : ((View) root).findViewById(id);
        return ((TextView) view).getText().toString();
    }

    static String toast(String expected) throws Exception {
        AppHost.waitUntil(() -> expected.equals(ShadowToast.getTextOfLatestToast()));
        return ShadowToast.getTextOfLatestToast();
    }

    /** Shows the page of the screen's pager. */
    static View page(Activity activity, int page) throws Exception {
        ViewPager pager = activity.findViewById(R.id.view_pager);
        pager.setCurrentItem(page);
        Fragment fragment = ((FragmentPagerAdapter) pager.getAdapter()).getItem(page);
        AppHost.waitUntil(() -> fragment.getView() != null);
        return fragment.getView();
    }

    static RecyclerView rows(Activity activity, int page) throws Exception {
        return page(activity, page).findViewById(R.id.recycler_view);
    }

    /** Whether the list's loading layout shows its empty state. */
    static boolean showsEmpty(View list) {
        ViewGroup loading = list.findViewById(R.id.loading_layout);
        View last = loading.getChildAt(loading.getChildCount() - 1);
        return last.getVisibility() == View.VISIBLE && last instanceof TextView && "暂无数据".equals(((TextView) last).getText().toString());
    }
}
