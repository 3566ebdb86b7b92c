/*
 * Holds a request body of three values, historyId, position and deviceId, each serialized by Gson
 * under a key of the same name. The constructor sets all three at once, and the setters can change
 * them afterwards.
 */
package bz.techlog.nichino.farmer.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ConfirmDiagnosisRequest {
    @SerializedName("historyId")
    @Expose
    private String historyId;
    /**
     * An int, so it always appears in the JSON, unlike the two strings, which Gson leaves out by
     * default when they are null.
     */
    @SerializedName("position")
    @Expose
    private int position;

    @SerializedName("deviceId")
    @Expose
    private String deviceId;

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setHistoryId(String historyId) {
        this.historyId = historyId;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getHistoryId() {
        return historyId;
    }

    public int getPosition() {
        return position;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public ConfirmDiagnosisRequest(String historyId, int position,String deviceId) {
        this.historyId = historyId;
        this.position = position;
        this.deviceId = deviceId;
    }
}
