/*
 * The four strings are set once in the constructor, with no getters or setters, so Gson serializes
 * the object exactly as built.
 */
package bz.techlog.nichino.farmer.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * JSON body of a re-diagnosis: the earlier diagnosis is named by its id only.
 */
public class ReDiagnosisRequest {

    @SerializedName("diagnosisId")
    @Expose
    private String diagnosisId;

    @SerializedName("deviceId")
    @Expose
    private String deviceId;

    @SerializedName("version")
    @Expose
    private String version;

    @SerializedName("lang")
    @Expose
    private String lang;

    /**
     * All four parameters are Strings, so swapping two arguments still compiles and sends wrong
     * values under the wrong keys; keep this order.
     */
    public ReDiagnosisRequest(String diagnosisId, String deviceId, String version, String lang) {
        this.diagnosisId = diagnosisId;
        this.deviceId = deviceId;
        this.version = version;
        this.lang = lang;
    }
}
