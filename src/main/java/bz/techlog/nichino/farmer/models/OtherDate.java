/*
 * Holds one weather reading for a date and time: temperatures, pressure, an icon and an id, all
 * kept as strings from the JSON keys. The class has no accessors, so only reflection, such as
 * Gson's, reads or writes the fields.
 */
package bz.techlog.nichino.farmer.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OtherDate {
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

    @SerializedName("date")
    @Expose
    private String date;

    @SerializedName("time")
    @Expose
    private String time;

}
