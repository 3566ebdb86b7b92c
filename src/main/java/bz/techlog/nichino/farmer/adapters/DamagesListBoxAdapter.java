/*
 * Shows damages as a checklist. Each row gives the damage name and shows the check image only
 * while that DamageItem is selected. Tapping a row flips the item's selected flag in the shared
 * list and tells the OnClickListener which position changed. It then rebinds that row so the check
 * image follows the new flag.
 */
package bz.techlog.nichino.farmer.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import bz.techlog.nichino.farmer.R;
import bz.techlog.nichino.farmer.models.DamageItem;

import java.util.List;

public class DamagesListBoxAdapter extends RecyclerView.Adapter<DamagesListBoxAdapter.PlantItemViewHolder> {

    List<DamageItem> damages;
    Context context;
    OnClickListener listener;

    public DamagesListBoxAdapter (List<DamageItem> damages,Context context, OnClickListener listener) {
        this.damages = damages;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public PlantItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating Layout
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.item_plant_box, parent, false);
        return new PlantItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PlantItemViewHolder holder, final int position) {
        // Set item views based on the data model
        holder.tvItemPlantCheck.setText(damages.get(position).getName());
        // Only the last row hides its divider: with 3 damages, position 2 gets GONE and positions
        // 0 and 1 stay VISIBLE.
        holder.lineBottom.setVisibility(position == damages.size() - 1 ? View.GONE : View.VISIBLE);
        if(damages.get(position).isSelected()){
            holder.imgCheckBox.setVisibility(View.VISIBLE);
        }else{
            holder.imgCheckBox.setVisibility(View.GONE);
        }
        // The flag is captured at bind time. The notifyItemChanged after each tap rebinds the row,
        // so the next tap toggles from the fresh value.
        final boolean isSelect = damages.get(position).isSelected();
        holder.llRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is changed before the listener runs, so the listener already sees the
                // new state of damages.get(position).
                damages.get(position).setSelected(!isSelect);
                listener.onItemClicked(position);
                notifyItemChanged(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return damages.size();
    }

    public class PlantItemViewHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.llRootView)
        RelativeLayout llRootView;
        @BindView(R.id.tvItemPlantCheck)
        TextView tvItemPlantCheck;
        @BindView(R.id.imgCheckBox)
        ImageView imgCheckBox;
        @BindView(R.id.lineBottom)
        View lineBottom;

        public PlantItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            if (getAdapterPosition() == damages.size() - 1) {
                lineBottom.setVisibility(View.GONE);
            } else {
                lineBottom.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Gets the position of the row whose selection was just toggled; the selected flag in the list
     * has already been updated.
     */
    public interface OnClickListener {
        void onItemClicked(int position);
    }
}
