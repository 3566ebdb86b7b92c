/*
 * Shows the plant list as a single-choice picker. A row click from the adapter at once collects
 * the selected plants, reports them to the listener and closes the dialog. Selection flags are
 * recorded at construction, in the same order as plants, so cancel can write them back onto the
 * shared Plant objects and report the plants that were selected before opening. The confirm
 * handler takes the same path as a row click, through handleClickedPlant.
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
import bz.techlog.nichino.farmer.adapters.PlantListBoxSingleAdapter;
import bz.techlog.nichino.farmer.models.Plant;

import java.util.ArrayList;
import java.util.List;

public class PlantListConditionBoxSingleDialog extends Dialog {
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
     * Selection flags at construction, index-aligned with plants; onCancelClicked and compareValue
     * read both lists at the same index.
     */
    private ArrayList<Boolean> unmodifiable = new ArrayList<>();
    private OnClickListenerProduct onClickListener;
    private Context mContext;

    /**
     * Only the list is copied; the Plant objects are the caller's own, so restoring flags on
     * cancel changes them for the caller too.
     */
    public PlantListConditionBoxSingleDialog(Context context, List<Plant> list, OnClickListenerProduct onClickListener) {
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
        // Hidden because a row click already completes the choice.
        tvConfirm.setVisibility(View.GONE);
        tvTitleUserInfoDetail.setText(R.string.diagnosis_history_search_dialog_plant_title);
        // The callback ignores its argument and reads the selection from the plants' own flags.
        PlantListBoxSingleAdapter adapter = new PlantListBoxSingleAdapter(plants, getContext(), (v) -> {
            handleClickedPlant();
        });
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setHasFixedSize(true);
        // With an empty list the recycler is hidden and the empty-message panel is shown instead.
        if (!plants.isEmpty() && plants.size() >= 0) {
            mRecyclerView.setVisibility(View.VISIBLE);
            rlTextEmpty.setVisibility(View.GONE);
        } else {
            mRecyclerView.setVisibility(View.GONE);
            rlTextEmpty.setVisibility(View.VISIBLE);
            tvTextEmpty.setText(mContext.getString(R.string.farm_create_dialog_plant_empty));
        }
    }

    /**
     * Returns true at the first index where the current flag differs from the recorded one, false
     * if all match.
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
     * Keeps the button visible in both branches and switches only its enabled state and text
     * colour, so calling it would show the button that onCreate hid.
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
     * Restores each recorded flag onto its plant and reports the plants that were selected before
     * opening; e.g. record [false, true] with current [true, false] gives back [false, true] and
     * reports only the second plant.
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
        handleClickedPlant();
    }

    /**
     * Reports every plant flagged as selected, in list order, then closes; with no selection the
     * listener gets an empty list.
     */
    private void handleClickedPlant() {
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

        // Full screen width with a content-sized height, set each time the dialog starts.
        if (getWindow() != null) {
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Each callback receives a new list holding only the selected plants.
     */
    public interface OnClickListenerProduct {
        void onSummitClicked(List<Plant> productpro);

        void onCancelClicked(List<Plant> productpro);
    }
}
