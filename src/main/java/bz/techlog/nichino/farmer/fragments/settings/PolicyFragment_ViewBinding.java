/*
 * Connects PolicyFragment to its inflated layout: the constructor looks up tvPolicy and fails if
 * it is missing or not a TextView, and unbind clears that reference.
 */
package bz.techlog.nichino.farmer.fragments.settings;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import bz.techlog.nichino.farmer.R;

public class PolicyFragment_ViewBinding implements Unbinder {
  private PolicyFragment target;

  public PolicyFragment_ViewBinding(PolicyFragment target, View source) {
    this.target = target;

    target.tvPolicy = Utils.findRequiredViewAsType(source, R.id.tvPolicy, "field 'tvPolicy'", TextView.class);
  }

  @Override
  public void unbind() {
    PolicyFragment target = this.target;
    // target is nulled on the first call, so a second unbind is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPolicy = null;
  }
}
