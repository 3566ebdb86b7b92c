/*
 * Shows a list of farms with a checkmark on each selected one and toggles selection on tap. The
 * list is shared with the caller, and taps flip the selected flag on its items in place. Each tap
 * rebinds that one row and then reports the position to the listener, so the listener sees the new
 * state.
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
import bz.techlog.nichino.farmer.models.FarmDataResponse;

import java.util.List;

public class FarmListBoxAdapter extends RecyclerView.Adapter<FarmListBoxAdapter.PlantItemViewHolder> {
    /**
     * Held by reference, so the caller's items change when rows are tapped.
     */
    List<FarmDataResponse> farms;
    Context context;
    OnClickListener listener;

    public FarmListBoxAdapter(List<FarmDataResponse> farms, Context context, OnClickListener listener) {
        this.farms = farms;
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public PlantItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is passed only for layout params; attachToRoot is false because RecyclerView
        // adds the row itself.
        View inflater = LayoutInflater.from(context).inflate(R.layout.item_plant_box, parent, false);
        return new PlantItemViewHolder(inflater);
    }

    @Override
    public void onBindViewHolder(@NonNull PlantItemViewHolder holder, int position) {
        holder.tvItemPlantCheck.setText(farms.get(position).getName());
        // The checkmark is removed from layout (GONE) rather than hidden, so unselected rows do
        // not reserve its space.
        if (farms.get(position).isSelected()) {
            holder.imgCheckBox.setVisibility(View.VISIBLE);
        } else {
            holder.imgCheckBox.setVisibility(View.GONE);
        }
        // Hide the divider under the last item
        if (position == farms.size() - 1) {
            holder.lineBottom.setVisibility(View.GONE);
        } else {
            holder.lineBottom.setVisibility(View.VISIBLE);
        }
        // The flag and position are captured at bind time; the rebind triggered by
        // notifyItemChanged installs a fresh listener with the updated flag, so repeated taps
        // alternate correctly.
        boolean isSelect =farms.get(position).isSelected();
        holder.llRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                farms.get(position).setSelected(!isSelect);
                notifyItemChanged(position);
                // Called after the model change, so reading farms.get(position).isSelected() in
                // the callback returns the new value.
                listener.onItemClicked(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return farms.size();
    }

    public class PlantItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvItemPlantCheck)
        TextView tvItemPlantCheck;
        @BindView(R.id.llRootView)
        RelativeLayout llRootView;
        @BindView(R.id.imgCheckBox)
        ImageView imgCheckBox;
        @BindView(R.id.lineBottom)
        View lineBottom;

        public PlantItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnClickListener {
        void onItemClicked(int _pos);
    }
}
