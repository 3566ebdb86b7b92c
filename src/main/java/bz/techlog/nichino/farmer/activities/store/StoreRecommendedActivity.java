/*
 * Shows the stores recommended for a product passed in the launching intent, with an ad banner
 * that rotates. onCreate first reads the saved user and region settings and sets up the toolbar
 * and list. It then sends two independent requests. One fills arrStore and refreshes the adapter.
 * The other loads an ad image and starts a handler loop that reloads the ad at an interval the ad
 * supplies. Tapping a store opens its detail screen with the same product, and tapping the ad logs
 * a tracking event, reports the click to the server and then opens the ad's URL.
 */
package bz.techlog.nichino.farmer.activities.store;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import bz.techlog.nichino.farmer.R;
import bz.techlog.nichino.farmer.activities.BaseActivity;
import bz.techlog.nichino.farmer.adapters.StoresAdapter;
import bz.techlog.nichino.farmer.manager.LastKnownLocationManager;
import bz.techlog.nichino.farmer.models.Ads;
import bz.techlog.nichino.farmer.models.Drug;
import bz.techlog.nichino.farmer.models.DrugResponse;
import bz.techlog.nichino.farmer.models.LocationData;
import bz.techlog.nichino.farmer.models.RegionResponse;
import bz.techlog.nichino.farmer.models.Store;
import bz.techlog.nichino.farmer.network.ApiRequest;
import bz.techlog.nichino.farmer.network.core.ApiError;
import bz.techlog.nichino.farmer.network.core.ImageUtil;
import bz.techlog.nichino.farmer.utils.ErrorUtils;
import bz.techlog.nichino.farmer.utils.ExceptionHandler;
import bz.techlog.nichino.farmer.utils.FirebaseTrackingUtil;
import bz.techlog.nichino.farmer.utils.NetworkUtil;
import bz.techlog.nichino.farmer.utils.RecyclerTouchListener;
import bz.techlog.nichino.farmer.utils.SharedPreferencesUtil;
import bz.techlog.nichino.farmer.views.CustomDividerItemDecoration;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StoreRecommendedActivity extends BaseActivity {
    public static final String TAG = "RECOMMENDED_STORE";
    public static final String SCOPE_STORE_RECOMMEND_SCREEN = "RecommendStore";
    @BindView(R.id.tool_bar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.recycleStore)
    RecyclerView mRecyclerView;
    @BindView(R.id.ivAds)
    ImageView ivAds;

    private StoresAdapter storesAdapter;
    private Drug drug;
    private DrugResponse drugResponse;
    private PopupWindow mPopupWindow;
    private String mOccupationName;
    Ads ads;

    private ArrayList<Store> arrStore = new ArrayList<>();
    /**
     * Milliseconds between ad reloads, taken from the latest ad response; it stays 0.0 until an ad
     * arrives.
     */
    private Double timespan = 0.0;
    /**
     * True until timedTask first runs. That first run skips getAds because the ad was just
     * fetched, and getAds starts the loop only while this is true, so later reloads do not post a
     * second copy of the task.
     */
    private boolean firstLoadAds = true;
    private String mPrefecture;
    private String mOccupation;
    private String mUserId;
    private String mAreaLevel1;
    private String mAreaLevel2;
    private String mRegion;
    private Integer mAreaType;
    /**
     * Starts empty and stays empty when the stored region is missing or cannot be parsed, so
     * tracking still gets a non-null value.
     */
    private String mRegionID = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This replaces the uncaught exception handler for the whole process, not only for this
        // screen.
        Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this));
        setContentView(R.layout.activity_recommented_store);

        ButterKnife.bind(this);
        // initData must come first because ad tracking reads its fields. initView must come before
        // getRecommendedStore, which reads drug and whose callback refreshes storesAdapter.
        initData();

        initView();

        getRecommendedStore();

        getAds();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the ad reload loop; otherwise the handler keeps reposting timedTask and calling
        // the ads API after the screen is gone.
        handler.removeCallbacks(timedTask);

    }

    @OnClick(R.id.ivAds)
    public void onClickAds(View view) {
        // ads is set only by a successful getAds response, so a tap before that does nothing.
        if (ads == null) {
            return;
        }
        FirebaseTrackingUtil.trackingEventAdsClick(this, ads.get_id(), mUserId, mPrefecture, mOccupationName, mRegion, mRegionID);

        String deviceId = SharedPreferencesUtil.getDeviceId(StoreRecommendedActivity.this);

        LocationData locationData = getCurrentLocation();
        // A missing location is sent as empty latitude and longitude strings instead of being left
        // out.
        String latitude = (locationData != null) ? String.valueOf(locationData.getLatitude()) : "";
        String longitude = (locationData != null) ? String.valueOf(locationData.getLongitude()) : "";

        ApiRequest.selectAds(ads.get_id(), deviceId, longitude, latitude, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Status 201 means an update notice, not success. It is checked before
                // isSuccessful, which also accepts any 2xx code including 201.
                if (response.code() == 201) {
                    showDialogUpdate(response);
                    return;
                }
                if (response.isSuccessful()) {
                    showWebView(ads.getUrl());
                } else {
                    ApiError apiError = ErrorUtils.parseError(response);
                    handleAPIError(StoreRecommendedActivity.this, apiError, response.code());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.e(TAG, "onFailure:" + t.getMessage());
                showErrorAlert();
            }
        });
    }

    private void initData() {
        mPrefecture = SharedPreferencesUtil.getAreaLevel1(this).toString();
        mOccupation = SharedPreferencesUtil.getOccupation(this);
        mOccupationName = SharedPreferencesUtil.getOccupationName(this);
        mUserId = SharedPreferencesUtil.getUserId(this);
        mAreaLevel1 = SharedPreferencesUtil.getAreaLevel1Value(this);
        mAreaLevel2 = SharedPreferencesUtil.getAreaLevel2Value(this);
        mAreaType = SharedPreferencesUtil.getAreaType(this);
        String region = SharedPreferencesUtil.getRegion(this);

        RegionResponse regionResponse = null;
        // Malformed stored region JSON is logged and ignored, leaving mRegionID empty.
        try {
            regionResponse = new Gson().fromJson(region, RegionResponse.class);
        }catch (Exception e){
            Log.d(TAG, "Condition From Server Error");
        }

        if (regionResponse != null) {
            mRegionID = regionResponse.getRegionId();
        }

    }
    private void initView() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        drugResponse = (DrugResponse)getIntent().getSerializableExtra("product");
        // With no product extra there is no adapter, and the title and home-button setup are
        // skipped; the request still runs, with an empty drug id.
        if (drugResponse == null) {
            return;
        }
        drug = drugResponse.getDrug();
        Log.i(TAG, String.valueOf(drug));
        toolbar_title.setText(R.string.title_activity_recommended_store);
        hideHomeButton();

        // A product without a drug keeps the title but gets no adapter, so fetched stores go into
        // arrStore but are never displayed.
        if (drug == null) {
            return;
        }

        storesAdapter = new StoresAdapter(arrStore, this);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(storesAdapter);
        mRecyclerView.setHasFixedSize(true);
        CustomDividerItemDecoration dividerItemDecoration = new CustomDividerItemDecoration(
                this, null, true, true);
        mRecyclerView.addItemDecoration(dividerItemDecoration);

        mRecyclerView.addOnItemTouchListener(new RecyclerTouchListener(getApplicationContext(), mRecyclerView, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, final int position) {
                // position indexes arrStore directly; this works because the adapter was built on
                // this same list.
                Store store = arrStore.get(position);
                Log.i("RECOMMENDED_STORE", store.toString());
                Intent intent = new Intent(StoreRecommendedActivity.this, StoreDetailActivity.class);
                intent.putExtra("store", store);
                intent.putExtra("product", drugResponse);
                startActivity(intent);
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));
    }

    /**
     * Created with the activity on the main thread, so timedTask and the callbacks it posts run
     * there.
     */
    Handler handler = new Handler();
    /**
     * Each run reloads the ad (except the first) and reschedules itself. For example, an ad time
     * of 30 gives a timespan of 30000, so it runs every 30 s. timespan is read on each run, so a
     * newer ad's interval applies from the next cycle.
     */
    Runnable timedTask = new Runnable() {
        @Override
        public void run() {
            if (!firstLoadAds) {
                getAds();
            }
            Log.i(TAG, String.valueOf(timespan));
            // A timespan of zero or less reposts the task with no delay.
            handler.postDelayed(timedTask, (timespan > 0) ? timespan.intValue(): 0L);
            firstLoadAds = false;
        }
    };

    private void getAds() {
        String deviceId = SharedPreferencesUtil.getDeviceId(StoreRecommendedActivity.this);
        Log.i(TAG, deviceId);
        ApiRequest.getAds(deviceId, StoreRecommendedActivity.SCOPE_STORE_RECOMMEND_SCREEN, new Callback<Ads>() {
            @Override
            public void onResponse(Call<Ads> call, Response<Ads> response) {
                // Status 201 carries an upgrade message, link and required flag instead of an ad.
                if (response.code() == 201) {
                    showUpgradeAppDialog(response.body().getMessage(), response.body().getLink(), response.body().getRequired());
                    return;
                }
                if (response.isSuccessful()) {
                    Log.i(TAG, "onResponse:" + String.valueOf(response.body()));
                    ads = response.body();
                    if (ads == null) {
                        return;
                    }
                    // getTime is multiplied by 1000d to get milliseconds, so 15 becomes 15000.0.
                    timespan = ads.getTime() * 1000d;
                    // Glide cannot load into a destroyed activity, so the image load and the timer
                    // start are skipped once the screen is closing, even though ads and timespan
                    // were already updated.
                    if (isDestroyed() || isFinishing()) {
                        return;
                    }
                    Glide.with(StoreRecommendedActivity.this).load(ImageUtil.getImageUrl(response.body().getImage()))
                            .into(ivAds);

                    // Only the first successful load starts the loop; after that, reloads come
                    // from timedTask itself.
                    if (firstLoadAds) {
                        handler.post(timedTask);
                    }
                }
            }

            @Override
            public void onFailure(Call<Ads> call, Throwable t) {

            }
        });
    }

    private void getRecommendedStore() {
        // With no network, no loading dialog is shown and no request is sent.
        if (!NetworkUtil.isNetworkAvailable(this)) {
            showNoNetWorkAlert();
            return;
        } else {
            showLoadingDialog();
        }
        // A missing drug sends an empty id.
        String drugId = (drug != null) ? drug.getId() : "";
        Log.i(TAG, drugId);
        LocationData locationData = getCurrentLocation();
        String latitude = (locationData != null) ? String.valueOf(locationData.getLatitude()) : "";
        String longitude = (locationData != null) ? String.valueOf(locationData.getLongitude()) : "";

        String deviceId = SharedPreferencesUtil.getDeviceId(this);

        ApiRequest.getStoreRecommended(drugId, longitude, latitude, deviceId, new Callback<List<Store>>() {
            @Override
            public void onResponse(Call<List<Store>> call, Response<List<Store>> response) {

                if (response.isSuccessful()) {
                    Log.i(TAG, "onResponse:" + response.body().toString());
                    // Results are appended to whatever arrStore already holds.
                    arrStore.addAll(response.body());
                    if (storesAdapter != null) {
                        storesAdapter.notifyDataSetChanged();
                    }
                } else {
                    ApiError apiError = ErrorUtils.parseError(response);
                    handleAPIError(getApplicationContext(), apiError, response.code());
                }
                // Runs after both the success and the error branch, closing the dialog opened
                // before the request.
                hideLoadingDialog();
            }

            @Override
            public void onFailure(Call<List<Store>> call, Throwable t) {
                Log.e(TAG, "onFailure:" + t.getMessage());
                hideLoadingDialog();
                showNoNetWorkAlert();
            }
        });
    }

    /**
     * May return null; every caller turns null into empty coordinate strings.
     */
    private LocationData getCurrentLocation() {
        return LastKnownLocationManager.getInstance(this).getCurrentLocation(this);
    }

    /**
     * Opens the URL with ACTION_VIEW in whatever app handles it. If none can, startActivity throws
     * and the exception is only printed.
     */
    private void showWebView(String url) {
        if (!NetworkUtil.isNetworkAvailable(this)) {
            showNoNetWorkAlert();
            return;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(intent);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
