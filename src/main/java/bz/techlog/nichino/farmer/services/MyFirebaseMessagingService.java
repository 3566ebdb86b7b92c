/*
 * Handles Firebase Cloud Messaging callbacks. A refreshed token is stored and registered with the
 * server for this device, and each message is routed by its notiId data field. Messages with a
 * notification block update the launcher badge, then either show a notification whose tap opens a
 * screen picked by notiId or, for ps_05 and ps_06, post a status event on EventBus. Data-only
 * messages handle ps_04 by restarting into the maintenance or main screen and ending the process,
 * and ps_05 or ps_06 by posting status or status-delete events.
 */
package bz.techlog.nichino.farmer.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import bz.techlog.nichino.farmer.R;
import bz.techlog.nichino.farmer.activities.MainActivity;
import bz.techlog.nichino.farmer.activities.MaintenanceActivity;
import bz.techlog.nichino.farmer.activities.diagnosis.DiagnosisHistoryActivity;
import bz.techlog.nichino.farmer.activities.notices.NoticesActivity;
import bz.techlog.nichino.farmer.activities.weather.WeatherActivity;
import bz.techlog.nichino.farmer.bug.StatusDeleteEvent;
import bz.techlog.nichino.farmer.bug.StatusEvent;
import bz.techlog.nichino.farmer.models.User;
import bz.techlog.nichino.farmer.network.ApiRequest;
import bz.techlog.nichino.farmer.utils.SharedPreferencesUtil;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;

import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Map;

import me.leolin.shortcutbadger.ShortcutBadger;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    private final String TAG = "KTCC";

    public MyFirebaseMessagingService() {
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        // Each new token is pushed straight to the server, so the server-side registration follows
        // token rotation.
        sendRegistrationToServer(token);
    }


    private void sendRegistrationToServer(String regId) {
        // Stored before the network call, so the local copy is updated even when registration
        // fails.
        SharedPreferencesUtil.setRegistrationId(getApplicationContext(), regId);
        String deviceId = SharedPreferencesUtil.getDeviceId(getApplicationContext());
        // Success and failure are only logged; a failed registration is not retried here.
        ApiRequest.registrationId(deviceId, regId, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    Log.i(TAG, "onResponse:");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.e(TAG, "registerDevice onFailure" + t.getMessage());
            }
        });
    }

    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        Log.e("TAG22", "onMessageReceived = " + remoteMessage);
        // FCM calls this method for messages with a notification block only while the app is in
        // the foreground; in the background the system tray shows them itself.
        if (remoteMessage.getNotification() != null) {
            Log.i(TAG, remoteMessage.toString());
            final String from = remoteMessage.getFrom();
            final String title = remoteMessage.getNotification().getTitle();
            final String message = remoteMessage.getNotification().getBody();

            Log.i(TAG, "Message title: " + title);
            Log.i(TAG, "Message body: " + message);
            Log.d(TAG, "Message from: " + from);

            Map<String, String> params = remoteMessage.getData();
            String notiId = "";
            String badged = "";
            String msg = "";
            String link = "";
            String require = "";

            // It will get the badge from notification receive
            if (params.get("notiId") != null) notiId = params.get("notiId");
            if (params.get("badge") != null) badged = params.get("badge");

            Log.d("TAG11", "badged = " + badged);
            try {
                // A badge such as "5" sets the launcher count to 5; a non-numeric value is caught
                // and logged, and routing continues.
                if (!TextUtils.isEmpty(badged)) {
                    // Notification Badge Update
                    int badge = Integer.parseInt(badged);
                    ShortcutBadger.applyCount(getApplicationContext(), badge);
                }
            } catch (Exception e) {
                Log.d(TAG, "number format " + e.getMessage());
            }

            if (notiId != null) {
                // Lower-casing lets "PS_01" match the same case as "ps_01".
                switch (notiId.toLowerCase()) {
                    case "ps_01":

                        if (params.get("message") != null) msg = params.get("message").toString();
                        if (params.get("link") != null) link = params.get("link").toString();
                        if (params.get("required") != null)
                            require = params.get("required").toString();
                        Intent intent = new Intent(MyFirebaseMessagingService.this, MainActivity.class);
                        intent.putExtra("notiId", notiId);
                        intent.putExtra("message", msg);
                        intent.putExtra("link", link);
                        // Only "true" in any case parses to true; a missing value stays "" and
                        // gives false.
                        intent.putExtra("required", Boolean.parseBoolean(require));
                        // Title and body come from the notification block, while the extras come
                        // from the data map.
                        createNotificationToMain(intent, title, message);
                        break;
                    case "ps_02":
                        createNotificationToMain(new Intent(MyFirebaseMessagingService.this, WeatherActivity.class)
                                .putExtra("notiId", notiId), title, message);
                        break;
                    case "ps_03":
                        String id = "";
                        if (params.get("id") != null)
                            id = params.get("id").toString();
                        Intent intentNotice = new Intent(MyFirebaseMessagingService.this, NoticesActivity.class)
                                .putExtra("notiId", notiId)
                                .putExtra("id", id);
                        createNotificationToMain(intentNotice, title, message);
                        break;
                    // In this branch ps_05 and ps_06 both go through postStatusReload, posting a
                    // StatusEvent and showing no notification; an empty user value posts nothing.
                    case "ps_05":
                    case "ps_06":
                        String status = "";
                        if (params.get("user") != null)
                            status = params.get("user").toString();
                        if (!TextUtils.isEmpty(status))
                            postStatusReload(status);
                        break;
                    case "ps_07":
                        createNotificationToMain(new Intent(MyFirebaseMessagingService.this, DiagnosisHistoryActivity.class)
                                .putExtra("notiId", notiId), title, message);
                        break;
                    default:
                        // Covers unknown ids and the empty id, opening the main screen with no
                        // extras.
                        createNotificationToMain(new Intent(MyFirebaseMessagingService.this, MainActivity.class), title, message);
                        break;
                }
            }
        } else {
            // Data-only message
            Map<String, String> params = remoteMessage.getData();
            // Each check below compares the same notiId, so at most one of them acts on a message.
            String notiId = "";
            Log.d("TAG22", "MESSAGE 004 = ");
            if (params.get("notiId") != null) notiId = params.get("notiId").toString();
            if (notiId.equalsIgnoreCase("ps_04")) {
                Intent intent = new Intent(MyFirebaseMessagingService.this, MaintenanceActivity.class);
                String maintained = "false";
                if (params.get("maintained") != null) maintained = params.get("maintained").toString();
                intent.putExtra("notiId", notiId);
                intent.putExtra("maintained", Boolean.parseBoolean(maintained));
                Log.d("TAG22", "MESSAGE 004 =" + maintained);
                // "true" in any case opens the maintenance screen; any other or missing value
                // reopens the main screen. Both clear the existing task first.
                if (Boolean.parseBoolean(maintained)) {
                    Log.d("TAG22", "start maintenance");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    // The process ends immediately after the start request, so nothing after this
                    // point in the method runs.
                    System.exit(0);
                } else {
                    Intent intent1 = new Intent(MyFirebaseMessagingService.this, MainActivity.class);
                    intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent1);
                    System.exit(0);
                }
            }
            if (notiId.equalsIgnoreCase("ps_05")) {
                String status = "";
                if (params.get("user") != null)
                    status = params.get("user").toString();
                if (!TextUtils.isEmpty(status))
                    postStatusReload(status);
            }
            if (notiId.equalsIgnoreCase("ps_06")) {
                String status2 = "";
                if (params.get("user") != null)
                    status2 = params.get("user").toString();
                if (!TextUtils.isEmpty(status2))
                    postDeleteStatusReload(status2);
            }
        }
    }

    /**
     * The user data is JSON for a User; if it fails to parse, user stays null and no event is
     * posted. The event carries the user's name, status and the full object.
     */
    private void postStatusReload(String status) {
        User user = null;
        try {
            Gson gson = new Gson();
            user = gson.fromJson(status, User.class);
        } catch (Exception e) {
            Log.d(TAG, "Condition From Server Error");
        }
        if (user != null) {
            // Post Logic Send Event
            StatusEvent event = new StatusEvent();
            event.setName(user.getName());
            event.setStatus(user.getStatus());
            event.setUser(user);
            EventBus.getDefault().post(event);
        }
    }

    /**
     * Same parsing as postStatusReload, but posts a StatusDeleteEvent, and only from data-only
     * ps_06 messages.
     */
    private void postDeleteStatusReload(String status) {
        User user = null;
        try {
            Gson gson = new Gson();
            user = gson.fromJson(status, User.class);
        } catch (Exception e) {
            Log.d(TAG, "Condition From Server Error");
        }
        if (user != null) {
            // Post Logic Send Event
            StatusDeleteEvent event = new StatusDeleteEvent();
            event.setName(user.getName());
            event.setStatus(user.getStatus());
            event.setUser(user);
            EventBus.getDefault().post(event);
        }
    }

    /**
     * Handle push incoming
     */
    private void createNotificationToMain(Intent resultIntent, String title, String msg) {
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(MyFirebaseMessagingService.this);
        // Adds the target activity's declared parent chain, so Back from the opened screen returns
        // through its parents.
        stackBuilder.addNextIntentWithParentStack(resultIntent);
        // One random id serves as both the PendingIntent request code and the notification id;
        // with values from 1000 to 9998 a repeat id replaces the earlier notification and its
        // intent.
        int notificationId = generateIdNotification();
        PendingIntent resultPendingIntent;
        // android api level 31
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // From Android 12 a mutability flag is required. The notification id is used as the
            // request code, so each notification keeps its own PendingIntent and extras.
            resultPendingIntent =
                    stackBuilder.getPendingIntent(
                            notificationId,
                            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
        } else {

            // Without FLAG_MUTABLE on older versions; FLAG_UPDATE_CURRENT still overwrites extras
            // when a request code repeats.
            resultPendingIntent =
                    stackBuilder.getPendingIntent(
                            notificationId,
                            PendingIntent.FLAG_UPDATE_CURRENT
                    );
        }

        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        // From Android O the channel is created on every call with the app label as its name.
        // Re-creating an existing channel can update its name.
        String channelId = getString(R.string.default_notification_channel_id);
        NotificationCompat.Builder notificationManager = new NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.drawable.icon_re_request)
                .setContentTitle(title)
                .setContentText(msg)
                .setColor(0x585AA8)
                .setAutoCancel(true)
                .setSound(soundUri)
                .setDefaults(Notification.DEFAULT_ALL)
                .setPriority(NotificationManager.IMPORTANCE_HIGH)
                .setContentIntent(resultPendingIntent);


        NotificationManager notificationManagerBuilder = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // The channel's importance only takes effect on first creation; later calls with the same
        // id do not change it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId, getApplicationInfo().loadLabel(getPackageManager()), NotificationManager.IMPORTANCE_HIGH);
            notificationManagerBuilder.createNotificationChannel(channel);
        }
        // Posting with an id already showing replaces that notification.
        notificationManagerBuilder.notify(notificationId, notificationManager.build());
    }

    /**
     * Generate random integer for notification id
     *
     * @return integer notification id
     */
    private int generateIdNotification() {
        int randomNum = 0;
        try {
            SecureRandom secureRandom;
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                secureRandom = SecureRandom.getInstance("SHA1PRNG");
            } else {
                secureRandom = SecureRandom.getInstanceStrong();
            }

            // nextInt(8999) returns 0 to 8998, so ids range from 1000 to 9998. If the generator
            // cannot be obtained, the id stays 0.
            randomNum = secureRandom.nextInt(8999) + 1000;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        return randomNum;
    }

}
