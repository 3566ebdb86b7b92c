/*
 * Lets a user either request a password reset or resend a confirmation message, with the mode
 * chosen by the ARG_UPDATE_MAIL argument. Whether the form asks for an email address or a phone
 * number comes from the host PasswordActivity's regionSetting, read through isEmailAddressRequired
 * on every use, so labels, validation and dialog texts all follow the same choice. A button press
 * validates the visible field, then calls ApiRequest directly (reset) or after a yes/no dialog
 * (resend); a response shows a confirmation dialog or goes through handleError. An EventBus
 * subscription, held while the view exists, re-runs title and field setup when a
 * SettingUIResendResetEvent arrives.
 */
package bz.techlog.nichino.farmer.fragments.settings;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import bz.techlog.nichino.farmer.R;
import bz.techlog.nichino.farmer.activities.settings.PasswordActivity;
import bz.techlog.nichino.farmer.bug.SettingUIResendResetEvent;
import bz.techlog.nichino.farmer.fragments.BaseFragment;
import bz.techlog.nichino.farmer.models.ResetPWBody;
import bz.techlog.nichino.farmer.network.ApiRequest;
import bz.techlog.nichino.farmer.network.core.ApiError;
import bz.techlog.nichino.farmer.utils.ErrorUtils;
import bz.techlog.nichino.farmer.utils.FirebaseTrackingUtil;
import bz.techlog.nichino.farmer.utils.SharedPreferencesUtil;
import bz.techlog.nichino.farmer.utils.ToastUtil;
import bz.techlog.nichino.farmer.views.ConfirmEmailDialog;
import bz.techlog.nichino.farmer.views.ConfirmMessageDialog;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ResetPasswordFragment extends BaseFragment {

    public static final String TAG = ResetPasswordFragment.class.getSimpleName();

    /**
     * Bundle key for the mode flag: true selects the resend flow, while false or absent selects
     * the reset flow.
     */
    public static final String ARG_UPDATE_MAIL = "ARG_UPDATE_MAIL";
    @BindView(R.id.btnResetPassword)
    Button btnResetPassword;
    @BindView(R.id.edtEmailAddress)
    EditText edtEmailAddress;
    @BindView(R.id.llResetPw)
    LinearLayout llResetPw;
    @BindView(R.id.tvLogin)
    TextView tvLogin;
    @BindView(R.id.edtPhoneNumber)
    EditText edtPhoneNumber;
    @BindView(R.id.tvTitleEmailAddress)
    TextView tvTitleEmailAddress;
    @BindView(R.id.tvTitlePhoneNumber)
    TextView tvTitlePhoneNumber;

    /**
     * Set in onCreateView; most methods use it as Context and as the source of regionSetting, so
     * they must not run before the view is created.
     */
    PasswordActivity mParent;
    /**
     * Read from the arguments in initView; onResetPassword branches on it.
     */
    private boolean isUpdateMail = false;

    public ResetPasswordFragment() {
    }

    /**
     * Stores the mode in the arguments rather than a field, so the flag survives when the system
     * recreates the fragment through the no-argument constructor.
     */
    public static ResetPasswordFragment newInstances(boolean updateMail){
        ResetPasswordFragment resetPasswordFragment = new ResetPasswordFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(ARG_UPDATE_MAIL, updateMail);
        resetPasswordFragment.setArguments(bundle);
        return resetPasswordFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_reset_password, container, false);
        ButterKnife.bind(this, rootView);
        // The cast assumes a PasswordActivity host; regionSetting, the loading dialog and the
        // error alert are all taken from it.
        mParent = (PasswordActivity) getActivity();

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // greenrobot EventBus throws if an already registered subscriber registers again, and
        // onViewCreated can run again for the same instance after its view was destroyed.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Starts from the root layout so that touching any non-EditText area hides the keyboard.
        setupUI(llResetPw);
        initView();
        handlerUI();
    }

    @Override
    public void onResume() {
        super.onResume();

        FirebaseTrackingUtil.trackingScreenFragment(mParent, this);
    }

    @Override
    public void onDestroyView() {
        // Unregistering before the view goes away keeps setUpUISetting from running against a view
        // that no longer exists.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
    }

    private void initView() {
        // getArguments() is null if the fragment was built without newInstances, and that would
        // throw here.
        isUpdateMail = getArguments().getBoolean(ARG_UPDATE_MAIL, false);
        if(isUpdateMail){
            // In resend mode the title depends on the region setting: email both shown and
            // required gives resend_email_title, and any other combination gives
            // resend_phone_number_title.
            mParent.setHeaderTitle(
                    getString(isEmailAddressRequired()?R.string.resend_email_title:R.string.resend_phone_number_title));
            btnResetPassword.setText(getString(R.string.change_password_button_resend));
            tvLogin.setVisibility(View.GONE);
        }else {
            mParent.setHeaderTitle(getString(R.string.reset_password_title));
            btnResetPassword.setText(getString(R.string.reset_password_button_reset));
            tvLogin.setVisibility(View.VISIBLE);
        }
        getBaseActivity().hideBackButton();
    }

    private void handlerUI() {
        // Exactly one input pair is visible. Email appears only when the region both shows and
        // requires it; otherwise the phone pair appears, even if phone is not required.
        boolean isEmailShow = isEmailAddressRequired();
        tvTitleEmailAddress.setVisibility(isEmailShow ? View.VISIBLE : View.GONE);
        edtEmailAddress.setVisibility(isEmailShow ? View.VISIBLE : View.GONE);
        tvTitlePhoneNumber.setVisibility(isEmailShow ? View.GONE : View.VISIBLE);
        edtPhoneNumber.setVisibility(isEmailShow ? View.GONE : View.VISIBLE);
    }

    @OnClick(R.id.btnResetPassword)
    public void onResetPassword() {
        // Both branches validate first; only the resend branch also asks for confirmation before
        // calling the API.
        if(isUpdateMail){
            checkResendMail();
        }else {
            checkResetPassword();
        }
    }

    @OnClick(R.id.tvLogin)
    public void onLoginClicked() {
        mParent.finish();
    }

    /**
     * The listener is empty, so the dialog's button triggers no further action from this fragment.
     */
    private void showMessageConfirmPassword(final String email, final String phoneNumber, boolean isMail) {
        ConfirmMessageDialog confirmationDialog =
                new ConfirmMessageDialog(mParent,email, phoneNumber, isMail, false,
                        new ConfirmMessageDialog.OnClickListenerConfirmMessage() {
                    @Override
                    public void onItemClicked() {
                    }
                });
        confirmationDialog.setCancelable(false);
        confirmationDialog.show();
    }

    private void showMessageConfirmMail(final String email, final String phoneNumber, boolean isMail) {
        ConfirmEmailDialog confirmationDialog =
                new ConfirmEmailDialog(mParent, email, phoneNumber, isMail, false,
                        new ConfirmEmailDialog.OnClickListenerConfirmMessage() {
                            @Override
                            public void onItemClicked() {
                            }
                        });
        confirmationDialog.setCancelable(false);
        confirmationDialog.show();
    }

    /**
     * The text of both fields is sent, including the hidden one.
     */
    private void checkResetPassword() {
        if (!validate()) return;
        resendPassword(edtEmailAddress.getText().toString(),edtPhoneNumber.getText().toString());
    }

    private void checkResendMail(){
        if (!validate()) return;
        confirmDialogDialog();
    }

    /**
     * Checks only the visible field and toasts the first problem found. For email it checks empty,
     * then Patterns.EMAIL_ADDRESS. For phone it checks empty, then a length of 10 to 15 inclusive,
     * then digits only. For example, "123456789" fails on length, and "+8190123456" passes length
     * with 11 characters but fails the digit check.
     */
    private boolean validate() {
        boolean valid = true;
        String email = edtEmailAddress.getText().toString();
        if (isEmailAddressRequired()) {
            if (email.isEmpty()) {
                ToastUtil.show(mParent, R.string.reset_password_email_validate);
                valid = false;
            } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                ToastUtil.show(mParent, R.string.reset_password_email_validate_format);
                valid = false;
            }
        } else {
            String phone = edtPhoneNumber.getText().toString();
            if (phone.isEmpty()) {
                ToastUtil.show(mParent, R.string.reset_password_phone_number_validate);
                valid = false;
            } else if (phone.length() < 10 || phone.length() > 15) {
                ToastUtil.show(mParent, R.string.reset_password_phone_number_validate_length);
                valid = false;
            }else if(!checkInputNumber(phone)){
                ToastUtil.show(mParent, R.string.reset_password_phone_number_validate_length);
                valid = false;
            }
        }
        return valid;
    }

    /**
     * True only when regionSetting both shows and requires email. This one test decides which
     * field is displayed and validated and which wording the dialogs use.
     */
    public boolean isEmailAddressRequired() {
        return (mParent.regionSetting.isEmailShow() && mParent.regionSetting.isEmailRequired());
    }

    /**
     * The phone counterpart, which likewise needs both the show and the required flag.
     */
    public boolean isPhoneRequired() {
        return (mParent.regionSetting.isPhoneShow() && mParent.regionSetting.isPhoneRequired());
    }

    /**
     * Called from the confirm dialog's yes button. It shows the loading dialog, builds a body from
     * the stored device id and the trimmed inputs, and hides the loading dialog on every outcome
     * before showing the result.
     */
    private void resendMail(final String email, final String phoneNumber){
        mParent.showLoadingDialog();
        String deviceId = SharedPreferencesUtil.getDeviceId(mParent);
        ResetPWBody resetPWBody = new ResetPWBody();
        resetPWBody.setDeviceId(deviceId);
        resetPWBody.setEmail(email.trim());
        resetPWBody.setPhone(phoneNumber.trim());

        ApiRequest.resendMail(resetPWBody, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody>
                    response) {
                mParent.hideLoadingDialog();
                // A non-2xx response is parsed into an ApiError and routed by its HTTP status.
                if (response.isSuccessful()) {
                    showMessageConfirmMail(email,phoneNumber,isEmailAddressRequired());
                } else {
                    ApiError apiError = ErrorUtils.parseError(response);
                    handleError(mParent, apiError, response.code());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Network or conversion failures give a generic error alert, not a server message.
                mParent.hideLoadingDialog();
                mParent.showErrorAlert();
            }
        });
    }

    /**
     * Sends the same request shape as resendMail, but to the reset endpoint, and success shows
     * ConfirmMessageDialog instead of ConfirmEmailDialog.
     */
    public void resendPassword(final String email, final String phoneNumber) {
        mParent.showLoadingDialog();
        String deviceId = SharedPreferencesUtil.getDeviceId(mParent);
        ResetPWBody resetPWBody = new ResetPWBody();
        resetPWBody.setDeviceId(deviceId);
        resetPWBody.setEmail(email.trim());
        resetPWBody.setPhone(phoneNumber.trim());

        ApiRequest.resetPassword(resetPWBody, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody>
                    response) {
                mParent.hideLoadingDialog();
                if (response.isSuccessful()) {
                    showMessageConfirmPassword(email,phoneNumber,isEmailAddressRequired());
                } else {
                    ApiError apiError = ErrorUtils.parseError(response);
                    handleError(mParent, apiError, response.code());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                mParent.hideLoadingDialog();
                mParent.showErrorAlert();
            }
        });

    }

    /**
     * Routing needs a parsed error with a message. Status 403 goes to showAlert with a close
     * label, 417 to showCloseDialog, and 451 to a dialog that reloads the region setting. Any
     * other status logs the message and toasts it. With no parsed error or no message, a generic
     * error alert is shown whatever the status.
     */
    public void handleError(final Context context, ApiError apiErro, int errorCode) {
        if (apiErro != null && apiErro.message() != null) {
            if (errorCode == 403) {
                showAlert(apiErro.message(), R.string.system_button_close);
            } else if (errorCode == 417) {
                showCloseDialog(apiErro.message());
            } else if (errorCode == 451) {

                // reloadsetting
                showDialogReloadSetting(apiErro.message(), R.string.system_button_yes);
            } else {
                Log.i("handleAPIError", apiErro.message());
                ToastUtil.show(context, apiErro.message());
            }
        } else {
            showErrorAlert();
        }
    }

    /**
     * The dialog cannot be cancelled, so the only way out is the button, whose label is closeMsgId
     * and which calls mParent.getSettingRegion().
     */
    public void showDialogReloadSetting(String message, int closeMsgId) {

        AlertDialog.Builder confirmDialog = new AlertDialog.Builder(getContext());
        confirmDialog.setMessage(message);
        confirmDialog.setCancelable(false);

        confirmDialog.setPositiveButton(closeMsgId,
                (dialog, which) -> mParent.getSettingRegion());

        confirmDialog.show();
    }

    /**
     * Walks the view tree recursively. Each view that is not an EditText gets a touch listener
     * that hides the keyboard, and returning false leaves the touch to normal handling. EditTexts
     * are skipped so tapping them still brings up the keyboard, while a ViewGroup gets the
     * listener and then has its children visited.
     */
    public void setupUI(View view) {
        if (!(view instanceof EditText)) {
            view.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {
                    PasswordActivity.hideSoftKeyboard(mParent);
                    return false;
                }
            });
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View innerView = ((ViewGroup) view).getChildAt(i);

                setupUI(innerView);
            }
        }
    }

    /**
     * Asks before resending, with a message matching the email or phone mode. Yes reads both
     * fields again at click time and calls resendMail, and No calls hideLoadingDialog.
     */
    private void confirmDialogDialog() {
        androidx.appcompat.app.AlertDialog.Builder confirmDialog = new androidx.appcompat.app.AlertDialog.Builder(mParent);

        confirmDialog.setMessage(
                getString(isEmailAddressRequired()
                        ?R.string.resend_email_send_confirm
                        :R.string.resend_phone_number_send_confirm));
        confirmDialog.setCancelable(false);

        confirmDialog.setPositiveButton(R.string.system_button_yes,
                (dialog, which) -> resendMail(edtEmailAddress.getText().toString(),edtPhoneNumber.getText().toString()));

        confirmDialog.setNegativeButton(R.string.system_button_no,
                (dialog, which) -> mParent.hideLoadingDialog());

        confirmDialog.show();
    }

    /**
     * Matches the whole string against one or more ASCII digits, so spaces, '+' or '-' fail; the
     * pattern is compiled on every call.
     */
    private boolean checkInputNumber(String data){
        String regex = "[0-9]+";
        Matcher m = Pattern.compile(regex).matcher(data);
        return m.matches();
    }

    /**
     * Runs on the main thread because it updates views. It re-reads the arguments and
     * regionSetting, so the title and the visible field follow a changed setting.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setUpUISetting(SettingUIResendResetEvent event) {
        initView();
        handlerUI();
    }

}
