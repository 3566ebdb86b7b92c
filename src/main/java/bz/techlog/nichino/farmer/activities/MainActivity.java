/*
 * Runs the home screen: it registers the device with the backend, shows the current weather, the
 * unread-notice count and the account-state header, and opens the diagnosis, history, favorites,
 * settings, notices and weather screens. At creation it routes push-notification extras and asks
 * for location (and, on newer Android, notification) permission the first time. Every permission
 * outcome ends in loadData, which registers the device, fetches weather and opens a socket,
 * throttled by a session time and weather cache kept on the application object. Most methods share
 * state through SharedPreferences, which hold the region and language JSON, user id, message count
 * and consent versions, and the stored values decide which dialogs run: consent, region, language
 * or user info. EventBus subscriptions let other screens push status, region and weather changes
 * back here, and the buttons ignore repeat taps through per-button flags reset after one second.
 */
package bz.techlog.nichino.farmer.activities;

import android.Manifest;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import bz.techlog.nichino.farmer.app.Constants;
import bz.techlog.nichino.farmer.R;
import bz.techlog.nichino.farmer.activities.diagnosis.DiagnosisActivity;
import bz.techlog.nichino.farmer.activities.diagnosis.DiagnosisHistoryActivity;
import bz.techlog.nichino.farmer.activities.favorite.FavoriteActivity;
import bz.techlog.nichino.farmer.activities.notices.NoticesActivity;
import bz.techlog.nichino.farmer.activities.settings.SettingsActivity;
import bz.techlog.nichino.farmer.activities.weather.WeatherActivity;
import bz.techlog.nichino.farmer.app.AppContext;
import bz.techlog.nichino.farmer.bug.ResetRegionEvent;
import bz.techlog.nichino.farmer.bug.StatusDeleteEvent;
import bz.techlog.nichino.farmer.bug.StatusEvent;
import bz.techlog.nichino.farmer.bug.UpdateRegionEvent;
import bz.techlog.nichino.farmer.bug.WeatherEvent;
import bz.techlog.nichino.farmer.manager.GetLocationCallBack;
import bz.techlog.nichino.farmer.manager.LastKnownLocationManager;
import bz.techlog.nichino.farmer.models.ConditionResponse;
import bz.techlog.nichino.farmer.models.LanguageRegionBody;
import bz.techlog.nichino.farmer.models.LanguageResponse;
import bz.techlog.nichino.farmer.models.LanguageSettingResponse;
import bz.techlog.nichino.farmer.models.LocationData;
import bz.techlog.nichino.farmer.models.Plant;
import bz.techlog.nichino.farmer.models.RegionResponse;
import bz.techlog.nichino.farmer.models.User;
import bz.techlog.nichino.farmer.models.UserDataResponse;
import bz.techlog.nichino.farmer.models.WeatherDay;
import bz.techlog.nichino.farmer.models.WeatherReponse;
import bz.techlog.nichino.farmer.network.ApiRequest;
import bz.techlog.nichino.farmer.network.core.ApiError;
import bz.techlog.nichino.farmer.utils.DateTimeUtil;
import bz.techlog.nichino.farmer.utils.ErrorUtils;
import bz.techlog.nichino.farmer.utils.ExceptionHandler;
import bz.techlog.nichino.farmer.utils.ImageUtils;
import bz.techlog.nichino.farmer.utils.NetworkUtil;
import bz.techlog.nichino.farmer.utils.PermissionUtil;
import bz.techlog.nichino.farmer.utils.SharedPreferencesUtil;
import bz.techlog.nichino.farmer.utils.StringUtil;
import bz.techlog.nichino.farmer.views.AccessContentDialog;
import bz.techlog.nichino.farmer.views.CreateMemberDialog;
import bz.techlog.nichino.farmer.views.SettingLanguageDetailDialog;
import bz.techlog.nichino.farmer.views.SettingRegionDetailDialog;
import bz.techlog.nichino.farmer.views.UserInfoDialog;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import me.leolin.shortcutbadger.ShortcutBadger;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainActivity extends BaseActivity {
    /**
     * Log tag for this class; the socket listeners further down log under the same literal text.
     */
    public static final String TAG = "HomeActivity";
    public static final int KEY_REGION_ERROR_CODE = 417;
    public static final String KEY_RELOAD_DATA = "KEY_RELOAD_DATA";
    public static final String KEY_RELOAD_WEATHER = "KEY_RELOAD_WEATHER";
    /**
     * Request code passed when opening settings from the settings button; onActivityResult
     * refreshes the weather only when this code comes back with RESULT_OK.
     */
    public static final int KEY_RESULT_SETTING = 12593;
    @BindView(R.id.btn_search)
    LinearLayout btnSearch;
    @BindView(R.id.llWeather)
    LinearLayout llWeather;
    @BindView(R.id.tvWeather)
    TextView tvWeather;
    @BindView(R.id.tvTemp)
    TextView tvTemp;
    @BindView(R.id.tvTempMin)
    TextView tvTempMin;
    @BindView(R.id.tvTempMax)
    TextView tvTempMax;
    @BindView(R.id.tvHumidity)
    TextView tvHumidity;
    @BindView(R.id.tvLocation)
    TextView tvLocation;
    @BindView(R.id.ivWeather)
    ImageView ivWeather;
    @BindView(R.id.rlLoadingWeather)
    RelativeLayout rlLoadingWeather;
    @BindView(R.id.tvTitleUserHeader)
    TextView tvTitleUserHeader;
    @BindView(R.id.rlNoticeNumber)
    RelativeLayout rlNoticeNumber;
    @BindView(R.id.tvNumberMessage)
    TextView tvNumberMessage;
    /**
     * Location source used both synchronously (last known fix) and through a callback in
     * getWeatherData; it is set in onCreate before initView, because loadData reads it.
     */
    LastKnownLocationManager locationManager;
    /* check condition before call new diagnosis*/
    private boolean isCheckCondition = false;
    /**
     * Language list of whichever region was handled last; showLanguageDialog and the region picker
     * overwrite it.
     */
    List<LanguageResponse> mLanguages = new ArrayList<>();
    /**
     * Regions copied from masterdata when the locale-based region lookup runs.
     */
    List<RegionResponse> mRegions = new ArrayList<>();
    /**
     * Starts as an empty object and is replaced by the stored JSON in initView and by the server
     * response in loadUserInfo; updateRegion reads its region list for the picker.
     */
    UserDataResponse masterdata = new UserDataResponse();
    @BindView(R.id.guide_home)
    RelativeLayout guildHome;
    boolean firstStart = true;
    /**
     * Tap gates: true means the button may act. Each handler sets its flag to false and a runnable
     * posted for 1000 ms sets it back, so a double tap cannot open two screens.
     */
    boolean isFavoriteClicked = true;
    boolean isUserHeader = true;
    boolean isSearchClicked = true;
    boolean isHistoryClicked = true;
    boolean isSettingClicked = true;
    boolean isNotificationClicked = true;
    /**
     * Set by the first back press and cleared 2000 ms later; a second press inside that window
     * exits.
     */
    boolean doubleBackToExitPressedOnce = false;
    private int currentApiVersion;
    /**
     * Written by the socket listeners on connect, disconnect and errors.
     */
    private Boolean isConnected = true;
    /**
     * Replaced on every initSocket call; the old instance has its listeners removed and is
     * disconnected first, and onDestroy does the same for the last one.
     */
    private Socket mSocket;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Installs the handler as the default for every thread in the process, so uncaught errors
        // from any thread reach it, not only those on this screen.
        Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this));

        setContentView(R.layout.activity_main_new);
        // Views must be bound before initView or the notification routing below touch them.
        ButterKnife.bind(this);
        // Registration pairs with the unregister in onDestroy; the @Subscribe methods below only
        // receive events between these two calls.
        EventBus.getDefault().register(this);
        // Routes a push notification that launched the activity. The id is lower-cased first, so
        // "PS_03" matches too: ps_01 shows the upgrade dialog with message, link and required
        // flag, ps_02 opens weather, ps_03 passes its id on to notices, ps_07 opens history, and
        // any other id is ignored. The home screen still finishes its own setup underneath.
        if(getIntent() != null && getIntent().getStringExtra("notiId") != null){
            Bundle extra = getIntent().getExtras();
            Log.i(TAG, getIntent().getStringExtra("notiId"));
            String notiId = extra.getString("notiId");
            switch (notiId.toLowerCase()) {
                case "ps_01":
                    showUpgradeAppDialog(extra.getString("message"), extra.getString("link"), extra.getBoolean("required"));
                    break;
                case "ps_02":
                    startActivity(new Intent(this, WeatherActivity.class));
                    break;
                case "ps_03":
                    String  id = extra.getString("id");
                    Intent intent = new Intent(this, NoticesActivity.class);
                    intent.putExtra("notiId", notiId);
                    intent.putExtra("id", id);
                    startActivity(intent);
                    break;
                case "ps_07":
                    Intent intent7 = new Intent(this, DiagnosisHistoryActivity.class);
                    intent7.putExtra("notiId", notiId);
                    startActivity(intent7);
                    break;
                default:
                    break;
            }
        }
        // Must run before initView, since loadData, reached from initView, reads the current
        // location from this manager.
        locationManager = LastKnownLocationManager.getInstance(this);
        initView();
        // A caller can ask for an immediate weather refresh by passing a KEY_RELOAD_DATA bundle
        // with KEY_RELOAD_WEATHER set to true; this runs in addition to whatever initView loads.
        if(getIntent() != null && getIntent().getBundleExtra(KEY_RELOAD_DATA) != null){
            if(getIntent().getBundleExtra(KEY_RELOAD_DATA).getBoolean(KEY_RELOAD_WEATHER)){
                updateDataWeather();
            }
        }

    }
    @Override
    protected void onNewIntent(Intent intent){
        super.onNewIntent(intent);
        if(intent != null && intent.getStringExtra("notiId") != null){
            Bundle extra = intent.getExtras();
            Log.i(TAG, intent.getStringExtra("notiId"));
            String notiId = extra.getString("notiId");
            switch (notiId.toLowerCase()) {
                case "ps_01":
                    showUpgradeAppDialog(extra.getString("message"), extra.getString("link"), extra.getBoolean("required"));
                    break;
                case "ps_02":
                    startActivity(new Intent(this, WeatherActivity.class));
                    break;
                case "ps_03":
                    String  id = extra.getString("id");
                    Intent intent1 = new Intent(this, NoticesActivity.class);
                    intent1.putExtra("notiId", notiId);
                    intent1.putExtra("id", id);
                    startActivity(intent1);
                    break;
                case "ps_07":
                    Intent intent7 = new Intent(this, DiagnosisHistoryActivity.class);
                    intent7.putExtra("notiId", notiId);
                    startActivity(intent7);
                    break;
                default:
                    break;
            }
        }
    }


    /**
     * Restores cached master data, starts the permission-or-load path, asks for the notice count,
     * fills the header and puts the weather panel into its loading state until a result or region
     * check swaps it back.
     */
    private void initView() {
        String data = SharedPreferencesUtil.getMasterData(this);
        try {
            // Parse errors only log; masterdata then keeps its previous value.
            masterdata = new Gson().fromJson(data, UserDataResponse.class);
        } catch (Exception ex) {
            Log.d(TAG, "Condition From Server Error");
        }
        boolean isAcceptPermission = PermissionUtil.checkPermission(this);
        // Asks for permissions only when they are missing and have never been asked before; once
        // the flag is saved, later launches go straight to loadData even without permission. The
        // permission listener also calls loadData on every outcome.
        if (!isAcceptPermission && !SharedPreferencesUtil.isSavePermissionFirst(this)) {
            /* Accept permission first time*/
            requestPermission();
        } else {
            loadData();
        }
        getNoticesNumber();
        updateHeaderState();
        showWeatherLoading(true);

    }

    /**
     * True only when location permission is granted and the GPS service is on; it chooses which
     * loading text the weather panel shows.
     */
    public boolean isGPSLocation() {
        boolean isAcceptPermission = PermissionUtil.checkLocationPermission(this);
        return isAcceptPermission && PermissionUtil.isGpsServiceEnabled(this);

    }

    /**
     * Swaps between the loading panel and the weather panel. When loading, the text depends on the
     * region: id "xx" shows the not-supported message, otherwise a GPS or a home-location loading
     * message. With no stored region the text stays as it was, but the panels still swap.
     */
    private void showWeatherLoading(boolean isLoading) {
        if (isLoading) {
            if(getRegion() != null){
                if (getRegion().getRegionId().equals("xx")) {
                    tvWeather.setText(getString(R.string.system_common_weather_not_supported_in_your_country));
                } else {
                    tvWeather.setText(getString(isGPSLocation() ? R.string.system_dialog_loading_message_weather : R.string.system_dialog_loading_message_weather_home));
                }
            }
            llWeather.setVisibility(View.GONE);
            rlLoadingWeather.setVisibility(View.VISIBLE);
        } else {
            llWeather.setVisibility(View.VISIBLE);
            rlLoadingWeather.setVisibility(View.GONE);
        }

    }

    /**
     * Language picker for a chosen region. A pick saves that language JSON locally first and then
     * sends the region and language ids to the server through updateLanguage. The dialog cannot be
     * dismissed by back or an outside tap, and both cancel hooks do nothing.
     */
    private void showDialogLanguageDetail(String regionId, List<LanguageResponse> language, String name) {
        SettingLanguageDetailDialog dialog = new SettingLanguageDetailDialog(MainActivity.this, language, name, false, new SettingLanguageDetailDialog.OnClickListener() {
            @Override
            public void onItemClicked(int position) {
                Gson gson = new Gson();
                LanguageResponse item = language.get(position);
                String value = gson.toJson(item);
                SharedPreferencesUtil.saveLanguage(MainActivity.this, value);
                updateLanguage(regionId, item.getLanguageId());
            }
        });

        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
            }
        });

        dialog.onCancel = new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        };
        dialog.setCancelable(false);
        dialog.show();

    }

    /**
     * Fetches the user config (regions with their languages), caches it as JSON for initView on
     * later launches, then starts the locale-based region and language setup. An error response or
     * a network failure leaves everything as it was, with no message.
     */
    private void loadUserInfo() {
        ApiRequest.getUserConfig(new Callback<UserDataResponse>() {
            @Override
            public void onResponse(@NonNull Call<UserDataResponse> call, @NonNull Response<UserDataResponse> response) {
                if (response.isSuccessful()) {
                    masterdata = response.body();
                    Gson gson = new Gson();
                    String data = gson.toJson(masterdata);
                    SharedPreferencesUtil.saveMasterData(getApplicationContext(), data);
                    showLanguageDialog();
                }

            }

            @Override
            public void onFailure(@NonNull Call<UserDataResponse> call, @NonNull Throwable t) {
            }
        });


    }

    /**
     * Sends the region and language pair for this device id. Both branches hide the loading dialog
     * before going on; success opens the user info dialog, an error response goes to the shared
     * API error handler, and a network failure shows the generic error alert.
     */
    private void updateLanguage(String regionId, String languageId) {
        showLoadingDialog();
        String deviceId = SharedPreferencesUtil.getDeviceId(this);
        ApiRequest.updateSettingLanguageRegion(new LanguageRegionBody(deviceId, regionId, languageId), new Callback<LanguageSettingResponse>() {
            @Override
            public void onResponse(@NonNull Call<LanguageSettingResponse> call, @NonNull Response<LanguageSettingResponse> response) {
                if (response.isSuccessful()) {
                    hideLoadingDialog();
                    updateUserInfo();
                } else {
                    hideLoadingDialog();
                    ApiError error = ErrorUtils.parseError(response);
                    handleAPIError(getApplicationContext(), error, response.code());
                }
            }

            @Override
            public void onFailure(@NonNull Call<LanguageSettingResponse> call, @NonNull Throwable t) {
                hideLoadingDialog();
                showErrorAlert();
            }
        });

    }

    /**
     * Runs only when neither language nor region is stored. Example: device country "JP" becomes
     * "jp"; if master data holds a region with id "jp", it is saved. The device language is then
     * looked up in that region's languages, with "zh" rewritten to "zh_tw". A match is saved and
     * sent to the server, no match opens the language picker, and an unknown country opens the
     * region picker.
     */
    private void showLanguageDialog() {
        String dataLanguage = SharedPreferencesUtil.getLanguage(this);
        String dataRegion = SharedPreferencesUtil.getRegion(this);
        if (dataLanguage.isEmpty() && dataRegion.isEmpty()) {
            String regionName = Locale.getDefault().getCountry().toLowerCase();
            this.mRegions = masterdata.getRegions();
            boolean isWeather = false;
            if (mRegions != null) {
                for (int i = 0; i < mRegions.size(); i++) {
                    RegionResponse item = mRegions.get(i);
                    // The locale value is lower-cased but the region id is not, so only ids stored
                    // in lower case can match.
                    if (regionName.toLowerCase().equals(item.getRegionId())) {
                        isWeather = true;
                    }
                }
            }
            if (isWeather) {
                RegionResponse region = new RegionResponse();
                if (mRegions != null) {
                    for (int i = 0; i < mRegions.size(); i++) {
                        RegionResponse item = mRegions.get(i);
                        if (regionName.toLowerCase().equals(item.getRegionId())) {
                            region = mRegions.get(i);
                            break;
                        }
                    }
                }
                Gson gson = new Gson();

                // The region is saved before any language is chosen, so getRegion already returns
                // it while the language dialog is open.
                String dataInforRegion = gson.toJson(region, RegionResponse.class);
                SharedPreferencesUtil.saveRegion(this, dataInforRegion);

                String languageID = Locale.getDefault().getLanguage();
                if (languageID.equals("zh")) {
                    languageID = "zh_tw";
                }
                /*
                 * get language from region
                 * if language not exist, show screen select language*/

                this.mLanguages = region.getLanguages();
                boolean isLanguage = false;
                LanguageResponse language = new LanguageResponse();
                if (mLanguages != null) {
                    for (int i = 0; i < mLanguages.size(); i++) {
                        LanguageResponse item = mLanguages.get(i);
                        // The language ids are compared as stored, so a mixed-case id such as
                        // "zh_TW" would not match "zh_tw".
                        if (languageID.toLowerCase().equals(item.getLanguageId())) {
                            isLanguage = true;
                            break;
                        }
                    }

                }
                if (isLanguage) {

                    if (mLanguages != null) {
                        for (int i = 0; i < mLanguages.size(); i++) {
                            LanguageResponse item = mLanguages.get(i);
                            if (languageID.toLowerCase().equals(item.getLanguageId())) {
                                language = mLanguages.get(i);
                                break;
                            }
                        }

                    }
                    String langValue = gson.toJson(language);
                    SharedPreferencesUtil.saveLanguage(this, langValue);
                    // regionName is the lower-cased country, which equals the matched region id.
                    updateLanguage(regionName, languageID);
                } else {
                    if (mLanguages != null) {
                        showDialogLanguageDetail(regionName, mLanguages, getString(R.string.setting_list_language_value_default));
                    }

                }
            } else {
                // set region default
                updateRegion();
            }
        }
    }

    /**
     * Returns at once when no region is stored. With refresh true, a set user-info flag plus a
     * missing user, occupation or area level 1 clears the flag and opens the user info dialog. The
     * flag is then cleared in every case, and region id "jp" also opens the region picker.
     */
    private void checkShowUserInfo(User user,boolean refresh) {
        String dataInforRegion = SharedPreferencesUtil.getRegion(this);
        if (dataInforRegion.isEmpty()) {
            return;
        }
        RegionResponse  region = null;
        try {
            Gson gson = new Gson();
            region = gson.fromJson(dataInforRegion, RegionResponse.class);
        } catch (Exception ex) {
            Log.d(TAG, "Condition From Server Error");
        }
        /* save user infor when user press next*/
        Boolean isUserInfo = SharedPreferencesUtil.isUserInfo(this);
        if(refresh){

            if(isUserInfo && (user == null || (user.getOccupation()==null || user.getOccupation().isEmpty()) || (user.getArea_level1()== null || user.getArea_level1().isEmpty()))){
                SharedPreferencesUtil.setUserInfo(this, false);
                showUserInfo();
            }
        }
        SharedPreferencesUtil.setUserInfo(this, false);
        if (region.getRegionId().equals("jp")) {
            updateRegion();

        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // off() removes every listener before disconnect, so the disconnect callback cannot run
        // against a destroyed activity.
        if (mSocket != null) {
            mSocket.off();
            mSocket.disconnect();
        }
        // Clears the static launch flag that SplashActivity holds.
        SplashActivity.IsLaunched = false;

    }
    /**
     * Status updates from other screens: status -1 means keep the stored status, and an empty name
     * keeps the stored name. A user in the event is applied as a registration result without
     * refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateStatus(StatusEvent event){
        Log.d(TAG, "onUpdateStatus");
        if(event != null){
            if(event.getStatus() != -1)
                SharedPreferencesUtil.saveUserStatus(this, String.valueOf(event.getStatus()));
            if(!TextUtils.isEmpty(event.getName()))
                SharedPreferencesUtil.saveUserName(this, event.getName());
            updateHeaderState();
            if(event.getUser() != null)
                onRegistrySuccess(event.getUser(), false);
        }
    }
    /**
     * Applies the user sent with a delete event the same way as a registration result, without
     * refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateDelete(StatusDeleteEvent event){
        Log.d(TAG, "onUpdateDelete");
        if(event != null && event.getUser() != null)
            onRegistrySuccess(event.getUser(), false);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateRegionClearCache(UpdateRegionEvent event){
        clearCacheForDiagnosis();
    }
    /**
     * Uses the last known fix, which may be missing, to fetch weather when a latitude exists, then
     * recreates the activity after 2000 ms so the screen is rebuilt through onCreate.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateWeatherData(WeatherEvent event){
        LocationData locationData = locationManager.getCurrentLocation(this);
        String longitude = "",latitude = "";
        if(locationData != null && locationData.getLongitude() != null)
            longitude = locationData.getLongitude().toString();
        if(locationData != null && locationData.getLatitude() != null)
            latitude = locationData.getLatitude().toString();
        if(!latitude.isEmpty())
            getWeather(longitude, latitude);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                recreate();
            }
        }, 2000);


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateRegion(ResetRegionEvent event){
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                clearCacheForDiagnosis();
                updateRegion();
            }
        }, 1000);

    }
    /**
     * Refreshes weather from the last known fix. No latitude means no request; longitude may still
     * be empty while latitude is set.
     */
    private void updateDataWeather(){
        LocationData locationData = locationManager.getCurrentLocation(this);
        String longitude = "",latitude = "";
        if(locationData != null && locationData.getLongitude() != null)
            longitude = locationData.getLongitude().toString();
        if(locationData != null && locationData.getLatitude() != null)
            latitude = locationData.getLatitude().toString();
        if(!latitude.isEmpty())
            getWeather(longitude, latitude);
    }

    /**
     * value is the stored plant JSON. The flag is set before parsing so a second search tap cannot
     * start a parallel check, and onResume clears it. If the server answers with result false, the
     * saved diagnosis selection is cleared before the diagnosis screen opens. An error status
     * still opens it, but a network failure shows an alert and stays here.
     */
    private void checkPlanCondition(String value) {
        isCheckCondition = true;
        String deviceId = SharedPreferencesUtil.getDeviceId(getApplicationContext());
        Gson gson = new Gson();
        Plant plant = gson.fromJson(value, Plant.class);
        if (plant == null) {
            return;
        }
        ApiRequest.checkCondition(plant.getId(), deviceId, plant.getType(), new Callback<ConditionResponse>() {
            @Override
            public void onResponse(@NonNull Call<ConditionResponse> call, @NonNull Response<ConditionResponse> response) {
                if (response.isSuccessful()) {

                    if (response.body() != null && !response.body().getResult()) {
                        clearCacheForDiagnosis();
                    }
                    startActivity(new Intent(MainActivity.this, DiagnosisActivity.class));
                } else {
                    startActivity(new Intent(MainActivity.this, DiagnosisActivity.class));
                }
            }

            @Override
            public void onFailure(@NonNull Call<ConditionResponse> call, @NonNull Throwable t) {
                Log.e(TAG, "onFailure:" + t.getMessage());
                showErrorAlert();
            }


        });
    }

    /**
     * Resets the five keys that hold the in-progress diagnosis (plant, class, object and the two
     * click flags) to empty or false.
     */
    private void clearCacheForDiagnosis() {
        SharedPreferencesUtil.saveDiagnosisPlant(this, "");
        SharedPreferencesUtil.saveDiagnosisClass(this, "");
        SharedPreferencesUtil.saveDiagnosisObject(this, "");
        SharedPreferencesUtil.saveDiagnosisClearClass(this, false);
        SharedPreferencesUtil.saveDiagnosisPlantClick(this, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Allows a new condition check each time the screen returns to the front.
        isCheckCondition = false;
        Log.i("CC", "onResume");
        String count = SharedPreferencesUtil.getMessageNumber(this);
        // Resets the stored diagnosis condition counter to 0 each time the screen comes back.
        SharedPreferencesUtil.saveDiagnosisCountCondition(this, 0);

        try {
            // The count is the string stored by getNoticesNumber; a value that is not a number is
            // swallowed and leaves the badge as it was.
            if (Integer.parseInt(count) > 0) {
                rlNoticeNumber.setVisibility(View.VISIBLE);
                tvNumberMessage.setText(count);
            } else {
                rlNoticeNumber.setVisibility(View.GONE);
            }
        } catch (Exception ex) {
            ex.getMessage();
        }
        // getWeatherData is posted 100 ms later instead of being called inline.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getWeatherData();
            }
        }, 100);

    }

    /**
     * On API 33 and above POST_NOTIFICATIONS is asked together with fine and coarse location.
     * Every outcome calls loadData. If a permission is permanently denied but location was
     * granted, only the flag is saved; if location itself is denied, a settings dialog is shown.
     * An ordinary denial saves the flag, so initView will not ask again.
     */
    private void requestPermission() {
        String[] permissions;
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions = new String[]{
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION,    // Network location

                    Manifest.permission.POST_NOTIFICATIONS,

            };

        } else {
            permissions = new String[]{
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION,    // Network location
            };
        }

        Dexter.withContext(this)
                .withPermissions(
                        permissions
                ).withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        if (report.areAllPermissionsGranted()) {
                            loadData();

                        } else if (report.isAnyPermissionPermanentlyDenied()) {
                            loadData();
                            boolean isSavePermissionFirst = PermissionUtil.checkLocationPermission(getApplicationContext());
                            if (isSavePermissionFirst) {
                                SharedPreferencesUtil.setSavePermissionFirst(MainActivity.this, true);
                            } else {
                                showSettingsDialog(R.string.system_diaglog_location_title, R.string.system_diaglog_location_message);
                            }


                        } else {
                            loadData();
                            SharedPreferencesUtil.setSavePermissionFirst(MainActivity.this, true);
                        }


                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        Log.e(TAG, "onPermissionRationaleShouldBeShown");
                        // Continues straight to the system prompt without showing a rationale of
                        // its own.
                        token.continuePermissionRequest();
                    }
                }).onSameThread().check();
    }


    /**
     * Full load: it registers the device, fetches weather and opens the socket, but only when the
     * session is stale. Example: session at 12:00 and now 12:11 gives days 0 and timeDiff 11,
     * which is over 10, so it reloads; at 12:09 with cached weather and not the first load it
     * shows the cache. One day and three minutes gives days 1, so it reloads. The GPS alert does
     * not stop the load.
     */
    private void loadData() {
        boolean gpsService = PermissionUtil.isGpsServiceEnabled(this);
        if (!gpsService) {
            showNoGPSAlert();
        }
        Date now = Calendar.getInstance().getTime();
        AppContext context = (AppContext) getApplication();
        long diff = now.getTime() - context.getSession().getTime();
        // Whole days are taken off first, so timeDiff counts only the minutes left within the last
        // day.
        int days = (int) (diff / (1000L * 60 * 60 * 24));
        diff -= days * (1000L * 60 * 60 * 24);
        int timeDiff = (int) (diff / (60 * 1000));
        if (days > 0 || timeDiff > 10 || context.getFirstLoad() || context.getCacheWeather() == null) {
            Log.i(TAG, "load data");
            if (!NetworkUtil.isNetworkAvailable(this)) {
                // Offline it returns before touching the session, so the next call retries the
                // load.
                return;
            }
            LocationData locationData = locationManager.getCurrentLocation(this);
            String longitude = "",latitude = "";
            if(locationData != null && locationData.getLongitude() != null)
                longitude = locationData.getLongitude().toString();
            if(locationData != null && locationData.getLatitude() != null)
                latitude = locationData.getLatitude().toString();
            // Registration runs even with empty coordinates; weather needs a latitude.
            registryDevice(longitude, latitude);
            if(!latitude.isEmpty())
                getWeather(longitude, latitude);
            initSocket();
            context.setFirstLoad(false);
            // The session is stamped when the requests start, not when they succeed, so a failed
            // load is not retried for another 10 minutes unless the cache is empty.
            context.setSession(Calendar.getInstance().getTime());
        } else {
            Log.i(TAG, "cache data");
            // has cache data
            onGetWeatherSuccess(context.getCacheWeather());
        }
    }

    /**
     * Same staleness rule as loadData, but it only refreshes weather, and it asks the manager for
     * a fresh location through a callback instead of the last known fix. It neither registers nor
     * clears the first-load flag.
     */
    private void getWeatherData() {
        boolean gpsService = PermissionUtil.isGpsServiceEnabled(this);
        if (!gpsService) {
            showNoGPSAlert();
        }
        Date now = Calendar.getInstance().getTime();
        AppContext context = (AppContext) getApplication();
        long diff = now.getTime() - context.getSession().getTime();
        int days = (int) (diff / (1000L * 60 * 60 * 24));
        diff -= days * (1000L * 60 * 60 * 24);
        int timeDiff = (int) (diff / (60 * 1000));
        if (days > 0 || timeDiff > 10 || context.getFirstLoad() || context.getCacheWeather() == null) {
            Log.i(TAG, "load data");
            if (!NetworkUtil.isNetworkAvailable(this)) {
                return;
            }
            locationManager.getCurrentLocation(this, new GetLocationCallBack() {
                @Override
                protected void OnResult(LocationData locationData) {
                    String longitude = "";
                    String latitude = "";
                    if (locationData != null && locationData.getLongitude() != null) {
                        longitude = locationData.getLongitude().toString();
                    }
                    if (locationData != null && locationData.getLatitude() != null) {
                        latitude = locationData.getLatitude().toString();

                    }
                    Log.i("longitude", longitude);
                    Log.i("latitude", latitude);
                    if (!latitude.isEmpty())
                        getWeather(longitude, latitude);
                    // The session is stamped even when no latitude came back and no request was
                    // sent.
                    context.setSession(Calendar.getInstance().getTime());

                }
            });

        } else {
            Log.i(TAG, "cache data");
            // has cache data
            onGetWeatherSuccess(context.getCacheWeather());
        }
    }

    private void showNoGPSAlert() {
        showAlert(R.string.system_gps_not_found);
    }


    /**
     * Builds a name-based UUID from the fixed UUID text, the ANDROID_ID and the suffix "_app",
     * then upper-cases it. The same device and app signing key give the same id on every call, but
     * it differs from getDefaultDeviceId.
     */
    public String getCustomDeviceId() {
        String androidId = Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID);
        UUID uuid = UUID.fromString("12345678-1234-5678-1234-567812345678");

        String customString = androidId + "_app";
        UUID deviceUuidBased = UUID.nameUUIDFromBytes((uuid.toString() + customString).getBytes(StandardCharsets.UTF_8));

        return deviceUuidBased.toString().toUpperCase();
    }
    /**
     * Name-based UUID of the ANDROID_ID alone, upper-cased; the isGenUUIDNew setting chooses
     * between this id and the custom one.
     */
    public String getDefaultDeviceId() {
        String androidId = Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID);
        UUID deviceUuidBased = UUID.nameUUIDFromBytes(androidId.getBytes(StandardCharsets.UTF_8));

        return deviceUuidBased.toString().toUpperCase();
    }
    /**
     * Saves the chosen device id and registers it with email, location, push registration id, OS
     * version, device name and phone number. Any failure clears the stored user id, which the
     * button handlers treat as not registered.
     */
    private void registryDevice(String longitude, String latitude) {
        String deviceId = SharedPreferencesUtil.isGenUUIDNew(this) ? getCustomDeviceId() : getDefaultDeviceId() ;
        if (deviceId.isEmpty()) {
            showCloseDialog(R.string.system_uuid_not_found);
            return;
        }
        Log.i(TAG, "deviceId=" + deviceId);
        SharedPreferencesUtil.saveDeviceId(this, deviceId);
        String email = SharedPreferencesUtil.getUserEmail(this);
        Log.i(TAG, "email=" + email);

        String registrationId = SharedPreferencesUtil.getRegistrationId(this);
        String osVersion = getOSVersion();
        String deviceName = getDeviceName();
        Log.i(TAG, "osVersion=" + osVersion);
        Log.i(TAG, "deviceName=" + deviceName);
        // Built only for the log line below and not sent.
        String reqString = Build.MANUFACTURER
                + " " + Build.MODEL + " " + Build.VERSION.RELEASE
                + " " + Build.VERSION_CODES.class.getFields()[Build.VERSION.SDK_INT].getName();
        Log.i(TAG, "reqString=" + reqString);

        String phoneNumber = SharedPreferencesUtil.getPhoneNumber(this);
        ApiRequest.registerDevice(deviceId, email, longitude, latitude, registrationId, osVersion, deviceName, phoneNumber, new Callback<User>() {
            @Override
            public void onResponse(@NonNull Call<User> call, @NonNull Response<User> response) {
                // Status 201 is handled apart from other successes: with no stored user id it
                // fails like an error, otherwise the body carries an upgrade message, link and
                // required flag for the upgrade dialog. Other 2xx codes need a body with a
                // non-empty _id to count as registered.
                if (response.code() == 201) {
                    if (SharedPreferencesUtil.getUserId(MainActivity.this).isEmpty()) {
                        SharedPreferencesUtil.saveUserId(MainActivity.this, "");
                        showCloseDialog(R.string.system_registry_error);
                    } else {
                        User user = response.body();
                        showUpgradeAppDialog(user.getMessage(), user.getLink(), user.getRequired());
                    }

                } else if (response.isSuccessful()) {
                    if (response.body() != null && !response.body().get_id().isEmpty()) {
                        onRegistrySuccess(response.body(), true);
                        // Runs after onRegistrySuccess, using the same user body to decide whether
                        // the push token should be refreshed.
                        checkUpdateFCM(response.body());
                    } else {
                        SharedPreferencesUtil.saveUserId(MainActivity.this, "");
                        showCloseDialog(R.string.system_registry_error);
                    }
                } else {
                    SharedPreferencesUtil.saveUserId(MainActivity.this, "");
                    showCloseDialog(R.string.system_registry_error);

                }
            }

            @Override
            public void onFailure(@NonNull Call<User> call, @NonNull Throwable t) {
                SharedPreferencesUtil.saveUserId(MainActivity.this, "");
                showCloseDialog(R.string.system_registry_error);
            }
        });

    }

    /**
     * No stored region means no request and no change to the panels; region "xx" returns before
     * the loading state. A success is cached on the application object so loadData and
     * getWeatherData can reuse it within the 10-minute window.
     */
    private void getWeather(String longitude, String latitude) {
        if(getRegion()!= null){

            if (getRegion().getRegionId().equals("xx")){
                return;
            }
            showWeatherLoading(true);
            ApiRequest.getWeather(longitude, latitude, new Callback<WeatherReponse>() {
                @Override
                public void onResponse(@NonNull Call<WeatherReponse> call, @NonNull Response<WeatherReponse> response) {
                    if (response.isSuccessful()) {
                        Log.i(TAG, "onResponse:" + response.body().toString());
                        AppContext context = (AppContext) getApplication();
                        context.setCacheWeather(response.body());
                        onGetWeatherSuccess(response.body());
                    } else {
                        showWeatherLoading(false);
                        ApiError error = ErrorUtils.parseError(response);
                        handleAPIError(getApplicationContext(), error, response.code());
                    }
                }

                @Override
                public void onFailure(@NonNull Call<WeatherReponse> call, @NonNull Throwable t) {
                    Log.e(TAG, "onFailure:" + t.getMessage());
                    showWeatherLoading(false);
                    showErrorAlert();
                }
            });
        }

    }

    /**
     * Copies the registered user into SharedPreferences, sets the language and region, runs the
     * guide or consent flow and refreshes the header. isRefresh is not read here.
     */
    private void onRegistrySuccess(User user, boolean isRefresh) {
        Log.i(TAG, "registerDevice onResponse" + user.toString());
        SharedPreferencesUtil.saveUserId(this, user.get_id());
        SharedPreferencesUtil.saveUserEmail(this, user.getEmail());
        // The raw ids saved here are overwritten below with JSON objects built from the id and
        // label, which is the form getRegion and the dialogs parse.
        SharedPreferencesUtil.saveRegion(this, user.getRegion());
        SharedPreferencesUtil.saveLanguage(this, user.getLanguage());
        SharedPreferencesUtil.saveUserEmail(this, user.getEmail());
        SharedPreferencesUtil.saveOccupation(this, user.getOccupation());
        SharedPreferencesUtil.saveAreaLevel1(this, user.getArea_level1());
        SharedPreferencesUtil.saveAreaLevel2(this, user.getArea_level2());

        SharedPreferencesUtil.saveOccupationName(this, user.getOccupationValue());
        SharedPreferencesUtil.saveAreaLevel1Value(this, user.getAreaLevel1Value());
        SharedPreferencesUtil.saveAreaLevel2Value(this, user.getAreaLevel2Value());
        SharedPreferencesUtil.savePhoneNumber(this, user.getPhone());
        if(user.getRegionType() != null)
            SharedPreferencesUtil.saveAreaType(this, user.getRegionType());

        // Read after the raw values above are saved, so both are empty only when the server sent
        // neither a language nor a region.
        String dataLanguage = SharedPreferencesUtil.getLanguage(this);
        String dataRegion = SharedPreferencesUtil.getRegion(this);
        if(user.getLanguage() != null && !TextUtils.isEmpty(user.getLanguage())){
            LanguageResponse language = new LanguageResponse();
            language.setLanguageId(user.getLanguage());
            if(user.getLanguageLabel() != null && !TextUtils.isEmpty(user.getLanguageLabel())){
                language.setLanguageLabel(user.getLanguageLabel());
            }
            try {
                SharedPreferencesUtil.saveLanguage(this, new Gson().toJson(language));
            }catch (Exception e){
                Log.d(TAG, "SaveLanguage Error");
            }

        }
        if(user.getRegion() != null && !TextUtils.isEmpty(user.getRegion())){
            RegionResponse region = new RegionResponse();
            region.setRegionId(user.getRegion());
            if(user.getRegionLabel() != null && !TextUtils.isEmpty(user.getRegionLabel()))
            {
                region.setRegionLabel(user.getRegionLabel());
            }
            try {
                SharedPreferencesUtil.saveRegion(this, new Gson().toJson(region));
            }catch (Exception e){
                Log.d(TAG, "saveRegion Error");
            }

        }




        // Once per install, if the server language differs from the device locale language, the
        // activity is recreated so the server language can take effect.
        if(!SharedPreferencesUtil.isFirstReloadApp(this)){
            SharedPreferencesUtil.setFirstReloadApp(this);
            String languageCurrent = Locale.getDefault().getLanguage();
            if(user.getLanguage() != null && !TextUtils.isEmpty(user.getLanguage()) && !languageCurrent.equals(user.getLanguage())){
                recreate();
            }
        }

        String isUseApp = SharedPreferencesUtil.getUseApp(this);
        Log.i(TAG, isUseApp);
        // Stored value "0" shows the guide overlay; the consent flow then waits for btnUseApp,
        // whose handler calls loadAccessContents.
        if(isUseApp.equals("0")){
            guildHome.setVisibility(View.VISIBLE);

        }else{
            loadAccessContents();
        }
        // A terms version mismatch with no user info goes to checkShowUserInfo. Otherwise, with no
        // stored language and region, the config is fetched and the language setup runs; with them
        // present, checkShowUserInfo runs.
        if(SharedPreferencesUtil.getAcceptTermVersion(this) != SharedPreferencesUtil.getAcceptTermVersionPresent(this) && !SharedPreferencesUtil.isUserInfo(this)){
            checkShowUserInfo(user,false);
        }else{
            if(dataLanguage.isEmpty() && dataRegion.isEmpty()){
                loadUserInfo();
            }else{
                checkShowUserInfo(user,false);
            }
        }
        getNoticesNumber();
        // Saved as a string; updateHeaderState parses it back as an int.
        SharedPreferencesUtil.saveUserStatus(this, String.valueOf(user.getStatus()));
        SharedPreferencesUtil.saveUserName(this, String.valueOf(user.getName()));
        updateHeaderState();

    }
    /**
     * Builds the header title from the stored status: 1 is an unconfirmed account with the name, 2
     * is logged in with the name, 3 is a named guest and also asks to create a member if no member
     * account exists, and anything else, including 0 when nothing is stored, is the plain guest
     * title.
     */
    private void updateHeaderState(){
        String status = SharedPreferencesUtil.getUserStatus(this);
        String name = SharedPreferencesUtil.getUserName(this);
        int code = 0;
        if(!TextUtils.isEmpty(status))
            code = Integer.parseInt(status);
        String title = "";
        boolean isCreated =  SharedPreferencesUtil.getMemberAccount(this);
        switch (code){
            case 1:
                title = getString(R.string.home_state_account_not_confirm,name);
                break;
            case 2:
                title = getString(R.string.home_state_account_login,name);
                break;
            case 3:
                title = getString(R.string.home_state_guest_name);
                if(!isCreated)
                    showMessageConfirm();
                break;
            default:
                title = getString(R.string.home_state_guest_title);;
                break;
        }
        tvTitleUserHeader.setText(title);
    }

    /**
     * The region check runs first, so the panels swap even when the response has no city or no
     * today entry, which leave the old values on screen. The icon is looked up by name: an icon
     * value of rain resolves the drawable named ic_rain.
     */
    private void onGetWeatherSuccess(WeatherReponse response) {
        checkRegionSupport();
        if(response.getCity() == null){
            return;
        }
        WeatherDay day = response.getToday();
        if(day == null){
            return;
        }
        ivWeather.setImageDrawable(ImageUtils.getDrawable(getApplicationContext(), "ic_" + day.getIcon()));
        tvLocation.setText(response.getCityName());
        tvTempMax.setText(StringUtil.formatCelsius(day.getHomeTempMax()));
        tvTempMin.setText(StringUtil.formatCelsius(day.getHomeTempMin()));
        tvTemp.setText(StringUtil.formatCelsius(day.getHomeTemp()));
        tvHumidity.setText(day.getHumidity());
    }

    /**
     * Region "xx" keeps the loading panel with its not-supported text; any other region shows the
     * weather panel. No stored region changes nothing.
     */
    private void checkRegionSupport() {
        if(getRegion()==null){
            return;
        }
        if (getRegion().getRegionId().equals("xx")) {
            showWeatherLoading(true);
        } else {
            showWeatherLoading(false);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("TAG11","onActivityResult");
        // Returning from the permission settings screen loads data only if the permissions are now
        // granted.
        if (requestCode == Constants.OPEN_SETTING_PERMISSION) {
            Log.i(TAG, "OPEN_SETTING_PERMISSION");
            if (PermissionUtil.checkPermission(this)) {
                loadData();
            }
        }
        // A settings screen that finishes with RESULT_OK may have changed region or location, so
        // weather is fetched again.
        if(requestCode == KEY_RESULT_SETTING && resultCode == RESULT_OK){
            Log.d("TAG11","updateDataWeather");
            updateDataWeather();

        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Log.i(TAG, "onRequestPermissionsResult");
    }

    /**
     * Opens settings without a result code, so nothing reloads when it closes, unlike the settings
     * button.
     */
    @OnClick(R.id.rlUserHeader)
    public void onUserHeader(View view){
        if(!isUserHeader)return;
        isUserHeader = false;
        startActivity(new Intent(this, SettingsActivity.class));
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                isUserHeader = true;

            }
        },1000);

    }
    /**
     * Asks a guest to create a member account. The lookup by class-name tag keeps a second copy
     * from stacking when updateHeaderState runs again; its click callback does nothing here.
     */
    private void showMessageConfirm(){
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        CreateMemberDialog dialog = new CreateMemberDialog(new CreateMemberDialog.OnClickListener() {
            @Override
            public void onItemClicked() {

            }
        });
        dialog.setCancelable(false);
        Fragment alertDialog = getFragmentManager().findFragmentByTag(CreateMemberDialog.class.getName());
        if(null == alertDialog){
            dialog.show(ft, CreateMemberDialog.class.getName());
        }
    }
    /**
     * Walks the view tree so that touching anything except an EditText hides the soft keyboard.
     * The listener returns false, so the touch still reaches the view's own handling.
     */
    public void setupUI(View view) {

        //Set up touch listener for non-text box views to hide keyboard.
        if (!(view instanceof EditText)) {

            view.setOnTouchListener(new View.OnTouchListener() {

                public boolean onTouch(View v, MotionEvent event) {
                    hideSoftKeyboard(MainActivity.this);
                    return false;
                }

            });
        }

        //If a layout container, iterate over children and seed recursion.
        if (view instanceof ViewGroup) {

            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {

                View innerView = ((ViewGroup) view).getChildAt(i);

                setupUI(innerView);
            }
        }
    }

    /**
     * Saving "1" keeps the guide hidden on later registrations. A stored guide-diagnosis value of
     * "1" also sets the enable-guide value to "0". It then starts the consent checks.
     */
    @OnClick(R.id.btnUseApp)
    public void onUseApp(View view){
        SharedPreferencesUtil.saveUseApp(this, "1");
        String isGuideDiagnosis = SharedPreferencesUtil.getGuideDiagnosis(this);
        if(isGuideDiagnosis.equals("1"))
        {
            SharedPreferencesUtil.saveEnableGuide(this, "0");
        }
        guildHome.setVisibility(View.GONE);
        loadAccessContents();
    }

    /**
     * With a saved plant selection it checks the plant condition first, unless a check is already
     * running; with none it opens diagnosis at once.
     */
    @OnClick(R.id.btn_search)
    public void onSearchClick(View view) {

        if(!isSearchClicked)
            return;
        isSearchClicked = false;
        Log.i(TAG, "onSearchClick");
        if (SharedPreferencesUtil.getUserId(this).isEmpty()) {
            showCloseDialog(R.string.system_registry_error);
            return;
        }
        String value = SharedPreferencesUtil.getDiagnosisPlant(this);


        if (!TextUtils.isEmpty(value)) {
            if (!isCheckCondition) {
                checkPlanCondition(value);
            }

        } else {
            startActivity(new Intent(this, DiagnosisActivity.class));
        }

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                isSearchClicked = true;

            }
        },1000);
    }

    /**
     * Checks run in order: no stored region does nothing, region "xx" shows the not-supported
     * alert, missing permissions start the request, and a missing user id shows the registration
     * error. Only then does the weather screen open.
     */
    @OnClick(R.id.llWeather)
    public void onWeatherClick(View view) {
        if(getRegion() == null){
            return;
        }
        if(getRegion().getRegionId().equals("xx") ){

            showAlert(getString(R.string.system_common_weather_not_supported_in_your_country), R.string.system_button_close);
            return;
        }
        Log.i(TAG, "onNewsClick");
        if (!PermissionUtil.checkPermission(this)) {
            requestPermission();
            return;
        }
        if (SharedPreferencesUtil.getUserId(this).isEmpty()) {
            showCloseDialog(R.string.system_registry_error);
            return;
        }
        goWeatherPage();
    }

    /**
     * The last known fix is used only to check that a location exists; the weather screen is
     * opened without coordinates.
     */
    private void goWeatherPage() {


        LocationData locationData = locationManager.getCurrentLocation(this);
        if (locationData == null) {
            showAlert(R.string.system_location_not_found, R.string.system_button_close);
            return;
        }
        startActivity(new Intent(MainActivity.this, WeatherActivity.class));
    }

    @OnClick(R.id.btn_favorite)
    public void onFavoriteClick(View view) {
        String  dataInforRegion = SharedPreferencesUtil.getRegion(this);
        RegionResponse response = null;

        try {
            Gson gson = new Gson();
             response = gson.fromJson(dataInforRegion, RegionResponse.class);
        } catch (Exception e) {
        }
        if(!isFavoriteClicked)
            return;
        isFavoriteClicked = false;
        if (SharedPreferencesUtil.getUserId(this).isEmpty()) {
            showCloseDialog(R.string.system_registry_error);
            return;
        }
        hideSoftKeyboard(this);
        // Opened with its own request code, which onActivityResult does not act on.
        startActivityForResult(new Intent(this, FavoriteActivity.class), 9906);
        // Posted to the main looper, as this runs on the click thread; the gate reopens after 1000
        // ms.
        new Handler(Looper.myLooper()).postDelayed(() -> isFavoriteClicked = true,1000);
    }

    @OnClick(R.id.btn_history)
    public void onHistoryClick(View view) {
        if(!isHistoryClicked)
            return;
        isHistoryClicked = false;
        if (SharedPreferencesUtil.getUserId(this).isEmpty()) {
            showCloseDialog(R.string.system_registry_error);
            return;
        }

        Log.i(TAG, "onHistoryClick");
        startActivity(new Intent(this, DiagnosisHistoryActivity.class));
        new Handler(Looper.myLooper()).postDelayed(() -> isHistoryClicked = true,1000);
    }

    @OnClick(R.id.btn_settings)
    public void onSettingsClick(View view) {
        if(!isSettingClicked)
            return;
        isSettingClicked = false;
        if (SharedPreferencesUtil.getUserId(this).isEmpty()) {
            showCloseDialog(R.string.system_registry_error);
            return;
        }

        Log.i(TAG, "onSettingsClick");
        // Opened for result with KEY_RESULT_SETTING, so an OK result refreshes the weather.
        startActivityForResult(new Intent(this, SettingsActivity.class), KEY_RESULT_SETTING);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                isSettingClicked = true;

            }
        },1000);
    }

    @OnClick(R.id.btn_notification)
    public void onNotificationClick(View view) {
        if(!isNotificationClicked)
            return;
        isNotificationClicked = false;
        if (SharedPreferencesUtil.getUserId(this).isEmpty()) {
            showCloseDialog(R.string.system_registry_error);
            return;
        }

        Log.i(TAG, "onSettingsClick");
        startActivity(new Intent(this, NoticesActivity.class));
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                isNotificationClicked = true;

            }
        },1000);
    }

    /**
     * This button always shows the not-supported-region alert.
     */
    @OnClick(R.id.btn_farm)
    public void onFarmClick(View view) {
        showAlert(R.string.system_message_no_support_region, R.string.system_button_close);

    }
    @OnClick(R.id.guide_home)
    public void onGuildHome(View view) {
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Immersive sticky full-screen flags are applied again whenever the window gains focus,
        // since showing the system bars can clear them.
        if (currentApiVersion >= Build.VERSION_CODES.KITKAT && hasFocus) {
            Window window = getWindow();
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    |View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    |View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    // Set the content to appear under the system bars so that the
                    // content doesn't resize when the system bars hide and show.
                    |View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    |View.SYSTEM_UI_FLAG_FULLSCREEN
                    // Hide nav bar
                    |View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    // Keep nav bar hidden
                    |View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        }
    }

    @Override
    public void onBackPressed() {
        // A second press within 2000 ms finishes every activity in the task and ends the process.
        if (doubleBackToExitPressedOnce) {
            finishAffinity();
            System.exit(0);
            return;
        }
        this.doubleBackToExitPressedOnce = true;
        Toast.makeText(this, getString(R.string.home_exit_app_message), Toast.LENGTH_SHORT).show();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                doubleBackToExitPressedOnce=false;
            }
        }, 2000);
    }

    /**
     * Order of checks: a terms version below the present one opens the terms dialog; otherwise a
     * policy version below the present one opens the policy dialog; otherwise missing user info
     * goes to checkShowUserInfo. Example: terms 1 against present 2 opens terms first, and its
     * accept opens the policy dialog if that is also behind. A stored version above the present
     * one with user info set shows nothing.
     */
    private void loadAccessContents() {
        if (SharedPreferencesUtil.getAcceptTermVersion(this) != SharedPreferencesUtil.getAcceptTermVersionPresent(this)
                || SharedPreferencesUtil.getAcceptPolicyVersion(this) != SharedPreferencesUtil.getAcceptPolicyVersionPresent(this)
                || !SharedPreferencesUtil.isUserInfo(this)
        ) {
            if (SharedPreferencesUtil.getAcceptTermVersion(this) < SharedPreferencesUtil.getAcceptTermVersionPresent(this) ) {
                openDialogAccessContent(false);
            } else if (SharedPreferencesUtil.getAcceptPolicyVersion(this)<SharedPreferencesUtil.getAcceptPolicyVersionPresent(this)) {
                openDialogAccessContent(true);
            } else if (!SharedPreferencesUtil.isUserInfo(this)) {
                checkShowUserInfo(null, false);
            }
        }

    }

    /**
     * On policy accept the version is saved; with no language and region stored, the user-info
     * flag is set and the locale setup runs, otherwise the activity is recreated so the checks run
     * again. On terms accept the policy dialog opens first if it is still needed, and the terms
     * version is saved right away, before that dialog is answered.
     */
    private void openDialogAccessContent(boolean isPrivacyPolicy) {
        final AccessContentDialog dialog = new AccessContentDialog(MainActivity.this, () -> {
            if (isPrivacyPolicy) {
                SharedPreferencesUtil.setAcceptPolicy(this);
                SharedPreferencesUtil.saveAcceptPolicyVersion(this, SharedPreferencesUtil.getAcceptPolicyVersionPresent(this));
                String dataLanguage = SharedPreferencesUtil.getLanguage(this);
                String dataRegion = SharedPreferencesUtil.getRegion(this);
                if(dataLanguage.isEmpty() && dataRegion.isEmpty()){

                    SharedPreferencesUtil.setUserInfo(this, true);
                    showLanguageDialog();
                }
                else{
                    recreate();
                }

            } else {
                if(SharedPreferencesUtil.getAcceptPolicyVersion(this)<SharedPreferencesUtil.getAcceptPolicyVersionPresent(this) || !SharedPreferencesUtil.isAcceptPolicy(this)){
                        openDialogAccessContent(true);
                }
                SharedPreferencesUtil.setAcceptTerm(this);
                SharedPreferencesUtil.saveAcceptTermVersion(this, SharedPreferencesUtil.getAcceptTermVersionPresent(this));
            }
        });
        dialog.setPrivacyPolicy(isPrivacyPolicy);

        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Opens the region picker with every region from master data.
     */
    private void updateRegion() {
        showDialogRegionDetail(masterdata.getRegions(), getString(R.string.setting_list_region_value_default));
    }

    /**
     * A picked region is saved, then the device locale language is looked up in its languages,
     * with no "zh" rewrite here unlike showLanguageDialog. A match is saved and sent, otherwise
     * the language picker opens. Weather is refetched right away under the new region. The dialog
     * is shown only while the activity is not finishing, since delayed runnables can call this
     * late.
     */
    private void showDialogRegionDetail(List<RegionResponse> region, String name) {
        SettingRegionDetailDialog dialog = new SettingRegionDetailDialog(MainActivity.this, region, name, false, new SettingRegionDetailDialog.OnClickListener() {
            @Override
            public void onItemClicked(int position) {
                RegionResponse item = region.get(position);
                Gson g = new Gson();
                String value = g.toJson(item, RegionResponse.class);
                SharedPreferencesUtil.saveRegion(MainActivity.this, value);

                boolean isLanguage = false;
                String languageID =  Locale.getDefault().getLanguage();

                mLanguages = item.getLanguages();
                LanguageResponse language = new LanguageResponse();
                if (mLanguages != null) {
                    for (int i = 0; i < mLanguages.size(); i++) {
                        LanguageResponse languageItem = mLanguages.get(i);
                        if (languageID.toLowerCase().equals(languageItem.getLanguageId())) {
                            isLanguage = true;
                            break;
                        }
                    }
                }
                if (isLanguage) {
                    if (mLanguages != null) {
                        for (int i = 0; i < mLanguages.size(); i++) {
                            LanguageResponse languageItem = mLanguages.get(i);
                            if (languageID.toLowerCase().equals(languageItem.getLanguageId())) {
                                language = mLanguages.get(i);
                                break;
                            }
                        }

                    }
                    String langValue = g.toJson(language);
                    String regionName = item.getRegionId();
                    SharedPreferencesUtil.saveLanguage(MainActivity.this, langValue);

                    updateLanguage(regionName, languageID);
                } else {
                    if (mLanguages != null) {
                        showDialogLanguageDetail(item.getRegionId(), mLanguages, getApplication().getString(R.string.setting_list_language_value_default));
                    }
                }
                updateDataWeather();

            }
        });

        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
            }
        });

        dialog.onCancel = new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        };
        dialog.setCancelable(false);
        if(!isFinishing()){
            dialog.show();
        }
    }

    /**
     * Returns when both occupation and area level 1 are already stored, and shows nothing when
     * there is no user id. Accept sets the user-info flag and recreates; skip recreates without
     * setting it.
     */
    private void showUserInfo() {
        String userId = SharedPreferencesUtil.getUserId(this);
        String occupation = SharedPreferencesUtil.getOccupation(getApplicationContext());
        String areaLv1 = SharedPreferencesUtil.getAreaLevel1(getApplicationContext());
        if(!TextUtils.isEmpty(occupation) && !TextUtils.isEmpty(areaLv1)){
            return;
        }
        if (!userId.isEmpty()) {

            final UserInfoDialog dialog = new UserInfoDialog(MainActivity.this, new UserInfoDialog.OnClickListener() {
                @Override
                public void onAccept(String occupation, String areaLevel1, List<LanguageResponse> languages, List<RegionResponse> regions) {
                    SharedPreferencesUtil.setUserInfo(MainActivity.this, true);
                    recreate();
                }

                @Override
                public void onSkip(List<LanguageResponse> languages, List<RegionResponse> regions) {
                     recreate();
                }
            });
            dialog.setCancelable(false);
            if(!dialog.isShowing()){
                dialog.show();

            }
        }
    }

    /**
     * Shown after a language update succeeds. Accept only sets the user-info flag and skip does
     * nothing; neither recreates the activity.
     */
    private void updateUserInfo() {
        final UserInfoDialog dialog = new UserInfoDialog(MainActivity.this, new UserInfoDialog.OnClickListener() {
            @Override
            public void onAccept(String occupation, String areaLevel1, List<LanguageResponse> languages, List<RegionResponse> regions) {
                SharedPreferencesUtil.setUserInfo(MainActivity.this, true);
            }

            @Override
            public void onSkip(List<LanguageResponse> languages, List<RegionResponse> regions) {

            }
        });
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Stores the unread count as a string for onResume, shows the in-app badge and sets the
     * launcher icon badge; zero hides the badge and clears the launcher count. A network failure
     * only logs and leaves the last state shown.
     */
    private void getNoticesNumber() {
        final String deviceId = SharedPreferencesUtil.getDeviceId(this);
        ApiRequest.getNoticesNumber(deviceId, new Callback<Integer>() {
            @Override
            public void onResponse(@NonNull Call<Integer> call, @NonNull Response<Integer> response) {
                if (response.isSuccessful() && response.body() != null) {
                    SharedPreferencesUtil.saveMessageNumber(MainActivity.this, response.body().toString());
                    if (response.body() > 0) {
                        rlNoticeNumber.setVisibility(View.VISIBLE);
                        tvNumberMessage.setText(response.body().toString());
                        String messageNumber = response.body().toString();
                        try {
                            if (!TextUtils.isEmpty(messageNumber)) {
                                int notifiCount = Integer.parseInt(messageNumber);

                                ShortcutBadger.applyCount(MainActivity.this, notifiCount);
                            }
                        } catch (Exception ex) {
                            Log.d(TAG, "number format " + ex.getMessage());
                        }
                    } else {
                        rlNoticeNumber.setVisibility(View.GONE);
                        ShortcutBadger.applyCount(MainActivity.this, 0);
                    }

                }
            }

            @Override
            public void onFailure(@NonNull Call<Integer> call, @NonNull Throwable t) {
                Log.e(TAG, "onFailure:" + t.getMessage());


            }
        });
    }
    /**
     * The server address comes from the "farmer.server" system property, with a fixed default.
     * Only the websocket transport is used and the device id goes in the query. Any previous
     * socket is torn down before the new one gets the listeners and connects.
     */
    private void initSocket() {
        String url = System.getProperty("farmer.server", "https://app.farmer-service.example");
        try {
            IO.Options options = new IO.Options();
            options.transports = new String[]{"websocket"};
            options.query = "deviceId=" + SharedPreferencesUtil.getDeviceId(this);
            if (mSocket != null) {
                mSocket.off();
                mSocket.disconnect();
            }
            mSocket = IO.socket(url, options);
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
        mSocket.on(Socket.EVENT_CONNECT, onConnect);
        mSocket.on(Socket.EVENT_DISCONNECT, onDisconnect);
        mSocket.on(Socket.EVENT_CONNECT_ERROR, onConnectError);
        mSocket.on(Socket.EVENT_CONNECT_TIMEOUT, onConnectError);
        mSocket.on(Socket.EVENT_ERROR, onConnectError);
        mSocket.connect();
    }

    /**
     * On connect it joins a channel by sending a JSON object with the device id under the event
     * name "join".
     */
    private Emitter.Listener onConnect = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            Log.i("HomeActivity", "onConnect");
            isConnected = true;
            JSONObject json = new JSONObject();
            try {
                json.put("deviceId", SharedPreferencesUtil.getDeviceId(MainActivity.this));
                mSocket.emit("join", json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };

    private Emitter.Listener onDisconnect = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            Log.i("HomeActivity", "onDisconnect");
            isConnected = false;

        }
    };

    /**
     * Shared by connect error, timeout and error events; the first argument is logged as the
     * cause.
     */
    private Emitter.Listener onConnectError = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            Log.e("HomeActivity", "Error connecting");
            Object error =  args[0];
            Log.e("HomeActivity", "error: " + (error != null ? error.toString() : ""));
            isConnected = false;
        }
    };
    /**
     * Parses the stored region JSON again on every call; nothing stored or a parse error gives
     * null, which callers treat as no region.
     */
    private RegionResponse getRegion() {
        String  dataRegion = SharedPreferencesUtil.getRegion(this);
        RegionResponse region = null;
        try {
            Gson gson = new Gson();
            region = gson.fromJson(dataRegion, RegionResponse.class);
        } catch (Exception ex) {

        }
        return region;
    }
    /**
     * Fetches the current push token asynchronously; a failed task or an empty token ends quietly,
     * otherwise the token is stored and sent.
     */
    private void refreshTokenFCM(){
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(task -> {
                    if (!task.isSuccessful()) {
                        Log.d(TAG, "Fetching FCM registration token failed", task.getException());
                        return;
                    }

                    // Get new FCM registration token
                    String token = task.getResult();
                    if(token.isEmpty()){
                        return;
                    }
                    updateRegistrationId(token);

                });
    }

    /**
     * The token is stored locally before the device id check, so it is also sent by the next
     * registration even if this call is skipped.
     */
    private void updateRegistrationId(String token) {
        SharedPreferencesUtil.setRegistrationId(getApplicationContext(), token);
        String deviceId = SharedPreferencesUtil.getDeviceId(getApplicationContext());
        if(deviceId.isEmpty()){
            return;
        }
        ApiRequest.registrationId(deviceId, token, new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    Log.i(TAG, "onSuccess:");
                }

            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                Log.e(TAG, "registerDevice onFailure" + t.getMessage());

            }
        });
    }
    /**
     * A missing update time means no refresh. Example: threshold 30 days and a token updated 40
     * days ago puts update plus 30 days in the past, compareTo is positive and the token is
     * refreshed; updated 20 days ago gives a negative value and nothing happens.
     */
    private void checkUpdateFCM(User user) {
        String firebaseIdUpdateTime = user.getFirebaseIdUpdateTime();
        if(firebaseIdUpdateTime == null){
            return;
        }
        int firebaseIdThresholdDays = SharedPreferencesUtil.getFirebaseIdThresholdDays(this);
        Calendar currentCal = Calendar.getInstance();

        int compareValue = compareTo(currentCal, firebaseIdUpdateTime, firebaseIdThresholdDays);
        if (compareValue > 0 ) {
            refreshTokenFCM();
        }
    }
    /**
     * An empty date returns 0, which never triggers a refresh. Otherwise the ISO time with a
     * literal Z is parsed, moved forward by threshold days and compared with now, so a positive
     * result means now is past the deadline.
     */
    private int compareTo(Calendar currentCalendar, String dateString, int threshold) {
        if (dateString.isEmpty()) return 0;

        Calendar otherCalendar = DateTimeUtil.getCalendarByDateFormat(dateString,"yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        otherCalendar.add(Calendar.DATE, threshold);


        return currentCalendar.compareTo(otherCalendar);
    }
}
