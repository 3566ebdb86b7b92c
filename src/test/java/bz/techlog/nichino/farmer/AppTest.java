package bz.techlog.nichino.farmer;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.google.firebase.FirebaseApp;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import start.AppStart;
import butterknife.internal.DebouncingOnClickListener;
import bz.techlog.nichino.farmer.activities.MainActivity;
import bz.techlog.nichino.farmer.activities.SplashActivity;
import bz.techlog.nichino.farmer.network.core.ApiClient;
import bz.techlog.nichino.farmer.views.AccessContentDialog;
import bz.techlog.nichino.farmer.views.SettingRegionDetailDialog;
import bz.techlog.nichino.farmer.views.UserInfoDialog;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Base of the job tests: the replacement server, the launcher start and the host's part. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static BackendServer server;
    private static int installs;

    @BeforeClass
    public static void startServer() throws Exception {
        if (server == null) {
            server = BackendServer.start(0);
        }
        // Each Robolectric sandbox (one per @Config) has its own server: the app of this class's
        // tests is pointed at this one
        System.setProperty("farmer.server", "http://127.0.0.1:" + server.port());
        AppStart.dalvikRetrofit();
    }

    @Before
    public void resetApp() throws ReflectiveOperationException {
        SplashActivity.IsLaunched = false;
        server.setMaintenance(false);
        server.setFailConfig(false);
        server.setUpgrade(null, null, false);
        Application app = ApplicationProvider.getApplicationContext();
        // A new process: ButterKnife's one-click-a-frame guard starts open (a click left pending
        // when an earlier test ended would otherwise swallow every click here)
        Field debounce = DebouncingOnClickListener.class.getDeclaredField("enabled");
        debounce.setAccessible(true);
        debounce.setBoolean(null, true);
        // Each test runs on a new device (a fresh install), so the server holds no user for it yet.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-" + ++installs);
        // On a device FirebaseInitProvider starts Firebase from the app's own values as the process
        // starts; Robolectric runs no providers, so the host's part is done here, once a test.
        FirebaseApp.clearInstancesForTest();
        FirebaseApp.initializeApp(app);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.POST_NOTIFICATIONS);
        AppStart.gpsFix(app);
    }

    /** Lets the calls still in flight answer while this test's app lives, so none lands in the next. */
    @After
    public void drainCalls() {
        awaitCalls();
        ((OkHttpClient) ApiClient.retrofit.callFactory()).dispatcher().cancelAll();
        idle();
    }

    /** Runs the main looper until no call of the app is in flight. */
    protected static void awaitCalls() {
        waitUntil(() -> !callsInFlight());
    }

    /** True while a call of the app is queued or running. */
    protected static boolean callsInFlight() {
        Dispatcher calls = ((OkHttpClient) ApiClient.retrofit.callFactory()).dispatcher();
        return calls.runningCallsCount() + calls.queuedCallsCount() > 0;
    }

    /** Runs the main looper until the condition holds (network answers arrive on other threads). */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            idle();
            sleep(20);
        }
        idle();
    }

    /** Runs the main looper for a while, letting calls in flight complete. */
    protected static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            idle();
            sleep(20);
        }
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    /** The activity the app asked for next, started as Android would (the host's part), once its calls answered. */
    protected static <T extends Activity> T next(Class<T> type) {
        Application app = ApplicationProvider.getApplicationContext();
        Intent intent = null;
        long end = System.currentTimeMillis() + 30000;
        while (intent == null) {
            assertTrue("no " + type.getSimpleName() + " started", System.currentTimeMillis() < end);
            idle();
            intent = shadowOf(app).getNextStartedActivity();
            if (intent != null && !type.getName().equals(intent.getComponent().getClassName())) {
                intent = null;
            }
            sleep(20);
        }
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        awaitCalls();
        return activity;
    }

    /** Launches the app from its launcher and returns the activity the splash opened. */
    protected static <T extends Activity> T launch(Class<T> expected) {
        Robolectric.buildActivity(SplashActivity.class, new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER)).setup();
        return next(expected);
    }

    /**
     * Launches the app and goes through its first run as a person would: later for the member
     * name, past the guide, accepts terms and policy, picks region JP (its language follows the
     * device), then an occupation and both area levels. Returns the ready home screen.
     */
    protected static MainActivity home() {
        MainActivity main = firstRun(0);
        Dialog info = dialog();
        for (int id : new int[]{R.id.tvOccupation, R.id.tvAreaLvl1, R.id.tvAreaLvl2}) {
            click(info.findViewById(id));
            waitUntil(() -> dialog() != info && dialog().isShowing());
            pick(dialog(), 0);
        }
        click(info.findViewById(R.id.btnAccept));
        waitUntil(() -> !info.isShowing());
        return main;
    }

    /**
     * The first run up to the occupation and area question: the region picked is the one at the
     * position in the app's list (0 is JP). Returns home with the UserInfoDialog as dialog().
     */
    protected static MainActivity firstRun(int region) {
        MainActivity main = regionPicker();
        pick(dialog(), region);
        waitUntil(() -> dialog() instanceof UserInfoDialog && dialog().isShowing());
        return main;
    }

    /** The first run up to the region picker, which is dialog(). */
    protected static MainActivity regionPicker() {
        MainActivity main = launch(MainActivity.class);
        waitUntil(() -> main.findViewById(R.id.btnUseApp).isShown() && dialog() != null);
        if (dialog().findViewById(R.id.btnGuestRegister) != null) {
            click(dialog().findViewById(R.id.btnGuestRegister));
        }
        click(main.findViewById(R.id.btnUseApp));
        for (int i = 0; i < 2; i++) {
            waitUntil(() -> dialog() instanceof AccessContentDialog && dialog().isShowing());
            click(dialog().findViewById(R.id.btnAccept));
        }
        waitUntil(() -> dialog() instanceof SettingRegionDetailDialog);
        return main;
    }

    /**
     * Clicks the view, then lets the main looper run (ButterKnife takes one click a frame) until the
     * calls the click started have answered.
     */
    protected static void click(View view) {
        view.performClick();
        idle();
        awaitCalls();
    }

    /** Taps the row at the position in the dialog's list, as a finger would. */
    protected static void pick(Dialog dialog, int position) {
        RecyclerView list = find(dialog.getWindow().getDecorView(), RecyclerView.class);
        waitUntil(() -> list.getLayoutManager().findViewByPosition(position) != null);
        tap(list, position);
    }

    /** A finger tap on a row, for lists that read touches (RecyclerTouchListener). */
    protected static void tap(RecyclerView list, int position) {
        View row = list.getLayoutManager().findViewByPosition(position);
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** Data rows, without the load-more footer. */
    protected static int rows(RecyclerView list) {
        return Math.max(0, list.getAdapter().getItemCount() - 1);
    }

    protected static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idle();
        return list.getLayoutManager().findViewByPosition(position);
    }

    protected static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    protected static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Every visible text under the view, one line each. */
    protected static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    protected static String str(int id, Object... args) {
        return ApplicationProvider.getApplicationContext().getString(id, args);
    }
}
