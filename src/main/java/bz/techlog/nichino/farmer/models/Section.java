/*
 * Groups Plant items under one alpha value, with a flag marking the group as history; it has no
 * JSON binding.
 */
package bz.techlog.nichino.farmer.models;

import java.util.ArrayList;
import java.util.List;

public class Section {

    private String alpha;

    private boolean isHistory;

    /**
     * Starts as an empty list, so getPlants returns null only after setPlants is given null.
     */
    private List<Plant> plants = new ArrayList<>();

    public void setAlpha(String alpha) {
        this.alpha = alpha;
    }

    public void setHistory(boolean history) {
        isHistory = history;
    }

    public void setPlants(List<Plant> plants) {
        this.plants = plants;
    }

    public String getAlpha() {
        return alpha;
    }

    public boolean isHistory() {
        return isHistory;
    }

    public List<Plant> getPlants() {
        return plants;
    }

}
