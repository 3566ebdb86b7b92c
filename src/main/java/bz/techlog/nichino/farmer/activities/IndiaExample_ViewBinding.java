/*
 * Adds IndiaExample's required close button to the base bindings. The button is stored in btnClose
 * and wired so that a tap calls onClose. unbind clears the field and listener before the base
 * unbind, and a second call throws.
 */
package bz.techlog.nichino.farmer.activities;

import android.view.View;
import android.widget.Button;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import bz.techlog.nichino.farmer.R;

public class IndiaExample_ViewBinding extends BaseActivity_ViewBinding {
  private IndiaExample target;

  private View closeBtnView;

  public IndiaExample_ViewBinding(IndiaExample target) {
    this(target, target.getWindow().getDecorView());
  }

  public IndiaExample_ViewBinding(final IndiaExample target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // One lookup serves both the btnClose field and the onClose listener. The bind fails if the
    // layout lacks this id.
    view = Utils.findRequiredView(source, R.id.btn_Close_Form, "field 'btnClose' and method 'onClose'");
    target.btnClose = Utils.castView(view, R.id.btn_Close_Form, "field 'btnClose'", Button.class);
    closeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose();
      }
    });
  }

  @Override
  public void unbind() {
    IndiaExample target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnClose = null;

    closeBtnView.setOnClickListener(null);
    closeBtnView = null;

    super.unbind();
  }
}
