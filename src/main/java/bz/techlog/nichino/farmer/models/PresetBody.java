package bz.techlog.nichino.farmer.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * JSON body of the farm preset image list.
 */
public class PresetBody {

    @SerializedName("deviceId")
    @Expose
    private String deviceId;

    public PresetBody(String deviceId) {
        this.deviceId = deviceId;
    }
}
