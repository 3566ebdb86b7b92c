/*
 * Shows one product passed in through the launching intent, refreshes it from the server to learn
 * its favorite state, and lets the user open its web page, find recommended stores, show a QR
 * purchase code and add or remove it as a favorite. onCreate binds views, then initData reads the
 * intent and stored user and area settings, initView fills the labels, and getDrugDetail replaces
 * drugResponse with the server copy before initFavoriteButton sets the favorite button.
 * drugResponse is the shared state: the favorite handlers read and update its favorite ID, and the
 * store page receives it as an extra. isOpenQR and the single reused alertDialog tie the QR popup
 * to back-button handling, and EventBus messages tell other screens to reload favorites.
 */
package bz.techlog.nichino.farmer.activities.product;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import bz.techlog.nichino.farmer.app.Constants;
import bz.techlog.nichino.farmer.R;
import bz.techlog.nichino.farmer.activities.BaseActivity;
import bz.techlog.nichino.farmer.activities.MainActivity;
import bz.techlog.nichino.farmer.activities.store.StoreRecommendedActivity;
import bz.techlog.nichino.farmer.bug.MessageEvent;
import bz.techlog.nichino.farmer.manager.LastKnownLocationManager;
import bz.techlog.nichino.farmer.models.Drug;
import bz.techlog.nichino.farmer.models.DrugResponse;
import bz.techlog.nichino.farmer.models.Occupation;
import bz.techlog.nichino.farmer.models.RegionResponse;
import bz.techlog.nichino.farmer.network.ApiRequest;
import bz.techlog.nichino.farmer.network.core.ApiError;
import bz.techlog.nichino.farmer.network.core.ImageUtil;
import bz.techlog.nichino.farmer.utils.ErrorUtils;
import bz.techlog.nichino.farmer.utils.ExceptionHandler;
import bz.techlog.nichino.farmer.utils.FirebaseTrackingUtil;
import bz.techlog.nichino.farmer.utils.NetworkUtil;
import bz.techlog.nichino.farmer.utils.PermissionUtil;
import bz.techlog.nichino.farmer.utils.QRCodeUtil;
import bz.techlog.nichino.farmer.utils.SharedPreferencesUtil;
import bz.techlog.nichino.farmer.utils.StringUtil;
import bz.techlog.nichino.farmer.utils.ToastUtil;
import bz.techlog.nichino.farmer.views.PhotoPreviewDialog;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.zxing.WriterException;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProductDetailActivity extends BaseActivity {

    public static final String TAG = "DRUG_DETAIL_ACT";
    private Context mContext;
    /**
     * True from a buy click until a popup close control or a back press clears it; onBackPressed
     * reads it to close the popup instead of leaving the screen.
     */
    private boolean isOpenQR = false;
    /**
     * Created once in initView with no title and a transparent background, then reused for every
     * QR popup; showPopupQRCode replaces its content view on each buy click.
     */
    private Dialog alertDialog;
    private Drug drug;
    /**
     * Starts as the intent's copy and is replaced by the server response in getDrugDetail; its
     * favorite ID decides whether the favorite button adds or removes.
     */
    private DrugResponse drugResponse;
    private String mAreaLevel1;
    private String mAreaLevel2;
    private Integer mAreaType;
    private String mPrefecture;
    private String mOccupation;
    private String mRegion;
    private String mDeviceId;
    private String mUserId;
    private String mDrugId;
    private String mOccupationName;
    /**
     * Defaults to "" so the region comparisons in initData still have a string when no stored
     * region JSON parses.
     */
    private String mRegionID = "";
    /**
     * Region IDs for which store recommendations are enabled; initData compares mRegionID against
     * this and IN.
     */
    public static final String VN = "vn";
    public static final String IN = "in";
    /**
     * Read from the intent with a default of true; when false, the home button asks for
     * confirmation before leaving.
     */
    private boolean isSave = true;
    /**
     * Cleared in initData after the first view event is logged so onResume does not log it a
     * second time for this instance.
     */
    private boolean isLogEvent = true;

    @BindView(R.id.btn_detail)
    LinearLayout btnDetail;
    @BindView(R.id.btn_recommended)
    LinearLayout btnRecommended;
    @BindView(R.id.btn_buy)
    LinearLayout btnBuy;
    @BindView(R.id.tool_bar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;

    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_detail)
    TextView tv_detail;
    @BindView(R.id.tv_features)
    TextView tv_features;

    @BindView(R.id.iv_product)
    ImageView ivDrug;
    @BindView(R.id.img_read_more)
    ImageView imgReadMore;
    @BindView(R.id.imgStore)
    ImageView imgStore;
    @BindView(R.id.tvPreparingStore)
    TextView tvPreparingStore;
    @BindView(R.id.ivFavorite)
    ImageView ivFavorite;
    @BindView(R.id.tv_add_favorite)
    TextView tv_add_favorite;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("TAG11", "onCreate");

        // Replaces the process-wide default handler for uncaught exceptions each time this screen
        // is created.
        Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this));
        setContentView(R.layout.activity_product_detail_activiy);
        // Binding must come before initData, which already sets state on btnDetail, imgStore and
        // the other bound views.
        ButterKnife.bind(this);
        // Order matters: initData sets drug, mDrugId and mDeviceId, which initView and
        // getDrugDetail read.
        initData();
        initView();
        getDrugDetail();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // initData already logs the view and clears the flag, so resumes of this instance skip it
        // because the flag stays false until onDestroy.
        if (isLogEvent) {
            isLogEvent = false;
            FirebaseTrackingUtil.trackingEventProductDetailInfo(this, drug.getId(), drug.getName(), mUserId, mPrefecture, mOccupationName, mRegion, mRegionID);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isLogEvent = true;
    }

    private void initData() {
        mContext = getApplicationContext();

        // The intent must carry a DrugResponse under "product"; getDrug() is called on it right
        // away, so a missing extra fails here.
        drugResponse = (DrugResponse) getIntent().getSerializableExtra("product");
        isSave = getIntent().getBooleanExtra("isSave", true);

        drug = drugResponse.getDrug();
        mDrugId = drug.getId();
        mDeviceId = SharedPreferencesUtil.getDeviceId(this);
        mUserId = SharedPreferencesUtil.getUserId(this);
        mOccupation = SharedPreferencesUtil.getOccupation(this);
        mOccupationName = SharedPreferencesUtil.getOccupationName(this);
        mAreaLevel1 = SharedPreferencesUtil.getAreaLevel1Value(this);
        mAreaLevel2 = SharedPreferencesUtil.getAreaLevel2Value(this);
        mAreaType = SharedPreferencesUtil.getAreaType(this);

        // The stored region is JSON; a parse error is only logged and leaves mRegionID at its ""
        // default.
        String regionReponse = SharedPreferencesUtil.getRegion(this);
        RegionResponse results = null;
        try {
            Gson gson = new Gson();
            results = gson.fromJson(regionReponse, RegionResponse.class);
        } catch (Exception e) {
            Log.d(TAG, "Condition From Server Error");
        }

        if (results != null) {
            mRegionID = results.getRegionId();
        }

        // Example: level1 "A", level2 "B"; area type 1 gives prefecture "A" and region "", any
        // other type gives region "A" and prefecture "B".
        if (mAreaType == 1) {
            mPrefecture = mAreaLevel1;
            mRegion = "";
        } else {
            mRegion = mAreaLevel1;
            mPrefecture = mAreaLevel2;
        }

        // A null or empty URL disables the read-more button, so onDetailClick is only reached with
        // a URL to open.
        if (drug.getUrl() == null || drug.getUrl().isEmpty()) {
            btnDetail.setEnabled(false);
            imgReadMore.setImageResource(R.drawable.ic_read_more_disable);
        } else {
            btnDetail.setEnabled(true);
            imgReadMore.setImageResource(R.drawable.ic_read_more);
        }

        // Only "vn" or "in" enable recommended stores; any other region, including "" when none is
        // stored, shows the preparing label and disables the button.
        imgStore.setImageResource(mRegionID.equals(VN) || mRegionID.equals(IN) ? R.drawable.ic_recommend_shops : R.drawable.ic_recommend_disable);
        tvPreparingStore.setVisibility(mRegionID.equals(VN) || mRegionID.equals(IN) ? View.GONE : View.VISIBLE);
        btnRecommended.setEnabled(mRegionID.equals(VN) || mRegionID.equals(IN) ? true : false);

        // Nothing in this class enables the buy button again.
        btnBuy.setEnabled(false);

        isLogEvent = false;
        // Logs the product-view event once on creation with the prefecture and region chosen
        // above.
        FirebaseTrackingUtil.trackingEventProductDetailInfo(this, drug.getId(), drug.getName(), mUserId, mPrefecture, mOccupationName, mRegion, mRegionID);
    }

    /**
     * Linear search by occupation ID; returns the first match or null when none matches. The list
     * must not be null.
     */
    private Occupation getOccupation(String code, List<Occupation> occupationList) {
        for (Occupation occupation : occupationList) {
            if (occupation.getId().equals(code)) {
                return occupation;
            }
        }
        return null;
    }

    private void initView() {
        toolbar_title.setText(R.string.title_activity_product_detail);

        // The title is set even without a product; everything below needs drug.
        if (drug == null) return;

        tv_name.setText(drug.getName());
        tv_detail.setText(drug.getSubName());
        tv_features.setText(this.drug.getFeatures());
        // The thumbnail URL is built by ImageUtil and loaded by Glide; tapping it opens a preview
        // of the full image field.
        Glide.with(this).load(ImageUtil.getImageUrl(drug.getThumb())).into(ivDrug);
        ivDrug.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new PhotoPreviewDialog(ProductDetailActivity.this, drug.getImage(), null).show();
            }
        });
        // Prepared once here so showPopupQRCode and onBackPressed can share the same dialog.
        alertDialog = new Dialog(this);
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private void initFavoriteButton() {
        if (drugResponse == null) return;

        //check favorite ID
        if (drugResponse.getFavoriteId() == null || drugResponse.getFavoriteId().isEmpty()) {
            tv_add_favorite.setText(R.string.product_detail_button_favorite);
            ivFavorite.setImageDrawable(getDrawable(R.drawable.ic_add_favorite));
        } else {
            tv_add_favorite.setText(R.string.product_detail_button_remove_favorite);
            ivFavorite.setImageDrawable(getDrawable(R.drawable.ic_remove_from_favorite));
        }
    }

    @OnClick(R.id.btn_recommended)
    public void onRecommendedClick(View view) {
        Log.i(TAG, "onRecommendedClick");

        // Checks run in order: network first, then location permission; without permission,
        // requestPermission continues to goRecommendStorePage once both are granted.
        if (!NetworkUtil.isNetworkAvailable(this)) {
            showNoNetWorkAlert();
            return;
        }

        if (!PermissionUtil.checkPermission(this)) {
            requestPermission();
            return;
        }

        goRecommendStorePage();
    }

    private void goRecommendStorePage() {
        // Stores are recommended by position, so without a current location the user gets an alert
        // and the store page is not opened.
        if (LastKnownLocationManager.getInstance(this).getCurrentLocation(this) == null) {
            showAlert(R.string.system_location_not_found, R.string.system_button_close);
            return;
        }

        Intent intent = new Intent(this, StoreRecommendedActivity.class);
        // Passes the server copy when getDrugDetail has already replaced drugResponse, so the
        // store page sees the current favorite state.
        intent.putExtra("product", drugResponse);
        startActivity(intent);
    }

    @OnClick(R.id.btn_buy)
    public void onBuyClick(View view) {
        Log.i(TAG, "onBuyClick");
        // The flag is set before the null check, so it is already true when the method returns
        // early.
        isOpenQR = true;
        if (drugResponse.getDrug() == null) return;

        String drugID = drugResponse.getDrug().getId();
        // The QR text is formatted by StringUtil from this device's ID and the product ID, read
        // fresh from preferences.
        String code = StringUtil.getQRFormat(SharedPreferencesUtil.getDeviceId(this), drugID);
        showPopupQRCode(code);
    }

    @OnClick(R.id.btn_favorite)
    public void onFavoriteClick(View view) {
        Log.i(TAG, "onFavoriteClick");

        if (!NetworkUtil.isNetworkAvailable(this)) {
            showNoNetWorkAlert();
            return;
        }

        // The same favorite-ID test as initFavoriteButton picks the action; removal goes through a
        // confirmation dialog first.
        if (drugResponse.getFavoriteId() == null || drugResponse.getFavoriteId().isEmpty()) {
            addDrugFavorite();
        } else {
            confirmDialogRemove();
        }
    }

    @OnClick(R.id.btn_detail)
    public void onDetailClick(View view) {
        Log.i(TAG, "onDetailClick");

        if (!NetworkUtil.isNetworkAvailable(this)) {
            showNoNetWorkAlert();
            return;
        }

        // Area settings are re-read after opening the page so the tracking event uses the current
        // prefecture; mRegion keeps the value from initData.
        showWebView(drug.getUrl());
        mAreaLevel1 = SharedPreferencesUtil.getAreaLevel1Value(this);
        mAreaLevel2 = SharedPreferencesUtil.getAreaLevel2Value(this);
        mAreaType = SharedPreferencesUtil.getAreaType(this);
        if (mAreaType == 1) {
            mPrefecture = mAreaLevel1;
        } else {
            mPrefecture = mAreaLevel2;
        }

        FirebaseTrackingUtil.trackingEventProductDetailUrl(this, drug.getUrl(), drug.getId(), drug.getName(), mUserId, mPrefecture, mOccupationName, mRegion, mRegionID);
    }

    @Override
    public void onBackPressed() {
        // While the QR popup is open, back closes it and keeps the screen; otherwise normal back
        // handling runs.
        if (isOpenQR) {
            isOpenQR = false;
            alertDialog.dismiss();
        } else {
            super.onBackPressed();
        }
    }

    private void getDrugDetail() {
        if (!NetworkUtil.isNetworkAvailable(this)) {
            showNoNetWorkAlert();
            return;
        }

        // An empty effect ID is sent when the product has no effect attached.
        String effectId = "";
        if (drugResponse.getEffect() != null) {
            effectId = drugResponse.getEffect().getId();
        }

        Log.i(TAG, "effectId=" + effectId);

        ApiRequest.getDrugDetail(mDrugId, mDeviceId, effectId, new Callback<DrugResponse>() {
            @Override
            public void onResponse(Call<DrugResponse> call, Response<DrugResponse> response) {

                // Status 201 is treated as an upgrade notice whose body carries a message, link
                // and required flag; it returns before the favorite state is touched.
                if(response.code() == 201){
                    hideLoadingDialog();
                    showUpgradeAppDialog(response.body().getMessage(),
                            response.body().getLink(),
                            response.body().getRequired());
                    return;
                }

                if (response.isSuccessful()) {
                    Log.i(TAG, "onResponse:" + response.body());
                    // Replaces the whole response, so later favorite actions and the store page
                    // use the server's favorite ID rather than the intent's.
                    drugResponse = response.body();
                    initFavoriteButton();
                } else {
                    // Non-success codes are parsed into an ApiError and handed to the shared
                    // handler with the status code.
                    ApiError apiError = ErrorUtils.parseError(response);
                    handleAPIError(getApplicationContext(), apiError, response.code());
                }
                hideLoadingDialog();
            }

            @Override
            public void onFailure(Call<DrugResponse> call, Throwable t) {
                Log.e(TAG, "onFailure:" + t.getMessage());
                hideLoadingDialog();
                showErrorAlert();
            }
        });
    }

    private void addDrugFavorite() {
        if (!NetworkUtil.isNetworkAvailable(this)) {
            showNoNetWorkAlert();
            return;
        }

        // Same effect lookup as getDrugDetail; "" when the product has no effect.
        String effectId = "";
        if (drugResponse.getEffect() != null) {
            effectId = drugResponse.getEffect().getId();
        }

        showLoadingDialog();

        ApiRequest.addDrugFavorite(mDrugId, mDeviceId, effectId, new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    Log.i(TAG, "onResponse: OK");
                    // The response body is the new favorite ID; storing it makes the next favorite
                    // click take the remove path.
                    drugResponse.setFavoriteId(response.body());
                    initFavoriteButton();
                    ToastUtil.show(ProductDetailActivity.this, getString(R.string.product_detail_faovorite_success));

                    //Update UI
                    MessageEvent event = new MessageEvent();
                    event.setCode(Constants.RELOAD_FAVORITE_CODE);
                    // Posts RELOAD_FAVORITE_CODE so EventBus subscribers elsewhere can reload
                    // their favorite lists.
                    EventBus.getDefault().post(event);

                } else {
                    ApiError apiError = ErrorUtils.parseError(response);
                    handleAPIError(getApplicationContext(), apiError, response.code());
                }
                hideLoadingDialog();
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Log.i(TAG, String.valueOf(t.getMessage()));
                hideLoadingDialog();
                showErrorAlert();
            }
        });
    }

    private void removeDrugFavorite() {

        if (!NetworkUtil.isNetworkAvailable(this)) {
            showNoNetWorkAlert();
            return;
        }

        showLoadingDialog();

        // Removal is keyed by the favorite ID, not the product ID, so it needs the ID set by
        // getDrugDetail or addDrugFavorite.
        String id = drugResponse.getFavoriteId();
        String deviceId = SharedPreferencesUtil.getDeviceId(this);
        ApiRequest.removeDrugFavorite(id, deviceId, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                // A 201 goes to showDialogUpdate and returns before the favorite state, toast or
                // loading dialog are touched.
                if(response.code() == 201){
                    showDialogUpdate(response);
                    return;
                }

                if (response.isSuccessful()) {
                    Log.i(TAG, "onResponse: OK");
                    // Clearing to "" makes initFavoriteButton and onFavoriteClick treat the
                    // product as not a favorite again.
                    drugResponse.setFavoriteId("");
                    initFavoriteButton();
                    ToastUtil.show(ProductDetailActivity.this, getString(R.string.product_detail_unfavorite_success));

                    //Update UI
                    MessageEvent event = new MessageEvent();
                    event.setCode(Constants.RELOAD_FAVORITE_CODE);
                    // Same reload event as after adding, so other screens drop the removed
                    // favorite.
                    EventBus.getDefault().post(event);

                } else {
                    ApiError apiError = ErrorUtils.parseError(response);
                    handleAPIError(getApplicationContext(), apiError, response.code());
                }
                hideLoadingDialog();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.e(TAG, "onFailure:" + t.getMessage());
                hideLoadingDialog();
                showErrorAlert();
            }
        });
    }

    private void confirmDialogRemove() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.favorite_dialog_delete_title);
        // Not cancelable, so the user must pick an answer; only yes calls removeDrugFavorite, and
        // no just closes the dialog.
        builder.setCancelable(false);
        builder.setPositiveButton(R.string.system_button_yes, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                removeDrugFavorite();
            }
        });

        builder.setNegativeButton(R.string.system_button_no, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
            }
        });

        AlertDialog alert = builder.create();
        alert.show();
    }


    @OnClick(R.id.btnHome)
    @Override
    public void onHomeClick() {
        // When the intent passed isSave false, the user confirms before going home; otherwise
        // goHomePage runs directly.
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
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                // With FLAG_ACTIVITY_CLEAR_TOP, an existing MainActivity in the task is brought
                // forward and the activities above it, including this one, are finished.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });

        builder.setNegativeButton(R.string.system_button_no, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
            }
        });

        AlertDialog alert = builder.create();
        alert.show();
    }

    private void showPopupQRCode(String code) {
        // Inflates a new popup view on each call into the shared dialog, so nothing from an
        // earlier popup is kept.
        LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = layoutInflater.inflate(R.layout.popup_qrcode, null);
        alertDialog.setContentView(popupView);

        Window window = alertDialog.getWindow();
        // The window is stretched to full screen before showing so the popup covers the product
        // page.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        alertDialog.show();

        ImageView closeImage = popupView.findViewById(R.id.ib_close);
        ImageView qrcodeImage = popupView.findViewById(R.id.iv_qrcode);
        QRCodeUtil qrCodeUtil = new QRCodeUtil(mContext);

        Bitmap qrCode = null;
        try {
            Log.i(TAG, code);
            // If encoding throws WriterException, qrCode stays null and the image view is left
            // without a bitmap while the popup still shows.
            qrCode = qrCodeUtil.TextToImageEncode(code);
        } catch (WriterException e) {
            e.printStackTrace();
        }

        qrcodeImage.setImageBitmap(qrCode);
        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both close controls clear isOpenQR so a later back press leaves the screen
                // normally.
                isOpenQR = false;
                alertDialog.dismiss();
            }
        });

        Button closeButton = popupView.findViewById(R.id.btn_close);
        TextView bodyTextView = popupView.findViewById(R.id.tv_text);

        // Body text and button label are set in code rather than taken from the popup layout.
        bodyTextView.setText(getString(R.string.product_detail_tv_qrcode));
        closeButton.setText(getString(R.string.product_detail_btn_close));

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same handling as the close icon above.
                isOpenQR = false;
                alertDialog.dismiss();
            }
        });
    }

    private void showWebView(String url) {
        try {
            // Any exception, such as no app able to handle the URL or a null URL, is printed and
            // the screen stays as it was.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void requestPermission() {
        // Asks for both fine and coarse location; the store page opens only when every requested
        // permission is granted, otherwise a settings dialog is shown.
        Dexter.withContext(this).withPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        if (report.areAllPermissionsGranted()) {
                            goRecommendStorePage();
                        } else {
                            showSettingsDialog(R.string.system_diaglog_location_title, R.string.system_diaglog_location_message);
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions,
                                                                   PermissionToken token) {
                        Log.e(TAG, "onPermissionRationaleShouldBeShown");
                        // Continues the request without showing a rationale, so the system
                        // permission prompt still appears.
                        token.continuePermissionRequest();
                    }
                })
                .onSameThread()
                .check();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 101: returning from the app settings screen opened for permissions
        if (requestCode == Constants.OPEN_SETTING_PERMISSION) {
            Log.i(TAG, "OPEN_SETTING_PERMISSION");
            if (PermissionUtil.checkPermission(this)) {
                goRecommendStorePage();
            }
        }
    }
}
