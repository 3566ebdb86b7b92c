/*
 * Shows a maintenance screen with a reload button that asks the server, through
 * ApiRequest.getMaintenanceApp, whether maintenance is still on. A false body opens MainActivity
 * and closes this screen, while a true body leaves the user here. HTTP errors go to
 * handleAPIError, and network failures show an error alert. The loading dialog is shown before the
 * request and hidden in both callbacks.
 */
package bz.techlog.nichino.farmer.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import bz.techlog.nichino.farmer.R;
import bz.techlog.nichino.farmer.network.ApiRequest;
import bz.techlog.nichino.farmer.network.core.ApiError;
import bz.techlog.nichino.farmer.utils.ErrorUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MaintenanceActivity extends BaseActivity {
    public static final String TAG = "MaintenanceActivity";

    /**
     * The toolbar becomes the support action bar in initView, and the title TextView inside it
     * shows the screen title.
     */
    @BindView(R.id.tool_bar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maintenance);
        initView();
    }

    private void initView() {
        // Both navigation buttons are hidden, so the toolbar gives no way out of the maintenance
        // screen.
        hideBackButton();
        hideHomeButton();
        setSupportActionBar(toolbar);
        // The default action bar title is turned off because toolbar_title shows the text instead.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar_title.setText(R.string.title_activity_tool_bar_maintenance);
    }

    @OnClick(R.id.btn_reload_maintenance)
    public void onReload() {
        checkMaintenanceApp();
    }

    private void checkMaintenanceApp() {
        showLoadingDialog();
        ApiRequest.getMaintenanceApp(new Callback<Boolean>() {
            @Override
            public void onResponse(Call<Boolean> call, Response<Boolean> response) {
                // The dialog is hidden for every HTTP response, success or error, before the body
                // is checked.
                Log.d(TAG, "success maintenance app === " + response);
                hideLoadingDialog();
                if (response.isSuccessful()) {
                    // The body is unboxed: false means maintenance is over, and true does nothing,
                    // so the user stays and can reload again.
                    if (!response.body()) {
                        Log.d(TAG, "go to main");
                        startMainScreen();
                    }
                } else {
                    Log.d(TAG, "Error");
                    // The error body is parsed into an ApiError and handled together with the HTTP
                    // status code.
                    ApiError apiError = ErrorUtils.parseError(response);
                    handleAPIError(getApplicationContext(), apiError, response.code());
                }
            }

            @Override
            public void onFailure(Call<Boolean> call, Throwable t) {
                // Reached when no HTTP response arrived at all, for example on network errors; the
                // dialog is still hidden before the alert.
                Log.e(TAG, "onFailure:" + t.getMessage());
                hideLoadingDialog();

                showErrorAlert();
            }
        });
    }

    private void startMainScreen() {
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        final Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // If the launching intent has a "google.message_id" extra, a "Notification_firebase"
            // marker extra is passed on to MainActivity.
            if (extras.get("google.message_id") != null) {
                intent.putExtra("Notification_firebase", "Notification_firebase");
            }
        }
        startActivity(intent);
        // Finishing removes the maintenance screen from the back stack, so back from MainActivity
        // does not return here.
        finish();
    }
}
