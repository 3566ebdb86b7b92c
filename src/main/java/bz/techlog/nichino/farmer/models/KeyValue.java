/*
 * Maps an "id" string and a "value" string from JSON. With no accessors, the fields are reached
 * only through reflection such as Gson's.
 */
package bz.techlog.nichino.farmer.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class KeyValue {

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("value")
    @Expose
    private String value;
}
