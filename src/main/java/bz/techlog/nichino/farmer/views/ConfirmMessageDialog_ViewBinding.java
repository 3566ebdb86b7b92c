/*
 * Binds ConfirmMessageDialog's message text and confirm button from the dialog's decor view, and
 * routes button clicks through a debouncing listener to onConfirmClicked. unbind can run once; it
 * clears both fields and the click listener.
 */
package bz.techlog.nichino.farmer.views;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import bz.techlog.nichino.farmer.R;

public class ConfirmMessageDialog_ViewBinding implements Unbinder {
  private ConfirmMessageDialog target;

  private View btnConfirmView;

  public ConfirmMessageDialog_ViewBinding(ConfirmMessageDialog dialog) {
    this(dialog, dialog.getWindow().getDecorView());
  }

  public ConfirmMessageDialog_ViewBinding(final ConfirmMessageDialog target, View view) {
    this.target = target;

    target.tvTitleMessage = Utils.findRequiredViewAsType(view, R.id.tvTitleMessage, "field 'tvTitleMessage'", TextView.class);
    // The button is looked up once and serves as both the field value and the click target, so
    // both refer to the same view.
    View view1 = Utils.findRequiredView(view, R.id.btnConfirm, "field 'btnConfirm' and method 'onConfirmClicked'");
    target.btnConfirm = Utils.castView(view1, R.id.btnConfirm, "field 'btnConfirm'", Button.class);
    btnConfirmView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ConfirmMessageDialog target = this.target;
    // Throws if unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleMessage = null;
    target.btnConfirm = null;

    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
