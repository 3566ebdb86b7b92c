/*
 * Connects UpdateEmailFragment's annotated fields to views in its inflated layout and routes
 * update-button clicks to onUpdateMail; unbind undoes all of it.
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

public class UpdateEmailFragment_ViewBinding implements Unbinder {
  private UpdateEmailFragment target;

  /**
   * Kept so unbind can still remove the click listener after the fragment's own field is cleared.
   */
  private View btnUpdateMailView;

  public UpdateEmailFragment_ViewBinding(final UpdateEmailFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, so each bound view must exist
    // in it.
    view = Utils.findRequiredView(source, R.id.btnUpdateMail, "field 'btnUpdateMail' and method 'onUpdateMail'");
    target.btnUpdateMail = Utils.castView(view, R.id.btnUpdateMail, "field 'btnUpdateMail'", Button.class);
    btnUpdateMailView = view;
    // The debouncing listener ignores a click that follows too quickly after one it just handled,
    // so a quick double tap triggers onUpdateMail only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUpdateMail();
      }
    });
    target.edtEmailAddress = Utils.findRequiredViewAsType(source, R.id.edtEmailAddress, "field 'edtEmailAddress'", EditText.class);
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edtPassword, "field 'edtPassword'", EditText.class);
    target.llResetPw = Utils.findRequiredViewAsType(source, R.id.llResetPw, "field 'llResetPw'", LinearLayout.class);
    target.tv_email = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tv_email'", TextView.class);
  }

  @Override
  public void unbind() {
    UpdateEmailFragment target = this.target;
    // A second unbind throws, because target is nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnUpdateMail = null;
    target.edtEmailAddress = null;
    target.edtPassword = null;
    target.llResetPw = null;
    target.tv_email = null;

    // Clearing the listener drops the anonymous listener's reference to the fragment.
    btnUpdateMailView.setOnClickListener(null);
    btnUpdateMailView = null;
  }
}
