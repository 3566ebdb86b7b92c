/*
 * Looks up the seven views of a store row by id and assigns them to the fields of
 * StoresAdapter.storeHolder. Each lookup fails with a message that names the field if the view is
 * missing or has the wrong type. unbind drops its own reference before it nulls the fields, so
 * calling it a second time throws instead of clearing the fields again.
 */
package bz.techlog.nichino.farmer.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import bz.techlog.nichino.farmer.R;

public class StoresAdapter$storeHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, and null after it.
   */
  private StoresAdapter.storeHolder target;

  @UiThread
  public StoresAdapter$storeHolder_ViewBinding(StoresAdapter.storeHolder target, View source) {
    this.target = target;

    // Each call checks the view's type against the class given and casts the view to it.
    target.ivStore = Utils.findRequiredViewAsType(source, R.id.iv_store, "field 'ivStore'", ImageView.class);
    target.tvFirstText = Utils.findRequiredViewAsType(source, R.id.tv_firstText, "field 'tvFirstText'", TextView.class);
    target.tvSecondText = Utils.findRequiredViewAsType(source, R.id.tv_secondText, "field 'tvSecondText'", TextView.class);
    target.tvThirdText = Utils.findRequiredViewAsType(source, R.id.tv_thirdText, "field 'tvThirdText'", TextView.class);
    target.ivPresent = Utils.findRequiredViewAsType(source, R.id.iv_present, "field 'ivPresent'", ImageView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.lnDistance = Utils.findRequiredViewAsType(source, R.id.lnDistance, "field 'lnDistance'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoresAdapter.storeHolder target = this.target;
    // This guard makes unbind a single-use call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the holder no longer keeps views from this layout.
    target.ivStore = null;
    target.tvFirstText = null;
    target.tvSecondText = null;
    target.tvThirdText = null;
    target.ivPresent = null;
    target.tvDistance = null;
    target.lnDistance = null;
  }
}
