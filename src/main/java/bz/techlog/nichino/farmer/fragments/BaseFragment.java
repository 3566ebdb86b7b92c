/*
 * Shared base for the app's fragments. It gives subclasses the host activity's action bar and
 * fragment manager, and wrappers for replace and add transactions. It also offers dialog helpers
 * for alerts, loading, app upgrades and API errors. Language settings are a JSON string in
 * SharedPreferences, parsed with Gson into LanguageResponse; an empty or unparseable value falls
 * back to Japanese or "en". The progress dialog is only built in onViewCreated, so the loading
 * helpers do nothing before that. handleAPIError routes each error by HTTP status to an alert, a
 * dialog that returns to MainActivity, or a toast.
 */
package bz.techlog.nichino.farmer.fragments;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import bz.techlog.nichino.farmer.R;
import bz.techlog.nichino.farmer.activities.BaseActivity;
import bz.techlog.nichino.farmer.activities.MainActivity;
import bz.techlog.nichino.farmer.bug.ResetRegionEvent;
import bz.techlog.nichino.farmer.models.BaseResponse;
import bz.techlog.nichino.farmer.models.LanguageResponse;
import bz.techlog.nichino.farmer.network.core.ApiError;
import bz.techlog.nichino.farmer.utils.SharedPreferencesUtil;
import bz.techlog.nichino.farmer.utils.ToastUtil;

import com.google.gson.Gson;

import java.util.Locale;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

public class BaseFragment extends Fragment {
    /**
     * Null until onViewCreated; the loading helpers check for null before using it.
     */
    ProgressDialog progressDialog;

    @Override
    public void onViewCreated(@NonNull View view,
                              @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Indeterminate and not cancelable, so the user cannot dismiss it and only
        // hideLoadingDialog closes it.
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
    }

    protected BaseActivity getBaseActivity() {
        // Unchecked cast, so the host activity must be a BaseActivity; getActivity returns null
        // while the fragment is detached.
        return (BaseActivity) getActivity();
    }

    protected ActionBar getSupportActionBar() {
        return getBaseActivity().getSupportActionBar();
    }

    protected void setSupportActionBarOnFragment(final Toolbar toolbar) {
        getBaseActivity().setSupportActionBar(toolbar);
    }

    protected void finishActivity() {
        getActivity().finish();
    }

    protected FragmentManager getActivitySupportFragmentManager() {
        return getActivity().getSupportFragmentManager();
    }

    /**
     * Subclasses override this to report that they have no menu; the base answer is true.
     */
    protected boolean hasMenu() {
        return true;
    }

    protected void onReplaceTransaction(@IdRes int layoutId, Fragment fragment) {
        // Replaces without a back stack entry, so Back does not return to the replaced fragment.
        getActivitySupportFragmentManager().beginTransaction().replace(layoutId, fragment)
                .commit();
    }

    protected void onReplaceTransactionWithBackStack(@IdRes int layoutId, Fragment fragment) {
        // The back stack entry is named by the fragment's current tag, which is null for a
        // fragment that was never added with a tag.
        getActivitySupportFragmentManager().beginTransaction().replace(layoutId, fragment)
                .addToBackStack(fragment.getTag())
                .commit();
    }

    /**
     * Adds no back stack entry. A caller-supplied transaction is committed here, so it must not
     * already be committed.
     */
    protected void onAddTransaction(@IdRes int layoutId, Fragment fragment, String tag, FragmentTransaction fragmentTransaction) {
        FragmentManager fragmentManager = getActivitySupportFragmentManager();

        // A null transaction means a fresh one is started from the activity's fragment manager.
        if (fragmentTransaction == null) {
            fragmentTransaction = fragmentManager.beginTransaction();
        }

        fragmentTransaction.add(layoutId, fragment, tag)
                .commit();
    }

    protected void onAddTransaction(@IdRes int layoutId, Fragment fragment, String tag) {
        onAddTransaction(layoutId, fragment, tag, null);
    }

    /**
     * Empty hook for subclasses to set up their views.
     */
    protected void initFragment(View view){

    }


    /**
     * Empty hook for subclasses to create their presenters.
     */
    protected void initPresenter() {
    }

    /**
     * Resets the diagnosis selection, the user fields and the language and region settings to
     * empty or false. After this, isJapanLanguage and getLanguageCode see an empty language and
     * return their defaults.
     */
    public void clearData(){
        SharedPreferencesUtil.saveDiagnosisPlant(getActivity(), "");
        SharedPreferencesUtil.saveDiagnosisClass(getActivity(), "");
        SharedPreferencesUtil.saveDiagnosisObject(getActivity(), "");
        SharedPreferencesUtil.saveDiagnosisClearClass(getActivity(), false);
        SharedPreferencesUtil.saveDiagnosisPlantClick(getActivity(), false);
        SharedPreferencesUtil.saveUserStatus(getActivity(), "");
        SharedPreferencesUtil.saveUserName(getActivity(), "");
        SharedPreferencesUtil.saveLanguage(getActivity(), "");
        SharedPreferencesUtil.saveRegion(getActivity(), "");
    }

    public boolean isJapanLanguage(){
        String language = SharedPreferencesUtil.getLanguage(getActivity());
        boolean isJapan = true;

        // When no language is saved, Japanese is assumed.
        if (language.isEmpty()){
            isJapan = true;
        } else{
            // A parse failure, or a null language id that makes toUpperCase throw, is swallowed
            // and leaves the default of true.
            try{
                final LanguageResponse languageResponse = new Gson().fromJson(language, LanguageResponse.class);
                if (languageResponse != null){
                    // Only an id other than "JA", compared without regard to case, switches to
                    // non-Japanese; for example "ja" stays Japanese and "en" does not.
                    if (!languageResponse.getLanguageId().toUpperCase(Locale.ROOT).equals("JA")){
                        isJapan = false;
                    }
                }

            }catch (Exception ignored){

            }
        }

        return isJapan;
    }

    public String getLanguageCode(){
        String language = SharedPreferencesUtil.getLanguage(getActivity());
        // "en" is used for an empty or unparseable setting; a parsed id is returned as stored,
        // with no case change.
        String code = "en";

        if (language.isEmpty()){
            code = "en";
        } else{
            try{
                final LanguageResponse languageResponse = new Gson().fromJson(language, LanguageResponse.class);

                if (languageResponse != null){
                    code = languageResponse.getLanguageId();
                }

            }catch (Exception ignored){

            }
        }

        return code;
    }


    public void showNoNetWorkAlert(){
        showAlert(R.string.system_no_internet_connection);
    }

    /**
     * Non-cancelable alert with one button that only closes it; it is shown only while the
     * fragment is attached.
     */
    public void showAlert(int resId){
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage(resId);
        builder.setCancelable(false);

        builder.setPositiveButton(
                R.string.system_button_end,
                (dialog, id) -> {
                });

        if (isAdded()) {
            builder.show();
        }
    }

    public void showErrorAlert(){
        showAlert(R.string.system_server_interval_error);
    }

    public void handleAPIError(Context context, ApiError error, int responseCode) {
        // A missing error or a missing message falls back to the generic server error alert,
        // whatever the status code.
        if (error == null || error.message() == null) {
            showErrorAlert();
        } else {
            // A 403 shows the server message in a closable alert, and a 417 shows it in a dialog
            // that returns to MainActivity; any other code logs the message and shows it as a
            // toast.
            if (responseCode == 403) {
                showAlert(error.message(), R.string.system_button_close);
            } else if (responseCode == 417) {
                showCloseDialog(error.message());
            } else {
                Log.i("handleAPIError", error.message());
                ToastUtil.show(context, error.message());
            }
        }
    }

    /**
     * Unlike showAlert(int), this shows the dialog without checking isAdded.
     */
    public void showAlert(String message, int buttonText){
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage(message);
        builder.setCancelable(false);

        builder.setPositiveButton(
                buttonText,
                (dialog, id) -> {
                });

        builder.show();
    }

    public void showCloseDialog(final String message){
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage(message);
        builder.setCancelable(false);

        builder.setPositiveButton(
                R.string.system_button_close,
                (dialog, id) -> {
                    // CLEAR_TOP brings an existing MainActivity forward and finishes the
                    // activities above it; a ResetRegionEvent is then posted to EventBus
                    // subscribers.
                    Intent intent = new Intent(getContext().getApplicationContext(), MainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);

                    ResetRegionEvent regionEvent = new ResetRegionEvent();
                    EventBus.getDefault().post(regionEvent);
                });

        if (isAdded()) {
            builder.show();
        }
    }

    public void showLoadingDialog(){
        try {
            // Does nothing when the dialog is already showing or not yet built; any exception
            // while showing it is swallowed.
            if (progressDialog != null && !progressDialog.isShowing()){
                setLoadingDialogText(getString(R.string.system_dialog_loading_title), getString(R.string.system_dialog_loading_message));

                if (!progressDialog.isShowing()) {
                    progressDialog.show();
                }
            }
        }catch (Exception ignored){

        }
    }

    public void hideLoadingDialog(){
        try {
            if (progressDialog != null){
                if (progressDialog.isShowing()){
                    progressDialog.dismiss();
                }
            }
        }catch (Exception ignored){

        }
    }

    /**
     * Builds "title\n\nmessage" and bolds only the title; for example, the title "Loading" gets a
     * bold span over indices 0 to 7.
     */
    private void setLoadingDialogText(String title, String message ) {
        int indexOfSubtext = title.length();
        StringBuilder valueText = new StringBuilder();
        valueText.append(title);
        valueText.append("\n\n");
        valueText.append(message);

        SpannableStringBuilder sbRes = new SpannableStringBuilder(valueText.toString());

        final ForegroundColorSpan color = new ForegroundColorSpan(Color.rgb(158,158,158));

        final StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
        sbRes.setSpan(boldSpan, 0, indexOfSubtext, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        progressDialog.setMessage(sbRes);
    }

    /**
     * Parses the response body as JSON into BaseResponse, hides any loading dialog, then prompts
     * for an upgrade with the message, link and required flag. Failures, such as a null body, are
     * only printed.
     */
    public void showDialogUpdate(Response<ResponseBody> responseBodyResponse){
        try{
            Gson gson = new Gson();
            String version = responseBodyResponse.body().string();
            BaseResponse baseResponse = gson.fromJson(version,BaseResponse.class);
            if (progressDialog != null && progressDialog.isShowing()) {
                hideLoadingDialog();
            }
            showUpgradeAppDialog(baseResponse.getMessage(),baseResponse.getLink(),baseResponse.getRequired());
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    public void showUpgradeAppDialog(final String messageDialog, final String apkLink, final boolean required) {
        // A required update gets only the update button; an optional one also gets a Close button
        // that cancels the dialog.
        if (required) {
            final androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(getContext());
            builder.setMessage(messageDialog);
            builder.setCancelable(false);
            builder.setPositiveButton(R.string.system_button_update_app,
                    (dialog, id) -> {
                        moveToStore(apkLink);
                    });

            builder.show();
        } else {
            final androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(getContext());
            builder.setMessage(messageDialog);
            builder.setCancelable(false);

            builder.setPositiveButton(
                    R.string.system_button_update_app,
                    (dialog, id) -> {
                        moveToStore(apkLink);
                    });

            builder.setNegativeButton(
                    R.string.system_button_close,
                    (dialog, id) -> {
                        dialog.cancel();
                    });

            builder.show();
        }
    }

    private void moveToStore(String linkDownload) {
        try {
            // Opens the link in any app that handles ACTION_VIEW; if no app can handle it, the
            // exception is caught and printed.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(linkDownload)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
