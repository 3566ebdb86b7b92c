/*
 * Binds UserNameActivity's toolbar, toolbar title and name field by ID, and wires the update
 * button to onConfirmUpdateName. The button is kept in a field so that unbind can detach its
 * listener. unbind then clears the fields and the listener before the base binding's own unbind.
 */
package bz.techlog.nichino.farmer.activities.settings;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import bz.techlog.nichino.farmer.R;
import bz.techlog.nichino.farmer.activities.BaseActivity_ViewBinding;

public class UserNameActivity_ViewBinding extends BaseActivity_ViewBinding {
  private UserNameActivity target;

  /**
   * Kept only so unbind can remove the update button's click listener.
   */
  private View view7f0900ab;

  public UserNameActivity_ViewBinding(UserNameActivity target) {
    // Uses the window's decor view as the root to search for the views.
    this(target, target.getWindow().getDecorView());
  }

  public UserNameActivity_ViewBinding(final UserNameActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.edtUserName = Utils.findRequiredViewAsType(source, R.id.edtUserName, "field 'edtUserName'", EditText.class);
    // Throws if the button is missing; the message names the method the button drives.
    view = Utils.findRequiredView(source, R.id.btnUpdateUserName, "method 'onConfirmUpdateName'");
    view7f0900ab = view;
    // DebouncingOnClickListener drops taps that come in too quickly after the previous one, which
    // makes a quick double tap less likely to send the update twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmUpdateName();
      }
    });
  }

  @Override
  public void unbind() {
    UserNameActivity target = this.target;
    // A second unbind throws because the target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbar_title = null;
    target.edtUserName = null;

    // Removing the listener drops its reference to the activity through target.
    view7f0900ab.setOnClickListener(null);
    view7f0900ab = null;

    super.unbind();
  }
}
