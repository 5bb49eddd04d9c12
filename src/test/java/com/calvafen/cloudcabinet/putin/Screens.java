package com.calvafen.cloudcabinet.putin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.calvafen.cloudcabinet.AppHost;
import com.calvafen.cloudcabinet.R;
import com.google.zxing.client.android.Intents;

import org.junit.After;
import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import standin.Cabinets;
import standin.ForTests;
import standin.GatewayState;
import standin.StandIns;

/**
 * What the put-in tests share: the stand-ins started for each test, reading dialogs and lists,
 * tapping, answering scans.
 */
abstract class Screens {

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

    /** Every text shown under the view, "|"-separated. */
    static String texts(View v) {
        if (v instanceof TextView) {
            return ((TextView) v).getText() + "|";
        }
        StringBuilder b = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                b.append(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return b.toString();
    }

    /** Whether this comes to be the latest toast (waits for it). */
    static boolean toast(String text) throws InterruptedException {
        return AppHost.waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Whether the activity's window comes to show the text (waits for it). */
    static boolean shows(Activity a, String text) throws InterruptedException {
        return AppHost.waitUntil(() -> texts(a.getWindow().getDecorView()).contains(text));
    }

    /** The first text view under v showing the text. */
    static TextView text(View v, String text) {
        if (v instanceof TextView) {
            return ((TextView) v).getText().toString().contains(text) ? (TextView) v : null;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            TextView found = text(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The latest dialog, once one showing contains the text; null after the wait. */
    static Dialog dialog(String text) throws InterruptedException {
        Dialog[] found = new Dialog[1];
        AppHost.waitUntil(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            found[0] = d != null && d.isShowing() && texts(d.getWindow().getDecorView()).contains(text) ? d : null;
            return found[0] != null;
        });
        return found[0];
    }

    /**
     * Taps a view, clear of the repeat-click guards (Utils' guard up to 15 s for the put-in button
     * counts the wall clock: instead of waiting it out, its last click is forgotten), and waits for
     * the answers to its calls.
     */
    static void tap(View v) throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        AppHost.forgetClicks();
        v.performClick();
        AppHost.settle();
    }

    /** Taps the button (or any view) showing this label in the dialog. */
    static void tap(Dialog d, String label) throws Exception {
        tap(text(d.getWindow().getDecorView(), label));
    }

    /** Taps the view with this id in the dialog. */
    static void tap(Dialog d, int id) throws Exception {
        tap(d.getWindow().getDecorView().findViewById(id));
    }

    /** Waits until the list holds count rows; returns their texts, one row a line. */
    static String rows(RecyclerView list, int count) throws InterruptedException {
        AppHost.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            b.append(texts(row(list, i))).append('\n');
        }
        return b.toString();
    }

    /** The first row showing the text, scrolled into sight; null when none does. */
    static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (texts(row(list, i)).contains(text)) {
                return row(list, i);
            }
        }
        return null;
    }

    /** The row's view, scrolled into sight. */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The intent the activity started next of this class (skipping others). */
    static Intent started(Activity from, String classSuffix) throws InterruptedException {
        return started(from, classSuffix, 10_000);
    }

    static Intent started(Activity from, String classSuffix, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            for (Intent i; (i = shadowOf(from).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && i.getComponent().getClassName().endsWith(classSuffix)) {
                    return i;
                }
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        return null;
    }

    /**
     * Taps the view until it starts an activity of this class (home actions stay inert until
     * Main's startup checks pass) and brings that activity up.
     */
    static Activity open(Activity from, View v, String classSuffix) throws Exception {
        Intent started = tapUntil(from, v, classSuffix);
        return AppHost.launch(started);
    }

    /** Taps the view until it starts an activity of this class: the intent. */
    static Intent tapUntil(Activity from, View v, String classSuffix) throws Exception {
        for (int i = 0; i < 20; i++) {
            tap(v);
            Intent started = started(from, classSuffix, 500);
            if (started != null) {
                return started;
            }
        }
        return null;
    }

    /** The recycler view of the fragment of this class whose "extra_type" argument is type. */
    static RecyclerView list(FragmentActivity a, Class<?> fragmentClass, int type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (fragmentClass.isInstance(f) && f.getArguments().getInt("extra_type") == type) {
                return f.getView().findViewById(R.id.recycler_view);
            }
        }
        return null;
    }

    /** A parcel the demo courier put into the cabinet's box, the door closed on it. */
    Cabinets.Order parcel(String cabinet, String box, String orderNo, String tel) {
        return parcel(cabinet, box, orderNo, tel, ForTests.getAccount(servers.gateway.getState(), GatewayState.DEMO_ACCOUNT));
    }

    /** A parcel the courier (account, realName, telephone) put into the box, the door closed on it. */
    Cabinets.Order parcel(String cabinet, String box, String orderNo, String tel, JSONObject courier) {
        Cabinets.Order o = opened(cabinet, box, orderNo, tel, courier);
        cabinets.closeDoor(o);
        return o;
    }

    /** A parcel being put into the box: the door is still open. */
    Cabinets.Order opened(String cabinet, String box, String orderNo, String tel, JSONObject courier) {
        synchronized (servers.gateway.getState()) {
            Cabinets.Box b = Cabinets.box(cabinets.cabinet(cabinet), box);
            Cabinets.Order o = cabinets.putIn(b, orderNo, tel, courier);
            o.expCompanyName = "云柜快递一部";
            return o;
        }
    }

    /** Answers a started zxing scan with the scanned text, as the capture screen would. */
    static void scanned(Activity from, Intent scan, String text) {
        shadowOf(from).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra(Intents.Scan.RESULT, text));
    }
}
