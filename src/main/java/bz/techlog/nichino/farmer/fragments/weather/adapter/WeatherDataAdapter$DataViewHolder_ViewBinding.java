/*
 * Wires a weather row holder's seven view fields to the views found by id under a source view, and
 * clears them again. The constructor fills each field through Utils.findRequiredViewAsType, which
 * fails if a view is missing or of another type. unbind may then be called once only, since a
 * second call throws.
 */
package bz.techlog.nichino.farmer.fragments.weather.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import bz.techlog.nichino.farmer.R;

public class WeatherDataAdapter$DataViewHolder_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind, so null here means the bindings are already
     * cleared.
     */
    private WeatherDataAdapter.DataViewHolder target;

    @UiThread
    public WeatherDataAdapter$DataViewHolder_ViewBinding(WeatherDataAdapter.DataViewHolder target,
            View source) {
        this.target = target;

        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
        target.imgStatus = Utils.findRequiredViewAsType(source, R.id.imgStatus, "field 'imgStatus'", AppCompatImageView.class);
        target.imgWind = Utils.findRequiredViewAsType(source, R.id.imgWind, "field 'imgWind'", AppCompatImageView.class);
        target.tvWind = Utils.findRequiredViewAsType(source, R.id.tvWind, "field 'tvWind'", TextView.class);
        target.tvHumidity = Utils.findRequiredViewAsType(source, R.id.tvHumidity, "field 'tvHumidity'", TextView.class);
        target.tvMax = Utils.findRequiredViewAsType(source, R.id.tvMax, "field 'tvMax'", TextView.class);
        target.tvMin = Utils.findRequiredViewAsType(source, R.id.tvMin, "field 'tvMin'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WeatherDataAdapter.DataViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes any later unbind call reach the exception above
        // instead of clearing twice.
        this.target = null;

        target.tvDate = null;
        target.imgStatus = null;
        target.imgWind = null;
        target.tvWind = null;
        target.tvHumidity = null;
        target.tvMax = null;
        target.tvMin = null;
    }
}
