/*
 * Request body naming a device and a diagnosis, written as the JSON keys deviceId and diagnosisId.
 */
package bz.techlog.nichino.farmer.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DiagnosisSearchBody extends BaseResponse {

    @Expose
    @SerializedName("deviceId")
    private String deviceId;

    @Expose
    @SerializedName("diagnosisId")
    private String diagnosisId;

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDiagnosisId(String diagnosisId) {
        this.diagnosisId = diagnosisId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDiagnosisId() {
        return diagnosisId;
    }

    /**
     * The only constructor, so both values are given up front, though the setters can still
     * replace them later. Neither argument is checked for null.
     */
    public DiagnosisSearchBody(String deviceId, String diagnosisId) {
        this.deviceId = deviceId;
        this.diagnosisId = diagnosisId;
    }
}
