/*
 * Lists diagnosis history entries. Each row loads its image from a URL with Glide, shows a
 * progress bar until the load ends, and takes its title from the first diagnosis result. A tap
 * passes the row's current adapter position to the listener; rows handle no long press. The
 * adapter reads the caller's list directly for each count and bind.
 */
package bz.techlog.nichino.farmer.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import bz.techlog.nichino.farmer.R;
import bz.techlog.nichino.farmer.models.DiagnosisHistory;
import bz.techlog.nichino.farmer.models.DiagnosisResponse;
import bz.techlog.nichino.farmer.network.core.ImageUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.List;

public class ImageListAdapter extends RecyclerView.Adapter<ImageListAdapter.ImageGridViewHolder> {

    private Context mContext;
    private List<DiagnosisHistory> listDiagnosisHistory;
    private ItemClickListener listenerItemClicked;

    public ImageListAdapter(Context mContext, List<DiagnosisHistory> listDiagnosisHistory, ItemClickListener listener) {
        this.mContext = mContext;
        this.listDiagnosisHistory = listDiagnosisHistory;
        this.listenerItemClicked = listener;
    }


    @NonNull
    @Override
    public ImageGridViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflating with the parent but not attaching gives the row the RecyclerView's layout
        // params.
        View view = LayoutInflater.from(mContext).inflate(R.layout.row_image_list, viewGroup, false);
        return new ImageGridViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ImageGridViewHolder holder, int i) {
        holder.onBindData(listDiagnosisHistory.get(i));
    }

    @Override
    public int getItemCount() {
        return listDiagnosisHistory.size();
    }

    public class ImageGridViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_item_list)
        ImageView mImgItemList;

        @BindView(R.id.rl_root_grid_item)
        RelativeLayout mRlRootItem;

        @BindView(R.id.tv_text_title)
        TextView mTvTitle;
        @BindView(R.id.progressImage)
        ProgressBar progressImage;

        public ImageGridViewHolder(@NonNull View itemView) {
            super(itemView);
            // Binding has to run first, since it assigns mRlRootItem before the listener is set on
            // it.
            ButterKnife.bind(ImageGridViewHolder.this, itemView);
            mRlRootItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition is read at tap time, so it follows inserts and removals;
                    // it can be -1 (NO_POSITION) while the row is leaving.
                    listenerItemClicked.onItemClick(view, getAdapterPosition());
                }
            });

        }

        public void onBindData(DiagnosisHistory diagnosisHistory) {
            // ImageUtil.getImageUrl turns the stored image value into the URL that Glide loads.
            String url = ImageUtil.getImageUrl(diagnosisHistory.getImage());
            // The bar is made visible on every bind, because a recycled holder may have hidden it
            // after an earlier load.
            progressImage.setVisibility(View.VISIBLE);
            // Glide.with(mContext) ties the request to that context's lifecycle. into() cancels
            // any earlier request on the same ImageView, so a recycled row does not receive a
            // stale image.
            Glide.with(mContext)
                    .load(url)
                    .fitCenter()

                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // Hiding the bar on failure as well as on success stops it from
                            // spinning forever. Returning false leaves Glide to do its normal
                            // failure handling on the target.
                            progressImage.setVisibility(View.GONE);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            progressImage.setVisibility(View.GONE);
                            // Returning false lets Glide set the drawable on the ImageView itself.
                            return false;
                        }
                    })
                    .into(mImgItemList);
            List<DiagnosisResponse> diagnosisResponses = diagnosisHistory.getResults();
            // Null or empty results clear the title. Only the first result names the
            // row, and a null name shows as empty text.
            if (diagnosisResponses != null && diagnosisResponses.size() > 0) {
                mTvTitle.setText(diagnosisResponses.get(0).getDiagnosis().getName() != null ? diagnosisResponses.get(0).getDiagnosis().getName() : "");
            } else {
                // The text is cleared explicitly so a recycled row does not keep a previous
                // entry's title.
                mTvTitle.setText("");
            }
        }
    }

    public interface ItemClickListener {
        void onItemClick(View v, int position);
    }

}
