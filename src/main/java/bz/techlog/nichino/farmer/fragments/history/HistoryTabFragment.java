/*
 * Shows the device's diagnosis history as a paged, pull-to-refresh list inside
 * DiagnosisHistoryActivity, with a rotating ad banner and single or multi-row deletion. Pages come
 * from getDiagnosisHistory, which wraps the Retrofit call in an RxJava Single and adds the results
 * to both the fragment's data list and the adapter. The two lists must stay index-aligned because
 * every click handler resolves an adapter position through data. Deletions go to the server first,
 * and only a successful response removes rows locally and posts EventBus events. The ad is fetched
 * when the view is created and then fetched again by timedTask at the interval the server returns.
 * The host activity supplies the loading and error dialogs, the history filter condition and the
 * select-all flag that this fragment toggles.
 */
package bz.techlog.nichino.farmer.fragments.history;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import bz.techlog.nichino.farmer.R;
import bz.techlog.nichino.farmer.activities.diagnosis.DiagnosisAIActivity;
import bz.techlog.nichino.farmer.activities.diagnosis.DiagnosisActivity;
import bz.techlog.nichino.farmer.activities.diagnosis.DiagnosisHistoryActivity;
import bz.techlog.nichino.farmer.adapters.BaseRecyclerViewAdapter;
import bz.techlog.nichino.farmer.adapters.DiagnosisHistoryAdapter;
import bz.techlog.nichino.farmer.adapters.EndlessRecyclerViewScrollListener;
import bz.techlog.nichino.farmer.adapters.LoadMoreRecyclerViewAdapter;
import bz.techlog.nichino.farmer.bug.ClearHistoryEvent;
import bz.techlog.nichino.farmer.bug.DeleteHistoryEvent;
import bz.techlog.nichino.farmer.fragments.BaseFragment;
import bz.techlog.nichino.farmer.interfaces.OnHandleClickItemProductListener;
import bz.techlog.nichino.farmer.interfaces.OnHandleClickSelectedListener;
import bz.techlog.nichino.farmer.manager.LastKnownLocationManager;
import bz.techlog.nichino.farmer.models.Ads;
import bz.techlog.nichino.farmer.models.DiagnosisHistory;
import bz.techlog.nichino.farmer.models.LocationData;
import bz.techlog.nichino.farmer.models.Plant;
import bz.techlog.nichino.farmer.models.RegionResponse;
import bz.techlog.nichino.farmer.network.ApiRequest;
import bz.techlog.nichino.farmer.network.core.ApiError;
import bz.techlog.nichino.farmer.network.core.ImageUtil;
import bz.techlog.nichino.farmer.utils.ErrorUtils;
import bz.techlog.nichino.farmer.utils.FirebaseTrackingUtil;
import bz.techlog.nichino.farmer.utils.GlideUtil;
import bz.techlog.nichino.farmer.utils.NetworkUtil;
import bz.techlog.nichino.farmer.utils.SharedPreferencesUtil;
import bz.techlog.nichino.farmer.views.CustomDividerItemDecoration;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleOnSubscribe;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as its own item-click, retry-load-more and selection listener; initView hands this instance
 * to the adapter three times.
 */
public class HistoryTabFragment extends BaseFragment implements BaseRecyclerViewAdapter.ItemClickListener, LoadMoreRecyclerViewAdapter.RetryLoadMoreListener, OnHandleClickSelectedListener {

    /**
     * Holds the same rows in the same order as data. Each add, remove or clear on one is paired
     * with the same call on the other, so adapter positions index data directly.
     */
    DiagnosisHistoryAdapter adapter;
    LinearLayoutManager layoutManager;

    @BindView(R.id.recycleDiagnosis)
    RecyclerView mRecyclerView;
    @BindView(R.id.pullToRefresh)
    SwipeRefreshLayout mPullToRefresh;
    @BindView(R.id.tvTitleEmpty)
    TextView tvTitleEmpty;
    @BindView(R.id.ivAds)
    ImageView ivAds;

    /**
     * Backing copy of the loaded rows, used by click, selection and delete handlers to turn a
     * position into a DiagnosisHistory. Cleared on page-1 loads and appended to for later pages.
     */
    private final List<DiagnosisHistory> data = new ArrayList<>();
    public static final String TAG = "HistoryTabFragment";
    /**
     * Row count at or below which scrolling never asks for a next page.
     */
    public static final int COUNT_VIEW_VISIBLE = 7;
    private String mPrefecture;
    private String mOccupation;
    private String mOccupationName;
    private String mUserId;
    private EndlessRecyclerViewScrollListener scrollListener;
    /**
     * Server page last requested, starting at 1; only the scroll listener advances it, and the
     * refresh paths reset it.
     */
    private int currentPage;
    private DiagnosisHistoryActivity mParent;
    /**
     * Argument key for the flag that initView reads to decide on the delete button and to pass to
     * the adapter.
     */
    public static final String START_FROM_ACTIVITY_SHOW_BACK = "start_from_activity_show_back";
    private String mAreaLevel1;
    private String mAreaLevel2;
    /**
     * Area type read from preferences; 1 selects the prefecture-only mapping in initData, and any
     * other value selects the region-plus-prefecture mapping.
     */
    private Integer mAreaType;
    private String mRegion;
    private boolean shouldRefreshAfterReRequest = false;
    private Plant plantCurrent;
    private Context mContext;
    /**
     * Ad refresh interval in milliseconds, derived from the ad's time in seconds; it stays 0.0
     * until a response carries a time.
     */
    private Double timespan = 0.0;
    /**
     * True until timedTask first runs. getAds uses it to post timedTask only once, and timedTask
     * uses it to skip a fetch on its first run, right after getAds has just fetched.
     */
    private boolean firstLoadAds = true;
    /**
     * Limits the activity's full-screen loading dialog to the first history fetch; later fetches
     * rely on the adapter's own loading state.
     */
    private boolean firstLoadHistory = true;
    /**
     * Region id parsed from the stored region JSON; it stays empty when parsing fails or yields
     * null, and it is sent as is with ad click tracking.
     */
    private String mRegionID = "";
    @BindView(R.id.rl_delete)
    RelativeLayout rlDelete;
    /**
     * Set by reloadPage. When true, an empty first page leaves the activity's clear button as it
     * is instead of hiding it.
     */
    private boolean isClearTrash = false;
    /**
     * Scope sent with each ad request so the server returns the ad for this screen.
     */
    public static final String SCOPE_HISTORY_SCREEN = "DiagnosisHistory";
    /**
     * Runs the ad refresh loop; onDestroy removes timedTask from it so the loop ends with the
     * fragment.
     */
    Handler handler = new Handler();
    /**
     * Last ad returned by getAds; a click on the banner does nothing while it is null.
     */
    Ads ads;
    /**
     * Holds the history-load subscriptions so onDestroy can dispose them and drop any response
     * that arrives later.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Self-rescheduling ad refresh: the first run only schedules the next run, and each later run
     * calls getAds again. Example: an ad time of 30 gives timespan 30000.0, so the next run comes
     * 30000 ms later. A timespan of 0 gives a delay of 0.
     */
    Runnable timedTask = new Runnable() {
        @Override
        public void run() {
            if (!firstLoadAds) {
                getAds();
            }
            Log.i(TAG, String.valueOf(timespan));
            handler.postDelayed(timedTask, (timespan > 0) ? timespan.intValue() : 0);
            firstLoadAds = false;
        }
    };

    /**
     * Stores the show-back flag in the arguments. initView reads that bundle without a null check,
     * so the fragment has to be created here rather than with the bare constructor.
     */
    public static HistoryTabFragment newInstance(boolean isStartFromActivityShowBack) {
        HistoryTabFragment fragment = new HistoryTabFragment();
        Bundle args = new Bundle();
        args.putBoolean(START_FROM_ACTIVITY_SHOW_BACK, isStartFromActivityShowBack);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tab_history, container, false);
        // Binds the @BindView fields and @OnClick handlers to the inflated view; none of the view
        // fields can be used before this call.
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Does the same page-1 reset as refreshData without touching the pull-to-refresh indicator,
     * and records isClear. The flag is set after the request starts, but the result arrives later
     * on the main thread, so the result handler still sees the new value.
     */
    public void reloadPage(boolean isClear) {
        currentPage = 1;
        if (!data.isEmpty()) {
            data.clear();
            adapter.clear();
        }
        if (scrollListener != null) {
            scrollListener.resetState();
        }

        // Posted to the view's queue so the adapter resets its load-more state on a later
        // main-thread pass instead of inside this call.
        mRecyclerView.post(() -> adapter.resetLoadmore());

        getDiagnosisHistory(1);
        isClearTrash = isClear;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The cast ties this fragment to DiagnosisHistoryActivity; any other host throws a
        // ClassCastException here.
        mParent = (DiagnosisHistoryActivity) getActivity();
        mContext = getContext();
        // initData comes first because its area fields feed ad tracking. initView has to run
        // before the first fetch because it creates the adapter that the result handler fills.
        initData();
        initView();
        currentPage = 1;
        getDiagnosisHistory(currentPage);
        // The first successful ad response starts the timedTask loop.
        getAds();
        FirebaseTrackingUtil.trackingScreenFragment(mParent,this);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the ad loop; otherwise the handler would keep calling getAds after the fragment is
        // destroyed.
        handler.removeCallbacks(timedTask);
        // Disposes pending history loads so their callbacks never touch the views after
        // destruction.
        disposables.clear();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 on every resume. On first display this follows the page-1 request from
        // onViewCreated, and the page-1 branch of the result handler clears before adding, so the
        // two responses do not duplicate rows.
        refreshData();
        // Resets a stored diagnosis count to 0 each time the history screen resumes.
        SharedPreferencesUtil.saveDiagnosisCountCondition(mParent, 0);
    }

    /**
     * Collects the ids and positions of selected rows in ascending position order;
     * removeHistorySelected relies on that order when it deletes from the end.
     */
    @OnClick(R.id.rl_delete_selected)
    public void onClickDeletedItemSelected() {
        List<String> listIdDelete = new ArrayList<>();
        List<Integer> listPositionSelected = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).isSelected()) {
                listIdDelete.add(data.get(i).getId());
                listPositionSelected.add(i);
            }
        }
        confirmDialogDeleteSelected(listIdDelete, listPositionSelected);
    }

    @OnClick(R.id.ivAds)
    public void onClickAds(View view) {
        // No ad is loaded yet, so there is nothing to track or open.
        if (ads == null) return;
        FirebaseTrackingUtil.trackingEventAdsClick(mParent, ads.get_id(), mUserId, mPrefecture, mOccupationName, mRegion, mRegionID);
        String deviceId = SharedPreferencesUtil.getDeviceId(mParent);
        String lat = "";
        String lon = "";
        // Without a known location, the coordinates are sent as empty strings.
        LocationData locationData = getCurrentLocation();
        if (locationData != null) {
            lat = String.valueOf(locationData.getLatitude());
            lon = String.valueOf(locationData.getLongitude());
        }
        ApiRequest.selectAds(ads.get_id(), deviceId, lon, lat, new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                // 201 is a 2xx code, so it is tested before isSuccessful; here it means the
                // activity shows its update dialog instead of opening the ad link.
                if (response.code() == 201) {
                    mParent.showDialogUpdate(response);
                } else {
                    if (response.isSuccessful()) {
                        // The ad link opens only after the server has accepted the click.
                        showWebView(ads.getUrl());
                    } else {
                        ApiError error = ErrorUtils.parseError(response);
                        // Any other error goes through the activity's shared API error handling.
                        mParent.handleAPIError(mParent, error, response.code());
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                Log.e(TAG, "onFailure:" + t.getMessage());
                mParent.showErrorAlert();
            }
        });
    }

    /**
     * A true mParent.isSelectedAll means the next press selects every row. Selecting all shows the
     * delete bar and flips the flag, so the next press clears all rows, hides the bar and flips
     * the flag back. Example: with the flag true and 5 rows, all 5 are marked, rlDelete is shown
     * and the flag becomes false.
     */
    public void selectedAllItem() {
        if (mParent.isSelectedAll) {
            for (int i = 0; i < data.size(); i++) {
                data.get(i).setSelected(true);
            }
            mParent.isSelectedAll = false;
            rlDelete.setVisibility(View.VISIBLE);
        } else {
            for (int i = 0; i < data.size(); i++) {
                data.get(i).setSelected(false);
            }
            mParent.isSelectedAll = true;
            rlDelete.setVisibility(View.GONE);
        }
        // Rebinds every row so that each row's selection state matches its new flag.
        adapter.notifyDataSetChanged();
    }

    /**
     * Reads the user's area and profile values from preferences; the derived prefecture, region
     * and region id are used for ad click tracking.
     */
    private void initData() {
        mPrefecture = SharedPreferencesUtil.getAreaLevel1(mParent);
        mOccupation = SharedPreferencesUtil.getOccupation(mParent);
        mOccupationName = SharedPreferencesUtil.getOccupationName(mParent);
        mUserId = SharedPreferencesUtil.getUserId(mParent);
        mAreaLevel1 = SharedPreferencesUtil.getAreaLevel1Value(mParent);
        mAreaLevel2 = SharedPreferencesUtil.getAreaLevel2Value(mParent);
        mAreaType = SharedPreferencesUtil.getAreaType(mParent);

        RegionResponse region = null;
        // A malformed stored region is logged and ignored, which leaves mRegionID empty.
        try {
            region = new Gson().fromJson(SharedPreferencesUtil.getRegion(mParent), RegionResponse.class);
        } catch (Exception e) {
            Log.d(TAG, "Condition From Server Error");
        }
        if (region != null)
            mRegionID = region.getRegionId();

        // Area type 1 maps level 1 to the prefecture and leaves the region empty. Any other type
        // makes level 1 the region and level 2 the prefecture. Example: type 2 with levels A and B
        // gives region A and prefecture B.
        if(mAreaType == 1){
            mPrefecture = mAreaLevel1;
            mRegion = "";
        }
        else {
            mRegion = mAreaLevel1;
            mPrefecture = mAreaLevel2;
        }
    }

    private void showWebView(String link) {
        // Errors such as no app being able to handle the link are printed and swallowed, so a bad
        // ad URL does not crash the screen.
        try {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
            startActivity(browserIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the ad for this screen. On success it stores the ad, derives timespan from the ad's
     * time, loads the ad image into ivAds and starts timedTask on the first load. Failures are
     * ignored, so the banner keeps the previous ad.
     */
    private void getAds() {
        String deviceId = SharedPreferencesUtil.getDeviceId(mParent);
        Log.i(TAG, deviceId);
        ApiRequest.getAds(deviceId, SCOPE_HISTORY_SCREEN, new Callback<Ads>() {
            @Override
            public void onResponse(Call<Ads> call, Response<Ads> response) {
                // A 201 response carries an upgrade prompt in its body rather than an ad.
                if (response.code() == 201) {
                    mParent.showUpgradeAppDialog(
                            response.body().getMessage(), response.body().getLink(),
                            response.body().getRequired());
                } else {
                    if (response.isSuccessful()) {
                        Log.i(TAG, "onResponse:" + response.body());
                        ads = response.body();
                        if (ads != null) {
                            if (ads.getTime() != null) {
                                // Converts seconds to milliseconds: a time of 15 gives 15000.0.
                                timespan = ads.getTime() * 1000d;
                            }
                            Log.i(TAG, "xxxx:" + response.body().getImage());
                            // Glide is started only while the context is still valid for it,
                            // because the response can arrive after the host has gone.
                            if (response.body().getImage() != null && GlideUtil.isValidContextForGlide(mContext)) {
                                Glide
                                        .with(mContext)
                                        .load(ImageUtil.getImageUrl(response.body().getImage()))
                                        .into(ivAds);
                            }

                            // Starts the refresh loop once. Later responses come from the loop
                            // itself and must not post a second copy of the task.
                            if (firstLoadAds) handler.post(timedTask);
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
     * Init view for Fragment
     */
    private void initView() {
        // Builds the list with an adapter that carries the row actions, a divider, endless-scroll
        // paging and pull-to-refresh.
        Bundle bundle = getArguments();
        boolean isStartFromActivityShowBack = bundle.getBoolean(START_FROM_ACTIVITY_SHOW_BACK);
        // The delete-history button appears only when the fragment was not opened with the
        // show-back flag.
        if (!isStartFromActivityShowBack) mParent.showDeleteHistoryButton();
        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);

        // The anonymous listener maps the row buttons to delete, detail and re-request, and each
        // action looks up its position in data.
        adapter = new DiagnosisHistoryAdapter(getContext(), this, this,
                this, new OnHandleClickItemProductListener() {
            @Override
            public void OnClickDelete(int position) {
                // Delete asks for confirmation before any request is sent.
                DiagnosisHistory diagnosisHistory = data.get(position);
                confirmDialogDelete(diagnosisHistory.getId(), position);
            }

            @Override
            public void OnClickDetail(int position) {
                DiagnosisHistory diagnosisHistory = data.get(position);
                Log.i(TAG, diagnosisHistory.toString());
                // Opens the AI diagnosis screen in history mode with the record, its plant id,
                // method, id and confirmation state.
                Intent intent = new Intent(mParent, DiagnosisAIActivity.class);
                intent.putExtra("action", "history_page");
                intent.putExtra("action_item", "history_page");
                intent.putExtra("plant_id", diagnosisHistory.getPlant().getId());
                intent.putExtra("method", diagnosisHistory.getMethod());
                intent.putExtra("history_id", diagnosisHistory.getId());
                intent.putExtra("save_confirm", diagnosisHistory.getIsConfirmed());
                intent.putExtra("data", diagnosisHistory);
                startActivity(intent);
            }

            @Override
            public void OnClickRerequest(int position) {
                // Re-request fetches the current plant from the server, then the record's image,
                // and then opens DiagnosisActivity; the chain starts in getPlantFromServer.
                Plant plant = data.get(position).getPlant();
                getPlantFromServer(plant.getId(), position);
            }

            @Override
            public void OnClickQR(int position) {

            }

        }, isStartFromActivityShowBack);
        RecyclerView.ItemDecoration itemDecoration = new CustomDividerItemDecoration(getContext(), null, true, false);
        mRecyclerView.setAdapter(adapter);
        // Keeps the adapter's loading footer hidden until a load starts.
        adapter.hideLoadingDialog();
        mRecyclerView.addItemDecoration(itemDecoration);
        // Paging trigger. Because currentPage only grows until the next reset, the condition
        // inside keeps any page from being requested twice.
        scrollListener = new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page) {
                Log.i("TAG", "load more " + page);
                // The listener numbers the pages after the first from 1: its page 1 is server page
                // 2. Requests a page only once, and only when more than COUNT_VIEW_VISIBLE rows
                // are loaded. With 7 or fewer rows, scrolling never asks for page 2.
                if ((page + 1 > currentPage) && data.size() > COUNT_VIEW_VISIBLE) {
                    currentPage = page + 1;
                    loadMore(currentPage);
                }
            }
        };

        mRecyclerView.addOnScrollListener(scrollListener);

        mPullToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh uses the same page-1 reload as onResume.
                refreshData();
            }
        });
    }

    /**
     * Resets to page 1. It empties data and the adapter, resets the scroll listener so page
     * counting starts over, and then requests page 1.
     */
    public void refreshData() {
        mPullToRefresh.setRefreshing(true);
        currentPage = 1;
        if (!data.isEmpty()) {
            data.clear();
            adapter.clear();
        }
        if (scrollListener != null) {
            scrollListener.resetState();
        }

        mRecyclerView.post(() -> adapter.resetLoadmore());

        getDiagnosisHistory(1);

        // The indicator is switched off right after the request starts, not when it completes;
        // progress during the wait comes from adapter.onFirstLoading.
        mPullToRefresh.setRefreshing(false);
    }

    /**
     * First step of the re-request chain. It shows the activity loader, stores the fetched plant
     * in plantCurrent and moves on to downloadImage. The error branches here hide the loader,
     * while on success downloadImage's failure callback or saveBitmap hides it.
     */
    private void getPlantFromServer(String plantId, int position) {
        mParent.showLoadingDialog();
        String deviceId = SharedPreferencesUtil.getDeviceId(mParent);
        ApiRequest.getPlant(plantId, deviceId, new Callback<Plant>() {
            @Override
            public void onResponse(@NonNull Call<Plant> call, @NonNull Response<Plant> response) {
                if (response.isSuccessful()) {
                    plantCurrent = response.body();
                    downloadImage(position);

                } else {
                    ApiError error = ErrorUtils.parseError(response);
                    mParent.handleAPIError(mParent, error, response.code());
                    mParent.hideLoadingDialog();
                }
            }

            @Override
            public void onFailure(@NonNull Call<Plant> call, @NonNull Throwable t) {
                Log.e(TAG, "clearHistory onFailure" + t.getMessage());
                mParent.hideLoadingDialog();
                mParent.showErrorAlert();

            }
        });
    }


    /**
     * Loads the record's image as a Bitmap; Glide.with(this) ties the request to this fragment's
     * lifecycle. The position still indexes data as it was when the row was tapped.
     */
    private void downloadImage(int position) {
        String url = ImageUtil.getImageUrl(data.get(position).getImage());
        Glide.with(this)
                .asBitmap()
                .load(url)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                        saveBitmap(bitmap, position);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        mParent.hideLoadingDialog();
                        mParent.showErrorAlert();
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
    }

    /**
     * Writes the bitmap into the device's media store and passes the resulting content Uri to
     * DiagnosisActivity with the record, the fetched plant and the farm id. A null path from
     * insertImage means the write failed, so the loader is hidden and an error is shown.
     */
    private void saveBitmap(Bitmap bitmap, int position) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
        // The image title is IMG_ followed by the string form of the current date.
        String path = MediaStore.Images.Media.insertImage(mParent.getContentResolver(), bitmap, "IMG_" + Calendar.getInstance().getTime(), null);
        if (path == null) {
            mParent.hideLoadingDialog();
            mParent.showErrorAlert();
            return;
        }
        Uri imageUri = Uri.parse(path);
        mParent.hideLoadingDialog();
        DiagnosisHistory diagnosisHistory = data.get(position);
        Intent intent = new Intent(mParent, DiagnosisActivity.class);
        intent.putExtra("bitmap", imageUri);
        intent.putExtra("action", "history_page");
        intent.putExtra("data", diagnosisHistory);
        // The same plant object is sent under two keys.
        intent.putExtra("plant_object", plantCurrent);
        intent.putExtra("meta_data", plantCurrent);
        intent.putExtra("farm_id", diagnosisHistory.getFarm());
        Log.d("TAG11", "saveBitmap id = " + diagnosisHistory.getFarm());
        startActivity(intent);
    }

    /**
     * Location last known to the location manager; the result can be null, and onClickAds handles
     * that case.
     */
    private LocationData getCurrentLocation() {
        return LastKnownLocationManager.getInstance(mParent)
                .getCurrentLocation(mParent);
    }

    /**
     * Asks again for currentPage, which the scroll listener has already advanced to the page it
     * last requested.
     */
    @Override
    public void onRetryLoadMore() {
        loadMore(currentPage);
    }

    /**
     * Only pages after the first go through here, and page 1 comes from the refresh paths. The
     * loading footer is queued for the next main-thread pass before the request starts.
     */
    private void loadMore(int page) {
        if (page > 1) {
            mRecyclerView.post(() -> {
                adapter.startLoadMore();
                adapter.showLoadingDialog();
            });
            getDiagnosisHistory(page);
        }
    }

    /**
     * Loads one server page of history for this device under the activity's current filter
     * condition. With no network it shows an alert and returns before any loader is shown.
     */
    private void getDiagnosisHistory(int page) {
        if (!NetworkUtil.isNetworkAvailable(mParent)) {
            mParent.showNoNetWorkAlert();
            return;
        }
        String deviceId = SharedPreferencesUtil.getDeviceId(mParent);
        Log.i("HistoryTabFragment", deviceId);
        if (adapter != null)
            mRecyclerView.post(() -> adapter.onFirstLoading());

        if (firstLoadHistory) {
            mParent.showLoadingDialog();
            firstLoadHistory = false;
        }

        // Wraps the Retrofit callback in a Single so the result is observed on the main thread and
        // the subscription can be disposed with the fragment. tryOnError drops an error that
        // arrives after disposal instead of reporting it as undeliverable.
        disposables.add(Single.create((SingleOnSubscribe<List<DiagnosisHistory>>) emitter -> {
                    ApiRequest.getDiagnosisHistory(deviceId, page, mParent.condition, new Callback<List<DiagnosisHistory>>() {
                        @Override
                        public void onResponse(@NonNull Call<List<DiagnosisHistory>> call, @NonNull Response<List<DiagnosisHistory>> response) {
                            if (response.isSuccessful()) {
                                emitter.onSuccess(response.body());
                            } else {
                                ApiError error = ErrorUtils.parseError(response);
                                // A non-2xx response becomes an error carrying the parsed API
                                // message.
                                emitter.tryOnError(new Throwable(error.message()));
                            }
                        }

                        @Override
                        public void onFailure(@NonNull Call<List<DiagnosisHistory>> call, @NonNull Throwable t) {
                            emitter.tryOnError(t);
                        }
                    });
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    // A non-empty page shows the list; page 1 replaces the rows, and later pages
                    // append to them.
                    if (list != null && !list.isEmpty()) {
                        tvTitleEmpty.setVisibility(View.GONE);
                        mRecyclerView.setVisibility(View.VISIBLE);
                        if (page == 1) {
                            data.clear();
                            adapter.clear();
                        }
                        data.addAll(list);
                        adapter.add(list);
                    } else if (page == 1) {
                        tvTitleEmpty.setVisibility(View.VISIBLE);
                        mRecyclerView.setVisibility(View.GONE);
                        adapter.onReachEnd();
                        if (!isClearTrash) {
                            mParent.showClearButton(false);
                        }
                    }
                    mParent.hideLoadingDialog();
                    adapter.hideLoadingDialog();
                }, e -> {
                    Log.e("HistoryTabFragment", "Error fetching diagnosis history: " + e.getMessage());
                    mParent.hideLoadingDialog();
                    adapter.onReachEnd();
                    adapter.hideLoadingDialog();
                    mParent.showErrorAlert();
                }));
    }

    /**
     * Non-cancelable confirmation; only the yes button deletes the collected ids and positions.
     */
    public void confirmDialogDeleteSelected(List<String> listIdDelete, List<Integer> listPositionSelected) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mParent);
        builder.setMessage(R.string.diagnosis_history_dialog_clear_confirm);
        builder.setCancelable(false);
        builder.setPositiveButton(R.string.system_button_yes, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                removeHistorySelected(listIdDelete, listPositionSelected);
            }
        });
        builder.setNegativeButton(R.string.system_button_no, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // User cancelled the dialog
            }
        });
        builder.show();
    }

    /**
     * Same non-cancelable confirmation for a single record at the given position.
     */
    private void confirmDialogDelete(String idHistory, int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mParent);
        builder.setMessage(R.string.diagnosis_history_dialog_clear_delete);
        builder.setCancelable(false);
        builder.setPositiveButton(R.string.system_button_yes, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                removeHistory(idHistory, position);
            }
        });
        builder.setNegativeButton(R.string.system_button_no, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // User cancelled the dialog
            }
        });
        builder.show();
    }

    /**
     * Deletes all of the device's history on the server. On success it empties the list, shows the
     * empty text, hides the clear button and posts ClearHistoryEvent to EventBus subscribers.
     */
    private void clearHistory() {
        mParent.showLoadingDialog();
        String deviceId = SharedPreferencesUtil.getDeviceId(mParent);
        ApiRequest.clearDiagnosisHistory(deviceId, new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                if (response.code() == 201) {
                    mParent.showDialogUpdate(response);
                } else {
                    if (response.isSuccessful()) {
                        Log.i(TAG, "onResponse: OK");
                        data.clear();
                        adapter.onReachEnd();
                        adapter.clear();

                        if (data.isEmpty()) {
                            mParent.showClearButton(false);
                            mRecyclerView.setVisibility(View.GONE);
                            tvTitleEmpty.setVisibility(View.VISIBLE);
                        }else{
                            mParent.showClearButton(true);
                            mRecyclerView.setVisibility(View.VISIBLE);
                            tvTitleEmpty.setVisibility(View.GONE);
                        }
                        ClearHistoryEvent clearHistoryEvent = new ClearHistoryEvent();
                        EventBus.getDefault().post(clearHistoryEvent);

                    } else {
                        ApiError error = ErrorUtils.parseError(response);
                        mParent.handleAPIError(mParent, error, response.code());
                    }
                }
                mParent.hideLoadingDialog();
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                Log.e(TAG, "clearHistory onFailure" + t.getMessage());
                mParent.hideLoadingDialog();
                mParent.showErrorAlert();
            }
        });
    }

    /**
     * Deletes the chosen records in one request, then mirrors the removal locally and posts one
     * DeleteHistoryEvent for each id.
     */
    private void removeHistorySelected(List<String> listIdDelete, List<Integer> listPositionSelected) {
        mParent.showLoadingDialog();
        String deviceId = SharedPreferencesUtil.getDeviceId(mParent);
        ApiRequest.removeDiagnosisHistorySelected(listIdDelete, deviceId, new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                if (response.code() == 201) {
                    mParent.showDialogUpdate(response);
                } else {
                    if (response.isSuccessful()) {
                        Log.i(TAG, "onResponse: OK");
                        // Removing from the highest position down keeps the remaining positions
                        // valid. Example: positions 1 and 3 remove index 3 and then index 1, while
                        // going upward would remove 1 and then hit the row that was at 4.
                        for (int i = listPositionSelected.size() - 1; i >= 0; i--) {
                            int position = listPositionSelected.get(i);
                            data.remove(position);
                            adapter.remove(position);
                        }
                        // Tells the map tab to drop the same entries.
                        for (String id : listIdDelete) {
                            DeleteHistoryEvent deleteHistoryEvent = new DeleteHistoryEvent();
                            deleteHistoryEvent.setHistoryId(id);
                            EventBus.getDefault().post(deleteHistoryEvent);
                        }
                        // Hides the delete bar because none of the selected rows remain.
                        rlDelete.setVisibility(View.GONE);
                        if (data.isEmpty()) {
                            mRecyclerView.setVisibility(View.GONE);
                            tvTitleEmpty.setVisibility(View.VISIBLE);
                        } else {
                            mRecyclerView.setVisibility(View.VISIBLE);
                            tvTitleEmpty.setVisibility(View.GONE);

                        }
                    } else {
                        ApiError error = ErrorUtils.parseError(response);
                        mParent.handleAPIError(mParent, error, response.code());
                    }
                }
                mParent.hideLoadingDialog();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                mParent.hideLoadingDialog();
                mParent.showErrorAlert();
            }

        });
    }

    /**
     * Deletes one record. On success it removes the record at that position from both lists,
     * updates the empty state and the clear button, and posts a DeleteHistoryEvent for the id.
     */
    private void removeHistory(String idHistory, int position) {
        mParent.showLoadingDialog();
        String deviceId = SharedPreferencesUtil.getDeviceId(mParent);
        ApiRequest.removeDiagnosisHistory(idHistory, deviceId, new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                if (response.code() == 201) {
                    mParent.showDialogUpdate(response);
                } else {
                    if (response.isSuccessful()) {
                        Log.i(TAG, "onResponse: OK");
                        data.remove(position);
                        adapter.remove(position);
                        if (data.isEmpty()) {
                            mParent.showClearButton(false);
                            mRecyclerView.setVisibility(View.GONE);
                            tvTitleEmpty.setVisibility(View.VISIBLE);
                        } else {
                            mParent.showClearButton(true);
                            mRecyclerView.setVisibility(View.VISIBLE);
                            tvTitleEmpty.setVisibility(View.GONE);
                        }
                        DeleteHistoryEvent deleteHistoryEvent = new DeleteHistoryEvent();
                        deleteHistoryEvent.setHistoryId(idHistory);
                        EventBus.getDefault().post(deleteHistoryEvent);
                    } else {
                        ApiError error = ErrorUtils.parseError(response);
                        mParent.handleAPIError(mParent, error, response.code());
                    }
                }
                mParent.hideLoadingDialog();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                mParent.hideLoadingDialog();
                mParent.showErrorAlert();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (shouldRefreshAfterReRequest) {
            if (scrollListener != null) {
                scrollListener.resetState();
            }
            data.clear();
            adapter.resetLoadmore();
            adapter.clear();

            getDiagnosisHistory(1);

            shouldRefreshAfterReRequest = false;
        }
    }

    @Override
    public void onItemClick(View view, int position) {

    }


    /**
     * True once at least one row is loaded.
     */
    public boolean isHistoryData() {
        return data.size() > 0;
    }

    /**
     * Runs after a row's selection changes. It shows the delete bar if any row is selected, and it
     * sets the activity's select-all flag to true when any row is unselected, so the next
     * select-all press selects everything; it never sets the flag to false.
     */
    @Override
    public void onClicked(int position) {
        boolean isData = false;
        for (int count = 0; count < data.size(); count++) {
            if (data.get(count).isSelected()) {
                isData = true;
                break;
            }
        }
        for (int count = 0; count < data.size(); count++) {
            if (!data.get(count).isSelected()) {
                mParent.isSelectedAll = true;
                break;
            }
        }
        if (isData) {
            rlDelete.setVisibility(View.VISIBLE);
        } else {
            rlDelete.setVisibility(View.GONE);
        }
        // Passes the new selected state as the payload, so RecyclerView can do a partial rebind of
        // that row instead of a full one.
        adapter.notifyItemChanged(position, data.get(position).isSelected());
    }
}
