/*
 * Shows farm entries in a list built on LoadMoreRecyclerViewAdapter, adding its own row type
 * alongside the view types the superclass handles. Each farm row shows a name, a description, a
 * plant name and an image with a progress overlay, and can be pulled aside to reveal a delete area
 * from its right edge. Row taps and delete taps reach the OnHandleClickNoticesListener as adapter
 * positions, not as items. One preSwipeLayout field, shared by all rows, closes the row released
 * before whenever another row is released.
 */
package bz.techlog.nichino.farmer.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import bz.techlog.nichino.farmer.R;
import bz.techlog.nichino.farmer.interfaces.OnHandleClickNoticesListener;
import bz.techlog.nichino.farmer.models.FarmDataResponse;
import bz.techlog.nichino.farmer.network.core.ImageUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.daimajia.swipe.SwipeLayout;

public class FarmAdapter extends LoadMoreRecyclerViewAdapter<FarmDataResponse> {

    private final static int TYPE_ITEM = 1;
    private Context mContext;
    private OnHandleClickNoticesListener mOnHandleClickNoticeListener;
    /**
     * Holds the last row whose swipe was released; it is shared by every holder of this adapter,
     * so a release on another row can close it.
     */
    private SwipeLayout preSwipeLayout = null;

    public FarmAdapter(Context context, ItemClickListener itemClickListener
            , RetryLoadMoreListener retryListener, OnHandleClickNoticesListener onHandleClickNoticesListener) {
        super(context, itemClickListener, retryListener);
        this.mContext = context;
        this.mOnHandleClickNoticeListener = onHandleClickNoticesListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Other view types are left to LoadMoreRecyclerViewAdapter.
        if (viewType == TYPE_ITEM) {
            View itemView = LayoutInflater.from(mContext).inflate(R.layout.row_farm, parent, false);
            return new FarmViewHolder(itemView);
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected int getCustomItemViewType(int position) {
        // all data rows share a single item type
        return TYPE_ITEM;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FarmViewHolder) {
            // Farm data is bound only for a position inside mDataList that holds a non-null item;
            // super.onBindViewHolder runs afterwards in every case.
            if(mDataList.size() > 0 && position < mDataList.size()) {
                FarmDataResponse farm = mDataList.get(position);
                if (farm != null) {
                    ((FarmViewHolder) holder).onBindData(mDataList.get(position));
                }
            }
        }
        super.onBindViewHolder(holder, position);
    }

    public class FarmViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rlFarmItem)
        LinearLayout mRlFarmItem;
        @BindView(R.id.tvTitleFarm)
        TextView mTvTitleFarm;
        @BindView(R.id.tvDescriptionTitleFarm)
        TextView mTvDescriptionTitle;
        @BindView(R.id.tvTitlePlantFarm)
        TextView mTvTitlePlantFarm;
        @BindView(R.id.imgFarm)
        ImageView mImgFarm;
        @BindView(R.id.swipeLayout)
        SwipeLayout swipeLayout;
        @BindView(R.id.viewDeleteFarm)
        RelativeLayout viewDeleteFarm;
        @BindView(R.id.rlImageProgress)
        RelativeLayout rlImageProgress;

        public FarmViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Reads getAdapterPosition at tap time, so the reported index follows the row after
            // items move.
            mRlFarmItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mOnHandleClickNoticeListener != null) {
                         mOnHandleClickNoticeListener.OnClick(getAdapterPosition());
                    }
                }
            });
            // PullOut slides the row aside to uncover the view registered for the right edge.
            swipeLayout.setShowMode(SwipeLayout.ShowMode.PullOut);
            swipeLayout.addDrag(SwipeLayout.DragEdge.Right, swipeLayout.findViewById(R.id.viewSwipeRight));

            viewDeleteFarm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closes the swipe before reporting the delete, so the row is back in place
                    // when the listener acts on that position.
                    swipeLayout.close();
                    mOnHandleClickNoticeListener.OnClickDelete(getAdapterPosition());
                }
            });

            // Only onHandRelease does any work; the other callbacks are empty.
            swipeLayout.addSwipeListener(new SwipeLayout.SwipeListener() {
                @Override
                public void onStartOpen(SwipeLayout layout) {

                }

                @Override
                public void onOpen(SwipeLayout layout) {

                }

                @Override
                public void onStartClose(SwipeLayout layout) {

                }

                @Override
                public void onClose(SwipeLayout layout) {

                }

                @Override
                public void onUpdate(SwipeLayout layout, int leftOffset, int topOffset) {

                }

                @Override
                public void onHandRelease(SwipeLayout layout, float xvel, float yvel) {

                    // For example, releasing row A stores A; releasing row B then animates A
                    // closed and stores B; a further release on B changes nothing.
                    if (preSwipeLayout == null) {
                        preSwipeLayout = layout;
                    } else if (preSwipeLayout != layout) {
                        preSwipeLayout.close(true);
                        preSwipeLayout = layout;
                    }
                }
            });
        }

        /**
         * Called from onBindViewHolder only with a non-null item. The progress overlay is shown
         * first and hidden by the Glide listener once the load ends, whether it succeeds or fails.
         */
        public void onBindData(FarmDataResponse farmResponse) {

            mTvTitleFarm.setText(farmResponse.getName());
            mTvDescriptionTitle.setText(farmResponse.getDescription());
            mTvTitlePlantFarm.setText(farmResponse.getPlant().getName());

            rlImageProgress.setVisibility(View.VISIBLE);


            // The image URL comes from ImageUtil.getImageUrl, with ic_farm_default as the
            // placeholder and fitCenter scaling.
            Glide.with(mContext)
                    .load(ImageUtil.getImageUrl(farmResponse.getImage()))
                    .placeholder(R.drawable.ic_farm_default)
                    .fitCenter()
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            rlImageProgress.setVisibility(View.GONE);
                            // Returning false in both callbacks lets Glide carry on with its usual
                            // handling of the result on the target.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            rlImageProgress.setVisibility(View.GONE);
                            return false;
                        }
                    })
                    .into(mImgFarm);
        }
    }
}
