/*
 * Request-style object carrying a device id, a region and a phone number. Its only constructor
 * sets all three at once. It extends BaseResponse, so it also carries whatever fields that class
 * declares.
 */
package bz.techlog.nichino.farmer.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RegionBody extends BaseResponse {
    /**
     * Sent as the JSON key "deviceId".
     */
    @SerializedName("deviceId")
    @Expose
    private String deviceId;

    @SerializedName("region")
    @Expose
    private String region;


    /**
     * Stored and sent as a plain string; nothing here checks its format.
     */
    @SerializedName("phone")
    @Expose
    private String phone;

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setPhone(String phone) {
        this.phone = phone;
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

    public String getPhone() {
        return phone;
    }

    /**
     * Assigns the three values as given. With no no-argument constructor, code that builds one
     * must pass all three.
     */
    public RegionBody(String deviceId, String region, String phone) {
        this.deviceId = deviceId;
        this.region = region;
        this.phone = phone;
    }
}
