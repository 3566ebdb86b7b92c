/*
 * Binds the four views of a farm list row into a FarmListBoxAdapter.PlantItemViewHolder and clears
 * them again on unbind. The constructor fills the holder's fields from the row view, and unbind
 * nulls them. Unbind works once only, since a second call finds the target cleared and throws.
 */
package bz.techlog.nichino.farmer.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import bz.techlog.nichino.farmer.R;

public class FarmListBoxAdapter$PlantItemViewHolder_ViewBinding implements Unbinder {
  private FarmListBoxAdapter.PlantItemViewHolder target;

  public FarmListBoxAdapter$PlantItemViewHolder_ViewBinding(FarmListBoxAdapter.PlantItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception if the row layout lacks the id or the view has another
    // type, so a layout change must keep these ids and classes.
    target.tvItemPlantCheck = Utils.findRequiredViewAsType(source, R.id.tvItemPlantCheck, "field 'tvItemPlantCheck'", TextView.class);
    target.llRootView = Utils.findRequiredViewAsType(source, R.id.llRootView, "field 'llRootView'", RelativeLayout.class);
    target.imgCheckBox = Utils.findRequiredViewAsType(source, R.id.imgCheckBox, "field 'imgCheckBox'", ImageView.class);
    target.lineBottom = Utils.findRequiredView(source, R.id.lineBottom, "field 'lineBottom'");
  }

  @Override
  public void unbind() {
    FarmListBoxAdapter.PlantItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before nulling the fields makes any later unbind call hit the check
    // above.
    this.target = null;

    target.tvItemPlantCheck = null;
    target.llRootView = null;
    target.imgCheckBox = null;
    target.lineBottom = null;
  }
}
