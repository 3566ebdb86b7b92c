/*
 * An Application subclass that starts once per process: it stores the application Context in a
 * static field, sets the first-load flag, records the start time as the session, sets up the
 * shared ApiClient with its base URL, and on Android 8.0 (API 26) and later registers a
 * notification channel. It also holds process-wide mutable state: the first-load flag, the session
 * date, a cached weather response and the public shouldShowTerm flag. These are plain fields with
 * no synchronisation. The other lifecycle and register/unregister overrides only call super and
 * write a debug log.
 */
package bz.techlog.nichino.farmer.app;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.Log;

import bz.techlog.nichino.farmer.R;
import bz.techlog.nichino.farmer.models.WeatherReponse;
import bz.techlog.nichino.farmer.network.core.ApiClient;
import bz.techlog.nichino.farmer.network.core.ApiConfig;

import java.util.Calendar;
import java.util.Date;

public class AppContext extends Application {
    private static final String Tag = "AppContext";
    /**
     * Static so it can be read without a reference to this instance; it stays null until onCreate
     * has run.
     */
    private static Context context;

    /**
     * Public and set to true when the object is created; this class never changes it.
     */
    public boolean shouldShowTerm = true;

    /**
     * Boxed Boolean, so it is null until onCreate sets it to true.
     */
    private Boolean isFirstLoad;
    private Date session;
    private WeatherReponse cacheWeather;

    public Boolean getFirstLoad() {
        return isFirstLoad;
    }

    public void setFirstLoad(Boolean firstLoad) {
        this.isFirstLoad = firstLoad;
    }

    public Date getSession() {
        return session;
    }

    public void setSession(Date session) {
        this.session = session;
    }

    public WeatherReponse getCacheWeather() {
        return cacheWeather;
    }

    public void setCacheWeather(WeatherReponse cacheWeather) {
        this.cacheWeather = cacheWeather;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Set first, so getContext() returns a value for the rest of the process. It holds the
        // application context, so it is not tied to any activity's lifetime.
        context = getApplicationContext();
        setFirstLoad(true);
        // The session starts as the time the process started; only setSession replaces it.
        setSession(Calendar.getInstance().getTime());
        createService();
        createNotificationChannelFCM();
    }

    public static Context getContext() {
        return context;
    }

    private void createNotificationChannelFCM(){
        // Create channel to show notifications.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence title = getApplicationInfo().loadLabel(getPackageManager());
            // The channel id comes from a string resource and its visible name is the app's label.
            // Calling this on every start is harmless, because creating a channel that already
            // exists does not reset the importance the user chose.
            NotificationChannel channel = new NotificationChannel(getString(R.string.default_notification_channel_id), title, NotificationManager.IMPORTANCE_HIGH);

            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
    }

    private void createService(){
        ApiConfig config = ApiConfig.builder()
                .context(getApplicationContext())
                .baseUrl(System.getProperty("farmer.server", "https://app.agri-portal.agri-maker.example")).build();
        // Runs inside Application.onCreate, so the shared client is configured before any activity
        // of the process starts.
        ApiClient.getInstance().init(config);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // On production devices Android does not call onTerminate, so no cleanup should rely on
        // it.
        Log.d(Tag, "onTerminate");
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Log.d(Tag, "onConfigurationChanged");
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        Log.d(Tag, "onLowMemory");
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        Log.d(Tag, "onTrimMemory");
    }

    @Override
    public void registerComponentCallbacks(ComponentCallbacks callback) {
        super.registerComponentCallbacks(callback);
        Log.d(Tag, "registerComponentCallbacks");
    }

    @Override
    public void unregisterComponentCallbacks(ComponentCallbacks callback) {
        super.unregisterComponentCallbacks(callback);
        Log.d(Tag, "unregisterComponentCallbacks");
    }

    @Override
    public void registerActivityLifecycleCallbacks(ActivityLifecycleCallbacks callback) {
        super.registerActivityLifecycleCallbacks(callback);
        Log.d(Tag, "registerActivityLifecycleCallbacks");
    }

    @Override
    public void unregisterActivityLifecycleCallbacks(ActivityLifecycleCallbacks callback) {
        super.unregisterActivityLifecycleCallbacks(callback);
        Log.d(Tag, "unregisterActivityLifecycleCallbacks");
    }

    @Override
    public void registerOnProvideAssistDataListener(OnProvideAssistDataListener callback) {
        super.registerOnProvideAssistDataListener(callback);
        Log.d(Tag, "registerOnProvideAssistDataListener");
    }

    @Override
    public void unregisterOnProvideAssistDataListener(OnProvideAssistDataListener callback) {
        super.unregisterOnProvideAssistDataListener(callback);
        Log.d(Tag, "unregisterOnProvideAssistDataListener");
    }
}
