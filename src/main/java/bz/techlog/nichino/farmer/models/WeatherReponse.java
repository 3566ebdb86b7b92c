/*
 * Carries one weather reply read by Gson: a City object and a city_name string, today's
 * WeatherDay, two further WeatherDay lists under other_date and other_time, and a Blastam object.
 * It is Serializable, so City, WeatherDay and Blastam have to be Serializable as well, or writing
 * an instance that holds them throws NotSerializableException.
 */
package bz.techlog.nichino.farmer.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class WeatherReponse extends BaseResponse implements Serializable {

    /**
     * id and _id are two different string keys held side by side; neither is filled from the
     * other.
     */
    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("_id")
    @Expose
    private String _id;

    @SerializedName("city")
    @Expose
    private City city;

    @SerializedName("city_name")
    @Expose
    private String cityName;

    /**
     * Both lists stay null when their keys are absent, and today is likewise null if the today key
     * is missing.
     */
    @SerializedName("other_date")
    @Expose
    private List<WeatherDay> otherDate;

    @SerializedName("other_time")
    @Expose
    private List<WeatherDay> otherTime;

    @SerializedName("today")
    @Expose
    private WeatherDay today;

    @SerializedName("blastam")
    @Expose
    private Blastam blastam;

    public void setBlastam(Blastam blastam) {
        this.blastam = blastam;
    }

    public void setCity(City city) {
        this.city = city;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOtherDate(List<WeatherDay> otherDate) {
        this.otherDate = otherDate;
    }

    public void setOtherTime(List<WeatherDay> otherTime) {
        this.otherTime = otherTime;
    }

    public void setToday(WeatherDay today) {
        this.today = today;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getId() {
        return id;
    }

    public String get_id() {
        return _id;
    }

    public City getCity() {
        return city;
    }

    public List<WeatherDay> getOtherDate() {
        return otherDate;
    }

    public List<WeatherDay> getOtherTime() {
        return otherTime;
    }

    public WeatherDay getToday() {
        return today;
    }

    public String getCityName() {
        return cityName;
    }

    public Blastam getBlastam() {
        return blastam;
    }

    /**
     * Prints id, _id, city, both lists and today, using their own toString output; cityName and
     * blastam are not printed.
     */
    @Override
    public String toString() {
        return "WeatherReponse{" +
                "id='" + id + '\'' +
                ", _id='" + _id + '\'' +
                ", city=" + city +
                ", otherDate=" + otherDate +
                ", otherTime=" + otherTime +
                ", today=" + today +
                '}';
    }

}
