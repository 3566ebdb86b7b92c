/*
 * Binds CreateMemberDialog's name field and root layout from the fragment's inflated view, and
 * routes the confirm and guest-register buttons through debouncing listeners to onConfirm and
 * onGuestRegister. The buttons have no fields in the fragment, so only this binder holds them, for
 * unbind to detach their listeners. unbind clears everything and throws if called a second time.
 */
package bz.techlog.nichino.farmer.views;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import bz.techlog.nichino.farmer.R;

public class CreateMemberDialog_ViewBinding implements Unbinder {
  private CreateMemberDialog target;

  private View btnConfirmView;
  private View btnGuestRegisterView;

  /**
   * source is the view passed to ButterKnife.bind in onCreateView, and every lookup throws if its
   * id is missing from it.
   */
  public CreateMemberDialog_ViewBinding(final CreateMemberDialog target, View source) {
    this.target = target;

    target.edtUserName = Utils.findRequiredViewAsType(source, R.id.edtUserName, "field 'edtUserName'", EditText.class);
    target.llRootViewDialog = Utils.findRequiredViewAsType(source, R.id.llRootViewDialog, "field 'llRootViewDialog'", LinearLayout.class);
    // One local is reused for both buttons; each is saved to its own field before the next lookup.
    View view;
    view = Utils.findRequiredView(source, R.id.btnConfirm, "method 'onConfirm'");
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirm();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnGuestRegister, "method 'onGuestRegister'");
    btnGuestRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGuestRegister();
      }
    });
  }

  @Override
  public void unbind() {
    CreateMemberDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtUserName = null;
    target.llRootViewDialog = null;

    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    btnGuestRegisterView.setOnClickListener(null);
    btnGuestRegisterView = null;
  }
}
