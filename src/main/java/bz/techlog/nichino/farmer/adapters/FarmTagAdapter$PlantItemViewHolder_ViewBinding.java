/*
 * Binds the title, root and delete views of a tag row into a FarmTagAdapter.PlantItemViewHolder
 * and clears them on unbind. The delete control is looked up as a LinearLayout, so the layout must
 * declare it with that type. A second unbind throws, because the target is cleared the first time.
 */
package bz.techlog.nichino.farmer.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import bz.techlog.nichino.farmer.R;

public class FarmTagAdapter$PlantItemViewHolder_ViewBinding implements Unbinder {
  private FarmTagAdapter.PlantItemViewHolder target;

  public FarmTagAdapter$PlantItemViewHolder_ViewBinding(FarmTagAdapter.PlantItemViewHolder target,
      View source) {
    this.target = target;

    target.mTvItemTitle = Utils.findRequiredViewAsType(source, R.id.tvItemTitle, "field 'mTvItemTitle'", TextView.class);
    target.llRootView = Utils.findRequiredViewAsType(source, R.id.llRootView, "field 'llRootView'", LinearLayout.class);
    target.imgDelete = Utils.findRequiredViewAsType(source, R.id.imgDelete, "field 'imgDelete'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FarmTagAdapter.PlantItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvItemTitle = null;
    target.llRootView = null;
    target.imgDelete = null;
  }
}
