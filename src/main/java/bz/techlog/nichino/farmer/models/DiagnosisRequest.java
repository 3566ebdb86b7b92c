package bz.techlog.nichino.farmer.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * JSON body of a diagnosis request: what to diagnose, the photo's EXIF metadata and where the
 * device was, as strings ("" when unknown).
 */
public class DiagnosisRequest {

    @SerializedName("condition")
    @Expose
    private Condition condition;

    @SerializedName("deviceId")
    @Expose
    private String deviceId;

    @SerializedName("metadata")
    @Expose
    private Metadata metadata;

    @SerializedName("longitude")
    @Expose
    private String longitude;

    @SerializedName("latitude")
    @Expose
    private String latitude;

    public DiagnosisRequest(Condition condition, String deviceId, Metadata metadata, String longitude, String latitude) {
        this.condition = condition;
        this.deviceId = deviceId;
        this.metadata = metadata;
        this.longitude = longitude;
        this.latitude = latitude;
    }
}
