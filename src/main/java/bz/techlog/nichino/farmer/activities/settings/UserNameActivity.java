/*
 * Lets the user change their display name: the update button validates the text, checks the
 * network, shows a loading dialog and sends the device ID and name to the member account update
 * API. On success it posts a StatusEvent with the name, the returned user and status 2 over
 * EventBus, returns RESULT_OK with its intent and finishes. An API error goes to handleAPIError
 * and a transport failure shows an error alert, and in both cases the screen stays open. The close
 * menu item finishes without setting a result.
 */
package bz.techlog.nichino.farmer.activities.settings;

import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import bz.techlog.nichino.farmer.R;
import bz.techlog.nichino.farmer.activities.BaseActivity;
import bz.techlog.nichino.farmer.bug.StatusEvent;
import bz.techlog.nichino.farmer.models.MemberUpdateBody;
import bz.techlog.nichino.farmer.models.User;
import bz.techlog.nichino.farmer.network.ApiRequest;
import bz.techlog.nichino.farmer.network.core.ApiError;
import bz.techlog.nichino.farmer.utils.ErrorUtils;
import bz.techlog.nichino.farmer.utils.ExceptionHandler;
import bz.techlog.nichino.farmer.utils.NetworkUtil;
import bz.techlog.nichino.farmer.utils.SharedPreferencesUtil;
import bz.techlog.nichino.farmer.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserNameActivity extends BaseActivity {

    public static final String TAG = "UserNameActivity";

    @BindView(R.id.edtUserName)
    EditText edtUserName;

    @BindView(R.id.tool_bar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //init Exception Handler
        Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this));

        setContentView(R.layout.activity_user_name);

        ButterKnife.bind(this);

        setHeaderTitle(getString(R.string.user_update_title));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_close_setting, menu);

        MenuItem closeItem = menu.findItem(R.id.action_close);
        // Enables the close item so the user can leave from the toolbar.
        closeItem.setEnabled(true);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_close) {
            // Closing sets no result, so the caller receives RESULT_CANCELED.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    public void setHeaderTitle(String title) {
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayShowTitleEnabled(false);
        hideBackButton();
        // Called once from onCreate; the text replaces the hidden built-in title.
        toolbar_title.setText(title);
    }

    @OnClick(R.id.btnUpdateUserName)
    void onConfirmUpdateName() {
        checkSignUpValidate();
    }

    /**
     * Checks run in order: field validation first, so invalid input gets its toast even when
     * offline, then the network, and only then the request.
     */
    private void checkSignUpValidate() {

        if (!validate()) {
            return;
        }

        if (!NetworkUtil.isNetworkAvailable(this)) {
            // With no network this shows the no-network alert and returns.
            showNoNetWorkAlert();
            return;
        }

        memberAccountUpdate();
    }

    private boolean validate() {

        String name = edtUserName.getText().toString();

        // Names of 1 to 64 characters, counted by String.length, pass; e.g. an empty field shows
        // the required message and a 65-character name shows the length message.
        if (name.isEmpty()) {
            ToastUtil.show(this, getString(R.string.create_member_username_validate));
            return false;
        }

        if (name.length() < 1 || name.length() > 64) {
            ToastUtil.show(this, getString(R.string.create_member_username_validate_length));
            return false;
        }

        return true;
    }

    private void memberAccountUpdate() {

        if (!NetworkUtil.isNetworkAvailable(this)) {
            showNoNetWorkAlert();
            return;
        }

        // The dialog is hidden in both onResponse and onFailure, so either outcome closes it.
        showLoadingDialog();

        String deviceId = SharedPreferencesUtil.getDeviceId(UserNameActivity.this);
        // Read again from the field here; the callback uses it for the posted event.
        String name = edtUserName.getText().toString();

        MemberUpdateBody body = new MemberUpdateBody();
        body.setDeviceId(deviceId);
        body.setName(name);

        ApiRequest.memberAccountUpdate(body, new Callback<User>() {
            @Override
            public void onResponse(Call<User> call, Response<User> response) {
                hideLoadingDialog();

                // isSuccessful is true only for HTTP 2xx; any other code is parsed into an
                // ApiError and passed with the status code to handleAPIError.
                if (response.isSuccessful()) {

                    // Posted before finishing, so subscribers get the new name and user.
                    postStatusReload(name, response.body());
                    // Delivered to the caller's onActivityResult; SettingsActivity acts on it when
                    // the request code is REQUEST_UPDATE_NAME.
                    setResult(RESULT_OK, getIntent());
                    Log.d("TAG11", "memberAccountUpdate");
                    UserNameActivity.this.finish();

                } else {
                    ApiError error = ErrorUtils.parseError(response);
                    handleAPIError(UserNameActivity.this, error, response.code());


                }
            }

            @Override
            public void onFailure(Call<User> call, Throwable t) {
                hideLoadingDialog();
                // Runs for transport failures such as no connection or a timeout, not for HTTP
                // error codes.
                showErrorAlert();
            }
        });
    }

    private void postStatusReload(String name, User user) {
        StatusEvent statusEvent = new StatusEvent();
        statusEvent.setName(name);
        statusEvent.setUser(user);
        // Status 2 matches the userStatus that SettingsActivity sets on its fragment after a
        // successful name update.
        statusEvent.setStatus(2);

        EventBus.getDefault().post(statusEvent);
    }
}
