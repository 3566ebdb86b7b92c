/*
 * Fills the eight view fields of a FarmAdapter.FarmViewHolder from a farm row by resource id. On
 * unbind it nulls them and drops the holder reference, so each binding can be released only once.
 */
package bz.techlog.nichino.farmer.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import bz.techlog.nichino.farmer.R;

import com.daimajia.swipe.SwipeLayout;

public class FarmAdapter$FarmViewHolder_ViewBinding implements Unbinder {
  private FarmAdapter.FarmViewHolder target;

  public FarmAdapter$FarmViewHolder_ViewBinding(FarmAdapter.FarmViewHolder target, View source) {
    this.target = target;

    // The row container is bound as a LinearLayout, so the rlFarmItem view in the layout has to be
    // one, or the lookup throws.
    target.mRlFarmItem = Utils.findRequiredViewAsType(source, R.id.rlFarmItem, "field 'mRlFarmItem'", LinearLayout.class);
    target.mTvTitleFarm = Utils.findRequiredViewAsType(source, R.id.tvTitleFarm, "field 'mTvTitleFarm'", TextView.class);
    target.mTvDescriptionTitle = Utils.findRequiredViewAsType(source, R.id.tvDescriptionTitleFarm, "field 'mTvDescriptionTitle'", TextView.class);
    target.mTvTitlePlantFarm = Utils.findRequiredViewAsType(source, R.id.tvTitlePlantFarm, "field 'mTvTitlePlantFarm'", TextView.class);
    target.mImgFarm = Utils.findRequiredViewAsType(source, R.id.imgFarm, "field 'mImgFarm'", ImageView.class);
    // The swipe container and its delete area are bound here, before FarmViewHolder's constructor
    // sets drag edges and listeners on them.
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeLayout.class);
    target.viewDeleteFarm = Utils.findRequiredViewAsType(source, R.id.viewDeleteFarm, "field 'viewDeleteFarm'", RelativeLayout.class);
    target.rlImageProgress = Utils.findRequiredViewAsType(source, R.id.rlImageProgress, "field 'rlImageProgress'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    FarmAdapter.FarmViewHolder target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlFarmItem = null;
    target.mTvTitleFarm = null;
    target.mTvDescriptionTitle = null;
    target.mTvTitlePlantFarm = null;
    target.mImgFarm = null;
    target.swipeLayout = null;
    target.viewDeleteFarm = null;
    target.rlImageProgress = null;
  }
}
