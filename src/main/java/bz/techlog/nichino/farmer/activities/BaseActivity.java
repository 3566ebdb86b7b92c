/*
 * Base activity that the app's screens extend. On creation it reads the stored language and region
 * JSON and applies them as the locale before any layout is inflated. After setContentView it binds
 * the shared header and footer views with ButterKnife and gets the location manager. It offers one
 * shared ProgressDialog, a set of alert dialogs, navigation back to MainActivity, a logout call
 * that rebuilds preferences from the server reply, and device-info helpers. Subclasses must call
 * super.onCreate before setContentView, and setContentView before any view helper or logoutMember,
 * because those use state that the two methods set up.
 */
package bz.techlog.nichino.farmer.activities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import bz.techlog.nichino.farmer.app.Constants;
import bz.techlog.nichino.farmer.R;
import bz.techlog.nichino.farmer.activities.settings.SettingsActivity;
import bz.techlog.nichino.farmer.bug.ResetRegionEvent;
import bz.techlog.nichino.farmer.manager.LastKnownLocationManager;
import bz.techlog.nichino.farmer.models.BaseResponse;
import bz.techlog.nichino.farmer.models.Condition;
import bz.techlog.nichino.farmer.models.LanguageResponse;
import bz.techlog.nichino.farmer.models.LocationData;
import bz.techlog.nichino.farmer.models.MemberBody;
import bz.techlog.nichino.farmer.models.MemberResponse;
import bz.techlog.nichino.farmer.models.Occupation;
import bz.techlog.nichino.farmer.models.RegionResponse;
import bz.techlog.nichino.farmer.network.ApiRequest;
import bz.techlog.nichino.farmer.network.core.ApiError;
import bz.techlog.nichino.farmer.utils.SharedPreferencesUtil;
import bz.techlog.nichino.farmer.utils.ToastUtil;
import bz.techlog.nichino.farmer.views.LoadingDialog;

import com.google.gson.Gson;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Locale;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BaseActivity extends AppCompatActivity {
    /**
     * Views injected by ButterKnife.bind in setContentView. They stay null until a layout is set,
     * so the show and hide helpers below must only be called after setContentView.
     */
    @BindView(R.id.imgLogoBottom)
    ImageView imgLogoBottom;
    @BindView(R.id.btnBack)
    LinearLayout btnBack;
    @BindView(R.id.btnProduct)
    LinearLayout btnProduct;
    @BindView(R.id.btnHome)
    LinearLayout btnHome;
    @BindView(R.id.lnImageSize)
    LinearLayout lnImageSize;
    @BindView(R.id.tvImageSize)
    TextView tvImageSize;
    /**
     * The one progress dialog that every show*LoadingDialog method reuses. It is built in onCreate
     * as indeterminate and not cancelable, so only hideLoadingDialog closes it.
     */
    ProgressDialog progressDialog;
    private LoadingDialog mLoadingDialog;
    /**
     * Assigned in setContentView rather than onCreate. logoutMember dereferences it, so a logout
     * before any layout is set would fail.
     */
    private LastKnownLocationManager locationManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLoadingDialog = new LoadingDialog(this);
        progressDialog = new ProgressDialog(this);
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);

        checkValueSetting();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Binding has to follow super.setContentView, because the annotated views only exist once
        // the layout is inflated.
        ButterKnife.bind(this);

        locationManager = LastKnownLocationManager.getInstance(this);
    }

    @Optional
    @OnClick(R.id.btnHome)
    public void onHomeClick() {
        Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.content);
        if (currentFragment != null) {
            if (currentFragment.getTag() != null && currentFragment.getTag().equals("Diagnosis02Fragment")) {
                goHomePage();
            } else {
                confirmDialogHome();
            }
        } else {
            if (this instanceof SettingsActivity) {
                goHomePageFromSetting(SettingsActivity.isReloadWeather);
            } else {
                goHomePage();
            }
        }
    }

    public void goHomePage() {
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        // CLEAR_TOP reuses the MainActivity already in the back stack and finishes every activity
        // above it, instead of stacking a new home screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    public void goHomePageFromSetting(boolean isReloadData) {
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Bundle bundle = new Bundle();
        // The flag is nested: it goes under "KEY_RELOAD_WEATHER" inside a Bundle that is stored as
        // the extra "KEY_RELOAD_DATA". MainActivity must read the bundle first and then the
        // boolean.
        bundle.putBoolean("KEY_RELOAD_WEATHER", isReloadData);
        intent.putExtra("KEY_RELOAD_DATA", bundle);
        startActivity(intent);
    }

    @Optional
    @OnClick(R.id.btnBack)
    public void onBackClick() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    public void checkValueSetting() {
        // Starts from the device language and may fall back to "en" below. currentLanguage starts
        // as "en", so a stored language that is not in the accepted list also ends up as English.
        String defaultLanguage = Locale.getDefault().getLanguage();
        String currentLanguage = "en";
        String language = SharedPreferencesUtil.getLanguage(this);
        String region = SharedPreferencesUtil.getRegion(this);
        // The device language is only checked against the supported list when either stored value
        // is blank. If both are set, defaultLanguage keeps the raw device language, but it is then
        // used only when parsing fails.
        if (language.isEmpty() || region.isEmpty()) {
            String deviceLanguage = Locale.getDefault().getLanguage();
            if (!deviceLanguage.equals("ja") && !deviceLanguage.equals("en") && !deviceLanguage.equals("hi") && !deviceLanguage.equals("vi") && !deviceLanguage.equals("zh_tw") && !deviceLanguage.equals("zh") && !deviceLanguage.equals("ko") && !deviceLanguage.equals("bn-in") && !deviceLanguage.equalsIgnoreCase("gu-in") && !deviceLanguage.equalsIgnoreCase("kn-in") && !deviceLanguage.equalsIgnoreCase("mr-in") && !deviceLanguage.equalsIgnoreCase("or-in") && !deviceLanguage.equalsIgnoreCase("pa-in") && !deviceLanguage.equalsIgnoreCase("ta-in") && !deviceLanguage.equalsIgnoreCase("te-in") && !deviceLanguage.equals("id") && !deviceLanguage.equals("lo")) {
                defaultLanguage = "en";
            }
        }
        LanguageResponse languageResponse = null;
        RegionResponse regionResponse = null;

        // Each parse has its own try, so bad JSON in one value leaves only that response null and
        // does not stop the other parse. Gson also gives null for an empty string.
        try {
            languageResponse = new Gson().fromJson(language, LanguageResponse.class);
        } catch (Exception ignored) {
        }
        try {
            regionResponse = new Gson().fromJson(region, RegionResponse.class);
        } catch (Exception ignored) {
        }
        // Example: stored languageId "bn-in" with a parsed region takes this branch and sets
        // currentLanguage to "bn-in". Example: nothing stored on a device set to "fr" makes
        // defaultLanguage "en", which lands in the else branch.
        if (languageResponse != null && regionResponse != null && languageResponse.getLanguageId() != null) {
            if (languageResponse.getLanguageId().equals("ja") || languageResponse.getLanguageId().equals("en") || languageResponse.getLanguageId().equals("hi") || languageResponse.getLanguageId().equals("vi") || languageResponse.getLanguageId().equals("zh_tw") || languageResponse.getLanguageId().equals("ko") || languageResponse.getLanguageId().equalsIgnoreCase("bn-in") || languageResponse.getLanguageId().equalsIgnoreCase("gu-in") || languageResponse.getLanguageId().equalsIgnoreCase("kn-in") || languageResponse.getLanguageId().equalsIgnoreCase("mr-in") || languageResponse.getLanguageId().equalsIgnoreCase("or-in") || languageResponse.getLanguageId().equalsIgnoreCase("pa-in") || languageResponse.getLanguageId().equalsIgnoreCase("ta-in") || languageResponse.getLanguageId().equalsIgnoreCase("te-in") || languageResponse.getLanguageId().equals("id") || languageResponse.getLanguageId().equals("lo")) {
                if (languageResponse.getLanguageId() != null) {
                    currentLanguage = languageResponse.getLanguageId();
                } else {
                    currentLanguage = defaultLanguage;
                }
            }
        } else {
            currentLanguage = defaultLanguage;
        }
        // The stored regionId, when present, overrides the device country. Example: device country
        // "US" with stored regionId "IN" gives "IN".
        String currentRegion = Locale.getDefault().getCountry();
        if (regionResponse != null && regionResponse.getRegionId() != null) {
            currentRegion = regionResponse.getRegionId();
        }
        // Stored ids with a suffix are not valid language codes. Each one below is replaced by its
        // base code paired with currentRegion, so "ta-in" with region "IN" becomes Locale("ta",
        // "IN"). "zh_tw" ignores the region and uses Locale.TAIWAN.
        Locale locale = new Locale(currentLanguage, currentRegion);
        if (currentLanguage.equals("zh_tw")) {
            locale = Locale.TAIWAN;
        }
        if (currentLanguage.equalsIgnoreCase("bn-in")) {
            locale = new Locale("bn", currentRegion);
        }
        if (currentLanguage.equalsIgnoreCase("gu-in")) {
            locale = new Locale("gu", currentRegion);
        }
        if (currentLanguage.equalsIgnoreCase("kn-in")) {
            locale = new Locale("kn", currentRegion);
        }
        if (currentLanguage.equalsIgnoreCase("mr-in")) {
            locale = new Locale("mr", currentRegion);
        }
        if (currentLanguage.equalsIgnoreCase("or-in")) {
            locale = new Locale("or", currentRegion);
        }
        if (currentLanguage.equalsIgnoreCase("pa-in")) {
            locale = new Locale("pa", currentRegion);
        }
        if (currentLanguage.equalsIgnoreCase("ta-in")) {
            locale = new Locale("ta", currentRegion);
        }
        if (currentLanguage.equalsIgnoreCase("te-in")) {
            locale = new Locale("te", currentRegion);
        }
        // Changes the JVM default locale and this activity's resources, so getString calls made
        // afterwards resolve in the chosen language.
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.setLocale(locale);
        getResources().updateConfiguration(config, getResources().getDisplayMetrics());
    }

    public void hideBackButton() {
        btnBack.setVisibility(View.GONE);
    }

    public void showBackButton() {
        btnBack.setVisibility(View.VISIBLE);
    }

    public void hideHomeButton() {
        btnHome.setVisibility(View.GONE);
    }

    public void hideLogoBottom() {
        imgLogoBottom.setVisibility(View.GONE);
    }

    public void showLogoBottom() {
        imgLogoBottom.setVisibility(View.VISIBLE);
    }

    public void showProductButton() {
        // The product button and the image-size row take the same slot: showing one always hides
        // the other.
        lnImageSize.setVisibility(View.GONE);
        btnProduct.setVisibility(View.VISIBLE);
    }

    public void showImageSize() {
        lnImageSize.setVisibility(View.VISIBLE);
        btnProduct.setVisibility(View.GONE);
    }

    public void hideImageSize() {
        // Clears the text as well as hiding the row, so a later showImageSize does not show an old
        // size until setImageSize is called again.
        tvImageSize.setText("");
        lnImageSize.setVisibility(View.GONE);
    }

    public void setImageSize(String imgSize) {
        tvImageSize.setText(imgSize);
    }

    /**
     * Does nothing if the dialog is already up, so repeated calls neither reset its text nor stack
     * dialogs. Any exception thrown while showing is swallowed.
     */
    public void showLoadingDialog() {
        try {
            if (progressDialog != null && !progressDialog.isShowing()) {
                setLoadingDialogText(getString(R.string.system_dialog_loading_title), getString(R.string.system_dialog_loading_message));
                if (!progressDialog.isShowing()) {
                    progressDialog.show();
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Same guard as showLoadingDialog, but with the image-loading title and message.
     */
    public void showImageLoadingDialog() {
        try {
            if (progressDialog != null && !progressDialog.isShowing()) {
                setLoadingDialogText(getString(R.string.system_dialog_image_loading_title), getString(R.string.system_dialog_image_loading_message));
                progressDialog.show();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Same guard, with the generic loading title and a weather-specific message.
     */
    public void showWeatherLoadingDialog() {
        try {
            if (progressDialog != null && !progressDialog.isShowing()) {
                setLoadingDialogText(getString(R.string.system_dialog_loading_title), getString(R.string.system_dialog_loading_message_weather));
                progressDialog.show();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Linear search that returns the first occupation whose id equals the given id, or null when
     * none matches or the list is empty. Every element must have a non-null id, because
     * getId().equals is called on it.
     */
    private Occupation getOccupation(String id, List<Occupation> occupationList) {
        for (Occupation occupation : occupationList) {
            if (occupation.getId().equals(id)) {
                return occupation;
            }
        }
        return null;
    }

    /**
     * Public entry point for replacing the shared dialog's text. It also works while the dialog is
     * showing.
     */
    public void setDialogText(String title, String message) {
        setLoadingDialogText(title, message);
    }

    /**
     * Reads the raw body into a string, which consumes it, and parses it as a BaseResponse. The
     * loading dialog is hidden first so that the upgrade dialog is not left behind it. A null body
     * or bad JSON is only printed.
     */
    public void showDialogUpdate(Response<ResponseBody> response) {
        try {
            String stringMember = response.body().string();
            BaseResponse baseResponse = new Gson().fromJson(stringMember, BaseResponse.class);
            if (progressDialog != null && progressDialog.isShowing()) {
                hideLoadingDialog();
            }
            showUpgradeAppDialog(baseResponse.getMessage(), baseResponse.getLink(), baseResponse.getRequired());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds "title\n\nmessage" and makes only the title range bold. Example: the title "Wait"
     * bolds characters 0 to 4, and the message after the blank line stays plain.
     */
    private void setLoadingDialogText(String title, String message) {
        String text = title + "\n\n" + message;
        SpannableStringBuilder spannable = new SpannableStringBuilder(text);
        int color = Color.rgb(158, 158, 158);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
        spannable.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, title.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        progressDialog.setMessage(spannable);
    }

    /**
     * Safe to call whether or not the dialog is showing. Dismiss errors are swallowed.
     */
    public void hideLoadingDialog() {
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Not cancelable, and its only button logs the member out, so the user cannot dismiss it
     * without logging out.
     */
    public void showAccountBannedAppDialog(String message) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setMessage(message);
        alertDialog.setCancelable(false);
        alertDialog.setPositiveButton(R.string.setting_list_logout, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                BaseActivity.this.logoutMember();
            }
        });
        alertDialog.show();
    }

    public void logoutMember() {
        // Collects the device id, push registration id, OS version, device name and last known
        // location for the logout request. A missing location or coordinate is sent as an empty
        // string.
        String deviceId = SharedPreferencesUtil.getDeviceId(this);
        String fcmToken = SharedPreferencesUtil.getRegistrationId(this);
        String deviceVersion = getOSVersion();
        String deviceName = getDeviceName();
        LocationData locationData = locationManager.getCurrentLocation(this);
        String longitude = locationData != null && locationData.getLongitude() != null ? locationData.getLongitude().toString() : "";
        String latitude = locationData != null && locationData.getLatitude() != null ? locationData.getLatitude().toString() : "";
        MemberBody memberBody = new MemberBody();
        memberBody.setDeviceId(deviceId);
        memberBody.setLongitude(longitude);
        memberBody.setLatitude(latitude);
        memberBody.setOsVersion(deviceVersion);
        memberBody.setDeviceName(deviceName);
        memberBody.setRegistrationId(fcmToken);
        ApiRequest.logout(memberBody, new Callback<MemberResponse>() {
            @Override
            public void onResponse(Call<MemberResponse> call, Response<MemberResponse> response) {
                hideLoadingDialog();
                // 201 counts as successful too, so this check has to come before
                // response.isSuccessful(). The return keeps it from falling into the normal logout
                // path. With no stored user id the id is cleared and an error shown; otherwise the
                // body carries an upgrade prompt.
                if (response.code() == 201) {
                    String userId = SharedPreferencesUtil.getUserId(BaseActivity.this);
                    if (userId.isEmpty()) {
                        SharedPreferencesUtil.saveUserId(BaseActivity.this, "");
                        showCloseDialog(R.string.system_registry_error);
                    } else {
                        String message = response.body().getMessage();
                        String alink = response.body().getLink();
                        boolean required = response.body().getRequired();
                        BaseActivity.this.showUpgradeAppDialog(message, alink, required);
                    }
                    return;
                }
                if (response.isSuccessful()) {
                    // A successful reply with no body or an empty _id is treated like a failure:
                    // the stored user id is blanked and the closing error dialog is shown.
                    if (response.body() == null || response.body().get_id().isEmpty()) {
                        SharedPreferencesUtil.saveUserId(BaseActivity.this, "");
                        showCloseDialog(R.string.system_registry_error);
                        return;
                    }
                    // clearData blanks the stored language and region, so the server's values must
                    // be saved after it. Reversing the two steps would wipe the new language and
                    // region.
                    BaseActivity.this.clearData();
                    int status = response.body().getStatus();
                    SharedPreferencesUtil.saveUserStatus(BaseActivity.this, String.valueOf(status));
                    LanguageResponse languageResponse = new LanguageResponse();
                    languageResponse.setLanguageId(response.body().getLanguage());
                    languageResponse.setLanguageLabel(response.body().getLanguageLabel());
                    RegionResponse regionResponse = new RegionResponse();
                    regionResponse.setRegionId(response.body().getRegion());
                    regionResponse.setRegionLabel(response.body().getRegionLabel());
                    saveLanguageRegion(languageResponse, regionResponse);
                    // Finishes this screen and starts MainActivity with NEW_TASK and CLEAR_TASK,
                    // so the whole back stack is discarded and the next onCreate applies the new
                    // locale.
                    finish();
                    Intent intent = new Intent(BaseActivity.this, MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                } else {
                    SharedPreferencesUtil.saveUserId(BaseActivity.this, "");
                    showCloseDialog(R.string.system_registry_error);
                }
            }

            @Override
            public void onFailure(Call<MemberResponse> call, Throwable t) {
                // Network failure takes the same path as a rejected reply: hide the loader, blank
                // the user id, and show the closing error dialog.
                hideLoadingDialog();
                SharedPreferencesUtil.saveUserId(BaseActivity.this, "");
                showCloseDialog(R.string.system_registry_error);
            }
        });
    }

    /**
     * Writes both objects as JSON, the same format that checkValueSetting and isJapanLanguage
     * parse back. Separate try blocks let one save succeed even if the other fails.
     */
    private void saveLanguageRegion(LanguageResponse languageResponse, RegionResponse regionResponse) {
        try {
            String stringJson = new Gson().toJson(languageResponse);
            SharedPreferencesUtil.saveLanguage(this, stringJson);
        } catch (Exception ignored) {
        }
        try {
            String stringJson = new Gson().toJson(regionResponse);
            SharedPreferencesUtil.saveRegion(this, stringJson);
        } catch (Exception ignored) {
        }
    }

    /**
     * Resets the diagnosis selections, profile fields, language and region to empty or false. The
     * user id is not touched here; logoutMember handles it separately.
     */
    public void clearData() {
        SharedPreferencesUtil.saveDiagnosisPlant(this, "");
        SharedPreferencesUtil.saveDiagnosisClass(this, "");
        SharedPreferencesUtil.saveDiagnosisObject(this, "");
        SharedPreferencesUtil.saveDiagnosisClearClass(this, false);
        SharedPreferencesUtil.saveDiagnosisPlantClick(this, false);
        SharedPreferencesUtil.saveUserStatus(this, "");
        SharedPreferencesUtil.saveUserName(this, "");
        SharedPreferencesUtil.saveLanguage(this, "");
        SharedPreferencesUtil.saveRegion(this, "");
        SharedPreferencesUtil.saveOfficialAccount(this, false);
        SharedPreferencesUtil.saveImageUser(this, "");
    }

    private void confirmDialogHome() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setMessage(R.string.system_diaglog_back_home_confirm);
        alertDialog.setCancelable(false);
        // Yes does the same thing as goHomePage. The No handler is empty, so the dialog just
        // closes.
        alertDialog.setPositiveButton(R.string.system_button_yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
        alertDialog.setNegativeButton(R.string.system_button_no, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        alertDialog.show();
    }

    public void showErrorAlert() {
        showAlert(R.string.system_server_interval_error);
    }

    public void showNoNetWorkAlert() {
        showAlert(R.string.system_no_internet_connection);
    }

    /**
     * Unlike the int overload, the Close button navigates to MainActivity and posts a
     * ResetRegionEvent on the default EventBus, so subscribers re-initialise the region. The
     * dialog is skipped when the activity is finishing.
     */
    public void showCloseDialog(String message) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setMessage(message);
        alertDialog.setCancelable(false);
        alertDialog.setPositiveButton(R.string.system_button_close, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                // RE-INIT REGION
                EventBus.getDefault().post(new ResetRegionEvent());
            }
        });
        if (!isFinishing())
            alertDialog.show();
    }

    /**
     * requestType is compared as an HTTP status. With a message, 403 shows a plain alert and 417
     * shows the home-navigating close dialog. Any other value, such as 500, logs the message and
     * shows it as a toast. An error with no message shows the generic server alert.
     */
    public void handleAPIError(Context context, ApiError error, int requestType) {
        if (error != null && error.message() != null) {
            if (requestType == 403) {
                showAlert(error.message(), R.string.system_button_close);
                return;
            } else if (requestType == 417) {
                showCloseDialog(error.message());
                return;
            }
            Log.i("handleAPIError", error.message());
            ToastUtil.show(context, error.message());
        } else {
            showErrorAlert();
        }
    }

    /**
     * Shows a non-cancelable message with one button that only closes it. Unlike showAlert(int),
     * this overload does not check isFinishing before showing.
     */
    public void showAlert(String message, int buttonText) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setMessage(message);
        alertDialog.setCancelable(false);
        alertDialog.setPositiveButton(buttonText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        alertDialog.show();
    }

    public void showAlert(int message, int buttonText) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setMessage(message);
        alertDialog.setCancelable(false);
        alertDialog.setPositiveButton(buttonText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        alertDialog.show();
    }

    /**
     * Uses the system_button_end label. The isFinishing check stops the dialog from being shown on
     * an activity that is closing.
     */
    public void showAlert(int messageResId) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(messageResId);
        builder.setCancelable(false);
        builder.setPositiveButton(R.string.system_button_end, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        if (!isFinishing())
            builder.show();
    }

    /**
     * Unlike the String overload, the button finishes this activity instead of returning home. The
     * logout error paths rely on this.
     */
    public void showCloseDialog(int message) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setMessage(message);
        alertDialog.setCancelable(false);
        alertDialog.setPositiveButton(R.string.system_button_end, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        if (!isFinishing())
            alertDialog.show();
    }

    /**
     * Cancelable by default. The settings button closes the dialog and then opens this app's
     * system detail page.
     */
    public void showSettingsDialog(int title, int messageText) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle(title);
        alertDialog.setMessage(messageText);
        alertDialog.setPositiveButton(R.string.system_button_settings, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                openSettings();
            }
        });
        alertDialog.setNegativeButton(R.string.system_button_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        alertDialog.show();
    }

    /**
     * When required is true, only the update button is offered and the dialog cannot be cancelled.
     * Otherwise a Close button is added that just dismisses it. Both buttons open alink through
     * moveToStore.
     */
    public void showUpgradeAppDialog(final String message, final String alink, boolean required) {
        if (required) {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
            alertDialog.setMessage(message);
            alertDialog.setCancelable(false);
            alertDialog.setPositiveButton(R.string.system_button_update_app, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    BaseActivity.this.moveToStore(alink);
                }
            });
            alertDialog.show();
        } else {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
            alertDialog.setMessage(message);
            alertDialog.setCancelable(false);
            alertDialog.setPositiveButton(R.string.system_button_update_app, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    moveToStore(alink);
                }
            });
            alertDialog.setNegativeButton(R.string.system_button_close, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });
            alertDialog.show();
        }
    }

    /**
     * Opens the link with ACTION_VIEW. A null link or one that no app can handle throws, and the
     * error is only printed.
     */
    private void moveToStore(String path) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(path)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void openSettings() {
        // Targets this package's system details page. The result returns to onActivityResult under
        // the request code Constants.OPEN_SETTING_PERMISSION.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivityForResult(intent, Constants.OPEN_SETTING_PERMISSION);
    }

    /**
     * Returns true when the diagnosis class is 2, or when the damage type 2 or 1 matches its own
     * fixed string in the list. All checks run inside the loop, so an empty list always returns
     * false, even for class 2.
     */
    public Boolean canSurvey(List<String> caseList, Condition conditions) {
        for (String str : caseList) {
            if (conditions.getDiagonisclass() == 2) {
                return true;
            }
            if (conditions.getDamage() == 2 && str.equals("\u30ab\u30eb\u30c6\u5bb3\u866b")) {
                return true;
            }
            if (conditions.getDamage() == 1 && str.equals("\u30ab\u30eb\u30c6\u75c5\u5bb3\u98df\u5bb3")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same rule as canSurvey, using the two AI alert strings. An empty alerts list likewise
     * returns false for every condition.
     */
    public Boolean canAI(List<String> alerts, Condition conditions) {
        for (String alert : alerts) {
            if (conditions.getDiagonisclass() == 2) {
                return true;
            }
            if (conditions.getDamage() == 2 && alert.equals("AI\u5bb3\u866b")) {
                return true;
            }
            if (conditions.getDamage() == 1 && alert.equals("AI\u75c5\u5bb3\u98df\u5bb3")) {
                return true;
            }
        }
        return false;
    }

    public String getOSVersion() {
        StringBuilder builder = new StringBuilder();
        // The returned string is made of this release text alone; for example, release "13" yields
        // "13".
        builder.append(Build.VERSION.RELEASE);

        Field[] fields = Build.VERSION_CODES.class.getFields();
        for (Field field : fields) {
            String fieldName = field.getName();
            int fieldValue = 0;
            try {
                fieldValue = field.getInt(new Object());
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }
        return builder.toString();
    }

    /**
     * startsWith is case-sensitive. Example: manufacturer "acme" with model "acme X1" gives "Acme
     * X1", while model "X1" gives "Acme X1" by joining the capitalised manufacturer, a space and
     * the model.
     */
    public String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (model.startsWith(manufacturer)) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }

    /**
     * Returns "" for null or empty input. Only the first character is uppercased and the rest is
     * left as is, so "acme" becomes "Acme" and "ACME" is returned unchanged.
     */
    private String capitalize(String s) {
        if (s == null || s.length() == 0) {
            return "";
        }
        char first = s.charAt(0);
        if (Character.isUpperCase(first)) {
            return s;
        } else {
            return Character.toUpperCase(first) + s.substring(1);
        }
    }

    /**
     * Hide keyboard.
     */
    public static void hideSoftKeyboard(Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        // Needs a focused view to get a window token. With nothing focused, or no input service,
        // the keyboard is left as it is.
        if (activity.getCurrentFocus() != null && inputMethodManager != null)
            inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
    }

    /**
     * Defaults to true when nothing is stored. Bad JSON or a null languageId makes the parse or
     * the getLanguageId call throw, and the catch also returns true. Otherwise the id is compared
     * case-insensitively with "ja", so "JA" and "ja" both give true.
     */
    public boolean isJapanLanguage() {
        String language = SharedPreferencesUtil.getLanguage(this);
        boolean result = true;
        if (language.isEmpty()) {
            return result;
        }
        try {
            LanguageResponse languageResponse = new Gson().fromJson(language, LanguageResponse.class);
            if (languageResponse != null) {
                result = languageResponse.getLanguageId().toUpperCase(Locale.ROOT).equals("JA");
            }
        } catch (Exception ignored) {
            result = true;
        }
        return result;
    }
}
