/*
 * Looks up the ten views an item holder needs from the inflated item layout and stores each into
 * the holder's fields. Unbind later nulls all ten so the holder no longer keeps the view tree
 * reachable, and calling it twice throws.
 */
package bz.techlog.nichino.farmer.adapters;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import bz.techlog.nichino.farmer.R;

public class PlantsAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private PlantsAdapter.ItemViewHolder target;

  public PlantsAdapter$ItemViewHolder_ViewBinding(PlantsAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws at once, with a message naming the field, when the id is absent or the
    // view is not of the stated class, so a layout edit that removes or retypes one of these views
    // breaks holder creation rather than a later bind.
    target.plantNameButton = Utils.findRequiredViewAsType(source, R.id.btn_plant, "field 'plantNameButton'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.llCondition = Utils.findRequiredViewAsType(source, R.id.llCondition, "field 'llCondition'", LinearLayout.class);
    target.btn_plant_history = Utils.findRequiredViewAsType(source, R.id.btn_plant_history, "field 'btn_plant_history'", Button.class);
    target.imgAiPlant = Utils.findRequiredViewAsType(source, R.id.imgAiPlant, "field 'imgAiPlant'", ImageView.class);
    target.imgAiPest = Utils.findRequiredViewAsType(source, R.id.imgAiPest, "field 'imgAiPest'", ImageView.class);
    target.imgAiDamage = Utils.findRequiredViewAsType(source, R.id.imgAiDamage, "field 'imgAiDamage'", ImageView.class);
    target.imgSurveyPlant = Utils.findRequiredViewAsType(source, R.id.imgSurveyPlant, "field 'imgSurveyPlant'", ImageView.class);
    target.imgSurveyPest = Utils.findRequiredViewAsType(source, R.id.imgSurveyPest, "field 'imgSurveyPest'", ImageView.class);
    target.imgSurveyDamage = Utils.findRequiredViewAsType(source, R.id.imgSurveyDamage, "field 'imgSurveyDamage'", ImageView.class);
  }

  @Override
  public void unbind() {
    PlantsAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored target before the fields means any later unbind call hits the guard
    // above.
    this.target = null;

    target.plantNameButton = null;
    target.tvTitle = null;
    target.llCondition = null;
    target.btn_plant_history = null;
    target.imgAiPlant = null;
    target.imgAiPest = null;
    target.imgAiDamage = null;
    target.imgSurveyPlant = null;
    target.imgSurveyPest = null;
    target.imgSurveyDamage = null;
  }
}
