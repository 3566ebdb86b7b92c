/*
 * Lists the device's farms for the plant chosen earlier in the diagnosis flow. The list loads once
 * the view exists; a successful reply refills mFarms, which the inline adapter reads directly.
 * Picking a row or skipping writes the farm id, or null, into the activity's condition. It then
 * replaces this step with Diagnosis05Fragment on the back stack. Step labels and the plant come
 * from fields the activity already holds.
 */
package bz.techlog.nichino.farmer.fragments.diagnosis;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bz.techlog.nichino.farmer.R;
import bz.techlog.nichino.farmer.activities.diagnosis.DiagnosisActivity;
import bz.techlog.nichino.farmer.fragments.BaseFragment;
import bz.techlog.nichino.farmer.models.FarmDataResponse;
import bz.techlog.nichino.farmer.network.ApiRequest;
import bz.techlog.nichino.farmer.network.core.ApiError;
import bz.techlog.nichino.farmer.utils.ErrorUtils;
import bz.techlog.nichino.farmer.utils.FirebaseTrackingUtil;
import bz.techlog.nichino.farmer.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Farm step, opened by Diagnosis01Fragment when the plant has farms. The chosen farm goes into the
 * parent's condition, skip clears it; both continue to Diagnosis05Fragment.
 */
public class DiagnosisFarmFragment extends BaseFragment {

    public static final String TAG = "DiagnosisFarmFragment";

    private DiagnosisActivity mParent;
    /**
     * Cleared and refilled by each successful load and read in place by the adapter, so every
     * change to it must be followed by a notify call.
     */
    private final List<FarmDataResponse> mFarms = new ArrayList<>();
    private RecyclerView.Adapter<RecyclerView.ViewHolder> mAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_diagnosis_farm, container, false);
        // The host must be a DiagnosisActivity, or this cast throws.
        mParent = (DiagnosisActivity) getActivity();
        // Set in onCreateView, which runs again when this step's view is rebuilt on the way back
        // from Diagnosis05Fragment, so title and back button are restored then.
        mParent.setTitle(R.string.diagnosis_farm_title);
        mParent.showBackButton();
        ((TextView) view.findViewById(R.id.tvStep1)).setText(mParent.step1);
        ((TextView) view.findViewById(R.id.tvStep2)).setText(mParent.step2);
        ((TextView) view.findViewById(R.id.tvStep3)).setText(mParent.step3);
        // Skip passes null, so selectFarm stores no farm in the condition.
        view.findViewById(R.id.btnSkipFarmItem).setOnClickListener(v -> selectFarm(null));

        RecyclerView recyclerView = view.findViewById(R.id.recyclerViewFarmItem);
        recyclerView.setLayoutManager(new LinearLayoutManager(mParent));
        // A single row type: android.R.layout.simple_list_item_1, whose root view is a TextView,
        // which the cast in onBindViewHolder depends on.
        mAdapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View row = LayoutInflater.from(parent.getContext())
                        .inflate(android.R.layout.simple_list_item_1, parent, false);
                // ViewHolder is abstract, so an empty anonymous subclass is enough to wrap the
                // row.
                return new RecyclerView.ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                FarmDataResponse farm = mFarms.get(position);
                ((TextView) holder.itemView).setText(farm.getName());
                // The listener is set again on every bind, so a recycled row always selects the
                // farm it currently shows.
                holder.itemView.setOnClickListener(v -> selectFarm(farm));
            }

            @Override
            public int getItemCount() {
                return mFarms.size();
            }
        };
        recyclerView.setAdapter(mAdapter);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs every time the view is created, including on return via back; mFarms is cleared
        // before refilling, so rows are not doubled.
        loadFarms();
        FirebaseTrackingUtil.trackingScreenFragment(mParent, this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Done on every resume, so the logo also stays hidden when the step returns from the back
        // stack.
        getBaseActivity().hideLogoBottom();
    }

    /**
     * The device's farms for the chosen plant (farms/list_all).
     */
    private void loadFarms() {
        mParent.showLoadingDialog();
        String deviceId = SharedPreferencesUtil.getDeviceId(mParent);
        // The request is narrowed to the plant stored on the activity; the callback runs after
        // this method has returned.
        ApiRequest.getFarmAll(deviceId, mParent.plant, new Callback<List<FarmDataResponse>>() {
            @Override
            public void onResponse(Call<List<FarmDataResponse>> call, Response<List<FarmDataResponse>> response) {
                // The spinner is closed before branching, so both the success and the error paths
                // leave it hidden.
                mParent.hideLoadingDialog();
                if (response.isSuccessful() && response.body() != null) {
                    mFarms.clear();
                    mFarms.addAll(response.body());
                    // The whole list may have changed, so the adapter is told to rebind
                    // everything.
                    mAdapter.notifyDataSetChanged();
                } else {
                    // The error body is parsed and handed to the activity together with the HTTP
                    // status, which decides what to show.
                    ApiError error = ErrorUtils.parseError(response);
                    mParent.handleAPIError(mParent, error, response.code());
                }
            }

            @Override
            public void onFailure(Call<List<FarmDataResponse>> call, Throwable t) {
                // Retrofit calls onFailure when no usable reply arrives, such as a network error;
                // only a generic alert is shown, and the list keeps its old rows.
                mParent.hideLoadingDialog();
                mParent.showErrorAlert();
            }
        });
    }

    private void selectFarm(FarmDataResponse farm) {
        // The id goes into the activity's condition object, which outlives this fragment; a null
        // farm or skip stores null.
        mParent.condition.setFarm(farm != null ? farm.get_id() : null);
        // Added to the back stack, so back from Diagnosis05Fragment returns to this farm list.
        onReplaceTransactionWithBackStack(R.id.content, new Diagnosis05Fragment());
    }
}
