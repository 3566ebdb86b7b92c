/*
 * Binds the three views of one calendar day cell to the fields of a MonthAdapter.DayViewHolder
 * when constructed, and clears those fields again on unbind.
 */
package bz.techlog.nichino.farmer.adapters;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import bz.techlog.nichino.farmer.R;

public class MonthAdapter$DayViewHolder_ViewBinding implements Unbinder {
  private MonthAdapter.DayViewHolder target;

  public MonthAdapter$DayViewHolder_ViewBinding(MonthAdapter.DayViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is of another type, and the
    // quoted field name goes into that error message.
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tvDay, "field 'tvDay'", TextView.class);
    target.tvDaySelected = Utils.findRequiredViewAsType(source, R.id.tvDaySelected, "field 'tvDaySelected'", TextView.class);
    target.llRootView = Utils.findRequiredViewAsType(source, R.id.llRootView, "field 'llRootView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MonthAdapter.DayViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDay = null;
    target.tvDaySelected = null;
    target.llRootView = null;
  }
}
