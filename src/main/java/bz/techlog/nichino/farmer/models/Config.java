/*
 * Reads a configuration record from JSON, mapping "_id" to id and "upland_weed" to a flag, on top
 * of whatever BaseResponse holds.
 */
package bz.techlog.nichino.farmer.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Config extends BaseResponse {

    @SerializedName("_id")
    @Expose
    private String id;
    /**
     * A Boolean rather than a boolean, so it stays null when the key is missing and callers must
     * check it before unboxing.
     */
    @SerializedName("upland_weed")
    @Expose
    private Boolean upland_weed;

    public void setId(String id) {
        this.id = id;
    }

    public void setUpland_weed(Boolean upland_weed) {
        this.upland_weed = upland_weed;
    }

    public String getId() {
        return id;
    }

    public Boolean getUpland_weed() {
        return upland_weed;
    }

    @Override
    public String toString() {
        return "Config{" +
                "id='" + id + '\'' +
                ", upland_weed=" + upland_weed +
                '}';
    }
}
