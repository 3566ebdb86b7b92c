/*
 * Holds one region entry as Gson reads it from JSON, each field bound to a wire key by
 * @SerializedName, with setters and getters that only store and return the field. Instances fill
 * the regions list of UserDataResponse, and each carries its own list of LanguageResponse entries.
 */
package bz.techlog.nichino.farmer.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RegionResponse extends BaseResponse {

    @SerializedName("_id")
    @Expose
    private String _id;

    @SerializedName("id")
    @Expose
    private int id;

    /**
     * A primitive, so a missing deleted key reads as false.
     */
    @SerializedName("deleted")
    @Expose
    private boolean deleted;

    @SerializedName("region_id")
    @Expose
    private String regionId;

    @SerializedName("region_name")
    @Expose
    private String regionName;

    @SerializedName("region_label")
    @Expose
    private String regionLabel;

    @SerializedName("created")
    @Expose
    private String created;

    /**
     * Stays null when the key is absent, so code that loops over it has to check for null first.
     */
    @SerializedName("languages")
    @Expose
    private List<LanguageResponse> languages;

    @SerializedName("about_url")
    @Expose
    private String aboutUrl;

    /**
     * Boxed Boolean, unlike deleted: null means the key was absent, which is distinct from an
     * explicit false.
     */
    @SerializedName("support")
    @Expose
    private Boolean support;


    public void setAboutUrl(String aboutUrl) {
        this.aboutUrl = aboutUrl;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLanguages(List<LanguageResponse> languages) {
        this.languages = languages;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }

    public void setRegionLabel(String regionLabel) {
        this.regionLabel = regionLabel;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public void setSupport(Boolean support) {
        this.support = support;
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

    public String getRegionId() {
        return regionId;
    }

    public String getRegionName() {
        return regionName;
    }

    public String getRegionLabel() {
        return regionLabel;
    }

    public String getCreated() {
        return created;
    }

    public List<LanguageResponse> getLanguages() {
        return languages;
    }

    public String getAboutUrl() {
        return aboutUrl;
    }

    public Boolean getSupport() {
        return support;
    }
}
