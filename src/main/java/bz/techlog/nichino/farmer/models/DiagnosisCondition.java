/*
 * Holds search filters in JSON form: a device id, plant ids, damage numbers, a keyword and an
 * only-favorite flag. The only_favorite key maps to the isFavorite field.
 */
package bz.techlog.nichino.farmer.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class DiagnosisCondition implements Serializable {
    @SerializedName("deviceId")
    @Expose
    private String deviceId;

    public void setDamages(List<Integer> damages) {
        this.damages = damages;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setFavorite(boolean favorite) {
        isFavorite = favorite;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setPlantIds(List<String> plantIds) {
        this.plantIds = plantIds;
    }

    /**
     * The blank line before the field does not detach these annotations; they still apply to
     * plantIds.
     */
    @SerializedName("plantIds")
    @Expose

    private List<String> plantIds;
    @SerializedName("damages")
    @Expose
    private List<Integer> damages;
    @SerializedName("keyword")
    @Expose
    private String keyword;
    /**
     * A primitive, so the only_favorite key is always serialized, while null lists or a null
     * keyword are left out under Gson's default settings.
     */
    @SerializedName("only_favorite")
    @Expose
    private boolean isFavorite;

    public String getDeviceId() {
        return deviceId;
    }

    public List<String> getPlantIds() {
        return plantIds;
    }

    public List<Integer> getDamages() {
        return damages;
    }




    public String getKeyword() {
        return keyword;
    }

    public boolean isFavorite() {
        return isFavorite;
    }
}
