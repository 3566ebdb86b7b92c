/*
 * Gson response model that adds an integer month and its total to the fields of BaseResponse. Keys
 * "month" and "total" fill the fields when parsed.
 */
package bz.techlog.nichino.farmer.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class YearResponse extends BaseResponse {

    @SerializedName("month")
    @Expose
    private int month;

    @SerializedName("total")
    @Expose
    private int total;

    public void setMonth(int month) {
        this.month = month;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getMonth() {
        return month;
    }

    public int getTotal() {
        return total;
    }

    /**
     * Sets both values directly for responses built in code rather than parsed.
     */
    public YearResponse(int month, int total) {
        this.month = month;
        this.total = total;
    }
}
