/*
 * Holds a user's identifiers and contact fields as Gson reads them from a JSON reply, with
 * accessors that store and return each value and a toString that prints all six.
 */
package bz.techlog.nichino.farmer.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserInfoResponse extends BaseResponse {

    @SerializedName("_id")
    @Expose
    private String _id;

    @SerializedName("deviceId")
    @Expose
    private String deviceId;

    /**
     * registrationId and deviceId are separate keys and separate fields; neither is derived from
     * the other here.
     */
    @SerializedName("registrationId")
    @Expose
    private String registrationId;

    @SerializedName("email")
    @Expose
    private String email;

    /**
     * temp_flag is kept as a String, not a boolean, so any test of it is a string comparison, and
     * null means the key was absent.
     */
    @SerializedName("temp_flag")
    @Expose
    private String tempFlag;

    @SerializedName("username")
    @Expose
    private String userName;


    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setRegistrationId(String registrationId) {
        this.registrationId = registrationId;
    }

    public void setTempFlag(String tempFlag) {
        this.tempFlag = tempFlag;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String get_id() {
        return _id;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getRegistrationId() {
        return registrationId;
    }

    public String getEmail() {
        return email;
    }

    public String getTempFlag() {
        return tempFlag;
    }

    public String getUserName() {
        return userName;
    }

    @Override
    public String toString() {
        return "UserInfoResponse{" +
                "_id='" + _id + '\'' +
                ", deviceId='" + deviceId + '\'' +
                ", registrationId='" + registrationId + '\'' +
                ", email='" + email + '\'' +
                ", tempFlag='" + tempFlag + '\'' +
                ", userName='" + userName + '\'' +
                '}';
    }

}
