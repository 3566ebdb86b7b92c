/*
 * Binds the image and the tappable container of an ads row into a DrugsAdapter.DrugAdsHolder by
 * resource id, and releases them through ButterKnife's Unbinder.
 */
package bz.techlog.nichino.farmer.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import bz.techlog.nichino.farmer.R;

public class DrugsAdapter$DrugAdsHolder_ViewBinding implements Unbinder {
  private DrugsAdapter.DrugAdsHolder target;

  public DrugsAdapter$DrugAdsHolder_ViewBinding(DrugsAdapter.DrugAdsHolder target,
      View source) {
    this.target = target;

    target.ivDrug = Utils.findRequiredViewAsType(source, R.id.iv_product, "field 'ivDrug'", ImageView.class);
    target.lnDrug = Utils.findRequiredViewAsType(source, R.id.lnDrug, "field 'lnDrug'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DrugsAdapter.DrugAdsHolder target = this.target;
    // A second unbind throws, because the first call clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDrug = null;
    target.lnDrug = null;
  }
}
