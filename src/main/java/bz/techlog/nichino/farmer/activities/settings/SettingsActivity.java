/*
 * Hosts the settings screen: onCreate installs an uncaught-exception handler, binds the toolbar
 * views, reads the device ID, shows a SettingsFragment in R.id.setting_content and clears the
 * static isReloadWeather flag. updateResult sets that flag, and back or home navigation then
 * returns RESULT_OK with the launching intent so the caller can tell that something changed. A
 * Socket.IO client keyed by the device ID can connect, send a join message on each connect and, on
 * a registed event, save the received email and post RELOAD_USER_SETTING over EventBus.
 * onActivityResult passes a successful name update on to the shown fragment.
 */
package bz.techlog.nichino.farmer.activities.settings;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import bz.techlog.nichino.farmer.app.Constants;
import bz.techlog.nichino.farmer.R;
import bz.techlog.nichino.farmer.activities.BaseActivity;
import bz.techlog.nichino.farmer.bug.MessageEvent;
import bz.techlog.nichino.farmer.fragments.settings.SettingsFragment;
import bz.techlog.nichino.farmer.utils.ExceptionHandler;
import bz.techlog.nichino.farmer.utils.SharedPreferencesUtil;

import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.net.URISyntaxException;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class SettingsActivity extends BaseActivity{

    public static final String TAG = "SettingsActivity";
    @BindView(R.id.tool_bar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;

    /**
     * Static, so it is shared by every instance of this activity; onCreate resets it to false and
     * updateResult is the only method here that sets it true.
     */
    public static Boolean isReloadWeather;

    private Socket mSocket;
    private String mDeviceId;
    /**
     * Tracks the socket link: set true on connect and false on disconnect or on any connect error,
     * and true before any socket event arrives.
     */
    private Boolean isConnected = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //init Exception Handler
        Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this));

        setContentView(R.layout.activity_settings);
        ButterKnife.bind(this);

        // The socket query string and the join payload both use this ID.
        mDeviceId = SharedPreferencesUtil.getDeviceId(this);
        initView();
        setContentFragment();

        // Reset on each creation, so only a change made during this visit makes back or home
        // navigation return RESULT_OK.
        isReloadWeather = false;
    }

    /**
     * Only marks the change; it takes effect when the user leaves through back or home.
     */
    public void updateResult() {
        isReloadWeather = true;

    }
    private void initView() {

        setSupportActionBar(toolbar);

        // The built-in title is hidden because the title is shown in the toolbar_title TextView,
        // which setTitle below also writes to.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar_title.setText(R.string.home_button_settings);
    }

    @Override
    public void onBackPressed() {

        // setResult must run before super.onBackPressed finishes the activity; with the flag false
        // no result is set, so the caller receives RESULT_CANCELED.
        if (isReloadWeather) {
            setResult(RESULT_OK, getIntent());
        }

        super.onBackPressed();
    }

    @Override
    public void onHomeClick() {
        // Same rule as onBackPressed, applied to the toolbar home action.
        if (isReloadWeather) {
            setResult(RESULT_OK, getIntent());
        }
        super.onHomeClick();
    }
    private void setContentFragment() {
        SettingsFragment settingsFragment = new SettingsFragment();
        // The fragment gets the tag "SettingsActivity", but onActivityResult finds it by container
        // ID instead.
        getSupportFragmentManager().beginTransaction().replace(R.id.setting_content, settingsFragment, "SettingsActivity").commit();
    }

    @Override
    public void setTitle(int titleId) {
        // Sends title resource IDs to the toolbar TextView rather than to the hidden action bar
        // title.
        toolbar_title.setText(titleId);
    }

    //region Socket Handle
    private void initSocket() {

        try {

            IO.Options options = new IO.Options();
            // The device ID goes to the server as a query parameter on the connection, e.g.
            // deviceId=abc for the ID abc.
            options.query = "deviceId=" + mDeviceId;
            mSocket = IO.socket("https://socket.example", options);
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }

        // Connect errors, timeouts and generic errors all share onConnectError, so each of them
        // marks the link as down.
        mSocket.on("connect", onConnect);
        mSocket.on("disconnect", onDisconnect);
        mSocket.on("connect_error", onConnectError);
        mSocket.on("connect_timeout", onConnectError);
        mSocket.on("error", onConnectError);


        // Every listener is registered before connect, so the first connect event is not missed.
        mSocket.on("registed", onRegister);
        mSocket.connect();

    }

    private Emitter.Listener onConnect = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            Log.e(TAG, "onConnect");
            isConnected = true;

            JSONObject userInfoJSON = new JSONObject();
            try {
                userInfoJSON.put("deviceId", mDeviceId);
                // Sent on every connect, including reconnects, as the JSON object {"deviceId":
                // id}.
                mSocket.emit("join", userInfoJSON);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    };

    private Emitter.Listener onDisconnect = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            Log.i(TAG, "onDisconnect");
            isConnected = false;
        }
    };

    private Emitter.Listener onConnectError = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            Log.e(TAG, "Error connecting");

            Object obj = args[0];
            // A null first argument is logged as an empty string.
            String error = obj != null ? obj.toString() : "";
            Log.i(TAG, "error: " + error);

            isConnected = false;
        }
    };

    private Emitter.Listener onRegister = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            Log.e(TAG, "onRegister");

            Object obj = args[0];
            String error = obj != null ? obj.toString() : "";
            Log.d(TAG, error);

            try {
                // Expects a JSONObject with an email key; a missing key throws JSONException,
                // which is only printed, so nothing is saved or posted.
                String userEmail = ((JSONObject) args[0]).getString("email");
                SharedPreferencesUtil.saveUserEmail(getApplicationContext(), userEmail);

                MessageEvent messageEvent = new MessageEvent();
                messageEvent.setCode(Constants.RELOAD_USER_SETTING);
                // Posted after the email is saved, so subscribers on the default EventBus read the
                // new value when they reload.
                EventBus.getDefault().post(messageEvent);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };
    //endregion

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The super call lets the framework deliver results to fragments as well.
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful name update is handled here; any other request code or result is
        // ignored.
        if (requestCode == SettingsFragment.REQUEST_UPDATE_NAME) {
            if (resultCode == RESULT_OK) {
                Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.setting_content);
                // findFragmentById returns whatever sits in setting_content, so the instanceof
                // check also covers null or a different fragment.
                if (fragment instanceof SettingsFragment) {
                    SettingsFragment settingsFrag = (SettingsFragment) fragment;
                    // 2 is the same status UserNameActivity posts in its StatusEvent after a
                    // successful update; the user view is then redrawn from it.
                    settingsFrag.userStatus = 2;
                    settingsFrag.updateUserView();
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
