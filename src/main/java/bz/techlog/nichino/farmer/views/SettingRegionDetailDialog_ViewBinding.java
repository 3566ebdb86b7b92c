/*
 * Connects SettingRegionDetailDialog's annotated fields to the views in its layout and routes taps
 * on the cancel view to onCancelClicked. unbind reverses this by clearing the fields and the click
 * listener, and it may run only once.
 */
package bz.techlog.nichino.farmer.views;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import bz.techlog.nichino.farmer.R;

public class SettingRegionDetailDialog_ViewBinding implements Unbinder {
  private SettingRegionDetailDialog target;

  private View tvCancelView;

  /**
   * Uses the dialog window's decor view as the root of the search, so the content view must
   * already be set.
   */
  public SettingRegionDetailDialog_ViewBinding(SettingRegionDetailDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingRegionDetailDialog_ViewBinding(final SettingRegionDetailDialog target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or if the view has a different type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerViewUserInfoDetail, "field 'mRecyclerView'", RecyclerView.class);
    target.tvTitleUserInfoDetail = Utils.findRequiredViewAsType(source, R.id.tvTitleUserInfoDetail, "field 'tvTitleUserInfoDetail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvCancel, "field 'tvCancel' and method 'onCancelClicked'");
    target.tvCancel = Utils.castView(view, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    // The debouncing listener drops a repeat click that arrives before the previous click has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCancelClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SettingRegionDetailDialog target = this.target;
    // A second call to unbind fails here instead of passing without effect.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.tvTitleUserInfoDetail = null;
    target.tvCancel = null;

    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
