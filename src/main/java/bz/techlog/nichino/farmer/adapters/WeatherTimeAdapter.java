/*
 * Shows one row_weather_time row per WeatherDay, in list order. Each row gets the time, the
 * temperature formatted as Celsius, the wind speed and direction texts, and two icons. Each icon's
 * drawable name is built as "ic_" plus a value from the day, and ImageUtils resolves that name.
 */
package bz.techlog.nichino.farmer.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import bz.techlog.nichino.farmer.R;
import bz.techlog.nichino.farmer.models.WeatherDay;
import bz.techlog.nichino.farmer.utils.ImageUtils;
import bz.techlog.nichino.farmer.utils.StringUtil;

import java.util.List;

public class WeatherTimeAdapter extends RecyclerView.Adapter<WeatherTimeAdapter.WeatherTimeViewHolder> {

    Context context;
    private List<WeatherDay> weatherDayList;
    OnHandleClickItemListener mOnHandleClickItemListener;

    public WeatherTimeAdapter(List<WeatherDay> weatherDayList, Context context) {
        this.weatherDayList = weatherDayList;
        this.context = context;
    }

    @Override
    public WeatherTimeAdapter.WeatherTimeViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The layout is inflated with the parent's context, not with the stored field.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_weather_time , viewGroup, false);
        return new WeatherTimeAdapter.WeatherTimeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final WeatherTimeAdapter.WeatherTimeViewHolder weatherTimeViewHolder, final int i) {
        final WeatherDay days = weatherDayList.get(i);

        weatherTimeViewHolder.tvTime.setText(days.getTime());
        weatherTimeViewHolder.tvTimeTemp.setText(StringUtil.formatCelsius(days.getTemp()));
        // Example: an icon value of "rain" looks up the drawable named "ic_rain".
        weatherTimeViewHolder.iv_icon.setImageDrawable(ImageUtils.getDrawable(context, "ic_" + days.getIcon()));
        // The wind icon value is lowercased because Android resource names are lowercase. For
        // example, "NE" resolves "ic_ne".
        weatherTimeViewHolder.iv_wind.setImageDrawable(ImageUtils.getDrawable(context, "ic_" + days.getWind_deg_icon().toLowerCase()));
        weatherTimeViewHolder.tvWindSpeed.setText(days.getWindSpeed());
        weatherTimeViewHolder.tvWindDeg.setText(days.getWind_deg());
    }

    @Override
    public int getItemCount() {
        // The row count follows the list passed to the constructor.
        return weatherDayList.size();
    }

    public class WeatherTimeViewHolder extends  RecyclerView.ViewHolder {
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_time_temp)
        TextView tvTimeTemp;
        @BindView(R.id.tv_wind_speed)
        TextView tvWindSpeed;
        @BindView(R.id.tv_wind_deg)
        TextView tvWindDeg;
        @BindView(R.id.iv_icon)
        ImageView iv_icon;
        @BindView(R.id.iv_wind)
        ImageView iv_wind;

        public WeatherTimeViewHolder(View view) {
            super(view);
            // This binds the six fields above to views inside the row.
            ButterKnife.bind(this, view);
        }
    }

    public interface OnHandleClickItemListener {
        void OnClick(int position);
    }
}
