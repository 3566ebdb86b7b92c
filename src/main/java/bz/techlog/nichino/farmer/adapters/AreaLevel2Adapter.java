/*
 * Lists second-level areas for a single pick, using the same row layout as the first-level list.
 * Each row shows getLevel2Label for the stored language id and drops its divider when it is the
 * last row. The chosen row turns grey when tapped. The click handler keeps one position in
 * selected and asks for the previous one to be rebound. onBindViewHolder then paints rows in
 * selected grey and all others white.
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
import bz.techlog.nichino.farmer.models.AreaLevel2;

import java.util.ArrayList;
import java.util.List;

public class AreaLevel2Adapter extends RecyclerView.Adapter<AreaLevel2Adapter.AreaLevel2ViewHolder> {

    List<AreaLevel2> areaLevel2s;
    Context context;
    String langaugeId;
    /**
     * Either empty or one position; every click after the first clears it before adding the new
     * choice.
     */
    final private ArrayList<Integer> selected = new ArrayList<>();

    public AreaLevel2Adapter(List<AreaLevel2> areaLevel2s, String language, Context context) {
        this.areaLevel2s = areaLevel2s;
        this.langaugeId = language;
        this.context = context;
    }

    @Override
    public AreaLevel2ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating Layout
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.item_user_info_detail, parent, false);
        return new AreaLevel2ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AreaLevel2ViewHolder holder, int position) {
        // Set item views based on the data model
        holder.mTvItemTitle.setText(areaLevel2s.get(position).getLevel2Label(langaugeId));
        // With 6 areas only position 5 hides its divider. Both branches are needed so a recycled
        // holder does not keep a stale visibility.
        if (position == areaLevel2s.size() - 1) {
            holder.lineBottom.setVisibility(View.GONE);
        } else {
            holder.lineBottom.setVisibility(View.VISIBLE);
        }
        if (!selected.contains(position)) {
            holder.llRootView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        } else {
            holder.llRootView.setBackgroundColor(ContextCompat.getColor(context, R.color.grey_500));
        }
    }

    @Override
    public int getItemCount() {
        return areaLevel2s.size();
    }

    public class AreaLevel2ViewHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.lineBottom)
        View lineBottom;
        @BindView(R.id.llRootView)
        LinearLayout llRootView;
        @BindView(R.id.tvItemTitle)
        TextView mTvItemTitle;

        public AreaLevel2ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            if (getAdapterPosition() == areaLevel2s.size() - 1) {
                lineBottom.setVisibility(View.GONE);
            } else {
                lineBottom.setVisibility(View.VISIBLE);
            }

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Highlight the clicked item and keep it as the only selection
                    v.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.grey_500));

                    // Nothing to repaint on the first choice, because the tapped view has just
                    // been set grey.
                    if (selected.isEmpty()) {
                        selected.add(getAdapterPosition());
                    } else {
                        // Example: 0 is chosen and 3 is tapped. temp is 0, selected becomes [3],
                        // and row 0 is rebound white. Tapping 3 again rebinds row 3, which stays
                        // grey because it is still selected.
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
