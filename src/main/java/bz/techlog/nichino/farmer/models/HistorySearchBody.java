/*
 * Request body pairing a device ID with a keyword ID, both set at construction and serialised by
 * Gson under the "deviceId" and "keywordId" keys.
 */
package bz.techlog.nichino.farmer.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class HistorySearchBody extends BaseResponse implements Serializable {

    @SerializedName("deviceId")
    @Expose
    private String deviceId;

    @SerializedName("keywordId")
    @Expose
    private String keywordId;

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setKeywordId(String keywordId) {
        this.keywordId = keywordId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getKeywordId() {
        return keywordId;
    }

    /**
     * The only constructor takes both values, so a body is created already filled, though either
     * value may still be null.
     */
    public HistorySearchBody(String deviceId, String keywordId) {
        this.deviceId = deviceId;
        this.keywordId = keywordId;
    }
}
