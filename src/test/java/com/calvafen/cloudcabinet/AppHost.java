package com.calvafen.cloudcabinet;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.Camera;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.arch.core.executor.DefaultTaskExecutor;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.calvafen.cloudcabinet.db.AppDatabase;
import com.calvafen.cloudcabinet.http.RetrofitUtil;
import com.calvafen.cloudcabinet.socket.GdxService;
import com.calvafen.cloudcabinet.utils.Utils;
import com.calvafen.cloudcabinet.view.SplashActivity;
import com.calvafen.tools.ActivityManager;
import com.calvafen.utils.ClickUtils;
import com.calvafen.utils.SPUtils;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Map;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

import standin.ForTests;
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
        StandIns servers = StandIns.start();
        SPUtils.putUrl(servers.gateway.getUrl());
        SPUtils.putIm_Ip("127.0.0.1");
        SPUtils.putPort(servers.messages.getPort());
        return servers;
    }

    public static <T extends Activity> T launch(Class<T> activityClass, Intent intent) {
        return Robolectric.buildActivity(activityClass, intent).setup().visible().get();
    }

    /** Brings up the activity that the intent names. */
    public static Activity launch(Intent intent) throws ClassNotFoundException {
        return launch(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
    }

    /**
     * Brings up the activity that {@code from} started last, waiting for it (the app starts some
     * screens after a delay or a server answer); null when none is started within the wait.
     */
    public static Activity next(Activity from) throws Exception {
        Intent started = started(from);
        return started == null ? null : launch(started);
    }

    /** Waits for the intent of the next activity started (from any screen: Robolectric keeps one queue); null when none is. */
    public static Intent started(Activity from) throws InterruptedException {
        Intent[] started = new Intent[1];
        waitUntil(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        return started[0];
    }

    /**
     * Brings up the waybill recognition screen that {@code from} started and answers it as a user
     * does: its SDK refuses every app key, so it shows its failure dialog; OK closes the screen and
     * {@code from} gets what it hands back (no waybill). Returns the dialog's title once the screen
     * closed, null when no dialog showed or the screen stayed.
     */
    public static String refusedRecognition(Activity from, Intent preview) throws Exception {
        // the phone's back camera
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        Activity camera = launch(preview);
        AlertDialog[] refusal = new AlertDialog[1];
        if (!waitUntil(() -> (refusal[0] = ShadowAlertDialog.getLatestAlertDialog()) != before && refusal[0].isShowing())) {
            return null;
        }
        click(refusal[0].getButton(DialogInterface.BUTTON_POSITIVE));
        shadowOf(from).receiveResult(preview, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        return camera.isFinishing() ? String.valueOf(shadowOf(refusal[0]).getTitle()) : null;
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
        click(login.findViewById(R.id.btn_login));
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

    /** The app's own page (file:///android_asset/...) the web view was told to load last, as the app ships it. */
    public static String loadedPage(WebView web) throws IOException {
        String url = shadowOf(web).getLastLoadedUrl();
        try (InputStream in = web.getContext().getAssets().open(url.substring("file:///android_asset/".length()))) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /**
     * Clicks the view as a user does, and waits for the gateway's answers to the calls it made.
     * ClickUtils' debouncing keeps the last click's time across tests while the clock starts again
     * with each test, so that time is cleared first.
     */
    public static void click(View view) {
        ReflectionHelpers.setStaticField(ClickUtils.class, "sLastClickTime", 0L);
        view.performClick();
        settle();
    }

    /**
     * Brings up the socket service Main asked to start (GdxService), as Android would, and waits
     * until it is logged in to the message server.
     */
    public static ServiceController<GdxService> startSocket(Activity main, StandIns servers) throws Exception {
        Intent intent = shadowOf(main.getApplication()).getNextStartedService();
        ServiceController<GdxService> service = Robolectric.buildService(GdxService.class, intent).create().startCommand(0, 0);
        waitUntil(() -> ForTests.isOnline(servers.messages, SPUtils.getAccount()));
        return service;
    }

    /**
     * Taps the view until {@code from} starts an activity (Main's home actions stay inert until its
     * bill and balance checks have answered) and brings that activity up. Only for a view whose tap
     * starts the activity at once or does nothing.
     */
    public static Activity tapThrough(Activity from, View view) throws Exception {
        waitUntil(() -> {
            view.performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            return shadowOf(from).peekNextStartedActivity() != null;
        });
        return next(from);
    }

    /** Taps row {@code index} of the list in the dialog fragment shown with {@code tag} and waits for the answers to its calls. */
    public static void pick(FragmentManager fragments, String tag, int index) throws Exception {
        waitUntil(() -> fragments.findFragmentByTag(tag) != null);
        RecyclerView list = fragments.findFragmentByTag(tag).getView().findViewById(R.id.recycler_view);
        list.getChildAt(index).performClick();
        settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    /**
     * Clears what the app keeps in statics from an earlier test of the run, as a new app start
     * would (TestMainApplication calls it before the app's own start): the click debounce's last
     * tap (the clock starts anew each test), the database instance (whose connection the earlier
     * test closed), the ViewModel factory that hands every ViewModel the Application it was first
     * made with (the earlier test's, with its database file), the activity stack, the HTTP client
     * (its cache lies in the earlier test's files) and the EventBus subscribers (activities and
     * services of earlier tests, never destroyed).
     */
    public static void freshStatics() {
        ReflectionHelpers.setStaticField(AppDatabase.class, "sInstance", null);
        forgetClicks();
        ReflectionHelpers.setStaticField(ViewModelProvider.AndroidViewModelFactory.class, "sInstance", null);
        ReflectionHelpers.setStaticField(ActivityManager.class, "INSTANCE", null);
        RetrofitUtil.getInit();
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        // Room's queries read the phone's own storage: as on a device they end before a network
        // answer asked for after them (Main reads the account at its start, then asks the gateway
        // for the bill sum), not in whatever order this busy machine's threads happen to run.
        ArchTaskExecutor.getInstance().setDelegate(new DefaultTaskExecutor() {
            @Override
            public void executeOnDiskIO(Runnable runnable) {
                runnable.run();
            }
        });
    }

    /** Logs in an account of several roles and picks one on SelectRole (R.id.iv_site: role 8): Main. */
    public static Activity loginAs(String telephone, String password, int roleView) throws Exception {
        Activity select = login(telephone, password);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        select.findViewById(roleView).performClick();
        return next(select);
    }

    /** Forgets the click guards' last taps (ClickUtils and Utils), as if the user had waited them out. */
    public static void forgetClicks() {
        ReflectionHelpers.setStaticField(ClickUtils.class, "sLastClickTime", 0L);
        for (String guard : new String[]{"lastClickTime", "last1500ClickTime", "last2sClickTime", "last4sClickTime", "last15sClickTime"}) {
            ReflectionHelpers.setStaticField(Utils.class, guard, 0L);
        }
    }

    /**
     * Lets the app's calls to the gateway that are still on their way end before the test does, as
     * they would before its process ends: their answers (or failures, the stand-ins being stopped)
     * and what these post run on this test's main looper, so none of it runs in the next test.
     */
    public static void settle() {
        RetrofitUtil http = ReflectionHelpers.getStaticField(RetrofitUtil.class, "INSTANCE");
        if (http == null) {
            return;
        }
        Map<String, Retrofit> clients = ReflectionHelpers.getField(http, "map");
        BooleanSupplier quiet = () -> clients.values().stream()
                .allMatch(each -> ((OkHttpClient) each.callFactory()).dispatcher().runningCallsCount() == 0);
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            // Once no call runs, every answer has been posted; idling runs them (they may call again).
            boolean answered = quiet.getAsBoolean();
            shadowOf(Looper.getMainLooper()).idle();
            if (answered && quiet.getAsBoolean() && shadowOf(Looper.getMainLooper()).isIdle()) {
                return;
            }
            LockSupport.parkNanos(10_000_000);
        }
    }
}
