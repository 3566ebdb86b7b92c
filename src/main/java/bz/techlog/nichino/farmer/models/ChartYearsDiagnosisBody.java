/*
 * Request body for a diagnosis chart by year. It carries a device id, a farm id, a year, an
 * optional comparison year sent as year_compare, and a Condition. The four-argument constructor
 * leaves yearCompare null, so with Gson's default settings the key is not sent.
 */
package bz.techlog.nichino.farmer.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChartYearsDiagnosisBody extends BaseResponse {

    @SerializedName("deviceId")
    @Expose
    private String deviceId;

    @SerializedName("farmId")
    @Expose
    private String farmId;

    @SerializedName("year")
    @Expose
    private String year;

    /**
     * Only set by the five-argument constructor or setYearCompare; otherwise null.
     */
    @SerializedName("year_compare")
    @Expose
    private String yearCompare;

    @SerializedName("condition")
    @Expose
    private Condition condition;

    public void setCondition(Condition condition) {
        this.condition = condition;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setFarmId(String farmId) {
        this.farmId = farmId;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public void setYearCompare(String yearCompare) {
        this.yearCompare = yearCompare;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getFarmId() {
        return farmId;
    }

    public String getYear() {
        return year;
    }

    public String getYearCompare() {
        return yearCompare;
    }

    public Condition getCondition() {
        return condition;
    }


    /**
     * Builds a single-year request with no comparison year.
     */
    public ChartYearsDiagnosisBody(String deviceId, String farmId, String year, Condition condition) {
        this.deviceId = deviceId;
        this.farmId = farmId;
        this.year = year;
        this.condition = condition;
    }

    /**
     * Builds a two-year comparison. Both years are Strings in the same position pattern, so
     * passing them in the wrong order still compiles.
     */
    public ChartYearsDiagnosisBody(String deviceId, String farmId, String year, String yearCompare, Condition condition) {
        this.deviceId = deviceId;
        this.farmId = farmId;
        this.year = year;
        this.yearCompare = yearCompare;
        this.condition = condition;
    }
}
