/*
 * Binds ConfirmEmailDialog's tvTitleMessage field and routes btnConfirm clicks to onConfirmClicked
 * through a debouncing listener. By default, views are searched in the dialog's decor view, so the
 * content must already be set. unbind clears the field and the listener and may run only once.
 */
package bz.techlog.nichino.farmer.views;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import bz.techlog.nichino.farmer.R;

public class ConfirmEmailDialog_ViewBinding implements Unbinder {
  private ConfirmEmailDialog target;

  private View btnConfirmView;

  public ConfirmEmailDialog_ViewBinding(ConfirmEmailDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public ConfirmEmailDialog_ViewBinding(final ConfirmEmailDialog target, View source) {
    this.target = target;

    View view;
    target.tvTitleMessage = Utils.findRequiredViewAsType(source, R.id.tvTitleMessage, "field 'tvTitleMessage'", TextView.class);
    // btnConfirm fills no field; its view is kept only so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.btnConfirm, "method 'onConfirmClicked'");
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ConfirmEmailDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleMessage = null;

    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
