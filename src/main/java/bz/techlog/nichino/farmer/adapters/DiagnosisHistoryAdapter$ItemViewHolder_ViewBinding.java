/*
 * Finds each view of a diagnosis history row by its resource id in the given source view and
 * stores it into the matching field of the row holder. A later call to unbind nulls those same
 * fields again. The constructor fills the fields and unbind clears them, and unbind may run only
 * once per binding.
 */
package bz.techlog.nichino.farmer.adapters;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import bz.techlog.nichino.farmer.R;

import com.daimajia.swipe.SwipeLayout;

public class DiagnosisHistoryAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here; unbind sets it to null to mark the bindings as cleared.
   */
  private DiagnosisHistoryAdapter.ItemViewHolder target;

  public DiagnosisHistoryAdapter$ItemViewHolder_ViewBinding(DiagnosisHistoryAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Every lookup is required: if the id is missing from the source view, or its view has a
    // different type, the lookup throws, and the message names the quoted field.
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeLayout.class);
    target.viewDelete = Utils.findRequiredViewAsType(source, R.id.viewDelete, "field 'viewDelete'", RelativeLayout.class);
    target.viewRequestAgain = Utils.findRequiredViewAsType(source, R.id.viewRequestAgain, "field 'viewRequestAgain'", RelativeLayout.class);
    target.viewMainItem = Utils.findRequiredViewAsType(source, R.id.viewMainItem, "field 'viewMainItem'", RelativeLayout.class);
    target.ivProduct = Utils.findRequiredViewAsType(source, R.id.iv_product, "field 'ivProduct'", ImageView.class);
    target.tvFirstText = Utils.findRequiredViewAsType(source, R.id.tv_firstText, "field 'tvFirstText'", TextView.class);
    target.tvSecondText = Utils.findRequiredViewAsType(source, R.id.tv_secondText, "field 'tvSecondText'", TextView.class);
    target.tvThirdText = Utils.findRequiredViewAsType(source, R.id.tv_thirdText, "field 'tvThirdText'", TextView.class);
    target.tvFourthText = Utils.findRequiredViewAsType(source, R.id.tv_fourthText, "field 'tvFourthText'", TextView.class);
    target.tvKindText = Utils.findRequiredViewAsType(source, R.id.tv_Kind, "field 'tvKindText'", TextView.class);
    target.tvPlan = Utils.findRequiredViewAsType(source, R.id.tv_plan, "field 'tvPlan'", TextView.class);
    target.lnImage = Utils.findRequiredViewAsType(source, R.id.lnImage, "field 'lnImage'", FrameLayout.class);
    target.ic_checkComfirmed = Utils.findRequiredViewAsType(source, R.id.ic_checkComfirmed, "field 'ic_checkComfirmed'", ImageView.class);
  }

  @Override
  public void unbind() {
    DiagnosisHistoryAdapter.ItemViewHolder target = this.target;
    // A second call finds the target already null and throws, so each binding can be cleared
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are cleared, so a later call fails at the check
    // above even though the fields were already nulled.
    this.target = null;

    target.swipeLayout = null;
    target.viewDelete = null;
    target.viewRequestAgain = null;
    target.viewMainItem = null;
    target.ivProduct = null;
    target.tvFirstText = null;
    target.tvSecondText = null;
    target.tvThirdText = null;
    target.tvFourthText = null;
    target.tvKindText = null;
    target.tvPlan = null;
    target.lnImage = null;
    target.ic_checkComfirmed = null;
  }
}
