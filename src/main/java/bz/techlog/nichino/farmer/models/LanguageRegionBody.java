/*
 * Request body carrying a device ID, a region and a language, serialised by Gson under "deviceId",
 * "region" and "language".
 */
package bz.techlog.nichino.farmer.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LanguageRegionBody extends BaseResponse {

    @SerializedName("deviceId")
    @Expose
    private String deviceId;

    @SerializedName("region")
    @Expose
    private String region;

    @SerializedName("language")
    @Expose
    private String language;

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getRegion() {
        return region;
    }

    public String getLanguage() {
        return language;
    }

    /**
     * The parameter order is deviceId, region, language. Since all three are Strings, swapping
     * region and language still compiles and sends each value under the other's key.
     */
    public LanguageRegionBody(String deviceId, String region, String language) {
        this.deviceId = deviceId;
        this.region = region;
        this.language = language;
    }
}
