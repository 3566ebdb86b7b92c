/*
 * Binds the header holder's label view from an inflated header layout and releases it again; the
 * constructor does the lookup, and unbind may be called only once per binding.
 */
package bz.techlog.nichino.farmer.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import bz.techlog.nichino.farmer.R;

public class PlantsAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private PlantsAdapter.HeaderViewHolder target;

  public PlantsAdapter$HeaderViewHolder_ViewBinding(PlantsAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.txt_label, "field 'titleTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    PlantsAdapter.HeaderViewHolder target = this.target;
    // A second unbind finds the target already nulled and fails here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
  }
}
