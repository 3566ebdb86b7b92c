/*
 * Binds the eight view fields of a DrugFavoriteAdapter item holder to views found by id in the
 * row, and clears them on unbind. These include the swipe container, its delete and QR actions,
 * and the main item area.
 */
package bz.techlog.nichino.farmer.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import bz.techlog.nichino.farmer.R;

import com.daimajia.swipe.SwipeLayout;

public class DrugFavoriteAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private DrugFavoriteAdapter.ItemViewHolder target;

  public DrugFavoriteAdapter$ItemViewHolder_ViewBinding(DrugFavoriteAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Every lookup throws if its id is missing or holds another view type, so the favorite row
    // layout must provide all eight.
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeLayout.class);
    target.viewDelete = Utils.findRequiredViewAsType(source, R.id.viewDelete, "field 'viewDelete'", RelativeLayout.class);
    target.viewShowQR = Utils.findRequiredViewAsType(source, R.id.viewShowQR, "field 'viewShowQR'", RelativeLayout.class);
    target.viewMainItem = Utils.findRequiredViewAsType(source, R.id.viewMainItem, "field 'viewMainItem'", RelativeLayout.class);
    // The ivDrug field is filled from the iv_product id, so field and id names differ here.
    target.ivDrug = Utils.findRequiredViewAsType(source, R.id.iv_product, "field 'ivDrug'", ImageView.class);
    target.tvFirstText = Utils.findRequiredViewAsType(source, R.id.tv_firstText, "field 'tvFirstText'", TextView.class);
    target.tvSecondText = Utils.findRequiredViewAsType(source, R.id.tv_secondText, "field 'tvSecondText'", TextView.class);
    target.tvThirdText = Utils.findRequiredViewAsType(source, R.id.tv_thirdText, "field 'tvThirdText'", TextView.class);
  }

  @Override
  public void unbind() {
    DrugFavoriteAdapter.ItemViewHolder target = this.target;
    // Clearing target first makes a second unbind call throw rather than null the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeLayout = null;
    target.viewDelete = null;
    target.viewShowQR = null;
    target.viewMainItem = null;
    target.ivDrug = null;
    target.tvFirstText = null;
    target.tvSecondText = null;
    target.tvThirdText = null;
  }
}
