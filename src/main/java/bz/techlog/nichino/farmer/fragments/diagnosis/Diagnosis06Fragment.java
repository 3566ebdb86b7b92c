/*
 * Shows the captured damage photo and lets the user choose between an AI diagnosis and a survey
 * form. onCreateView binds the views, copies the parent's condition and enables or disables both
 * buttons from the plant's types. onViewCreated deletes the temporary image and wires the resize
 * switch. The AI path encodes the resized bitmap to Base64 in the background and posts it with
 * location and device ID, then opens the AI result screen on success. The survey path picks one of
 * three follow-up fragments by damage code. Most state lives on the parent DiagnosisActivity and
 * in shared preferences.
 */
package bz.techlog.nichino.farmer.fragments.diagnosis;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import bz.techlog.nichino.farmer.R;
import bz.techlog.nichino.farmer.activities.BaseActivity;
import bz.techlog.nichino.farmer.activities.diagnosis.DiagnosisAIActivity;
import bz.techlog.nichino.farmer.activities.diagnosis.DiagnosisActivity;
import bz.techlog.nichino.farmer.fragments.BaseFragment;
import bz.techlog.nichino.farmer.manager.LastKnownLocationManager;
import bz.techlog.nichino.farmer.models.Condition;
import bz.techlog.nichino.farmer.models.DiagnosisHistory;
import bz.techlog.nichino.farmer.models.LocationData;
import bz.techlog.nichino.farmer.network.ApiRequest;
import bz.techlog.nichino.farmer.network.core.ApiError;
import bz.techlog.nichino.farmer.utils.ErrorUtils;
import bz.techlog.nichino.farmer.utils.FirebaseTrackingUtil;
import bz.techlog.nichino.farmer.utils.NetworkUtil;
import bz.techlog.nichino.farmer.utils.SharedPreferencesUtil;
import bz.techlog.nichino.farmer.utils.StringUtil;

import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Diagnosis06Fragment extends BaseFragment {

    public static final String TAG = "Diagnosis06Fragment";


    /**
     * newInstances stores the image URI and damage under these keys; onViewCreated reads only the
     * image entry.
     */
    public static final String URL_IMAGE = "key_url_image";
    public static final String URL_DIAGNOSIS = "key_diagnosis";
    public static final String URL_DAMAGE = "key_damage";

    @BindView(R.id.iv_damage)
    ImageView iv_damage;

    @BindView(R.id.btn_survey)
    Button btn_survey;

    @BindView(R.id.btn_AI)
    Button btn_AI;

    @BindView(R.id.btn_resize_image)
    SwitchCompat btn_resize_image;

    @BindView(R.id.view_btn_ai)
    View view_btn_ai;

    @BindView(R.id.view_btn_survey)
    View view_btn_survey;

    /**
     * Holds the reference mParent.condition had when initView ran; showAISurveyMethod and
     * onSurveyTouch read it, while writes go through mParent.condition.
     */
    private Condition mCondition;
    Context mContext;
    DiagnosisActivity mParent;

    Unbinder unbinder;

    /**
     * Passes the image URI and damage code as arguments. A non-empty URI is what makes
     * onViewCreated delete the parent's temporary image file.
     */
    public static Diagnosis06Fragment newInstances(String imgUri, int damage) {
        Diagnosis06Fragment fragment = new Diagnosis06Fragment();
        Bundle bundle = new Bundle();
        bundle.putString(URL_IMAGE, imgUri);
        bundle.putInt(URL_DAMAGE, damage);
        fragment.setArguments(bundle);
        return fragment;
    }

    public Diagnosis06Fragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View view = inflater.inflate(R.layout.fragment_diagnosis_06, container, false);
        // Binding must come before initView and showAISurveyMethod, which set the bound image and
        // buttons.
        unbinder = ButterKnife.bind(this, view);
        // The host must be a DiagnosisActivity, or this cast throws. Every later step reads plant,
        // condition and bitmaps from it.
        mParent = (DiagnosisActivity) getActivity();
        mContext = getContext();

        // initView sets mCondition, so it has to run before showAISurveyMethod reads it.
        initView();
        showAISurveyMethod(mCondition);
        mParent.showToolbar();

        return view;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (getArguments() != null) {
            // This to delete a temp image
            if (!TextUtils.isEmpty(getArguments().getString(URL_IMAGE))) {
                // Runs the button-state check from onCreateView again, only when an image URI
                // argument is present.
                showAISurveyMethod(mCondition);

                // Deletion is tried three ways: the path as given, then its canonical form, then
                // by file name through Context.deleteFile, which works in the app's private files
                // directory. An IOException while resolving the canonical path ends the attempt
                // with only a printed stack trace.
                if (!TextUtils.isEmpty(mParent.uriImagePath)) {
                    File fileImage = new File(mParent.uriImagePath);
                    boolean deleted = fileImage.delete();
                    if (!deleted) {
                        try {
                            deleted = fileImage.getCanonicalFile().delete();
                            if (!deleted) {
                                mParent.getApplicationContext().deleteFile(fileImage.getName());
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }

        // The switch starts from the stored resize preference, and the parent's flag is synced to
        // it. Toggling updates only the parent; the preference is written back only after a
        // successful AI diagnosis.
        boolean statusSaveImageResize = SharedPreferencesUtil.getImageResizeState(mContext);
        mParent.isSelectedImageResize = statusSaveImageResize;
        btn_resize_image.setChecked(statusSaveImageResize);
        btn_resize_image.setOnCheckedChangeListener(new SwitchCompat.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mParent.isSelectedImageResize = isChecked;
                mParent.setIsUseImageResize(isChecked);
            }
        });

        FirebaseTrackingUtil.trackingScreenFragment(mParent, this);
    }

    @Override
    public void onResume() {
        super.onResume();
        getBaseActivity().hideLogoBottom();
        // Resets the stored diagnosis condition count to zero each time this screen resumes.
        SharedPreferencesUtil.saveDiagnosisCountCondition(mParent, 0);

    }

    /**
     * Saves the plant as JSON in preferences, then sets each button's enabled state, background
     * and covering view. A diagnosis class of 2 enables the survey button without consulting the
     * plant types and leaves the AI button untouched. Otherwise canSurvey and canAI on the parent
     * decide each button, and an empty type list disables both.
     */
    private void showAISurveyMethod(Condition condition) {
        List<String> listPlant = new ArrayList<>();
        // currentPlant takes priority, and plant is the fallback when it is null. A Gson failure
        // is only logged, so no plant JSON is saved on that call.
        if (mParent.currentPlant != null) {
            listPlant = mParent.currentPlant.getType();
            try {
                Gson gsonObject = new Gson();
                String jsonInString = gsonObject.toJson(mParent.currentPlant);
                SharedPreferencesUtil.saveDiagnosisPlant(mParent, jsonInString);
            } catch (Exception e) {
                Log.d(TAG, "Gson crate error");
            }
        } else {
            listPlant = mParent.plant.getType();
            try {
                Gson gsonObject = new Gson();
                String jsonInString = gsonObject.toJson(mParent.plant);
                SharedPreferencesUtil.saveDiagnosisPlant(mParent, jsonInString);
            } catch (Exception e) {
                Log.d(TAG, "Gson crate error");
            }
        }

        boolean statusAccessPlant = false;
        condition.getDamage();
        int diagnosisClass = condition.getDiagonisclass();

        if (diagnosisClass == 2) {
                //can survey
                view_btn_survey.setVisibility(View.GONE);
                btn_survey.setEnabled(true);
                btn_survey.setBackground(ContextCompat.getDrawable(mParent, R.drawable.btn_green_shape_new));
                SharedPreferencesUtil.saveDiagnosisConditionPlantSP(mParent, true);

        } else {
            // Example: with types listed, canSurvey true and canAI false, the survey button gets
            // the green background and no overlay, while the AI button is greyed and covered.
            if (!listPlant.isEmpty()) {
                statusAccessPlant = mParent.canSurvey(listPlant, condition);
                if (!statusAccessPlant) {

                    view_btn_survey.setVisibility(View.VISIBLE);
                    btn_survey.setEnabled(false);
                    btn_survey.setBackground(ContextCompat.getDrawable(mParent, R.drawable.btn_shape_disable));

                    SharedPreferencesUtil.saveDiagnosisConditionPlantSP(mParent, false);

                } else {
                    //can survey
                    view_btn_survey.setVisibility(View.GONE);
                    btn_survey.setEnabled(true);
                    btn_survey.setBackground(ContextCompat.getDrawable(mParent, R.drawable.btn_green_shape_new));

                    SharedPreferencesUtil.saveDiagnosisConditionPlantSP(mParent, true);
                }


                // Both checks write the same condition-plant preference, so the value left stored
                // comes from the AI check.
                statusAccessPlant = mParent.canAI(listPlant, condition);

                if (!statusAccessPlant) {
                    view_btn_ai.setVisibility(View.VISIBLE);
                    btn_AI.setEnabled(false);
                    btn_AI.setBackground(ContextCompat.getDrawable(mParent, R.drawable.btn_shape_disable));

                    SharedPreferencesUtil.saveDiagnosisConditionPlantSP(mParent, false);

                } else {
                    //can AI
                    view_btn_ai.setVisibility(View.GONE);
                    btn_AI.setEnabled(true);
                    btn_AI.setBackground(ContextCompat.getDrawable(mParent, R.drawable.btn_ai_shape_new));

                    SharedPreferencesUtil.saveDiagnosisConditionPlantSP(mParent, true);
                }

            } else {
                // No plant types means neither method is offered, so both buttons are disabled and
                // covered.
                view_btn_ai.setVisibility(View.VISIBLE);
                view_btn_survey.setVisibility(View.VISIBLE);
                // Disable button AI
                btn_AI.setEnabled(false);
                btn_AI.setBackground(ContextCompat.getDrawable(mParent, R.drawable.btn_shape_disable));
                //Disable button form
                btn_survey.setEnabled(false);
                btn_survey.setBackground(ContextCompat.getDrawable(mParent, R.drawable.btn_shape_disable));

                SharedPreferencesUtil.saveDiagnosisConditionPlantSP(mParent, false);
            }
        }
    }


    /**
     * Sets the title and takes the condition from the parent. Shows selectedBitmap when it exists,
     * otherwise the original bitmap. With no original bitmap, a placeholder is shown even if
     * selectedBitmap is set.
     */
    private void initView() {
        mParent.setTitle(R.string.title_fragment_diagnosis_06);
        mCondition = mParent.condition;
        Log.d(TAG, mCondition.toString());

        if (mParent.bitmap != null) {
            iv_damage.setImageBitmap(mParent.selectedBitmap != null ? mParent.selectedBitmap : mParent.bitmap);
        } else {
            iv_damage.setImageDrawable(getActivity().getDrawable(R.drawable.ic_placeholder));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Releases the view bindings; the binder throws if unbind runs again without a new bind.
        unbinder.unbind();
    }

    @OnClick(R.id.btn_AI)
    public void onAITouch() {
        // now set class diagnosis AI
        SharedPreferencesUtil.saveDiagnosisClearClass(mParent, false);
        // Records that AI was chosen, together with the cleared class flag above, before the
        // upload starts.
        SharedPreferencesUtil.saveDiagnosisAIClick(mParent, true);
        handleAI();
    }

    @OnClick(R.id.btn_survey)
    public void onSurveyTouch() {
        // Records that the survey path was chosen and sets method 2 before routing.
        SharedPreferencesUtil.saveDiagnosisClearClass(mParent, false);
        SharedPreferencesUtil.saveDiagnosisAIClick(mParent, false);
        mParent.condition.setMethod(2);
        // The damage code picks the next screen. A code of 1 goes to Diagnosis07Fragment, 3 or 4
        // go to Diagnosis08Fragment, and any other code clears the part and goes to
        // Diagnosis09FragmentNew. Example: damage 4 fails the first test, matches the second and
        // opens Diagnosis08Fragment.
        if (mCondition.getDamage().equals(1)) {
            FragmentManager fmManger = getActivitySupportFragmentManager();
            // This fragment is hidden rather than removed. Any earlier instance under the same tag
            // is removed in the same transaction, so the new one doesn't sit beside an old one.
            FragmentTransaction transaction = fmManger.beginTransaction()
                    .hide(this);
            Fragment currentFragment = fmManger.findFragmentByTag("Diagnosis07Fragment");
            if (currentFragment != null) {
                transaction.remove(currentFragment);
            }

            onAddTransaction(R.id.content, new Diagnosis07Fragment(), "Diagnosis07Fragment", transaction);
        } else if (mCondition.getDamage().equals(3) || mCondition.getDamage().equals(4)) {
            FragmentManager fmManger = getActivitySupportFragmentManager();
            FragmentTransaction transaction = fmManger.beginTransaction()
                    .hide(this);
            Fragment currentFragment = fmManger.findFragmentByTag("Diagnosis08Fragment");
            if (currentFragment != null) {
                transaction.remove(currentFragment);
            }

            onAddTransaction(R.id.content, new Diagnosis08Fragment(), "Diagnosis08Fragment", transaction);

        } else {
            // The part is reset to empty only on this branch.
            mParent.condition.setPart("");
            FragmentManager fmManger = getActivitySupportFragmentManager();
            FragmentTransaction transaction = fmManger.beginTransaction()
                    .hide(this);
            Fragment currentFragment = fmManger.findFragmentByTag("Diagnosis09FragmentNew");
            if (currentFragment != null) {
                transaction.remove(currentFragment);
            }
            onAddTransaction(R.id.content, new Diagnosis09FragmentNew(), "Diagnosis09FragmentNew", transaction);
        }
    }


    private void handleAI() {

        // The loading dialog opens before encoding starts, and the callbacks in diagnosisRequest
        // close it. Method 1 marks the condition as an AI diagnosis.
        getBaseActivity().showImageLoadingDialog();
        mParent.condition.setMethod(1);
        handleCallDiagnosisRequest callDiagnosisRequest = new handleCallDiagnosisRequest();
        callDiagnosisRequest.execute(mParent.getBitmapResize());
    }

    /**
     * Base64 encoding of the resized bitmap runs off the main thread and goes straight into the
     * parent's condition. onPostExecute then runs on the main thread, relabels the dialog and
     * sends the request, so the image is set before the request reads the condition.
     */
    private class handleCallDiagnosisRequest extends AsyncTask<Bitmap, Void, Void> {

        @Override
        protected Void doInBackground(Bitmap... bitmaps) {
            String imageBase64 = StringUtil.getBase64FromBitmap(bitmaps[0]);
            mParent.condition.setImage(imageBase64);

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {

            getBaseActivity().setDialogText(getString(R.string.system_dialog_diagnosis_title), getString(R.string.system_dialog_diagnosis_message));

            diagnosisRequest();
        }
    }

    // Button AI

    private void diagnosisRequest() {
        // Without a network, the dialog is closed and an alert shown before any request is built.
        if (!NetworkUtil.isNetworkAvailable(mContext)) {
            getBaseActivity().hideLoadingDialog();
            getBaseActivity().showNoNetWorkAlert();
            return;
        }
        // With no last known location, both coordinates are sent as empty strings. The request
        // call takes longitude before latitude.
        LocationData locationData = getCurrentLocation();
        String location_lat = locationData != null ? String.valueOf(locationData.getLatitude()) : "";
        String location_log = locationData != null ? String.valueOf(locationData.getLongitude()) : "";

        String deviceId = SharedPreferencesUtil.getDeviceId(mContext);
        try {
            ApiRequest.requestV2Diagnosis(deviceId, mParent.condition,mParent.metadata, location_log, location_lat, new Callback<DiagnosisHistory>() {
                @Override
                public void onResponse(Call<DiagnosisHistory> call, Response<DiagnosisHistory> response) {
                    // A 201 status is handled as an app-upgrade notice, not a result. The body's
                    // message, link and required flag feed the upgrade dialog, and nothing is
                    // saved.
                    if (response.code() == 201) {
                        getBaseActivity().hideLoadingDialog();
                        BaseActivity baseActivity = (BaseActivity) mContext;
                        String titleUpgrade = response.body().getMessage();
                        String messageUpgrade = response.body().getLink();
                        boolean isRequired = response.body().getRequired();
                        baseActivity.showUpgradeAppDialog(titleUpgrade, messageUpgrade, isRequired);
                        return;
                    }
                    if (response.isSuccessful()) {
                        Log.i(TAG, "onResponse:" + response.body());
                        // A successful body needs at least one result to count. Otherwise the
                        // no-data alert appears and the saved diagnosis object is cleared.
                        if (response.body() != null && response.body().getResults() != null && response.body().getResults().size() > 0) {
                            DiagnosisHistory diagnosisHistory = response.body();

                            // Condition and metadata are saved as JSON separately, so a failure in
                            // either is only logged and does not stop the other save or the
                            // navigation.
                            try {
                                Gson gsonObject = new Gson();
                                String jsonInString = gsonObject.toJson(mParent.condition);
                                SharedPreferencesUtil.saveDiagnosisObject(mParent, jsonInString);
                            } catch (Exception e) {
                                Log.d(TAG, "save condition Error");
                            }

                            try {
                                Gson gsonObject = new Gson();
                                String jsonInString = gsonObject.toJson(mParent.metadata);
                                SharedPreferencesUtil.saveDiagnosisMetaData(mParent,jsonInString);
                            } catch (Exception e){
                                Log.d(TAG, "save condition Error");
                            }

                            // The resize choice is persisted only here, after a usable AI result.
                            SharedPreferencesUtil.saveImageResizeState(mContext, mParent.isSelectedImageResize);

                            // The result screen gets the response, the plant ID and the method,
                            // which is 1 on this path, as extras.
                            Intent intent = new Intent(getActivity(), DiagnosisAIActivity.class);
                            intent.putExtra("action", "diagnosis_page");
                            intent.putExtra("data", diagnosisHistory);
                            intent.putExtra("plant_id", mParent.condition.getPlant());
                            intent.putExtra("method", mParent.condition.getMethod());
                            startActivity(intent);

                        } else {
                            getBaseActivity().showAlert(R.string.diagnosis_result_no_data, R.string.system_button_yes);
                            SharedPreferencesUtil.saveDiagnosisObject(mParent, "");
                        }

                    } else {
                        ApiError error = ErrorUtils.parseError(response);
                        // An error with no parsed message falls back to the generic error alert.
                        // Otherwise its message is shown, with a Close button for 403 and a Yes
                        // button for any other code.
                        if (error == null || error.message() == null) {
                            getBaseActivity().hideLoadingDialog();
                            getBaseActivity().showErrorAlert();
                            return;
                        } else {
                            int idString = (response.code() == 403) ? R.string.system_button_close : R.string.system_button_yes;
                            getBaseActivity().showAlert(error.message(), idString);
                            SharedPreferencesUtil.saveDiagnosisObject(mParent, "");
                        }
                    }
                    // Closes the dialog for the paths that reach here without returning early:
                    // success with or without results, and errors that carry a message.
                    getBaseActivity().hideLoadingDialog();
                }

                @Override
                public void onFailure(Call<DiagnosisHistory> call, Throwable t) {
                    // Transport failures show the generic error and clear the saved diagnosis
                    // object.
                    Log.e(TAG, "fail:" + t.getMessage());
                    getBaseActivity().hideLoadingDialog();
                    getBaseActivity().showErrorAlert();
                    SharedPreferencesUtil.saveDiagnosisObject(mParent, "");
                }
            });
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Delegates to the location manager singleton; a null return makes diagnosisRequest send blank
     * coordinates.
     */
    private LocationData getCurrentLocation() {
        LastKnownLocationManager lastKnowLocationManager = LastKnownLocationManager.getInstance(mContext);
        return lastKnowLocationManager.getCurrentLocation(mContext);

    }

}
