/*
 * Carries the filter terms of a history query, which Gson serialises inside the request body. The
 * terms are which plants, farms and damage values to match, a method, a creation-time window, a
 * confirmation state and a last-year flag. Every field is nullable, and since Gson leaves out null
 * fields by default, an unset term drops out of the JSON instead of being sent as null.
 */
package bz.techlog.nichino.farmer.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class HistoryCondition implements Serializable {

    @SerializedName("plants")
    @Expose
    private List<String> plants;

    @SerializedName("farms")
    @Expose
    private List<String> farms;

    @SerializedName("damages")
    @Expose
    private List<Integer> damages;

    @SerializedName("method")
    @Expose
    private Integer method;

    /**
     * createdMin and createdMax are sent as text exactly as set, with no parsing and no check that
     * the minimum does not come after the maximum.
     */
    @SerializedName("created_min")
    @Expose
    private String createdMin;

    @SerializedName("created_max")
    @Expose
    private String createdMax;

    @SerializedName("isConfirmed")
    @Expose
    private Boolean isConfirmed;

    /**
     * Mapped to the JSON key "last_year", although the field is called isLastYear.
     */
    @SerializedName("last_year")
    @Expose
    private Boolean isLastYear;

    public void setCreatedMax(String createdMax) {
        this.createdMax = createdMax;
    }

    public void setCreatedMin(String createdMin) {
        this.createdMin = createdMin;
    }

    public void setDamages(List<Integer> damages) {
        this.damages = damages;
    }

    public void setFarms(List<String> farms) {
        this.farms = farms;
    }

    public void setIsConfirmed(Boolean confirmed) {
        isConfirmed = confirmed;
    }

    public void setIsLastYear(Boolean lastYear) {
        isLastYear = lastYear;
    }

    public void setMethod(Integer method) {
        this.method = method;
    }

    public void setPlants(List<String> plants) {
        this.plants = plants;
    }

    public List<String> getPlants() {
        return plants;
    }

    public List<String> getFarms() {
        return farms;
    }

    public List<Integer> getDamages() {
        return damages;
    }

    public Integer getMethod() {
        return method;
    }

    public String getCreatedMin() {
        return createdMin;
    }

    public String getCreatedMax() {
        return createdMax;
    }

    public Boolean getIsConfirmed() {
        return isConfirmed;
    }

    public Boolean getIsLastYear() {
        return isLastYear;
    }

    @Override
    public String toString() {
        // Gives a debugging string such as HistoryCondition{plants=[a], farms=null, damages=[1,
        // 2], method=1, createdMin='x', ...}. Lists print through their own toString, and the two
        // date strings appear in single quotes.
        return "HistoryCondition{" +
                "plants=" + plants +
                ", farms=" + farms +
                ", damages=" + damages +
                ", method=" + method +
                ", createdMin='" + createdMin + '\'' +
                ", createdMax='" + createdMax + '\'' +
                ", isConfirmed=" + isConfirmed +
                ", isLastYear=" + isLastYear +
                '}';
    }
}
