/*
 * Shows gallery images in a grid and lets the user pick up to five, numbering them in pick order.
 * uriList holds every item, uriListTemps holds the picked items in order, and count is the number
 * picked. Every click changes all three, so an item's number always matches its place in
 * uriListTemps. Unpicking an item renumbers the later picks, and each change redraws the whole
 * grid. Callers read the result through getListPhoto and getCount.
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
import bz.techlog.nichino.farmer.models.GalleryItem;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class GalleryGridAdapter extends RecyclerView.Adapter<GalleryGridAdapter.ImageGridViewHolder> {

    private Context mContext;
    private ArrayList<GalleryItem> uriList;
    /**
     * Picked items in pick order, so the item at index k carries number k + 1.
     */
    private ArrayList<GalleryItem> uriListTemps = new ArrayList<>();
    /**
     * Number of picked items, kept between 0 and 5 by the click handler.
     */
    private int count = 0;

    //region LISTENER
    private ItemGalleryClickListener listenerItemClicked;
    //endregion

    public GalleryGridAdapter(Context context, ArrayList<GalleryItem> uris, ItemGalleryClickListener itemClickListener) {
        mContext = context;
        this.uriList = uris;
        this.listenerItemClicked = itemClickListener;
    }

    @NonNull
    @Override
    public ImageGridViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflater = LayoutInflater.from(mContext).inflate(R.layout.row_image_gallery_grid, parent, false);
        return new ImageGridViewHolder(inflater);
    }

    @Override
    public void onBindViewHolder(ImageGridViewHolder holder, int position) {
        holder.onBindData(uriList.get(position));
    }

    @Override
    public int getItemCount() {
        return uriList.size();
    }

    public List<GalleryItem> getListPhoto() {
        // Returns the live list, so later clicks change what the caller holds.
        return uriListTemps;
    }

    public int getCount() {
        return count;
    }

    public class ImageGridViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_item_grid_gallery)
        ImageView mImgItemGrid;
        @BindView(R.id.rl_root_grid_item_gallery)
        RelativeLayout mRlRootItem;
        @BindView(R.id.tvCountNumber)
        TextView tvCountNumber;

        public ImageGridViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mRlRootItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener runs before the selection changes, so it sees the item's old
                    // state.
                    listenerItemClicked.onItemClick(view, getAdapterPosition());
                    boolean isCheck = uriList.get(getAdapterPosition()).isSelected();
                    if (isCheck) {
                        int postionNumber = uriList.get(getAdapterPosition()).getNumber();
                        int i = uriListTemps.indexOf(uriList.get(getAdapterPosition()));
                        GalleryItem galleryItem = uriList.get(getAdapterPosition());
                        // The number can only reach count for the most recent pick, so that item
                        // is simply removed and no others are renumbered.
                        if (postionNumber >= count) {
                            count = count - 1;
                            uriListTemps.remove(galleryItem);
                            uriList.get(getAdapterPosition()).setNumber(-1);
                            uriList.get(getAdapterPosition()).setSelected(!isCheck);
                            notifyDataSetChanged();
                        } else {
                            uriList.get(getAdapterPosition()).setNumber(-1);
                            uriList.get(getAdapterPosition()).setSelected(!isCheck);
                            uriListTemps.remove(i);
                            // After removal, each entry from index i on moved up one place and
                            // loses one from its number. Example: A=1, B=2 and C=3 with B unpicked
                            // gives i=1; C moves to index 1 and becomes 2, and count drops to
                            // 3-1=2.
                            for (int idx = 0; idx < uriListTemps.size(); idx++) {
                                if (idx >= i) {
                                    GalleryItem galleryItem0 = uriListTemps.get(idx);
                                    int currentPosition = uriList.indexOf(galleryItem0);
                                    int currentNumber = uriList.get(currentPosition).getNumber();
                                    // Both setNumber calls use the same computed value, so the
                                    // result is the same even when the two lists hold the same
                                    // object.
                                    uriList.get(currentPosition).setNumber(currentNumber - 1);
                                    uriListTemps.get(idx).setNumber(currentNumber - 1);
                                }
                            }
                            notifyDataSetChanged();
                            count = count - 1;
                        }
                    } else {
                        // Five is the cap; a sixth pick only triggers the warning callback and
                        // changes no state.
                        if (count >= 5) {
                            // Selection limit of 5 photos reached
                            listenerItemClicked.onShowWarning(view);
                        } else {
                            count = count + 1;
                            uriList.get(getAdapterPosition()).setSelected(!isCheck);
                            // Count is raised first, so the first pick shows 1 and the fifth shows
                            // 5.
                            uriList.get(getAdapterPosition()).setNumber(count);
                            uriListTemps.add(uriList.get(getAdapterPosition()));
                            notifyDataSetChanged();
                        }
                    }
                }
            });
            mRlRootItem.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    listenerItemClicked.onLongItemClick(view, getAdapterPosition());
                    // Returning true consumes the long press, so the click handler does not also
                    // run.
                    return true;
                }
            });
        }

        public void onBindData(GalleryItem item) {
            Glide.with(mContext)
                    .load(item.getUrl())
                    .placeholder(R.drawable.ic_placeholder)
                    .fitCenter()
                    .into(mImgItemGrid);
            // Shows the pick number only on selected items; INVISIBLE keeps the badge's space so
            // the layout does not shift.
            if (item.isSelected()) {
                tvCountNumber.setVisibility(View.VISIBLE);
                tvCountNumber.setText(String.valueOf(item.getNumber()));
            } else {
                tvCountNumber.setVisibility(View.INVISIBLE);
            }
        }
    }

    public interface ItemGalleryClickListener {
        void onItemClick(View view, int idx);

        void onShowWarning(View view);

        void onLongItemClick(View view, int idx);
    }
}
