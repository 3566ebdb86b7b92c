/*
 * Fills row_store rows from a list of Store objects, one row per entry. Each row shows the name,
 * the address, a formatted distance, a marker for the "present" flag and a thumbnail loaded with
 * Glide. The distance block is hidden when checkLatLongStore reports that a coordinate is missing.
 * Every visibility that onBindViewHolder sets is set on both branches, so a recycled row never
 * keeps an earlier store's state.
 */
package bz.techlog.nichino.farmer.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import bz.techlog.nichino.farmer.R;
import bz.techlog.nichino.farmer.models.Store;
import bz.techlog.nichino.farmer.network.core.ImageUtil;
import bz.techlog.nichino.farmer.utils.StringUtil;

import com.bumptech.glide.Glide;

import java.util.List;

public class StoresAdapter extends RecyclerView.Adapter<StoresAdapter.storeHolder> {

    Context context;
    List<Store> storeList;

    public StoresAdapter(List<Store> storeList, Context context) {
        this.storeList = storeList;
        this.context = context;
    }

    @NonNull
    @Override
    public storeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with the stored context. attachToRoot is false because the RecyclerView
        // attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.row_store , parent, false);
        return new StoresAdapter.storeHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull StoresAdapter.storeHolder holder, int position) {
        Store store = storeList.get(position);

        holder.tvFirstText.setText(store.getName());
        holder.tvSecondText.setText(store.getAddress());

        // A null distance falls back to "0" before StringUtil.formatDistance formats it.
        String currentDistance = store.getDistance() == null ? "0" : store.getDistance();
        holder.tvThirdText.setText(StringUtil.formatDistance(currentDistance));
        // Example: a latitude of "" makes checkLatLongStore return true, so lnDistance is GONE. It
        // becomes VISIBLE only when both coordinates are non-empty.
        holder.lnDistance.setVisibility(checkLatLongStore(store) ? View.GONE : View.VISIBLE);

        if (store.getPresent()) {
            holder.ivPresent.setVisibility(View.VISIBLE);
        } else {
            holder.ivPresent.setVisibility(View.GONE);
        }

        // The thumbnail value is turned into a full URL by ImageUtil.getImageUrl. Glide shows
        // ic_placeholder while the load runs and replaces any earlier request for the same
        // recycled ImageView.
        Glide.with(context)
                .load(ImageUtil.getImageUrl(storeList.get(position).getThumb()))
                .placeholder(R.drawable.ic_placeholder)
                .into(holder.ivStore);
    }

    @Override
    public int getItemCount() {
        return storeList.size();
    }

    /**
     * Returns true when either coordinate is null or empty. Because || short-circuits, the null
     * check runs before isEmpty is called.
     */
    public boolean checkLatLongStore(Store store) {
        return store.getLatitude() == null
                || store.getLatitude().isEmpty()
                || store.getLongitude() == null
                || store.getLongitude().isEmpty();
    }

    public class storeHolder extends  RecyclerView.ViewHolder {
        @BindView(R.id.iv_store)
        ImageView ivStore;
        @BindView(R.id.tv_firstText)
        TextView tvFirstText;
        @BindView(R.id.tv_secondText)
        TextView tvSecondText;
        @BindView(R.id.tv_thirdText)
        TextView tvThirdText;
        @BindView(R.id.iv_present)
        ImageView ivPresent;
        @BindView(R.id.tv_distance)
        TextView tvDistance;
        @BindView(R.id.lnDistance)
        LinearLayout lnDistance;

        public storeHolder(View view) {
            super(view);
            // This binds the seven fields above to views inside the row.
            ButterKnife.bind(this, view);

        }
    }
}
