/*
 * Drives the sign-up tab of the registration screen hosted by RegisterActivity. It shows or hides
 * the email and phone fields from the parent's region settings, checks the form locally, then
 * posts a MemberBody with device, push-registration and location data through
 * ApiRequest.registerMember. A reply either stores the new member's profile through
 * SharedPreferencesUtil and ends in a confirmation dialog that restarts MainActivity, or leads to
 * an upgrade, error or reload-settings dialog. Two flags gate submission: isSignUpClicked
 * throttles taps for three seconds, and isRegister blocks a resubmit while a request is pending or
 * after success. Region-setting changes arrive as SettingUIRegisterEvent on the EventBus, which is
 * subscribed only while the view exists.
 */
package bz.techlog.nichino.farmer.fragments.settings;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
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

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import bz.techlog.nichino.farmer.R;
import bz.techlog.nichino.farmer.activities.MainActivity;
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
import bz.techlog.nichino.farmer.utils.NetworkUtil;
import bz.techlog.nichino.farmer.utils.PermissionUtil;
import bz.techlog.nichino.farmer.utils.SharedPreferencesUtil;
import bz.techlog.nichino.farmer.utils.ToastUtil;
import bz.techlog.nichino.farmer.views.AccessContentDialog;
import bz.techlog.nichino.farmer.views.ConfirmMessageDialog;

import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SignUpTabFragment extends BaseFragment {

    public static final String TAG = "SignUpTabFragment";
    @BindView(R.id.edtUserName)
    EditText edtUserName;
    @BindView(R.id.edtEmail)
    EditText edtEmail;
    @BindView(R.id.edtPassword)
    EditText edtPassword;
    @BindView(R.id.edtConfirmPassword)
    EditText edtConfirmPassword;
    @BindView(R.id.edtPhoneNumber)
    EditText edtPhoneNumber;
    @BindView(R.id.tvConfirmPassword)
    TextView tvConfirmPassword;
    @BindView(R.id.tvTitleUserName)
    TextView tvTitleUserName;
    @BindView(R.id.tvTitleEmail)
    TextView tvTitleEmail;
    @BindView(R.id.tvTitlePassword)
    TextView tvTitlePassword;
    @BindView(R.id.tvTitlePhoneNumber)
    TextView tvTitlePhoneNumber;
    @BindView(R.id.rlParentSignUp)
    LinearLayout rlParentSignUp;
    @BindView(R.id.checkboxTermService)
    CheckBox checkboxTermService;
    /**
     * Set from getActivity() in onCreateView, so the fragment must be hosted by RegisterActivity;
     * its regionSetting, locationManager and dialog helpers are used throughout.
     */
    RegisterActivity mParent;
    /**
     * True from the moment a request is sent. It is cleared on failure, on an empty or error reply
     * and in onResume, but stays set after success or a 201 reply, so the button does nothing
     * until the fragment resumes.
     */
    private boolean isRegister = false;
    /**
     * False for three seconds after each tap of the sign-up button.
     */
    boolean isSignUpClicked = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_sign_up_tab, container, false);
        ButterKnife.bind(this, v);
        // A host that is not RegisterActivity fails here with ClassCastException.
        mParent = (RegisterActivity) getActivity();
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Title strings passed to setTextTitle need at least two characters, because their last
        // character is coloured red.
        setTextTitle(tvTitleUserName, mParent.getString(R.string.register_username_label));
        setTextTitle(tvTitlePassword, mParent.getString(R.string.register_password_label));
        setTextTitle(tvConfirmPassword, mParent.getString(R.string.register_confirmpassword_label));
        // Attaches keyboard-hiding touch listeners to the whole form once the views exist.
        setupUI(rlParentSignUp);
        // EventBus rejects a second register call for the same subscriber, and this check avoids
        // that error if the view is created again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The region settings may have arrived before this page existed.
        handlerUISignUp();
    }

    //setting ui
    private void handlerUISignUp() {
        // Reads the parent's region settings on each call, so it works both at view creation and
        // on every SettingUIRegisterEvent; GONE fields take no layout space. Required fields pass
        // "*" as the format argument and go through setTextTitle, while optional ones pass "" and
        // set plain text.
        edtEmail.setVisibility(mParent.regionSetting.isEmailShow() ? View.VISIBLE : View.GONE);
        tvTitleEmail.setVisibility(mParent.regionSetting.isEmailShow() ? View.VISIBLE : View.GONE);
        if (mParent.regionSetting.isEmailRequired()) {
            setTextTitle(tvTitleEmail, mParent.getString(R.string.register_email_label, "*"));
        } else {
            tvTitleEmail.setText(mParent.getString(R.string.register_email_label, ""));
        }
        edtPhoneNumber.setVisibility(mParent.regionSetting.isPhoneShow() ? View.VISIBLE : View.GONE);
        tvTitlePhoneNumber.setVisibility(mParent.regionSetting.isPhoneShow() ? View.VISIBLE : View.GONE);
        if (mParent.regionSetting.isPhoneRequired()) {
            setTextTitle(tvTitlePhoneNumber, mParent.getString(R.string.register_phone_number_label, "*"));
        } else {
            tvTitlePhoneNumber.setText(mParent.getString(R.string.register_phone_number_label, ""));
        }
        // With long-click off, the long-press text menu does not open on the phone field, so text
        // cannot be pasted that way.
        edtPhoneNumber.setLongClickable(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning to the tab allows a new submission, even after an earlier success or 201
        // reply.
        isRegister = false;
    }

    @Override
    public void onDestroyView() {
        // Unregisters before the views are released, so a later SettingUIRegisterEvent cannot
        // reach handlerUISignUp.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
    }

    /**
     * Colours every character except the last two with the title colour and the last one red; the
     * second-to-last keeps the default colour. For "Email *" (7 chars), span 0-5 covers "Email",
     * the space at 5 is untouched and "*" at 6 is red. Text shorter than two characters gives a
     * negative index and setSpan throws.
     */
    private void setTextTitle(TextView textView, String text) {
        Spannable word = new SpannableString(text);
        word.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mParent, R.color.color_field_info_tv_title)), 0, text.length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        word.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mParent, R.color.red)), text.length() - 1, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(word);
    }

    private void showMessageConfirm() {
        // Opened only after a successful registration; it cannot be dismissed, and its button is
        // the only way forward.
        ConfirmMessageDialog confirmMessageDialog = new ConfirmMessageDialog(mParent,
                edtEmail.getText().toString(), edtPhoneNumber.getText().toString(),
                mParent.regionSetting.isEmailRequired(), true, new ConfirmMessageDialog.OnClickListenerConfirmMessage() {
            @Override
            public void onItemClicked() {
                mParent.finish();
                // Finishing the register screen and starting MainActivity with NEW_TASK|CLEAR_TASK
                // drops every activity in the task, so Back cannot return to registration.
                Intent intent = new Intent(mParent, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        });
        confirmMessageDialog.setCancelable(false);
        confirmMessageDialog.show();
    }

    @OnClick(R.id.btnSignUp)
    public void onSignUpClicked() {
        // Taps inside the three-second window are ignored entirely, even when the previous attempt
        // failed validation.
        if (!isSignUpClicked) return;
        isSignUpClicked = false;
        // While a request is pending or after success, a tap only restarts the timer.
        if (!isRegister) {
            checkSignUpValidate();
        }
        // Handler() binds to the calling thread's looper, the main thread for click callbacks, so
        // the flag is reset on the UI thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                isSignUpClicked = true;
            }
        }, 3000);
    }

    @OnClick(R.id.tvCheckBox)
    public void onShowTermDialog() {
        showTermUser();
    }

    private void checkSignUpValidate() {
        // validate has already shown a toast for the failing field.
        if (!validate()) return;
        // A disabled GPS service only warns; registration goes on and may send empty coordinates.
        if (!PermissionUtil.isGpsServiceEnabled(mParent)) {
            showNoGPSAlert();
        }
        // A missing network stops here, before isRegister is set, so the user can simply retry.
        if (!NetworkUtil.isNetworkAvailable(mParent)) {
            showNoNetWorkAlert();
            return;
        }
        // With no location or a missing coordinate, that field is sent as an empty string instead
        // of null.
        LocationData location = mParent.locationManager.getCurrentLocation(mParent);
        String pLongitude = location != null && location.getLongitude() != null ? location.getLongitude().toString() : "";
        String pLatitude = location != null && location.getLatitude() != null ? location.getLatitude().toString() : "";
        getAuthenticateMember(pLongitude, pLatitude);
    }

    private void showNoGPSAlert() {
        mParent.showAlert(R.string.system_gps_not_found);
    }

    private void getAuthenticateMember(String pLongitude, String pLatitude) {
        // Set before the request so onSignUpClicked cannot start a second one while this one runs.
        isRegister = true;
        // Device id and push registration id come from stored preferences; password and
        // confirmation are both sent although validate already checked they match.
        String deviceId = SharedPreferencesUtil.getDeviceId(mParent);
        String regId = SharedPreferencesUtil.getRegistrationId(mParent);
        String osVersion = mParent.getOSVersion();
        String osName = mParent.getDeviceName();
        String userName = edtUserName.getText().toString();
        String email = edtEmail.getText().toString();
        String password = edtPassword.getText().toString();
        String conPassword = edtConfirmPassword.getText().toString();
        String phone = edtPhoneNumber.getText().toString();

        MemberBody memberBody = new MemberBody();
        memberBody.setName(userName);
        memberBody.setEmail(email);
        memberBody.setPassword(password);
        memberBody.setConfirmPassword(conPassword);
        memberBody.setPhone(phone);
        memberBody.setDeviceId(deviceId);
        memberBody.setLongitude(pLongitude);
        memberBody.setLatitude(pLatitude);
        memberBody.setOsVersion(osVersion);
        memberBody.setDeviceName(osName);
        memberBody.setRegistrationId(regId);

        // Hidden again in both onResponse and onFailure.
        mParent.showLoadingDialog();
        ApiRequest.registerMember(memberBody, new Callback<MemberResponse>() {
            @Override
            public void onResponse(Call<MemberResponse> call, Response<MemberResponse> response) {
                mParent.hideLoadingDialog();
                // 201 is a 2xx code, so this check must come before isSuccessful, or the upgrade
                // reply would count as a registration. With no stored user id, the stored id is
                // set to "" and a close dialog opens; otherwise the body's message, link and
                // required flag go to the upgrade dialog. isRegister stays true in both cases.
                if (response.code() == 201) {//Force upgrade

                    boolean getID = SharedPreferencesUtil.getUserId(mParent).isEmpty();

                    if (getID) {
                        SharedPreferencesUtil.saveUserId(mParent, "");

                        mParent.showCloseDialog(R.string.system_registry_error);

                    } else {
                        mParent.showUpgradeAppDialog(response.body().getMessage(), response.body().getLink(), response.body().getRequired());

                    }

                    return;
                }
                if (response.isSuccessful()) {
                    // A reply counts as a registration only with a non-empty member id; the phone
                    // is then stored trimmed.
                    if (response.body() != null && !response.body().get_id().isEmpty()) {
                        onGetAuthenticateSuccess(response.body());
                        SharedPreferencesUtil.savePhoneNumber(mParent, phone.trim());
                    } else {
                        // Clearing the stored id and isRegister lets the user submit again.
                        SharedPreferencesUtil.saveUserId(mParent, "");
                        isRegister = false;
                    }
                } else {
                    SharedPreferencesUtil.saveUserId(mParent, "");
                    isRegister = false;
                    // ErrorUtils turns the error body into an ApiError; handleAPIErrorr then picks
                    // the dialog by status code.
                    ApiError apiError = ErrorUtils.parseError(response);
                    handleAPIErrorr(mParent, apiError, response.code());
                }
            }

            @Override
            public void onFailure(Call<MemberResponse> call, Throwable t) {
                // Clears the stored id, releases the submit lock and shows a generic error.
                SharedPreferencesUtil.saveUserId(mParent, "");
                mParent.hideLoadingDialog();
                isRegister = false;
                mParent.showErrorAlert();
            }
        });
    }

    /**
     * Without a parsed message it shows a generic error. Otherwise 403 shows the message with a
     * Close button, 417 shows a close dialog, 451 offers to reload region settings, and any other
     * code, such as 422, logs the message and toasts it on the given context.
     */
    public void handleAPIErrorr(Context context, ApiError apiError, int code) {

        if (apiError == null || apiError.message() == null) {
            showErrorAlert();
            return;
        }
        if (code == 403) {
            showAlert(apiError.message(), R.string.system_button_close);
        } else if (code == 417) {
            showCloseDialog(apiError.message());
        } else if (code == 451) {
            showDialogReloadSetting(apiError.message(), R.string.system_button_yes);
        } else {
            Log.i("handleAPIError", apiError.message());
            ToastUtil.show(context, apiError.message());
        }

    }

    /**
     * Non-cancelable, so the user must press the single button, which calls
     * mParent.getSettingRegion(); it builds on getContext(), so the fragment must still be
     * attached.
     */
    public void showDialogReloadSetting(final String content, final int buttonResId) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage(content);
        builder.setCancelable(false);
        builder.setPositiveButton(buttonResId, (dialogInterface, i) ->
        {
            mParent.getSettingRegion();
        });
        builder.show();
    }

    /**
     * Stores the profile fields from the reply, then language and region, first as raw ids and
     * again as JSON with id and label through the same setters in saveLanguageRegion. It then
     * stores status and name, and only then opens the confirmation dialog.
     */
    private void onGetAuthenticateSuccess(MemberResponse resBody) {
        Log.i(TAG, "registerDevice onResponse" + resBody.toString());
        //user info
        SharedPreferencesUtil.saveUserId(mParent, resBody.get_id());
        SharedPreferencesUtil.saveUserEmail(mParent, resBody.getEmail());
        SharedPreferencesUtil.saveOccupation(mParent, resBody.getOccupation());
        SharedPreferencesUtil.saveAreaLevel1(mParent, resBody.getArea_level1());
        SharedPreferencesUtil.saveAreaLevel2(mParent, resBody.getArea_level2());
        SharedPreferencesUtil.saveOccupationName(mParent, resBody.getOccupationValue());
        Boolean userInfo = SharedPreferencesUtil.isUserInfo(mParent);

        SharedPreferencesUtil.saveRegion(mParent, resBody.getRegion());
        SharedPreferencesUtil.saveLanguage(mParent, resBody.getLanguage());
        LanguageResponse languageResponse = new LanguageResponse();
        languageResponse.setLanguageId(resBody.getLanguage());
        languageResponse.setLanguageLabel(resBody.getLanguageLabel());
        Log.d("TAG11", "language1 = " + resBody.getLanguage());

        RegionResponse regionResponse = new RegionResponse();
        regionResponse.setRegionId(resBody.getRegion());
        regionResponse.setRegionLabel(resBody.getRegionLabel());
        Log.d("TAG11", "region1 = " + resBody.getRegion());

        saveLanguageRegion(languageResponse, regionResponse);

        int status = resBody.getStatus();
        // Status is an int in the reply and is stored as its decimal string, e.g. 1 becomes "1".
        SharedPreferencesUtil.saveUserStatus(mParent, String.valueOf(status));
        SharedPreferencesUtil.saveUserName(mParent, resBody.getName());

        showMessageConfirm();
    }

    private void saveLanguageRegion(LanguageResponse selectedLanguage, RegionResponse selectedRegion) {
        try {
            // Each save sits in its own try, so a failure in one still lets the other be written;
            // errors only reach the log.
            Gson gson = new Gson();
            String json = gson.toJson(selectedLanguage);
            SharedPreferencesUtil.saveLanguage(mParent, json);
        } catch (Exception ex) {
            Log.d("SignUpTabFragment", "SaveLanguage Error");
        }
        try {
            Gson gsonRegion = new Gson();
            String jsonRegion = gsonRegion.toJson(selectedRegion);
            SharedPreferencesUtil.saveRegion(mParent, jsonRegion);
        } catch (Exception ex) {
            Log.d("SignUpTabFragment", "saveRegion Error");
        }
    }

    //validate
    private boolean validate() {
        // Checks run in a fixed order and stop at the first failure with one toast, so the user
        // sees one problem at a time.
        String userName = edtUserName.getText().toString();
        String password = edtPassword.getText().toString();
        String email = edtEmail.getText().toString();
        String conPassword = edtConfirmPassword.getText().toString();
        String phone = edtPhoneNumber.getText().toString();
        //required UserName field validation
        if (userName.isEmpty()) {
            ToastUtil.show(mParent, R.string.register_username_validate);
            return false;
        }
        //validate length user name in 1->64
        if (userName.length() < 1 || userName.length() > 64) {
            ToastUtil.show(mParent, R.string.register_username_validate_length);
            return false;
        }
        //required Email field validation
        if (mParent.regionSetting.isEmailShow() && mParent.regionSetting.isEmailRequired()) {
            if (email.isEmpty()) {
                ToastUtil.show(mParent, R.string.register_email_validate);
                return false;
            }
            // Check email format
            if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                ToastUtil.show(mParent, R.string.register_email_validate_format);
                return false;
            }
        }
        //required Phone field validation
        if (mParent.regionSetting.isPhoneShow() && mParent.regionSetting.isPhoneRequired()) {
            if (phone.isEmpty()) {
                ToastUtil.show(mParent, R.string.register_phone_number_validate);
                return false;
            }
            //validate length phone number in 10->15
            if (phone.length() < 10 || phone.length() > 15) {
                ToastUtil.show(mParent, R.string.register_phone_number_validate_length);
                return false;
            }
            if (!checkInputNumber(phone)) {
                ToastUtil.show(mParent, R.string.register_phone_number_validate_length);
                return false;
            }
        }
        //required password field validation
        if (password.isEmpty()) {
            ToastUtil.show(mParent, R.string.register_password_validate);
            return false;
        }
        //validate length password in 8->32
        if (password.length() < 8 || password.length() > 32) {
            ToastUtil.show(mParent, R.string.register_password_validate_length);
            return false;
        }
        //required conPassword field validation
        if (conPassword.isEmpty()) {
            ToastUtil.show(mParent, R.string.register_confirmpassword_validate);
            return false;
        }
        //validate length confirm password in 8->32
        if (conPassword.length() < 8 || conPassword.length() > 32) {
            ToastUtil.show(mParent, R.string.register_confirmpassword_validate_length);
            return false;
        }
        //check the same
        if (!password.equals(conPassword)) {
            ToastUtil.show(mParent, R.string.register_password_validate_not_match);
            return false;
        }
        // Only the checkbox counts here; accepting inside the terms dialog records a preference
        // but does not tick this box.
        if (!checkboxTermService.isChecked()) {
            ToastUtil.show(mParent, R.string.register_term_accept_validate);
            return false;
        }
        return true;
    }

    //show popup term
    private void showTermUser() {
        // false selects the terms text rather than the privacy policy.
        openDialogAccessContent(false);
    }

    private void openDialogAccessContent(boolean isPrivacyPolicy) {
        // The callback given to the dialog records acceptance of either the policy or the terms in
        // preferences, chosen by isPrivacyPolicy.
        AccessContentDialog accessContentDialog = new AccessContentDialog(mParent, () -> {
            if (isPrivacyPolicy) {
                SharedPreferencesUtil.setAcceptPolicy(mParent);
            } else {
                SharedPreferencesUtil.setAcceptTerm(mParent);
            }
        });
        accessContentDialog.setPrivacyPolicy(isPrivacyPolicy);
        accessContentDialog.setCancelable(false);
        accessContentDialog.show();
    }

    // click outside hide the keyboard
    public void setupUI(View view) {
        // Set up touch listener for non-text box views to hide keyboard.
        if (!(view instanceof EditText)) {
            // The listener hides the keyboard and returns false, so the touch still reaches the
            // view's own handling; EditTexts are skipped so tapping a field keeps the keyboard.
            // setOnTouchListener replaces any listener already set on that view.
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    RegisterActivity.hideSoftKeyboard(mParent);
                    return false;
                }
            });
        }
        //If a layout container, iterate over children and seed recursion.
        if (view instanceof ViewGroup) {
            // Recurses through the tree as it stands at this call; views added later get no
            // listener.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View innerView = ((ViewGroup) view).getChildAt(i);
                setupUI(innerView);
            }
        }
    }

    private boolean checkInputNumber(String str) {
        // Whole-string match of one or more ASCII digits, so an empty string fails.
        return str.matches("[0-9]+");
    }

    /**
     * Delivered on the main thread so handlerUISignUp can touch views, and only while the fragment
     * is registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setUpUISetting(SettingUIRegisterEvent settingUIRegisterEvent) {
        handlerUISignUp();
    }
}
