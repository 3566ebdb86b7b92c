package bz.techlog.nichino.farmer.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of farms/has_farm: whether the device's user has a farm of the plant.
 */
public class HasFarmResponse {

    @SerializedName("result")
    @Expose
    private boolean result;

    public boolean isResult() {
        return result;
    }
}
