package bz.techlog.nichino.farmer.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import bz.techlog.nichino.farmer.R;
import bz.techlog.nichino.farmer.interfaces.OnHandleClickNoticesListener;
import bz.techlog.nichino.farmer.models.NoticeDataResponse;
import bz.techlog.nichino.farmer.utils.DateTimeUtil;
import bz.techlog.nichino.farmer.utils.SharedPreferencesUtil;

import com.daimajia.swipe.SwipeLayout;

/**
 * Notice list built on the load-more base adapter. Only notice rows are created here, and every
 * other view type is left to the base class.
 */
public class NoticesAdapter extends LoadMoreRecyclerViewAdapter<NoticeDataResponse> {

    private final static int TYPE_ITEM = 1;
    private OnHandleClickNoticesListener mOnHandleClickNoticeListener;
    private Context mContext;
    /**
     * The row most recently released after a swipe. It is kept so the earlier row can be closed
     * when another row is swiped.
     */
    private SwipeLayout preSwipeLayout = null;
    private String language;

    public NoticesAdapter(Context context, ItemClickListener itemClickListener,
                                  RetryLoadMoreListener retryLoadMoreListener, OnHandleClickNoticesListener onHandleClickNoticeListener) {
        super(context, itemClickListener, retryLoadMoreListener);
        mContext = context;
       this.mOnHandleClickNoticeListener = onHandleClickNoticeListener;
        // Read once at construction, so a language change only affects an adapter created
        // afterwards.
        language = SharedPreferencesUtil.getLanguage(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_ITEM:
                View view = LayoutInflater.from(mContext).inflate(R.layout.row_notices, parent, false);
                return new NoticeViewHolder(view);
            default:
                return super.onCreateViewHolder(parent, viewType);
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Only notice rows whose position lies inside mDataList are filled. Null entries are left
        // unbound.
        if (holder instanceof NoticeViewHolder && mDataList.size() > 0 && position < mDataList.size()) {
            final NoticeDataResponse dataLab = mDataList.get(position);
            if (dataLab != null) {
                ((NoticeViewHolder) holder).onBindData(dataLab);
            }
        }
        // The base class still receives every bind, including notice rows.
        super.onBindViewHolder(holder, position);
    }

    @Override
    protected int getCustomItemViewType(int position) {
        // This hook reports the notice row type for every position.
        return TYPE_ITEM;
    }


    public class NoticeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rlNoticeItem)
        LinearLayout mRlNoticeItem;
        @BindView(R.id.tvTitleNotice)
        TextView mTvTitleNotice;
        @BindView(R.id.tvDescriptionTitle)
        TextView mTvDescriptionTitle;
        @BindView(R.id.tvDateTime)
        TextView mTvDateTime;
        @BindView(R.id.swipeLayout)
        SwipeLayout swipeLayout;
        @BindView(R.id.viewDeleteNotice)
        RelativeLayout viewDeleteNotice;

        public NoticeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mRlNoticeItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(mOnHandleClickNoticeListener!=null){
                        mOnHandleClickNoticeListener.OnClick(getAdapterPosition());
                    }
                }
            });

            // PullOut slides the content aside, and dragging from the right edge reveals
            // viewSwipeRight.
            swipeLayout.setShowMode(SwipeLayout.ShowMode.PullOut);
            swipeLayout.addDrag(SwipeLayout.DragEdge.Right,
                    swipeLayout.findViewById(R.id.viewSwipeRight));

            viewDeleteNotice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closes the open row, then reports the adapter position to delete.
                    swipeLayout.close();
                    mOnHandleClickNoticeListener.OnClickDelete(getAdapterPosition());
                }
            });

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
                    //when user's hand released.
                    if (preSwipeLayout == null) {
                        // The first release only records the row. Later releases on another row
                        // close the previously recorded row with animation, then track the new one.
                        preSwipeLayout = layout;
                    } else if (preSwipeLayout != layout) {
                        preSwipeLayout.close(true);
                        preSwipeLayout = layout;
                    }
                }
            });
        }

        /**
         * Read notices get normal-weight text on the selected background; unread ones get a bold
         * title on white. Both branches set every property, so a recycled row keeps nothing from
         * its previous notice.
         */
        public void onBindData(NoticeDataResponse dataNotice) {
            mTvTitleNotice.setText(dataNotice.getTitle());
            mTvDescriptionTitle.setText(dataNotice.getDescription());
            if(dataNotice.isRead()){
                mTvTitleNotice.setTextColor(ContextCompat.getColor(mContext, R.color.color_text_title_description));
                mTvTitleNotice.setTypeface(null, Typeface.NORMAL);
                mTvDescriptionTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_text_date_notice));
                mTvDescriptionTitle.setTypeface(null, Typeface.NORMAL);
                mTvDateTime.setText(DateTimeUtil.formatDate(dataNotice.getStart(),language));
                mRlNoticeItem.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_text_notice_bg_selected));
            }else {
                mTvTitleNotice.setTextColor(ContextCompat.getColor(mContext, R.color.color_text_title_notice));
                mTvTitleNotice.setTypeface(null, Typeface.BOLD);
                mTvDescriptionTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_text_date_notice));
                mTvDescriptionTitle.setTypeface(null, Typeface.NORMAL);
                mTvDateTime.setText(DateTimeUtil.formatDate(dataNotice.getStart(),language));
                mRlNoticeItem.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
            }
        }
    }
}
