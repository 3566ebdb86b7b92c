/*
 * Finds the title text, root layout and bottom divider of a UserInfoAdapter row by id and assigns
 * them to the holder's fields. A missing or wrongly typed view fails with the field's name. unbind
 * clears the holder's reference first and then nulls each field, so it can succeed only once.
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

public class UserInfoAdapter$UserInfoViewHolder_ViewBinding implements Unbinder {
  private UserInfoAdapter.UserInfoViewHolder target;

  @UiThread
  public UserInfoAdapter$UserInfoViewHolder_ViewBinding(
      UserInfoAdapter.UserInfoViewHolder target, View source) {
    this.target = target;

    target.mTvItemTitle = Utils.findRequiredViewAsType(source, R.id.tvItemTitle, "field 'mTvItemTitle'", TextView.class);
    target.llRootView = Utils.findRequiredViewAsType(source, R.id.llRootView, "field 'llRootView'", LinearLayout.class);
    // The divider is fetched as a plain View, so no type check applies to it.
    target.lineBottom = Utils.findRequiredView(source, R.id.lineBottom, "field 'lineBottom'");
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoAdapter.UserInfoViewHolder target = this.target;
    // This throws when unbind runs again after the bindings are gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvItemTitle = null;
    target.llRootView = null;
    target.lineBottom = null;
  }
}
