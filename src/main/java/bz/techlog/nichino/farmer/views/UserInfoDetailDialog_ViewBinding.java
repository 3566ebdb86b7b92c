/*
 * Connects UserInfoDetailDialog's recycler and title fields to its layout views and sends taps on
 * the cancel view to onCancelClicked. The cancel view is looked up only to attach its click
 * listener, because the dialog has no field for it. unbind clears both fields and that listener,
 * and it throws if called again.
 */
package bz.techlog.nichino.farmer.views;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import bz.techlog.nichino.farmer.R;

public class UserInfoDetailDialog_ViewBinding implements Unbinder {
  private UserInfoDetailDialog target;

  private View tvCancelView;

  public UserInfoDetailDialog_ViewBinding(UserInfoDetailDialog target) {
    // Searches from the dialog window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public UserInfoDetailDialog_ViewBinding(final UserInfoDetailDialog target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type makes the lookup throw.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerViewUserInfoDetail, "field 'mRecyclerView'", RecyclerView.class);
    target.tvTitleUserInfoDetail = Utils.findRequiredViewAsType(source, R.id.tvTitleUserInfoDetail, "field 'tvTitleUserInfoDetail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvCancel, "method 'onCancelClicked'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCancelClicked();
      }
    });
  }

  @Override
  public void unbind() {
    UserInfoDetailDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.tvTitleUserInfoDetail = null;

    // tvCancelView is kept only so that this listener can be removed here.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
