/*
 * Shows one notice's title, date and body, fetched by the id argument, plus an ad banner that
 * reloads on a timer. onCreate reads user and area settings into fields, onCreateView binds views
 * and requests the first ad, and onViewCreated loads the notice. After a successful load of an
 * unread notice, it marks the notice read on the server, then fetches the unread count to store
 * and show as the app icon badge. The first successful ad response starts timedTask, which
 * reschedules itself and refetches ads until onDetach removes it.
 */
package bz.techlog.nichino.farmer.fragments.notices;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import bz.techlog.nichino.farmer.R;
import bz.techlog.nichino.farmer.activities.BaseActivity;
import bz.techlog.nichino.farmer.activities.notices.NoticesActivity;
import bz.techlog.nichino.farmer.fragments.BaseFragment;
import bz.techlog.nichino.farmer.manager.LastKnownLocationManager;
import bz.techlog.nichino.farmer.models.Ads;
import bz.techlog.nichino.farmer.models.LocationData;
import bz.techlog.nichino.farmer.models.NoticeContentItem;
import bz.techlog.nichino.farmer.models.NoticeDataResponse;
import bz.techlog.nichino.farmer.models.PushNotices;
import bz.techlog.nichino.farmer.models.RegionResponse;
import bz.techlog.nichino.farmer.network.ApiRequest;
import bz.techlog.nichino.farmer.network.core.ApiError;
import bz.techlog.nichino.farmer.network.core.ImageUtil;
import bz.techlog.nichino.farmer.utils.DateTimeUtil;
import bz.techlog.nichino.farmer.utils.ErrorUtils;
import bz.techlog.nichino.farmer.utils.FirebaseTrackingUtil;
import bz.techlog.nichino.farmer.utils.GlideUtil;
import bz.techlog.nichino.farmer.utils.LinkContentUtil;
import bz.techlog.nichino.farmer.utils.PicassoImageGetter;
import bz.techlog.nichino.farmer.utils.SharedPreferencesUtil;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.leolin.shortcutbadger.ShortcutBadger;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NoticesDetailFragment extends BaseFragment {

    public static final String TAG = "NoticesDetailFragment";

    /**
     * Bundle keys read back by pushNotices and initView; the notice id itself is stored under the
     * plain key "id".
     */
    public static final String ARG_KEY_NOTICE_READ_DATA="ARG_KEY_NOTICE_READ_DATA";
    public static final String ARG_KEY_SHOW_BACK= "ARG_KEY_SHOW_BACK";

    @BindView(R.id.tvNoticeDetailTitle)
    TextView mTvNoticeDetailTitle;
    @BindView(R.id.tvNoticeDetailDate)
    TextView mTvNoticeDetailDate;
    @BindView(R.id.tvNoticeDetailDescription)
    TextView mTvNoticeDetailDescription;

    @BindView(R.id.ivAds)
    ImageView ivAds;

    NoticesActivity mParent;
    Context mContext;

    List<NoticeContentItem> listData=new ArrayList<>();

    /**
     * Latest ad returned by getAds; null until a successful response, and replaced on each reload.
     */
    Ads ads;
    /**
     * Milliseconds between ad reloads; stays 0.0 until an ad response carries a time.
     */
    private Double timespan=0.0;

    /**
     * True until timedTask has run once. It lets getAds start the loop only on the first response
     * and makes the first run skip the fetch.
     */
    private boolean firstLoadAds=true;
    private String mPrefecture;
    private String mOccupation;
    private String mOccupationName;
    private String mUserId;
    private String mAreaLevel1;
    private String mAreaLevel2;
    private Integer mAreaType;
    /**
     * Stays empty when the stored region JSON is missing or cannot be parsed.
     */
    private String mRegionID= "";
    private String mRegion;

    public static final String SCOPE_NOTICE_DETAIL_SCREEN = "NoticeDetail";

    /**
     * isReadData true means the notice is already read, so pushNotices makes no server call;
     * showBackButton false is the only value that hides the back button.
     */
    public static NoticesDetailFragment newInstance(String id, boolean isReadData, boolean showBackButton) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putBoolean(ARG_KEY_NOTICE_READ_DATA,isReadData);
        bundle.putBoolean(ARG_KEY_SHOW_BACK,showBackButton);
        NoticesDetailFragment noticesDetailFragment = new NoticesDetailFragment();
        noticesDetailFragment.setArguments(bundle);
        return noticesDetailFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before any view exists; it casts getActivity() to NoticesActivity, so the fragment
        // must be hosted by that activity.
        initDataForAds();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View parent = inflater.inflate(R.layout.fragment_notices_detail, container, false);
        ButterKnife.bind(this, parent);
        initView();
        getAds();
        return parent;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loaded after binding because updateView writes into the bound TextViews.
        initData();
        FirebaseTrackingUtil.trackingScreenFragment(mParent,this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Removes pending runs so the ad reload loop stops once the fragment leaves its activity.
        handler.removeCallbacks(timedTask);
    }

    @OnClick(R.id.ivAds)
    public void onClickAds(View view){
        // Nothing to open or track until getAds has stored an ad.
        if (ads == null) return;
        FirebaseTrackingUtil.trackingEventAdsClick(mParent, ads.get_id(), mUserId, mPrefecture, mOccupationName, mRegion, mRegionID);
        final String deviceID= SharedPreferencesUtil.getDeviceId(mContext);
        LocationData location = getCurrentLocation();
        // Empty strings are sent when no last known location exists; note the API takes longitude
        // before latitude.
        String lat = "";
        String lng = "";
        if(location != null){
            lat = String.valueOf(location.getLatitude());
            lng = String.valueOf(location.getLongitude());
        }

        ApiRequest.selectAds(ads.get_id(),deviceID,lng,lat, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // 201 is inside the 2xx range, so it must be checked before isSuccessful or an
                // update-required reply would open the ad link.
                if (response.code() == 201) {
                    getBaseActivity().showDialogUpdate(response);
                    return;
                }
                if(response.isSuccessful()){
                    // Reads the field at response time, so if a reload replaced the ad meanwhile,
                    // the newer ad's URL is opened.
                    showWebView(ads.getUrl());
                }else{
                    ApiError myError = ErrorUtils.parseError(response);
                    getBaseActivity().handleAPIError(mContext,myError,response.code());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.e(TAG, "onFailure:" + t.getMessage());
                mParent.showErrorAlert();
            }
        });
    }

    final Handler handler = new Handler();
    // Reloads the ad periodically; the first run only schedules the next one
    Runnable timedTask = new Runnable(){
        @Override
        public void run() {
            if (!firstLoadAds) getAds();
            Log.i(TAG,String.valueOf(timespan));
            // Delay is timespan in whole milliseconds when positive, else 0; e.g. an ad time of 30
            // gives timespan 30000.0 and a 30000 ms delay. With 0 the task reposts at once and
            // requests an ad on every run.
            handler.postDelayed(timedTask, timespan.doubleValue() > 0 ? timespan.intValue() : 0 );
            // Cleared after the first run so every later run fetches a new ad.
            firstLoadAds=false;
        }
    };

    private void initDataForAds() {
        mParent = (NoticesActivity) getActivity();
        mContext = getContext();
        // This first value is always replaced by one of the area-type branches below.
        mPrefecture = SharedPreferencesUtil.getAreaLevel1(mParent);
        mOccupation = SharedPreferencesUtil.getOccupation(mParent);
        mOccupationName = SharedPreferencesUtil.getOccupationName(mParent);
        mUserId = SharedPreferencesUtil.getUserId(mParent);
        mAreaLevel1 = SharedPreferencesUtil.getAreaLevel1Value(mParent);
        mAreaLevel2 = SharedPreferencesUtil.getAreaLevel2Value(mParent);
        mAreaType = SharedPreferencesUtil.getAreaType(mParent);
        String strRegion = SharedPreferencesUtil.getRegion(mParent);
        RegionResponse regionResponse = null;
        // Gson returns null for a null string and throws on malformed JSON; both leave
        // regionResponse null and mRegionID empty.
        try {
            regionResponse = new Gson().fromJson(strRegion, RegionResponse.class);
        } catch (Exception e) {
            Log.d(TAG, "Condition From Server Error");
        }
        if (regionResponse != null) {
            mRegionID = regionResponse.getRegionId();
        }
        // The comparison unboxes mAreaType, so the stored area type must be non-null. Type 1 means
        // level 1 is the prefecture with no region; any other type means level 1 is the region and
        // level 2 the prefecture. These values are sent with ad click tracking.
        if(mAreaType == 1){
            mPrefecture = mAreaLevel1;
            mRegion = "";
        } else {
            mRegion = mAreaLevel1;
            mPrefecture = mAreaLevel2;
        }
    }

    private void getAds(){

        // The device id doubles as the request token here and in every other API call in this
        // class.
        final String id= SharedPreferencesUtil.getDeviceId(mContext);
        ApiRequest.getAds(id, SCOPE_NOTICE_DETAIL_SCREEN, new Callback<Ads>() {
            @Override
            public void onResponse(Call<Ads> call, Response<Ads> response) {
                // 201 signals a required app upgrade; the dialog data comes from the response body
                // and mContext must be a BaseActivity.
                if(response.code()==201){
                    ((BaseActivity) mContext).showUpgradeAppDialog(response.body().getMessage(), response.body().getLink(),response.body().getRequired());
                    return;
                }
                if(response.isSuccessful()){
                    Log.i(TAG, "onResponse:"+String.valueOf(response.body()));
                    ads=response.body();
                    if(ads!=null){
                        if(ads.getTime()!=null){
                            // The ad time is scaled by 1000 into milliseconds, e.g. 15 becomes
                            // 15000.0.
                            timespan=ads.getTime()*1000.0;
                        }

                        // The image load is skipped when the context is no longer valid for Glide,
                        // but the ad and timespan are still stored.
                        if (GlideUtil.isValidContextForGlide(mContext)) {
                            // Retrieve Image With Glide
                            Glide.with(mContext)
                                    .load(ImageUtil.getImageUrl(response.body().getImage()))
                                    .into(ivAds);
                        }

                        // Starts the reload loop only once; later responses just refresh the ad
                        // and the interval used by the next reschedule.
                        if(firstLoadAds){
                            handler.post(timedTask);
                        }
                    }
                }
            }

            // Failures are ignored: a running loop keeps going, while a failed first request means
            // the loop never starts.
            @Override
            public void onFailure(Call<Ads> call, Throwable t) {

            }
        });
    }

    private LocationData getCurrentLocation(){
        return LastKnownLocationManager.getInstance(mContext).getCurrentLocation(mContext);
    }

    /**
     * Any exception from starting the view intent, such as no app handling the URL, is printed and
     * swallowed.
     */
    private void showWebView(String url)
    {
        try{
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(intent);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    private void initData() {
        // Without arguments or a non-empty id nothing loads and no loading dialog is shown.
        if (getArguments() == null){
            return;
        }
        String noticeId = getArguments().getString("id");
        if(noticeId==null||noticeId.isEmpty()) return;
        String token= SharedPreferencesUtil.getDeviceId(mParent);
        // The loading dialog is hidden in both callbacks, on success, HTTP error or network
        // failure.
        mParent.showLoadingDialog();

        ApiRequest.getNoticesDetail(token, noticeId, new Callback<NoticeDataResponse>() {
            @Override
            public void onResponse(Call<NoticeDataResponse> call, Response<NoticeDataResponse> response) {
                mParent.hideLoadingDialog();

                if(response.isSuccessful()){
                    // The notice is marked read only after its detail loaded successfully, and
                    // only after the view was filled.
                    updateView(response.body());
                    pushNotices();
                }else{
                    ApiError myError = ErrorUtils.parseError(response);
                    mParent.handleAPIError(mParent,myError,response.code());
                }
            }

            @Override
            public void onFailure(Call<NoticeDataResponse> call, Throwable t) {
                Log.e(TAG,"onFailure:"+t.getMessage());
                mParent.hideLoadingDialog();
                mParent.showErrorAlert();
            }
        });

    }
    private void pushNotices(){
        if (getArguments() == null) {
            return;
        }
        String noticeId = getArguments().getString("id");
        boolean isReadData=getArguments().getBoolean(ARG_KEY_NOTICE_READ_DATA,false);
        // Skips the server call for notices opened as already read and for a missing or empty id.
        if(isReadData||noticeId==null||noticeId.isEmpty()) return;
        String token= SharedPreferencesUtil.getDeviceId(mParent);
        ApiRequest.pushNotices(token, noticeId, new Callback<PushNotices>() {
            @Override
            public void onResponse(Call<PushNotices> call, Response<PushNotices> response) {
                if(response.isSuccessful()){
                    // We need get Number here
                    getNoticesNumber();
                }else{
                    ApiError myError = ErrorUtils.parseError(response);
                    mParent.handleAPIError(mParent,myError,response.code());
                }
            }

            @Override
            public void onFailure(Call<PushNotices> call, Throwable t) {
                Log.e(TAG,"onFailure:"+t.getMessage());
            }
        });
    }

    private void getNoticesNumber(){
        String token= SharedPreferencesUtil.getDeviceId(mParent);
        ApiRequest.getNoticesNumber(token, new Callback<Integer>() {
            @Override
            public void onResponse(Call<Integer> call, Response<Integer> response) {

                if(response.isSuccessful()){
                    Log.i(TAG,"onResponse:"+String.valueOf(response.body()));
                    // A null body ends here, so neither the stored count nor the badge changes.
                    if (response.body() == null) {
                        return;
                    }
                    // The count is saved as text before parsing, so it is stored even if the badge
                    // update fails.
                    SharedPreferencesUtil.saveMessageNumber(mParent, response.body().toString());
                    String number = response.body().toString();
                    try {
                        if (!TextUtils.isEmpty(number)) {
                            int intNumber = Integer.parseInt(number);
                            // update app icon badge
                            ShortcutBadger.applyCount(mParent, intNumber);
                        }
                    } catch (Exception ex) {
                        Log.d(TAG, "number format " + ex.getMessage());
                    }
                }else{
                    ApiError myError = ErrorUtils.parseError(response);
                    mParent.handleAPIError(mParent,myError,response.code());
                }
            }

            @Override
            public void onFailure(Call<Integer> call, Throwable t) {
                Log.e(TAG,"onFailure:"+t.getMessage());
                mParent.showErrorAlert();
            }
        });
    }

    private void updateView(NoticeDataResponse item) {
        mTvNoticeDetailTitle.setText(item.getTitle());
        String language = SharedPreferencesUtil.getLanguage(mContext);
        mTvNoticeDetailDate.setText(DateTimeUtil.formatDate(item.getStart(), language));
        Log.d("TAG11", "updateView = " + item.getContent());
        // With null content, only title and date are updated and the description keeps its
        // previous text.
        if(item.getContent()==null)
            return;

        // Content with an img tag is parsed with PicassoImageGetter so images load into the
        // TextView. On API 24 and up the flagged fromHtml overload is used, and the older overload
        // elsewhere.
        if (item.getContent().contains("<img")) {
            Spannable mSpan = null;
            PicassoImageGetter imageGetter = new PicassoImageGetter(mTvNoticeDetailDescription, mContext);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                mSpan = (Spannable) Html.fromHtml(item.getContent(), Html.FROM_HTML_MODE_LEGACY, imageGetter, null);
            }
            else{
                mSpan = (Spannable) Html.fromHtml(item.getContent(), imageGetter, null);
            }

            mTvNoticeDetailDescription.setText(mSpan);
            mTvNoticeDetailDescription.setMovementMethod(LinkMovementMethod.getInstance());
        }

        else {
            Pattern pattern = Pattern.compile("(https?://(?:www\\.|(?!www))[a-zA-Z0-9][a-zA-Z0-9-]+[a-zA-Z0-9]\\.[^\\s]{2,}|www\\.[a-zA-Z0-9][a-zA-Z0-9-]+[a-zA-Z0-9]\\.[^\\s]{2,}|https?://(?:www\\.|(?!www))[a-zA-Z0-9]+\\.[^\\s]{2,}|www\\.[a-zA-Z0-9]+\\.[^\\s]{2,})", Pattern.CASE_INSENSITIVE);
            Matcher matcher = pattern.matcher(item.getContent());

            // Empty content leaves the description untouched even though the matcher was built.
            if (!TextUtils.isEmpty(item.getContent())) {
                Spannable mSpan = null;
                //Get a Spanned instance (An obj. can have markup) after HTML parsing
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    mSpan = (Spannable) Html.fromHtml(item.getContent(), Html.FROM_HTML_MODE_LEGACY);
                } else {
                    mSpan = (Spannable) Html.fromHtml(item.getContent());
                }
                mTvNoticeDetailDescription.setText(mSpan);
                mTvNoticeDetailDescription.setMovementMethod(LinkMovementMethod.getInstance());
                // find only tests whether URL-like text exists; LinkContentUtil then gets the raw
                // content and the TextView after the parsed HTML has been set.
                if (matcher.find()) {
                    new LinkContentUtil(mParent).findUrlFromString(item.getContent(), mTvNoticeDetailDescription);
                }
            }
        }
    }

    private void initView() {
        mParent = (NoticesActivity) getActivity();
        mParent.setTitle(R.string.notice_detail_title);
        // The back button shows by default: with no arguments, or when the flag is absent or true.
        if (getArguments() == null || getArguments().getBoolean(ARG_KEY_SHOW_BACK, true)) {
            mParent.showBackButton();
        }
        mContext = getContext();
    }
}
