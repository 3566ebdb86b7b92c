/*
 * Carries a Condition and a device id for a picture request.
 */
package bz.techlog.nichino.farmer.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DiagnosisPictureRequest {

    private Condition condition;
    @Expose
    @SerializedName("deviceId")
    private String deviceId;

    public void setCondition(Condition condition) {
        this.condition = condition;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public Condition getCondition() {
        return condition;
    }

    public String getDeviceId() {
        return deviceId;
    }
}
