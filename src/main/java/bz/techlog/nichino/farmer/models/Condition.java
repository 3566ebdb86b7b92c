/*
 * Holds one set of diagnosis conditions that Gson can map to and from JSON, with a setter and
 * getter for each field and no logic beyond them. Some fields carry @SerializedName keys, and the
 * rest are matched by their own field names. The class is Serializable, so it can also pass
 * through Java serialization. toString prints only the class, plant, method, part, size and damage
 * values.
 */
package bz.techlog.nichino.farmer.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Condition implements Serializable {
    /**
     * Leaves out image, picture, diagnoseId, plants, damages and farm, so a logged instance does
     * not show them.
     */
    @Override
    public String toString() {
        return "Condition{" +
                "diagonisclass='" + diagonisclass + '\'' +
                ", plant='" + plant + '\'' +
                ", method='" + method + '\'' +
                ", part='" + part + '\'' +
                ", size='" + size + '\'' +
                ", damage='" + damage + '\'' +
                '}';
    }

    private String plant;

    public void setDiagonisclass(Integer diagonisclass) {
        this.diagonisclass = diagonisclass;
    }

    public void setPlant(String plant) {
        this.plant = plant;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setMethod(Integer method) {
        this.method = method;
    }

    public void setPart(String part) {
        this.part = part;
    }

    public void setSize(Integer size) {
        this.size = size;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public void setDamage(Integer damage) {
        this.damage = damage;
    }

    private String image;
    /**
     * Mapped to the JSON key "class", which cannot be used as a Java field name because it is a
     * keyword.
     */
    @SerializedName("class")
    @Expose
    private Integer diagonisclass;
    private Integer method;
    private String part;
    private Integer size;
    private Integer damage;
    @SerializedName("diagnosisId")
    @Expose
    private String diagnoseId;
    private String picture;
    @SerializedName("plants")
    @Expose
    private List<String> plants;

    /**
     * Stores the caller's list itself rather than a copy, so later changes to that list show
     * through getDamages.
     */
    public void setDamages(List<Integer> damages) {
        this.damages = damages;
    }

    public void setDiagnoseId(String diagnoseId) {
        this.diagnoseId = diagnoseId;
    }

    @SerializedName("damages")
    @Expose
    private List<Integer> damages;
    @SerializedName("farm")
    @Expose
    private String farm;
    public Integer getDiagonisclass() {
        return diagonisclass;
    }

    public String getPlant() {
        return plant;
    }

    public String getImage() {
        return image;
    }

    public Integer getMethod() {
        return method;
    }

    public String getPart() {
        return part;
    }

    public Integer getSize() {
        return size;
    }

    public String getPicture() {
        return picture;
    }

    public Integer getDamage() {
        return damage;
    }

    public String getDiagnoseId() {
        return diagnoseId;
    }

    public String getFarm() {
        return farm;
    }

    public List<String> getPlants() {
        return plants;
    }

    public List<Integer> getDamages() {
        return damages;
    }

    public void setFarm(String farm) {
        this.farm = farm;
    }

    public void setPlants(List<String> plants) {
        this.plants = plants;
    }
}
