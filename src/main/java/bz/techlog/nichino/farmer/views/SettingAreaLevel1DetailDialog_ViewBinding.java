/*
 * Finds the first-level area dialog's list, title text and cancel view in its window. It assigns
 * the list and title to the dialog's fields and sends debounced cancel clicks to onCancelClicked.
 * The cancel view is kept so unbind can detach its listener.
 */
package bz.techlog.nichino.farmer.views;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import bz.techlog.nichino.farmer.R;

public class SettingAreaLevel1DetailDialog_ViewBinding implements Unbinder {
  private SettingAreaLevel1DetailDialog target;

  private View tvCancelView;

  public SettingAreaLevel1DetailDialog_ViewBinding(SettingAreaLevel1DetailDialog target) {
    // Uses the window's decor view as the search root, so it must run after the dialog's content
    // view is set.
    this(target, target.getWindow().getDecorView());
  }

  public SettingAreaLevel1DetailDialog_ViewBinding(final SettingAreaLevel1DetailDialog target,
      View source) {
    this.target = target;

    View view;
    // Throws at bind time if the layout lacks this id or the view is not a RecyclerView; the same
    // holds for the title and the cancel view below.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerViewUserInfoDetail, "field 'mRecyclerView'", RecyclerView.class);
    target.tvTitleUserInfoDetail = Utils.findRequiredViewAsType(source, R.id.tvTitleUserInfoDetail, "field 'tvTitleUserInfoDetail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvCancel, "method 'onCancelClicked'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SettingAreaLevel1DetailDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, which makes any second unbind throw.
    this.target = null;

    target.mRecyclerView = null;
    target.tvTitleUserInfoDetail = null;

    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
