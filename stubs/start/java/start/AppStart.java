/*
 * The start: the host's part only. It starts the replacement backend (stubs/server), points the
 * app at it (system property farmer.server), launches SplashActivity under Robolectric as the
 * launcher would, starts each activity the app asks for, and prints every screen it reaches
 * (activity, visible texts, each open dialog and its buttons) with PNGs of them in target/screens.
 * Firebase is started from the app's own values, as FirebaseInitProvider does on a device
 * (Robolectric runs no providers). The device has a GPS fix and has granted the app's location and
 * notification permissions (as an install with all permissions granted), so home goes on to
 * register the device and opens its first-run dialogs instead of waiting on the system's prompt.
 * Run: mvn -q test -Dtest=AppStart -Dstart.test=NONE -Dtest.quiet=false
 */
package start;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.FirebaseApp;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import backend.BackendServer;
import bz.techlog.nichino.farmer.activities.MainActivity;
import bz.techlog.nichino.farmer.activities.SplashActivity;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    private static BackendServer server;
    private static final File SCREENS = new File("target/screens");
    private int shot;

    @BeforeClass
    public static void startServer() throws Exception {
        server = BackendServer.start(0);
        System.setProperty("farmer.server", "http://127.0.0.1:" + server.port());
        dalvikRetrofit();
    }

    /**
     * The host's VM name as Retrofit reads it (once, when its Platform class starts), so that its
     * callbacks arrive on the main thread as on a device. Set only for that read.
     */
    public static void dalvikRetrofit() throws ClassNotFoundException {
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        Class.forName("retrofit2.Platform");
        System.setProperty("java.vm.name", vm);
    }

    /** The device's GPS fix (Tokyo). */
    public static void gpsFix(Application app) {
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(35.68);
        here.setLongitude(139.76);
        here.setTime(System.currentTimeMillis());
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).simulateLocation(here);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void start() throws Exception {
        SCREENS.mkdirs();
        Application app = RuntimeEnvironment.getApplication();
        FirebaseApp.initializeApp(app);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.POST_NOTIFICATIONS);
        gpsFix(app);
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.nichino.ai.diagnosis", SplashActivity.class.getName());
        Activity activity = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        for (int step = 0; step < 6 && activity != null; step++) {
            settle(3000);
            print(activity);
            Intent next = shadowOf(activity.getApplication()).getNextStartedActivity();
            if (next == null) {
                break;
            }
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(type, next).setup().get();
            if (activity instanceof MainActivity) {
                settle(5000);
                print(activity);
                break;
            }
        }
    }

    /** Runs the main looper while the app's network calls complete. */
    static void settle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    private void print(Activity activity) throws Exception {
        StringBuilder out = new StringBuilder("=== screen " + (++shot) + ": " + activity.getClass().getSimpleName() + "\n");
        View root = activity.getWindow().getDecorView();
        texts(root, out, "  ");
        int n = 0;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                out.append("  [dialog ").append(dialog.getClass().getSimpleName()).append("]\n");
                texts(dialog.getWindow().getDecorView(), out, "    ");
                String name = activity.getClass().getSimpleName() + "-dialog" + ++n;
                png(dialog.getWindow().getDecorView(), shot + "-" + name);
            }
        }
        System.out.print(out);
        png(root, shot + "-" + activity.getClass().getSimpleName());
    }

    private static void texts(View view, StringBuilder out, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            String kind = view.isClickable() ? "button" : "text";
            out.append(indent).append(kind).append(": ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts(group.getChildAt(i), out, indent);
            }
        }
    }

    private static void png(View view, String name) throws Exception {
        int w = Math.max(view.getWidth(), 1), h = Math.max(view.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        try (FileOutputStream file = new FileOutputStream(new File(SCREENS, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, file);
        }
    }
}
