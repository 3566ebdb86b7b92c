/*
 * Wires ConfirmGuestDialog's two buttons to its handlers: btnNo calls onConfirm and btnYes calls
 * onGuestRegister, each through a debouncing click listener. No field of the dialog is set; the
 * button views are kept only so unbind can detach their listeners. unbind may run once and throws
 * if the bindings were already cleared.
 */
package bz.techlog.nichino.farmer.views;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import bz.techlog.nichino.farmer.R;

public class ConfirmGuestDialog_ViewBinding implements Unbinder {
  private ConfirmGuestDialog target;

  private View btnNoView;
  private View btnYesView;

  /**
   * Searches the dialog's decor view, which contains the buttons only after the dialog's content
   * has been set.
   */
  public ConfirmGuestDialog_ViewBinding(ConfirmGuestDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public ConfirmGuestDialog_ViewBinding(final ConfirmGuestDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnNo, "method 'onConfirm'");
    btnNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirm();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnYes, "method 'onGuestRegister'");
    btnYesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGuestRegister();
      }
    });
  }

  @Override
  public void unbind() {
    ConfirmGuestDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    btnNoView.setOnClickListener(null);
    btnNoView = null;
    btnYesView.setOnClickListener(null);
    btnYesView = null;
  }
}
