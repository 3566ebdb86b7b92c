/*
 * Builds the JSON body Gson sends to change a password, filled only through its four setters. The
 * SerializedName values fix the JSON keys, so renaming a Java field leaves the sent keys
 * unchanged. Gson omits fields left null by default.
 */
package bz.techlog.nichino.farmer.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * JSON body of change_password. password is the current one.
 */
public class ChangePWBody {

    @SerializedName("deviceId")
    @Expose
    private String deviceId;

    @SerializedName("password")
    @Expose
    private String password;

    @SerializedName("newPassword")
    @Expose
    private String newPassword;

    /**
     * Sent as given: nothing in this class checks that it equals newPassword.
     */
    @SerializedName("confirmPassword")
    @Expose
    private String confirmPassword;

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public void setConfirmPassword(String confirmPassword) {
        this.confirmPassword = confirmPassword;
    }
}
