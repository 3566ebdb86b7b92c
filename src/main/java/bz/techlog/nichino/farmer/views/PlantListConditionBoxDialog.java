/*
 * Shows plants as a multi-select list and records each plant's selection flag when the dialog is
 * built, so it can tell whether the user changed anything. Each row click from the adapter
 * compares the live flags with that record, and the confirm button is enabled only while they
 * differ. Confirm passes the currently selected plants to the caller's listener. Cancel first
 * writes the recorded flags back onto each plant, then passes the plants that were selected before
 * the dialog opened. The views are bound in onCreate, so the button helpers must not run before
 * it.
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
import bz.techlog.nichino.farmer.adapters.PlantListBoxAdapter;
import bz.techlog.nichino.farmer.models.Plant;

import java.util.ArrayList;
import java.util.List;

public class PlantListConditionBoxDialog extends Dialog {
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
    private List<Plant> plants = new ArrayList<>();
    /**
     * Selection flags as they were at construction, in the same order and count as plants;
     * compareValue and onCancelClicked both index the two lists together.
     */
    private ArrayList<Boolean> unmodifiable = new ArrayList<>();
    private OnClickListenerProduct onClickListener;
    private Context mContext;

    /**
     * The list is copied into plants, but the Plant objects are shared with the caller, so
     * selection changes and the restore done on cancel are visible to it.
     */
    public PlantListConditionBoxDialog(Context context, List<Plant> list, OnClickListenerProduct onClickListener) {
        super(context);
        plants.clear();
        plants.addAll(list);
        for (Plant plant : plants) {
            unmodifiable.add(plant.isSelected());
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
        tvTitleUserInfoDetail.setText(R.string.diagnosis_history_search_dialog_plant_title);
        // Every row click re-checks the whole list against the record, not just the clicked
        // position, so selecting a plant and then deselecting it disables confirm again.
        PlantListBoxAdapter adapter = new PlantListBoxAdapter(plants, getContext(), new PlantListBoxAdapter.OnClickListener() {
            @Override
            public void onItemClicked(int position) {
                if (compareValue()) {
                    showButtonConfirm(true);
                } else {
                    showButtonConfirm(false);

                }
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setHasFixedSize(true);
        // With an empty list the recycler is hidden and the empty-message panel is shown in its
        // place.
        if (!plants.isEmpty() && plants.size() >= 0) {
            mRecyclerView.setVisibility(View.VISIBLE);
            rlTextEmpty.setVisibility(View.GONE);
        } else {
            mRecyclerView.setVisibility(View.GONE);
            rlTextEmpty.setVisibility(View.VISIBLE);
            tvTextEmpty.setText(mContext.getString(R.string.farm_create_dialog_plant_empty));
        }
        // Confirm starts disabled because nothing can differ from the recorded flags before the
        // user touches a row.
        this.showButtonConfirm(false);
    }

    /**
     * Returns true at the first plant whose current flag differs from its recorded one; e.g.
     * record [true, false] with current [true, true] returns true at index 1, while current [true,
     * false] returns false.
     */
    private boolean compareValue() {
        for (int i = 0; i < unmodifiable.size(); i++) {
            if (unmodifiable.get(i) != plants.get(i).isSelected()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Both branches keep the button visible; only its enabled state and text colour change.
     */
    private void showButtonConfirm(boolean isSelected) {
        if (isSelected) {
            tvConfirm.setVisibility(View.VISIBLE);
            tvConfirm.setEnabled(true);
            tvConfirm.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        } else {
            tvConfirm.setVisibility(View.VISIBLE);
            tvConfirm.setEnabled(false);
            tvConfirm.setTextColor(ContextCompat.getColor(mContext, R.color.white_disable));
        }
    }

    /**
     * Undoes the user's changes on the shared Plant objects, then reports only the plants that
     * were selected before opening; e.g. record [false, true] with current [true, false] restores
     * [false, true] and reports the second plant.
     */
    @OnClick(R.id.tvCancel)
    void onCancelClicked() {
        List<Plant> temp = new ArrayList<>();
        for (int i = 0; i < unmodifiable.size(); i++) {
            if (unmodifiable.get(i) == true) {
                plants.get(i).setSelected(true);
                temp.add(plants.get(i));
            } else {
                plants.get(i).setSelected(false);
            }

        }
        onClickListener.onCancelClicked(temp);
        dismiss();
    }

    @OnClick(R.id.tvConfirm)
    void onConfirmClicked() {
        // Collects the plants selected right now, in list order; with no selection the listener
        // receives an empty list.
        List<Plant> temp = new ArrayList<>();
        for (int i = 0; i < plants.size(); i++) {
            if (plants.get(i).isSelected()) {
                temp.add(plants.get(i));
            }
        }
        onClickListener.onSummitClicked(temp);
        dismiss();
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Sets full screen width with a content-sized height each time the dialog starts; the null
        // check skips this when there is no window.
        if (getWindow() != null) {
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Callbacks for the two ways the dialog closes; each receives a new list holding only the
     * selected plants.
     */
    public interface OnClickListenerProduct {
        void onSummitClicked(List<Plant> productpro);

        void onCancelClicked(List<Plant> productpro);
    }
}
