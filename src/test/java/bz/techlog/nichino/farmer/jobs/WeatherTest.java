/*
 * Exercises the weather summary on home and the weather screen against the test server, which
 * answers with Tokyo weather, one ad and a region "xx" that has no weather. Tests wait for views
 * to become visible or for images to load rather than assume when the loads end. The reload test
 * ages the session by a day and five minutes and renames the cached city, so seeing Tokyo again
 * proves a new fetch. The region test changes the device's region on the server with a raw HTTP
 * POST and needs two relaunches: after the first, preferences must hold region "xx"; the second
 * renders home with it.
 */
package bz.techlog.nichino.farmer.jobs;

import android.app.Application;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Date;

import bz.techlog.nichino.farmer.AppTest;
import bz.techlog.nichino.farmer.R;
import bz.techlog.nichino.farmer.activities.MainActivity;
import bz.techlog.nichino.farmer.activities.SplashActivity;
import bz.techlog.nichino.farmer.activities.weather.WeatherActivity;
import bz.techlog.nichino.farmer.app.AppContext;
import bz.techlog.nichino.farmer.utils.SharedPreferencesUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The weather summary on home and the weather screen; region "xx" has no weather. */
public class WeatherTest extends AppTest {

    @Test
    public void homeSummaryOpensWeatherScreenWithForecastBlastPanelAndAd() {
        MainActivity main = home();
        waitUntil(() -> main.findViewById(R.id.llWeather).getVisibility() == View.VISIBLE);
        assertEquals("Tokyo", text(main.findViewById(R.id.tvLocation)));
        // The home temperature is kept so the weather screen can be checked against the same
        // figure.
        String temp = text(main.findViewById(R.id.tvTemp));
        click(main.findViewById(R.id.btn_weather));
        WeatherActivity weather = next(WeatherActivity.class);
        waitUntil(() -> weather.findViewById(R.id.lnScrollView).getVisibility() == View.VISIBLE);
        assertEquals("Tokyo", text(weather.findViewById(R.id.tv_city)));
        assertEquals(temp, text(weather.findViewById(R.id.tv_today_temp)));
        // Both list sizes are the item counts the server's forecast data gives for Tokyo.
        assertEquals(8, ((RecyclerView) weather.findViewById(R.id.recycleOtherTime)).getAdapter().getItemCount());
        assertEquals(7, ((RecyclerView) weather.findViewById(R.id.rlWeatherData)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, weather.findViewById(R.id.llContextControl).getVisibility());
        assertEquals("Rice blast forecast", text(weather.findViewById(R.id.tv_blastam_title)));

        Application app = ApplicationProvider.getApplicationContext();
        ImageView ad = weather.findViewById(R.id.ivAds);
        // The ad image loads asynchronously, so the click waits for a drawable.
        waitUntil(() -> ad.getDrawable() != null);
        click(ad);
        // peekNextStartedActivity leaves the intent queued, so getNextStartedActivity below still
        // returns it.
        waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        // The server must have counted exactly one click for this ad id.
        assertEquals(1, server.adClicks("5f0000000000000000000901"));
        assertEquals("https://example.com/ads/1", shadowOf(app).getNextStartedActivity().getDataString());
    }

    /** Opened a day and five minutes after the last load, home fetches the weather again. */
    @Test
    public void homeReloadsWeatherADayAfterTheLastLoad() {
        MainActivity main = home();
        waitUntil(() -> main.findViewById(R.id.llWeather).getVisibility() == View.VISIBLE);
        AppContext app = ApplicationProvider.getApplicationContext();
        // A distinct city name marks the cached data, so Tokyo below can only come from a new
        // load.
        app.getCacheWeather().setCityName("Yesterday's city");
        // (24 * 60 + 5) * 60 * 1000 = 86,700,000 ms, i.e. 1445 minutes before now; the long
        // literal keeps the product in long arithmetic.
        app.setSession(new Date(System.currentTimeMillis() - (24 * 60 + 5) * 60 * 1000L));
        SplashActivity.IsLaunched = false;
        MainActivity again = launch(MainActivity.class);
        waitUntil(() -> again.findViewById(R.id.llWeather).getVisibility() == View.VISIBLE);
        assertEquals("Tokyo", text(again.findViewById(R.id.tvLocation)));
    }

    @Test
    public void regionXxHasNoWeather() throws Exception {
        MainActivity first = launch(MainActivity.class);
        waitUntil(() -> !SharedPreferencesUtil.getUserId(first).isEmpty());
        // the server knows this device as region "xx" (no weather service there)
        post("/api/mobile/users/language_region", "deviceId=" + SharedPreferencesUtil.getDeviceId(first) + "&region=xx&language=en");
        SplashActivity.IsLaunched = false;
        MainActivity second = launch(MainActivity.class);
        // The region is stored as JSON text, so the quoted "xx" is matched.
        waitUntil(() -> SharedPreferencesUtil.getRegion(second).contains("\"xx\""));
        SplashActivity.IsLaunched = false;
        MainActivity home = launch(MainActivity.class);
        String notSupported = str(R.string.system_common_weather_not_supported_in_your_country);
        assertEquals(notSupported, text(home.findViewById(R.id.tvWeather)));
        click(home.findViewById(R.id.btn_weather));
        // Tapping weather must show the same not-supported text in a dialog and start no activity.
        assertTrue(texts(dialog().getWindow().getDecorView()).contains(notSupported));
        assertEquals(null, shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity());
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private static void post(String path, String form) throws Exception {
        // Sends straight to the test server's port on the loopback address, outside the app.
        HttpURLConnection http = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + path).openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        // The body is written and its stream closed before getResponseCode waits for the answer;
        // any status other than 200 fails the test.
        try (OutputStream out = http.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, http.getResponseCode());
    }
}
