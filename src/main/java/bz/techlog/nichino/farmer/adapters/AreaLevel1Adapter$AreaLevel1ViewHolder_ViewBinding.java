/*
 * Connects an AreaLevel1ViewHolder to the views in its row layout. The constructor looks up the
 * title text, root layout and bottom divider by id and stores them in the holder's fields. unbind
 * sets those fields back to null so the holder no longer holds the views.
 */
package bz.techlog.nichino.farmer.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import bz.techlog.nichino.farmer.R;

public class AreaLevel1Adapter$AreaLevel1ViewHolder_ViewBinding implements Unbinder {
  private AreaLevel1Adapter.AreaLevel1ViewHolder target;

  public AreaLevel1Adapter$AreaLevel1ViewHolder_ViewBinding(
      AreaLevel1Adapter.AreaLevel1ViewHolder target, View source) {
    this.target = target;

    target.mTvItemTitle = Utils.findRequiredViewAsType(source, R.id.tvItemTitle, "field 'mTvItemTitle'", TextView.class);
    target.llRootView = Utils.findRequiredViewAsType(source, R.id.llRootView, "field 'llRootView'", LinearLayout.class);
    target.lineBottom = Utils.findRequiredView(source, R.id.lineBottom, "field 'lineBottom'");
  }

  @Override
  public void unbind() {
    AreaLevel1Adapter.AreaLevel1ViewHolder target = this.target;
    // After the first unbind target is null, so a second call throws and each binding can be
    // cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvItemTitle = null;
    target.llRootView = null;
    target.lineBottom = null;
  }
}
