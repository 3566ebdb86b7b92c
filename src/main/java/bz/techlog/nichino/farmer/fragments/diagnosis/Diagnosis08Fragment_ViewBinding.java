/*
 * Links Diagnosis08Fragment to its layout. The constructor binds the image view and attaches click
 * listeners that forward the small and large buttons to onSmallTouch and onLargeTouch. It keeps
 * both button views so unbind can detach those listeners along with clearing the image field.
 */
package bz.techlog.nichino.farmer.fragments.diagnosis;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import bz.techlog.nichino.farmer.R;

public class Diagnosis08Fragment_ViewBinding implements Unbinder {
  private Diagnosis08Fragment target;

  /**
   * Held only so unbind can remove the small button's listener; the next field does the same for
   * the large button.
   */
  private View view7f0900d9;

  private View view7f0900c6;

  @UiThread
  public Diagnosis08Fragment_ViewBinding(final Diagnosis08Fragment target, View source) {
    this.target = target;

    View view;
    target.iv_damage = Utils.findRequiredViewAsType(source, R.id.iv_damage, "field 'iv_damage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_small, "method 'onSmallTouch'");
    view7f0900d9 = view;
    // DebouncingOnClickListener filters rapid repeat clicks, so a quick double tap does not call
    // onSmallTouch twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSmallTouch();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_large, "method 'onLargeTouch'");
    view7f0900c6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLargeTouch();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Diagnosis08Fragment target = this.target;
    // target is nulled on the first call, so a repeat call fails here before touching the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_damage = null;

    // Removing the listeners stops the buttons from calling into a fragment whose bound fields are
    // now null.
    view7f0900d9.setOnClickListener(null);
    view7f0900d9 = null;
    view7f0900c6.setOnClickListener(null);
    view7f0900c6 = null;
  }
}
