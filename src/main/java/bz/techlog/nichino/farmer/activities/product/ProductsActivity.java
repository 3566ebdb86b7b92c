/*
 * Shows recommended products for a diagnosis and plant, lets the user narrow them by a server-side
 * condition or a local pesticide segment, and shows a rotating ad. Startup reads the user's area
 * and region from preferences, then reads the intent extras and builds the list, and only then
 * requests products, the ad and the condition list. A server reload keeps the local segment
 * filter: `currentFilter` is reapplied to every fresh product list. The ad refreshes itself
 * through `timedTask` on `handler`, on a period that each ad response sets, until `onDestroy`
 * removes the task. Tapping a product opens its detail screen, or a browser for entries whose drug
 * id is "-1".
 */
package bz.techlog.nichino.farmer.activities.product;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import bz.techlog.nichino.farmer.R;
import bz.techlog.nichino.farmer.activities.BaseActivity;
import bz.techlog.nichino.farmer.activities.MainActivity;
import bz.techlog.nichino.farmer.adapters.DrugsAdapter;
import bz.techlog.nichino.farmer.interfaces.OnHandleClickDrugListener;
import bz.techlog.nichino.farmer.manager.LastKnownLocationManager;
import bz.techlog.nichino.farmer.models.Ads;
import bz.techlog.nichino.farmer.models.Drug;
import bz.techlog.nichino.farmer.models.DrugResponse;
import bz.techlog.nichino.farmer.models.LocationData;
import bz.techlog.nichino.farmer.models.ProductCondition;
import bz.techlog.nichino.farmer.models.RegionResponse;
import bz.techlog.nichino.farmer.network.ApiRequest;
import bz.techlog.nichino.farmer.network.core.ApiError;
import bz.techlog.nichino.farmer.network.core.ImageUtil;
import bz.techlog.nichino.farmer.utils.ErrorUtils;
import bz.techlog.nichino.farmer.utils.ExceptionHandler;
import bz.techlog.nichino.farmer.utils.FirebaseTrackingUtil;
import bz.techlog.nichino.farmer.utils.NetworkUtil;
import bz.techlog.nichino.farmer.utils.SharedPreferencesUtil;
import bz.techlog.nichino.farmer.views.CustomDividerItemDecoration;
import bz.techlog.nichino.farmer.views.ProductListConditionDialog;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProductsActivity extends BaseActivity {
    public static final String TAG = "Products_ACT";

    @BindView(R.id.tool_bar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.recycleProduct)
    RecyclerView mRecyclerView;
    @BindView(R.id.tvTitleEmpty)
    TextView tvTitleEmpty;

    @BindView(R.id.segmented_pesticide)
    LinearLayout segmented_pesticide;

    @BindView(R.id.segmented_condition)
    LinearLayout segmented_condition;


    @BindView(R.id.buttonFilterAll)
    Button btnFillAll;

    @BindView(R.id.buttonFilterCondition)
    Button btnFilterCondition;

    @BindView(R.id.segment_pesticide_all)
    Button segment_pesticide_all;

    @BindView(R.id.segment_pesticide_single)
    Button segment_pesticide_single;

    @BindView(R.id.segment_pesticide_admixture)
    Button segment_pesticide_admixture;

    @BindView(R.id.ivAds)
    ImageView ivAds;

    private DrugsAdapter drugsAdapter;
    /**
     * Product rows from the latest successful request; it is handed to the adapter at construction
     * and refilled in place on each reload.
     */
    private ArrayList<DrugResponse> arrayProduct = new ArrayList<>();
    private String diagnosisName, plantId, stage;
    private int kind;
    private boolean isSave = true;
    private Context mContext;
    private boolean isOpenQR = false;
    Ads ads;
    /**
     * Ad refresh period in milliseconds: the ad's time multiplied by 1000. It is read each time
     * `timedTask` reschedules, so the newest ad response sets the next delay.
     */
    private Double timespan = 0D;
    /**
     * True until `timedTask` first runs. It stops that first run from fetching again right after
     * `getAds`, and it stops later ad responses from posting a second loop.
     */
    private boolean firstLoadAds = true;
    private String mPrefecture;
    private String mOccupation;
    private String mUserId;
    Dialog alertDialog;
    private String mRegion;
    private String mAreaLevel1;
    private String mAreaLevel2;
    private Integer mAreaType;
    private String mOccupationName;
    /**
     * Stays empty when no region JSON is stored or it cannot be parsed.
     */
    private String mRegionID = "";
    private List<ProductCondition> productConditions = new ArrayList<>();
    public static final String SCOPE_PRODUCT_SCREEN = "Products";

    /**
     * Local segment filter last applied: "" for all, "1" for single, "2" for admixture. Each
     * server reload reapplies it.
     */
    private String currentFilter="";



    Handler handler = new Handler();

    /**
     * Self-rescheduling ad refresh. The first run only schedules; later runs call `getAds` and
     * then schedule again. With an ad time of 30, the timespan is 30000.0 and the next run comes
     * 30000 ms later.
     */
    Runnable timedTask = new Runnable() {
        @Override
        public void run() {
            if (!firstLoadAds) {
                getAds();
            }
            Log.i(TAG, String.valueOf(timespan));
            // A span that is zero or below becomes 0, so the next run is posted with no delay.
            handler.postDelayed(timedTask, timespan > 0 ? timespan.intValue() : 0);
            firstLoadAds = false;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Installs the handler process-wide for every thread that has no handler of its own, not
        // just for this screen.
        Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this));
        setContentView(R.layout.activity_products);
        ButterKnife.bind(this);
        // `initData` must come before `initView`, and `initView` must come before the product
        // request. `initView` sets the diagnosis and plant ids and creates `drugsAdapter`, and the
        // request's callback uses the adapter.
        initData();
        initView();
        getProductsV2Recommended(diagnosisName, plantId,"");
        getAds();
        // Fills `productConditions`. Until it succeeds, the condition button opens nothing.
        getConditionList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the ad refresh loop. Without this, the posted runnable would keep calling `getAds`
        // after the screen is gone.
        handler.removeCallbacks(timedTask);
    }

    /**
     * Clears both the server condition and the local segment, then reloads without a property
     * code. Changes the condition button's label back to its default text.
     */
    @OnClick(R.id.buttonFilterAll)
    public void onClickButtonAll(View view) {

        btnFilterCondition.setSelected(false);
        btnFilterCondition.setText(getString(R.string.product_detail_btn_filter_condition));

        btnFillAll.setSelected(true);
        segment_pesticide_all.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.btn_tab_segmented_item));
        segment_pesticide_all.setSelected(true);
        segment_pesticide_single.setBackgroundResource(android.R.color.transparent);
        segment_pesticide_single.setSelected(false);
        segment_pesticide_admixture.setBackgroundResource(android.R.color.transparent);
        segment_pesticide_admixture.setSelected(false);

        // Cleared before the request so that its callback applies no segment filter.
        currentFilter ="";
        getProductsV2Recommended(diagnosisName, plantId,"");
    }

    @OnClick(R.id.buttonFilterCondition)
    public void onClickButtonCondition(View view) {

        getProductCondition();
    }

    /**
     * The segment handlers filter the loaded list locally and never go back to the server.
     */
    @OnClick(R.id.segment_pesticide_all)
    public void onClickButtonSegmentedPesticideAll(View view) {
        segment_pesticide_all.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.btn_tab_segmented_item));
        segment_pesticide_all.setSelected(true);
        segment_pesticide_single.setBackgroundResource(android.R.color.transparent);
        segment_pesticide_single.setSelected(false);
        segment_pesticide_admixture.setBackgroundResource(android.R.color.transparent);
        segment_pesticide_admixture.setSelected(false);

        setFilterMedicine("");

    }
    @OnClick(R.id.segment_pesticide_single)
    public void onClickButtonSegmentedSingle(View view) {

        segment_pesticide_single.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.btn_tab_segmented_item));
        segment_pesticide_single.setSelected(true);

        segment_pesticide_all.setBackgroundResource(android.R.color.transparent);
        segment_pesticide_all.setSelected(false);
        segment_pesticide_admixture.setBackgroundResource(android.R.color.transparent);
        segment_pesticide_admixture.setSelected(false);
        setFilterMedicine("1");

    }

    @OnClick(R.id.segment_pesticide_admixture)
    public void onClickButtonSegmentedAdmixture(View view) {
        segment_pesticide_admixture.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.btn_tab_segmented_item));
        segment_pesticide_admixture.setSelected(true);

        segment_pesticide_single.setBackgroundResource(android.R.color.transparent);
        segment_pesticide_single.setSelected(false);
        segment_pesticide_all.setBackgroundResource(android.R.color.transparent);
        segment_pesticide_all.setSelected(false);

        setFilterMedicine("2");
    }

    private void  setFilterMedicine(String filterString){
        // Filter.filter publishes its result asynchronously; the adapter's item count is read once
        // it is published to choose between the list and the empty text.
        drugsAdapter.getFilter().filter(filterString, count -> showTextEmpty(drugsAdapter.getItemCount()));
        // Kept so that `getProductsV2Recommended` can reapply the same segment to the next server
        // result.
        currentFilter = filterString;
    }


    @OnClick(R.id.ivAds)
    public void onClickAds(View view) {

        // The ad is only set once `getAds` succeeds, so a tap before then does nothing.
        if (ads == null) return;

        FirebaseTrackingUtil.trackingEventAdsClick(this, ads.get_id(),mUserId,mPrefecture,mOccupationName,mRegion,mRegionID);

        String deviceId = SharedPreferencesUtil.getDeviceId(this);

        LocationData locationData = getCurrentLocation();

        // Empty strings are sent when no last known location is available.
        String latitude = "";
        String longitude = "";
        if (locationData != null) {
            latitude = String.valueOf(locationData.getLatitude());
            longitude = String.valueOf(locationData.getLongitude());
        }

        ApiRequest.selectAds(ads.get_id(), deviceId, longitude, latitude, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                // 201 is checked first because `isSuccessful` also accepts it; 201 leads to the
                // update dialog instead of opening the ad.
                if(response.code() == 201) {
                    showDialogUpdate(response);
                } else if(response.isSuccessful()){
                    // Reads the `ads` field when the response arrives, so a refresh in between
                    // means the newer ad's URL opens.
                    showWebView(ads.getUrl());
                } else {
                    ApiError error = ErrorUtils.parseError(response);
                    handleAPIError(ProductsActivity.this, error, response.code());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.e(TAG, "onFailure:" + t.getMessage());
                showErrorAlert();
            }
        });
    }

    private void getConditionList() {
        if (!NetworkUtil.isNetworkAvailable(this)) {
            showNoNetWorkAlert();
            return;
        }

        String deviceId = SharedPreferencesUtil.getDeviceId(this);

        ApiRequest.getProductCondition(deviceId, new Callback<List<ProductCondition>>() {
            @Override
            public void onResponse(Call<List<ProductCondition>> call, Response<List<ProductCondition>> response) {
                // A success with a null body leaves the previous conditions in place. Otherwise
                // the list is replaced, not appended to.
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        productConditions.clear();
                        productConditions.addAll(response.body());
                    }
                } else {
                    ApiError error = ErrorUtils.parseError(response);
                   handleAPIError(getApplicationContext(), error, response.code());
                }
            }

            @Override
            public void onFailure(Call<List<ProductCondition>> call, Throwable t) {
                Log.e(TAG, "fail:" + t.getMessage());
                showErrorAlert();
            }
        });
    }


    /**
     * Loads user and area values from preferences. Area type 1 means level 1 is the prefecture and
     * there is no region; any other type means level 1 is the region and level 2 is the
     * prefecture.
     */
    private void initData() {

        mPrefecture     = SharedPreferencesUtil.getAreaLevel1(this).toString();
        mOccupation     = SharedPreferencesUtil.getOccupation(this);
        mOccupationName = SharedPreferencesUtil.getOccupationName(this);
        mUserId         = SharedPreferencesUtil.getUserId(this);
        mAreaLevel1     = SharedPreferencesUtil.getAreaLevel1Value(this);
        mAreaLevel2     = SharedPreferencesUtil.getAreaLevel2Value(this);
        mAreaType       = SharedPreferencesUtil.getAreaType(this);

        // Region JSON from preferences; a parse failure is logged and `mRegionID` stays "".
        String jsonData = SharedPreferencesUtil.getRegion(this);
        RegionResponse userResponse = null;
        try {
            userResponse = new Gson().fromJson(jsonData, RegionResponse.class);
        } catch (Exception ex){
            Log.d(TAG, "Condition From Server Error");
        }
        if(userResponse != null)
            mRegionID = userResponse.getRegionId();



        if(mAreaType == 1){
            mPrefecture = mAreaLevel1;
            mRegion = "";
        }else{
            mRegion = mAreaLevel1;
            mPrefecture = mAreaLevel2;
        }

    }

    /**
     * Sets up the toolbar, the list and adapter, and the bare dialog, and reads the screen's
     * inputs from the intent. The empty text shows and the list stays hidden until the first
     * filter result decides.
     */
    private void initView() {
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mContext = getApplicationContext();
        tvTitleEmpty.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.GONE);

        diagnosisName = getIntent().getStringExtra("diagnosis_name");
        plantId = getIntent().getStringExtra("plant_id");
        kind = getIntent().getIntExtra("kind", 0);
        stage = getIntent().getStringExtra("stage");
        // Defaults to true, which lets the home button skip its confirmation.
        isSave = getIntent().getBooleanExtra("isSave",true);
        Log.i(TAG, diagnosisName);
        Log.i(TAG, plantId);

        toolbar_title.setText(R.string.title_activity_products);
        btnFillAll.setSelected(true);
        btnFilterCondition.setSelected(false);

        drugsAdapter = new DrugsAdapter(arrayProduct, this, new OnHandleClickDrugListener() {
            @Override
            public void OnClick(DrugResponse drugResponse) {
                // Comparing from the literal side avoids a null id failing here. A "-1" id marks
                // an entry that opens its URL in a browser instead of the detail screen.
                if (!"-1".equals(drugResponse.getDrug().getId())) {
                    Log.i(TAG, drugResponse.toString());
                    Intent intent = new Intent(ProductsActivity.this, ProductDetailActivity.class);
                    intent.putExtra("product", drugResponse);
                    intent.putExtra("isSave",isSave);
                    startActivity(intent);
                } else {
                    showWebView(drugResponse.getDrug().getUrl());
                }
            }
        });
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(drugsAdapter);
        // Tells the RecyclerView that adapter changes do not resize it, which lets it skip
        // re-measuring itself.
        mRecyclerView.setHasFixedSize(true);

        CustomDividerItemDecoration dividerItemDecoration = new CustomDividerItemDecoration(this, null, true, true);

        mRecyclerView.addItemDecoration(dividerItemDecoration);

        // No-title dialog with a transparent window background. `onBackPressed` dismisses it when
        // `isOpenQR` is set.
        alertDialog = new Dialog(this);

        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

    }

    /**
     * Opens the condition picker only once conditions have loaded; with an empty list the tap does
     * nothing. The dialog cannot be cancelled, so it closes only through its own handling.
     */
    private void getProductCondition() {
        if(!productConditions.isEmpty()){
            ProductListConditionDialog dialog = new ProductListConditionDialog(this, productConditions,
                    new ProductListConditionDialog.OnClickListenerProduct() {
                        @Override
                        public void onItemClicked(ProductCondition condition) {
                            String propertyId = condition.get_id();
                            // The button label changes to the condition name even when its id is
                            // empty. Only a non-empty id switches the selection and reloads from
                            // the server.
                            updateTitleForMaker(condition.getName());

                            if(!TextUtils.isEmpty(propertyId)) {

                                btnFilterCondition.setSelected(true);
                                btnFillAll.setSelected(false);
                                // The server filters by property id, and the current local segment
                                // is then applied again on top.
                                getProductsV2Recommended(diagnosisName, plantId,propertyId);
                            }
                        }
                    });
            dialog.setCancelable(false);
            dialog.show();
        }
    }

    private void updateTitleForMaker(String title) {
        btnFilterCondition.setSelected(true);
        btnFilterCondition.setText(title);
    }


    /**
     * Loads products for the diagnosis and plant, narrowed by a server property code when it is
     * not empty. Without a network connection it shows an alert and returns before the loading
     * dialog opens.
     */
    private void getProductsV2Recommended(String diagnosis_name, String plant_id,String property_code) {

        // The empty text stays hidden while loading; the filter result shows it again if nothing
        // matches.
        tvTitleEmpty.setVisibility(View.GONE);
        if (!NetworkUtil.isNetworkAvailable(this)) {
            showNoNetWorkAlert();
            return;
        }

        showLoadingDialog();

        String deviceId = SharedPreferencesUtil.getDeviceId(this);

        ApiRequest.getDrugV2Recommended(deviceId,plant_id, property_code,diagnosis_name, new Callback<List<DrugResponse>>() {
            @Override
            public void onResponse(Call<List<DrugResponse>> call, Response<List<DrugResponse>> response) {
                if (response.isSuccessful()) {
                    // Replaces the rows in place instead of assigning a new list, because the
                    // adapter was built with this list.
                    arrayProduct.clear();
                    arrayProduct.addAll(response.body());
                    // Filtering runs asynchronously. Its callback reads the adapter's filtered
                    // count to choose between the list and the empty text.
                    drugsAdapter.getFilter().filter(currentFilter, count -> showTextEmpty(drugsAdapter.getItemCount()));
                    drugsAdapter.notifyDataSetChanged();
                } else {
                    ApiError error = ErrorUtils.parseError(response);
                    handleAPIError(getApplicationContext(), error, response.code());
                }
                // Runs for both success and API errors, so the loading dialog never stays up after
                // a response.
                hideLoadingDialog();
            }

            @Override
            public void onFailure(Call<List<DrugResponse>> call, Throwable t) {
                Log.e(TAG, "fail:" + t.getMessage());
                hideLoadingDialog();
                showErrorAlert();
            }
        });
    }

    /**
     * Requests the ad for this screen's scope without a network check. On failure nothing changes,
     * so if the first request fails the refresh loop never starts.
     */
    private void getAds() {
        String deviceID = SharedPreferencesUtil.getDeviceId(this);
        Log.i(TAG, deviceID);
        ApiRequest.getAds(deviceID, SCOPE_PRODUCT_SCREEN, new Callback<Ads>() {
            @Override
            public void onResponse(Call<Ads> call, Response<Ads> response) {

                // 201 is tested before `isSuccessful` and means an app upgrade prompt, built from
                // the response's message, link and required flag.
                if(response.code() == 201) {
                    showUpgradeAppDialog(response.body().getMessage(),response.body().getLink(),response.body().getRequired());
                } else  if (response.isSuccessful()) {
                    Log.i(TAG, "onResponse:" + String.valueOf(response.body()));

                    ads = response.body();

                    if (ads == null) return;

                    // Converts the ad's time from seconds to the milliseconds `postDelayed`
                    // expects, e.g. 15 becomes 15000.0.
                    timespan = ads.getTime() * 1000.0;

                    // The response can arrive after the activity has finished. This guard skips
                    // both the image load and the start of the loop in that case.
                    if (!isDestroyed() && !isFinishing()) {
                        Glide.with(ProductsActivity.this).load(ImageUtil.getImageUrl(response.body().getImage())).into(ivAds);

                        // Only the first successful response starts the loop; later responses just
                        // update `timespan` and the image.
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

    private LocationData getCurrentLocation() {
        return LastKnownLocationManager.getInstance(this).getCurrentLocation(this);
    }

    /**
     * A null or empty list shows the empty text and hides the list; any item shows the list.
     */
    private void showTextEmpty(List<DrugResponse> productList) {
        if (productList != null && productList.size() > 0) {
            tvTitleEmpty.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        } else {
            tvTitleEmpty.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Same rule as the list version, keyed on a count: 0 shows the empty text, 1 or more shows the
     * list.
     */
    private void showTextEmpty(int count) {
        if (count > 0) {
            tvTitleEmpty.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        } else {
            tvTitleEmpty.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Updates the empty text for `products`, appends them to the current rows without clearing,
     * and resets the adapter filter to "", which shows all rows.
     */
    private void onSuccess(List<DrugResponse> products) {
        showTextEmpty(products);
        DrugResponse drugResponse = new DrugResponse();
        Drug drug = new Drug();
        drug.setThumb("http://www.famic.go.jp/english/common/images/logo_img.png");
        drug.setUrl("https://www.acis.famic.go.jp/index_kensaku.htm");
        drug.setId("-1");
        drug.setPesticide(1);
        drugResponse.setDrug(drug);

        DrugResponse drugResponse2 = new DrugResponse();
        Drug drug2 = new Drug();
        drug2.setThumb("http://www.famic.go.jp/english/common/images/logo_img.png");
        drug2.setUrl("https://www.acis.famic.go.jp/index_kensaku.htm");
        drug2.setId("-1");
        drug2.setPesticide(2);
        drugResponse2.setDrug(drug2);

        if (products != null && products.size() > 0) {
            arrayProduct.addAll(products);
            drugsAdapter.getFilter().filter("");
        }
    }

    /**
     * Requests products through the endpoint that also takes kind and stage. Success goes through
     * `onSuccess`, while errors and failures are handled the same way as in
     * `getProductsV2Recommended`.
     */
    private void getProductsRecommended(String diagnosis_name, String plant_id, int kind, String stage) {
        if (!NetworkUtil.isNetworkAvailable(this)) {
            showNoNetWorkAlert();
            return;
        }

        showLoadingDialog();

        String deviceId = SharedPreferencesUtil.getDeviceId(this);

        ApiRequest.getDrugRecommended(diagnosis_name, plant_id, deviceId, kind, stage, new Callback<List<DrugResponse>>() {

            @Override
            public void onResponse(Call<List<DrugResponse>> call, Response<List<DrugResponse>> response) {
                if (response.isSuccessful()) {
                    Log.i(TAG, "onResponse:" + response.body().toString());
                    Log.i("TAG77", "onResponse111:" + String.valueOf(response.body()));
                    Log.i("TAG77", "onResponse111:" + response.body().size());
                    onSuccess(response.body());
                } else {
                    ApiError error = ErrorUtils.parseError(response);
                    handleAPIError(getApplicationContext(), error, response.code());
                }
                hideLoadingDialog();
            }

            @Override
            public void onFailure(Call<List<DrugResponse>> call, Throwable t) {
                Log.e(TAG, "fail:" + t.getMessage());
                hideLoadingDialog();
                showErrorAlert();
            }
        });
    }

    /**
     * Opens the URL in whatever app handles ACTION_VIEW. If starting it throws, for example when
     * no app can handle it, the exception is printed and the screen stays as it is.
     */
    private void showWebView(String url) {

        if (!NetworkUtil.isNetworkAvailable(this)) {
            showNoNetWorkAlert();
            return;
        }

        try {
            Intent browse = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(browse);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    @OnClick(R.id.btnHome)
    public void onHomeClick() {
        // When the result has not been saved, the user must confirm before leaving. Otherwise the
        // screen goes home straight away.
        if (!isSave) {
            confirmDialogHome();
        } else {
            goHomePage();
        }
    }

    private void confirmDialogHome() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.products_dialog_home_confirm);
        builder.setCancelable(false);
        builder.setPositiveButton(R.string.system_button_yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                // CLEAR_TOP closes the activities above an existing MainActivity in the task, this
                // screen included, instead of stacking a new home screen on top.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
        // "No" only closes the dialog and leaves the user on this screen.
        builder.setNegativeButton(R.string.system_button_no, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.show();
    }

    @Override
    public void onBackPressed() {
        // While `isOpenQR` is set, back closes the dialog and resets the flag instead of leaving
        // the screen.
        if (isOpenQR) {
            isOpenQR = false;
            alertDialog.dismiss();
        } else super.onBackPressed();
    }
}
