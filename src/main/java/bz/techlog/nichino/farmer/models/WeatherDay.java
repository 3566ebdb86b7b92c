/*
 * Gson fills every field from one weather JSON object, and only getters read them, so an instance
 * is read-only after parsing; being Serializable, it can be put into an Intent or Bundle. A key
 * missing from the reply leaves its getter returning null.
 */
package bz.techlog.nichino.farmer.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Weather at one time or on one day, every value a display string. icon and wind_deg_icon name
 * drawables without their "ic_" prefix; the home* temperatures are the home screen's.
 */
public class WeatherDay implements Serializable {

    @SerializedName("icon")
    @Expose
    private String icon;

    /**
     * Temperatures are strings, so this class does no arithmetic or comparison on them; a caller
     * that needs a number has to parse the text itself.
     */
    @SerializedName("temp")
    @Expose
    private String temp;

    @SerializedName("tempMax")
    @Expose
    private String tempMax;

    @SerializedName("tempMin")
    @Expose
    private String tempMin;

    /**
     * The home values have keys of their own, separate from temp, tempMax and tempMin; the server
     * fills the two sets on their own and nothing here derives one from the other.
     */
    @SerializedName("homeTemp")
    @Expose
    private String homeTemp;

    @SerializedName("homeTempMax")
    @Expose
    private String homeTempMax;

    @SerializedName("homeTempMin")
    @Expose
    private String homeTempMin;

    /**
     * Humidity and wind speed are also plain display strings, with no unit added or checked here.
     */
    @SerializedName("humidity")
    @Expose
    private String humidity;

    @SerializedName("description")
    @Expose
    private String description;

    @SerializedName("date")
    @Expose
    private String date;

    @SerializedName("time")
    @Expose
    private String time;

    @SerializedName("windSpeed")
    @Expose
    private String windSpeed;

    /**
     * The key and the Java name are both wind_deg, which is why its getter keeps the underscore;
     * the same holds for wind_deg_icon.
     */
    @SerializedName("wind_deg")
    @Expose
    private String wind_deg;

    @SerializedName("wind_deg_icon")
    @Expose
    private String wind_deg_icon;

    /**
     * Returns the name as received; to find the drawable, the "ic_" prefix has to be added in
     * front of it.
     */
    public String getIcon() {
        return icon;
    }

    public String getTemp() {
        return temp;
    }

    public String getTempMax() {
        return tempMax;
    }

    public String getTempMin() {
        return tempMin;
    }

    public String getHomeTemp() {
        return homeTemp;
    }

    public String getHomeTempMax() {
        return homeTempMax;
    }

    public String getHomeTempMin() {
        return homeTempMin;
    }

    public String getHumidity() {
        return humidity;
    }

    public String getDescription() {
        return description;
    }

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }

    public String getWindSpeed() {
        return windSpeed;
    }

    public String getWind_deg() {
        return wind_deg;
    }

    public String getWind_deg_icon() {
        return wind_deg_icon;
    }
}
