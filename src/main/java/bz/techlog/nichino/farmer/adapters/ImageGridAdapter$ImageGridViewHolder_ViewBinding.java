/*
 * Finds the grid row's root layout and image in an inflated row view and stores them on the
 * holder's fields, then clears those fields on unbind. The binding keeps the holder only until its
 * first unbind, and a second unbind throws.
 */
package bz.techlog.nichino.farmer.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import bz.techlog.nichino.farmer.R;

public class ImageGridAdapter$ImageGridViewHolder_ViewBinding implements Unbinder {
  private ImageGridAdapter.ImageGridViewHolder target;

  @UiThread
  public ImageGridAdapter$ImageGridViewHolder_ViewBinding(ImageGridAdapter.ImageGridViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if source has no view with that id or the view is not of the given class;
    // the quoted field name only labels that error.
    target.mRlRootItem = Utils.findRequiredViewAsType(source, R.id.rl_root_grid_item, "field 'mRlRootItem'", RelativeLayout.class);
    target.mImgItemGrid = Utils.findRequiredViewAsType(source, R.id.img_item_grid, "field 'mImgItemGrid'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageGridAdapter.ImageGridViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the holder reference before nulling its fields is what makes a repeat unbind fail
    // at the check above.
    this.target = null;

    target.mRlRootItem = null;
    target.mImgItemGrid = null;
  }
}
