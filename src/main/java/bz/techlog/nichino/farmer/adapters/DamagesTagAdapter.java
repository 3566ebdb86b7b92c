/*
 * Shows chosen damages as tags, each with a name and a delete control. Taps on a tag body and on
 * its delete control go to the ItemClickListener with the row's position; any change to the list
 * is left to the listener. The holder also greys the tapped item view and keeps one position in
 * selected. onBindViewHolder does not read selected, so a rebind neither restores nor clears that
 * grey.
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
import bz.techlog.nichino.farmer.models.DamageItem;

import java.util.ArrayList;
import java.util.List;

public class DamagesTagAdapter extends RecyclerView.Adapter<DamagesTagAdapter.PlantItemViewHolder> {

    List<DamageItem> damages;
    Context context;
    /**
     * Holds at most one position, the last item view tapped; only the holder's click handler reads
     * or writes it.
     */
    final private ArrayList<Integer> selected = new ArrayList<>();
    private ItemClickListener listenerItemClicked;

    public DamagesTagAdapter(List<DamageItem> damages, Context context, ItemClickListener listenerItemClicked) {
        this.damages = damages;
        this.context = context;
        this.listenerItemClicked = listenerItemClicked;
    }

    @Override
    public PlantItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating Layout
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.item_tag_plant, parent, false);
        return new PlantItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PlantItemViewHolder holder, final int position) {
        // Set item views based on the data model
        holder.mTvItemTitle.setText(damages.get(position).getName());
        // Both handlers are set again on every bind, so each carries the position this row was
        // last bound to.
        holder.llRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listenerItemClicked.onItemClick(v,position);
            }
        });
        holder.imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listenerItemClicked.onItemDelete(v,position);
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
        LinearLayout llRootView;
        @BindView(R.id.tvItemTitle)
        TextView mTvItemTitle;
        @BindView(R.id.imgDelete)
        LinearLayout imgDelete;

        public PlantItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Highlight the clicked item and keep it as the only selection
                    v.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.grey_500));

                    if (selected.isEmpty()) {
                        selected.add(getAdapterPosition());
                    } else {
                        // Example: with 1 recorded and row 4 tapped, temp is 1, selected becomes
                        // [4], and row 1 is rebound.
                        int temp = selected.get(0);
                        selected.clear();
                        selected.add(getAdapterPosition());
                        notifyItemChanged(temp);
                    }
                }
            });
        }

    }


    /**
     * Callbacks the owning screen supplies. onItemClick handles a tap on the tag and onItemDelete
     * a tap on its delete control; each gets the tapped view and the row position.
     */
    public interface ItemClickListener {
        void onItemClick(View view, int position);

        void onItemDelete(View view, int position);
    }

}
