/*
 * Wraps a server reply that carries two plant lists: the current plants and a history list. It
 * extends BaseResponse with these fields. toString prints both lists through each Plant's own
 * toString.
 */
package bz.techlog.nichino.farmer.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PlantResponse extends BaseResponse {
    @SerializedName("plants")
    @Expose
    private List<Plant> plants;

    /**
     * The JSON key is spelled "historys", and it is mapped here to the field histories. Renaming
     * the key would stop Gson from filling this list.
     */
    @SerializedName("historys")
    @Expose
    private List<Plant> histories;

    public void setHistories(List<Plant> histories) {
        this.histories = histories;
    }

    public void setPlants(List<Plant> plants) {
        this.plants = plants;
    }

    public List<Plant> getPlants() {
        return plants;
    }

    public List<Plant> getHistories() {
        return histories;
    }

    @Override
    public String toString() {
        return "PlantResponse{" +
                "plants=" + plants +
                ", histories=" + histories +
                '}';
    }
}
