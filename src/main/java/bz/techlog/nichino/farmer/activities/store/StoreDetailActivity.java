/*
 * Shows the details of one store passed in the launching intent, optionally together with the
 * product the user came from, and reports a store-detail analytics event. onCreate binds the
 * layout's views into the annotated fields before initView runs, because initView writes to those
 * views directly. initView reads the store and product extras, collects user and area settings
 * from shared preferences, fills each text and image view, and then sends the tracking event. Taps
 * on the address row open a map at the store's coordinates, the telephone row opens the dialer,
 * and the optional product button returns to the product detail screen with the same product.
 */
package bz.techlog.nichino.farmer.activities.store;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import bz.techlog.nichino.farmer.R;
import bz.techlog.nichino.farmer.activities.BaseActivity;
import bz.techlog.nichino.farmer.activities.product.ProductDetailActivity;
import bz.techlog.nichino.farmer.models.Drug;
import bz.techlog.nichino.farmer.models.DrugResponse;
import bz.techlog.nichino.farmer.models.LanguageResponse;
import bz.techlog.nichino.farmer.models.Occupation;
import bz.techlog.nichino.farmer.models.RegionResponse;
import bz.techlog.nichino.farmer.models.Store;
import bz.techlog.nichino.farmer.models.UserDataResponse;
import bz.techlog.nichino.farmer.network.ApiRequest;
import bz.techlog.nichino.farmer.network.core.ApiError;
import bz.techlog.nichino.farmer.network.core.ImageUtil;
import bz.techlog.nichino.farmer.utils.ErrorUtils;
import bz.techlog.nichino.farmer.utils.ExceptionHandler;
import bz.techlog.nichino.farmer.utils.FirebaseTrackingUtil;
import bz.techlog.nichino.farmer.utils.SharedPreferencesUtil;
import bz.techlog.nichino.farmer.utils.StringUtil;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StoreDetailActivity extends BaseActivity {
    public static final String TAG = "STORE_DETAIL";

    @BindView(R.id.tool_bar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.iv_store)
    ImageView ivStore;
    @BindView(R.id.tv_detail)
    TextView tv_detail;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_distance)
    TextView tv_distance;
    @BindView(R.id.tv_tel)
    TextView tv_tel;
    @BindView(R.id.tv_fax)
    TextView tv_fax;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_email)
    TextView tv_email;
    @BindView(R.id.iv_accessImage)
    ImageView iv_accessImage;
    @BindView(R.id.iv_accessGuide)
    TextView iv_accessGuide;
    @BindView(R.id.tv_business_hours)
    TextView tv_businessHours;
    @BindView(R.id.tv_features)
    TextView tv_features;
    @BindView(R.id.view_features)
    View view_features;

    /**
     * Read from the "store" intent extra in initView. When that extra is absent it is null, and
     * initView leaves every store view unchanged.
     */
    private Store store;
    private String mUserId;
    private String mPrefecture;
    private String mOccupation;
    private String mOccupationName;
    /**
     * Together with mPrefecture, this holds the area names sent with the tracking event. Which
     * saved area level ends up in each field depends on mAreaType, as chosen in initView.
     */
    private String mRegion;
    private String mAreaLevel1;
    private String mAreaLevel2;
    /**
     * Starts empty, so the tracking event receives "" when no saved region can be parsed.
     */
    private String mRegionID = "";
    private Integer mAreaType;
    /**
     * The "product" extra. It is null when the store screen was opened without a product, and in
     * that case no tracking event is sent.
     */
    private DrugResponse drugResponse;
    private Drug drug;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Replaces the process-wide default handler for uncaught exceptions on every thread, not
        // only on this screen, each time this activity is created.
        Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this));

        setContentView(R.layout.activity_store_detail);
        // Must run before initView, because it fills the @BindView fields, which stay null until
        // then.
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        // Set toolbar title
        setSupportActionBar(toolbar);
        // Hides the action bar's own title so that only the custom toolbar_title text is shown.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar_title.setText(R.string.title_activity_store_detail);

        // get store from Intent
        store = (Store) getIntent().getSerializableExtra("store");
        drugResponse = (DrugResponse) getIntent().getSerializableExtra("product");

        mUserId = SharedPreferencesUtil.getUserId(this);
        mPrefecture = SharedPreferencesUtil.getAreaLevel1(this).toString();
        mOccupation = SharedPreferencesUtil.getOccupation(this);
        mOccupationName = SharedPreferencesUtil.getOccupationName(this);

        mAreaLevel1 = SharedPreferencesUtil.getAreaLevel1Value(this);
        mAreaLevel2 = SharedPreferencesUtil.getAreaLevel2Value(this);
        mAreaType = SharedPreferencesUtil.getAreaType(this);
        RegionResponse regionResponse = null;
        String _regionRes = SharedPreferencesUtil.getRegion(this);
        try {
            // If Gson cannot parse the saved value, the error is logged and regionResponse stays
            // null, so mRegionID keeps its initial empty string.
            regionResponse = new Gson().fromJson(_regionRes, RegionResponse.class);

        } catch (Exception e) {
            Log.d(TAG, "Condition From Server Error");
        }
        if (regionResponse!= null) {
            mRegionID = regionResponse.getRegionId();
        }

        // Area type 1 means the first saved level is the prefecture and there is no region. Any
        // other type takes level 2 as the prefecture and level 1 as its region; for example, type
        // 2 with levels "A" and "B" gives prefecture "B" and region "A".
        if(mAreaType == 1) {
            mPrefecture = mAreaLevel1;
            mRegion = "";
        } else {
            mPrefecture = mAreaLevel2;
            mRegion = mAreaLevel1;
        }

        Log.i(TAG, String.valueOf(store));

        hideHomeButton();
        showProductButton();

        /* BEGIN store display */
        if (store != null) {
            // Store name
            tv_name.setText(store.getName());

            // detail text
            tv_detail.setText(store.getMessage());

            // business hours
            tv_businessHours.setText(store.getOpeningHours());

            // address
            String address = store.getAddress();
            // The address is underlined as a cue that its row can be tapped, and onOpenMap handles
            // that tap. A null or empty address both clear the text.
            if (address != null && !address.equals("")) {
                SpannableString address_txt = new SpannableString(address);
                // The span runs from index 0 to the string's length, so the whole address is
                // underlined.
                address_txt.setSpan(new UnderlineSpan(), 0, address_txt.length(), 0);
                tv_address.setText(address_txt);
            } else {
                tv_address.setText("");
            }

            // tel
            String tel = store.getTel();
            // Underlined in the same way as the address; tapping the lnTelephone row dials this
            // number through onOpenTelephone.
            if (tel != null && !tel.equals("")) {
                SpannableString tel_txt = new SpannableString(tel);
                tel_txt.setSpan(new UnderlineSpan(), 0, tel_txt.length(), 0);
                tv_tel.setText(tel_txt);
            } else {
                tv_tel.setText("");
            }

            // fax
            String fax = store.getFax();
            if (fax == null || fax.equals("")) {
                fax = "";
            }
            tv_fax.setText(fax);

            // distance handle empty distance
            String distance = store.getDistance();
            String latitude = store.getLatitude();
            String longitude = store.getLongitude();
            // The distance is shown only when the distance and both coordinates are non-empty. For
            // example, a store with a distance but no latitude shows a blank distance, which
            // matches the map tap, since that also needs both coordinates.
            if (distance == null || distance.isEmpty() || latitude == null || latitude.isEmpty() || longitude == null || longitude.isEmpty()) {
                tv_distance.setText("");
            }
            else {
                distance = StringUtil.formatDistance(distance);
                tv_distance.setText(distance);
            }

            // email
            String email = store.getEmail();
            if (email == null || email.equals("")) {
                email = "";
            }
            tv_email.setText(email);

            //access image
            if (store.getAccessImage() != null && !store.getAccessImage().equals("")) {
                iv_accessImage.setVisibility(View.VISIBLE);
                Glide.with(this).load(ImageUtil.getImageUrl(store.getAccessImage())).into(iv_accessImage);
            } else {
                iv_accessImage.setVisibility(View.GONE);
            }

            // access guide
            if (store.getAccessGuide() == null || store.getAccessGuide().equals("")) {
                // An empty guide hides the view. A non-empty guide only sets the text, so the view
                // keeps whatever visibility it already has.
                iv_accessGuide.setVisibility(View.GONE);
            } else {
                iv_accessGuide.setText(store.getAccessGuide());
            }

            String url = ImageUtil.getImageUrl(store.getThumb());
            // The placeholder drawable is shown while the thumbnail loads.
            Glide.with(this).load(url).placeholder(R.drawable.ic_placeholder).into(ivStore);

            // features
            String features = store.getFeatures();
            // Only a non-empty features text makes the features container visible; this code never
            // hides it.
            if (features == null || features.equals("")) {
                features = "";
            } else {
                view_features.setVisibility(View.VISIBLE);
            }
            tv_features.setText(features);
        }
        /* END store */

        if (drugResponse != null) {
            drug = drugResponse.getDrug();
            // The event needs both a drug and a store. It also carries the area values chosen
            // above, so those must be computed before this point.
            if (drug != null && store != null) {
                FirebaseTrackingUtil.trackingEventStoreDetail(StoreDetailActivity.this, store.getId(), drug.getId(),
                        drug.getName(), mUserId, mPrefecture, mOccupationName, mRegion, mRegionID);
            }
        }
    }

    /**
     * Fetches the user configuration and finds the occupation whose id matches id. It then saves
     * that occupation's name for the saved language to preferences and sends the same tracking
     * event that initView sends.
     */
    private void getMasterData(final String id) {
        ApiRequest.getUserConfig(new Callback<UserDataResponse>() {
            @Override
            public void onResponse(Call<UserDataResponse> call, Response<UserDataResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    List<Occupation> occupations = response.body().getOccupations();
                    Occupation currentOccupation = getOccupation(id, occupations);

                    String lang = SharedPreferencesUtil.getLanguage(getApplicationContext());
                    LanguageResponse languageResponse = null;
                    try {
                        languageResponse = new Gson().fromJson(lang, LanguageResponse.class);
                    } catch (Exception e) {

                    }
                    String occupationName = StringUtil.getOccupationName(languageResponse.getLanguageId(), currentOccupation);
                    mOccupationName = currentOccupation == null ? "" : occupationName;

                    SharedPreferencesUtil.saveOccupationName(StoreDetailActivity.this, mOccupationName);

                    FirebaseTrackingUtil.trackingEventStoreDetail(StoreDetailActivity.this, store.getId(), drug.getId(),
                            drug.getName(), mUserId, mPrefecture, mOccupationName, mRegion, mRegionID);
                }
            }

            @Override
            public void onFailure(Call<UserDataResponse> call, Throwable t) {
                showErrorAlert();
            }
        });
    }

    /**
     * A linear search by id that returns the first match. It returns null when nothing matches or
     * the list is empty.
     */
    private Occupation getOccupation(String id, List<Occupation> occupations) {
        for (Occupation item: occupations) {
            if (item.getId().equals(id)) {
                return item;
            }
        }

        return null;
    }

    @OnClick(R.id.lnAddress)
    public void onOpenMap(View view) {

        // Without a store there is nothing to show on a map, so the tap is ignored.
        if (store == null) return;

        String latitude = store.getLatitude();
        String longitude = store.getLongitude();

        // A map cannot open without both coordinates, so an alert explains this instead.
        if (latitude == null || latitude.isEmpty() || longitude == null || longitude.isEmpty()) {
            showAlert(R.string.store_detail_no_distance, R.string.system_button_close);
            return;
        }

        // For latitude "35.68" and longitude "139.76" this builds "geo:35.68,139.76". setPackage
        // then limits the intent to the Google Maps app; without it installed nothing opens.
        Uri gmmIntentUri = Uri.parse("geo:" + latitude + "," + longitude);
        Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
        mapIntent.setPackage("com.google.android.apps.maps");
        // If no activity can handle the intent, startActivity throws. The exception is printed and
        // the tap does nothing else.
        try {
            startActivity(mapIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.lnTelephone)
    public void onOpenTelephone(View view) {

        dialPhoneNumber(store.getTel());
    }

    public void dialPhoneNumber(String phoneNumber) {
        try {
            // ACTION_DIAL opens the dialer with the number filled in but does not place the call,
            // so no call permission is needed.
            Intent dialIntent = new Intent(Intent.ACTION_DIAL);
            dialIntent.setData(Uri.parse("tel:" + phoneNumber));
            startActivity(dialIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Optional
    @OnClick(R.id.btnProduct)
    public void onProductClick() {
        Intent intent = new Intent(getApplicationContext(), ProductDetailActivity.class);
        // Passes the same DrugResponse back under the "product" key it arrived under.
        intent.putExtra("product", drugResponse);
        // With CLEAR_TOP, if a ProductDetailActivity is already in the task, the activities above
        // it, including this one, are finished. The product screen then returns to the top instead
        // of a second copy being stacked.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    private void getStoreDetail() {
        String deviceId = SharedPreferencesUtil.getDeviceId(this);

        ApiRequest.getStoreDetail(store.getId(), deviceId, new Callback<Store>() {
            @Override
            public void onResponse(Call<Store> call, Response<Store> response) {
                // A 201 status is treated as nothing to show: the dialog is hidden, and neither
                // the store nor an error is handled.
                if (response.code() == 201) {
                    hideLoadingDialog();
                    return;
                }
                if (response.isSuccessful()) {
                    Log.i(TAG, "getStoreDetail onResponse" + response.body().toString());

                    store = response.body();
                    initView();
                } else {
                    // A non-2xx response is parsed into an ApiError and passed, together with its
                    // status code, to the shared error handler.
                    ApiError apiError = ErrorUtils.parseError(response);
                    handleAPIError(getApplicationContext(), apiError, response.code());
                }
                hideLoadingDialog();
            }

            @Override
            public void onFailure(Call<Store> call, Throwable t) {
                Log.e(TAG, "getStoreDetail onFailure" + t.getMessage());

                // A network failure is only logged, but the dialog is still hidden so it does not
                // stay open.
                hideLoadingDialog();
            }
        });
    }
}
