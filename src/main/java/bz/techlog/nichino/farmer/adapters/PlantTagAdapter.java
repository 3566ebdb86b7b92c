/*
 * Shows Plants as tag rows, each with a name and a delete control, and passes taps back to the
 * caller. onCreateViewHolder inflates item_tag_plant. onBindViewHolder sets the name, wires
 * llRootView to onItemClick and wires imgDelete to onItemDelete, both with the bound position. The
 * adapter does not remove items itself; onItemDelete only reports the position. The holder also
 * has its own whole-row click handler. It greys the tapped row and keeps the last tapped position
 * in the shared selected list.
 */
package bz.techlog.nichino.farmer.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import bz.techlog.nichino.farmer.R;
import bz.techlog.nichino.farmer.models.Plant;

import java.util.ArrayList;
import java.util.List;

public class PlantTagAdapter extends RecyclerView.Adapter<PlantTagAdapter.PlantItemViewHolder>{

    List<Plant> plants;
    Context context;
    /**
     * Holds at most one adapter position, because every add after the first is preceded by a
     * clear.
     */
    private final ArrayList<Integer> selected = new ArrayList<>();
    private ItemClickListener listenerItemClicked;

    public PlantTagAdapter(List<Plant> plants, Context context, ItemClickListener listenerItemClicked) {
        this.plants = plants;
        this.context = context;
        this.listenerItemClicked = listenerItemClicked;
    }

    @NonNull
    @Override
    public PlantItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_tag_plant, parent, false);
        return new PlantItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final PlantItemViewHolder holder, final int position) {
        // Only the name is bound; the other views keep whatever their layout defines.
        holder.mTvItemTitle.setText(plants.get(position).getName());
        holder.llRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the position captured when this row was bound.
                listenerItemClicked.onItemClick(v,position);
            }
        });
        holder.imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only reports the tap; the list and the display are unchanged here until the
                // caller acts on it.
                listenerItemClicked.onItemDelete(v,position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return plants.size();
    }

    public interface ItemClickListener {
        void onItemClick(View view, int position);
        void onItemDelete(View view, int position);
    }

    public class PlantItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvItemTitle)
        TextView mTvItemTitle;
        @BindView(R.id.imgDelete)
        LinearLayout imgDelete;
        @BindView(R.id.llRootView)
        LinearLayout llRootView;

        public PlantItemViewHolder(View view) {
            super(view);
            // The views must be bound before the click handler below can be used.
            ButterKnife.bind(this, view);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    view.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.grey_500));
                    // On the first tap there is no earlier row to redraw, so the position is only
                    // stored.
                    if (selected.isEmpty()) {
                        selected.add(getAdapterPosition());
                    } else {
                        // The previous position is read before clearing because clear discards it.
                        // Tapping row 1 and then row 3 stores [3] and rebinds row 1.
                        int prevPosition = selected.get(0);
                        selected.clear();
                        selected.add(getAdapterPosition());
                        notifyItemChanged(prevPosition);
                    }
                }
            });
        }
    }

}
