/*
 * Shows a two-tab registration screen: a ViewPager filled by RegisterPagerAdapter, linked to a
 * TabLayout, with a screen-tracking call whenever a different tab is selected. onCreate binds the
 * views and gets the location manager before initView builds the toolbar and pager and starts the
 * region request, so the public locationManager field is already set when the adapter is created.
 * The region fetch works like the password screen: a 201 response shows the upgrade dialog, and
 * other successful responses with a body replace regionSetting and post SettingUIRegisterEvent.
 */
package bz.techlog.nichino.farmer.activities.settings;

import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import bz.techlog.nichino.farmer.R;
import bz.techlog.nichino.farmer.activities.BaseActivity;
import bz.techlog.nichino.farmer.adapters.RegisterPagerAdapter;
import bz.techlog.nichino.farmer.bug.SettingUIRegisterEvent;
import bz.techlog.nichino.farmer.manager.LastKnownLocationManager;
import bz.techlog.nichino.farmer.models.RegionSetting;
import bz.techlog.nichino.farmer.network.ApiRequest;
import bz.techlog.nichino.farmer.utils.ExceptionHandler;
import bz.techlog.nichino.farmer.utils.FirebaseTrackingUtil;
import bz.techlog.nichino.farmer.utils.SharedPreferencesUtil;

import com.google.android.material.tabs.TabLayout;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegisterActivity extends BaseActivity {

    public static final String TAG = "RegisterActivity";
    @BindView(R.id.tool_bar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.tabLayoutHeaderRegister)
    TabLayout tabLayoutHeaderRegister;
    @BindView(R.id.viewPagerRegister)
    ViewPager viewPagerRegister;
    private RegisterPagerAdapter mAdapter;
    /**
     * Public, and assigned in onCreate before initView creates the pager adapter.
     */
    public LastKnownLocationManager locationManager;
    /**
     * Starts as an empty object, so the pages' checks never see null before the server answers.
     */
    public RegionSetting regionSetting = new RegionSetting();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //setup exception handler
        Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this));

        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        // Must run before initView, because the adapter built there receives this activity.
        locationManager = LastKnownLocationManager.getInstance(this);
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
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    private void initView() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        hideBackButton();
        // The tabs label the screen, so the toolbar title is left blank.
        toolbar_title.setText("");
        initViewPager();
        getSettingRegion();
    }

    private void initViewPager() {
        mAdapter = new RegisterPagerAdapter(getSupportFragmentManager(), this);
        viewPagerRegister.setAdapter(mAdapter);
        // setupWithViewPager builds the tabs from the adapter's pages, so the adapter must be set
        // first.
        tabLayoutHeaderRegister.setupWithViewPager(viewPagerRegister);

        // Only changes of selection are tracked; the unselected and reselected callbacks do
        // nothing.
        tabLayoutHeaderRegister.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 0 tracks page 0, and any other position tracks page 1. For example,
                // selecting tab 1 asks the adapter for item 1 and passes that fragment to the
                // tracker.
                if (tab.getPosition() == 0) {
                    Fragment fragment = (Fragment) mAdapter.instantiateItem(viewPagerRegister, 0);
                    FirebaseTrackingUtil.trackingScreenFragment(RegisterActivity.this, fragment);
                } else {
                    Fragment fragment = (Fragment) mAdapter.instantiateItem(viewPagerRegister, 1);
                    FirebaseTrackingUtil.trackingScreenFragment(RegisterActivity.this, fragment);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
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
                // Handled before isSuccessful, so an upgrade response shows the dialog and leaves
                // regionSetting unchanged.
                if (response.code() == 201) {

                    showUpgradeAppDialog(response.body().getMessage(), response.body().getLink(), response.body().getRequired());
                } else {
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            Log.i(TAG, "onResponse:" + response.body().toString());

                            // Replaced before the event is posted, so subscribers read the new
                            // value from this public field.
                            regionSetting = response.body();
                            EventBus.getDefault().post(new SettingUIRegisterEvent());
                        }
                    }
                }
            }

            // Failures are ignored, so regionSetting keeps its previous value.
            @Override
            public void onFailure(Call<RegionSetting> call, Throwable t) {
            }
        });
    }
}
