/*
 * Finds the list row's root layout, thumbnail, title text and progress bar in an inflated row and
 * stores them on the holder, then sets all four to null on unbind. Unbind works once: after it the
 * binding holds no holder, and a repeat call throws.
 */
package bz.techlog.nichino.farmer.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import bz.techlog.nichino.farmer.R;

public class ImageListAdapter$ImageGridViewHolder_ViewBinding implements Unbinder {
  private ImageListAdapter.ImageGridViewHolder target;

  @UiThread
  public ImageListAdapter$ImageGridViewHolder_ViewBinding(ImageListAdapter.ImageGridViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view found is not the expected
    // class, and names the field in the message.
    target.mRlRootItem = Utils.findRequiredViewAsType(source, R.id.rl_root_grid_item, "field 'mRlRootItem'", RelativeLayout.class);
    target.mImgItemList = Utils.findRequiredViewAsType(source, R.id.img_item_list, "field 'mImgItemList'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_text_title, "field 'mTvTitle'", TextView.class);
    target.progressImage = Utils.findRequiredViewAsType(source, R.id.progressImage, "field 'progressImage'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageListAdapter.ImageGridViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The holder is dropped before its fields are cleared, so the null check above catches every
    // later call.
    this.target = null;

    target.mRlRootItem = null;
    target.mImgItemList = null;
    target.mTvTitle = null;
    target.progressImage = null;
  }
}
