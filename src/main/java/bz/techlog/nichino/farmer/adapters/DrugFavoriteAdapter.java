/*
 * Lists favorite drugs as swipeable rows on top of LoadMoreRecyclerViewAdapter, whose data list,
 * inflater and bind step it reuses. Each item row shows the drug name, sub name, an effect text
 * and a thumbnail, and a right-edge swipe reveals delete and QR actions. Taps on delete, the main
 * area or QR go to an OnHandleClickItemProductListener with the row position. The item listener
 * and retry listener given to the constructor go only to the superclass. Rows whose favorite lacks
 * a drug or an effect are cleared instead of filled.
 */
package bz.techlog.nichino.farmer.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import bz.techlog.nichino.farmer.R;
import bz.techlog.nichino.farmer.interfaces.OnHandleClickItemProductListener;
import bz.techlog.nichino.farmer.models.Drug;
import bz.techlog.nichino.farmer.models.DrugFavorite;
import bz.techlog.nichino.farmer.models.Effects;
import bz.techlog.nichino.farmer.network.core.ImageUtil;

import com.bumptech.glide.Glide;
import com.daimajia.swipe.SwipeLayout;

public class DrugFavoriteAdapter extends LoadMoreRecyclerViewAdapter<DrugFavorite> {
    /**
     * The only view type this class inflates itself; any other type is created by the superclass's
     * onCreateViewHolder.
     */
    private static final int TYPE_ITEM = 1;
    Context mContext;
    OnHandleClickItemProductListener mOnHandleClickItemListener;

    public DrugFavoriteAdapter(Context context, BaseRecyclerViewAdapter.ItemClickListener listener, RetryLoadMoreListener retryListener, OnHandleClickItemProductListener listenerItem) {
        super(context, listener, retryListener);
        this.mContext = context;
        this.mOnHandleClickItemListener = listenerItem;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {
            View itemView = mInflater.inflate(R.layout.row_favorite_product, parent, false);
            return new ItemViewHolder(itemView);
        }
        return super.onCreateViewHolder(parent, viewType);
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {


        if (holder instanceof ItemViewHolder) {
            final ItemViewHolder viewHolderItem = (ItemViewHolder) holder;


            // mDataList belongs to the superclass and is indexed directly with the adapter
            // position.
            Drug _drug = mDataList.get(position).getDrug();
            // A favorite with no drug or no effect has its row cleared and the superclass bind
            // run before returning here.
            if (_drug == null) {
                clearRow(viewHolderItem);
                super.onBindViewHolder(holder, position);
                return;
            }

            Effects _effects = mDataList.get(position).getEffect();
            if (_effects == null) {
                clearRow(viewHolderItem);
                super.onBindViewHolder(holder, position);
                return;
            }

            viewHolderItem.tvFirstText.setText(_drug.getName());    //product name
            viewHolderItem.tvSecondText.setText(_drug.getSubName()); //product type
            // The effect text is field2, one space, then field1; string concatenation writes a
            // null field as the word null.
            viewHolderItem.tvThirdText.setText(_effects.getField2() + " " + _effects.getField1());   //effect name

            Glide.with(mContext)
                    .load(ImageUtil.getImageUrl(_drug.getThumb()))
                    .placeholder(R.drawable.ic_placeholder)
                    .into(viewHolderItem.ivDrug);


            // The right-edge drag uses the viewSwipeRight child as the area revealed when the row
            // is swiped.
            viewHolderItem.swipeLayout.setShowMode(SwipeLayout.ShowMode.PullOut);
            viewHolderItem.swipeLayout.addDrag(SwipeLayout.DragEdge.Right, viewHolderItem.swipeLayout.findViewById(R.id.viewSwipeRight));
            viewHolderItem.viewDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each action closes the swipe before calling back, so the row is shut
                    // whatever the callback then does.
                    viewHolderItem.swipeLayout.close();
                    mOnHandleClickItemListener.OnClickDelete(position);

                }
            });


            //OnClick main item
            ((ItemViewHolder) holder).viewMainItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewHolderItem.swipeLayout.close();
                    if (mOnHandleClickItemListener != null) {
                        mOnHandleClickItemListener.OnClickDetail(position);
                    }
                }
            });

            //OnClick QR code
            ((ItemViewHolder) holder).viewShowQR.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewHolderItem.swipeLayout.close();
                    if (mOnHandleClickItemListener != null) {
                        mOnHandleClickItemListener.OnClickQR(position);
                    }
                }
            });

        }

        // The superclass bind runs after the item views are filled, for item rows and any other
        // holder alike.
        super.onBindViewHolder(holder, position);
    }


    /**
     * Resets a row to blank texts and the placeholder image and removes all three click listeners,
     * so a reused holder neither shows an earlier drug nor reports taps for it.
     */
    private void clearRow(ItemViewHolder h) {
        h.tvFirstText.setText("");
        h.tvSecondText.setText("");
        h.tvThirdText.setText("");
        // Loading a null model into ivDrug replaces any image pending or shown there; the cast
        // selects the String overload of load.
        Glide.with(mContext).load((String) null).placeholder(R.drawable.ic_placeholder).into(h.ivDrug);
        h.viewDelete.setOnClickListener(null);
        h.viewMainItem.setOnClickListener(null);
        h.viewShowQR.setOnClickListener(null);
    }


    /**
     * Every position is reported as an item row; how this hook is used is left to the superclass.
     */
    @Override
    protected int getCustomItemViewType(int position) {
        return TYPE_ITEM;
    }


    /**
     * Holder for one favorite row; its fields are filled by the matching ViewBinding class through
     * ButterKnife.bind in the constructor.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.swipeLayout)
        SwipeLayout swipeLayout;
        @BindView(R.id.viewDelete)
        RelativeLayout viewDelete;
        @BindView(R.id.viewShowQR)
        RelativeLayout viewShowQR;
        @BindView(R.id.viewMainItem)
        RelativeLayout viewMainItem;
        @BindView(R.id.iv_product)
        ImageView ivDrug;
        @BindView(R.id.tv_firstText)
        TextView tvFirstText;
        @BindView(R.id.tv_secondText)
        TextView tvSecondText;
        @BindView(R.id.tv_thirdText)
        TextView tvThirdText;

        ItemViewHolder(View root) {
            super(root);
            ButterKnife.bind(this, root);
        }
    }

}
