/*
 * Gson response model that adds an integer year and its total to BaseResponse. Keys "year" and
 * "total" fill the two fields.
 */
package bz.techlog.nichino.farmer.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class YearsResponse extends BaseResponse{
    @SerializedName("year")
    @Expose
    private int year;

    @SerializedName("total")
    @Expose
    private int total;

    public void setTotal(int total) {
        this.total = total;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getYear() {
        return year;
    }

    public int getTotal() {
        return total;
    }

    /**
     * Sets both values directly when an instance is built in code.
     */
    public YearsResponse(int year, int total) {
        this.year = year;
        this.total = total;
    }
}
