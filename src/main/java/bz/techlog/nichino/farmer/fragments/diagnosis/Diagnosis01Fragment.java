/*
 * Shows the diagnosis step that follows the plant choice. It reads the chosen plant back from
 * shared preferences as JSON, enables the pest and disease buttons only when the plant's type tags
 * allow them, and asks the server whether the device has a farm for that plant. Each of the
 * disease, pest and weed handlers writes the chosen class into shared preferences and into the
 * activity's condition and step labels. openFarmFragment then picks the next screen from the farm
 * answer. The host must be a DiagnosisActivity whose plant is already set, because both the cast
 * and checkHasFarm depend on it.
 */
package bz.techlog.nichino.farmer.fragments.diagnosis;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import bz.techlog.nichino.farmer.R;
import bz.techlog.nichino.farmer.activities.diagnosis.DiagnosisActivity;
import bz.techlog.nichino.farmer.fragments.BaseFragment;
import bz.techlog.nichino.farmer.models.HasFarmResponse;
import bz.techlog.nichino.farmer.models.Plant;
import bz.techlog.nichino.farmer.network.ApiRequest;
import bz.techlog.nichino.farmer.network.core.ApiError;
import bz.techlog.nichino.farmer.utils.ErrorUtils;
import bz.techlog.nichino.farmer.utils.FirebaseTrackingUtil;
import bz.techlog.nichino.farmer.utils.SharedPreferencesUtil;

import com.google.gson.Gson;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Diagnosis01Fragment extends BaseFragment {

    public static final String TAG = Diagnosis01Fragment.class.getSimpleName();

    // region Static members
    public static final String START_FROM_ACTIVITY = "START_FROM_ACTIVITY";
    /**
     * onViewCreated reads this argument key to show the back button; newInstances sets it, while
     * newInstancesHideBack sets START_FROM_ACTIVITY to hide the button instead.
     */
    public static final String START_FROM_ACTIVITY_SHOW_BACK = "START_FROM_ACTIVITY_SHOW_BACK";

    // region members
    Unbinder unbinder;
    @BindView(R.id.tvStep1)
    TextView tvStep1;
    @BindView(R.id.btn_disease)
    Button mBtnDisease;
    @BindView(R.id.btn_pest)
    Button mBtnPest;
    @BindView(R.id.view_btn_disease)
    View mViewDiseaseDisable;
    @BindView(R.id.view_btn_pest)
    View mViewPestDisable;
    /**
     * checkHasFarm fills this in asynchronously, and it stays false until a successful reply
     * arrives, so a tap before then opens Diagnosis05Fragment rather than DiagnosisFarmFragment.
     */
    private boolean isHasFarm = false;

    /**
     * Set in onCreateView from getActivity(), and every later method uses it, so nothing may touch
     * it before the view is created.
     */
    DiagnosisActivity mParent;

    public static Diagnosis01Fragment newInstancesHideBack(boolean isBack) {
        Diagnosis01Fragment fragment = new Diagnosis01Fragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(START_FROM_ACTIVITY, isBack);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static Diagnosis01Fragment newInstances(boolean isBack) {
        Diagnosis01Fragment fragment = new Diagnosis01Fragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(START_FROM_ACTIVITY_SHOW_BACK, isBack);
        fragment.setArguments(bundle);
        return fragment;
    }

    // region LifeCycle
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_diagnosis_01, container, false);
        unbinder = ButterKnife.bind(this, view);

        // The cast throws ClassCastException if any other activity hosts this fragment.
        mParent = (DiagnosisActivity) getActivity();
        mParent.setTitle(R.string.title_fragment_diagnosis_01);

        // Diagnosis02Fragment stores this when a plant is picked; an empty value skips the button
        // setup, so the buttons keep their layout state.
        String json = SharedPreferencesUtil.getDiagnosisPlant(mParent);
        if (!TextUtils.isEmpty(json)) {
            Plant plant = new Gson().fromJson(json, Plant.class);
            mParent.step1 = plant.getName();
            // The back button is hidden here, but the showBackButton call just before the return
            // shows it again, and onViewCreated may change it once more from the arguments.
            mParent.hideBackButton();

            checkViewPlantCondition(plant.getType());

        }
        // Uses the activity's step1, which came either from the stored plant just above or from
        // the plant list screen.
        tvStep1.setText(mParent.step1);

        getBaseActivity().showBackButton();

        return view;
    }

    /**
     * Starts both buttons disabled with their overlays visible, then enables each button whose tag
     * appears; for example, tags ["AI害虫"] enable only pest, and an empty list leaves both
     * disabled. tags must be non-null, since isEmpty is called on it directly.
     */
    private void checkViewPlantCondition(List<String> tags) {
        Log.d("TAG99", "checkViewPlantCondition = " + tags);
        if (tags.isEmpty()) {
            mBtnPest.setEnabled(false);
            mBtnPest.setBackground(ContextCompat.getDrawable(mParent, R.drawable.btn_shape_disable));
            mViewPestDisable.setVisibility(View.VISIBLE);

            mBtnDisease.setEnabled(false);
            mBtnDisease.setBackground(ContextCompat.getDrawable(mParent, R.drawable.btn_shape_disable));
            mViewDiseaseDisable.setVisibility(View.VISIBLE);

        } else {
            mBtnPest.setEnabled(false);
            mBtnPest.setBackground(ContextCompat.getDrawable(mParent, R.drawable.btn_shape_disable));
            mViewPestDisable.setVisibility(View.VISIBLE);

            mBtnDisease.setEnabled(false);
            mBtnDisease.setBackground(ContextCompat.getDrawable(mParent, R.drawable.btn_shape_disable));
            mViewDiseaseDisable.setVisibility(View.VISIBLE);
            // A matching tag only ever enables a button, so duplicate or unknown tags change
            // nothing.
            for (String tag : tags) {
                if (tag.equals("AI害虫") || tag.equals("カルテ害虫")) {
                    mBtnPest.setEnabled(true);
                    mViewPestDisable.setVisibility(View.GONE);
                    mBtnPest.setBackground(ContextCompat.getDrawable(mParent, R.drawable.btn_red_shape_new));
                }
                if (tag.equals("AI病害食害") || tag.equals("カルテ病害食害")) {
                    mBtnDisease.setEnabled(true);
                    mBtnDisease.setBackground(ContextCompat.getDrawable(mParent, R.drawable.btn_brown_shape_new));
                    mViewDiseaseDisable.setVisibility(View.GONE);
                }
            }
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            if (getArguments().getBoolean(START_FROM_ACTIVITY)) {
                mParent.hideBackButton();
            }
            if (getArguments().getBoolean(START_FROM_ACTIVITY_SHOW_BACK)) {
                mParent.showBackButton();
            }
        }

        checkHasFarm();
        FirebaseTrackingUtil.trackingScreenFragment(mParent, this);
    }
    @Override
    public void onResume() {
        super.onResume();
        // Runs each time the fragment returns to the foreground, including when coming back from
        // the next step.
        getBaseActivity().hideLogoBottom();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is assigned in onCreateView, which runs before each view is destroyed.
        unbinder.unbind();
    }

    /**
     * Disease and pest both use diagnosis class 1 and clear the plant-click flag; they differ only
     * in the stored class name, the label, the damage value (1 or 2) and the step texts.
     */
    @SuppressWarnings("unused")
    @OnClick(R.id.btn_disease)
    public void onDiseaseTouch() {
        SharedPreferencesUtil.saveDiagnosisClass(mParent, "PEST1");
        SharedPreferencesUtil.saveDiagnosisClearClass(mParent, false);
        SharedPreferencesUtil.saveDiagnosisPlantClick(mParent, false);
        SharedPreferencesUtil.saveDiagnosisLabelCondition(mParent, "disease");
        mParent.condition.setDiagonisclass(1);
        mParent.condition.setDamage(1);
        mParent.step2 = getString(R.string.diagnosis_01_button_pest);
        mParent.step3 = getString(R.string.diagnosis_03_button_disease);

        openFarmFragment();
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.btn_pest)
    public void onPestTouch() {
        SharedPreferencesUtil.saveDiagnosisPlantClick(mParent, false);
        SharedPreferencesUtil.saveDiagnosisClearClass(mParent, false);
        SharedPreferencesUtil.saveDiagnosisClass(mParent, "PEST2");
        SharedPreferencesUtil.saveDiagnosisLabelCondition(mParent, "pest");
        mParent.condition.setDiagonisclass(1);
        mParent.condition.setDamage(2);
        mParent.step2 = getString(R.string.diagnosis_01_button_pest_new_ko);
        mParent.step3 = getString(R.string.diagnosis_03_button_pest);

        openFarmFragment();
    }

    /**
     * Weed uses class 2, stores an empty label and, unlike disease and pest, sets the plant-click
     * flag to true.
     */
    @SuppressWarnings("unused")
    @OnClick(R.id.btn_01_weed)
    public void onWeedTouch(View view) {
        SharedPreferencesUtil.saveDiagnosisLabelCondition(mParent, "");

        SharedPreferencesUtil.saveDiagnosisPlantClick(mParent, true);
        SharedPreferencesUtil.saveDiagnosisClearClass(mParent, false);
        SharedPreferencesUtil.saveDiagnosisClass(mParent, "WEED");
        mParent.condition.setDiagonisclass(2);
        mParent.step2 = getString(R.string.diagnosis_01_button_weed);

        // The damage and step3 choice below reads mParent.plant.is_paddy(), so the plant chosen on
        // the list screen must already be set on the activity.
        if (!mParent.condition.getDiagonisclass().equals(1)) {
            // damage 3 for paddy weeds, 4 for upland weeds
            if (mParent.plant.is_paddy()) {
                mParent.condition.setDamage(3);
                mParent.step3 = getString(R.string.diagnosis_04_button_paddy_weed);
            } else {
                mParent.step3 = getString(R.string.diagnosis_04_button_paddy_upland_weed);
                mParent.condition.setDamage(4);
            }
        }

        openFarmFragment();
    }
    // endregion

    // region Private methods
    private void openFarmFragment() {
        // Both branches push onto the back stack, so back returns to this step; a false flag,
        // including after a failed or unfinished check, leads to Diagnosis05Fragment.
        if(isHasFarm) {
            onReplaceTransactionWithBackStack(R.id.content, new DiagnosisFarmFragment());
        } else {
            onReplaceTransactionWithBackStack(R.id.content, new Diagnosis05Fragment());
        }
    }

    /**
     * Called from onViewCreated; it queries by device id and the activity's plant id, and the
     * loading dialog is hidden on success, on an error response and on failure alike. Only a
     * successful reply with a body changes isHasFarm.
     */
    public void checkHasFarm(){
        mParent.showLoadingDialog();

        String strDeviceId = SharedPreferencesUtil.getDeviceId(mParent);
        ApiRequest.hasFarm(strDeviceId, mParent.plant.getId(), new Callback<HasFarmResponse>() {
            @Override
            public void onResponse(Call<HasFarmResponse> call, Response<HasFarmResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    isHasFarm = response.body().isResult();
                } else {
                    // A non-2xx status or an empty body sends the parsed error and the status code
                    // to the activity's common handler.
                    ApiError error = ErrorUtils.parseError(response);
                    mParent.handleAPIError(mParent, error, response.code());
                }
                mParent.hideLoadingDialog();
            }

            @Override
            public void onFailure(Call<HasFarmResponse> call, Throwable t) {
                mParent.hideLoadingDialog();

                mParent.showErrorAlert();
            }
        });

    }
    // endregion
}
