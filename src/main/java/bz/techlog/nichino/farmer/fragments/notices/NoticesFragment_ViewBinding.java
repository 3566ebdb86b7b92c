/*
 * Connects NoticesFragment's view fields to views found by id in the inflated layout, and sends ad
 * image clicks to onClickAds through a debouncing listener. unbind nulls those fields and removes
 * the click listener, and it can run only once.
 */
package bz.techlog.nichino.farmer.fragments.notices;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import bz.techlog.nichino.farmer.R;

public class NoticesFragment_ViewBinding implements Unbinder {
  private NoticesFragment target;

  /**
   * Kept so unbind can remove the click listener after the fragment's field has been nulled.
   */
  private View ivAdsView;

  public NoticesFragment_ViewBinding(final NoticesFragment target, View source) {
    this.target = target;

    View view;
    // A missing id or wrong view type fails here, when binding, rather than later on first use.
    target.mRecyclerViewNotice = Utils.findRequiredViewAsType(source, R.id.recyclerViewNotice, "field 'mRecyclerViewNotice'", RecyclerView.class);
    target.mTvTitleEmpty = Utils.findRequiredViewAsType(source, R.id.tvTitleEmpty, "field 'mTvTitleEmpty'", TextView.class);
    target.mPullToRefresh = Utils.findRequiredViewAsType(source, R.id.pullToRefresh, "field 'mPullToRefresh'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ivAds, "field 'ivAds' and method 'onClickAds'");
    target.ivAds = Utils.castView(view, R.id.ivAds, "field 'ivAds'", ImageView.class);
    ivAdsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickAds(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    NoticesFragment target = this.target;
    // A second unbind finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerViewNotice = null;
    target.mTvTitleEmpty = null;
    target.mPullToRefresh = null;
    target.ivAds = null;

    ivAdsView.setOnClickListener(null);
    ivAdsView = null;
  }
}
