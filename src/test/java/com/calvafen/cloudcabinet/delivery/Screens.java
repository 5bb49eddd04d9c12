package com.calvafen.cloudcabinet.delivery;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvafen.cloudcabinet.AppHost;
import com.calvafen.cloudcabinet.R;
import com.calvafen.cloudcabinet.weiget.DirectRemarkPhotoNewDialog;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.locks.LockSupport;

import standin.GatewayState;

/** What the delivery tests share: the servers, the way to a hub from the home grid, taps by text. */
final class Screens {

    private Screens() {
    }

    /** Logs the demo courier in and taps the home tile with this name: the screen it opens. */
    static Activity hub(String tile) throws Exception {
        Activity main = AppHost.login(GatewayState.DEMO_TEL, GatewayState.DEMO_PASSWORD);
        // The home tiles answer once Main has checked the balance: tap until the hub starts.
        AppHost.waitUntil(() -> {
            idle();
            if (shadowOf(main).peekNextStartedActivity() != null) {
                return true;
            }
            tap(main, tile);
            LockSupport.parkNanos(500_000_000L);
            return false;
        });
        return AppHost.next(main);
    }

    /** Waits for the activity to start a screen of this class: its intent, or null. */
    static Intent started(Activity from, Class<?> screen) throws Exception {
        Intent[] found = new Intent[1];
        AppHost.waitUntil(() -> {
            for (Intent i; (i = shadowOf(from).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(screen.getName())) {
                    found[0] = i;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The list row (a RecyclerView item) of the activity that shows this text, once it is there. */
    static View row(Activity activity, String text) throws Exception {
        return row(activity.getWindow().getDecorView(), text);
    }

    /**
     * The list row under root that shows this text, once it is there and the screen's other calls
     * are answered: a row's dialogs show lists that load beside it, each as loaded when it opens.
     */
    static View row(View root, String text) throws Exception {
        View[] v = new View[1];
        AppHost.waitUntil(() -> find(root, text) != null);
        AppHost.settle();
        AppHost.waitUntil(() -> (v[0] = find(root, text)) != null);
        while (!(v[0].getParent() instanceof RecyclerView)) {
            v[0] = (View) v[0].getParent();
        }
        return v[0];
    }

    /** Clicks the view around this text in the dialog shown last. */
    static void tapInDialog(String text) throws Exception {
        AppHost.waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text) != null);
        View v = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
        AppHost.settle();
    }

    /** Picks the entry at this position of the sign-off dialog's type grid and confirms. */
    static void sign(int position) throws Exception {
        AppHost.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof DirectRemarkPhotoNewDialog
                && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        GridView grid = dialog.findViewById(R.id.gv_gridView);
        // The types may still be loading into the list the dialog shows.
        AppHost.waitUntil(() -> grid.getAdapter().getCount() > position);
        grid.performItemClick(null, position, position);
        dialog.findViewById(R.id.btn_sure).performClick();
    }

    /**
     * Taps the hub's scan button, enters the waybill on the scan page, opens the page's data list
     * once the waybill is stored and taps its confirm button: the list.
     */
    static Activity scanAndConfirm(Activity hub, int button, String orderNo) throws Exception {
        idle();
        hub.findViewById(button).performClick();
        Activity scan = AppHost.next(hub);
        scan(scan, orderNo);
        AppHost.waitUntil(() -> find(scan.getWindow().getDecorView(), "数据(1)") != null);
        idle();
        tap(scan, "数据(1)");
        Activity list = AppHost.next(scan);
        idle();
        later();
        list.findViewById(R.id.rtv_confirm).performClick();
        return list;
    }

    /** Enters a waybill number on the scan page by hand, as its menu offers. */
    static void scan(Activity scanPage, String orderNo) {
        ViewGroup menu = scanPage.findViewById(R.id.action_menu_view);
        for (int i = 0; i < menu.getChildCount(); i++) {
            View row = menu.getChildAt(i);
            if (row instanceof ViewGroup && ((ViewGroup) row).getChildAt(0) instanceof EditText) {
                ((EditText) ((ViewGroup) row).getChildAt(0)).setText(orderNo);
                ((ViewGroup) row).getChildAt(1).performClick();
                return;
            }
        }
    }

    /** Whether this toast shows, waiting for it. */
    static boolean toast(String text) throws Exception {
        return AppHost.waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Lets 2 s of real time pass: the app guards some buttons against a second tap by the wall clock. */
    static void later() {
        LockSupport.parkNanos(2_100_000_000L);
    }

    /** Lets the click debounce window pass. */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
    }

    /** Clicks the nearest clickable view around the text shown in the activity. */
    static void tap(Activity activity, String text) {
        View v = find(activity.getWindow().getDecorView(), text);
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    static View find(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()) && root.isShown()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
