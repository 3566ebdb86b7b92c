/*
 * Shows preset thumbnails in a grid where a tap marks that preset selected and clears every other.
 * Binding loads each thumbnail URL through Glide and picks the frame background from the model's
 * selected flag. The click handler changes those flags in the shared list and then redraws every
 * cell, and the listener passed at construction is told which position was tapped.
 */
package bz.techlog.nichino.farmer.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import bz.techlog.nichino.farmer.R;
import bz.techlog.nichino.farmer.models.PresetResponse;
import bz.techlog.nichino.farmer.network.core.ImageUtil;

import com.bumptech.glide.Glide;

import java.util.List;

import lombok.NonNull;

public class PresetGridAdapter extends RecyclerView.Adapter<PresetGridAdapter.ViewHolder> {

    List<PresetResponse> mData;
    private LayoutInflater mInflater;
    private ItemClickListener mClickListener;
    private Context mContext;

    public PresetGridAdapter(Context mContext, List<PresetResponse> data, ItemClickListener itemClickListener) {
        mInflater = LayoutInflater.from(mContext);
        mData = data;
        this.mContext = mContext;
        mClickListener = itemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.preset_group_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // Glide loads asynchronously with center cropping; starting a new load into a recycled
        // image view replaces that view's earlier request, so an old thumbnail does not land on
        // the wrong cell.
        Glide.with(mContext)
                .load(ImageUtil.getImageUrl(mData.get(position).getThumb()))
                .centerCrop()
                .into(holder.imgPreset);
        if (mData.get(position).isSelected()) {
            holder.rlSelected.setBackground(ContextCompat.getDrawable(mContext, R.drawable.btn_brow_present_image_selected));
        } else {
            holder.rlSelected.setBackground(ContextCompat.getDrawable(mContext, R.drawable.btn_brow_present_image));
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.imgPreset)
        ImageView imgPreset;

        @BindView(R.id.rlSelected)
        RelativeLayout rlSelected;

        ViewHolder(View ui) {
            super(ui);
            ButterKnife.bind(this, ui);
        }

        @Override
        @OnClick(R.id.imgPreset)
        public void onClick(View v) {

            // The clear loop runs before the listener, so during onItemClick every model reads as
            // unselected; the tapped one is flagged only afterwards.
            if (mData.size() > 0) {
                for (PresetResponse model : mData) {
                    model.setSelected(false);
                }
            }

            if (mClickListener != null) {
                mClickListener.onItemClick(v, getAdapterPosition());
            }

            mData.get(getAdapterPosition()).setSelected(true);
             // A full data-set refresh is used because both the old and the new selected cells
             // need new backgrounds.
             notifyDataSetChanged();
        }
    }

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }
}
