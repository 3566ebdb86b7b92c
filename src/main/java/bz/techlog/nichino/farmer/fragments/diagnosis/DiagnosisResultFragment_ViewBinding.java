/*
 * Binds a DiagnosisResultFragment's diagnosis-name text view and recommend-product button to views
 * found under a source view. The constructor fills the target's field and attaches a debounced
 * click listener that forwards to onRecommendedProduct; unbind clears both and may run only once.
 */
package bz.techlog.nichino.farmer.fragments.diagnosis;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import bz.techlog.nichino.farmer.R;

public class DiagnosisResultFragment_ViewBinding implements Unbinder {
  private DiagnosisResultFragment target;

  /**
   * Kept so that unbind can detach the click listener from the button.
   */
  private View view7f0900d0;

  public DiagnosisResultFragment_ViewBinding(final DiagnosisResultFragment target, View source) {
    this.target = target;

    View view;
    target.tv_diagnosisName = Utils.findRequiredViewAsType(source, R.id.tv_diagnosisName, "field 'tv_diagnosisName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_recommend_product, "method 'onRecommendedProduct'");
    view7f0900d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRecommendedProduct(v);
      }
    });
  }

  @Override
  public void unbind() {
    DiagnosisResultFragment target = this.target;
    // A second unbind call throws, because target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_diagnosisName = null;

    view7f0900d0.setOnClickListener(null);
    view7f0900d0 = null;
  }
}
