/*
 * Lists occupations as single-line rows labelled in the given language and lets the user highlight
 * one row at a time. The selected list holds at most one adapter position; a click paints the
 * clicked row grey at once and asks the adapter to rebind the previously selected row, whose bind
 * then finds it no longer selected and paints it white.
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
import bz.techlog.nichino.farmer.models.Occupation;

import java.util.ArrayList;
import java.util.List;

public class OccupationAdapter extends RecyclerView.Adapter<OccupationAdapter.OccupationViewHolder> {

    /**
     * Kept by reference, not copied, so changes the caller makes to this list show on the next
     * bind.
     */
    List<Occupation> occupations;
    Context context;
    String languageId;
    /**
     * Stores positions rather than Occupation objects, so the highlight follows a position, not an
     * item.
     */
    private final ArrayList<Integer> selected = new ArrayList<>();

    public OccupationAdapter(List<Occupation> occupations, String languageId, Context context) {
        this.occupations = occupations;
        this.context = context;
        this.languageId = languageId;
    }

    @Override
    public OccupationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_user_info_detail,
                parent, false);
        return new OccupationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(OccupationViewHolder holder, int position) {
        holder.mTvItemTitle.setText(occupations.get(position).getOccupationLabel(languageId));
        // Hide the divider under the last row only.
        if (position == occupations.size() - 1) {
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
        return occupations.size();
    }

    public class OccupationViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tvItemTitle)
        TextView mTvItemTitle;
        @BindView(R.id.llRootView)
        LinearLayout llRootView;
        @BindView(R.id.lineBottom)
        View lineBottom;

        public OccupationViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The clicked view is coloured directly rather than through a notify;
                    // onBindViewHolder gives the same grey later because the position is now in
                    // selected.
                    v.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.grey_500));
                    if(selected.isEmpty()) {
                        selected.add(getAdapterPosition());
                    }
                    else {
                        // Clicking the already selected row makes prevPos equal the new position,
                        // and its rebind keeps it grey.
                        int prevPos = selected.get(0);
                        selected.clear();
                        selected.add(getAdapterPosition());
                        notifyItemChanged(prevPos);
                    }
                }
            });
        }
    }
}
