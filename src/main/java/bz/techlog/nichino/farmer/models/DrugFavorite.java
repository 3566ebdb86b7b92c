/*
 * Holds one favorite record: its own id, the user it belongs to, and the nested Drug and Effects
 * objects decoded in the same Gson pass.
 */
package bz.techlog.nichino.farmer.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DrugFavorite implements Serializable{

    @Expose
    @SerializedName("_id")
    private String id;

    @Expose
    @SerializedName("user")
    private String user;

    @Expose
    @SerializedName("drug")
    private Drug drug;
    @Expose
    @SerializedName("effect")
    private Effects effect;

    public void setDrug(Drug drug) {
        this.drug = drug;
    }

    public void setEffect(Effects effect) {
        this.effect = effect;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getId() {
        return id;
    }

    public String getUser() {
        return user;
    }

    public Drug getDrug() {
        return drug;
    }

    public Effects getEffect() {
        return effect;
    }

    /**
     * Prints drug under the label product, so log lines show product= for the Drug value.
     */
    @Override
    public String toString() {
        return "DrugFavorite{" +
                "id='" + id + '\'' +
                ", user='" + user + '\'' +
                ", product=" + drug +
                ", effect=" + effect +
                '}';
    }
}
