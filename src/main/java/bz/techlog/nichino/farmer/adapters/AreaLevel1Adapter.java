/*
 * Lists first-level areas as single-choice rows. Each row shows the area's label in the given
 * language, has no divider when it is the last row, and turns grey when picked. The click handler
 * in the holder records the chosen position in selected. onBindViewHolder reads selected to pick
 * each row's background, so rebinding the old choice turns it white again.
 */
package bz.techlog.nichino.farmer.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import bz.techlog.nichino.farmer.R;
import bz.techlog.nichino.farmer.models.AreaLevel1;

import java.util.ArrayList;
import java.util.List;

public class AreaLevel1Adapter extends RecyclerView.Adapter<AreaLevel1Adapter.AreaLevel1ViewHolder> {

    /**
     * Holds at most one adapter position, the current choice, because the click handler clears it
     * before every add after the first.
     */
    final private ArrayList<Integer> selected = new ArrayList<>();
    List<AreaLevel1> areaLevel1s;
    Context context;
    String languageId;

    public AreaLevel1Adapter(List<AreaLevel1> areaLevel1s, String languageId, Context context) {
        this.areaLevel1s = areaLevel1s;
        this.context = context;
        this.languageId = languageId;
    }

    @Override
    public AreaLevel1ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating Layout
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.item_user_info_detail, parent, false);
        return new AreaLevel1ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AreaLevel1ViewHolder holder, int position) {
        // Set item views based on the data model
        holder.mTvItemTitle.setText(areaLevel1s.get(position).getLevel1Label(languageId));
        // Only the last row loses its divider: with 4 areas, position 3 gets GONE and positions 0
        // to 2 get VISIBLE. This is set on every bind because a recycled holder keeps its earlier
        // row's visibility.
        holder.lineBottom.setVisibility(position == areaLevel1s.size() - 1 ? View.GONE : View.VISIBLE);
        if (!selected.contains(position)) {
            holder.llRootView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        } else {
            holder.llRootView.setBackgroundColor(ContextCompat.getColor(context, R.color.grey_500));
        }
    }

    @Override
    public int getItemCount() {
        return areaLevel1s.size();
    }

    public class AreaLevel1ViewHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.llRootView)
        LinearLayout llRootView;
        @BindView(R.id.tvItemTitle)
        TextView mTvItemTitle;
        @BindView(R.id.lineBottom)
        View lineBottom;

        public AreaLevel1ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            if (getAdapterPosition() == areaLevel1s.size() - 1) {
                lineBottom.setVisibility(View.GONE);
            } else {
                lineBottom.setVisibility(View.VISIBLE);
            }

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Highlight the clicked item and keep it as the only selection
                    v.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.grey_500));

                    // On the first pick the position is only recorded, since the tapped view was
                    // already turned grey above.
                    if (selected.isEmpty()) {
                        selected.add(getAdapterPosition());
                    } else {
                        // Example: row 2 is chosen and row 5 is tapped. temp is 2, selected
                        // becomes [5], and notifyItemChanged(2) rebinds row 2, which turns white
                        // because it is no longer in the list.
                        int temp = selected.get(0);
                        selected.clear();
                        selected.add(getAdapterPosition());
                        notifyItemChanged(temp);
                    }
                }
            });
        }

    }
}
