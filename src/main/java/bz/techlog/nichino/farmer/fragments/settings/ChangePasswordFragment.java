/*
 * Lets a signed-in user change their password from a settings screen hosted by PasswordActivity. A
 * click on the change button runs validate, then a yes/no dialog, then changePassword, which
 * checks the network, shows a loading dialog and sends the device id with the current, new and
 * confirmation passwords through ApiRequest. Each callback path hides the loading dialog and shows
 * either a success alert or the activity's error handling. setupUI walks the layout so that
 * touching anything other than a text field hides the soft keyboard. The ButterKnife unbinder
 * created in onCreateView is released in onDestroyView.
 */
package bz.techlog.nichino.farmer.fragments.settings;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import bz.techlog.nichino.farmer.R;
import bz.techlog.nichino.farmer.activities.settings.PasswordActivity;
import bz.techlog.nichino.farmer.fragments.BaseFragment;
import bz.techlog.nichino.farmer.models.ChangePWBody;
import bz.techlog.nichino.farmer.network.ApiRequest;
import bz.techlog.nichino.farmer.network.core.ApiError;
import bz.techlog.nichino.farmer.utils.ErrorUtils;
import bz.techlog.nichino.farmer.utils.FirebaseTrackingUtil;
import bz.techlog.nichino.farmer.utils.NetworkUtil;
import bz.techlog.nichino.farmer.utils.SharedPreferencesUtil;
import bz.techlog.nichino.farmer.utils.ToastUtil;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangePasswordFragment extends BaseFragment {

    public static final String TAG = "ChangePasswordFragment";
    @BindView(R.id.edtCurrentPassword)
    EditText edtCurrentPassword;
    @BindView(R.id.tvCurrentPassword)
    TextView tvCurrentPassword;
    @BindView(R.id.edtNewPassword)
    EditText edtNewPassword;
    @BindView(R.id.tvNewPassword)
    TextView tvNewPassword;
    @BindView(R.id.edtConfirmPassword)
    EditText edtConfirmPassword;
    @BindView(R.id.tvConfirmPassword)
    TextView tvConfirmPassword;
    @BindView(R.id.llChangePW)
    LinearLayout llChangePW;
    /**
     * Returned by ButterKnife.bind and released in onDestroyView so the bound views are dropped
     * along with the fragment's view.
     */
    private Unbinder unbinder;
    PasswordActivity mParent;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_change_password, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // The host must be a PasswordActivity; every dialog, toast, header and network helper
        // below goes through this reference.
        mParent = (PasswordActivity) getActivity();
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        // Starts from the root layout so every non-EditText view in the form hides the keyboard
        // when touched.
        setupUI(llChangePW);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Tracked in onResume, so each return to this screen is reported again.
        FirebaseTrackingUtil.trackingScreenFragment(mParent, this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check and reset make a second onDestroyView harmless, since the binding's
        // unbind throws IllegalStateException when called twice.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    private void initView() {
        mParent.setHeaderTitle(getString(R.string.change_password_title));
        getBaseActivity().hideBackButton();
        setTextTitle(tvCurrentPassword, mParent.getString(R.string.change_password_current_password_label));
        setTextTitle(tvNewPassword, mParent.getString(R.string.change_password_new_password_label));
        setTextTitle(tvConfirmPassword, mParent.getString(R.string.change_password_confirm_password_label));
    }

    /**
     * Colors a label that ends in a marker character: everything before the last two characters
     * gets the title color, the second-to-last is left alone and the last turns red. For "Password
     * *" (length 10) indices 0–7 are title-colored, the space at 8 is untouched and "*" at 9 is
     * red. A label shorter than two characters gives a negative span index and setSpan throws.
     */
    private void setTextTitle(TextView view, String value) {
        Spannable spannable = new SpannableString(value);
        spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mParent, R.color.color_field_info_tv_title)), 0, value.length() - 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mParent, R.color.red)), value.length() - 1, value.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.setText(spannable);
    }

    @OnClick(R.id.btnChangePassword)
    public void onChangePassword() {
        actionChangePassword();
    }

    private void actionChangePassword() {
        Log.i(TAG, "onForgotPassword Click");
        // validate shows its own toast for the first failing rule, so nothing more is reported
        // here.
        boolean isValidate = validate();
        if (!isValidate) {
            return;
        } else {
            // The request is sent only if the user confirms in the dialog.
            confirmDialogDialog();
        }
    }

    private void changePassword() {
        // Checked before the loading dialog is shown, so an offline attempt leaves no spinner
        // open.
        if (!NetworkUtil.isNetworkAvailable(mParent)) {
            mParent.showNoNetWorkAlert();
            return;
        }

        // Shown here and hidden first thing in both onResponse and onFailure.
        mParent.showLoadingDialog();
        String deviceId = SharedPreferencesUtil.getDeviceId(mParent);
        String currentPassword = edtCurrentPassword.getText().toString();
        String newPassword = edtNewPassword.getText().toString();
        String confirmPassword = edtConfirmPassword.getText().toString();
        ChangePWBody changePWBody = new ChangePWBody();
        changePWBody.setDeviceId(deviceId);
        changePWBody.setPassword(currentPassword);
        changePWBody.setNewPassword(newPassword);
        changePWBody.setConfirmPassword(confirmPassword);
        ApiRequest.changePassword(changePWBody, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                mParent.hideLoadingDialog();
                // On success only an alert is shown; the text fields keep their values.
                if (response.isSuccessful()) {
                    Log.i(TAG, "changePassword onResponse=" + response.body());
                    mParent.showAlert(mParent.getString(R.string.change_password_change_success), R.string.system_button_close);
                } else {
                    // Any non-2xx response is parsed into an ApiError and handed, with the HTTP
                    // code, to the activity's shared error handler.
                    ApiError apiError = ErrorUtils.parseError(response);
                    mParent.handleAPIError(mParent, apiError, response.code());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Reached when no HTTP response arrives at all, such as a timeout or connection
                // failure.
                mParent.hideLoadingDialog();
                mParent.showErrorAlert();
            }
        });
    }

    private void confirmDialogDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mParent);
        builder.setMessage(getString(R.string.change_password_change_confirm));
        // Not cancelable, so the user must pick yes or no; back or an outside tap cannot dismiss
        // it.
        builder.setCancelable(false);
        builder.setPositiveButton(R.string.system_button_yes, (dialog, id) -> changePassword());
        // "No" only calls hideLoadingDialog; no request is made.
        builder.setNegativeButton(R.string.system_button_no, (dialog, id) -> mParent.hideLoadingDialog());
        builder.show();
    }

    /**
     * Checks in a fixed order and stops at the first failure: current, new and confirmation
     * passwords must each be non-empty and 8 to 32 characters inclusive, then new and confirmation
     * must be equal. For example, new "password1" with confirmation "password2" passes every
     * length check and fails only on the match. The current password is never compared with the
     * new one.
     */
    private boolean validate() {
        String currentPassword = edtCurrentPassword.getText().toString();
        String newPassword = edtNewPassword.getText().toString();
        String confirmPassword = edtConfirmPassword.getText().toString();

        if (currentPassword.isEmpty()) {
            ToastUtil.show(mParent, R.string.change_password_current_password_validate);
            return false;
        }
        if (currentPassword.length() < 8 || currentPassword.length() > 32) {
            ToastUtil.show(mParent, R.string.change_password_current_password_validate_length);
            return false;
        }
        if (newPassword.isEmpty()) {
            ToastUtil.show(mParent, R.string.change_password_new_password_validate);
            return false;
        }
        if (newPassword.length() < 8 || newPassword.length() > 32) {
            ToastUtil.show(mParent, R.string.change_password_new_password_validate_length);
            return false;
        }
        if (confirmPassword.isEmpty()) {
            ToastUtil.show(mParent, R.string.change_password_confirm_password_validate);
            return false;
        }
        if (confirmPassword.length() < 8 || confirmPassword.length() > 32) {
            ToastUtil.show(mParent, R.string.change_password_confirm_password_validate_length);
            return false;
        }
        if (!newPassword.equals(confirmPassword)) {
            ToastUtil.show(mParent, R.string.change_password_password_validate_not_match);
            return false;
        }
        return true;
    }

    /**
     * Recursively gives every view in the tree except EditTexts a touch listener that hides the
     * soft keyboard.
     */
    @SuppressLint("ClickableViewAccessibility")
    public void setupUI(View view) {
        // Set up touch listener for non-text box views to hide keyboard.
        if (!(view instanceof EditText)) {
            view.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {
                    PasswordActivity.hideSoftKeyboard(mParent);
                    // Returning false leaves the touch unconsumed, so buttons and other views
                    // still get their normal clicks.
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
}
