/*
 * Lets the user change their email address. The screen shows the locally stored address, checks
 * the new email and password, asks for a yes/no confirmation, and then sends both values to the
 * server along with the device id. A click on the update button runs validate, then the
 * confirmation dialog, then updateMail. On success the new address is saved to shared preferences
 * and shown on screen, and a confirmation dialog posts a StatusEvent on EventBus when its button
 * is pressed. Views are bound and the host is cast to PasswordActivity in onCreateView, and every
 * later step relies on both.
 */
package bz.techlog.nichino.farmer.fragments.settings;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import bz.techlog.nichino.farmer.R;
import bz.techlog.nichino.farmer.activities.settings.PasswordActivity;
import bz.techlog.nichino.farmer.bug.StatusEvent;
import bz.techlog.nichino.farmer.fragments.BaseFragment;
import bz.techlog.nichino.farmer.models.UpdateEmailBody;
import bz.techlog.nichino.farmer.models.User;
import bz.techlog.nichino.farmer.network.ApiRequest;
import bz.techlog.nichino.farmer.network.core.ApiError;
import bz.techlog.nichino.farmer.utils.ErrorUtils;
import bz.techlog.nichino.farmer.utils.FirebaseTrackingUtil;
import bz.techlog.nichino.farmer.utils.SharedPreferencesUtil;
import bz.techlog.nichino.farmer.utils.ToastUtil;
import bz.techlog.nichino.farmer.views.ConfirmEmailDialog;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpdateEmailFragment extends BaseFragment {

    public static final String TAG = "ResetPasswordFragment";
    /**
     * Host activity, set in onCreateView. It is used for dialogs, toasts, preferences and API
     * error handling.
     */
    PasswordActivity mParent;
    @BindView(R.id.edtEmailAddress)
    EditText edtEmailAddress;
    @BindView(R.id.edtPassword)
    EditText edtPassword;
    @BindView(R.id.btnUpdateMail)
    Button btnUpdateMail;
    @BindView(R.id.llResetPw)
    LinearLayout llResetPw;
    @BindView(R.id.tv_email)
    TextView tv_email;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_update_email, container, false);
        // Binding must come before onViewCreated, because initView and setupUI read the bound
        // fields.
        ButterKnife.bind(this, view);
        // Throws ClassCastException if the fragment is hosted by anything but a PasswordActivity.
        mParent = (PasswordActivity) getActivity();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        // Walks the whole layout from its root container, so every child view gets the
        // keyboard-hiding listener.
        setupUI(llResetPw);
    }

    @Override
    public void onResume() {
        super.onResume();
        FirebaseTrackingUtil.trackingScreenFragment(mParent, this);
    }

    private void initView() {
        mParent.setHeaderTitle(getString(R.string.update_email_title));
        getBaseActivity().hideBackButton();
        // Shows the address last saved locally; updateMail overwrites this value on success.
        String userEmail = SharedPreferencesUtil.getUserEmail(mParent);
        tv_email.setText(userEmail);
    }

    @OnClick(R.id.btnUpdateMail)
    public void onUpdateMail() {
        checkUpdateMail();
    }

    private void showMessageConfirm(String email, String name) {
        // The dialog is made non-cancelable, so the user has to press its button, which broadcasts
        // the user's name with status 2.
        ConfirmEmailDialog dialog = new ConfirmEmailDialog(mParent, email, "", true,
                true, new ConfirmEmailDialog.OnClickListenerConfirmMessage() {
            @Override
            public void onItemClicked() {
                postStatusReload(name, 2);
            }
        });
        dialog.setCancelable(false);
        dialog.show();
    }

    private void postStatusReload(String name, int status) {
        // Broadcast the status to EventBus subscribers
        StatusEvent statusEvent = new StatusEvent();
        statusEvent.setName(name);
        statusEvent.setStatus(status);
        EventBus.getDefault().post(statusEvent);
    }

    private void checkUpdateMail() {
        // Only a valid form reaches the confirmation dialog; an invalid one has already shown its
        // toast.
        if (validate()) {
            confirmDialogDialog();
        }
    }

    private boolean validate() {
        final String email = edtEmailAddress.getText().toString();
        final String password = edtPassword.getText().toString();
        if (email.isEmpty()) {
            ToastUtil.show(mParent, R.string.update_email_email_validate);
            return false;
        }
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            ToastUtil.show(mParent, R.string.update_email_email_validate_format);
            return false;
        }
        if (password.isEmpty()) {
            ToastUtil.show(mParent, R.string.update_email_password_validate);
            return false;
        }
        if (password.length() < 8 || password.length() > 32) {
            ToastUtil.show(mParent, R.string.update_email_password_validate_length);
            return false;
        }
        return true;
    }

    public void updateMail() {
        // Both callbacks below hide this loading dialog before doing anything else.
        mParent.showLoadingDialog();
        String deviceId = SharedPreferencesUtil.getDeviceId(mParent);
        final String email = edtEmailAddress.getText().toString();
        String password = edtPassword.getText().toString();
        UpdateEmailBody body = new UpdateEmailBody();
        body.setDeviceId(deviceId);
        // Both values are trimmed before sending.
        body.setEmail(email.trim());
        body.setPassword(password.trim());
        ApiRequest.updateMail(body, new Callback<User>() {
            @Override
            public void onResponse(Call<User> call, Response<User> response) {
                mParent.hideLoadingDialog();
                if (response.isSuccessful()) {
                    // The stored copy is trimmed, while the label and the confirmation dialog
                    // receive the text as typed.
                    SharedPreferencesUtil.saveUserEmail(mParent, email.trim());
                    tv_email.setText(email);
                    // Show dialog confirm
                    String name = response.body().getName();
                    showMessageConfirm(email, name);
                } else {
                    // For a non-2xx response, the error body is parsed and passed with the HTTP
                    // code to the activity's handler.
                    ApiError error = ErrorUtils.parseError(response);
                    mParent.handleAPIError(mParent, error, response.code());
                }
            }

            @Override
            public void onFailure(Call<User> call, Throwable t) {
                // Network or conversion failure: there is no status code, so a generic alert is
                // shown.
                mParent.hideLoadingDialog();
                mParent.showErrorAlert();
            }
        });
    }

    public void setupUI(View view) {
        //Set up touch listener for non-text box views to hide keyboard.
        if (!(view instanceof EditText)) {
            // Each non-EditText view in the tree gets this listener, so touching anywhere but a
            // text field hides the keyboard.
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    PasswordActivity.hideSoftKeyboard(mParent);
                    // Returning false leaves the event unconsumed, so the touched view still
                    // handles it normally.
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
     * Asks yes/no before sending. Yes calls updateMail; no only hides the loading dialog. The
     * dialog cannot be dismissed with back or an outside touch.
     */
    private void confirmDialogDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mParent);
        builder.setMessage(getString(R.string.update_email_update_confirm));
        builder.setCancelable(false);
        builder.setPositiveButton(R.string.system_button_yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                updateMail();
            }
        });
        builder.setNegativeButton(R.string.system_button_no, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mParent.hideLoadingDialog();
            }
        });
        builder.show();
    }
}
