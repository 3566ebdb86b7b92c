/*
 * Backs the filter tab of the diagnosis history screen. The user picks a method (all, AI or
 * medical), a date range, plants, damage types, farms and a confirmation state, and these choices
 * become a HistoryCondition on the parent activity. Each picker dialog works on a full list
 * (mPlants, mDamages, mFarms, mConfirm) and writes its result into a matching tag list, which a
 * flow-laid RecyclerView shows as removable chips. Submitting or clearing builds the condition and
 * a ConditionData snapshot, hands both to the parent and leaves the tab. When a sticky
 * ConditionDataEvent is posted, its snapshot is fed back into the fields so the tab shows the
 * earlier choices, and the date pickers switch the default locale while open and restore the
 * region locale afterward.
 */
package bz.techlog.nichino.farmer.fragments.history;

import android.app.DatePickerDialog;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import bz.techlog.nichino.farmer.R;
import bz.techlog.nichino.farmer.activities.diagnosis.DiagnosisHistoryActivity;
import bz.techlog.nichino.farmer.adapters.DamagesTagAdapter;
import bz.techlog.nichino.farmer.adapters.FarmTagAdapter;
import bz.techlog.nichino.farmer.adapters.PlantTagAdapter;
import bz.techlog.nichino.farmer.bug.ConditionDataEvent;
import bz.techlog.nichino.farmer.common.manager.async_task.RxJavaAsyncTask;
import bz.techlog.nichino.farmer.fragments.BaseFragment;
import bz.techlog.nichino.farmer.models.ConditionData;
import bz.techlog.nichino.farmer.models.ConfirmItem;
import bz.techlog.nichino.farmer.models.DamageItem;
import bz.techlog.nichino.farmer.models.FarmDataResponse;
import bz.techlog.nichino.farmer.models.HistoryCondition;
import bz.techlog.nichino.farmer.models.LanguageResponse;
import bz.techlog.nichino.farmer.models.Plant;
import bz.techlog.nichino.farmer.models.PlantResponse;
import bz.techlog.nichino.farmer.models.RegionResponse;
import bz.techlog.nichino.farmer.network.ApiRequest;
import bz.techlog.nichino.farmer.network.core.ApiError;
import bz.techlog.nichino.farmer.utils.DateTimeUtil;
import bz.techlog.nichino.farmer.utils.ErrorUtils;
import bz.techlog.nichino.farmer.utils.FirebaseTrackingUtil;
import bz.techlog.nichino.farmer.utils.NetworkUtil;
import bz.techlog.nichino.farmer.utils.SharedPreferencesUtil;
import bz.techlog.nichino.farmer.views.ConfirmListConditionBoxDialog;
import bz.techlog.nichino.farmer.views.CustomDividerGridItemDecoration;
import bz.techlog.nichino.farmer.views.DamageListConditionBoxDialog;
import bz.techlog.nichino.farmer.views.FarmListConditionBoxDialog;
import bz.techlog.nichino.farmer.views.PlantListConditionBoxDialog;

import com.google.gson.Gson;
import com.xiaofeng.flowlayoutmanager.FlowLayoutManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Must be hosted by DiagnosisHistoryActivity, because onCreateView casts the activity to that type
 * and nearly every method calls into it through mParent.
 */
public class ConditionTabFragment extends BaseFragment {

    @BindView(R.id.btnMedical)
    Button btnMedical;
    @BindView(R.id.btnAI)
    Button btnAI;
    @BindView(R.id.btnAll)
    Button btnAll;
    @BindView(R.id.btnStartDate)
    Button btnStartDate;
    @BindView(R.id.btnEndDate)
    Button btnEndDate;
    @BindView(R.id.btnConfirm)
    Button btnConfirm;
    @BindView(R.id.recyclerViewPlant)
    RecyclerView recyclerViewPlant;
    @BindView(R.id.recyclerViewDamages)
    RecyclerView recyclerViewDamages;
    @BindView(R.id.recyclerViewFarm)
    RecyclerView recyclerViewFarm;
    /**
     * Labels from R.array.diagnosis_history_item_display. Index 0 is the default label on
     * btnConfirm and the name of the first confirm item, and index 1 names the second, so the
     * array needs at least two entries.
     */
    private String[] displays;
    public static final String TAG = "ConditionTabFragment";
    private DiagnosisHistoryActivity mParent;

    private Calendar startDate = null;
    private Calendar endDate = null;

    /**
     * Each m-prefixed list is the full set a picker dialog shows, with a selected flag on each
     * item. The matching ...Tag list holds the chosen items that appear as chips and that
     * setValueCondition reads.
     */
    List<Plant> mPlants = new ArrayList<>();
    List<FarmDataResponse> mFarms = new ArrayList<>();
    List<Plant> plantsTag = new ArrayList<>();
    List<DamageItem> mDamages = new ArrayList<>();
    List<DamageItem> damagesTag = new ArrayList<>();
    List<FarmDataResponse> farmsTag = new ArrayList<>();
    /**
     * The two fixed confirm choices are rebuilt by initConfirm, and confirmTag holds the dialog's
     * pick, whose first name decides isConfirmed.
     */
    List<ConfirmItem> mConfirm = new ArrayList<>();
    List<ConfirmItem> confirmTag = new ArrayList<>();
    /**
     * Search method: -1 means all and sends no method, 1 is AI and 2 is medical. The three method
     * buttons set it and handleMethod reads it back.
     */
    private int method = -1;
    boolean isConfirmed = false;
    PlantTagAdapter adapterTagPlant;
    DamagesTagAdapter adapterTagDamage;
    FarmTagAdapter adapterTagFarm;
    /**
     * Snapshot of the whole filter state. It arrives through the sticky event and is rewritten by
     * every submit or clear.
     */
    ConditionData conditionDataSave;
    /**
     * True only during a clear, so setValueCondition skips the confirm filter and resets
     * isConfirmed.
     */
    boolean isClear;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_tab_condition, container, false);
        // A host activity of any other type makes this cast throw ClassCastException.
        mParent = (DiagnosisHistoryActivity) getActivity();
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        displays = getContext().getResources().getStringArray(R.array.diagnosis_history_item_display);
        btnConfirm.setText(displays[0]);
        // Registering delivers an already posted sticky ConditionDataEvent at once on the main
        // thread, so handleData can swap the tag lists before the adapters below are created from
        // them.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initPlantRecyclerView();
        initDamagesRecyclerView();
        initFarmRecyclerView();
        // Preselects the first confirm choice. updateUI later redoes this from a restored
        // snapshot.
        initConfirm(true, false);
        // A restored snapshot may already have filled these lists, in which case no request is
        // made.
        if (mPlants.isEmpty()) {
            getPlants();
        }
        if (mFarms.isEmpty()) {
            getFarms();
        }
        FirebaseTrackingUtil.trackingScreenFragment(mParent, this);
    }

    /**
     * With a saved snapshot, the saved state is applied here and the views are refreshed through
     * InitDataTask. Without one, the method buttons start on All.
     */
    private void initDataEventBus() {
        if (this.conditionDataSave != null) {
            handleData(conditionDataSave);
            handleMethod(conditionDataSave);
            new InitDataTask(mParent).execute(conditionDataSave);
        } else {
            btnAll.setBackground(ContextCompat.getDrawable(mParent, R.drawable.btn_tab_history_condition_item));
            btnAll.setSelected(true);
        }
    }

    /**
     * Copies each non-null list from the snapshot into the fields and keeps the current list when
     * the snapshot's is null. A null damage list instead rebuilds the four defaults, which
     * checkSelectedType indexes into. method and isConfirmed are always overwritten.
     */
    private void handleData(ConditionData data) {
        if (data.getPlantsTag() != null) {
            plantsTag = data.getPlantsTag();
        }
        if (data.getMPlants() != null) {
            mPlants = data.getMPlants();
        }
        if (data.getDamagesTag() != null) {
            damagesTag = data.getDamagesTag();
        }
        if (data.getMDamages() != null) {
            mDamages = data.getMDamages();
        } else {
            initDamages();
        }
        if (data.getFarmsTag() != null) {
            farmsTag = data.getFarmsTag();

        }
        if (data.getMFarms() != null) {
            mFarms = data.getMFarms();

        }
        method = data.getMethod();
        isConfirmed = data.getConfirmTag();
    }

    /**
     * Maps the saved method to a button highlight: 1 selects AI, 2 selects medical, and anything
     * else, including -1, selects All. The method field itself is set by handleData.
     */
    private void handleMethod(ConditionData data) {
        switch (data.getMethod()) {
            case 1:
                setOnAiClick();
                break;
            case 2:
                setOnMedicalClick();
                break;
            default:
                setOnAllClick();
                break;
        }
    }

    /**
     * Restores each date button from the snapshot; a null date shows the placeholder as a hint and
     * leaves the field unchanged. It then refreshes the chip lists the snapshot holds and rebuilds
     * the confirm items, so that true preselects the second item and false the first.
     */
    private void updateUI(ConditionData data) {
        if (data.getStartDate() != null) {
            startDate = data.getStartDate();
            btnStartDate.setText(DateTimeUtil.formatDate(startDate.getTimeInMillis()));
        } else {
            btnStartDate.setHint(getString(R.string.diagnosis_history_search_start_placeholder));
        }
        if (data.getEndDate() != null) {
            endDate = data.getEndDate();
            btnEndDate.setText(DateTimeUtil.formatDate(endDate.getTimeInMillis()));
        } else {
            btnEndDate.setHint(getString(R.string.diagnosis_history_search_end_placeholder));
        }
        if (data.getPlantsTag() != null && adapterTagPlant != null) {
            adapterTagPlant.notifyDataSetChanged();
        }
        if (data.getFarmsTag() != null && adapterTagFarm != null) {
            adapterTagFarm.notifyDataSetChanged();
        }
        if (data.getDamagesTag() != null && adapterTagDamage != null) {
            adapterTagDamage.notifyDataSetChanged();
        }
        if (isConfirmed) {
            initConfirm(false, true);
        } else {
            initConfirm(true, false);
        }
    }

    /**
     * Builds the four damage types in a fixed order: disease, pest, paddy weeds, upland weeds.
     * checkSelectedType hides entries at indices 2 and 3, so reordering this list changes which
     * type gets hidden. Each item's id equals its filter value.
     */
    private void initDamages() {
        mDamages.clear();
        mDamages.add(createDamageItem(1, R.string.diagnosis_history_search_damages_disease, 1, true));
        mDamages.add(createDamageItem(2, R.string.diagnosis_history_search_damages_pest, 2, true));
        mDamages.add(createDamageItem(3, R.string.diagnosis_history_search_damages_weeds_paddy, 3, true));
        mDamages.add(createDamageItem(4, R.string.diagnosis_history_search_damages_weeds_upland, 4, true));
    }

    /**
     * Wraps the single filter value in a list, because setValueCondition concatenates every chip's
     * value list into the damages filter. Items start unselected.
     */
    private DamageItem createDamageItem(int id, int nameResId, int value, boolean isShowing) {
        List<Integer> value1 = new ArrayList<>();
        value1.add(value);
        return new DamageItem(id, getString(nameResId), value1, false, isShowing);
    }


    /*
  Plant recyclerview method==========>
   */
    private void initPlantRecyclerView() {
        // Only deletion reacts; tapping a chip does nothing.
        adapterTagPlant = new PlantTagAdapter(plantsTag, mParent, new PlantTagAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
            }

            @Override
            public void onItemDelete(View view, int position) {
                // The full-list entry is unmarked before the chip is removed, because the chip at
                // position is needed for the id comparison. Removing first would read the next
                // chip, or go out of range on the last one.
                for (int index = 0; index < mPlants.size(); index++) {
                    if (plantsTag.get(position).getId() == mPlants.get(index).getId()) {
                        mPlants.get(index).setSelected(false);
                    }
                }
                plantsTag.remove(position);
                adapterTagPlant.notifyDataSetChanged();
            }
        });

        FlowLayoutManager flowLayoutManager = new FlowLayoutManager();
        flowLayoutManager.setAutoMeasureEnabled(true);
        recyclerViewPlant.setLayoutManager(flowLayoutManager);
        recyclerViewPlant.setAdapter(adapterTagPlant);
        recyclerViewPlant.setHasFixedSize(true);
        final CustomDividerGridItemDecoration dividerItemDecoration = new CustomDividerGridItemDecoration(mParent, 10, 5);
        recyclerViewPlant.addItemDecoration(dividerItemDecoration);
    }

    /*
    Damages recyclerview method===>
    */
    private void initDamagesRecyclerView() {
        adapterTagDamage = new DamagesTagAdapter(damagesTag, mParent, new DamagesTagAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
            }

            @Override
            public void onItemDelete(View view, int position) {
                // Same unmark-then-remove order as the plant chips, using the damage ids.
                for (int index = 0; index < mDamages.size(); index++) {
                    if (damagesTag.get(position).getId() == mDamages.get(index).getId()) {
                        mDamages.get(index).setSelected(false);
                    }
                }
                damagesTag.remove(position);
                adapterTagDamage.notifyDataSetChanged();
            }
        });

        FlowLayoutManager flowLayoutManager = new FlowLayoutManager();
        flowLayoutManager.setAutoMeasureEnabled(true);
        recyclerViewDamages.setLayoutManager(flowLayoutManager);
        recyclerViewDamages.setAdapter(adapterTagDamage);
        recyclerViewDamages.setHasFixedSize(true);
        final CustomDividerGridItemDecoration dividerItemDecoration = new CustomDividerGridItemDecoration(mParent, 10, 5);
        recyclerViewDamages.addItemDecoration(dividerItemDecoration);
    }

    /*
    Farm recycler view
     */
    private void initFarmRecyclerView() {
        adapterTagFarm = new FarmTagAdapter(farmsTag, mParent, new FarmTagAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
            }

            @Override
            public void onDeleteClick(View view, int position) {
                // Farms are compared by get_id, with the same unmark-then-remove order.
                for (int index = 0; index < mFarms.size(); index++) {
                    if (farmsTag.get(position).get_id() == mFarms.get(index).get_id()) {
                        mFarms.get(index).setSelected(false);
                    }
                }
                farmsTag.remove(position);
                adapterTagFarm.notifyDataSetChanged();
            }
        });

        FlowLayoutManager flowLayoutManager = new FlowLayoutManager();
        flowLayoutManager.setAutoMeasureEnabled(true);
        recyclerViewFarm.setLayoutManager(flowLayoutManager);
        recyclerViewFarm.setAdapter(adapterTagFarm);
        recyclerViewFarm.setHasFixedSize(true);
        final CustomDividerGridItemDecoration dividerItemDecoration = new CustomDividerGridItemDecoration(mParent, 10, 5);
        recyclerViewFarm.addItemDecoration(dividerItemDecoration);
    }

    @Override
    public void onDestroy() {
        // Puts the default locale back to the saved region. A date picker may have switched it,
        // and onDateSet restores it only when a date is picked.
        resetConfigToLocal();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.e("fffff","destroy");
        // Drops the sticky snapshot event so a later registration does not replay it, then
        // unregisters. onViewCreated registers again when the view is rebuilt.
        EventBus.getDefault().removeStickyEvent(ConditionDataEvent.class);
        EventBus.getDefault().unregister(this);
    }

    /*
    Condition================>
     */
//    Button All Method
    @OnClick(R.id.btnAll)
    public void onAllClicked(View view) {
        // The value -1 leaves the method unset in the built condition.
        setOnAllClick();
        method = -1;
    }

    //    Button AI Method
    @OnClick(R.id.btnAI)
    public void onAIClicked(View view) {
        setOnAiClick();
        method = 1;
    }

    //    Button Medical Method
    @OnClick(R.id.btnMedical)
    public void onMedicalClicked(View view) {
        setOnMedicalClick();
        method = 2;
    }

    public void setOnAllClick() {
        btnAll.setBackground(ContextCompat.getDrawable(mParent, R.drawable.btn_tab_history_condition_item));
        btnAll.setSelected(true);
        btnAI.setBackgroundResource(android.R.color.transparent);
        btnAI.setSelected(false);
        btnMedical.setBackgroundResource(android.R.color.transparent);
        btnMedical.setSelected(false);
    }

    public void setOnAiClick() {
        btnAI.setBackground(ContextCompat.getDrawable(mParent, R.drawable.btn_tab_history_condition_item));
        btnAI.setSelected(true);
        btnAll.setBackgroundResource(android.R.color.transparent);
        btnAll.setSelected(false);
        btnMedical.setBackgroundResource(android.R.color.transparent);
        btnMedical.setSelected(false);
    }

    public void setOnMedicalClick() {
        btnMedical.setBackground(ContextCompat.getDrawable(mParent, R.drawable.btn_tab_history_condition_item));
        btnMedical.setSelected(true);
        btnAll.setBackgroundResource(android.R.color.transparent);
        btnAll.setSelected(false);
        btnAI.setBackgroundResource(android.R.color.transparent);
        btnAI.setSelected(false);
    }

//    Calendar and submit condition========>

    @OnClick(R.id.btnStartDate)
    public void onStartDate(View view) {
        // The locale is changed before the picker is built so that the picker uses it.
        setConfigRegionForCalendar();
        showStartDate();
    }

    @OnClick(R.id.btnBackTab)
    public void onBackTab(View view) {
        // Leaves the tab without building a condition or snapshot.
        mParent.backStack(false, false);
    }

    @OnClick(R.id.btnSubmitCondition)
    public void onSubmitCondition(View view) {
        // Restores the locale, then builds the condition with the confirm filter included and
        // passes it with isSetCondition true before returning.
        resetConfigToLocal();
        isClear = false;
        setValueCondition(true);
        mParent.backStack(true, false);
    }

    @OnClick(R.id.btnClear)
    public void onClearCondition(View view) {
        // Every tag list, selected flag, date and the method are reset before setValueCondition
        // runs, so the rebuilt condition carries no filters. With isClear set, it also leaves out
        // the confirm filter and sets isConfirmed to false.
        mParent.condition = null;
//Clear tag
        farmsTag.clear();
        adapterTagFarm.notifyDataSetChanged();
        plantsTag.clear();
        damagesTag.clear();
        adapterTagDamage.notifyDataSetChanged();
        adapterTagPlant.notifyDataSetChanged();

//Control button
        resetControlBtn();

        clearItemSelected();

//Reset text and calendar
        btnStartDate.setText(mParent.getString(R.string.diagnosis_history_search_start_placeholder));
        // Both date buttons get the placeholder as text here, whereas updateUI shows it as a hint.
        btnEndDate.setText(mParent.getString(R.string.diagnosis_history_search_end_placeholder));
        if (startDate != null) {
            startDate = null;
        }
        if (endDate != null) {
            endDate = null;
        }
        isClear = true;
        setValueCondition(false);
        mParent.disableButtonLastYear();
        mParent.backStack(true, true);
    }

    /**
     * Unmarks every entry of the three full lists so the pickers open with nothing checked.
     * mConfirm is left unchanged.
     */
    private void clearItemSelected() {
        for (FarmDataResponse farm : mFarms) {
            farm.setSelected(false);
        }

        for (Plant pl : mPlants) {
            pl.setSelected(false);
        }

        for (DamageItem damage : mDamages) {
            damage.setSelected(false);
        }
    }

    /**
     * Sets the default locale from the stored language JSON. A languageId of "ja" in any case, or
     * JSON that fails to parse, gives "ja", and any other id, such as "vi", gives "en". An empty
     * stored string returns early and keeps the current default.
     */
    private void setConfigRegionForCalendar() {
        String language = SharedPreferencesUtil.getLanguage(mParent);
        if (language.isEmpty()) {
            return;
        }
        LanguageResponse data = null;
        try {
            data = new Gson().fromJson(language, LanguageResponse.class);
        } catch (Exception e) {
            Log.d(TAG, "Condition From Server Error");
        }

        String region = (data == null || data.getLanguageId().toUpperCase(Locale.ROOT).equals("JA")) ? "ja" : "en";
        Locale locale = new Locale(region);
        Locale.setDefault(locale);
        Configuration configuration = new Configuration();
        configuration.setLocale(locale);
    }


    /**
     * Sets the default locale from the stored region JSON's regionId. Nothing changes if either
     * stored string is empty or the region JSON fails to parse. It runs after a date is picked, on
     * submit and on destroy.
     */
    private void resetConfigToLocal() {
        String language = SharedPreferencesUtil.getLanguage(mParent);
        String region = SharedPreferencesUtil.getRegion(mParent);
        if (language.isEmpty()) {
            return;
        } else if (region.isEmpty()) {
            return;
        }
        RegionResponse data = null;
        try {
            data = new Gson().fromJson(region, RegionResponse.class);
        } catch (Exception e) {
            Log.d(TAG, "Condition From Server Error");
        }
        if (data != null) {
            Locale locale = new Locale(data.getRegionId());
            Locale.setDefault(locale);
            Configuration configuration = new Configuration();
            configuration.setLocale(locale);
        }
    }

    /**
     * Builds a fresh HistoryCondition on the parent from the tag lists, method, dates and confirm
     * choice, adding each filter only when it has a value. It then saves the full state into
     * conditionDataSave and passes both to the parent. Example: with method 1, chips for disease
     * (value 1) and pest (value 2), and no plants or farms, the condition gets method 1, damages
     * [1, 2] and no plant or farm list.
     */
    private void setValueCondition(boolean isSetCondition) {
        mParent.condition = new HistoryCondition();
        List<String> getFarmsIdArray = new ArrayList<>();
        List<String> getPlantsIdArray = new ArrayList<>();
        List<Integer> getDamagesIdArray = new ArrayList<>();
        List<String> getConfirmIdArray = new ArrayList<>();
        String[] displays = this.displays;
        if (method != -1) {
            mParent.condition.setMethod(method);
        }
        for (int i = 0; i < plantsTag.size(); i++) {
            getPlantsIdArray.add(plantsTag.get(i).getId());
        }
        if (!getPlantsIdArray.isEmpty()) {
            mParent.condition.setPlants(getPlantsIdArray);
        }
        // Damage values are flattened, so a chip whose value list holds several ids adds all of
        // them.
        for (int i = 0; i < damagesTag.size(); i++) {
            getDamagesIdArray.addAll(damagesTag.get(i).getValue());
        }

        if (!getDamagesIdArray.isEmpty()) {
            mParent.condition.setDamages(getDamagesIdArray);
        }
        for (int i = 0; i < farmsTag.size(); i++) {
            getFarmsIdArray.add(farmsTag.get(i).get_id());
        }
        if (!getFarmsIdArray.isEmpty()) {
            mParent.condition.setFarms(getFarmsIdArray);
        }
        // Dates go out as strings from DateTimeUtil.formatDate, the same format the buttons show.
        if (startDate != null) {
            mParent.condition.setCreatedMin(DateTimeUtil.formatDate(startDate.getTimeInMillis()));
        }
        if (endDate != null) {
            mParent.condition.setCreatedMax(DateTimeUtil.formatDate(endDate.getTimeInMillis()));
        }
        if (!isClear) {
            for (int i = 0; i < confirmTag.size(); i++) {
                getConfirmIdArray.add(confirmTag.get(i).getName());
            }

            if (!getConfirmIdArray.isEmpty()) {
                // The first picked item's name decides: the first display label means not
                // confirmed and any other label means confirmed. With no pick, isConfirmed keeps
                // its earlier value.
                if (displays[0].equals(getConfirmIdArray.get(0))) {
                    isConfirmed = false;
                } else {
                    isConfirmed = true;
                }
            }
            mParent.condition.setIsConfirmed(isConfirmed);
        } else {
            // Boolean.parseBoolean(null) returns false, so a clear always leaves isConfirmed
            // false.
            isConfirmed = Boolean.parseBoolean(null);
        }
        /*
        save data in local
         */
        if (conditionDataSave == null) {
            conditionDataSave = new ConditionData();
        }
        // The snapshot object is created once and then reused. Dates are written only when set, so
        // a null date leaves any date already stored in the snapshot.
        conditionDataSave.setConfirmTag(isConfirmed);
        conditionDataSave.setMConfirm(mConfirm);
        conditionDataSave.setPlantsTag(plantsTag);
        conditionDataSave.setMPlants(mPlants);
        conditionDataSave.setDamagesTag(damagesTag);
        conditionDataSave.setMDamages(mDamages);
        conditionDataSave.setFarmsTag(farmsTag);
        conditionDataSave.setMFarms(mFarms);
        conditionDataSave.setMethod(method);

        if (startDate != null) {
            conditionDataSave.setStartDate(startDate);
        }
        if (endDate != null) {
            conditionDataSave.setEndDate(endDate);
        }
        mParent.setDataCondition(conditionDataSave, isSetCondition);
    }

    //    Event bus
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void conditionEvent(ConditionDataEvent event) {
        // Ignores the event while the fragment is not attached, since initDataEventBus uses
        // mParent and the bound views.
        if (isAdded()) {
            conditionDataSave = event.getCondition();
            initDataEventBus();
        }
    }

    /**
     * Does the same as setOnAllClick and also resets method to -1; the clear button uses it.
     */
    private void resetControlBtn() {
        btnAll.setBackground(ContextCompat.getDrawable(mParent, R.drawable.btn_tab_history_condition_item));
        btnAI.setBackgroundResource(android.R.color.transparent);
        btnMedical.setBackgroundResource(android.R.color.transparent);
        btnAll.setSelected(true);
        btnAI.setSelected(false);
        btnMedical.setSelected(false);
        method = -1;
    }

    @OnClick(R.id.btnEndDate)
    public void onEndDate(View view) {
        // The locale is set before the picker is built.
        setConfigRegionForCalendar();
        showEndDate();
    }

    @OnClick(R.id.btnFarmField)
    public void onFarmField(View view) {
        showDialogSelectedFarm();
    }

    @OnClick(R.id.btnPlantField)
    public void onPlantField(View view) {
        showDialogSelectedPlant();
    }

    //    Show Dialog Select Plant
    private void showDialogSelectedPlant() {
        PlantListConditionBoxDialog dialog;
        // The dialog receives the full plant list. Both submit and cancel replace the chips with
        // the list it returns, so cancel also rewrites plantsTag.
        dialog = new PlantListConditionBoxDialog(mParent, mPlants, new PlantListConditionBoxDialog.OnClickListenerProduct() {
            @Override
            public void onSummitClicked(List<Plant> plants) {
                plantsTag.clear();
                plantsTag.addAll(plants);
                adapterTagPlant.notifyDataSetChanged();
            }

            @Override
            public void onCancelClicked(List<Plant> plants) {
                plantsTag.clear();
                plantsTag.addAll(plants);
                adapterTagPlant.notifyDataSetChanged();
            }
        });
        dialog.setCancelable(false);
        dialog.show();
    }

    @OnClick(R.id.btnDamagesField)
    public void onDamagesField(View view) {
        showDialogSelectedDamages();
    }

    @OnClick(R.id.btnConfirm)
    public void onConfirm(View view) {
        showDialogConfirm();
    }

    //    Show Dialog Select damages
    private void checkSelectedType() {
        // All damages are shown first, and then at most one is hidden based on the chosen plants.
        // One paddy plant alone hides upland weeds (index 3). Any selection without a paddy plant
        // hides paddy weeds (index 2). Two or more plants that include a paddy plant hide nothing.
        // This needs at least four entries in mDamages, so an empty list gets the defaults first.
        if (mDamages.isEmpty()) {
            initDamages();
        }
        for (DamageItem damage : mDamages) {
            damage.setShowing(true);
        }
        if (!plantsTag.isEmpty()) {
            boolean isPaddy = false;
            for (Plant item : plantsTag) {
                if (item.is_paddy()) {
                    isPaddy = true;
                }
            }
            if (isPaddy) {
                if (plantsTag.size() <= 1) {
                    mDamages.get(3).setShowing(false);
                }
            } else {
                mDamages.get(2).setShowing(false);
            }
        }
    }

    /**
     * Recomputes which damage types are visible from the current plant chips each time the dialog
     * opens, so later plant changes show up here.
     */
    private void showDialogSelectedDamages() {
        checkSelectedType();
        for (Plant plant : plantsTag) {
            Log.d("TAG11", "items " + plant.is_paddy());
        }
        DamageListConditionBoxDialog dialog = new DamageListConditionBoxDialog(mParent, mDamages, new DamageListConditionBoxDialog.OnClickListenerProduct() {
            @Override
            public void onSummitClicked(List<DamageItem> damageItems) {
                damagesTag.clear();
                damagesTag.addAll(damageItems);
                adapterTagDamage.notifyDataSetChanged();
            }

            @Override
            public void onCancelClicked(List<DamageItem> damageItems) {
                damagesTag.clear();
                damagesTag.addAll(damageItems);
                adapterTagDamage.notifyDataSetChanged();
            }
        });
        dialog.setCancelable(false);

        dialog.show();
    }

    //    Show Dialog Select farms
    private void showDialogSelectedFarm() {
        // Same pattern as the plant picker: both dialog buttons replace farmsTag with the returned
        // list.
        FarmListConditionBoxDialog dialog = new FarmListConditionBoxDialog(mParent, mFarms, new FarmListConditionBoxDialog.OnClickListenerProduct() {
            @Override
            public void onSummitClicked(List<FarmDataResponse> farmDataResponses) {
                farmsTag.clear();
                farmsTag.addAll(farmDataResponses);
                adapterTagFarm.notifyDataSetChanged();
            }

            @Override
            public void onCancelClicked(List<FarmDataResponse> farmDataResponses) {
                farmsTag.clear();
                farmsTag.addAll(farmDataResponses);
                adapterTagFarm.notifyDataSetChanged();
            }
        });
        dialog.setCancelable(false);

        dialog.show();
    }

    //    Method call API
//    Get Plants API
    private void getPlants() {
        // This request checks connectivity first. With no network it shows an alert and leaves
        // mPlants unchanged.
        if (!NetworkUtil.isNetworkAvailable(mParent)) {
            mParent.showNoNetWorkAlert();
        } else {
            final String device = SharedPreferencesUtil.getDeviceId(mParent);
            ApiRequest.getPlants(device, new retrofit2.Callback<PlantResponse>() {
                @Override
                public void onResponse(Call<PlantResponse> call, retrofit2.Response<PlantResponse> response) {
                    // Status 201 is handled as an upgrade notice, not as data. Its body supplies
                    // the dialog's message, link and required flag, and mPlants is not filled.
                    if (response.code() == 201) {
                        mParent.showUpgradeAppDialog(response.body().getMessage(), response.body().getLink(), response.body().getRequired());
                    } else if (response.isSuccessful()) {
                        // Clears and refills in place, keeping the same list object that the plant
                        // picker later receives.
                        mPlants.clear();
                        mPlants.addAll(response.body().getPlants());
                    } else {
                        ApiError apiError = ErrorUtils.parseError(response);
                        mParent.handleAPIError(mParent, apiError, response.code());
                    }
                }

                @Override
                public void onFailure(Call<PlantResponse> call, Throwable t) {
                    Log.e(TAG, "onFailure:" + t.getMessage());
                    mParent.showErrorAlert();
                }
            });
        }
    }

    //    Get Farms API
    public void getFarms() {
        // Replaces mFarms in place on success. Other responses go to the parent's API error
        // handler, and transport failures show the error alert.
        final String device = SharedPreferencesUtil.getDeviceId(mParent);
        ApiRequest.getFarmAll(device, null, new Callback<List<FarmDataResponse>>() {
            @Override
            public void onResponse(Call<List<FarmDataResponse>> call, Response<List<FarmDataResponse>> response) {
                if (response.isSuccessful()) {
                    mFarms.clear();
                    mFarms.addAll(response.body());
                } else {
                    ApiError apiError = ErrorUtils.parseError(response);
                    mParent.handleAPIError(mParent, apiError, response.code());
                }
            }

            @Override
            public void onFailure(Call<List<FarmDataResponse>> call, Throwable t) {
                mParent.showErrorAlert();
            }
        });
    }

    //   Calendar and dialog============>
//    Dialog get date
    public void showStartDate() {
        // The picker opens on today when no start date exists yet. startDate is set only once a
        // date is picked.
        final Calendar calendar = startDate != null ? startDate : Calendar.getInstance();
        // The listener writes into the same Calendar, which is startDate itself when one exists,
        // so picking a date edits that object in place.
        DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                // The locale is restored once a date is picked.
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, month);
                calendar.set(Calendar.DAY_OF_MONTH, day);
                startDate = calendar;
                btnStartDate.setText(DateTimeUtil.formatDate(startDate.getTimeInMillis()));
                resetConfigToLocal();
            }
        };

        // Months are zero-based in both Calendar and DatePickerDialog, so they pass through
        // unchanged.
        DatePickerDialog datePicker = new DatePickerDialog(mParent, date, calendar.get
                (Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        datePicker.show();
    }

    public void showEndDate() {
        // A missing end date opens the picker on today. endDate is set only once a date is picked.
        final Calendar calendar = endDate != null ? endDate : Calendar.getInstance();
        DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, month);
                calendar.set(Calendar.DAY_OF_MONTH, day);
                endDate = calendar;
                btnEndDate.setText(DateTimeUtil.formatDate(endDate.getTimeInMillis()));
                resetConfigToLocal();
            }
        };

        DatePickerDialog datePicker = new DatePickerDialog(mParent, date, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        // Blocks picking an end day earlier than the chosen start date.
        if (this.startDate != null) {
            datePicker.getDatePicker().setMinDate(this.startDate.getTimeInMillis());
        }
        datePicker.show();
    }

    //    Confirm===========>
    //    Show Dialog Select Confirm
    public void showDialogConfirm() {

        ConfirmListConditionBoxDialog dialog;
        // Both buttons replace confirmTag with the returned list, but only submit updates the
        // button label. The label becomes the first picked name, or the default label when nothing
        // is picked.
        dialog = new ConfirmListConditionBoxDialog(mParent, mConfirm, new ConfirmListConditionBoxDialog.OnClickListenerProduct() {
            @Override
            public void onSummitClicked(List<ConfirmItem> typeItem) {
                confirmTag.clear();
                confirmTag.addAll(typeItem);
                String[] type_En = displays;
                if (!confirmTag.isEmpty()) {
                    btnConfirm.setText(confirmTag.get(0).getName());
                } else {
                    btnConfirm.setText(type_En[0]);
                }
            }

            @Override
            public void onCancelClicked(List<ConfirmItem> typeItem) {
                confirmTag.clear();
                confirmTag.addAll(typeItem);
            }
        });
        dialog.setCancelable(false);

        dialog.show();
    }

    //   Confirm and Dialog init selected===========>

    private void initConfirm(Boolean _item0Selected, Boolean _item1Selected) {
        // Rebuilds the two confirm choices from displays, with ids 1 and 2 and values [1] and [2];
        // the two flags set which one starts selected. displays must already be loaded, as
        // onViewCreated does before its first call.
        mConfirm.clear();
        String[] listDisplay = displays;
        mConfirm.add(new ConfirmItem(1, listDisplay[0], new ArrayList<Integer>() {{
            add(1);
        }}, _item0Selected, true));
        mConfirm.add(new ConfirmItem(2, listDisplay[1], new ArrayList<Integer>() {{
            add(2);
        }}, _item1Selected, true));
    }

    /**
     * Refreshes the views on the UI thread from a ConditionData snapshot that initDataEventBus has
     * already applied to the fields.
     */
    private class InitDataTask extends RxJavaAsyncTask<ConditionData, Void, Void> {
        /**
         * Setting the outer mParent here points the fragment at the given activity.
         */
        public InitDataTask(DiagnosisHistoryActivity mParent) {
            super("InitDataTask");
            ConditionTabFragment.this.mParent = mParent;
        }

        /**
         * No background work is done; the task only delays updateUI until after it completes.
         */
        @Override
        public Void doInBackground(ConditionData... conditionData) {
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // conditionDataSave is read when the posted block runs, so the latest snapshot at that
            // moment is the one shown.
            if (mParent != null) {
                mParent.runOnUiThread(() -> {
                    if (conditionDataSave != null) {
                        updateUI(conditionDataSave);
                    }
                });
            }
        }
    }

}
