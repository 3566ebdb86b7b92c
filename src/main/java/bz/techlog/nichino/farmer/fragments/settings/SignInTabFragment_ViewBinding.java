/*
 * Connects a SignInTabFragment to its layout. The constructor assigns the seven view fields,
 * checking each type, and sends clicks on the reset-password text and the sign-in button to
 * onEditPlant and onSignInClicked. unbind nulls those fields, detaches both click listeners, and
 * throws if called a second time.
 */
package bz.techlog.nichino.farmer.fragments.settings;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import bz.techlog.nichino.farmer.R;

public class SignInTabFragment_ViewBinding implements Unbinder {
  private SignInTabFragment target;

  /**
   * Both clicked views are kept only so unbind can remove their listeners.
   */
  private View view2131296417;

  private View view2131297306;

  public SignInTabFragment_ViewBinding(final SignInTabFragment target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong widget type throws here, leaving the earlier fields set.
    target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edtEmail, "field 'edtEmail'", EditText.class);
    target.edtPhoneNumber = Utils.findRequiredViewAsType(source,R.id.edtPhoneNumber, "field 'edtPhoneNumber'", EditText.class);
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edtPassword, "field 'edtPassword'", EditText.class);
    target.cbMergeData = Utils.findRequiredViewAsType(source, R.id.cbMergeData, "field 'cbMergeData'", CheckBox.class);
    target.llRootSignIn = Utils.findRequiredViewAsType(source,R.id.llRootSignIn, "field 'llRootSignIn'",LinearLayout.class);
    target.tvTitleEmail = Utils.findRequiredViewAsType(source,R.id.tvTitleEmail,"field 'tvTitleEmail'",TextView.class);
    target.tvTitlePhoneNumber = Utils.findRequiredViewAsType(source,R.id.tvTitlePhoneNumber,"field 'tvTitlePhoneNumber'", TextView.class);
    // Click-only bindings: these views are not stored on the fragment, so they need no type check.
    view = Utils.findRequiredView(source, R.id.tvResetPassword, "method 'onEditPlant'");
    view2131297306 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditPlant();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSignIn, "method 'onSignInClicked'");
    view2131296417 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSignInClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SignInTabFragment target = this.target;
    // target is nulled first, so a repeat call throws instead of reaching the released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtEmail = null;
    target.edtPhoneNumber = null;
    target.edtPassword = null;
    target.cbMergeData = null;
    target.llRootSignIn = null;
    target.tvTitleEmail = null;
    target.tvTitlePhoneNumber = null;

    view2131297306.setOnClickListener(null);
    view2131297306 = null;
    view2131296417.setOnClickListener(null);
    view2131296417 = null;
  }
}
