/*
 * Shows a list of Plant names as single-line rows and reports taps on a row to the caller.
 * onCreateViewHolder inflates the item_user_info_detail row, and the holder binds its views
 * through ButterKnife. onBindViewHolder fills in the name, hides the divider under the last row
 * and forwards clicks on llRootView to ItemClickListener with the bound position. The holder also
 * sets its own click handler on the whole row. That handler greys the tapped row, records it in
 * the shared selected list and asks the adapter to rebind the row recorded before.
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

public class PlantListAdapter extends RecyclerView.Adapter<PlantListAdapter.PlantItemViewHolder>{

    List<Plant> conditions;
    Context context;
    /**
     * Holds at most one adapter position, the last row tapped through the holder's own click
     * handler; the handler clears it before each add.
     */
    private final ArrayList<Integer> selected = new ArrayList<>();
    private ItemClickListener listenerItemClicked;

    public PlantListAdapter(List<Plant> conditions, Context context, ItemClickListener listenerItemClicked) {
        this.conditions = conditions;
        this.context = context;
        this.listenerItemClicked = listenerItemClicked;
    }

    @NonNull
    @Override
    public PlantItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_user_info_detail, parent, false);
        return new PlantItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final PlantItemViewHolder holder, final int position) {
        holder.mTvItemTitle.setText(conditions.get(position).getName());
        // Hide the divider under the last row
        if (position == conditions.size() - 1) {
            holder.lineBottom.setVisibility(View.GONE);
        } else {
            holder.lineBottom.setVisibility(View.VISIBLE);
        }
        holder.llRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position this row had when it was bound, not a fresh lookup at tap
                // time.
                listenerItemClicked.onItemClick(v,position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return conditions.size();
    }

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

    public class PlantItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvItemTitle)
        TextView mTvItemTitle;
        @BindView(R.id.llRootView)
        LinearLayout llRootView;
        @BindView(R.id.lineBottom)
        View lineBottom;

        public PlantItemViewHolder(View view) {
            super(view);
            // The fields must be bound before the listener below runs, because views are read
            // through them.
            ButterKnife.bind(this, view);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    view.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.grey_500));
                    // On the first tap nothing was recorded earlier, so there is no old row to
                    // rebind.
                    if (selected.isEmpty()) {
                        selected.add(getAdapterPosition());
                    } else {
                        // Swaps the stored position and asks for the old row to be rebound; for
                        // example, taps on row 2 and then row 5 leave selected as [5] and rebind
                        // row 2.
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
