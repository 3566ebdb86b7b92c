/*
 * Binds a PlantTagAdapter row holder to the title text, delete control and root layout of a tag
 * row, and clears them later. The constructor looks each view up by id inside the source view.
 * unbind nulls the fields and then refuses any later call.
 */
package bz.techlog.nichino.farmer.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import bz.techlog.nichino.farmer.R;

public class PlantTagAdapter$PlantItemViewHolder_ViewBinding implements Unbinder {
  private PlantTagAdapter.PlantItemViewHolder target;

  public PlantTagAdapter$PlantItemViewHolder_ViewBinding(PlantTagAdapter.PlantItemViewHolder target,
      View source) {
    this.target = target;

    target.mTvItemTitle = Utils.findRequiredViewAsType(source, R.id.tvItemTitle, "field 'mTvItemTitle'", TextView.class);
    // imgDelete is looked up as a LinearLayout to match its field type, so the layout's imgDelete
    // view must be one, or the lookup fails.
    target.imgDelete = Utils.findRequiredViewAsType(source, R.id.imgDelete, "field 'imgDelete'", LinearLayout.class);
    target.llRootView = Utils.findRequiredViewAsType(source, R.id.llRootView, "field 'llRootView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlantTagAdapter.PlantItemViewHolder target = this.target;
    // Throws on a second call, since target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvItemTitle = null;
    target.imgDelete = null;
    target.llRootView = null;
  }
}
