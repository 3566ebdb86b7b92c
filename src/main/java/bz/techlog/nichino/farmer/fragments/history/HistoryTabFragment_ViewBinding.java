/*
 * Binds a HistoryTabFragment to its layout: five views go into the fragment's fields, and two
 * views get debouncing click listeners that call onClickAds and onClickDeletedItemSelected. unbind
 * clears those fields and listeners, and calling it a second time throws.
 */
package bz.techlog.nichino.farmer.fragments.history;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import bz.techlog.nichino.farmer.R;

public class HistoryTabFragment_ViewBinding implements Unbinder {
  private HistoryTabFragment target;

  /**
   * Kept only so unbind can remove the listener on the ads image.
   */
  private View view2131296733;

  private View view2131297062;

  public HistoryTabFragment_ViewBinding(final HistoryTabFragment target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycleDiagnosis, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ivAds, "field 'ivAds' and method 'onClickAds'");
    target.ivAds = Utils.castView(view, R.id.ivAds, "field 'ivAds'", ImageView.class);
    view2131296733 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAds(p0);
      }
    });
    target.mPullToRefresh = Utils.findRequiredViewAsType(source, R.id.pullToRefresh, "field 'mPullToRefresh'", SwipeRefreshLayout.class);
    target.tvTitleEmpty = Utils.findRequiredViewAsType(source, R.id.tvTitleEmpty, "field 'tvTitleEmpty'", TextView.class);
    // rlDelete only gets a field; the click listener goes on a separate view, rl_delete_selected,
    // for which the fragment has no field.
    target.rlDelete = Utils.findRequiredViewAsType(source, R.id.rl_delete, "field 'rlDelete'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_delete_selected, "method 'onClickDeletedItemSelected'");
    view2131297062 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no argument, so the clicked view is not passed on.
        target.onClickDeletedItemSelected();
      }
    });
  }

  @Override
  public void unbind() {
    // Nulling target before clearing anything makes a repeated unbind throw at the null check
    // rather than touch the views again.
    HistoryTabFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.ivAds = null;
    target.mPullToRefresh = null;
    target.tvTitleEmpty = null;
    target.rlDelete = null;

    view2131296733.setOnClickListener(null);
    view2131296733 = null;
    view2131297062.setOnClickListener(null);
    view2131297062 = null;
  }
}
