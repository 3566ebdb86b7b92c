/*
 * Hosts one of four settings fragments in the password_content container, picked from the extras
 * of the launching intent, and fetches this device's region setting from the server. onCreate
 * installs the crash handler, sets the layout and binds the toolbar views, then initView sets up
 * the toolbar, places the fragment and starts the request. A 201 response shows the upgrade
 * dialog. Any other successful response with a body replaces the public regionSetting field and
 * posts SettingUIResendResetEvent, so subscribers can read the new value from this activity.
 */
package bz.techlog.nichino.farmer.activities.settings;

import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import bz.techlog.nichino.farmer.R;
import bz.techlog.nichino.farmer.activities.BaseActivity;
import bz.techlog.nichino.farmer.bug.SettingUIResendResetEvent;
import bz.techlog.nichino.farmer.fragments.settings.ChangePasswordFragment;
import bz.techlog.nichino.farmer.fragments.settings.ChangePhoneNumberFragment;
import bz.techlog.nichino.farmer.fragments.settings.ResetPasswordFragment;
import bz.techlog.nichino.farmer.fragments.settings.UpdateEmailFragment;
import bz.techlog.nichino.farmer.models.RegionSetting;
import bz.techlog.nichino.farmer.network.ApiRequest;
import bz.techlog.nichino.farmer.utils.ExceptionHandler;
import bz.techlog.nichino.farmer.utils.SharedPreferencesUtil;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PasswordActivity extends BaseActivity {
    public static final String TAG = "PasswordActivity";
    @BindView(R.id.tool_bar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    /**
     * Starts as an empty object, so readers never see null before the server answers, and it is
     * replaced only by a successful non-201 response.
     */
    public RegionSetting regionSetting = new RegionSetting();
    /**
     * initView reads these intent extra keys: the UPDATE_MAIL key carries an int choice, and the
     * other two carry booleans.
     */
    public static final String KEY_START_SCREEN_RESET_PW = "KEY_START_SCREEN_RESET_PW";
    public static final String KEY_START_SCREEN_UPDATE_MAIL = "KEY_START_SCREEN_UPDATE_MAIL";
    public static final String KEY_START_SCREEN_UPDATE_PHONE_NUMBER = "KEY_START_SCREEN_PHONE_NUMBER";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //setup exception handler
        Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this));

        setContentView(R.layout.activity_password);
        // Must follow setContentView, because binding looks the views up in the inflated layout.
        ButterKnife.bind(this);
        initView();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_close_setting, menu);
        menu.findItem(R.id.action_close).setEnabled(true);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_close) {
            // Even after finish, the item is still passed to the superclass, and its result is
            // returned.
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Public, so code outside the activity can replace the title that initView sets.
     */
    public void setHeaderTitle(String title) {
        toolbar_title.setText(title);
    }

    private void initView() {
        setSupportActionBar(toolbar);
        // Safe to dereference because setSupportActionBar was just given the toolbar; the
        // toolbar_title view shows the title instead.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        hideBackButton();
        toolbar_title.setText(getString(R.string.register_tab_register));
        // If RESET_PW is false, the change-password screen is shown. If RESET_PW is true and
        // UPDATE_PHONE_NUMBER is false, the change-phone screen is shown. If both are true, the
        // int under the UPDATE_MAIL key decides: 1 gives reset mode true, 2 gives update mail, and
        // anything else, including a missing extra read as 0, gives reset mode false.
        if (getIntent().getBooleanExtra(KEY_START_SCREEN_RESET_PW, false)) {
            if (getIntent().getBooleanExtra(KEY_START_SCREEN_UPDATE_PHONE_NUMBER, false)) {
                int type = getIntent().getIntExtra(KEY_START_SCREEN_UPDATE_MAIL, 0);
                if (type == 1) {
                    initFragmentResetMail(true);
                } else if (type == 2) {
                    initFragmentUpdateMail();
                } else {
                    initFragmentResetMail(false);
                }
            } else {
                initFragmentChangePhoneNumber();
            }
        } else {
            initFragmentChangePassword();
        }
        // The request is asynchronous, so the fragment is placed and running before regionSetting
        // changes.
        getSettingRegion();
    }

    private void initFragmentChangePassword() {
        ChangePasswordFragment fragment = new ChangePasswordFragment();
        // replace removes any fragment already in the container, so after a recreation only the
        // new fragment stays; commit runs the transaction later, not immediately.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.password_content, fragment, TAG)
                .commit();
    }

    private void initFragmentResetMail(boolean resetMailMode) {
        // The flag picks the fragment's mode: true for type 1, false for the default case.
        ResetPasswordFragment fragment = ResetPasswordFragment.newInstances(resetMailMode);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.password_content, fragment, TAG)
                .commit();
    }

    private void initFragmentUpdateMail() {
        UpdateEmailFragment fragment = new UpdateEmailFragment();
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.password_content, fragment, TAG)
                .commit();
    }

    private void initFragmentChangePhoneNumber() {
        ChangePhoneNumberFragment fragment = new ChangePhoneNumberFragment();
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.password_content, fragment, TAG)
                .commit();
    }

    /**
     * Get Setting Region.
     */
    public void getSettingRegion() {
        String mDeviceId = SharedPreferencesUtil.getDeviceId(this);
        Log.i(TAG, mDeviceId);
        ApiRequest.getSettingRegion(mDeviceId,new Callback<RegionSetting>() {
            @Override
            public void onResponse(Call<RegionSetting> call, Response<RegionSetting> response) {
                // Checked before isSuccessful, which would also be true for 201, so an upgrade
                // response never replaces regionSetting; the message, link and required flag come
                // from its body.
                if (response.code() == 201) {

                    showUpgradeAppDialog(response.body().getMessage(), response.body().getLink(), response.body().getRequired());
                } else {
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            Log.i(TAG, "onResponse:" + response.body().toString());

                            // Assigned before posting, so subscribers that handle the event read
                            // the new setting.
                            regionSetting = response.body();
                            EventBus.getDefault().post(new SettingUIResendResetEvent());
                        }
                    }
                }
            }

            // A network failure changes nothing: regionSetting keeps its previous value and no
            // event is posted.
            @Override
            public void onFailure(Call<RegionSetting> call, Throwable t) {
            }
        });
    }
}
