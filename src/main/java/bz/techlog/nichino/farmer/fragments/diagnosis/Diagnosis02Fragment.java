/*
 * Lists the plants the device can diagnose and lets the user pick one to start. onCreateView sets
 * the title and starts getPlants, and a successful reply goes through onGetPlantSuccess. That
 * method sorts the plants, groups them by group name into sections in key order, puts a history
 * section first when there are histories, and hands the sections to a sticky-header list. Picking
 * a plant stores it on the DiagnosisActivity and as JSON in shared preferences, then replaces this
 * screen with Diagnosis01Fragment, which reads both.
 */
package bz.techlog.nichino.farmer.fragments.diagnosis;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import bz.techlog.nichino.farmer.R;
import bz.techlog.nichino.farmer.activities.BaseActivity;
import bz.techlog.nichino.farmer.activities.diagnosis.DiagnosisActivity;
import bz.techlog.nichino.farmer.adapters.AbstractItem;
import bz.techlog.nichino.farmer.adapters.PlantsAdapter;
import bz.techlog.nichino.farmer.adapters.PlantsGridAdapter;
import bz.techlog.nichino.farmer.fragments.BaseFragment;
import bz.techlog.nichino.farmer.interfaces.OnHandleClickPlanListener;
import bz.techlog.nichino.farmer.models.Plant;
import bz.techlog.nichino.farmer.models.PlantResponse;
import bz.techlog.nichino.farmer.models.Section;
import bz.techlog.nichino.farmer.network.ApiRequest;
import bz.techlog.nichino.farmer.network.core.ApiError;
import bz.techlog.nichino.farmer.utils.ErrorUtils;
import bz.techlog.nichino.farmer.utils.FirebaseTrackingUtil;
import bz.techlog.nichino.farmer.utils.NetworkUtil;
import bz.techlog.nichino.farmer.utils.PlantComperator;
import bz.techlog.nichino.farmer.utils.SharedPreferencesUtil;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import lombok.NonNull;

import org.zakariya.stickyheaders.StickyHeaderLayoutManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Diagnosis02Fragment extends BaseFragment {
    public static final String TAG = Diagnosis02Fragment.class.getSimpleName();

    // region Static members
    public static final String START_FROM_ACTIVITY = "START_FROM_ACTIVITY";
    public static final String START_FROM_ACTIVITY_SHOW_BACK = "START_FROM_ACTIVITY_SHOW_BACK";

    // region members
    Unbinder unbinder;
    /**
     * Each successful reply replaces these lists rather than appending to them.
     */
    List<Plant> plants = new ArrayList<>();
    List<Plant> historyPlant = new ArrayList<>();
    List<String> grouplist = new ArrayList<>();
    /**
     * Kept across replies; onGetPlantSuccess clears it before rebuilding so sections are not
     * duplicated.
     */
    List<Section> sections = new ArrayList<>();

    @BindView(R.id.ivTimeLine)
    ImageView ivTimeLine;
    private PlantsAdapter adapter;
    private PlantsGridAdapter gridAdapter;

    @BindView(R.id.recyclePlants)
    RecyclerView recyclerView;
    @BindView(R.id.tvStep1)
    TextView tvStep1;
    @BindView(R.id.tvStep2)
    TextView tvStep2;

    @BindView(R.id.tvStep3)
    TextView tvStep3;
    DiagnosisActivity mParent;
    private List<AbstractItem> mItems;


    // endregion

    public static Diagnosis02Fragment newInstances(boolean isBack) {
        // START_FROM_ACTIVITY makes onViewCreated fill the step 2 and 3 labels and hide back,
        // while newInstancesBack's START_FROM_ACTIVITY_SHOW_BACK shows back.
        Diagnosis02Fragment fragment = new Diagnosis02Fragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(START_FROM_ACTIVITY, isBack);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static Diagnosis02Fragment newInstancesBack(boolean isBack) {
        Diagnosis02Fragment fragment = new Diagnosis02Fragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(START_FROM_ACTIVITY_SHOW_BACK, isBack);
        fragment.setArguments(bundle);
        return fragment;
    }

    // region LifeCycle
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onResume() {
        super.onResume();
        getBaseActivity().hideLogoBottom();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_diagnosis_02, container, false);
        unbinder = ButterKnife.bind(this, view);

        mParent = (DiagnosisActivity) getActivity();
        // initView hides the back button, and onViewCreated, which runs after this, may show it
        // again from the arguments.
        initView();
        // The request starts every time the view is created, so returning to this screen from the
        // back stack fetches the list again.
        getPlants();

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            if (getArguments().getBoolean(START_FROM_ACTIVITY)) {
                // The activity's step2 and step3 texts are shown in black only when a diagnosis
                // class was stored earlier; an empty value leaves the labels as the layout sets
                // them.
                if (!TextUtils.isEmpty(SharedPreferencesUtil.getDiagnosisClass(mParent))) {
                    tvStep2.setText(mParent.step2);
                    tvStep2.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                    tvStep3.setText(mParent.step3);
                    tvStep3.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                    mParent.hideBackButton();
                }
            }
            if (getArguments().getBoolean(START_FROM_ACTIVITY_SHOW_BACK)) {
                mParent.showBackButton();
            }
        }

        FirebaseTrackingUtil.trackingScreenFragment(mParent, this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }
    // endregion

    // region Private methods
    private void initView() {
        mParent.setTitle(R.string.title_fragment_diagnosis_02);
        getBaseActivity().hideBackButton();


    }

    @Override
    public void onDetach() {
        super.onDetach();
        // unbinder is null if no view was ever created, and the binding throws on a second unbind.
        if (unbinder != null)
            unbinder.unbind();
    }

    private void getPlants() {
        // With no network, no loading dialog is shown and no request is made; the alert is the
        // only result.
        if (!NetworkUtil.isNetworkAvailable(getContext())) {
            getBaseActivity().showNoNetWorkAlert();
        } else {
            getBaseActivity().showLoadingDialog();
            String strDeviceId = SharedPreferencesUtil.getDeviceId(getContext());
            ApiRequest.getPlants(strDeviceId, new Callback<PlantResponse>() {
                @Override
                public void onResponse(Call<PlantResponse> call, Response<PlantResponse> response) {
                    // A screen left while loading has no activity and no views for the answer.
                    if (!isAdded()) {
                        return;
                    }
                    // 201 falls inside the successful range, so it is checked first: it carries an
                    // app-upgrade prompt (message, link, required flag) instead of a plant list,
                    // and onGetPlantSuccess never sees it.
                    if (response.code() == 201) {
                        getBaseActivity().hideLoadingDialog();
                        ((BaseActivity) getContext()).showUpgradeAppDialog(
                                response.body().getMessage(),
                                response.body().getLink(),
                                response.body().getRequired());
                    } else {
                        if (response.isSuccessful()) {
                            onGetPlantSuccess(response.body());
                            Log.d("TAG99", "isSuccessful = " + String.valueOf(response.body()));
                        } else {
                            // Other non-2xx codes go to the activity's common error handler, and
                            // the loading dialog is hidden after either branch.
                            ApiError error = ErrorUtils.parseError(response);
                            getBaseActivity().handleAPIError(getContext(), error, response.code());
                        }
                        getBaseActivity().hideLoadingDialog();
                    }
                }

                @Override
                public void onFailure(Call<PlantResponse> call, Throwable t) {
                    // Logging comes before the isAdded check, so the failure is recorded even when
                    // the screen is gone.
                    Log.e(TAG, "onFailure:" + t.getMessage());
                    if (!isAdded()) {
                        return;
                    }
                    getBaseActivity().hideLoadingDialog();
                    getBaseActivity().showErrorAlert();
                }
            });
        }
    }

    /**
     * this method handle when getPlant Success
     *
     * @param body
     */
    private void onGetPlantSuccess(PlantResponse body) {
        plants = body.getPlants();
        // The plants are sorted before grouping, so each group keeps the comparator's order among
        // its plants.
        Collections.sort(plants, new PlantComperator());
        historyPlant = body.getHistories();
        Log.i(TAG, "onResponse:" + String.valueOf(historyPlant));
        // Example: plants in groups "B" and "A" plus one with no group give sections "", "A", "B"
        // after any history section, since a null group maps to "" and the TreeMap sorts keys.
        Map<String, List<Plant>> maps = toMap(plants);
        grouplist = toListKey(maps);
        sections.clear();
        // The history section is added only when the reply has at least one history plant; a null
        // or empty list is skipped.
        if (historyPlant != null && historyPlant.size() > 0) {
            Section sectionHistory = new Section();
            sectionHistory = getHistorySection(historyPlant);
            sections.add(sectionHistory);
        }
        sections.addAll(getSections(maps));
        adapter = new PlantsAdapter(sections, getContext(), new OnHandleClickPlanListener() {
            @Override
            public void OnClick(Plant plant) {
                // Both the id on the condition and the whole plant are stored, because
                // Diagnosis01Fragment's weed handler reads is_paddy() and its farm check reads the
                // id from this plant.
                mParent.condition.setPlant(plant.getId());
                mParent.plant = plant;

                // A serialization failure is only logged, and any plant stored earlier is left as
                // it was.
                try {
                    String json = new Gson().toJson(plant);
                    SharedPreferencesUtil.saveDiagnosisPlant(mParent, json);
                } catch (Exception e) {
                    Log.d(TAG, "Gson crate error");
                }

                mParent.step1 = plant.getName();

                // Created without arguments, so neither back-button flag applies in its
                // onViewCreated.
                Diagnosis01Fragment fragment = new Diagnosis01Fragment();
                onReplaceTransactionWithBackStack(R.id.content, fragment);
            }
        });
        // Skips the list when the views are no longer bound; the sticky-header layout manager is
        // set only when the reply has plants.
        if (recyclerView != null) {
            if (!body.getPlants().isEmpty()) {
                recyclerView.setLayoutManager(new StickyHeaderLayoutManager());
            }
            recyclerView.setAdapter(adapter);
        }

    }

    /**
     * Groups plants by getGroup(), counting a null group as ""; plants keep their input order
     * within a group, and the TreeMap orders groups by natural String order.
     */
    private Map<String, List<Plant>> toMap(@NonNull List<Plant> plants) {
        Map<String, List<Plant>> intervals = new TreeMap<>();
        for (Plant leBonCoin : plants) {
            String title;
            if (leBonCoin.getGroup() != null) {
                title = leBonCoin.getGroup();
            } else {
                title = "";
            }
            Log.i(TAG, title);
            List<Plant> intervals1 = intervals.get(title);
            if (intervals1 == null) {
                intervals1 = new ArrayList<>();
                intervals.put(title, intervals1);
            }
            intervals1.add(leBonCoin);
        }
        return intervals;
    }

    /**
     * Keys come out in the TreeMap's sorted order, and the result is kept in grouplist.
     */
    private List<String> toListKey(Map<String, List<Plant>> pintervals) {
        List<String> intervals = new ArrayList<>();
        for (Map.Entry<String, List<Plant>> entry : pintervals.entrySet()) {
            intervals.add(entry.getKey());
        }
        return intervals;
    }

    /**
     * Builds one non-history section per group, in key order, titled with the group name.
     */
    private List<Section> getSections(Map<String, List<Plant>> pintervals) {

        List<Section> newItems = new ArrayList<>();
        for (Map.Entry<String, List<Plant>> entry : pintervals.entrySet()) {
            Section section = new Section();
            section.setAlpha(entry.getKey());
            section.setPlants(entry.getValue());
            section.setHistory(false);
            newItems.add(section);
        }

        return newItems;
    }

    /**
     * Uses the reply's history list as it is, without the sort applied to plants, and marks the
     * section as history.
     */
    private Section getHistorySection(List<Plant> plants) {
        Section section = new Section();
        section.setAlpha(getString(R.string.diagnosis_02_plant_history));
        section.setPlants(plants);
        section.setHistory(true);
        return section;
    }
    // endregion
}
