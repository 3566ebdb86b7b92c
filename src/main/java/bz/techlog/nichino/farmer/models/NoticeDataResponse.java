package bz.techlog.nichino.farmer.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One notice, with the read state of the asking device's user. content is HTML; start is the
 * ISO date the notice begins.
 */
public class NoticeDataResponse {

    @SerializedName("_id")
    @Expose
    private String _id;

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("description")
    @Expose
    private String description;

    @SerializedName("content")
    @Expose
    private String content;

    @SerializedName("start")
    @Expose
    private String start;

    @SerializedName("read")
    @Expose
    private boolean read;

    public String get_id() {
        return _id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getContent() {
        return content;
    }

    public String getStart() {
        return start;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }
}
