/*
 * Binds a preset cell's image and its selection frame into the holder, sending image clicks
 * through a debouncing listener to the holder's onClick. Unbind nulls both fields and removes the
 * listener, and it must be called at most once.
 */
package bz.techlog.nichino.farmer.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import bz.techlog.nichino.farmer.R;

public class PresetGridAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PresetGridAdapter.ViewHolder target;

  /**
   * The clickable view is kept apart from the holder so unbind can detach its listener after the
   * holder's fields are cleared.
   */
  private View imgPresetView;

  public PresetGridAdapter$ViewHolder_ViewBinding(final PresetGridAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imgPreset, "field 'imgPreset' and method 'onClick'");
    target.imgPreset = Utils.castView(view, R.id.imgPreset, "field 'imgPreset'", ImageView.class);
    imgPresetView = view;
    // ButterKnife's debouncing listener drops further clicks until the main thread next runs its
    // queued work, so a quick double tap typically calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlSelected = Utils.findRequiredViewAsType(source, R.id.rlSelected, "field 'rlSelected'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PresetGridAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPreset = null;
    target.rlSelected = null;

    imgPresetView.setOnClickListener(null);
    imgPresetView = null;
  }
}
