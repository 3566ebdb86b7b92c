/*
 * Assigns the part button from a row view to a PartsAdapter.PartHolder and clears it on unbind.
 */
package bz.techlog.nichino.farmer.adapters;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import bz.techlog.nichino.farmer.R;

public class PartsAdapter$PartHolder_ViewBinding implements Unbinder {
  private PartsAdapter.PartHolder target;

  public PartsAdapter$PartHolder_ViewBinding(PartsAdapter.PartHolder target, View source) {
    this.target = target;

    // Throws if btn_part is missing or is not a Button.
    target.btnPart = Utils.findRequiredViewAsType(source, R.id.btn_part, "field 'btnPart'", Button.class);
  }

  @Override
  public void unbind() {
    PartsAdapter.PartHolder target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnPart = null;
  }
}
