package com.calvafen.cloudcabinet;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.calvafen.cloudcabinet.view.SplashActivity;

import com.calvafen.cloudcabinet.utils.Utils;
import com.calvafen.utils.ClickUtils;
import com.calvafen.utils.SPUtils;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import standin.StandIns;

/**
 * The host's part in tests and in the start runner: the stand-in servers, the app pointed at them
 * through its own server setting, and the activities that the app starts brought up as Android
 * would.
 */
public final class AppHost {

    private AppHost() {
    }

    /** Starts both stand-ins and saves their addresses where IpSettingActivity saves them. */
    public static StandIns startServers() throws Exception {
        resetClickGuards();
        StandIns servers = StandIns.start();
        SPUtils.putUrl(servers.gateway.getUrl());
        SPUtils.putIm_Ip("127.0.0.1");
        SPUtils.putPort(servers.messages.getPort());
        return servers;
    }

    public static <T extends Activity> T launch(Class<T> activityClass, Intent intent) {
        return Robolectric.buildActivity(activityClass, intent).setup().visible().get();
    }

    /**
     * Brings up the activity that {@code from} started last, waiting for it (the app starts some
     * screens after a delay or a server answer); null when none is started within the wait.
     */
    public static Activity next(Activity from) throws Exception {
        Intent[] started = new Intent[1];
        waitUntil(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        return started[0] == null ? null : launch(Class.forName(started[0].getComponent().getClassName())
                .asSubclass(Activity.class), started[0]);
    }

    /**
     * Starts the app as a user does after the first start (Splash, then Login), logs in with
     * telephone and password and brings up the screen the login leads to (Main for the demo courier).
     */
    public static Activity login(String telephone, String password) throws Exception {
        SPUtils.putBoolean("fist_start", false);
        Activity login = next(launch(SplashActivity.class, new Intent()));
        ((EditText) login.findViewById(R.id.et_telephone)).setText(telephone);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        ((CompoundButton) login.findViewById(R.id.tv_switch)).setChecked(true);
        login.findViewById(R.id.btn_login).performClick();
        return next(login);
    }

    /** Runs the main looper (timers included) until the condition holds or 10 s have passed. */
    public static boolean waitUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(20);
        }
        return false;
    }

    /** Saves what the screen shows, with a dialog open over it, to target/screenshots/{name}.png. */
    public static File screenshot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            View top = dialog.getWindow().getDecorView();
            canvas.translate((root.getWidth() - top.getWidth()) / 2f, (root.getHeight() - top.getHeight()) / 2f);
            top.draw(canvas);
        }
        File out = new File("target/screenshots/" + name + ".png");
        out.getParentFile().mkdirs();
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        return out;
    }

    /**
     * The app's click guards keep the last click time in static fields, and the looper clock
     * restarts with each test: they are cleared, as on a fresh start of the app.
     */
    private static void resetClickGuards() throws IllegalAccessException {
        for (Class<?> c : new Class<?>[]{ClickUtils.class, Utils.class}) {
            for (Field f : c.getDeclaredFields()) {
                if (Modifier.isStatic(f.getModifiers()) && f.getType() == long.class && f.getName().contains("ClickTime")) {
                    f.setAccessible(true);
                    f.setLong(null, 0);
                }
            }
        }
    }
}
