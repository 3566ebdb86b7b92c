/*
 * ButterKnife binding class for ChangePasswordFragment: the constructor looks up each required
 * view in the inflated layout and stores it in the fragment's fields, and wires the
 * change-password button to onChangePassword. unbind nulls those fields and removes the click
 * listener, and may run only once.
 */
package bz.techlog.nichino.farmer.fragments.settings;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import bz.techlog.nichino.farmer.R;

public class ChangePasswordFragment_ViewBinding implements Unbinder {
  private ChangePasswordFragment target;

  /**
   * Kept so unbind can remove the click listener from the button.
   */
  private View view1328;

  public ChangePasswordFragment_ViewBinding(final ChangePasswordFragment target, View source) {
    this.target = target;

    View view;
    target.edtCurrentPassword = Utils.findRequiredViewAsType(source, R.id.edtCurrentPassword, "field 'edtCurrentPassword'", EditText.class);
    target.tvCurrentPassword = Utils.findRequiredViewAsType(source, R.id.tvCurrentPassword, "field 'tvCurrentPassword'", TextView.class);
    target.edtNewPassword = Utils.findRequiredViewAsType(source, R.id.edtNewPassword, "field 'edtNewPassword'", EditText.class);
    target.tvNewPassword = Utils.findRequiredViewAsType(source, R.id.tvNewPassword, "field 'tvNewPassword'", TextView.class);
    target.edtConfirmPassword = Utils.findRequiredViewAsType(source, R.id.edtConfirmPassword, "field 'edtConfirmPassword'", EditText.class);
    target.tvConfirmPassword = Utils.findRequiredViewAsType(source, R.id.tvConfirmPassword, "field 'tvConfirmPassword'", TextView.class);
    target.llChangePW = Utils.findRequiredViewAsType(source, R.id.llChangePW, "field 'llChangePW'", LinearLayout.class);
    // findRequiredView throws if the layout has no btnChangePassword, so a layout missing the
    // button fails at bind time rather than on click.
    view = Utils.findRequiredView(source, R.id.btnChangePassword, "method 'onChangePassword'");
    view1328 = view;
    // DebouncingOnClickListener ignores a rapid repeat click, so a double tap opens the
    // confirmation only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangePassword();
      }
    });
  }

  @Override
  public void unbind() {
    ChangePasswordFragment target = this.target;
    // A second unbind throws; the fragment guards against this by nulling its unbinder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so a repeated call is caught by the check above.
    this.target = null;

    target.edtCurrentPassword = null;
    target.tvCurrentPassword = null;
    target.edtNewPassword = null;
    target.tvNewPassword = null;
    target.edtConfirmPassword = null;
    target.tvConfirmPassword = null;
    target.llChangePW = null;

    view1328.setOnClickListener(null);
    view1328 = null;
  }
}
