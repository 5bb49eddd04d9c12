package com.calvafen.cloudcabinet.admin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvafen.cloudcabinet.AppHost;
import com.calvafen.cloudcabinet.R;
import com.google.zxing.client.android.Intents;

import org.junit.After;
import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import standin.AdminRoutes;
import standin.Cabinets;
import standin.ForTests;
import standin.GatewayState;
import standin.StandIns;

/**
 * What the station admin's tests share: the stand-ins, the seeded admin logged in, reading lists
 * and dialogs, tapping, answering scans.
 */
abstract class AdminScreens {

    protected StandIns servers;
    protected Cabinets cabinets;

    @Before
    public void setUp() throws Exception {
        servers = AppHost.startServers();
        cabinets = servers.gateway.getState().cabinets;
    }

    @After
    public void tearDown() throws Exception {
        servers.stop();
    }

    /** Logs the seeded station admin in: Main. */
    static Activity admin() throws Exception {
        return AppHost.login(AdminRoutes.ADMIN_TEL, AdminRoutes.ADMIN_PASSWORD);
    }

    /** From Main: 蛙站管理, then 选择 on the cabinet's row: its box management. */
    static Activity boxScreen(Activity main, String cabinetCode) throws Exception {
        Activity list = AppHost.tapThrough(main, main.findViewById(R.id.ll_manger_jc));
        tap(row(list.findViewById(R.id.recycler_view), cabinetCode).findViewById(R.id.tv_select));
        return AppHost.next(list);
    }

    /** A parcel the demo courier put into the cabinet's box, the door closed on it. */
    Cabinets.Order parcel(String cabinet, String box, String orderNo) {
        synchronized (servers.gateway.getState()) {
            Cabinets.Box b = Cabinets.box(cabinets.cabinet(cabinet), box);
            Cabinets.Order o = cabinets.putIn(b, orderNo, "13912345678", ForTests.getAccount(servers.gateway.getState(), GatewayState.DEMO_ACCOUNT));
            cabinets.closeDoor(o);
            return o;
        }
    }

    /** Every text shown under the view, "|"-separated. */
    static String texts(View v) {
        StringBuilder b = new StringBuilder();
        if (v instanceof TextView) {
            b.append(((TextView) v).getText()).append('|');
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (((ViewGroup) v).getChildAt(i).getVisibility() == View.VISIBLE) {
                b.append(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return b.toString();
    }

    static String texts(Activity a) {
        return texts(a.getWindow().getDecorView());
    }

    /** Whether the activity comes to show the text. */
    static boolean shows(Activity a, String text) throws InterruptedException {
        return AppHost.waitUntil(() -> texts(a).contains(text));
    }

    /** Whether this comes to be the latest toast. */
    static boolean toast(String text) throws InterruptedException {
        return AppHost.waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The row of the list (under list, itself a row of a list) showing the text, once there is one; else null. */
    static View row(View list, String text) throws InterruptedException {
        AppHost.waitUntil(() -> find(list, text) != null);
        return rowAt(list, text);
    }

    /** The row of the list showing the text now, or null. */
    static View rowAt(View list, String text) {
        View found = find(list, text);
        while (found != null && !(found.getParent() instanceof RecyclerView)) {
            found = (View) found.getParent();
        }
        return found;
    }

    /** The first text view under v showing exactly the text, or null. */
    private static View find(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps the view as a user does, clear of the click guards, and waits for the answers to its calls. */
    static void tap(View v) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        AppHost.forgetClicks();
        v.performClick();
        AppHost.settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** The dialog showing, once one shows the text; null when none comes to. */
    static Dialog dialog(String text) throws InterruptedException {
        return AppHost.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(text)) ? ShadowDialog.getLatestDialog() : null;
    }

    /** Taps the button showing the label in the dialog showing. */
    static void tap(Dialog d, String label) throws InterruptedException {
        tap(find(d.getWindow().getDecorView(), label));
    }

    /** Answers the scan the activity started last, as the capture screen would. */
    static void scanned(Activity from, String text) {
        Intent scan = shadowOf(from).getNextStartedActivity();
        shadowOf(from).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra(Intents.Scan.RESULT, text));
    }
}
