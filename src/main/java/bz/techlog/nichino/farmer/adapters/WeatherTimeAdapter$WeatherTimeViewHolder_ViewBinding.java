/*
 * Looks up the time, temperature, wind speed and wind direction texts and the two icon views of a
 * weather row by id, and assigns them to WeatherTimeAdapter.WeatherTimeViewHolder. A missing or
 * wrongly typed view fails with the field's name. unbind nulls its own reference before it clears
 * the six fields, so a repeat call throws.
 */
package bz.techlog.nichino.farmer.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import bz.techlog.nichino.farmer.R;

public class WeatherTimeAdapter$WeatherTimeViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null only between the constructor and the first unbind.
   */
  private WeatherTimeAdapter.WeatherTimeViewHolder target;

  @UiThread
  public WeatherTimeAdapter$WeatherTimeViewHolder_ViewBinding(
      WeatherTimeAdapter.WeatherTimeViewHolder target, View source) {
    this.target = target;

    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvTimeTemp = Utils.findRequiredViewAsType(source, R.id.tv_time_temp, "field 'tvTimeTemp'", TextView.class);
    target.tvWindSpeed = Utils.findRequiredViewAsType(source, R.id.tv_wind_speed, "field 'tvWindSpeed'", TextView.class);
    target.tvWindDeg = Utils.findRequiredViewAsType(source, R.id.tv_wind_deg, "field 'tvWindDeg'", TextView.class);
    // The field names here must match the holder's fields exactly, underscores included.
    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
    target.iv_wind = Utils.findRequiredViewAsType(source, R.id.iv_wind, "field 'iv_wind'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeatherTimeAdapter.WeatherTimeViewHolder target = this.target;
    // This guard rejects a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.tvTimeTemp = null;
    target.tvWindSpeed = null;
    target.tvWindDeg = null;
    target.iv_icon = null;
    target.iv_wind = null;
  }
}
