package bz.techlog.nichino.farmer.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Upgrade notice carried by an HTTP 201 reply. The fields are nullable, so request bodies that
 * extend this class never send them: Gson leaves null fields out.
 */
public class BaseResponse {

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("link")
    @Expose
    private String link;

    @SerializedName("required")
    @Expose
    private Boolean required;

    public String getMessage() {
        return message;
    }

    public String getLink() {
        return link;
    }

    public boolean getRequired() {
        return required != null && required;
    }
}
