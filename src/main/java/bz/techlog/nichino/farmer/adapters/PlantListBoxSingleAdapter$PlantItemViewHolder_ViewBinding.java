/*
 * Connects a PlantListBoxSingleAdapter row holder to the label, check image, root layout and
 * divider of its row layout. The constructor finds each view by id in the source view and stores
 * it on the holder. unbind nulls the fields and gives up the holder, and it can succeed only once.
 */
package bz.techlog.nichino.farmer.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import bz.techlog.nichino.farmer.R;

public class PlantListBoxSingleAdapter$PlantItemViewHolder_ViewBinding implements Unbinder {
  private PlantListBoxSingleAdapter.PlantItemViewHolder target;

  public PlantListBoxSingleAdapter$PlantItemViewHolder_ViewBinding(
      PlantListBoxSingleAdapter.PlantItemViewHolder target, View source) {
    this.target = target;

    // Each typed lookup fails unless the row layout contains the id and the view has the expected
    // class. Both adapters that use item_plant_box depend on the same four ids.
    target.tvItemPlantCheck = Utils.findRequiredViewAsType(source, R.id.tvItemPlantCheck, "field 'tvItemPlantCheck'", TextView.class);
    target.imgCheckBox = Utils.findRequiredViewAsType(source, R.id.imgCheckBox, "field 'imgCheckBox'", ImageView.class);
    target.llRootView = Utils.findRequiredViewAsType(source, R.id.llRootView, "field 'llRootView'", RelativeLayout.class);
    target.lineBottom = Utils.findRequiredView(source, R.id.lineBottom, "field 'lineBottom'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PlantListBoxSingleAdapter.PlantItemViewHolder target = this.target;
    // Once target is null the binding counts as released, and a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItemPlantCheck = null;
    target.imgCheckBox = null;
    target.llRootView = null;
    target.lineBottom = null;
  }
}
