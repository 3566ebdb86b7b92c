/*
 * Finds the progress dialog's title text view in its window and assigns it to the dialog's field.
 * unbind sets the field back to null and may be called only once.
 */
package bz.techlog.nichino.farmer.views;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import bz.techlog.nichino.farmer.R;

public class ProgressLoadingDialog_ViewBinding implements Unbinder {
  private ProgressLoadingDialog target;

  public ProgressLoadingDialog_ViewBinding(ProgressLoadingDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProgressLoadingDialog_ViewBinding(ProgressLoadingDialog target, View source) {
    this.target = target;

    // Throws at bind time if the layout has no such id or the view is not a TextView.
    target.tvTitleProgress = Utils.findRequiredViewAsType(source, R.id.tvTitleProgress, "field 'tvTitleProgress'", TextView.class);
  }

  @Override
  public void unbind() {
    ProgressLoadingDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleProgress = null;
  }
}
