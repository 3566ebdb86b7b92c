/*
 * Shows plants as a pick-one list. Clicking a row passes that Plant to the listener and closes the
 * dialog, while cancel closes it without notifying anyone. The list and the listener are stored
 * only when the given list has items.
 */
package bz.techlog.nichino.farmer.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import bz.techlog.nichino.farmer.R;
import bz.techlog.nichino.farmer.adapters.PlantListAdapter;
import bz.techlog.nichino.farmer.models.Plant;

import java.util.ArrayList;
import java.util.List;

public class PlantListConditionDialog extends Dialog {

    @BindView(R.id.tvTitlePlantInfoDetail)
    TextView tvTitleUserInfoDetail;
    @BindView(R.id.recyclerViewPlantList)
    RecyclerView mRecyclerView;
    private List<Plant> productConditions = new ArrayList<>();
    private OnClickListenerProduct onClickListener;
    private Context mContext;


    public PlantListConditionDialog(Context context, List<Plant> list, OnClickListenerProduct onClickListener) {
        super(context);
        // With an empty list neither the plants nor the listener are kept, so the recycler shows
        // no rows and no row click can reach the listener.
        if (!list.isEmpty()) {
            productConditions.clear();
            productConditions.addAll(list);

            this.onClickListener = onClickListener;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_plant_listl);
        ButterKnife.bind(this);
        tvTitleUserInfoDetail.setText(R.string.farm_create_dialog_plant_title);
        // The position from the adapter indexes productConditions, the same list the adapter
        // displays.
        PlantListAdapter adapter = new PlantListAdapter(productConditions, getContext(), new PlantListAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                onClickListener.onItemClicked(productConditions.get(position));
                dismiss();
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setHasFixedSize(true);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Full screen width with a content-sized height, applied each time the dialog starts.
        if (getWindow() != null) {
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public interface OnClickListenerProduct {
        void onItemClicked(Plant productCondition);
    }

    /**
     * Closes without calling the listener, so the caller receives no choice.
     */
    @OnClick(R.id.tvCancel)
    void onCancelClicked() {
        dismiss();
    }
}
