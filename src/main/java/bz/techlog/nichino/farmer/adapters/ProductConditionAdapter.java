/*
 * Shows the names of a list of ProductCondition objects in a RecyclerView, one
 * item_user_info_detail row per entry. The bottom divider is hidden on the last row. A click on a
 * row's inner root layout is passed to the ItemClickListener with the position captured at bind
 * time. A click on the whole row darkens its background and makes that row the one position stored
 * in `selected`, then asks the adapter to rebind the row that was selected before.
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
import bz.techlog.nichino.farmer.models.ProductCondition;

import java.util.ArrayList;
import java.util.List;

public class ProductConditionAdapter extends RecyclerView.Adapter<ProductConditionAdapter.UserInfoViewHolder>{
    private ItemClickListener listenerItemClicked;
    List<ProductCondition> conditions;
    Context context;
    /**
     * Holds at most one adapter position, the row clicked last. All holders share it because
     * UserInfoViewHolder is an inner class.
     */
    private final ArrayList<Integer> selected = new ArrayList<>();

    public ProductConditionAdapter(List<ProductCondition> conditions, Context context, ItemClickListener itemClickListener) {
        this.conditions = conditions;
        this.context = context;
        this.listenerItemClicked = itemClickListener;
    }

    @NonNull
    @Override
    public UserInfoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_user_info_detail, parent, false);
        return new UserInfoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull UserInfoViewHolder holder, int position) {
        // position indexes `conditions` directly, so the list must not change unless the adapter
        // is notified.
        holder.mTvItemTitle.setText(conditions.get(position).getName());

        // Example: with 3 conditions only position 2 hides the divider. The else branch matters
        // because a recycled holder may still have GONE set from an earlier last row.
        if (position == conditions.size() - 1) {
            holder.lineBottom.setVisibility(View.GONE);
        } else {
            holder.lineBottom.setVisibility(View.VISIBLE);
        }

        // Items that can be selected
        holder.llRootView.setOnClickListener(view -> listenerItemClicked.onItemClick(view, position));
    }

    @Override
    public int getItemCount() {
        return conditions.size();
    }

    public class UserInfoViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.tvItemTitle)
        TextView mTvItemTitle;

        @BindView(R.id.llRootView)
        LinearLayout llRootView;

        @BindView(R.id.lineBottom)
        View lineBottom;

        public UserInfoViewHolder(@NonNull View itemView) {
            super(itemView);
            // The binding must run before any of the annotated fields is read.
            ButterKnife.bind(this, itemView);


            // When click the line, shows the background color darker
            itemView.setOnClickListener(view -> {

                // The darker color is applied to the clicked view at once, without waiting for a
                // rebind.
                view.setBackgroundColor(ContextCompat.getColor(itemView.getContext(),R.color.grey_500 ));

                if (selected.isEmpty()) {
                    selected.add(getAdapterPosition());
                } else {
                    // Example: click row 2 and then row 5. `selected` goes from [2] to [5], and
                    // position 2 is then rebound.
                    int prev = selected.get(0);
                    selected.clear();
                    selected.add(getAdapterPosition());
                    // This is called only after `selected` is updated, so the rebind sees the new
                    // selection.
                    notifyItemChanged(prev);
                }
            });
        }
    }

    public interface ItemClickListener {
        /**
         * position is the value captured when the row was last bound.
         */
        void onItemClick(View view, int position);
    }
}
