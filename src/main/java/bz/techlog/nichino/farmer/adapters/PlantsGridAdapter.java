package bz.techlog.nichino.farmer.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import bz.techlog.nichino.farmer.R;

import java.util.List;

import lombok.NonNull;

/**
 * A grid of string labels with one button per entry. The list is held by reference, so callers
 * must notify the adapter after changing it.
 */
public class PlantsGridAdapter extends RecyclerView.Adapter<PlantsGridAdapter.ViewHolder> {

    private List<String> mData;
    private LayoutInflater mInflater;
    private ItemClickListener mClickListener;

    // data is passed into the constructor
    public PlantsGridAdapter(Context context, List<String> data) {
        this.mInflater = LayoutInflater.from(context);
        this.mData = data;
    }

    // inflates the row layout from xml when needed
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.plant_group_item, parent, false);
        return new ViewHolder(view);
    }

    // binds the data to the view holder in each row
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.btn_group.setText(mData.get(position));
    }

    // total number of rows
    @Override
    public int getItemCount() {
        return mData.size();
    }

 // stores and recycles views as they are scrolled off screen
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.btn_group)
        Button btn_group;

        ViewHolder(View ui) {
            super(ui);
            ButterKnife.bind(this, ui);
        }

        /**
         * Reached through the click binding on btn_group. It does nothing until setClickListener
         * has been called. The position passed is the adapter position at the moment of the click,
         * not the one at bind time.
         */
        @Override
        @OnClick(R.id.btn_group)
        public void onClick(View view) {
                if (mClickListener != null) {
                    mClickListener.onItemClick(view, getAdapterPosition());
                }
        }
    }

    // convenience method for getting data at click position
    String getItem(int id) {
        return mData.get(id);
    }

    // allows clicks events to be caught
    void setClickListener(ItemClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }

    // implemented to respond to click events
    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }
}
