/*
 * Callers fill the three fields through setters before the body is serialized; a field left unset
 * stays null and, with Gson's default settings, is not sent.
 */
package bz.techlog.nichino.farmer.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * JSON body of member_email_update: the new address and the member's password.
 */
public class UpdateEmailBody {

    @SerializedName("deviceId")
    @Expose
    private String deviceId;

    @SerializedName("email")
    @Expose
    private String email;

    /**
     * Sent in the body as the plain string it was given.
     */
    @SerializedName("password")
    @Expose
    private String password;

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
