/*
 * Connects a DamagesTagAdapter row holder to its title, delete control and root layout by id. The
 * three fields are cleared again in unbind. The delete control is looked up as a LinearLayout, so
 * the view with that id in the row layout must be one.
 */
package bz.techlog.nichino.farmer.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import bz.techlog.nichino.farmer.R;

public class DamagesTagAdapter$PlantItemViewHolder_ViewBinding implements Unbinder {
  private DamagesTagAdapter.PlantItemViewHolder target;

  public DamagesTagAdapter$PlantItemViewHolder_ViewBinding(
      DamagesTagAdapter.PlantItemViewHolder target, View source) {
    this.target = target;

    target.mTvItemTitle = Utils.findRequiredViewAsType(source, R.id.tvItemTitle, "field 'mTvItemTitle'", TextView.class);
    target.imgDelete = Utils.findRequiredViewAsType(source, R.id.imgDelete, "field 'imgDelete'", LinearLayout.class);
    target.llRootView = Utils.findRequiredViewAsType(source, R.id.llRootView, "field 'llRootView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DamagesTagAdapter.PlantItemViewHolder target = this.target;
    // A second unbind finds target already null and throws, so bindings are cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvItemTitle = null;
    target.imgDelete = null;
    target.llRootView = null;
  }
}
