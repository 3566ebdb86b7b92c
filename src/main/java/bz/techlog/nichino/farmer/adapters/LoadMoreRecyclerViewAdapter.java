package bz.techlog.nichino.farmer.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import bz.techlog.nichino.farmer.R;

import java.util.List;

/**
 * Paged list with a footer row after the data rows (only while there are rows). The footer shows
 * a spinner while a page loads (showLoadingDialog / hideLoadingDialog) and a retry button when a
 * load-more request ended (onReachEnd) without a page being added; the button calls
 * RetryLoadMoreListener. Subclasses create and bind their own view types and pass every other
 * type to this class.
 */
public abstract class LoadMoreRecyclerViewAdapter<T> extends BaseRecyclerViewAdapter<T> {
    private static final int TYPE_LOAD_MORE = -1;

    private final RetryLoadMoreListener mRetryLoadMoreListener;
    private RecyclerView mRecyclerView;
    private boolean mIsShowLoading;
    private boolean mIsLoadingMore;
    private boolean mIsReachEnd;

    protected LoadMoreRecyclerViewAdapter(Context context, ItemClickListener itemClickListener,
                                          RetryLoadMoreListener retryLoadMoreListener) {
        super(context, itemClickListener);
        this.mRetryLoadMoreListener = retryLoadMoreListener;
    }

    /**
     * View type of the data row at position (position < mDataList.size()).
     */
    protected abstract int getCustomItemViewType(int position);

    @Override
    public int getItemCount() {
        return mDataList.isEmpty() ? 0 : mDataList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == mDataList.size()) {
            return TYPE_LOAD_MORE;
        }
        return getCustomItemViewType(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LoadMoreViewHolder(mInflater.inflate(R.layout.item_recyclerview_bottom, parent, false),
                mRetryLoadMoreListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof LoadMoreViewHolder) {
            LoadMoreViewHolder footer = (LoadMoreViewHolder) holder;
            boolean showRetry = mIsReachEnd && mIsLoadingMore && !mIsShowLoading;
            footer.layoutLoadMore.setVisibility(mIsShowLoading && !mIsReachEnd ? View.VISIBLE : View.GONE);
            footer.layoutRetry.setVisibility(showRetry ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mRecyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        mRecyclerView = null;
    }

    /**
     * A page arrived, so the load-more request in flight (if any) succeeded.
     */
    @Override
    public void add(List<T> items) {
        mIsLoadingMore = false;
        super.add(items);
    }

    public void showLoadingDialog() {
        mIsShowLoading = true;
        updateFooter();
    }

    public void hideLoadingDialog() {
        mIsShowLoading = false;
        updateFooter();
    }

    /**
     * A request starts: the footer no longer offers a retry.
     */
    public void onFirstLoading() {
        mIsReachEnd = false;
        updateFooter();
    }

    /**
     * A request for a following page starts.
     */
    public void startLoadMore() {
        mIsLoadingMore = true;
        mIsReachEnd = false;
        updateFooter();
    }

    /**
     * Loading stopped (end of the list, or an error).
     */
    public void onReachEnd() {
        mIsReachEnd = true;
        updateFooter();
    }

    /**
     * Back to the first page: no spinner, no retry.
     */
    public void resetLoadmore() {
        mIsShowLoading = false;
        mIsLoadingMore = false;
        mIsReachEnd = false;
        updateFooter();
    }

    private void updateFooter() {
        if (mDataList.isEmpty()) {
            return;
        }
        if (mRecyclerView != null && mRecyclerView.isComputingLayout()) {
            mRecyclerView.post(this::updateFooter);
            return;
        }
        notifyItemChanged(mDataList.size());
    }

    public interface RetryLoadMoreListener {
        void onRetryLoadMore();
    }

    private static class LoadMoreViewHolder extends RecyclerView.ViewHolder {
        private final View layoutLoadMore;
        private final View layoutRetry;

        LoadMoreViewHolder(View itemView, final RetryLoadMoreListener retryLoadMoreListener) {
            super(itemView);
            layoutLoadMore = itemView.findViewById(R.id.layoutLoadMore);
            layoutRetry = itemView.findViewById(R.id.layout_retry);
            itemView.findViewById(R.id.button_retry).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (retryLoadMoreListener != null) {
                        retryLoadMoreListener.onRetryLoadMore();
                    }
                }
            });
        }
    }
}
