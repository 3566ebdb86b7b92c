/*
 * Finds the keyword row's text, root layout, bottom divider and remove icon in an inflated row and
 * stores them on the holder. Unbind nulls all four fields. It can run only once; a second call
 * throws.
 */
package bz.techlog.nichino.farmer.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import bz.techlog.nichino.farmer.R;

public class KeywordListBoxAdapter$PlantItemViewHolder_ViewBinding implements Unbinder {
  private KeywordListBoxAdapter.PlantItemViewHolder target;

  @UiThread
  public KeywordListBoxAdapter$PlantItemViewHolder_ViewBinding(
      KeywordListBoxAdapter.PlantItemViewHolder target, View source) {
    this.target = target;

    target.tvItemPlantCheck = Utils.findRequiredViewAsType(source, R.id.tvItemPlantCheck, "field 'tvItemPlantCheck'", TextView.class);
    target.llRootView = Utils.findRequiredViewAsType(source, R.id.llRootView, "field 'llRootView'", RelativeLayout.class);
    // The divider is stored as a plain View, so it is looked up without a class check, but it must
    // still exist.
    target.lineBottom = Utils.findRequiredView(source, R.id.lineBottom, "field 'lineBottom'");
    target.imgRemove = Utils.findRequiredViewAsType(source, R.id.imgRemove, "field 'imgRemove'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KeywordListBoxAdapter.PlantItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the holder reference first is what turns a repeat unbind into the exception above.
    this.target = null;

    target.tvItemPlantCheck = null;
    target.llRootView = null;
    target.lineBottom = null;
    target.imgRemove = null;
  }
}
