/*
 * Shows this device's notices as a paged list with pull-to-refresh and an ad banner that refreshes
 * on a timer. onCreate reads user and area settings from shared preferences for ad-click tracking.
 * onCreateView binds the views and sets up refresh. onViewCreated then builds the adapter and
 * scroll listener before it requests the first ad and page 1, so the adapter exists before any
 * notice reply arrives. listItem and the adapter are kept in step on every load, refresh and
 * delete, and currentPage decides whether a reply replaces the list or extends it.
 */
package bz.techlog.nichino.farmer.fragments.notices;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import bz.techlog.nichino.farmer.R;
import bz.techlog.nichino.farmer.activities.BaseActivity;
import bz.techlog.nichino.farmer.activities.notices.NoticesActivity;
import bz.techlog.nichino.farmer.adapters.BaseRecyclerViewAdapter;
import bz.techlog.nichino.farmer.adapters.EndlessRecyclerViewScrollListener;
import bz.techlog.nichino.farmer.adapters.LoadMoreRecyclerViewAdapter;
import bz.techlog.nichino.farmer.adapters.NoticesAdapter;
import bz.techlog.nichino.farmer.fragments.BaseFragment;
import bz.techlog.nichino.farmer.interfaces.OnHandleClickNoticesListener;
import bz.techlog.nichino.farmer.manager.LastKnownLocationManager;
import bz.techlog.nichino.farmer.models.Ads;
import bz.techlog.nichino.farmer.models.LocationData;
import bz.techlog.nichino.farmer.models.NoticeDataResponse;
import bz.techlog.nichino.farmer.models.RegionResponse;
import bz.techlog.nichino.farmer.network.ApiRequest;
import bz.techlog.nichino.farmer.network.core.ApiError;
import bz.techlog.nichino.farmer.network.core.ImageUtil;
import bz.techlog.nichino.farmer.utils.ErrorUtils;
import bz.techlog.nichino.farmer.utils.FirebaseTrackingUtil;
import bz.techlog.nichino.farmer.utils.GlideUtil;
import bz.techlog.nichino.farmer.utils.NetworkUtil;
import bz.techlog.nichino.farmer.utils.SharedPreferencesUtil;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NoticesFragment extends BaseFragment implements OnHandleClickNoticesListener, BaseRecyclerViewAdapter.ItemClickListener, LoadMoreRecyclerViewAdapter.RetryLoadMoreListener {

    public static final String TAG = "NoticesFragment";

    public static final String SCOPE_NOTICE_DETAIL_SCREEN = "Notice";
    /**
     * The loaded item count must be greater than this before scrolling can start a next-page load,
     * so with 5 or fewer notices onLoadMore does nothing.
     */
    public static final int COUNT_VIEW_VISIBLE = 5;
    /**
     * Mirrors the adapter's items, and positions from adapter callbacks index into it, so every
     * add, clear and remove is applied to both.
     */
    public List<NoticeDataResponse> listItem = new ArrayList<NoticeDataResponse>();
    @BindView(R.id.recyclerViewNotice)
    RecyclerView mRecyclerViewNotice;
    @BindView(R.id.tvTitleEmpty)
    TextView mTvTitleEmpty;
    Context mContext;
    @BindView(R.id.pullToRefresh)
    SwipeRefreshLayout mPullToRefresh;
    @BindView(R.id.ivAds)
    ImageView ivAds;
    NoticesActivity mParent;
    /**
     * Last server page requested. While it is 1, a successful reply replaces the list instead of
     * appending to it.
     */
    private int currentPage;
    private NoticesAdapter mNoticeAdapter;
    private EndlessRecyclerViewScrollListener scrollListener;
    /**
     * Ad refresh interval in milliseconds, derived from the ad's time in seconds. It stays 0 until
     * an ad that carries a time arrives.
     */
    private Double timespan = 0D;
    private boolean firstLoadAds = true;//lần đầu tiên không cần get ads
    /**
     * Stays empty unless the stored region JSON parses to a region; it is sent with ad-click
     * tracking.
     */
    private String mRegionID = "";
    private String mUserId;
    private String mOccupation;
    private String mPrefecture;
    private String mRegion;
    private String mAreaLevel1;
    private String mAreaLevel2;
    private Integer mAreaType;
    private String mOccupationName;

    Handler handler = new Handler();
    /**
     * Self-rescheduling ad refresh, first posted by getAds when the first ad arrives. That first
     * run skips the fetch because an ad was just loaded, and later runs fetch a new one. For
     * example, an ad time of 30 gives a timespan of 30000, so a new ad is requested every 30 s.
     */
    Runnable timedTask = new Runnable() {
        @Override
        public void run() {
            if (!firstLoadAds) {
                getAds();
            }
            Log.i(TAG, String.valueOf(timespan));
            handler.postDelayed(timedTask, timespan > 0 ? timespan.intValue() : 0);
            // Cleared after scheduling, so from the second run on each run calls getAds, and later
            // getAds replies no longer post the Runnable.
            firstLoadAds = false;
        }
    };
    /**
     * Latest ad from getAds. It is null until a successful reply, and onClickAds ignores clicks
     * until then.
     */
    Ads ads;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the view exists, so it only reads preferences; initView sets mParent and
        // mContext again.
        initDataForAds();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notices, container, false);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter must exist before getNotices, whose callbacks use it.
        initRecyclerView();
        getAds();
        // Without network no page is requested, and the empty text is shown for the still-empty
        // listItem.
        if (!NetworkUtil.isNetworkAvailable(mParent)) {
            mParent.showNoNetWorkAlert();
            checkShowTextEmpty();
            return;
        }
        // currentPage 1 makes the reply replace the list; the blocking loading dialog is shown
        // only for this first load.
        currentPage = 1;
        getNotices(1, true);
    }

    @Override
    public void onResume() {
        super.onResume();
        //tracking screen
        FirebaseTrackingUtil.trackingScreenFragment(mParent, this);
    }

    /**
     * Removes the pending ad Runnable; without this, the chain would keep calling getAds after the
     * fragment leaves its activity.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        //remove call
        handler.removeCallbacks(timedTask);
    }

    @OnClick(R.id.ivAds)
    public void onClickAds(View view) {
        // A click before any ad has loaded does nothing.
        if (ads == null) {
            return;
        }
        FirebaseTrackingUtil.trackingEventAdsClick(mParent, ads.get_id(), mUserId, mPrefecture, mOccupationName, mRegion, mRegionID);
        String deviceId = SharedPreferencesUtil.getDeviceId(mContext);
        LocationData currentLocation = getCurrentLocation();
        // With no known location, both coordinates are sent as empty strings.
        String latitude = currentLocation != null ? String.valueOf(currentLocation.getLatitude()) : "";
        String longitude = currentLocation != null ? String.valueOf(currentLocation.getLongitude()) : "";
        // The ad URL opens only after the server records the selection. A 201 reply shows the
        // app-update dialog instead, and any other non-2xx reply goes to the activity's error
        // handling.
        ApiRequest.selectAds(ads.get_id(), deviceId, longitude, latitude, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // 201 is itself a 2xx code, so it must be tested before isSuccessful or it would
                // open the URL.
                if (response.code() == 201) {
                    getBaseActivity().showDialogUpdate(response);
                } else if (response.isSuccessful()) {
                    showWebView(ads.getUrl());
                } else {
                    ApiError error = ErrorUtils.parseError(response);
                    getBaseActivity().handleAPIError(mContext, error, response.code());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.e(TAG, "onFailure:" + t.getMessage());
                mParent.showErrorAlert();
            }
        });
    }

    private void initDataForAds() {
        // The host activity must be a NoticesActivity, or this cast throws.
        mParent = (NoticesActivity) getActivity();
        mContext = getContext();
        mPrefecture = SharedPreferencesUtil.getAreaLevel1(mParent);
        mOccupation = SharedPreferencesUtil.getOccupation(mParent);
        mOccupationName = SharedPreferencesUtil.getOccupationName(mParent);
        mUserId = SharedPreferencesUtil.getUserId(mParent);
        mAreaLevel1 = SharedPreferencesUtil.getAreaLevel1Value(mParent);
        mAreaLevel2 = SharedPreferencesUtil.getAreaLevel2Value(mParent);
        mAreaType = SharedPreferencesUtil.getAreaType(mParent);
        String regionJson = SharedPreferencesUtil.getRegion(mParent);
        RegionResponse regionResponse = null;
        try {
            // A parse failure is only logged and leaves mRegionID empty.
            regionResponse = new Gson().fromJson(regionJson, RegionResponse.class);
        } catch (Exception ex) {
            Log.d(TAG, "Condition From Server Error");
        }
        if (regionResponse != null)
            mRegionID = regionResponse.getRegionId();
        // Area type 1 keeps the prefecture in level 1 and has no region. Any other type keeps the
        // region in level 1 and the prefecture in level 2. This overrides the prefecture read
        // above.
        if (mAreaType == 1) {
            mPrefecture = mAreaLevel1;
            mRegion = "";
        } else {
            mRegion = mAreaLevel1;
            mPrefecture = mAreaLevel2;
        }
    }

    private void getAds() {
        String deviceId = SharedPreferencesUtil.getDeviceId(mContext);
        Log.i(TAG, deviceId);
        // Fetches the ad for the notice scope; a 201 reply follows the same update-dialog rule as
        // the other calls.
        ApiRequest.getAds(deviceId, SCOPE_NOTICE_DETAIL_SCREEN, new Callback<Ads>() {
            @Override
            public void onResponse(Call<Ads> call, Response<Ads> response) {
                if (response.code() == 201) {
                    ((BaseActivity) mContext).showUpgradeAppDialog(response.body().getMessage(), response.body().getLink(), response.body().getRequired());
                } else {
                    if (response.isSuccessful()) {
                        Log.i(TAG, "onResponse:" + (response.body() != null ? response.body().getImage() : null));
                        ads = response.body();
                        if (ads != null) {
                            // An ad without a time keeps the previous interval.
                            if (ads.getTime() != null) {
                                timespan = ads.getTime() * 1000d;
                            }
                            //validate for glide load success
                            if (GlideUtil.isValidContextForGlide(mContext)) {
                                // The image is loaded only when GlideUtil accepts the context,
                                // though the ad is stored either way.
                                Glide.with(mContext)
                                        .load(ImageUtil.getImageUrl(response.body().getImage()))
                                        .into(ivAds);
                            }
                            // Only an ad that arrives while firstLoadAds is still true starts the
                            // refresh chain; later ads only update the image and interval.
                            if (firstLoadAds) {
                                handler.post(timedTask);
                            }
                        }
                    }
                }
            }

            // Failures are ignored, and an already running refresh chain still tries again after
            // the next interval.
            @Override
            public void onFailure(Call<Ads> call, Throwable t) {
            }
        });
    }

    private LocationData getCurrentLocation() {
        return LastKnownLocationManager.getInstance(mContext).getCurrentLocation(mContext);
    }

    private void showWebView(String url) {
        try {
            // Opens the URL in whichever app handles ACTION_VIEW; a failure such as having no
            // handler is printed and ignored.
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(i);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Show text empty if list empty
     */
    private void checkShowTextEmpty() {
        // Called after every load, delete and failure, so the empty text follows listItem.
        if (listItem.size() > 0) {
            mTvTitleEmpty.setVisibility(View.GONE);
            mRecyclerViewNotice.setVisibility(View.VISIBLE);
        } else {
            mTvTitleEmpty.setVisibility(View.VISIBLE);
            mRecyclerViewNotice.setVisibility(View.GONE);
        }
    }

    /**
     * init view
     */
    private void initView() {
        mParent = (NoticesActivity) getActivity();
        mParent.setTitle(R.string.notice_list_title);
        mParent.hideBackButton();
        mContext = getContext();
        //set refresh
        mPullToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPullToRefresh.setRefreshing(true);
                // Resets paging, both lists and the scroll listener's page counter, so the reply
                // replaces the list and load-more can start again from page 2.
                currentPage = 1;
                // check list of items contains or not
                if (listItem.size() > 0) {
                    listItem.clear();
                    mNoticeAdapter.clear();
                }
                //reset state
                if (scrollListener != null) {
                    scrollListener.resetState();
                }

                mNoticeAdapter.resetLoadmore();
                // No loading dialog is shown for a refresh, and the spinner is hidden right after
                // the request is sent, not when the reply arrives.
                getNotices(1, false);
                // hide refresh
                mPullToRefresh.setRefreshing(false);
            }
        });
    }

    /**
     * init recyclerView Noitice
     */
    private void initRecyclerView() {
        // create adapter
        mNoticeAdapter = new NoticesAdapter(mParent, this, this, this);
        // layout manager
        LinearLayoutManager layoutManager = new LinearLayoutManager(mParent);
        mRecyclerViewNotice.setLayoutManager(layoutManager);
        mRecyclerViewNotice.setAdapter(mNoticeAdapter);
        mRecyclerViewNotice.setHasFixedSize(true);
        mNoticeAdapter.hideLoadingDialog();
        scrollListener = new EndlessRecyclerViewScrollListener(layoutManager) {
            //load more data
            @Override
            public void onLoadMore(int page) {
                // The listener numbers the pages after the first from 1: its page 1 is server page
                // 2. currentPage is raised before the request, so repeated scroll events for the
                // same page are ignored.
                if (page + 1 > currentPage && listItem.size() > COUNT_VIEW_VISIBLE) {
                    // load more data with page
                    currentPage = page + 1;
                    loadMore(currentPage);
                }
            }
        };
        // add scroll listener
        mRecyclerViewNotice.addOnScrollListener(scrollListener);
    }

    /**
     * click item
     *
     * @param pos : position click
     */
    @Override
    public void OnClick(int pos) {
        // Asks the adapter to redraw this row. The detail screen gets the read state from before
        // the click, and only then is the item marked as read.
        mNoticeAdapter.notifyItemChanged(pos);
        // go to notice detail
        mParent.addNoticeDetailFragment(listItem.get(pos).get_id(), listItem.get(pos).isRead());
        listItem.get(pos).setRead(true);
    }

    /**
     * click delete
     *
     * @param pos : position
     */
    @Override
    public void OnClickDelete(int pos) {
        // Deletion always goes through a confirmation dialog; pos is captured here and used when
        // the server confirms.
        confirmDialogDelete(listItem.get(pos).get_id(), pos);
    }

    /**
     * Row clicks are handled through OnClick, so this adapter callback does nothing.
     */
    @Override
    public void onItemClick(View view, int position) {
    }

    /**
     * @param page load more data
     */
    private void loadMore(int page) {
        // check page and load more
        if (page > 1) {
            // Page 1 never loads through here, only from onViewCreated and refresh; the adapter
            // enters its load-more state until getNotices answers.
            mNoticeAdapter.startLoadMore();
            mNoticeAdapter.showLoadingDialog();
            getNotices(page, false);
        }
    }

    /**
     * @param page get Notices data from server
     */
    private void getNotices(int page, boolean isShowDialog) {
        if (isShowDialog) {
            mParent.showLoadingDialog();
        }
        if (mNoticeAdapter != null) {
            mNoticeAdapter.onFirstLoading();
        }

        // android id
        String android_id = SharedPreferencesUtil.getDeviceId(mParent);
        // request server get notices with device ID and page
        ApiRequest.getNoticesList(android_id, page, new Callback<List<NoticeDataResponse>>() {
            @Override
            public void onResponse(Call<List<NoticeDataResponse>> call, Response<List<NoticeDataResponse>> response) {
                // isShowDialog is true only for the first load, so only that call closes the
                // activity's loading dialog.
                if (isShowDialog) {
                    mParent.hideLoadingDialog();
                }
                // Whether a reply replaces or appends is decided by currentPage at reply time, not
                // by the page argument.
                if (response.isSuccessful()) {
                    // if page equal 1
                    if (currentPage == 1) {
                        // clear list item from servers
                        listItem.clear();
                        // add list item
                        listItem.addAll(response.body());
                        mNoticeAdapter.clear();
                        mNoticeAdapter.add(response.body());
                    } else {
                        // add list item
                        listItem.addAll(response.body());
                        mNoticeAdapter.add(response.body());
                        mNoticeAdapter.onReachEnd();
                    }
                } else {
                    // server error
                    ApiError error = ErrorUtils.parseError(response);
                    // Error replies go to the activity's handler, and the items already shown are
                    // kept.
                    mParent.handleAPIError(mParent, error, response.code());
                    mNoticeAdapter.onReachEnd();
                }
                checkShowTextEmpty();
                mNoticeAdapter.hideLoadingDialog();
            }

            @Override
            public void onFailure(Call<List<NoticeDataResponse>> call, Throwable t) {
                // On a network failure the list keeps its items, and currentPage stays raised, so
                // onRetryLoadMore asks for the same page again.
                Log.e(TAG, "onFailure:" + t.getMessage());
                if (isShowDialog) {
                    mParent.hideLoadingDialog();
                }
                // server error
                mParent.showErrorAlert();
                mNoticeAdapter.onReachEnd();
                mNoticeAdapter.hideLoadingDialog();
                checkShowTextEmpty();
            }
        });
    }

    /**
     * retry load more
     */
    @Override
    public void onRetryLoadMore() {
        // Retries the last requested page; while currentPage is 1, loadMore ignores it.
        loadMore(currentPage);
    }

    /**
     * @param noticeId delete item from list item
     * @param pos      : position of item
     */
    private void confirmDialogDelete(final String noticeId, final int pos) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(mParent);
        alertDialog.setMessage(R.string.notice_list_dialog_delete_confirm);
        // The dialog can only be closed with its buttons.
        alertDialog.setCancelable(false);
        alertDialog.setPositiveButton(R.string.system_button_yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // click Yes
                RemoveNoticeItem(noticeId, pos);
            }
        });
        // Choosing No just dismisses the dialog and leaves the notice in place.
        alertDialog.setNegativeButton(R.string.system_button_no, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //close dialog
            }
        });
        // show dialog
        alertDialog.show();
    }

    /**
     * @param noticeId delete item from list item
     * @param pos      : position of item
     */
    private void RemoveNoticeItem(final String noticeId, final int pos) {
        // Without network, no request is sent and the list is left unchanged.
        if (!NetworkUtil.isNetworkAvailable(mParent)) {
            mParent.showNoNetWorkAlert();
            return;
        }
        // show dialog
        mParent.showLoadingDialog();
        // send request to the server
        ApiRequest.deleteNotice(noticeId, SharedPreferencesUtil.getDeviceId(mParent), new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // A 201 reply shows the update dialog and leaves the notice in the list.
                if (response.code() == 201) {
                    mParent.showDialogUpdate(response);
                } else {
                    // response from the server
                    // if success
                    if (response.isSuccessful()) {
                        // On success, the item at the position captured when the dialog opened is
                        // removed from listItem and the adapter.
                        Log.d(TAG, "isSuccessful = " + String.valueOf(response.body()));
                        // remove from list item
                        listItem.remove(pos);
                        // remove from adapter
                        mNoticeAdapter.remove(pos);
                    } else {
                        // show server error info
                        ApiError error = ErrorUtils.parseError(response);
                        mParent.handleAPIError(mParent, error, response.code());
                    }
                }
                // hide dialog
                mParent.hideLoadingDialog();
                // check show text empty
                checkShowTextEmpty();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // error message
                Log.i(TAG, "error = " + t.getMessage());
                // On failure both lists are left unchanged and only the error alert is shown.
                mParent.hideLoadingDialog();
                mParent.showErrorAlert();
                // check show text empty
                checkShowTextEmpty();
            }
        });
    }
}
