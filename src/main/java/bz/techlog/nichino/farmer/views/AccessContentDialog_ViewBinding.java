/*
 * Connects the three view fields of AccessContentDialog to views by id, and clears them on unbind.
 * The one-argument constructor searches the window's decor view, so it works only after
 * setContentView. A missing id makes the lookup throw an error that names the field.
 */
package bz.techlog.nichino.farmer.views;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import bz.techlog.nichino.farmer.R;

public class AccessContentDialog_ViewBinding implements Unbinder {
  private AccessContentDialog target;

  public AccessContentDialog_ViewBinding(AccessContentDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public AccessContentDialog_ViewBinding(AccessContentDialog target, View source) {
    this.target = target;

    target.btnAccept = Utils.findRequiredView(source, R.id.btnAccept, "field 'btnAccept'");
    target.tvContents = Utils.findRequiredViewAsType(source, R.id.tvContents, "field 'tvContents'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    AccessContentDialog target = this.target;
    // A second call to unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnAccept = null;
    target.tvContents = null;
    target.tvTitle = null;
  }
}
