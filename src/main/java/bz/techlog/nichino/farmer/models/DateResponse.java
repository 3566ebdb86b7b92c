/*
 * Reads a dated note record from JSON: an id, created and date strings, a deleted flag, a farm
 * value, and the note's date and content. The keys note_content and note_date are mapped to
 * camelCase fields, while the others keep their names. Every date stays a raw String, so parsing
 * is left to callers.
 */
package bz.techlog.nichino.farmer.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DateResponse extends BaseResponse {
    public void setCreated(String created) {
        this.created = created;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public void setFarm(String farm) {
        this.farm = farm;
    }

    public void setNoteContent(String noteContent) {
        this.noteContent = noteContent;
    }

    public void setNoteDate(String noteDate) {
        this.noteDate = noteDate;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public String get_id() {
        return _id;
    }

    public String getFarm() {
        return farm;
    }

    public String getNoteDate() {
        return noteDate;
    }

    public String getNoteContent() {
        return noteContent;
    }

    public String getDate() {
        return date;
    }

    public String getCreated() {
        return created;
    }

    @SerializedName("_id")
    @Expose
    private String _id;
    @SerializedName("created")
    @Expose
    private String created;
    @SerializedName("date")
    @Expose
    private String date;
    /**
     * A primitive boolean, so it reads as false whenever the JSON has no deleted key.
     */
    @SerializedName("deleted")
    @Expose
    private boolean deleted;
    @SerializedName("farm")
    @Expose
    private String farm;
    @SerializedName("note_content")
    @Expose
    private String noteContent;
    @SerializedName("note_date")
    @Expose
    private String noteDate;
}
