/*
 * Wires a grid cell's single button: it looks the button up, stores it in the holder, and routes
 * its clicks through a debouncing listener to the holder's onClick. Unbind clears the field and
 * detaches the listener.
 */
package bz.techlog.nichino.farmer.adapters;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import bz.techlog.nichino.farmer.R;

public class PlantsGridAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PlantsGridAdapter.ViewHolder target;

  /**
   * The raw view is kept separately so unbind can still remove the click listener after the
   * holder's field is nulled.
   */
  private View btnGroupView;

  public PlantsGridAdapter$ViewHolder_ViewBinding(final PlantsGridAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_group, "field 'btn_group' and method 'onClick'");
    target.btn_group = Utils.castView(view, R.id.btn_group, "field 'btn_group'", Button.class);
    btnGroupView = view;
    // The debouncing wrapper ignores further clicks until the main thread next runs its queued
    // work, so a fast double tap usually reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PlantsGridAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_group = null;

    btnGroupView.setOnClickListener(null);
    btnGroupView = null;
  }
}
