/*
 * Holds one weather reading with the same fields as OtherDate minus the date. All values stay
 * strings from JSON, and with no accessors only reflection such as Gson reaches them.
 */
package bz.techlog.nichino.farmer.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OtherTime {
    @SerializedName("temp")
    @Expose
    private String temp;

    @SerializedName("temp_min")
    @Expose
    private String tempMin;

    @SerializedName("temp_max")
    @Expose
    private String tempMax;

    @SerializedName("pressure")
    @Expose
    private String pressure;

    @SerializedName("icon")
    @Expose
    private String icon;

    @SerializedName("_id")
    @Expose
    private String id;

    @SerializedName("time")
    @Expose
    private String time;

}
