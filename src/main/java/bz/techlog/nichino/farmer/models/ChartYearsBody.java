/*
 * Request body for a chart over a span given by "from" and "to" Strings. It also carries the
 * device id, farm id and a Condition. All five values come from the constructor and can be
 * replaced by the setters.
 */
package bz.techlog.nichino.farmer.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChartYearsBody extends BaseResponse {


    @SerializedName("deviceId")
    @Expose
    private String deviceId;

    @SerializedName("farmId")
    @Expose
    private String farmId;

    /**
     * from and to are sent unchanged. Nothing here checks their format or that from comes before
     * to.
     */
    @SerializedName("from")
    @Expose
    private String from;

    @SerializedName("to")
    @Expose
    private String to;

    @SerializedName("condition")
    @Expose
    private Condition condition;

    public void setCondition(Condition condition) {
        this.condition = condition;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setFarmId(String farmId) {
        this.farmId = farmId;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getFarmId() {
        return farmId;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public Condition getCondition() {
        return condition;
    }


    /**
     * Takes the range bounds in from-then-to order. Swapping the two String arguments compiles and
     * simply sends a reversed range.
     */
    public ChartYearsBody(String deviceId, String farmId, String from, String to, Condition condition) {
        this.deviceId = deviceId;
        this.farmId = farmId;
        this.from = from;
        this.to = to;
        this.condition = condition;
    }
}
