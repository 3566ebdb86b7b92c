/*
 * Builds the JSON body that asks for one page of history, with a device ID, a page number and a
 * HistoryCondition filter, all written by Gson under their annotated keys.
 */
package bz.techlog.nichino.farmer.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@SuppressWarnings("unused")
public class HistoryBody implements Serializable {

    @SerializedName("deviceId")
    @Expose
    private String deviceId;

    /**
     * Boxed, so an unset page stays null. Gson omits null fields by default, so the "page" key,
     * and likewise "condition", is then left out of the JSON.
     */
    @SerializedName("page")
    @Expose
    private Integer page;

    @SerializedName("condition")
    @Expose
    private HistoryCondition condition;

    public void setCondition(HistoryCondition condition) {
        this.condition = condition;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setPage(Integer page) {
        this.page = page;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public Integer getPage() {
        return page;
    }

    public HistoryCondition getCondition() {
        return condition;
    }

    @Override
    public String toString() {
        return "";
    }
}
