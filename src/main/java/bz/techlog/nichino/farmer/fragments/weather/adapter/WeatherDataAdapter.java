/*
 * Shows a list of WeatherDay forecasts in a RecyclerView, one row per day. onCreateViewHolder
 * inflates the item_weather_data layout and wraps it in a DataViewHolder, whose constructor binds
 * its view fields. onBindViewHolder then takes the day at the row's position and hands it to
 * setDataBinding, which copies date, wind, humidity and temperatures into text views and loads two
 * icons by name.
 */
package bz.techlog.nichino.farmer.fragments.weather.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import bz.techlog.nichino.farmer.R;
import bz.techlog.nichino.farmer.models.WeatherDay;
import bz.techlog.nichino.farmer.utils.ImageUtils;

import java.util.List;

/**
 * Adapter for weather forecast data
 * it's bound {@link DataViewHolder}
 */
public class WeatherDataAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The caller's list is held by reference, so its size drives getItemCount and rows read from
     * it at bind time.
     */
    private List<WeatherDay> weatherDays;

    public WeatherDataAdapter(List<WeatherDay> weatherDaysList) {
        weatherDays = weatherDaysList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false for attachToRoot leaves attaching the row to RecyclerView, which expects
        // an unattached item view.
        View layoutView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_weather_data, parent, false);
        return new DataViewHolder(layoutView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        WeatherDay weatherDay = weatherDays.get(position);
        ((DataViewHolder) holder).setDataBinding(weatherDay);
    }

    @Override
    public int getItemCount() {
        return weatherDays.size();
    }

    /**
     * This view to bound data items on recycle view
     */
    public static class DataViewHolder extends RecyclerView.ViewHolder {

        /**
         * Controls
         */
        @BindView(R.id.tvDate)
        TextView tvDate;

        @BindView(R.id.imgStatus)
        AppCompatImageView imgStatus;

        @BindView(R.id.imgWind)
        AppCompatImageView imgWind;

        @BindView(R.id.tvWind)
        TextView tvWind;

        @BindView(R.id.tvHumidity)
        TextView tvHumidity;

        @BindView(R.id.tvMax)
        TextView tvMax;

        @BindView(R.id.tvMin)
        TextView tvMin;

        public DataViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the annotated fields from itemView, so each id must exist in the inflated
            // layout.
            ButterKnife.bind(this, itemView);
        }

        /**
         * To bound data
         * @param weatherDay is data forecast weather
         */
        public void setDataBinding(WeatherDay weatherDay) {
            tvDate.setText(weatherDay.getDate());


            // Icons are looked up by drawable name: an icon value of "sun" gives "ic_sun", and a
            // wind direction of "NE" is lowercased to "ic_ne".
            imgStatus.setImageDrawable(ImageUtils.getDrawable(itemView.getRootView().getContext(),
                    "ic_" + weatherDay.getIcon()));
            imgWind.setImageDrawable(ImageUtils.getDrawable(itemView.getRootView().getContext(),
                    "ic_" + weatherDay.getWind_deg_icon().toLowerCase()));

            tvWind.setText(weatherDay.getWindSpeed());

            tvHumidity.setText(weatherDay.getHumidity());

            tvMax.setText(weatherDay.getTempMax());
            tvMin.setText(weatherDay.getTempMin());
        }
    }
}
