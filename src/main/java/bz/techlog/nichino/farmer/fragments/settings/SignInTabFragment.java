/*
 * Runs the sign-in tab inside RegisterActivity. It shows only the email and phone inputs that the
 * activity's regionSetting both shows and requires, validates the typed values, and posts a login
 * request carrying device and location data. A successful reply stores the member's profile in
 * SharedPreferences and restarts MainActivity. A failed one clears the stored user id and maps the
 * HTTP status to an alert, dialog or toast. A SettingUIRegisterEvent on EventBus re-applies the
 * field visibility whenever it arrives while the view exists.
 */
package bz.techlog.nichino.farmer.fragments.settings;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import bz.techlog.nichino.farmer.R;
import bz.techlog.nichino.farmer.activities.MainActivity;
import bz.techlog.nichino.farmer.activities.settings.PasswordActivity;
import bz.techlog.nichino.farmer.activities.settings.RegisterActivity;
import bz.techlog.nichino.farmer.bug.SettingUIRegisterEvent;
import bz.techlog.nichino.farmer.fragments.BaseFragment;
import bz.techlog.nichino.farmer.models.LanguageResponse;
import bz.techlog.nichino.farmer.models.LocationData;
import bz.techlog.nichino.farmer.models.MemberBody;
import bz.techlog.nichino.farmer.models.MemberResponse;
import bz.techlog.nichino.farmer.models.RegionResponse;
import bz.techlog.nichino.farmer.network.ApiRequest;
import bz.techlog.nichino.farmer.network.core.ApiError;
import bz.techlog.nichino.farmer.utils.ErrorUtils;
import bz.techlog.nichino.farmer.utils.FirebaseTrackingUtil;
import bz.techlog.nichino.farmer.utils.NetworkUtil;
import bz.techlog.nichino.farmer.utils.SharedPreferencesUtil;
import bz.techlog.nichino.farmer.utils.ToastUtil;

import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Login fragment
 */
public class SignInTabFragment extends BaseFragment {
    /**
     * Tag for this class's log lines.
     */
    public static final String TAG = "SignInTabFragment";

    /**
     * Filled in by SignInTabFragment_ViewBinding when bound, and null before onCreateView and
     * after unbinding.
     */
    @BindView(R.id.edtEmail)
    EditText edtEmail;

    @BindView(R.id.edtPhoneNumber)
    EditText edtPhoneNumber;

    @BindView(R.id.edtPassword)
    EditText edtPassword;

    /**
     * Its checked state picks request type 2 instead of 1, and it also stops clearData from
     * running after a successful login.
     */
    @BindView(R.id.cbMergeData)
    CheckBox cbMergeData;
    @BindView(R.id.llRootSignIn)
    LinearLayout llRootSignIn;
    @BindView(R.id.tvTitleEmail)
    TextView tvTitleEmail;
    @BindView(R.id.tvTitlePhoneNumber)
    TextView tvTitlePhoneNumber;

    /**
     * Set in onCreateView by casting the host, so this fragment works only inside
     * RegisterActivity; any other host makes the cast throw ClassCastException.
     */
    RegisterActivity mParent;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment system adds the returned view to container
        // itself.
        View rootView = inflater.inflate(R.layout.fragment_sign_in_tab, container, false);
        // Must run before anything reads the bound fields.
        ButterKnife.bind(this, rootView);
        mParent = (RegisterActivity) getActivity();
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Hooks keyboard dismissal onto the whole tab, so tapping anywhere outside an input closes
        // the keyboard.
        setupUI(llRootSignIn);
        // EventBus throws if the same subscriber registers twice, which this check guards against.
        if(!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The region settings may have arrived before this page existed.
        handlerUISignIn();
        FirebaseTrackingUtil.trackingScreenFragment(mParent, this);
    }

    @Override
    public void onDestroyView() {
        // Unregistering here, paired with the register in onViewCreated, keeps events from calling
        // handlerUISignIn after the bound views are gone.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
    }


    /**
     * Opens PasswordActivity from the reset-password text with two true flags and an update-mail
     * value of 0.
     */
    @OnClick(R.id.tvResetPassword)
    public void onEditPlant() {
        // Go to password screen
        Intent intent = new Intent(mParent, PasswordActivity.class);
        intent.putExtra("KEY_START_SCREEN_RESET_PW", true);
        intent.putExtra("KEY_START_SCREEN_PHONE_NUMBER",true);
        intent.putExtra("KEY_START_SCREEN_UPDATE_MAIL",0);
        mParent.startActivity(intent);
    }

    @OnClick(R.id.btnSignIn)
    public void onSignInClicked() {
        login();
    }

    /**
     * Each input and its title are visible only when the region both shows and requires that
     * field; a field that is shown but optional counts as hidden. For example, isPhoneShow true
     * and isPhoneRequired false give GONE for the phone input and its title. validate uses the
     * same conditions, so a hidden field is never checked.
     */
    private void handlerUISignIn() {
        edtEmail.setVisibility(mParent.regionSetting.isEmailShow() && mParent.regionSetting.isEmailRequired() ? View.VISIBLE : View.GONE);
        tvTitleEmail.setVisibility(mParent.regionSetting.isEmailShow() && mParent.regionSetting.isEmailRequired() ? View.VISIBLE : View.GONE);
        edtPhoneNumber.setVisibility(mParent.regionSetting.isPhoneShow() && mParent.regionSetting.isPhoneRequired() ? View.VISIBLE : View.GONE);
        tvTitlePhoneNumber.setVisibility( mParent.regionSetting.isPhoneShow() && mParent.regionSetting.isPhoneRequired() ? View.VISIBLE : View.GONE);
        // Turning off long-click removes the long-press text menu on the phone input.
        edtPhoneNumber.setLongClickable(false);
    }

    /**
     * Checks run in order: network, then input, and only then is the loading dialog shown, so a
     * rejected attempt never shows it.
     */
    private void login() {
        Log.d(TAG, "login");
        if (!NetworkUtil.isNetworkAvailable(mParent)) {
            mParent.showNoNetWorkAlert();
            return;
        }

        if (!validate()) {
            return;
        }
        mParent.showLoadingDialog();
        // All three inputs are read even when hidden, so a hidden field sends whatever text it
        // holds.
        loginMember(edtEmail.getText().toString(), edtPassword.getText().toString(),edtPhoneNumber.getText().toString());
    }

    /**
     * Member login
     */
    private void loginMember(String email, String password,String edtPhoneNumber) {

        // The device id and push registration id come from SharedPreferences; the OS version and
        // device name come from the host.
        String deviceId = SharedPreferencesUtil.getDeviceId(mParent);
        String registrationId = SharedPreferencesUtil.getRegistrationId(mParent);

        String osVersion = mParent.getOSVersion();
        String deviceName = mParent.getDeviceName();

        // The location may be null or lack a coordinate. Each missing coordinate is sent as an
        // empty string rather than blocking the request.
        LocationData currentLocation = mParent.locationManager.getCurrentLocation(mParent);

        // Get location (longitude, latitude)
        String longtitude = "";
        String latitude = "";
        if (currentLocation != null && currentLocation.getLongitude() != null) {
            longtitude = currentLocation.getLongitude().toString();
        }

        if (currentLocation != null && currentLocation.getLatitude() != null) {
            latitude = currentLocation.getLatitude().toString();
        }

        MemberBody body = new MemberBody();
        body.setEmail(email);
        body.setPassword(password);
        body.setPhone(edtPhoneNumber);
        // Request type 2 when the merge box is checked, otherwise 1.
        body.setRequest(cbMergeData.isChecked() ? 2 : 1);
        body.setDeviceId(deviceId);
        body.setLongitude(longtitude);
        body.setLatitude(latitude);
        body.setOsVersion(osVersion);
        body.setDeviceName(deviceName);
        body.setRegistrationId(registrationId);
        mParent.showLoadingDialog();
        ApiRequest.loginMember(body, new Callback<MemberResponse>() {

            @Override
            public void onResponse(Call<MemberResponse> call, Response<MemberResponse> response) {
                mParent.hideLoadingDialog();

                // Retrofit counts 201 as successful, so this check must come before isSuccessful,
                // or an upgrade reply would be handled as a login. The body supplies the message,
                // link and required flag for the upgrade dialog.
                if (response.code() == 201) {
                    mParent.showUpgradeAppDialog(response.body().getMessage(),response.body().getLink(),response.body().getRequired());
                    return;
                }

                if (response.isSuccessful()) {
                    // A missing body or an empty member id is treated as no login: the stored user
                    // id is cleared and the screen stays open with no message.
                    if (response.body() == null || response.body().get_id().isEmpty()) {
                        SharedPreferencesUtil.saveUserId(mParent, "");
                    } else {
                        // Without merging, clearData runs before the new member's values are
                        // stored.
                        if (!cbMergeData.isChecked()) {
                            clearData();
                        }
                        MemberResponse memberResponse = response.body();
                        // The status is stored as its decimal text; for example, 3 becomes "3".
                        int status                  = memberResponse.getStatus();
                        SharedPreferencesUtil.saveUserStatus   (mParent, String.valueOf(status));
                        SharedPreferencesUtil.saveUserName     (mParent, memberResponse.getName());
                        SharedPreferencesUtil.saveUserId       (mParent, memberResponse.get_id());
                        SharedPreferencesUtil.saveUserEmail     (mParent,memberResponse.getEmail());
                        SharedPreferencesUtil.saveOccupation    (mParent,memberResponse.getOccupation());
                        SharedPreferencesUtil.savePhoneNumber   (mParent,memberResponse.getPhone());
                        SharedPreferencesUtil.saveAreaLevel1    (mParent,memberResponse.getArea_level1());
                        SharedPreferencesUtil.saveAreaLevel2    (mParent,memberResponse.getArea_level2());
                        SharedPreferencesUtil.saveOccupationName(mParent,memberResponse.getOccupationValue());
                        // Region and language are first stored here as the raw ids.
                        // saveLanguageRegion then calls the same two save methods again with JSON
                        // holding the id and the label.
                        SharedPreferencesUtil.saveRegion        (mParent,memberResponse.getRegion());
                        SharedPreferencesUtil.saveLanguage      (mParent,memberResponse.getLanguage());
                        LanguageResponse languageResponse = new LanguageResponse();
                        languageResponse.setLanguageId(response.body().getLanguage());
                        languageResponse.setLanguageLabel(response.body().getLanguageLabel());
                        Log.d("TAG11","language1 = " +response.body().getLanguage());
                        RegionResponse regionResponse = new RegionResponse();
                        regionResponse.setRegionId(response.body().getRegion());
                        regionResponse.setRegionLabel(response.body().getRegionLabel());
                        Log.d("TAG11","region1 = " +response.body().getRegion());
                        saveLanguageRegion(languageResponse,regionResponse);

                        // The host is finished and MainActivity is started with CLEAR_TOP and
                        // NEW_TASK, so the sign-in screen closes once login completes.
                        mParent.finish();
                        //Back to home
                        Intent intent = new Intent(mParent, MainActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                } else {
                    // Any non-2xx reply other than 201 clears the stored user id before the error
                    // body is parsed and shown.
                    SharedPreferencesUtil.saveUserId(mParent, "");
                    final ApiError errorResponse = ErrorUtils.parseError(response);
                    handleAPIErrorr(mParent, errorResponse, response.code());
                }
            }

            @Override
            public void onFailure(Call<MemberResponse> call, Throwable t) {
                // Called when no HTTP reply was obtained: the user id is cleared and a generic
                // error alert is shown.
                mParent.hideLoadingDialog();
                SharedPreferencesUtil.saveUserId(mParent, "");
                mParent.showErrorAlert();
            }
        });
    }

    /**
     * Chooses how to show a failed reply. A null error or message falls back to the generic alert;
     * otherwise the HTTP code picks the form. For example, 451 with a message opens the reload
     * dialog, while 400 shows the message as a toast. context is used only for that toast.
     */
    public void handleAPIErrorr(Context context, final ApiError error, final int httpCode) {
        if (error == null || error.message() == null) {
            showErrorAlert();
        } else {
            if(httpCode == 403){
                //Show alert
                showAlert(error.message(), R.string.system_button_close);
            }else if(httpCode == 417) {
                //Show dialog ok
                showCloseDialog(error.message());
            }else if (httpCode == 451) {
                //Show dialog reload setting.
                showDialogReloadSetting(error.message(), R.string.system_button_yes);
            } else {
                Log.i("handleAPIError", error.message());
                ToastUtil.show(context, error.message());
            }
        }
    }

    /**
     *  Show dialog reload region & language
     */
    public void showDialogReloadSetting(String msg, int message2) {
        // Uses getContext, so it must run while the fragment is attached.
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage(msg);
        // Not cancelable: back or an outside tap cannot dismiss it, so the user must press the
        // button.
        builder.setCancelable(false);

        // message2 is a string resource id for the button text; pressing the button asks the host
        // to fetch the region settings again.
        builder.setPositiveButton(message2, (dialog, which) -> mParent.getSettingRegion());
        builder.show();
    }

    /**
     * Each value is written in its own try block, so a failure saving the language still lets the
     * region be saved.
     */
    private void saveLanguageRegion(LanguageResponse languageResponse, RegionResponse regionResponse) {
        try{
            Gson gson       = new Gson();
            String language = gson.toJson(languageResponse);
            SharedPreferencesUtil.saveLanguage(mParent,language);
        }catch (Exception e){
            Log.d(TAG,"SaveLanguage Error");
        }
        try{
            Gson gson       = new Gson();
            String region   = gson.toJson(regionResponse);
            SharedPreferencesUtil.saveRegion(mParent,region);
        }catch (Exception e){
            Log.d(TAG,"saveRegion Error");
        }
    }

    /**
     * Validate  input
     */
    private boolean validate() {
        // Checks stop at the first failure, which shows one toast and returns false. Email is
        // checked only when the region shows and requires it: first non-empty, then against
        // Patterns.EMAIL_ADDRESS.
        if (mParent.regionSetting.isEmailShow() && mParent.regionSetting.isEmailRequired()) {
            String email = edtEmail.getText().toString();
            if (email.isEmpty()) {
                ToastUtil.show(mParent, R.string.login_email_validate);
                return false;
            }

            if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                ToastUtil.show(mParent, R.string.login_email_validate_format);
                return false;
            }
        }



        // The phone number must be 10 to 15 characters inclusive and digits only. For example,
        // "090-1234-5678" has 13 characters and passes the length test, but the dashes fail
        // checkInputNumber, which reports the same length message.
        if (mParent.regionSetting.isPhoneShow() && mParent.regionSetting.isPhoneRequired()) {
            String phoneNumber = edtPhoneNumber.getText().toString();
            if(phoneNumber.isEmpty()){
                ToastUtil.show(mParent, R.string.login_phone_number_validate);
                return false;
            }else if(phoneNumber.length() < 10 || phoneNumber.length() > 15){
                ToastUtil.show(mParent, R.string.login_phone_number_validate_length);
                return false;
            } else{
                if(!checkInputNumber(phoneNumber)) {
                    ToastUtil.show(mParent, R.string.login_phone_number_validate_length);
                    return false;
                }
            }

        }

            // The password is checked in every region: it must be non-empty and 8 to 32 characters
            // inclusive, so 7 characters fail and 32 pass.
            String password = edtPassword.getText().toString();
            if (password.isEmpty()) {
                ToastUtil.show(mParent, R.string.login_password_validate);
                return false;
            }
            if (password.length() < 8 || password.length() > 32) {
                ToastUtil.show(mParent, R.string.login_password_validate_length);
                return false;
            }
        
        return true;
    }

    /**
     * Walks the view tree depth-first from view. Every non-EditText view, containers included,
     * gets a touch listener that hides the soft keyboard. EditText views are skipped, so tapping
     * an input does not close the keyboard.
     */
    public void setupUI(View view) {

        //Set up touch listener for non-text box views to hide keyboard.
        if (!(view instanceof EditText)) {

            // Setting this replaces any touch listener the view already had.
            view.setOnTouchListener(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    RegisterActivity.hideSoftKeyboard(mParent);
                    // Returning false leaves the touch unconsumed, so clicks and scrolling still
                    // reach the view.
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
     * matches needs the whole string to be digits, so a leading "+" or any space fails. An empty
     * string also fails, though validate rejects it earlier.
     */
    private boolean checkInputNumber(String numberPhone){
        return numberPhone.matches("[0-9]+");
    }

    /**
     * Delivered on the main thread, as view changes require; the event's content is not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setUpUISetting(SettingUIRegisterEvent event) {
        handlerUISignIn();
    }
}
