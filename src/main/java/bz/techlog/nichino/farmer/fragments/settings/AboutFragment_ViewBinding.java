/*
 * Puts AboutFragment's tvAbout view on the fragment when constructed and clears it on unbind.
 * Unbind works once; a second call throws.
 */
package bz.techlog.nichino.farmer.fragments.settings;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import bz.techlog.nichino.farmer.R;

public class AboutFragment_ViewBinding implements Unbinder {
  private AboutFragment target;

  public AboutFragment_ViewBinding(AboutFragment target, View source) {
    this.target = target;

    // Throws if the layout has no tvAbout or it is not a TextView.
    target.tvAbout = Utils.findRequiredViewAsType(source, R.id.tvAbout, "field 'tvAbout'", TextView.class);
  }

  @Override
  public void unbind() {
    AboutFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field makes any later unbind call fail the null check.
    this.target = null;

    target.tvAbout = null;
  }
}
