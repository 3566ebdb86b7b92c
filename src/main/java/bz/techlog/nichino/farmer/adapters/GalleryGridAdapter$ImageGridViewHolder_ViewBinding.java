package bz.techlog.nichino.farmer.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import bz.techlog.nichino.farmer.R;

/**
 * Binds the root, image and count badge by id. A missing or mistyped view fails when the holder is
 * built.
 */
public class GalleryGridAdapter$ImageGridViewHolder_ViewBinding implements Unbinder {
  private GalleryGridAdapter.ImageGridViewHolder target;

  public GalleryGridAdapter$ImageGridViewHolder_ViewBinding(
      GalleryGridAdapter.ImageGridViewHolder target, View source) {
    this.target = target;

    target.mRlRootItem = Utils.findRequiredViewAsType(source, R.id.rl_root_grid_item_gallery, "field 'mRlRootItem'", RelativeLayout.class);
    target.mImgItemGrid = Utils.findRequiredViewAsType(source, R.id.img_item_grid_gallery, "field 'mImgItemGrid'", ImageView.class);
    target.tvCountNumber = Utils.findRequiredViewAsType(source, R.id.tvCountNumber, "field 'tvCountNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    GalleryGridAdapter.ImageGridViewHolder target = this.target;
    // Calling unbind twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlRootItem = null;
    target.mImgItemGrid = null;
    target.tvCountNumber = null;
  }
}
