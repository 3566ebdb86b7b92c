/*
 * Shows a weather screen. When the view is created it reads the last known location, requests a
 * forecast and an ad, and shows or hides a context-control panel based on the stored region. A
 * successful forecast goes through onSuccess, which caches it on the application and then fills
 * today's panel, the horizontal hourly list and the daily list. Ads refresh through a Runnable
 * that reposts itself on a shared Handler, with a delay taken from the ad's time in seconds, and
 * onDetach removes it. Each resume after the first looks up the location asynchronously and
 * reloads the weather, and tapping the ad reports the click to the server before opening the ad's
 * URL.
 */
package bz.techlog.nichino.farmer.fragments.weather;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import bz.techlog.nichino.farmer.R;
import bz.techlog.nichino.farmer.activities.BaseActivity;
import bz.techlog.nichino.farmer.activities.weather.WeatherActivity;
import bz.techlog.nichino.farmer.adapters.WeatherTimeAdapter;
import bz.techlog.nichino.farmer.app.AppContext;
import bz.techlog.nichino.farmer.fragments.BaseFragment;
import bz.techlog.nichino.farmer.fragments.weather.adapter.WeatherDataAdapter;
import bz.techlog.nichino.farmer.manager.GetLocationCallBack;
import bz.techlog.nichino.farmer.manager.LastKnownLocationManager;
import bz.techlog.nichino.farmer.models.Ads;
import bz.techlog.nichino.farmer.models.Blastam;
import bz.techlog.nichino.farmer.models.LocationData;
import bz.techlog.nichino.farmer.models.RegionResponse;
import bz.techlog.nichino.farmer.models.WeatherDay;
import bz.techlog.nichino.farmer.models.WeatherReponse;
import bz.techlog.nichino.farmer.network.ApiRequest;
import bz.techlog.nichino.farmer.network.core.ApiError;
import bz.techlog.nichino.farmer.network.core.ImageUtil;
import bz.techlog.nichino.farmer.utils.ErrorUtils;
import bz.techlog.nichino.farmer.utils.FirebaseTrackingUtil;
import bz.techlog.nichino.farmer.utils.GlideUtil;
import bz.techlog.nichino.farmer.utils.ImageUtils;
import bz.techlog.nichino.farmer.utils.NetworkUtil;
import bz.techlog.nichino.farmer.utils.SharedPreferencesUtil;
import bz.techlog.nichino.farmer.utils.StringUtil;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WeatherFragment extends BaseFragment {

    /**
     * Log tag used by every log call in this class.
     */
    public static final String TAG = "WeatherFragment";
    /**
     * Scope sent with the ad request so the server returns the ad for this screen.
     */
    public static final String SCOPE_WEATHER_SCREEN = "Weather";

    @BindView(R.id.lnScrollView)
    ScrollView lnScrollView;

    @BindView(R.id.recycleOtherTime)
    RecyclerView mRecycleOtherTime;

    /**
     * Host activity, cast in initData and used as the Context for preferences and tracking, so the
     * fragment must be attached to a WeatherActivity by the time onCreate runs.
     */
    private WeatherActivity mParent;
    /**
     * Hourly entries for the horizontal list; onSuccess replaces this list before iniRecyclerView
     * builds an adapter over it.
     */
    private List<WeatherDay> lOtherTime = new ArrayList<>();
    WeatherTimeAdapter weatherTimeAdapter;
    /**
     * Last forecast passed to onSuccess; initToday reads only from this field, so it must be set
     * before that call.
     */
    private WeatherReponse weatherReponse;

    @BindView(R.id.tv_city)
    TextView tv_city;
    @BindView(R.id.tv_description)
    TextView tv_description;
    @BindView(R.id.iv_today_icon)
    ImageView iv_today_icon;
    @BindView(R.id.tv_today_temp)
    TextView tv_today_temp;
    @BindView(R.id.tv_today_humidity)
    TextView tv_today_humidity;
    @BindView(R.id.tv_today_day)
    TextView tv_today_day;
    @BindView(R.id.tv_today_temp_max)
    TextView tv_today_temp_max;
    @BindView(R.id.tv_today_temp_min)
    TextView tv_today_temp_min;

    @BindView(R.id.tv_blastam_title)
    TextView tv_blastam_title;
    @BindView(R.id.tv_blastam_message)
    TextView tv_blastam_message;

    @BindView(R.id.iv_green)
    ImageView iv_green;
    @BindView(R.id.iv_yellow)
    ImageView iv_yellow;
    @BindView(R.id.iv_red)
    ImageView iv_red;
    @BindView(R.id.ivAds)
    ImageView ivAds;
    @BindView(R.id.llContextControl)
    LinearLayout llContextControl;

    @BindView(R.id.rlWeatherData)
    RecyclerView rlWeatherData;

    /**
     * Prefecture and region are sent with ad-click tracking; initData overwrites the prefecture
     * read from preferences according to the area type.
     */
    private String mPrefecture;
    private String mOccupation;
    private String mOccupationName;
    private String mUserId;
    private String mAreaLevel1;
    private String mAreaLevel2;
    private Integer mAreaType;
    private String mRegion;
    private Context mContext;

    /**
     * Ad refresh interval in milliseconds, taken from the ad's time in seconds; it stays 0 until
     * an ad that carries a time arrives.
     */
    private Double timespan = 0.0;

    /**
     * True until timedTask has run once; this stops the first run from fetching the ad that
     * onCreateView already requested, and stops getAds from posting the task a second time.
     */
    private boolean firstLoadAds = true;
    /**
     * Region id parsed from the stored region JSON; stays empty when nothing is stored or the JSON
     * cannot be parsed.
     */
    private String mRegionID = "";

    /**
     * Most recent ad; it is null until the first successful ad response, and clicks are ignored
     * while it is null.
     */
    Ads ads;

    /**
     * Lets onResume skip the reload on the first resume, because onCreateView has already
     * requested weather.
     */
    boolean firstStart = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Preferences are read before any view exists, so tracking and ad calls find these values
        // ready.
        initData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_weather, container, false);
        ButterKnife.bind(this, view);
        // Context is read again here because getAds and getWeather below use mContext.
        mContext = getContext();

        // Synchronous last-known location; a missing location or coordinate gives the literal
        // empty string, which makes getWeather show the location-not-found alert instead of
        // sending a request.
        LocationData locationData = LastKnownLocationManager.getInstance(mContext).getCurrentLocation(mContext);
        String longitude = locationData != null && locationData.getLongitude() != null ? locationData.getLongitude().toString() : "";
        String latitude = locationData != null && locationData.getLatitude() != null ? locationData.getLatitude().toString() : "";

        getWeather(longitude, latitude);
        getAds();
        checkInitView();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // After a 100 ms delay the first run only clears firstStart, since weather was already
        // requested at view creation; every later resume fetches a fresh location and reloads.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!firstStart) {
                    getWeatherData();
                }
                firstStart = false;
            }
        }, 100);
        FirebaseTrackingUtil.trackingScreenFragment(mParent, this);
    }

    /**
     * Runs only when both language and region are stored; otherwise the layout's default
     * visibility is kept. Region id "JP", in any case, and region JSON that cannot be parsed both
     * show the panel, and any other region hides it.
     */
    private void checkInitView() {
        String language = SharedPreferencesUtil.getLanguage(mParent);
        String nationCode = SharedPreferencesUtil.getRegion(mParent);
        if (!language.isEmpty() && !nationCode.isEmpty()) {
            RegionResponse regionResponse = null;
            try {
                regionResponse = new Gson().fromJson(nationCode, RegionResponse.class);
            } catch (Exception ex) {
                Log.d(TAG, "Condition From Server Error");
            }
            if (regionResponse != null) {
                if (regionResponse.getRegionId().toUpperCase(Locale.ROOT).equals("JP")) {
                    llContextControl.setVisibility(View.VISIBLE);
                } else {
                    llContextControl.setVisibility(View.GONE);
                }
            } else {
                llContextControl.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Removes the pending ad refresh so the loop stops once the fragment leaves its activity.
        handler.removeCallbacks(timedTask);
    }

    /**
     * Shared by timedTask and getAds; it holds the one pending ad refresh.
     */
    Handler handler = new Handler();
    /**
     * Every run after the first fetches a new ad, and each run reposts itself after timespan
     * milliseconds, or 0 when there is no positive interval. For example, an ad time of 30 gives
     * timespan 30000.0 and a refresh every 30 seconds.
     */
    Runnable timedTask = new Runnable() {
        @Override
        public void run() {
            if (!firstLoadAds) {
                getAds();
            }
            Log.i(TAG, String.valueOf(timespan));
            // intValue drops any fraction: a timespan of 1500.7 posts after 1500 ms.
            handler.postDelayed(timedTask, timespan.doubleValue() > 0 ? timespan.intValue() : 0);
            // Cleared after the first post, so later ad responses, which also run getAds, do not
            // start a second loop.
            firstLoadAds = false;
        }
    };

    /**
     * Reports the click, device id and current location to the server before opening the ad. A 201
     * response shows the update dialog, any other success opens the ad URL, errors go to
     * handleAPIError, and a failed call shows the no-connection toast.
     */
    @OnClick(R.id.ivAds)
    public void onClickAds(View v) {
        // Nothing to report or open before an ad has loaded.
        if (ads == null) return;
        //Tracking Ads click event
        FirebaseTrackingUtil.trackingEventAdsClick(mParent, ads.get_id(), mUserId, mPrefecture, mOccupationName, mRegion, mRegionID);

        String deviceId = SharedPreferencesUtil.getDeviceId(mContext);
        LocationData locationData = getCurrentLocation();
        // Unlike onCreateView, a null coordinate here is concatenated into the text "null", not an
        // empty string.
        String latitude = locationData != null ? "" + locationData.getLatitude() : "";
        String longitude = locationData != null ? "" + locationData.getLongitude() : "";

        ApiRequest.selectAds(ads.get_id(), deviceId, longitude, latitude, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.code() == 201) {
                    getBaseActivity().showDialogUpdate(response);
                } else if (response.isSuccessful()) {
                    // ads is read when the response arrives, so if a refresh replaced it in the
                    // meantime, the newer ad's URL is opened.
                    showWebView(ads.getUrl());
                } else {
                    ApiError apiError = ErrorUtils.parseError(response);
                    getBaseActivity().handleAPIError(mContext, apiError, response.code());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Toast.makeText(mContext, R.string.system_no_internet_connection, Toast.LENGTH_LONG).show();
            }
        });
    }


    /**
     * Loads profile and region values from preferences; getActivity must be a WeatherActivity at
     * this point or the cast throws.
     */
    private void initData() {
        mParent = (WeatherActivity) getActivity();
        mContext = getContext();

        mPrefecture = SharedPreferencesUtil.getAreaLevel1(mParent).toString();
        mOccupation = SharedPreferencesUtil.getOccupation(mParent);
        mOccupationName = SharedPreferencesUtil.getOccupationName(mParent);
        mUserId = SharedPreferencesUtil.getUserId(mParent);
        mAreaLevel1 = SharedPreferencesUtil.getAreaLevel1Value(mParent);
        mAreaLevel2 = SharedPreferencesUtil.getAreaLevel2Value(mParent);
        mAreaType = SharedPreferencesUtil.getAreaType(mParent);
        String region = SharedPreferencesUtil.getRegion(mParent);
        RegionResponse regionResponse = null;
        try {
            regionResponse = new Gson().fromJson(region, RegionResponse.class);
        } catch (Exception ex) {
            Log.d(TAG, "Condition From Server Error");
        }
        // mRegionID keeps its empty default when the region JSON is missing or invalid.
        if (regionResponse != null) {
            mRegionID = regionResponse.getRegionId();
        }
        // Area type 1 treats level 1 as the prefecture and sends no region; any other type reports
        // level 1 as the region and level 2 as the prefecture. Both branches overwrite the earlier
        // prefecture value.
        if (mAreaType == 1) {
            mPrefecture = mAreaLevel1;
            mRegion = "";
        } else {
            mRegion = mAreaLevel1;
            mPrefecture = mAreaLevel2;
        }
    }

    /**
     * Fills today's panel from weatherReponse. The icon drawable is looked up by name, so an icon
     * value x loads the drawable "ic_x".
     */
    private void initToday() {
        weatherReponse.getCity();
        WeatherDay weatherDay = weatherReponse.getToday();

        tv_city.setText(weatherReponse.getCityName());
        tv_description.setText(weatherDay.getDescription());
        iv_today_icon.setImageDrawable(ImageUtils.getDrawable(mContext, "ic_" + weatherDay.getIcon()));
        tv_today_temp.setText(StringUtil.formatCelsius(weatherDay.getTemp()));
        tv_today_humidity.setText(weatherDay.getHumidity());
        tv_today_day.setText(weatherDay.getDate());
        tv_today_temp_max.setText(StringUtil.formatCelsius(weatherDay.getTempMax()));
        tv_today_temp_min.setText(StringUtil.formatCelsius(weatherDay.getTempMin()));
        Blastam blastam = weatherReponse.getBlastam();
        // Without warning data, the title, message and dots keep whatever they showed before.
        if (blastam == null) {
            return;
        }
        tv_blastam_title.setText(blastam.getTitle());
        tv_blastam_message.setText(blastam.getMessage());
        int status = blastam.getStatus();
        // Status 0 sets the green dot, 1 the yellow dot, and any other value the red dot; only the
        // matching ImageView is changed and the other two are left as they were.
        switch (status) {
            case 0:
                iv_green.setImageDrawable(getActivity().getDrawable(R.drawable.ic_green_dot));
                break;
            case 1:
                iv_yellow.setImageDrawable(getActivity().getDrawable(R.drawable.ic_yellow_dot));
                break;
            default:
                iv_red.setImageDrawable(getActivity().getDrawable(R.drawable.ic_red_dot));
        }

    }

    /**
     * Fetches the ad for this screen. On success it stores the ad and its interval, loads the
     * image, and starts the refresh loop on the first load; failures are ignored, so the current
     * ad and loop stay as they are.
     */
    private void getAds() {
        String deviceId = SharedPreferencesUtil.getDeviceId(mContext);
        Log.i(TAG, deviceId);
        ApiRequest.getAds(deviceId, SCOPE_WEATHER_SCREEN, new Callback<Ads>() {
            @Override
            public void onResponse(Call<Ads> call, Response<Ads> response) {
                // A 201 response carries an app-upgrade prompt instead of an ad; mContext must be
                // a BaseActivity for the cast.
                if (response.code() == 201) {
                    ((BaseActivity) mContext).showUpgradeAppDialog(response.body().getMessage(), response.body().getLink(), response.body().getRequired());
                } else if (response.isSuccessful()) {
                    Log.i(TAG, "onResponse:" + response.body());
                    ads = response.body();
                    if (ads != null) {
                        if (ads.getTime() != null) {
                            // Converts seconds to milliseconds for the Handler delay.
                            timespan = ads.getTime() * 1000;
                        }

                        // Skips the image load when the context is no longer usable by Glide, for
                        // example after the fragment's activity has gone.
                        if (GlideUtil.isValidContextForGlide(mContext)) {
                            Glide.with(mContext)
                                    .load(ImageUtil.getImageUrl(response.body().getImage()))
                                    .into(ivAds);
                        }
                        // Only the first successful load starts timedTask; later loads are
                        // triggered by the task itself.
                        if (firstLoadAds) {
                            handler.post(timedTask);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<Ads> call, Throwable t) {

            }
        });
    }

    /**
     * Creates a new adapter over the current lOtherTime on every call, so each forecast replaces
     * the hourly list rather than updating it.
     */
    private void iniRecyclerView() {
        weatherTimeAdapter = new WeatherTimeAdapter(lOtherTime, mContext);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        mRecycleOtherTime.setLayoutManager(mLayoutManager);
        mRecycleOtherTime.setAdapter(weatherTimeAdapter);
    }

    /**
     * Stores the forecast and its hourly list first, so initToday and iniRecyclerView below read
     * the new data.
     */
    private void onSuccess(WeatherReponse weatherReponse) {
        this.weatherReponse = weatherReponse;
        lOtherTime = weatherReponse.getOtherTime();
        Log.i(TAG, "onResponse:" + lOtherTime.toString());
        // A response without a city stops here: it is kept in the field but nothing is cached or
        // shown, and the scroll view keeps its visibility.
        if (this.weatherReponse.getCity() == null) {
            return;
        }

        //save cache for user data
        ((AppContext) getBaseActivity().getApplication()).setCacheWeather(this.weatherReponse);
        lnScrollView.setVisibility(View.VISIBLE);
        initToday();
        iniRecyclerView();
        initWeatherData(weatherReponse.getOtherDate());
    }

    /**
     * Asynchronous location lookup; the reload runs only when a latitude is known, so a failed
     * lookup keeps the forecast already on screen.
     */
    private void getWeatherData() {
        LastKnownLocationManager.getInstance(mContext).getCurrentLocation(mContext, new GetLocationCallBack() {
            @Override
            protected void OnResult(final LocationData locationData) {
                String longitude = locationData != null && locationData.getLongitude() != null ? locationData.getLongitude().toString() : "";
                String latitude = locationData != null && locationData.getLatitude() != null ? locationData.getLatitude().toString() : "";
                Log.i("longitude", longitude);
                Log.i("latitude", latitude);
                if (!latitude.isEmpty()) {
                    getWeather(longitude, latitude);
                }
            }
        });
    }

    /**
     * Checks run in this order: no network shows a toast, then a missing location shows an alert,
     * and only after both pass is the loading dialog shown and the request sent. Every response
     * path and the failure path hide the dialog.
     */
    private void getWeather(String longitude, String latitude) {
        if (!NetworkUtil.isNetworkAvailable(getContext())) {
            Toast.makeText(getContext(), R.string.system_no_internet_connection, Toast.LENGTH_LONG).show();
            return;
        }
        if (longitude == "") {
            getBaseActivity().showAlert(R.string.system_location_not_found, R.string.system_button_close);
            return;
        }
        getBaseActivity().showWeatherLoadingDialog();
        ApiRequest.getWeather(longitude, latitude, new Callback<WeatherReponse>() {
            @Override
            public void onResponse(Call<WeatherReponse> call, Response<WeatherReponse> response) {
                // A 201 response carries an upgrade prompt instead of a forecast; the dialog is
                // hidden first and the method returns before the shared hide call below.
                if (response.code() == 201) {
                    getBaseActivity().hideLoadingDialog();
                    ((BaseActivity) mContext).showUpgradeAppDialog(response.body().getMessage(), response.body().getLink(), response.body().getRequired());
                    return;
                } else if (response.isSuccessful()) {
                    onSuccess(response.body());
                } else {
                    ApiError error = ErrorUtils.parseError(response);
                    getBaseActivity().handleAPIError(mContext, error, response.code());
                }
                //hide loading
                getBaseActivity().hideLoadingDialog();
            }

            @Override
            public void onFailure(Call<WeatherReponse> call, Throwable t) {
                Log.e(TAG, "onFailure:" + t.getMessage());
                // A failed call is only logged; the previous forecast stays visible.
                getBaseActivity().hideLoadingDialog();
            }
        });
    }

    private void initWeatherData(List<WeatherDay> weatherData) {
        WeatherDataAdapter weatherDataAdapter = new WeatherDataAdapter(weatherData);
        // Declares that content changes do not resize the RecyclerView, so it can skip a full
        // layout pass when items change.
        rlWeatherData.setHasFixedSize(true);
        rlWeatherData.setAdapter(weatherDataAdapter);
    }

    /**
     * Synchronous last-known location, the same lookup used at view creation.
     */
    private LocationData getCurrentLocation() {
        return LastKnownLocationManager.getInstance(mContext).getCurrentLocation(mContext);
    }

    /**
     * Opens the URL with an ACTION_VIEW intent; any exception, such as having no app to handle the
     * intent, is printed and swallowed.
     */
    private void showWebView(String url) {
        try {
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(i);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
