/*
 * Holds a region and language setting as Gson reads it from JSON. Each of region and language has
 * its own value and label string, alongside the record's id, "_id" and deleted flag.
 */
package bz.techlog.nichino.farmer.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LanguageSettingResponse extends BaseResponse {

    /**
     * Primitive int and boolean, so absent or null keys read as 0 and false rather than null.
     */
    @SerializedName("id")
    @Expose
    private int id;

    @SerializedName("deleted")
    @Expose
    private boolean deleted;

    @SerializedName("_id")
    @Expose
    private String _id;

    @SerializedName("region")
    @Expose
    private String region;

    /**
     * region_label and language_label are separate strings kept beside region and language.
     * Nothing here keeps a label in step with its value, so setting one leaves the other
     * unchanged.
     */
    @SerializedName("region_label")
    @Expose
    private String regionLabel;

    @SerializedName("language")
    @Expose
    private String language;

    @SerializedName("language_label")
    @Expose
    private String languageLabel;

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setLanguageLabel(String languageLabel) {
        this.languageLabel = languageLabel;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setRegionLabel(String regionLabel) {
        this.regionLabel = regionLabel;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public int getId() {
        return id;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public String get_id() {
        return _id;
    }

    public String getLanguage() {
        return language;
    }

    public String getRegion() {
        return region;
    }

    public String getLanguageLabel() {
        return languageLabel;
    }

    public String getRegionLabel() {
        return regionLabel;
    }
}
