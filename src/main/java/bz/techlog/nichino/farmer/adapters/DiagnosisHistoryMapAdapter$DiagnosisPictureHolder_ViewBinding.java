/*
 * Binds each view field of a DiagnosisHistoryMapAdapter row holder to its view in the inflated
 * row, and later releases those fields. The constructor looks up ten views by resource id in the
 * given source view. It casts each one to its expected type and stores it in the holder;
 * ButterKnife.bind finds this class through the holder's binary class name. unbind can run only
 * once, and afterwards the holder keeps no view references.
 */
package bz.techlog.nichino.farmer.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import bz.techlog.nichino.farmer.R;

public class DiagnosisHistoryMapAdapter$DiagnosisPictureHolder_ViewBinding implements Unbinder {
  private DiagnosisHistoryMapAdapter.DiagnosisPictureHolder target;

  public DiagnosisHistoryMapAdapter$DiagnosisPictureHolder_ViewBinding(DiagnosisHistoryMapAdapter.DiagnosisPictureHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or its view has another type, so the row
    // layout must contain all ten ids with matching types.
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", RelativeLayout.class);
    target.viewMainItem = Utils.findRequiredViewAsType(source, R.id.viewMainItem, "field 'viewMainItem'", RelativeLayout.class);
    target.ivProduct = Utils.findRequiredViewAsType(source, R.id.iv_product, "field 'ivProduct'", ImageView.class);
    target.tvFirstText = Utils.findRequiredViewAsType(source, R.id.tv_firstText, "field 'tvFirstText'", TextView.class);
    target.tvSecondText = Utils.findRequiredViewAsType(source, R.id.tv_secondText, "field 'tvSecondText'", TextView.class);
    target.tvThirdText = Utils.findRequiredViewAsType(source, R.id.tv_thirdText, "field 'tvThirdText'", TextView.class);
    target.tvFourthText = Utils.findRequiredViewAsType(source, R.id.tv_fourthText, "field 'tvFourthText'", TextView.class);
    target.tvKindText = Utils.findRequiredViewAsType(source, R.id.tv_Kind, "field 'tvKindText'", TextView.class);
    target.tvPlan = Utils.findRequiredViewAsType(source, R.id.tv_plan, "field 'tvPlan'", TextView.class);
    target.ic_checkComfirmed = Utils.findRequiredViewAsType(source, R.id.ic_checkComfirmed, "field 'ic_checkComfirmed'", ImageView.class);
  }

  @Override
  public void unbind() {
    DiagnosisHistoryMapAdapter.DiagnosisPictureHolder target = this.target;
    // The stored target is cleared before the fields, so a second unbind call throws instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeLayout = null;
    target.viewMainItem = null;
    target.ivProduct = null;
    target.tvFirstText = null;
    target.tvSecondText = null;
    target.tvThirdText = null;
    target.tvFourthText = null;
    target.tvKindText = null;
    target.tvPlan = null;
    target.ic_checkComfirmed = null;
  }
}
