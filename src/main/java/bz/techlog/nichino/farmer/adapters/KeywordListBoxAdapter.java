/*
 * Shows saved search keywords as a list of rows. Each row has the keyword text and a remove icon,
 * and every row but the last has a divider below it. A tap on the row or on the icon sends the
 * holder's current adapter position through separate listener methods. Removing the entry from the
 * list is left to the listener. The list is the caller's own, read on each count and bind.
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
import bz.techlog.nichino.farmer.models.SearchHistory;

import java.util.List;

public class KeywordListBoxAdapter extends RecyclerView.Adapter<KeywordListBoxAdapter.PlantItemViewHolder> {
    Context context;
    List<SearchHistory> keyrowds;
    OnClickListener listener;

    public KeywordListBoxAdapter(List<SearchHistory> keyrowds, Context context, OnClickListener listener) {
        this.keyrowds = keyrowds;
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public PlantItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_keyword_box, parent, false);
        return new PlantItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PlantItemViewHolder holder, int position) {
        // This guard skips binding for -1 or for an index past the list's end; such a holder keeps
        // whatever it showed before.
        if (position != -1 && position < keyrowds.size())
            holder.onBindData(position, keyrowds.get(position));
    }

    @Override
    public int getItemCount() {
        return keyrowds.size();
    }

    public class PlantItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvItemPlantCheck)
        TextView tvItemPlantCheck;
        @BindView(R.id.llRootView)
        RelativeLayout llRootView;
        @BindView(R.id.lineBottom)
        View lineBottom;
        @BindView(R.id.imgRemove)
        ImageView imgRemove;

        public PlantItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(PlantItemViewHolder.this, itemView);
            llRootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at tap time and passed on unchecked, so the listener
                    // can receive -1 (NO_POSITION) for a row that is being removed.
                    listener.onItemClicked(getAdapterPosition());
                }
            });

            imgRemove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // This goes to a different listener method than the row tap, so the icon and
                    // the row act separately.
                    listener.onRemoveClicked(getAdapterPosition());
                }
            });
        }

        public void onBindData(int position, SearchHistory searchHistory) {
            tvItemPlantCheck.setText(searchHistory.getKeyword());
            // With 3 keywords, position 2 equals size - 1 and hides its divider, while positions 0
            // and 1 show theirs.
            if (position == keyrowds.size() - 1) {
                lineBottom.setVisibility(View.GONE);
            } else {
                // VISIBLE is set explicitly because a holder reused from the last row would
                // otherwise keep its divider hidden.
                lineBottom.setVisibility(View.VISIBLE);

            }
        }
    }

    public interface OnClickListener {
        void onItemClicked(int position);
        void onRemoveClicked(int position);

    }
}
