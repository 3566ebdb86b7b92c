/*
 * Connects ResetPasswordFragment to its layout. The constructor looks up each annotated view,
 * failing if one is missing or of the wrong type, and attaches click handlers that forward
 * btnResetPassword to onResetPassword and tvLogin to onLoginClicked. DebouncingOnClickListener
 * ignores a click that arrives before it has re-enabled itself, which limits duplicate requests
 * from rapid taps. unbind nulls every field and detaches both listeners, and it may be called only
 * once.
 */
package bz.techlog.nichino.farmer.fragments.settings;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import bz.techlog.nichino.farmer.R;

public class ResetPasswordFragment_ViewBinding implements Unbinder {
  private ResetPasswordFragment target;

  /**
   * Kept so that unbind can remove the click listener from the reset button.
   */
  private View view7f09009e;

  /**
   * Kept so that unbind can remove the click listener from the login text view.
   */
  private View view7f0903f8;

  public ResetPasswordFragment_ViewBinding(final ResetPasswordFragment target, View source) {
    this.target = target;

    View view;
    // Uses the untyped lookup because the raw view also receives the listener; castView then
    // checks that it is a Button.
    view = Utils.findRequiredView(source, R.id.btnResetPassword, "field 'btnResetPassword' and method 'onResetPassword'");
    target.btnResetPassword = Utils.castView(view, R.id.btnResetPassword, "field 'btnResetPassword'", Button.class);
    view7f09009e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onResetPassword();
      }
    });
    target.edtEmailAddress = Utils.findRequiredViewAsType(source, R.id.edtEmailAddress, "field 'edtEmailAddress'", EditText.class);
    target.llResetPw = Utils.findRequiredViewAsType(source, R.id.llResetPw, "field 'llResetPw'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvLogin, "field 'tvLogin' and method 'onLoginClicked'");
    target.tvLogin = Utils.castView(view, R.id.tvLogin, "field 'tvLogin'", TextView.class);
    view7f0903f8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginClicked();
      }
    });
    target.edtPhoneNumber = Utils.findRequiredViewAsType(source, R.id.edtPhoneNumber, "field 'edtPhoneNumber'", EditText.class);
    target.tvTitlePhoneNumber = Utils.findRequiredViewAsType(source, R.id.tvTitlePhoneNumber, "field 'tvTitlePhoneNumber'", TextView.class);
    target.tvTitleEmailAddress = Utils.findRequiredViewAsType(source, R.id.tvTitleEmailAddress, "field 'tvTitleEmailAddress'", TextView.class);
  }

  @Override
  public void unbind() {
    ResetPasswordFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnResetPassword = null;
    target.edtEmailAddress = null;
    target.llResetPw = null;
    target.tvLogin = null;
    target.edtPhoneNumber = null;
    target.tvTitlePhoneNumber = null;
    target.tvTitleEmailAddress = null;

    // Clearing the listeners stops the views from holding the fragment through the anonymous click
    // handlers.
    view7f09009e.setOnClickListener(null);
    view7f09009e = null;
    view7f0903f8.setOnClickListener(null);
    view7f0903f8 = null;
  }
}
