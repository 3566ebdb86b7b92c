/*
 * Request body for a chart of one year. It carries a device id, a farm id, the year as a String
 * and a Condition, set by its single constructor or by the setters.
 */
package bz.techlog.nichino.farmer.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChartYearBody extends BaseResponse {

    @SerializedName("deviceId")
    @Expose
    private String deviceId;

    @SerializedName("farmId")
    @Expose
    private String farmId;

    /**
     * The year is a String and is sent as given under "year"; no numeric check is made.
     */
    @SerializedName("year")
    @Expose
    private String year;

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

    public String getDeviceId() {
        return deviceId;
    }

    public String getFarmId() {
        return farmId;
    }

    public String getYear() {
        return year;
    }

    public Condition getCondition() {
        return condition;
    }


    /**
     * The only constructor, so callers must give all four values up front, though any can be null
     * and changed later by its setter.
     */
    public ChartYearBody(String deviceId, String farmId, String year, Condition condition) {
        this.deviceId = deviceId;
        this.farmId = farmId;
        this.year = year;
        this.condition = condition;
    }
}
