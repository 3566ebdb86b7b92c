/*
 * Request body for a diagnosis chart by month. It carries a device id, a farm id, a month and an
 * optional comparison month, all as Strings, plus a Condition, each sent under its @SerializedName
 * key. The four-argument constructor leaves yearMonthCompare null. Gson by default leaves null
 * fields out, so year_month_compare is then not sent.
 */
package bz.techlog.nichino.farmer.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChartMonthDiagnosisBody extends BaseResponse {

    @SerializedName("deviceId")
    @Expose
    private String deviceId;

    @SerializedName("farmId")
    @Expose
    private String farmId;

    /**
     * Sent unchanged under year_month. The format is not checked here; the receiver sets what it
     * must be.
     */
    @SerializedName("year_month")
    @Expose
    private String yearMonth;

    /**
     * Null unless the five-argument constructor or setYearMonthCompare supplies it.
     */
    @SerializedName("year_month_compare")
    @Expose
    private String yearMonthCompare;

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

    public void setYearMonth(String yearMonth) {
        this.yearMonth = yearMonth;
    }

    public void setYearMonthCompare(String yearMonthCompare) {
        this.yearMonthCompare = yearMonthCompare;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getFarmId() {
        return farmId;
    }

    public String getYearMonth() {
        return yearMonth;
    }

    public String getYearMonthCompare() {
        return yearMonthCompare;
    }

    public Condition getCondition() {
        return condition;
    }


    /**
     * Builds a single-month request. setYearMonthCompare can add a comparison month afterwards.
     */
    public ChartMonthDiagnosisBody(String deviceId, String farmId, String yearMonth, Condition condition) {
        this.deviceId = deviceId;
        this.farmId = farmId;
        this.yearMonth = yearMonth;
        this.condition = condition;
    }

    /**
     * Builds a request that compares two months; the order of the two month arguments decides
     * which is sent as year_month.
     */
    public ChartMonthDiagnosisBody(String deviceId, String farmId, String yearMonth,String yearMonthCompare, Condition condition) {
        this.deviceId = deviceId;
        this.farmId = farmId;
        this.yearMonth = yearMonth;
        this.yearMonthCompare = yearMonthCompare;
        this.condition = condition;
    }
}
