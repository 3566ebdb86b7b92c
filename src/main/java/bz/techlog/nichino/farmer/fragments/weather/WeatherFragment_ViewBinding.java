/*
 * Connects WeatherFragment's annotated fields to views in an inflated layout and routes clicks on
 * the ad image to onClickAds. The constructor looks up each view by id and fails if a view is
 * absent or of the wrong type. It also keeps the ad view so its listener can be removed later, and
 * unbind reverses all of this by clearing every field and that listener.
 */
package bz.techlog.nichino.farmer.fragments.weather;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import bz.techlog.nichino.farmer.R;

public class WeatherFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; it is set to null by unbind, which is how a second unbind is detected.
   */
  private WeatherFragment target;

  /**
   * Kept separately because unbind clears the fragment's ivAds field before the listener is
   * removed.
   */
  private View adsView;

  public WeatherFragment_ViewBinding(final WeatherFragment target, View source) {
    this.target = target;

    View view;
    target.lnScrollView = Utils.findRequiredViewAsType(source, R.id.lnScrollView, "field 'lnScrollView'", ScrollView.class);
    target.mRecycleOtherTime = Utils.findRequiredViewAsType(source, R.id.recycleOtherTime, "field 'mRecycleOtherTime'", RecyclerView.class);
    target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
    target.tv_description = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tv_description'", TextView.class);
    target.iv_today_icon = Utils.findRequiredViewAsType(source, R.id.iv_today_icon, "field 'iv_today_icon'", ImageView.class);
    target.tv_today_temp = Utils.findRequiredViewAsType(source, R.id.tv_today_temp, "field 'tv_today_temp'", TextView.class);
    target.tv_today_humidity = Utils.findRequiredViewAsType(source, R.id.tv_today_humidity, "field 'tv_today_humidity'", TextView.class);
    target.tv_today_day = Utils.findRequiredViewAsType(source, R.id.tv_today_day, "field 'tv_today_day'", TextView.class);
    target.tv_today_temp_max = Utils.findRequiredViewAsType(source, R.id.tv_today_temp_max, "field 'tv_today_temp_max'", TextView.class);
    target.tv_today_temp_min = Utils.findRequiredViewAsType(source, R.id.tv_today_temp_min, "field 'tv_today_temp_min'", TextView.class);
    target.tv_blastam_title = Utils.findRequiredViewAsType(source, R.id.tv_blastam_title, "field 'tv_blastam_title'", TextView.class);
    target.tv_blastam_message = Utils.findRequiredViewAsType(source, R.id.tv_blastam_message, "field 'tv_blastam_message'", TextView.class);
    target.iv_green = Utils.findRequiredViewAsType(source, R.id.iv_green, "field 'iv_green'", ImageView.class);
    target.iv_yellow = Utils.findRequiredViewAsType(source, R.id.iv_yellow, "field 'iv_yellow'", ImageView.class);
    target.iv_red = Utils.findRequiredViewAsType(source, R.id.iv_red, "field 'iv_red'", ImageView.class);
    // One lookup serves both the field cast and the click listener; the description names both so
    // an error message points at each use.
    view = Utils.findRequiredView(source, R.id.ivAds, "field 'ivAds' and method 'onClickAds'");
    target.ivAds = Utils.castView(view, R.id.ivAds, "field 'ivAds'", ImageView.class);
    adsView = view;
    // Each click the debouncing listener accepts is forwarded to the fragment's onClickAds.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickAds(clickedView);
      }
    });
    target.llContextControl = Utils.findRequiredViewAsType(source, R.id.llContextControl, "field 'llContextControl'", LinearLayout.class);
    target.rlWeatherData = Utils.findRequiredViewAsType(source, R.id.rlWeatherData, "field 'rlWeatherData'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WeatherFragment target = this.target;
    // Calling unbind twice throws instead of failing silently on cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lnScrollView = null;
    target.mRecycleOtherTime = null;
    target.tv_city = null;
    target.tv_description = null;
    target.iv_today_icon = null;
    target.tv_today_temp = null;
    target.tv_today_humidity = null;
    target.tv_today_day = null;
    target.tv_today_temp_max = null;
    target.tv_today_temp_min = null;
    target.tv_blastam_title = null;
    target.tv_blastam_message = null;
    target.iv_green = null;
    target.iv_yellow = null;
    target.iv_red = null;
    target.ivAds = null;
    target.llContextControl = null;
    target.rlWeatherData = null;

    // Removing the listener drops the view's reference to the fragment through the anonymous
    // listener.
    adsView.setOnClickListener(null);
    adsView = null;
  }
}
