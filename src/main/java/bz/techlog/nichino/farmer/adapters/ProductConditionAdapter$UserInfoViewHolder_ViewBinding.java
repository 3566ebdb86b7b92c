/*
 * Looks up the three views of a ProductConditionAdapter row by id in the source view and stores
 * them in the holder's fields, failing with a message that names the field if a view is missing or
 * has the wrong type. unbind first drops its own reference and then nulls the holder's fields.
 */
package bz.techlog.nichino.farmer.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import bz.techlog.nichino.farmer.R;

public class ProductConditionAdapter$UserInfoViewHolder_ViewBinding implements Unbinder {
  private ProductConditionAdapter.UserInfoViewHolder target;

  @UiThread
  public ProductConditionAdapter$UserInfoViewHolder_ViewBinding(
      ProductConditionAdapter.UserInfoViewHolder target, View source) {
    this.target = target;

    target.mTvItemTitle = Utils.findRequiredViewAsType(source, R.id.tvItemTitle, "field 'mTvItemTitle'", TextView.class);
    target.llRootView = Utils.findRequiredViewAsType(source, R.id.llRootView, "field 'llRootView'", LinearLayout.class);
    // lineBottom is held as a plain View, so no type is checked for it.
    target.lineBottom = Utils.findRequiredView(source, R.id.lineBottom, "field 'lineBottom'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductConditionAdapter.UserInfoViewHolder target = this.target;
    // A second unbind call throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvItemTitle = null;
    target.llRootView = null;
    target.lineBottom = null;
  }
}
