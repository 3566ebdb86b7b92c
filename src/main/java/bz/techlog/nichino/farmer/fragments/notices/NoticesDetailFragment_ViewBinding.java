/*
 * Connects NoticesDetailFragment's view fields to views in its inflated layout and routes clicks
 * on the ad image to onClickAds, then undoes all of it in unbind. The constructor looks up each
 * view by id and fails if a required view is missing or of the wrong type. The ad view is kept so
 * its click listener can be cleared later.
 */
package bz.techlog.nichino.farmer.fragments.notices;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import bz.techlog.nichino.farmer.R;

public class NoticesDetailFragment_ViewBinding implements Unbinder {
  private NoticesDetailFragment target;

  /**
   * Held only so unbind can remove the click listener it set on the ad image.
   */
  private View view7f0901dd;

  public NoticesDetailFragment_ViewBinding(final NoticesDetailFragment target, View source) {
    this.target = target;

    View view;
    target.mTvNoticeDetailTitle = Utils.findRequiredViewAsType(source, R.id.tvNoticeDetailTitle, "field 'mTvNoticeDetailTitle'", TextView.class);
    target.mTvNoticeDetailDate = Utils.findRequiredViewAsType(source, R.id.tvNoticeDetailDate, "field 'mTvNoticeDetailDate'", TextView.class);
    target.mTvNoticeDetailDescription = Utils.findRequiredViewAsType(source, R.id.tvNoticeDetailDescription, "field 'mTvNoticeDetailDescription'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivAds, "field 'ivAds' and method 'onClickAds'");
    target.ivAds = Utils.castView(view, R.id.ivAds, "field 'ivAds'", ImageView.class);
    view7f0901dd = view;
    // ButterKnife's debouncing listener drops clicks that arrive while an earlier click is still
    // being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickAds(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    NoticesDetailFragment target = this.target;
    // target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvNoticeDetailTitle = null;
    target.mTvNoticeDetailDate = null;
    target.mTvNoticeDetailDescription = null;
    target.ivAds = null;

    view7f0901dd.setOnClickListener(null);
    view7f0901dd = null;
  }
}
