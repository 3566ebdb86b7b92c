/*
 * Shows a filter dialog where the user picks a method from three mutually exclusive buttons (codes
 * 0, 1 and 2) and a set of plants, then hands the chosen plant ids and method to the caller's
 * listener on submit. onCreate binds the views and sets up the tag list. It then starts a fetch of
 * all plants, applies any preset method from the passed Condition and copies its plant ids. When
 * the fetch succeeds, plants whose ids match the copied ids are marked selected and shown as tags.
 * mPlants holds the fetched plants, and mPlantsTag holds the chosen ones and backs the tag
 * adapter.
 */
package bz.techlog.nichino.farmer.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import bz.techlog.nichino.farmer.R;
import bz.techlog.nichino.farmer.activities.BaseActivity;
import bz.techlog.nichino.farmer.adapters.PlantTagAdapter;
import bz.techlog.nichino.farmer.models.Condition;
import bz.techlog.nichino.farmer.models.Plant;
import bz.techlog.nichino.farmer.models.PlantResponse;
import bz.techlog.nichino.farmer.network.ApiRequest;
import bz.techlog.nichino.farmer.network.core.ApiError;
import bz.techlog.nichino.farmer.utils.ErrorUtils;
import bz.techlog.nichino.farmer.utils.NetworkUtil;
import bz.techlog.nichino.farmer.utils.SharedPreferencesUtil;

import com.xiaofeng.flowlayoutmanager.FlowLayoutManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChartConditionDialog extends Dialog {

    /**
     * Receives the selected plant ids in tag order and the method code 0, 1 or 2 when the user
     * submits.
     */
    public interface OnClickListenerCondition {
        void onItemClicked(List<String> plants, int method);
    }

    @BindView(R.id.btnAll)
    Button btnAll;

    @BindView(R.id.btnAI)
    Button btnAI;

    @BindView(R.id.btnMedical)
    Button btnMedical;

    @BindView(R.id.recyclerViewPlant)
    RecyclerView recyclerViewPlant;

    @BindView(R.id.llControlPlant)
    LinearLayout llControlPlant;

    private PlantTagAdapter adapterTagPlant;
    private Context mContext;
    private BaseActivity activity;
    /**
     * Method code sent on submit: 0 for btnAll, 1 for btnAI, 2 for btnMedical. It starts at 0
     * until a preset or a button tap changes it.
     */
    private int method = 0;

    private OnClickListenerCondition onClickListener;

    private Condition mCondition;

    /**
     * Every plant returned by the server, refilled on each successful fetch and passed as is to
     * the plant list dialog.
     */
    private List<Plant> mPlants = new ArrayList<>();

    /**
     * Chosen plants shown as tags, handed to the adapter at setup; the code edits this list in
     * place and then calls notifyDataSetChanged.
     */
    private List<Plant> mPlantsTag = new ArrayList<>();

    /**
     * Plant ids taken from the preset Condition, kept until the plant list arrives so they can be
     * matched to Plant objects.
     */
    private List<String> mPlantsId = new ArrayList<>();

    /**
     * When true, the plant section llControlPlant is hidden, so only the method buttons can be
     * used.
     */
    private boolean mIsOtherPlant;

    /**
     * condition may be null, meaning no preset. activity is used for the network, upgrade and
     * error alerts.
     */
    public ChartConditionDialog(Context context, BaseActivity activity, boolean isOtherPlant, Condition condition, OnClickListenerCondition onClickListener) {
        super(context);
        this.mContext = context;
        this.activity = activity;
        this.onClickListener = onClickListener;
        this.mCondition = condition;
        this.mIsOtherPlant = isOtherPlant;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because window features cannot be requested after
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_chart_condition);
        Log.d("TAG11","condition = "+mCondition);
        if (mCondition != null) {
            Log.d("TAG11","condition1 = "+mCondition.getMethod());
            Log.d("TAG11","condition2 = "+mCondition.getDamage());
            Log.d("TAG11","condition3 = "+mCondition.getPlants());
        }

        // Binding must happen before any bound field is used; the steps below touch
        // llControlPlant, the recycler and the method buttons.
        ButterKnife.bind(this);
        llControlPlant.setVisibility(mIsOtherPlant ? View.GONE : View.VISIBLE);
        // The adapter is created before the fetch starts, so the fetch callback's
        // initPlantCondition can notify it.
        initPlantRecyclerView();
        // Starts the plant list request; the preset plant ids are applied in its success callback.
        getPlants();
        if (mCondition != null && mCondition.getMethod() != null) {
            initMethodControl();
        }
        // The ids are copied so initPlantCondition can match them; clearing first keeps the list
        // free of ids from an earlier run.
        if (mCondition != null && mCondition.getPlants() != null) {
            mPlantsId.clear();
            mPlantsId.addAll(mCondition.getPlants());
        }
    }

    /**
     * Marks as selected, and adds to the tags, each plant whose id equals one of mPlantsId. Tags
     * follow mPlants order, not preset order: plants [a, b, c] with ids [c, a] give tags [a, c]. A
     * plant is added once per matching id, so an id listed twice adds that plant twice. Plants
     * that match no id keep their current selected flag.
     */
    private void initPlantCondition() {
        mPlantsTag.clear();
        for (int i = 0; i < mPlants.size(); i++) {
            for (int j = 0; j < mPlantsId.size(); j++) {
                if (mPlants.get(i).getId().equals(mPlantsId.get(j))) {
                    mPlants.get(i).setSelected(true);
                    mPlantsTag.add(mPlants.get(i));
                }
            }
        }
        if (adapterTagPlant != null)
            adapterTagPlant.notifyDataSetChanged();
    }

    /**
     * Applies the preset method by highlighting one button, clearing the other two and storing its
     * code. Any value other than 0, 1 or 2 changes nothing, so method stays 0.
     */
    private void initMethodControl() {
        switch (mCondition.getMethod()) {
            case 0:
                btnAll.setBackground(ContextCompat.getDrawable(mContext, R.drawable.btn_tab_history_condition_item));
                btnAll.setSelected(true);
                btnAI.setBackgroundResource(android.R.color.transparent);
                btnAI.setSelected(false);
                btnMedical.setBackgroundResource(android.R.color.transparent);
                btnMedical.setSelected(false);
                method = 0;
                break;
            case 1:
                btnAI.setBackground(ContextCompat.getDrawable(mContext, R.drawable.btn_tab_history_condition_item));
                btnAI.setSelected(true);
                btnAll.setBackgroundResource(android.R.color.transparent);
                btnAll.setSelected(false);
                btnMedical.setBackgroundResource(android.R.color.transparent);
                btnMedical.setSelected(false);
                method = 1;
                break;
            case 2:
                btnMedical.setBackground(ContextCompat.getDrawable(mContext, R.drawable.btn_tab_history_condition_item));
                btnMedical.setSelected(true);
                btnAll.setBackgroundResource(android.R.color.transparent);
                btnAll.setSelected(false);
                btnAI.setBackgroundResource(android.R.color.transparent);
                btnAI.setSelected(false);
                method = 2;
                break;
            default: return;
        }
    }

    /**
     * The three method handlers share one pattern: highlight the tapped button with the tab
     * drawable and selected state, clear the other two, and store that button's code.
     */
    @OnClick(R.id.btnAll)
    public void onAllClicked(View view) {
        btnAll.setBackground(ContextCompat.getDrawable(mContext, R.drawable.btn_tab_history_condition_item));
        btnAll.setSelected(true);
        btnAI.setBackgroundResource(android.R.color.transparent);
        btnAI.setSelected(false);
        btnMedical.setBackgroundResource(android.R.color.transparent);
        btnMedical.setSelected(false);
        method = 0;
    }

    @OnClick(R.id.btnAI)
    public void onAIClicked(View view) {
        btnAI.setBackground(ContextCompat.getDrawable(mContext, R.drawable.btn_tab_history_condition_item));
        btnAI.setSelected(true);
        btnAll.setBackgroundResource(android.R.color.transparent);
        btnAll.setSelected(false);
        btnMedical.setBackgroundResource(android.R.color.transparent);
        btnMedical.setSelected(false);
        method = 1;
    }

    @OnClick(R.id.btnMedical)
    public void onMedicalClicked(View view) {
        btnMedical.setBackground(ContextCompat.getDrawable(mContext, R.drawable.btn_tab_history_condition_item));
        btnMedical.setSelected(true);
        btnAll.setBackgroundResource(android.R.color.transparent);
        btnAll.setSelected(false);
        btnAI.setBackgroundResource(android.R.color.transparent);
        btnAI.setSelected(false);
        method = 2;
    }

    @OnClick(R.id.btnBackTab)
    public void onBackClicked(View view) {
        dismiss();
    }

    /**
     * Resets to method 0 with no plants by unselecting every plant in mPlants and emptying the
     * tags. mPlantsId is left as it was.
     */
    @OnClick(R.id.btnClear)
    public void onClearClicked(View view) {
        btnAll.setBackground(ContextCompat.getDrawable(mContext, R.drawable.btn_tab_history_condition_item));
        btnAll.setSelected(true);
        btnAI.setBackgroundResource(android.R.color.transparent);
        btnAI.setSelected(false);
        btnMedical.setBackgroundResource(android.R.color.transparent);
        btnMedical.setSelected(false);
        method = 0;

        for (Plant item : mPlants) {
            item.setSelected(false);
        }
        mPlantsTag.clear();
        adapterTagPlant.notifyDataSetChanged();
    }

    /**
     * Builds the id list from the current tags in their order, calls the listener, then closes. An
     * empty list means no plant was chosen, and onClickListener must not be null.
     */
    @OnClick(R.id.btnSubmitCondition)
    public void onSubmitConditionClicked(View view) {
        List<String> plants = new ArrayList<>();
        for (int i = 0; i < mPlantsTag.size(); i++) {
            plants.add(mPlantsTag.get(i).getId());
        }
        onClickListener.onItemClicked(plants, method);
        dismiss();
    }

    @OnClick(R.id.btnPlantField)
    public void onPlantField(View view) {
        showDialogSelectedPlant();
    }

    /**
     * Deleting a tag unselects the matching plant in mPlants and removes that tag. Tapping a tag
     * does nothing.
     */
    private void initPlantRecyclerView() {
        adapterTagPlant = new PlantTagAdapter(mPlantsTag, mContext, new PlantTagAdapter.ItemClickListener() {
            @Override
            public void onItemDelete(View view, int position) {
                for (int i = 0;i < mPlants.size(); ++i) {
                    if (mPlantsTag.get(position).getId() == mPlants.get(i).getId()) {
                        mPlants.get(i).setSelected(false);
                    }
                }
                // The removal comes after the loop because the loop reads the tag at position.
                mPlantsTag.remove(position);
                adapterTagPlant.notifyDataSetChanged();
            }

            @Override
            public void onItemClick(View view, int position) {
            }
        });

        // FlowLayoutManager wraps the tags into rows like words in text, and auto measure lets the
        // recycler size itself to its content.
        FlowLayoutManager flowLayoutManager = new FlowLayoutManager();
        flowLayoutManager.setAutoMeasureEnabled(true);
        recyclerViewPlant.setLayoutManager(flowLayoutManager);
        recyclerViewPlant.setAdapter(adapterTagPlant);
        recyclerViewPlant.setHasFixedSize(true);
        CustomDividerGridItemDecoration dividerItemDecoration = new CustomDividerGridItemDecoration(mContext, 10, 5);
        recyclerViewPlant.addItemDecoration(dividerItemDecoration);
    }

    /**
     * Opens the plant list dialog on the full plant list. Its submit and cancel callbacks both
     * replace the tags with the list they pass back. setCancelable(false) blocks closing by back
     * press or by tapping outside.
     */
    private void showDialogSelectedPlant() {
        final PlantListConditionBoxDialog plantListDialog = new PlantListConditionBoxDialog(
                mContext,
                mPlants,
                new PlantListConditionBoxDialog.OnClickListenerProduct() {
                    @Override
                    public void onSummitClicked(List<Plant> plants) {
                        mPlantsTag.clear();
                        mPlantsTag.addAll(plants);
                        adapterTagPlant.notifyDataSetChanged();
                    }

                    @Override
                    public void onCancelClicked(List<Plant> mPlants) {
                        mPlantsTag.clear();
                        mPlantsTag.addAll(mPlants);
                        adapterTagPlant.notifyDataSetChanged();
                    }
                }
        );
        plantListDialog.setCancelable(false);
        plantListDialog.show();
    }

    /**
     * Loads all plants for the stored device id. Without network it shows the activity's alert and
     * returns, so mPlants stays empty and the preset plants are not applied.
     */
    private void getPlants() {
        if (!NetworkUtil.isNetworkAvailable(mContext)) {
            activity.showNoNetWorkAlert();
            return;
        }
        String deviceID = SharedPreferencesUtil.getDeviceId(mContext);
        Callback<PlantResponse> callback = new Callback<PlantResponse>() {
            @Override
            public void onResponse(Call<PlantResponse> call, Response<PlantResponse> response) {
                // Status 201 is handled as an upgrade notice: the body supplies message, link and
                // required flag, and no plant list is read.
                if (response.code() == 201) {
                    //upgrade app
                    activity.showUpgradeAppDialog(response.body().getMessage(), response.body().getLink(), response.body().getRequired());
                    return;
                }
                if (response.isSuccessful()) {
                    mPlants.clear();
                    mPlants.addAll(response.body().getPlants());
                    // Preset ids are matched only here, because matching needs the fetched Plant
                    // objects.
                    if (mCondition != null && mCondition.getPlants() != null) {
                        initPlantCondition();
                    }
                } else {
                    // Any other unsuccessful status is parsed into an ApiError and handed to the
                    // activity along with the code.
                    ApiError error = ErrorUtils.parseError(response);
                    activity.handleAPIError(mContext, error, response.code());
                }
            }

            @Override
            public void onFailure(Call<PlantResponse> call, Throwable t) {
                // Called when no response arrives at all, for example on a transport error; it
                // shows a generic error.
                activity.showErrorAlert();
            }
        };
        ApiRequest.getPlants(deviceID, callback);
    }

    /**
     * Stretches the dialog to full width with a height that fits its content, blocks closing by an
     * outside tap, and makes the window background transparent so only the layout's own drawing
     * shows.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (getWindow() != null) {
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        setCanceledOnTouchOutside(false);
        getWindow().setBackgroundDrawable(ContextCompat.getDrawable(getContext(), android.R.color.transparent));
    }
}
