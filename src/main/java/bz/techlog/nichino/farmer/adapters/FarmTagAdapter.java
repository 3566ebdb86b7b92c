/*
 * Shows farms as removable tags and forwards row taps and delete taps to a listener with the row's
 * position. The holder also tints a tapped item grey and records at most one adapter position in
 * the selected list. When the selection moves, the old position is rebound. Deleting and
 * reordering are left to the listener, which must notify the adapter itself.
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
import bz.techlog.nichino.farmer.models.FarmDataResponse;

import java.util.ArrayList;
import java.util.List;

public class FarmTagAdapter extends RecyclerView.Adapter<FarmTagAdapter.PlantItemViewHolder> {
    List<FarmDataResponse> conditions;
    Context context;
    private ItemClickListener listenerItemClicked;
    /**
     * Holds zero or one adapter position, the most recently tapped item.
     */
    private final ArrayList<Integer> selected = new ArrayList<>();

    public FarmTagAdapter(List<FarmDataResponse> conditions, Context context, ItemClickListener itemClickListener) {
        this.conditions = conditions;
        this.context = context;
        this.listenerItemClicked = itemClickListener;
    }

    @NonNull
    @Override
    public PlantItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflater = LayoutInflater.from(context).inflate(R.layout.item_tag_plant, parent, false);
        return new PlantItemViewHolder(inflater);
    }

    @Override
    public void onBindViewHolder(PlantItemViewHolder holder, int position) {
        // The listeners below capture this bind-time position, so they stay correct only while the
        // caller notifies the adapter after removing items.
        holder.mTvItemTitle.setText(conditions.get(position).getName());
        holder.llRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listenerItemClicked.onItemClick(view, position);
            }
        });
        holder.imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The same position goes to the listener for deletes, and the adapter does not
                // remove anything itself.
                listenerItemClicked.onDeleteClick(view, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return conditions.size();
    }

    public interface ItemClickListener {
        void onItemClick(View view, int position);

        void onDeleteClick(View view, int position);
    }

    public class PlantItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvItemTitle)
        TextView mTvItemTitle;
        @BindView(R.id.llRootView)
        LinearLayout llRootView;
        @BindView(R.id.imgDelete)
        LinearLayout imgDelete;

        public PlantItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // This listener is on the whole item view, separate from the root and delete listeners
            // set in onBindViewHolder.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    v.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.grey_500));
                    // Example: tapping item 2 and then item 5 leaves the list as [5] and rebinds
                    // item 2. Tapping the same item twice stores it again and rebinds it.
                    if (selected.isEmpty()) {
                        selected.add(getAdapterPosition());
                    } else {
                        int previous = selected.get(0);
                        selected.clear();
                        selected.add(getAdapterPosition());
                        notifyItemChanged(previous);
                    }
                }
            });
        }
    }
}
