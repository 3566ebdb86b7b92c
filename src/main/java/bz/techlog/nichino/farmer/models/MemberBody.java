/*
 * Callers set only the fields a given call needs and leave the rest null; with Gson's default
 * settings null fields are left out of the JSON, so the body carries just those keys. There are
 * only setters, so the object is write-only: it is built, filled and handed to the request.
 */
package bz.techlog.nichino.farmer.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * JSON body of the member register, login, logout, authenticate and delete_account calls.
 */
public class MemberBody {

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("email")
    @Expose
    private String email;

    @SerializedName("password")
    @Expose
    private String password;

    /**
     * Sent as its own key next to password; nothing here compares the two.
     */
    @SerializedName("confirmPassword")
    @Expose
    private String confirmPassword;

    @SerializedName("phone")
    @Expose
    private String phone;

    /**
     * Boxed, so it is sent only when set: 2 asks to merge the guest's data, 1 does not.
     */
    @SerializedName("request")
    @Expose
    private Integer request;

    /**
     * Names the device the member call acts for, as in the other request bodies.
     */
    @SerializedName("deviceId")
    @Expose
    private String deviceId;

    /**
     * Location is sent as strings, not numbers, matching DiagnosisRequest and HistoryMetadata.
     */
    @SerializedName("longitude")
    @Expose
    private String longitude;

    @SerializedName("latitude")
    @Expose
    private String latitude;

    @SerializedName("osVersion")
    @Expose
    private String osVersion;

    @SerializedName("deviceName")
    @Expose
    private String deviceName;

    @SerializedName("registrationId")
    @Expose
    private String registrationId;

    public void setName(String name) {
        this.name = name;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setConfirmPassword(String confirmPassword) {
        this.confirmPassword = confirmPassword;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * Takes an int that is boxed into the Integer field, so once it is called the key is always
     * sent; there is no way back to null on the same object.
     */
    public void setRequest(int request) {
        this.request = request;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setRegistrationId(String registrationId) {
        this.registrationId = registrationId;
    }
}
