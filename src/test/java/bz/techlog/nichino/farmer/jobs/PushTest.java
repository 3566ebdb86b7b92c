/*
 * Drives MyFirebaseMessagingService directly, each test building it with Robolectric and feeding
 * it RemoteMessage objects made by message(), then checks what follows: notifications and the
 * screen their content intent opens, the home header after status messages, the activity started
 * on the maintenance switch, and the token the server holds. Tests whose messages name a user
 * launch MainActivity first and wait until SharedPreferencesUtil holds a user id. The maintenance
 * test swaps in a SecurityManager that turns System.exit into an exception and restores the
 * previous manager in finally.
 */
package bz.techlog.nichino.farmer.jobs;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.security.Permission;
import java.util.List;

import bz.techlog.nichino.farmer.AppTest;
import bz.techlog.nichino.farmer.R;
import bz.techlog.nichino.farmer.activities.MainActivity;
import bz.techlog.nichino.farmer.activities.MaintenanceActivity;
import bz.techlog.nichino.farmer.activities.diagnosis.DiagnosisHistoryActivity;
import bz.techlog.nichino.farmer.activities.notices.NoticesActivity;
import bz.techlog.nichino.farmer.activities.weather.WeatherActivity;
import bz.techlog.nichino.farmer.services.MyFirebaseMessagingService;
import bz.techlog.nichino.farmer.utils.SharedPreferencesUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Push messages routed by notiId, status events, the maintenance switch and the token. */
public class PushTest extends AppTest {

    @Test
    public void notificationsOpenTheScreenTheirNotiIdNames() {
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        // The ids and screens arrays are paired by index: the upper-case PS_02 must still reach
        // WeatherActivity, so notiId is matched regardless of case, and the unknown ps_99 must
        // fall back to MainActivity, as ps_01 does.
        String[] ids = {"ps_01", "PS_02", "ps_03", "ps_07", "ps_99"};
        Class<?>[] screens = {MainActivity.class, WeatherActivity.class, NoticesActivity.class,
                DiagnosisHistoryActivity.class, MainActivity.class};
        NotificationManager nm = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent[] opened = new Intent[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // Every message has a notification part and the same data pairs, so each one must post
            // exactly one notification titled with gcm.n.title.
            service.onMessageReceived(message(true, "notiId", ids[i], "badge", "4", "id", "5f0000000000000000000802",
                    "message", "Please update", "link", "https://example.com/store", "required", "true"));
            List<Notification> shown = shadowOf(nm).getAllNotifications();
            assertEquals(1, shown.size());
            assertEquals("Title", shadowOf(shown.get(0)).getContentTitle());
            // A PendingIntent built from a back stack saves several intents; the last one is the
            // screen shown on top.
            Intent[] stack = shadowOf(shown.get(0).contentIntent).getSavedIntents();
            opened[i] = stack[stack.length - 1];
            assertEquals(screens[i].getName(), opened[i].getComponent().getClassName());
            // Clearing the tray keeps the size check of the next round counting only that round's
            // notification.
            nm.cancelAll();
        }
        // The data pair "required" arrives as the string "true"; Bundle gives the default for a
        // key of another type, so this passes only if the service stored it as a boolean.
        assertTrue(opened[0].getBooleanExtra("required", false));
        assertEquals("https://example.com/store", opened[0].getStringExtra("link"));
        // Index 2 is ps_03, whose NoticesActivity intent must carry the message's id.
        assertEquals("5f0000000000000000000802", opened[2].getStringExtra("id"));
    }

    @Test
    public void statusMessagesUpdateHomeWithoutNotification() {
        MainActivity main = launch(MainActivity.class);
        // Registration must have stored a user id first, because the status messages carry that id
        // as the user's _id.
        waitUntil(() -> !SharedPreferencesUtil.getUserId(main).isEmpty());
        String id = SharedPreferencesUtil.getUserId(main);
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        service.onMessageReceived(message(true, "notiId", "ps_05", "user", "{\"_id\":\"" + id + "\",\"name\":\"Taro\",\"status\":2}"));
        idle();
        TextView header = main.findViewById(R.id.tvTitleUserHeader);
        assertEquals(str(R.string.home_state_account_login, "Taro"), header.getText().toString());
        // ps_06 has no notification part and status 3; the header must switch to the guest text.
        service.onMessageReceived(message(false, "notiId", "ps_06", "user", "{\"_id\":\"" + id + "\",\"name\":\"Taro\",\"status\":3}"));
        idle();
        assertEquals(str(R.string.home_state_guest_name), header.getText().toString());
        NotificationManager nm = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        // ps_05 came with a notification part, yet no notification may be posted for either status
        // message.
        assertTrue(shadowOf(nm).getAllNotifications().isEmpty());
    }

    @Test
    public void maintenanceSwitchRestartsTheAppOnTheRightScreen() {
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        Application app = ApplicationProvider.getApplicationContext();
        // The host's manager is kept so finally can put it back; the replacement allows every
        // permission, so only process exit is intercepted.
        SecurityManager host = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                // Throwing here aborts System.exit, so the exit surfaces as a SecurityException
                // from onMessageReceived after the restart activity has been started.
                throw new SecurityException("process ends");
            }
        });
        try {
            for (String maintained : new String[]{"true", "false"}) {
                try {
                    // "true" must restart into MaintenanceActivity and "false" into MainActivity;
                    // both must end the process.
                    service.onMessageReceived(message(false, "notiId", "ps_04", "maintained", maintained));
                } catch (SecurityException processEnded) {
                    Intent next = shadowOf(app).getNextStartedActivity();
                    Class<?> screen = maintained.equals("true") ? MaintenanceActivity.class : MainActivity.class;
                    assertEquals(screen.getName(), next.getComponent().getClassName());
                    // assertEquals on the whole flag set, so no flag beyond NEW_TASK and
                    // CLEAR_TASK may be set.
                    assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
                    continue;
                }
                // Reached only when onMessageReceived returned without trying to end the process.
                throw new AssertionError("the process should end");
            }
        } finally {
            System.setSecurityManager(host);
        }
    }

    @Test
    public void newTokenIsSentToTheServer() {
        MainActivity main = launch(MainActivity.class);
        waitUntil(() -> !SharedPreferencesUtil.getUserId(main).isEmpty());
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        service.onNewToken("token-42");
        // The server keys tokens by the device id stored in preferences.
        String device = SharedPreferencesUtil.getDeviceId(main);
        waitUntil(() -> "token-42".equals(server.pushToken(device)));
        // The token must also be kept locally as the registration id.
        assertEquals("token-42", SharedPreferencesUtil.getRegistrationId(main));
    }

    /** An FCM message as the device receives it: data pairs, with a notification part or without. */
    private static RemoteMessage message(boolean notification, String... data) {
        Bundle bundle = new Bundle();
        if (notification) {
            // gcm.n.e set to "1" is what makes RemoteMessage.getNotification() non-null; its title
            // and body come from gcm.n.title and gcm.n.body.
            bundle.putString("gcm.n.e", "1");
            bundle.putString("gcm.n.title", "Title");
            bundle.putString("gcm.n.body", "Body");
        }
        // Arguments are read as key, value pairs; an odd count throws
        // ArrayIndexOutOfBoundsException on the last key.
        for (int i = 0; i < data.length; i += 2) {
            bundle.putString(data[i], data[i + 1]);
        }
        return new RemoteMessage(bundle);
    }
}
