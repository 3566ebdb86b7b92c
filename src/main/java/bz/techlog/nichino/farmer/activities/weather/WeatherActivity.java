/*
 * Shows the weather screen. onCreate installs a crash handler, inflates the layout, binds views,
 * hides the back button and puts a WeatherFragment into the contentWeather container. Each time
 * the screen resumes, it clears the app's notifications.
 */
package bz.techlog.nichino.farmer.activities.weather;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import butterknife.ButterKnife;

import bz.techlog.nichino.farmer.R;
import bz.techlog.nichino.farmer.activities.BaseActivity;
import bz.techlog.nichino.farmer.fragments.weather.WeatherFragment;
import bz.techlog.nichino.farmer.utils.ExceptionHandler;

public class WeatherActivity extends BaseActivity {

    public static final String TAG = "WeatherActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this));

        setContentView(R.layout.activity_weather);
        ButterKnife.bind(this);
        hideBackButton();

        // On recreation the fragment manager restores the earlier WeatherFragment itself, so
        // adding one here again would stack a second copy over it.
        if (savedInstanceState == null) {
            setContentFragment();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        NotificationManager manager = (NotificationManager) getApplicationContext()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancelAll();
    }

    private void setContentFragment() {
        WeatherFragment weatherFragment = new WeatherFragment();
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.contentWeather, weatherFragment, "WeatherFragment")
                .commit();
    }

}
