/*
 * Holds one ad entry that Gson maps from the JSON keys url, image, _id and time, with a setter and
 * getter for each. The fields are String or Double, so a key missing from the JSON leaves its
 * field null. @Expose matters only when Gson is set to exclude unannotated fields.
 */
package bz.techlog.nichino.farmer.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Ads extends BaseResponse {

    @SerializedName("url")
    @Expose
    private String url;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("_id")
    @Expose
    private String _id;

    @Expose
    @SerializedName("time")
    private Double time;

    public void setImage(String image) {
        this.image = image;
    }

    public void setTime(Double time) {
        this.time = time;
    }


    public void setUrl(String url) {
        this.url = url;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String get_id() {
        return _id;
    }

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }

    public Double getTime() {
        return time;
    }
}
