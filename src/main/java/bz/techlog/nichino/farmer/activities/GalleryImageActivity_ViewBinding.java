/*
 * Binds the gallery screen's grid and toolbar title, and sends taps on the back and save controls
 * to onBackPhoto and onSavePhoto. This sits on top of the base bindings, which super sets up
 * first. All four views are required, so a missing id fails the bind. unbind clears these fields
 * and listeners before calling the base unbind, and a second call throws.
 */
package bz.techlog.nichino.farmer.activities;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import bz.techlog.nichino.farmer.R;

public class GalleryImageActivity_ViewBinding extends BaseActivity_ViewBinding {
  private GalleryImageActivity target;

  private View backPhotoBtnView;

  private View savePhotoView;

  public GalleryImageActivity_ViewBinding(GalleryImageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GalleryImageActivity_ViewBinding(final GalleryImageActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The field rvImageListLayout is bound from the id rvImageGirdLayout. The names differ, so
    // search by the id when changing the layout.
    target.rvImageListLayout = Utils.findRequiredViewAsType(source, R.id.rvImageGirdLayout, "field 'rvImageListLayout'", RecyclerView.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnBackPhoto, "method 'onBackPhoto'");
    backPhotoBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackPhoto();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSavePhoto, "method 'onSavePhoto'");
    savePhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSavePhoto();
      }
    });
  }

  @Override
  public void unbind() {
    GalleryImageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvImageListLayout = null;
    target.toolbar_title = null;

    // No null checks are needed because the constructor's required lookups guarantee both views
    // were found.
    backPhotoBtnView.setOnClickListener(null);
    backPhotoBtnView = null;
    savePhotoView.setOnClickListener(null);
    savePhotoView = null;

    super.unbind();
  }
}
