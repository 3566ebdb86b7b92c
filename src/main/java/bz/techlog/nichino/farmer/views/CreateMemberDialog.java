/*
 * Asks the user for a member name in a dialog hosted by MainActivity and sends it, with the stored
 * device id, to the member update API. On confirm, the code runs the optional listener, validates
 * the name, checks the network and then calls memberAccountUpdate. A successful update posts a
 * StatusEvent on the default EventBus and closes the dialog. The host activity, cast from
 * getActivity in onCreateView, supplies the loading, error and no-network dialogs. Setting up the
 * view also stores the member account flag in shared preferences and makes taps outside the text
 * box hide the keyboard.
 */
package bz.techlog.nichino.farmer.views;

import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import bz.techlog.nichino.farmer.R;
import bz.techlog.nichino.farmer.activities.MainActivity;
import bz.techlog.nichino.farmer.bug.StatusEvent;
import bz.techlog.nichino.farmer.models.MemberUpdateBody;
import bz.techlog.nichino.farmer.models.User;
import bz.techlog.nichino.farmer.network.ApiRequest;
import bz.techlog.nichino.farmer.network.core.ApiError;
import bz.techlog.nichino.farmer.utils.ErrorUtils;
import bz.techlog.nichino.farmer.utils.NetworkUtil;
import bz.techlog.nichino.farmer.utils.SharedPreferencesUtil;
import bz.techlog.nichino.farmer.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CreateMemberDialog extends DialogFragment {

    @BindView(R.id.edtUserName)
    EditText edtUserName;
    @BindView(R.id.llRootViewDialog)
    LinearLayout llRootViewDialog;

    private MainActivity mParent;
    private OnClickListener onClickListener;

    /**
     * No-argument constructor the framework uses to recreate the fragment. That path leaves
     * onClickListener null, which onConfirm allows.
     */
    public CreateMemberDialog() {
    }

    public CreateMemberDialog(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        @SuppressWarnings("ConstantConditions") View view = View.inflate(getActivity(), R.layout.dialog_create_member, container);

        // The host must be MainActivity, or this cast throws ClassCastException; every later step
        // uses mParent for toasts and dialogs.
        mParent = (MainActivity) getActivity();

        // bind view.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        final Window window = getDialog().getWindow();
        // Keeps the soft keyboard hidden when the dialog first appears.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // The transparent background is inset 50 px at top and bottom, which leaves that margin
        // around the content inside the window.
        window.setBackgroundDrawable(new InsetDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT), 0, 50, 0, 50));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Runs after the views are bound in onCreateView, so llRootViewDialog and its children
        // exist.
        setupUI(llRootViewDialog);
        // Sets the member account flag as soon as the dialog is set up, whether or not a name is
        // later sent.
        SharedPreferencesUtil.saveMemberAccount(mParent, true);
    }

    @OnClick(R.id.btnConfirm)
    void onConfirm() {
        // The listener, when set, fires on every tap, before validation, so it also fires when the
        // name is rejected or the device is offline.
        if (onClickListener != null) {
            onClickListener.onItemClicked();
        }
        checkSignUpValidate();
    }

    @OnClick(R.id.btnGuestRegister)
    void onGuestRegister() {
        dismiss();
    }

    private void checkSignUpValidate() {
        if (!validate()) {
            return;
        }

        // Check network.
        if (!NetworkUtil.isNetworkAvailable(mParent)) {
            mParent.showNoNetWorkAlert();
            return;
        }

        memberAccountUpdate();
    }

    private boolean validate() {
        String userName = edtUserName.getText().toString();

        // An empty name gets its own message; otherwise, names over 64 characters fail the length
        // rule. Example: a 65-character name shows create_member_username_validate_length, and 64
        // characters pass.
        if (userName.isEmpty()) {
            ToastUtil.show(mParent, R.string.create_member_username_validate);
            return false;
        } else if (userName.length() < 1 || userName.length() > 64) {
            ToastUtil.show(mParent, R.string.create_member_username_validate_length);
            return false;
        }

        return true;
    }

    private void memberAccountUpdate() {
        // The network is checked again here because showMessageConfirm reaches this method without
        // going through checkSignUpValidate.
        if (!NetworkUtil.isNetworkAvailable(mParent)) {
            mParent.showNoNetWorkAlert();
            return;
        }

        mParent.showLoadingDialog();

        final String deviceId = SharedPreferencesUtil.getDeviceId(mParent);
        // Read once and captured, so the event carries the name that was sent even if the field is
        // edited while the request runs.
        final String name = edtUserName.getText().toString();

        MemberUpdateBody body = new MemberUpdateBody();
        body.setDeviceId(deviceId);
        body.setName(name);

        ApiRequest.memberAccountUpdate(body, new Callback<User>() {
            @Override
            public void onResponse(Call<User> call, Response<User> response) {
                // Both the response path and the failure path hide the loading dialog first, so it
                // never stays up after the call ends.
                mParent.hideLoadingDialog();

                if (response.isSuccessful()) {
                    // Posting before dismiss gives subscribers the sent name, the returned user
                    // and status 2.
                    postStatusReload(name,  response.body());
                    dismiss();

                } else {
                    // Unsuccessful responses are parsed into an ApiError and handed to the
                    // activity along with the HTTP code.
                    ApiError error = ErrorUtils.parseError(response);
                    mParent.handleAPIError(mParent, error, response.code());
                }
            }

            @Override
            public void onFailure(Call<User> call, Throwable t) {
                mParent.hideLoadingDialog();
                // Retrofit calls onFailure when no HTTP response arrived, such as on a network
                // error.
                mParent.showErrorAlert();
            }
        });
    }

    private void postStatusReload(String name, User user) {
        StatusEvent event = new StatusEvent();
        event.setName(name);
        event.setUser(user);
        event.setStatus(2);

        EventBus.getDefault().post(event);
    }
    private void showMessageConfirm() {

        // Opens a non-cancelable ConfirmGuestDialog whose confirm tap sends the update through
        // memberAccountUpdate.
        ConfirmGuestDialog confirmGuestDialog = new ConfirmGuestDialog(mParent, new ConfirmGuestDialog.OnClickListener() {
            @Override
            public void onItemClicked() {
                memberAccountUpdate();
            }
        });
        confirmGuestDialog.setCancelable(false);
        confirmGuestDialog.show();
    }

    private void resetMain() {
        Intent intent = new Intent(mParent, MainActivity.class);
        // NEW_TASK with CLEAR_TASK finishes the current task's activities and starts MainActivity
        // as the only one.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    public void setupUI(View view) {

        //Set up touch listener for non-text box views to hide keyboard.
        if (!(view instanceof EditText)) {
            // Returning false leaves the touch unconsumed, so the view still handles it as usual.
            view.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {
                    hideDialogFragmentKeyboard(getActivity(), v);

                    return false;
                }
            });
        }

        //If a layout container, iterate over children and seed recursion.
        if (view instanceof ViewGroup) {

            // Recurses through every descendant, so nested layouts get the listener too; EditText
            // fields are skipped and keep the keyboard.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {

                View innerView = ((ViewGroup) view).getChildAt(i);

                setupUI(innerView);
            }
        }
    }

    public static void hideDialogFragmentKeyboard(final Context context, final View view) {

        // Waits 100 ms before hiding the keyboard, and uses the touched view's window token to
        // pick the window.
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);

                if (imm != null) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
        }, 100);
    }

    public interface OnClickListener {
        void onItemClicked();
    }
}
