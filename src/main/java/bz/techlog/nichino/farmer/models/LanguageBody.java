/*
 * Request body holding a device ID and a language value, filled by its constructor and serialised
 * by Gson under "deviceId" and "language".
 */
package bz.techlog.nichino.farmer.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LanguageBody extends BaseResponse {

    @SerializedName("deviceId")
    @Expose
    private String deviceId;

    @SerializedName("language")
    @Expose
    private String language;

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getLanguage() {
        return language;
    }

    /**
     * Both values are required arguments here, and the setters can still replace them before the
     * body is serialised.
     */
    public LanguageBody(String deviceId, String language) {
        this.deviceId = deviceId;
        this.language = language;
    }
}
