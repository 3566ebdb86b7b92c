/*
 * Looks up the six views of a drug row by resource id and stores them in the fields of a
 * DrugsAdapter.DrugHolder. On unbind it nulls those fields, so the holder no longer keeps the view
 * tree.
 */
package bz.techlog.nichino.farmer.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import bz.techlog.nichino.farmer.R;

public class DrugsAdapter$DrugHolder_ViewBinding implements Unbinder {
  private DrugsAdapter.DrugHolder target;

  public DrugsAdapter$DrugHolder_ViewBinding(DrugsAdapter.DrugHolder target, View source) {
    this.target = target;

    // Each lookup throws when the layout has no view with that id or the view is of another class,
    // so a layout change fails when the holder is built rather than later when the view is used.
    target.rlDrug = Utils.findRequiredViewAsType(source, R.id.rlDrug, "field 'rlDrug'", RelativeLayout.class);
    target.ivDrug = Utils.findRequiredViewAsType(source, R.id.iv_product, "field 'ivDrug'", ImageView.class);
    target.tvFirstText = Utils.findRequiredViewAsType(source, R.id.tv_firstText, "field 'tvFirstText'", TextView.class);
    target.tvSecondText = Utils.findRequiredViewAsType(source, R.id.tv_secondText, "field 'tvSecondText'", TextView.class);
    target.tvThirdText = Utils.findRequiredViewAsType(source, R.id.tv_thirdText, "field 'tvThirdText'", TextView.class);
    target.imgStar = Utils.findRequiredViewAsType(source, R.id.imgStar, "field 'imgStar'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    DrugsAdapter.DrugHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind call hit the check above.
    this.target = null;

    target.rlDrug = null;
    target.ivDrug = null;
    target.tvFirstText = null;
    target.tvSecondText = null;
    target.tvThirdText = null;
    target.imgStar = null;
  }
}
