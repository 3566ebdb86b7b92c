/*
 * Lets the user toggle farms in a list and hands the resulting selection back to the caller. The
 * constructor copies the list and records each farm's isSelected flag. On every row click the
 * current flags are checked against that record, and Confirm is enabled or disabled to match.
 * Confirm reports the farms selected now. Cancel restores the recorded flags on the farm objects
 * and reports the farms selected at opening. Either button then dismisses the dialog.
 */
package bz.techlog.nichino.farmer.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import bz.techlog.nichino.farmer.R;
import bz.techlog.nichino.farmer.adapters.FarmListBoxAdapter;
import bz.techlog.nichino.farmer.models.FarmDataResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Multi-select dialog over the user's farms. Confirm is enabled only while the current selection
 * differs from the one the dialog opened with.
 */
public class FarmListConditionBoxDialog extends Dialog {
    @BindView(R.id.tvTitlePlantInfoDetail)
    TextView tvTitleUserInfoDetail;
    @BindView(R.id.recyclerViewPlantList)
    RecyclerView mRecyclerView;
    @BindView(R.id.tvConfirm)
    TextView tvConfirm;
    @BindView(R.id.rlTextEmpty)
    RelativeLayout rlTextEmpty;
    @BindView(R.id.tvTextEmpty)
    TextView tvTextEmpty;
    /**
     * Holds the caller's FarmDataResponse objects, so selection changes made here are visible to
     * the caller too.
     */
    private List<FarmDataResponse> farms = new ArrayList<>();
    /**
     * Each farm's isSelected at construction, index-aligned with farms.
     */
    private ArrayList<Boolean> unmodifiable = new ArrayList<>();
    /**
     * Must not be null, since both buttons call it directly.
     */
    private OnClickListenerProduct onClickListener;
    private Context mContext;

    public FarmListConditionBoxDialog(Context context, List<FarmDataResponse> list, OnClickListenerProduct onClickListener) {
        super(context);
        // Only the list itself is new, so adding or removing entries in the caller's list
        // afterwards does not change what is shown.
        farms.addAll(list);
        // The snapshot is built in the same order as farms, which compareValue and onCancelClicked
        // rely on when they read index i from both lists.
        for (FarmDataResponse farm : farms) {
            unmodifiable.add(farm.isSelected());
        }
        this.onClickListener = onClickListener;
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_plant_listl);
        ButterKnife.bind(this);
        tvConfirm.setVisibility(View.VISIBLE);
        tvTitleUserInfoDetail.setText(R.string.diagnosis_history_search_dialog_farm_title);
        // A row click rechecks the whole list against the snapshot, and the clicked position
        // itself is not used.
        FarmListBoxAdapter adapter = new FarmListBoxAdapter(farms, getContext(), new FarmListBoxAdapter.OnClickListener() {
            @Override
            public void onItemClicked(int position) {
                showButtonConfirm(compareValue());
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setHasFixedSize(true);
        // With no farms, the empty message replaces the list. Confirm still shows but stays
        // disabled, because compareValue has nothing to compare.
        if (!farms.isEmpty()) {
            mRecyclerView.setVisibility(View.VISIBLE);
            rlTextEmpty.setVisibility(View.GONE);
        } else {
            mRecyclerView.setVisibility(View.GONE);
            rlTextEmpty.setVisibility(View.VISIBLE);
            tvTextEmpty.setText(mContext.getString(R.string.diagnosis_history_search_dialog_farm_empty));
        }
        // Starts disabled because nothing has changed yet.
        showButtonConfirm(false);
    }

    /**
     * Returns true as soon as one farm's selection differs from the snapshot.
     */
    private boolean compareValue() {
        for (int i = 0; i < unmodifiable.size(); i++) {
            // For example, take a snapshot of [true, false] and a current state of [true, true].
            // Index 0 matches and index 1 differs, so the result is true. Toggling farm 1 back
            // gives false, and Confirm is disabled again.
            if (unmodifiable.get(i) != farms.get(i).isSelected()) {
                return true;
            }
        }
        return false;
    }

    /**
     * The flag means "selection changed", not a farm's state. It sets both whether the button is
     * enabled and its text colour.
     */
    private void showButtonConfirm(boolean isSelected) {
        tvConfirm.setVisibility(View.VISIBLE);
        tvConfirm.setEnabled(isSelected);
        tvConfirm.setTextColor(ContextCompat.getColor(mContext, isSelected ? R.color.white : R.color.white_disable));
    }

    @OnClick(R.id.tvCancel)
    void onCancelClicked() {
        // Puts every farm back to its opening selection and reports the farms selected at opening.
        List<FarmDataResponse> temp = new ArrayList<>();
        for (int i = 0; i < unmodifiable.size(); i++) {
            farms.get(i).setSelected(unmodifiable.get(i));
            if (unmodifiable.get(i)) {
                temp.add(farms.get(i));
            }
        }
        // The caller is told before dismiss, and it gets a new list of the farms selected at
        // opening, in list order.
        onClickListener.onCancelClicked(temp);
        dismiss();
    }

    @OnClick(R.id.tvConfirm)
    void onConfirmClicked() {
        // Reports the farms selected now, in list order.
        List<FarmDataResponse> temp = new ArrayList<>();
        for (FarmDataResponse farm : farms) {
            if (farm.isSelected()) {
                temp.add(farm);
            }
        }
        // Reachable only while enabled, that is after a change. An empty list is reported when
        // every farm has been deselected.
        onClickListener.onSummitClicked(temp);
        dismiss();
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Full window width, with height wrapping the content.
        if (getWindow() != null) {
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public interface OnClickListenerProduct {
        /**
         * Receives the farms selected at the moment Confirm is tapped.
         */
        void onSummitClicked(List<FarmDataResponse> farms);

        void onCancelClicked(List<FarmDataResponse> farms);
    }
}
