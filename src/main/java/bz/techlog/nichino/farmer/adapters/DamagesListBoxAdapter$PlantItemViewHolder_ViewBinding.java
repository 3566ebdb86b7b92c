/*
 * Binds a DamagesListBoxAdapter row holder to four views found by id: the label, the check image,
 * the root layout and the bottom divider. unbind sets the four fields to null again. Each lookup
 * fails at once if its id is missing or the view has another type, so the row layout must hold all
 * four ids with those view types.
 */
package bz.techlog.nichino.farmer.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import bz.techlog.nichino.farmer.R;

public class DamagesListBoxAdapter$PlantItemViewHolder_ViewBinding implements Unbinder {
  private DamagesListBoxAdapter.PlantItemViewHolder target;

  public DamagesListBoxAdapter$PlantItemViewHolder_ViewBinding(
      DamagesListBoxAdapter.PlantItemViewHolder target, View source) {
    this.target = target;

    target.tvItemPlantCheck = Utils.findRequiredViewAsType(source, R.id.tvItemPlantCheck, "field 'tvItemPlantCheck'", TextView.class);
    target.imgCheckBox = Utils.findRequiredViewAsType(source, R.id.imgCheckBox, "field 'imgCheckBox'", ImageView.class);
    target.llRootView = Utils.findRequiredViewAsType(source, R.id.llRootView, "field 'llRootView'", RelativeLayout.class);
    target.lineBottom = Utils.findRequiredView(source, R.id.lineBottom, "field 'lineBottom'");
  }

  @Override
  public void unbind() {
    DamagesListBoxAdapter.PlantItemViewHolder target = this.target;
    // One-shot: the first unbind leaves target null, so any later call throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItemPlantCheck = null;
    target.imgCheckBox = null;
    target.llRootView = null;
    target.lineBottom = null;
  }
}
