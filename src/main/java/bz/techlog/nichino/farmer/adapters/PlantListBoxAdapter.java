/*
 * Shows Plants as rows with a check mark and lets the user toggle any number of them. Selection
 * lives on each Plant through isSelected and setSelected, so taps change the list passed in.
 * onBindViewHolder draws the check image from that flag. A tap on the row flips the flag, tells
 * the OnClickListener the position and rebinds that one row so its check mark updates.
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

public class PlantListBoxAdapter extends RecyclerView.Adapter<PlantListBoxAdapter.PlantItemViewHolder> {

    List<Plant> plants;
    Context context;
    OnClickListener listener;

    public PlantListBoxAdapter(List<Plant> plants, Context context, OnClickListener listener) {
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
        // Both branches set visibility because a reused holder would otherwise keep the check mark
        // of the item it showed before.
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

        // Snapshot of the flag at bind time. A row bound as false becomes true on tap, and
        // notifyItemChanged then rebinds it, so the next tap reads true.
        final boolean isSelect = plants.get(position).isSelected();

        holder.llRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                plants.get(position).setSelected(!isSelect);
                // The listener runs after the flag has changed, so it sees the new selection
                // state.
                listener.onItemClicked(position);

                // Only this row is refreshed, since a toggle affects no other item.
                notifyItemChanged(position);
            }
        });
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
