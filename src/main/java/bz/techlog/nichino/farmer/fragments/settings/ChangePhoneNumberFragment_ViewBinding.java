/*
 * ButterKnife binding class for ChangePhoneNumberFragment: the constructor fills the fragment's
 * view fields from the inflated layout and wires the change button to onChangePhoneNumber through
 * a debouncing listener. unbind nulls the fields and removes the listener, and throws if called a
 * second time.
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

public class ChangePhoneNumberFragment_ViewBinding implements Unbinder {
  private ChangePhoneNumberFragment target;

  /**
   * Kept so unbind can remove the click listener from the button.
   */
  private View view1330;

  public ChangePhoneNumberFragment_ViewBinding(final ChangePhoneNumberFragment target,
      View source) {
    this.target = target;

    View view;
    target.edtCurrentPhoneNumber = Utils.findRequiredViewAsType(source, R.id.edtCurrentPhoneNumber, "field 'edtCurrentPhoneNumber'", EditText.class);
    target.tvCurrentPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tvCurrentPhoneNumber, "field 'tvCurrentPhoneNumber'", TextView.class);
    target.llChangePW = Utils.findRequiredViewAsType(source, R.id.llChangePW, "field 'llChangePW'", LinearLayout.class);
    // findRequiredView throws at bind time if the layout lacks btnChangePhoneNumber.
    view = Utils.findRequiredView(source, R.id.btnChangePhoneNumber, "method 'onChangePhoneNumber'");
    view1330 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangePhoneNumber();
      }
    });
  }

  @Override
  public void unbind() {
    ChangePhoneNumberFragment target = this.target;
    // Guards against a second unbind; the fragment avoids this by nulling its unbinder after the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtCurrentPhoneNumber = null;
    target.tvCurrentPhoneNumber = null;
    target.llChangePW = null;

    view1330.setOnClickListener(null);
    view1330 = null;
  }
}
