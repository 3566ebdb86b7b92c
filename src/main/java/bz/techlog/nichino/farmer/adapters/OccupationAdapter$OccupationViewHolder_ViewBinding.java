/*
 * Connects the title text, row layout and bottom divider of one occupation row to an
 * OccupationAdapter.OccupationViewHolder, and nulls them on unbind.
 */
package bz.techlog.nichino.farmer.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import bz.techlog.nichino.farmer.R;

public class OccupationAdapter$OccupationViewHolder_ViewBinding implements Unbinder {
  private OccupationAdapter.OccupationViewHolder target;

  public OccupationAdapter$OccupationViewHolder_ViewBinding(
      OccupationAdapter.OccupationViewHolder target, View source) {
    this.target = target;

    target.mTvItemTitle = Utils.findRequiredViewAsType(source, R.id.tvItemTitle, "field 'mTvItemTitle'", TextView.class);
    target.llRootView = Utils.findRequiredViewAsType(source, R.id.llRootView, "field 'llRootView'", LinearLayout.class);
    // The divider is fetched as a plain View, so any view class is accepted for lineBottom, unlike
    // the two typed lookups above.
    target.lineBottom = Utils.findRequiredView(source, R.id.lineBottom, "field 'lineBottom'");
  }

  @Override
  public void unbind() {
    OccupationAdapter.OccupationViewHolder target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvItemTitle = null;
    target.llRootView = null;
    target.lineBottom = null;
  }
}
