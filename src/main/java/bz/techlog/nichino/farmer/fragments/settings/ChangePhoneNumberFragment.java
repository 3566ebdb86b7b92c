/*
 * Lets the user change the phone number tied to their device, on a screen hosted by
 * PasswordActivity. The field is prefilled from the stored phone number; a click on the change
 * button runs validate, then a yes/no dialog, then changePhoneNumber. That method reads the stored
 * region JSON for its region id, shows a loading dialog and sends the device id, region id and
 * entered number through ApiRequest. On success it saves the number locally and shows an alert;
 * otherwise it uses the activity's error handling. setupUI hides the keyboard when anything other
 * than a text field is touched, and the ButterKnife unbinder is released in onDestroyView.
 */
package bz.techlog.nichino.farmer.fragments.settings;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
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
import bz.techlog.nichino.farmer.models.RegionBody;
import bz.techlog.nichino.farmer.models.RegionResponse;
import bz.techlog.nichino.farmer.network.ApiRequest;
import bz.techlog.nichino.farmer.network.core.ApiError;
import bz.techlog.nichino.farmer.utils.ErrorUtils;
import bz.techlog.nichino.farmer.utils.FirebaseTrackingUtil;
import bz.techlog.nichino.farmer.utils.NetworkUtil;
import bz.techlog.nichino.farmer.utils.SharedPreferencesUtil;
import bz.techlog.nichino.farmer.utils.ToastUtil;

import com.google.gson.Gson;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangePhoneNumberFragment extends BaseFragment {
    public static final String TAG = "PhoneNumberFragment";
    @BindView(R.id.edtCurrentPhoneNumber)
    EditText edtCurrentPhoneNumber;
    @BindView(R.id.llChangePW)
    LinearLayout llChangePW;
    /**
     * The host must be a PasswordActivity; the cast in onCreateView throws otherwise.
     */
    PasswordActivity mParent;
    @BindView(R.id.tvCurrentPhoneNumber)
    TextView tvCurrentPhoneNumber;
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_change_phone_number, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        mParent = (PasswordActivity) getActivity();
        return rootView;
    }

    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        initView();
        setupUI(this.llChangePW);
    }

    public void onResume() {
        super.onResume();
        FirebaseTrackingUtil.trackingScreenFragment(this.mParent, this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    private void initView() {
        this.mParent.setHeaderTitle(getString(R.string.change_phone_number_title));

        getBaseActivity().hideBackButton();
        // Prefills the field with the stored number, so the user edits the current value rather
        // than typing from scratch.
        String phoneNumber = SharedPreferencesUtil.getPhoneNumber(this.mParent);
        this.edtCurrentPhoneNumber.setText(phoneNumber);
        setTextTitle(this.tvCurrentPhoneNumber, this.mParent.getString(R.string.change_phone_number_label));
    }

    private void setTextTitle(TextView textView, String str) {
        Spannable spannableString = new SpannableString(str);
        // 33 is the value of Spanned.SPAN_EXCLUSIVE_EXCLUSIVE. The span rule matches the password
        // screen: the last character turns red, the one before it stays uncolored, and a label
        // shorter than two characters makes setSpan throw.
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this.mParent, R.color.color_field_info_tv_title)), 0, str.length() - 2, 33);
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this.mParent, R.color.red)), str.length() - 1, str.length(), 33);
        textView.setText(spannableString);
    }

    @OnClick(R.id.btnChangePhoneNumber)
    public void onChangePhoneNumber() {
        actionChangePhoneNumber();
    }

    private void actionChangePhoneNumber() {
        Log.i(TAG, "on Phone Number Click");
        // Only a valid number leads to the confirmation dialog; validate shows the toast on
        // failure.
        if (validate()) {
            confirmDialogDialog();
        }
    }

    private void changePhoneNumber() {
        if (!NetworkUtil.isNetworkAvailable(this.mParent)) {
            // Returns before the loading dialog is shown, so an offline attempt leaves no spinner
            // open.
            this.mParent.showNoNetWorkAlert();
            return;
        }

        // The region is stored as JSON; a parse exception is swallowed, and region then stays
        // null.
        String regionJSON = SharedPreferencesUtil.getRegion(this.mParent);
        RegionResponse region = null;
        try {
            Gson gson = new Gson();
            region = gson.fromJson(regionJSON, RegionResponse.class);
        } catch (Exception ignored) {
        }

        String regionId = "";

        // Without a parsed region, regionId is sent as the empty string set above.
        if (region != null) {
            regionId = region.getRegionId();
        }
        this.mParent.showLoadingDialog();

        String deviceId = SharedPreferencesUtil.getDeviceId(this.mParent);
        // oldPhoneNumber holds the field's current text, that is the number the user entered; it
        // is the value sent and, on success, saved.
        String oldPhoneNumber = this.edtCurrentPhoneNumber.getText().toString();
        RegionBody regionBody = new RegionBody(deviceId,regionId,oldPhoneNumber);
        ApiRequest.updatePhoneNumber(regionBody, new Callback<ResponseBody>() {
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                mParent.hideLoadingDialog();
                if (response.isSuccessful()) {
                    Log.i(TAG, "onResponse=" + response.body());
                    // The stored number changes only after the server accepts the request, so a
                    // failure keeps the old local value.
                    SharedPreferencesUtil.savePhoneNumber(mParent, oldPhoneNumber.trim());
                    mParent.showAlert(mParent.getString(R.string.change_phone_number_has_been), R.string.change_phone_number_button_close);
                    return;
                }

                // Reached only for non-2xx responses, because the success branch returns early.
                ApiError apiError = ErrorUtils.parseError(response);
                mParent.handleAPIError(mParent, apiError, response.code());
            }

            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Reached when no HTTP response arrives at all; the loading dialog is still hidden
                // first.
                mParent.hideLoadingDialog();
                mParent.showErrorAlert();
            }
        });
    }

    private void confirmDialogDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.mParent);
        builder.setMessage(getString(R.string.change_phone_number_confirm));
        // Not cancelable, so the user must answer yes or no.
        builder.setCancelable(false);
        builder.setPositiveButton(R.string.change_phone_number_button_yes, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                changePhoneNumber();
            }
        });
        builder.setNegativeButton(R.string.change_phone_number_button_no, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                mParent.hideLoadingDialog();
            }
        });
        builder.show();
    }

    /**
     * Rejects an empty field, then any length outside 10 to 15 inclusive, then anything that is
     * not all digits. For example, "090-1234-5678" has 13 characters and passes the length check,
     * but the dashes fail the digit check and the length message is shown.
     */
    private boolean validate() {
        String phoneNumber = this.edtCurrentPhoneNumber.getText().toString();
        if (phoneNumber.isEmpty()) {
            ToastUtil.show(this.mParent, R.string.change_phone_number_validate);
            return false;
        } else if (phoneNumber.length() < 10 || phoneNumber.length() > 15) {
            ToastUtil.show(this.mParent, R.string.change_phone_number_validate_length);
            return false;
        } else if (checkInputNumber(phoneNumber)) {
            return true;
        } else {
            // Non-digit input reuses the length message; no separate string exists for this case.
            ToastUtil.show(this.mParent, R.string.change_phone_number_validate_length);
            return false;
        }
    }

    @SuppressLint({"ClickableViewAccessibility"})
    public void setupUI(View view) {
        // Same recursive keyboard-hiding setup as the password screen; returning false keeps the
        // touch unconsumed.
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
                setupUI(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /**
     * String.matches needs the whole string to match, so only one or more ASCII digits pass; a
     * leading "+" or a space fails.
     */
    private boolean checkInputNumber(String str) {
        return str.matches("[0-9]+");
    }
}
