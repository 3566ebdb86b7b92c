/*
 * Holds the values of a drug lookup condition: plant ids, a maker id, a keyword, a favorites-only
 * flag and the device id, each under its own JSON key.
 */
package bz.techlog.nichino.farmer.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class DrugCondition implements Serializable {

    /**
     * The list reference is stored as given. Under default Gson settings an empty list is written
     * as [], while a null list leaves the key out.
     */
    @Expose
    @SerializedName("plantIds")
    private List<String> plantIds;

    @Expose
    @SerializedName("makerId")
    private String makerId;

    @Expose
    @SerializedName("keyword")
    private String keyword;

    /**
     * Written under only_favorite. As a primitive, Gson always writes it, and it is false unless
     * setFavorite(true) was called, whereas null String fields are left out by a default Gson.
     */
    @Expose
    @SerializedName("only_favorite")
    private boolean isFavorite;

    @Expose
    @SerializedName("deviceId")
    private String deviceId;

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setFavorite(boolean favorite) {
        isFavorite = favorite;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setMakerId(String makerId) {
        this.makerId = makerId;
    }

    public void setPlantIds(List<String> plantIds) {
        this.plantIds = plantIds;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public List<String> getPlantIds() {
        return plantIds;
    }

    public String getMakerId() {
        return makerId;
    }

    public String getKeyword() {
        return keyword;
    }

    public boolean isFavorite() {
        return isFavorite;
    }
}
