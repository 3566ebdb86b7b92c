/*
 * Builds a JSON body carrying a note under the deviceId, farmId, note_date and note_content keys,
 * where the last two map to camelCase fields. It extends BaseResponse.
 */
package bz.techlog.nichino.farmer.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DateSubmitBody extends BaseResponse {

    @SerializedName("deviceId")
    @Expose
    private String deviceId;

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setFarmId(String farmId) {
        this.farmId = farmId;
    }

    public void setNoteContent(String noteContent) {
        this.noteContent = noteContent;
    }

    public void setNoteDate(String noteDate) {
        this.noteDate = noteDate;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getFarmId() {
        return farmId;
    }

    public String getNoteDate() {
        return noteDate;
    }

    public String getNoteContent() {
        return noteContent;
    }

    @SerializedName("farmId")
    @Expose
    private String farmId;
    @SerializedName("note_date")
    @Expose
    private String noteDate;
    @SerializedName("note_content")
    @Expose
    private String noteContent;

    /**
     * noteDate comes before noteContent and both are Strings, so swapping the two arguments still
     * compiles and would put the content in the date field.
     */
    public DateSubmitBody(String deviceId, String farmId, String noteDate, String noteContent) {
        this.deviceId = deviceId;
        this.farmId = farmId;
        this.noteDate = noteDate;
        this.noteContent = noteContent;
    }
}
