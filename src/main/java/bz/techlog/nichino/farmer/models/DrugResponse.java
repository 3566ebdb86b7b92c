/*
 * Carries a drug lookup result: the Drug, the list of DrugEffects rows, a favorite id and a single
 * Effects object, alongside whatever BaseResponse decodes.
 */
package bz.techlog.nichino.farmer.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class DrugResponse extends BaseResponse implements Serializable{

    @Expose
    @SerializedName("drug")
    private Drug drug;

    @Expose
    @SerializedName("effects")
    private List<DrugEffects> effects;

    /**
     * A string id that is null when the key is missing.
     */
    @Expose
    @SerializedName("favoriteId")
    private String favoriteId;

    @Expose
    @SerializedName("effect")
    private Effects effect;

    public void setDrug(Drug drug) {
        this.drug = drug;
    }

    public void setEffect(Effects effect) {
        this.effect = effect;
    }

    public void setEffects(List<DrugEffects> effects) {
        this.effects = effects;
    }

    public void setFavoriteId(String favoriteId) {
        this.favoriteId = favoriteId;
    }

    public Drug getDrug() {
        return drug;
    }

    public String getFavoriteId() {
        return favoriteId;
    }

    public Effects getEffect() {
        return effect;
    }

    public List<DrugEffects> getEffects() {
        return effects;
    }

    /**
     * The no-argument constructor that Gson uses when decoding. It leaves all four fields null
     * until keys in the JSON fill them.
     */
    public DrugResponse() {
    }

    /**
     * Fills drug, favoriteId and effect but leaves the effects list null, so code that calls
     * getEffects on such an instance must expect null.
     */
    public DrugResponse(Drug drug, String favoriteId, Effects effect) {
        this.drug = drug;
        this.favoriteId = favoriteId;
        this.effect = effect;
    }

    /**
     * Leaves the effects list out of the text.
     */
    @Override
    public String toString() {
        return "DrugResponse{" +
                "drug=" + drug +
                ", favoriteId=" + favoriteId +
                ", effect=" + effect +
                '}';
    }
}
