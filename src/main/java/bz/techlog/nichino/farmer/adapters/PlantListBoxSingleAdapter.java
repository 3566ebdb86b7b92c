/*
 * Shows Plants with a check mark and keeps a single choice: after a tap, only the tapped item is
 * marked. The state is the isSelected flag on each Plant in the shared list. onBindViewHolder
 * reads that flag. A row tap calls clearSelected to mark only the tapped item, notifies the
 * OnClickListener and then redraws every row, because the row that was checked before could be
 * anywhere in the list.
 */
package bz.techlog.nichino.farmer.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import bz.techlog.nichino.farmer.R;
import bz.techlog.nichino.farmer.models.Plant;

import java.util.List;

public class PlantListBoxSingleAdapter extends RecyclerView.Adapter<PlantListBoxSingleAdapter.PlantItemViewHolder>{

    List<Plant> plants;
    Context context;
    OnClickListener listener;

    public PlantListBoxSingleAdapter(List<Plant> plants, Context context, OnClickListener listener) {
        this.plants = plants;
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public PlantItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_plant_box, parent, false);
        return new PlantItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final PlantItemViewHolder holder, final int position) {
        holder.tvItemPlantCheck.setText(plants.get(position).getName());
        // Visibility is set either way because holders are recycled; otherwise a reused row could
        // show a stale check mark.
        if (plants.get(position).isSelected()) {
            holder.imgCheckBox.setVisibility(View.VISIBLE);
        } else {
            holder.imgCheckBox.setVisibility(View.GONE);
        }
        // Hide the divider under the last row
        if (position == plants.size() - 1) {
            holder.lineBottom.setVisibility(View.GONE);
        } else {
            holder.lineBottom.setVisibility(View.VISIBLE);
        }

        holder.llRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Flags are rewritten before the listener call, so the listener already sees the
                // single new selection.
                clearSelected(position);
                listener.onItemClicked(position);

                // The whole list is refreshed because the row that loses its check mark is not
                // tracked here.
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Walks the whole list, setting true only at position and false everywhere else. For example,
     * position 2 in a four-item list gives false, false, true, false. A position outside 0 to
     * size-1 leaves every item unselected.
     */
    private void clearSelected(int position) {
        for (int i = 0; i < plants.size(); i++) {
            if (position == i) {
                plants.get(i).setSelected(true);
            } else {
                plants.get(i).setSelected(false);
            }
        }
    }

    @Override
    public int getItemCount() {
        return plants.size();
    }

    public class PlantItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvItemPlantCheck)
        TextView tvItemPlantCheck;
        @BindView(R.id.imgCheckBox)
        ImageView imgCheckBox;
        @BindView(R.id.llRootView)
        RelativeLayout llRootView;

        @BindView(R.id.lineBottom)
        View lineBottom;

        public PlantItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnClickListener {
        void onItemClicked(int position);
    }
}
