/*
 * Links an AreaLevel2ViewHolder to its row views. The constructor finds the title, root layout and
 * divider by id and assigns them to the holder. unbind nulls the same three fields, releasing the
 * views from the holder.
 */
package bz.techlog.nichino.farmer.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import bz.techlog.nichino.farmer.R;

public class AreaLevel2Adapter$AreaLevel2ViewHolder_ViewBinding implements Unbinder {
  private AreaLevel2Adapter.AreaLevel2ViewHolder target;

  public AreaLevel2Adapter$AreaLevel2ViewHolder_ViewBinding(
      AreaLevel2Adapter.AreaLevel2ViewHolder target, View source) {
    this.target = target;

    target.mTvItemTitle = Utils.findRequiredViewAsType(source, R.id.tvItemTitle, "field 'mTvItemTitle'", TextView.class);
    target.llRootView = Utils.findRequiredViewAsType(source, R.id.llRootView, "field 'llRootView'", LinearLayout.class);
    target.lineBottom = Utils.findRequiredView(source, R.id.lineBottom, "field 'lineBottom'");
  }

  @Override
  public void unbind() {
    AreaLevel2Adapter.AreaLevel2ViewHolder target = this.target;
    // unbind works once only: the first call leaves target null and any later call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvItemTitle = null;
    target.llRootView = null;
    target.lineBottom = null;
  }
}
