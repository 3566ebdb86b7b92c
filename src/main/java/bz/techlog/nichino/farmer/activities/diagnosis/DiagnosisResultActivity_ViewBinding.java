/*
 * Binds the result screen's recommend button to its field and click handler, and undoes both in
 * unbind, which may run only once.
 */
package bz.techlog.nichino.farmer.activities.diagnosis;

import android.view.View;
import android.widget.Button;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import bz.techlog.nichino.farmer.R;
import bz.techlog.nichino.farmer.activities.BaseActivity_ViewBinding;

public class DiagnosisResultActivity_ViewBinding extends BaseActivity_ViewBinding {
  private DiagnosisResultActivity target;

  private View recommendClickView;

  public DiagnosisResultActivity_ViewBinding(DiagnosisResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DiagnosisResultActivity_ViewBinding(final DiagnosisResultActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // One required lookup serves both the field and the listener; a missing id or a view that is
    // not a Button throws, with the quoted field name in the error.
    view = Utils.findRequiredView(source, R.id.btnRecommend, "field 'btnRecommend' and method 'onRecommendClick'");
    target.btnRecommend = Utils.castView(view, R.id.btnRecommend, "field 'btnRecommend'", Button.class);
    recommendClickView = view;
    // The listener is debounced, so a quick repeat tap opens the product list once rather than
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRecommendClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DiagnosisResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail at the check above.
    this.target = null;

    target.btnRecommend = null;

    // The listener is removed through the saved view and the field is cleared, so the activity no
    // longer references the button.
    recommendClickView.setOnClickListener(null);
    recommendClickView = null;

    super.unbind();
  }
}
