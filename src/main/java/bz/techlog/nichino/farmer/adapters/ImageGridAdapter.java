/*
 * Shows a list of gallery items as a grid of bitmaps and passes taps and long presses to a
 * listener supplied by the caller. The adapter holds the caller's list by reference, so the row
 * count and each bound item come from that list whenever RecyclerView asks. Each holder sets its
 * click handlers once, when it is created. It reads its position only when a click happens.
 */
package bz.techlog.nichino.farmer.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import bz.techlog.nichino.farmer.R;
import bz.techlog.nichino.farmer.models.GalleryItem;

import java.util.ArrayList;

public class ImageGridAdapter extends RecyclerView.Adapter<ImageGridAdapter.ImageGridViewHolder> {

    private Context mContext;
    private ArrayList<GalleryItem> uriList;
    private ItemClickListener listenerItemClicked;

    public ImageGridAdapter(Context mContext, ArrayList<GalleryItem> uriList, ItemClickListener listener) {
        this.mContext = mContext;
        this.uriList = uriList;
        this.listenerItemClicked = listener;
    }


    @NonNull
    @Override
    public ImageGridViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Passing the parent with attachToRoot false gives the row layout params from the
        // RecyclerView and leaves attaching it to RecyclerView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.row_image_grid, viewGroup, false);
        return new ImageGridViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ImageGridViewHolder holder, int i) {
        holder.onBindData(uriList.get(i));
    }

    @Override
    public int getItemCount() {
        return uriList.size();
    }

    public class ImageGridViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_item_grid)
        ImageView mImgItemGrid;

        @BindView(R.id.rl_root_grid_item)
        RelativeLayout mRlRootItem;

        public ImageGridViewHolder(@NonNull View itemView) {
            super(itemView);
            // Binding must come before the listeners are set, because it is what assigns
            // mRlRootItem.
            ButterKnife.bind(ImageGridViewHolder.this, itemView);
            mRlRootItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at click time, so it matches the row's current place in
                    // the adapter. It can be RecyclerView.NO_POSITION (-1) while the row is being
                    // removed.
                    listenerItemClicked.onItemClick(view, getAdapterPosition());
                }
            });
            mRlRootItem.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    listenerItemClicked.onLongItemClick(view, getAdapterPosition());
                    // Returning true consumes the long press, so the plain click listener does not
                    // also fire for it.
                    return true;
                }
            });
        }

        public void onBindData(GalleryItem contact) {
            // The bitmap already held by the item is shown as is, with no loading or scaling done
            // here.
            mImgItemGrid.setImageBitmap(contact.getBitmap());

        }
    }

    public interface ItemClickListener {
        void onItemClick(View v, int position);
        void onLongItemClick(View v, int position);
    }

}
