/*
 * Links a PlantListAdapter row holder to the views of its row layout and later clears those links.
 * The constructor looks up each view by id inside the given source view and stores it on the
 * holder, and unbind nulls those same fields.
 */
package bz.techlog.nichino.farmer.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import bz.techlog.nichino.farmer.R;

public class PlantListAdapter$PlantItemViewHolder_ViewBinding implements Unbinder {
  private PlantListAdapter.PlantItemViewHolder target;

  public PlantListAdapter$PlantItemViewHolder_ViewBinding(
      PlantListAdapter.PlantItemViewHolder target, View source) {
    this.target = target;

    // Each lookup fails when the id is missing from the row layout or the view has another class;
    // the quoted field name identifies the failing field.
    target.mTvItemTitle = Utils.findRequiredViewAsType(source, R.id.tvItemTitle, "field 'mTvItemTitle'", TextView.class);
    target.llRootView = Utils.findRequiredViewAsType(source, R.id.llRootView, "field 'llRootView'", LinearLayout.class);
    target.lineBottom = Utils.findRequiredView(source, R.id.lineBottom, "field 'lineBottom'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PlantListAdapter.PlantItemViewHolder target = this.target;
    // A second unbind finds target already null and throws, so a binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvItemTitle = null;
    target.llRootView = null;
    target.lineBottom = null;
  }
}
