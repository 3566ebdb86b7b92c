/*
 * Routes app start-up. A full launch resets first-run preferences, derives a user-info flag,
 * fetches the user config and stores it as master data. It then asks the server whether the app is
 * in maintenance and opens either the maintenance screen or MainActivity. A relaunch while the app
 * already has screens skips all of that and only turns notification extras into the matching
 * screen. The static IsLaunched flag decides which path runs, and the loading dialog and the
 * non-cancelable retry dialog keep the user on this screen until the config request succeeds.
 */
package bz.techlog.nichino.farmer.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;

import bz.techlog.nichino.farmer.R;
import bz.techlog.nichino.farmer.activities.diagnosis.DiagnosisHistoryActivity;
import bz.techlog.nichino.farmer.app.AppContext;
import bz.techlog.nichino.farmer.models.UserDataResponse;
import bz.techlog.nichino.farmer.network.ApiRequest;
import bz.techlog.nichino.farmer.network.core.ApiError;
import bz.techlog.nichino.farmer.utils.ErrorUtils;
import bz.techlog.nichino.farmer.utils.ExceptionHandler;
import bz.techlog.nichino.farmer.utils.SharedPreferencesUtil;

import com.google.gson.Gson;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Entry screen. The first creation in a process, or one that starts a new task, runs setup, loads
 * user config and checks maintenance before routing to the main or maintenance screen.
 */
public class SplashActivity  extends BaseActivity {
    public static final String TAG = "SplashActivity";
    /**
     * Process-wide flag, set on the first full launch and never cleared here, so it stays true
     * until the process ends.
     */
    public static boolean IsLaunched;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Later launches on top of the app's screens, for example from a notification tap, skip
        // all setup and only forward the notification extras. This returns before setContentView.
        // A launch that starts a new task (the app's screens were left) runs setup again.
        if ( IsLaunched && !isTaskRoot()) {
            handleNotification();
            finish();
            return;
        }
        IsLaunched = true;

        // Replaces the default handler for every thread in the process, not only for this screen.
        Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this));
        setContentView(R.layout.activity_splash);

        String load = SharedPreferencesUtil.getIsFirstLoad(SplashActivity.this);
        // Cleared on each full launch, whether or not this is the first run.
        SharedPreferencesUtil.setSavePermissionFirst(SplashActivity.this,false);

        // Runs once: the stored first-load value is "0" only until the last statement of this
        // block sets it to "1", and the guide and usage flags get their initial values in the same
        // pass.
        if (load.equals("0")){
            SharedPreferencesUtil.saveEnableGuide(SplashActivity.this,"1");
            SharedPreferencesUtil.saveUseApp(SplashActivity.this,"0");
            SharedPreferencesUtil.saveGuideDiagnosis(SplashActivity.this,"0");
            SharedPreferencesUtil.saveIsFirstLoad(SplashActivity.this,"1");
        }

        // The flag is true only when both occupation and first-level area are filled;
        // "".equals(...) is false for null, so a null value counts as filled here.
        if (!"".equals(SharedPreferencesUtil.getOccupation(getApplicationContext())) && !"".equals(SharedPreferencesUtil.getAreaLevel1(getApplicationContext()))){
            SharedPreferencesUtil.setUserInfo(this,true);
        }else {
            SharedPreferencesUtil.setUserInfo(this,false);
        }

        if (!SharedPreferencesUtil.isFirstReloadApp(SplashActivity.this)){
            SharedPreferencesUtil.setGenUUIDNew(this);
        }
        ((AppContext) getApplication()).shouldShowTerm = true;
        // Starts the request chain that ends in one of the navigation methods; onCreate itself
        // opens no other screen.
        loadUserInfo();
    }

    /**
     * Always followed by finish, so the screen it opens replaces this one. Ids are matched
     * case-insensitively, so "PS_01" also matches. ps_01 and ps_03 open MainActivity with their
     * extras, ps_07 opens the diagnosis history instead, and any other id or a missing notiId
     * opens nothing.
     */
    private void handleNotification() {
        final Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.getString("notiId") != null) {
            Log.d("TAG22","startMainScreen");
            String notiId = extras.getString("notiId");
            intent.putExtra("notiId", notiId);
            switch (notiId.toLowerCase()){
                case "ps_01":
                    String message = extras.getString("message");
                    String link = extras.getString("link");
                    // The push's data arrives as strings; a missing value reads false. The value
                    // is passed on as a boolean, as MainActivity reads it.
                    Boolean required = Boolean.parseBoolean(extras.getString("required"));
                    intent.putExtra("message", message);
                    intent.putExtra("link", link);
                    intent.putExtra("required",required);
                    startActivity(intent);
                    break;
                case "ps_03":
                    intent.putExtra("id", extras.getString("id"));
                    startActivity(intent);
                    break;
                case "ps_07":
                    Intent intent2 = new Intent(SplashActivity.this, DiagnosisHistoryActivity.class);
                    intent2.putExtra("notiId", notiId);
                    startActivity(intent2);
                    break;
            }
        }
    }

    /**
     * Unlike handleNotification, this always opens MainActivity, including for ps_07, and forwards
     * only the extras of a known id; an unknown id still passes notiId itself.
     */
    private void startMainScreen() {
        SharedPreferencesUtil.getDeviceId(this);
        final Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.getString("notiId") != null) {
            Log.d("TAG22","startMainScreen");
            String notiId = extras.getString("notiId");
            intent.putExtra("notiId", notiId);
            switch (notiId.toLowerCase()){
                case "ps_01":
                    String message = extras.getString("message");
                    String link = extras.getString("link");
                    Boolean required = Boolean.parseBoolean(extras.getString("required"));
                    intent.putExtra("message", message);
                    intent.putExtra("link", link);
                    intent.putExtra("required",required);
                    break;
                case "ps_03":
                    intent.putExtra("id", extras.getString("id"));
                    break;
                case "ps_07":
                    // notiId was already put before the switch, so this writes the same value
                    // again.
                    intent.putExtra("notiId", notiId);
                    break;
            }
        }
        startActivity(intent);
        finish();
    }

    private void clearNotification(String deviceId) {
        // Retrofit calls onResponse for any HTTP reply, error codes included, so the log line does
        // not mean the server accepted the request; transport failures are dropped.
        ApiRequest.clearNotification(deviceId, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                Log.i(TAG,"clearNotification ok");
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }

    /**
     * Each navigation method finishes this screen so Back does not return to the splash.
     */
    private void startMaintenanceScreen() {
        final Intent intent = new Intent(getApplicationContext(), MaintenanceActivity.class);
        startActivity(intent);
        finish();
    }

    private void startIndiaScreen() {
        final Intent intent = new Intent(getApplicationContext(), IndiaExample.class);
        startActivity(intent);
        finish();
    }

    private void loadUserInfo() {
        // No dialog can be shown once the activity is going away
        if (isFinishing() || isDestroyed()) {
            return;
        }

        // Hidden in both callbacks, and onDestroy hides it too in case the screen closes before a
        // reply arrives.
        showLoadingDialog();
            ApiRequest.getUserConfig(new Callback<UserDataResponse>() {
                @Override
                public void onResponse(Call<UserDataResponse> call, Response<UserDataResponse> response) {
                    hideLoadingDialog();
                    if (response.isSuccessful()) {

                        UserDataResponse userDataResponse = response.body();
                        // The parsed body is serialized back to JSON with Gson because
                        // saveMasterData stores it as a string.
                        String jsonInString = new Gson().toJson(userDataResponse);
                        SharedPreferencesUtil.saveMasterData(getApplicationContext(), jsonInString);

                        // The maintenance check starts only after the config was stored; the
                        // config request has no path to the main screen of its own.
                        checkMaintenanceApp();
                        SharedPreferencesUtil.saveFirebaseIdThresholdDays(getApplicationContext(), response.body().getFirebaseIdThresholdDays());
                    } else {
                        // An HTTP error and a network failure both end in the same retry dialog.
                        showGetMasterError();
                    }
                }

                @Override
                public void onFailure(Call<UserDataResponse> call, Throwable t) {
                    Log.e("error",String.valueOf(t.getMessage()));
                    hideLoadingDialog();
                    showGetMasterError();
                }
            });
    }

    private void showGetMasterError() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setMessage("Error");
        // The dialog is not cancelable and has only one button, so the user can leave only by
        // retrying; each retry runs loadUserInfo again, which shows a new loading dialog.
        alertDialog.setCancelable(false);
        alertDialog.setPositiveButton("Try Again", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                loadUserInfo();
            }
        });
        alertDialog.show();
    }

    private void checkMaintenanceApp() {
        ApiRequest.getMaintenanceApp( new Callback<Boolean>() {
            @Override
            public void onResponse(Call<Boolean> call, Response<Boolean> response) {
                Log.d(TAG, "success maintenance app === " + response);
                if (response.isSuccessful()) {
                    if (response.body()) {
                        Log.d(TAG, "success maintenance app");
                        startMaintenanceScreen();
                    } else {
                        Log.d(TAG, "go to main");
                        startMainScreen();
                    }
                } else {
                    Log.d(TAG, "Error");
                    ApiError apiError = ErrorUtils.parseError(response);
                    // An HTTP error is reported but does not block start-up, and the user still
                    // goes to the main screen.
                    handleAPIError(getApplicationContext(), apiError, response.code());
                    startMainScreen();
                }
            }

            @Override
            public void onFailure(Call<Boolean> call, Throwable t) {
                Log.e(TAG, "onFailure:" + t.getMessage());
                // A network failure shows the alert but opens no screen, so the user stays on the
                // splash.
                showErrorAlert();
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes a loading dialog that is still up, since a dialog tied to a destroyed activity
        // would leak its window.
        hideLoadingDialog();
    }

}
