/*
 * Holds a device id, a farm id and a date string named today, each under a JSON key matching its
 * field name. It extends BaseResponse, so it carries that class's fields as well.
 */
package bz.techlog.nichino.farmer.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DateBody extends BaseResponse {

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setFarmId(String farmId) {
        this.farmId = farmId;
    }

    public void setToday(String today) {
        this.today = today;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getFarmId() {
        return farmId;
    }

    public String getToday() {
        return today;
    }

    @SerializedName("deviceId")
    @Expose
    private String deviceId;
    @SerializedName("farmId")
    @Expose
    private String farmId;
    /**
     * Stored as a String, so no date format is checked here; whatever text the caller passes is
     * serialized as is.
     */
    @SerializedName("today")
    @Expose
    private String today;

    public DateBody(String deviceId, String farmId, String today) {
        this.deviceId = deviceId;
        this.farmId = farmId;
        this.today = today;
    }
}
