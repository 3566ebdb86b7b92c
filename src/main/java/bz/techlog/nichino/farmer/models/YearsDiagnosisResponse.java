package bz.techlog.nichino.farmer.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Count of one diagnosis in the chosen period and in the compared one.
 */
public class YearsDiagnosisResponse {

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("total")
    @Expose
    private int total;

    @SerializedName("totalCompare")
    @Expose
    private int totalCompare;

    public String getName() {
        return name;
    }

    public int getTotal() {
        return total;
    }

    public int getTotalCompare() {
        return totalCompare;
    }
}
