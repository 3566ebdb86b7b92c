/*
 * Binds SettingOccupationDetailDialog's list and title views and routes taps on its Cancel view to
 * onCancelClicked. Unlike the language picker's binding, tvCancel is looked up only as a click
 * source, since this dialog keeps no field for it. unbind clears the fields and the click
 * listener.
 */
package bz.techlog.nichino.farmer.views;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import bz.techlog.nichino.farmer.R;

public class SettingOccupationDetailDialog_ViewBinding implements Unbinder {
  private SettingOccupationDetailDialog target;

  private View tvCancelView;

  public SettingOccupationDetailDialog_ViewBinding(SettingOccupationDetailDialog dialog) {
    this(dialog, dialog.getWindow().getDecorView());
  }

  public SettingOccupationDetailDialog_ViewBinding(final SettingOccupationDetailDialog target,
      View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerViewUserInfoDetail, "field 'mRecyclerView'", RecyclerView.class);
    target.tvTitleUserInfoDetail = Utils.findRequiredViewAsType(source, R.id.tvTitleUserInfoDetail, "field 'tvTitleUserInfoDetail'", TextView.class);
    View view;
    // The lookup throws if the layout lacks this view, so the shared layout must keep tvCancel.
    view = Utils.findRequiredView(source, R.id.tvCancel, "method 'onCancelClicked'");
    tvCancelView = view;
    // The debouncing listener stops a quick double tap from calling onCancelClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SettingOccupationDetailDialog target = this.target;
    // unbind may run only once; a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.tvTitleUserInfoDetail = null;

    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
