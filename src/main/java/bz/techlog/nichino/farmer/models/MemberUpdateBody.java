package bz.techlog.nichino.farmer.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * JSON body of member_account_update: the new user name for the device's member.
 */
public class MemberUpdateBody {

    @SerializedName("deviceId")
    @Expose
    private String deviceId;

    @SerializedName("name")
    @Expose
    private String name;

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setName(String name) {
        this.name = name;
    }
}
