/*
 * Ties ListImageActivity's RecyclerView and toolbar title fields to views in the layout, and
 * clears them again on unbind; the superclass binding handles the fields declared on BaseActivity.
 */
package bz.techlog.nichino.farmer.activities;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import bz.techlog.nichino.farmer.R;

public class ListImageActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ListImageActivity target;

  /**
   * With no root given, the window's decor view is searched, so the content view must already be
   * set.
   */
  public ListImageActivity_ViewBinding(ListImageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ListImageActivity_ViewBinding(ListImageActivity target, View source) {
    super(target, source);

    this.target = target;

    // A required lookup throws, with the quoted field name in the message, if the id is missing or
    // the view has another type.
    target.rvImageListLayout = Utils.findRequiredViewAsType(source, R.id.rvImageListLayout, "field 'rvImageListLayout'", RecyclerView.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
  }

  @Override
  public void unbind() {
    ListImageActivity target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvImageListLayout = null;
    target.toolbar_title = null;

    super.unbind();
  }
}
