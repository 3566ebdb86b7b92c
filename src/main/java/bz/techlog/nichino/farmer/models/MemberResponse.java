/*
 * Gson fills these fields together with BaseResponse's from one reply, and only getters read them.
 * A field whose key is missing stays null, or 0 for status, so callers must expect nulls even on
 * success.
 */
package bz.techlog.nichino.farmer.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The member a register, login, logout or delete_account call leaves bound to the device. Same
 * keys as User. A 201 reply carries the upgrade notice of BaseResponse instead.
 */
public class MemberResponse extends BaseResponse {

    /**
     * get_id and getArea_level1 keep the underscore of their field names; the JSON key, not the
     * Java name, decides what is read.
     */
    @SerializedName("_id")
    @Expose
    private String _id;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("email")
    @Expose
    private String email;

    @SerializedName("phone")
    @Expose
    private String phone;

    /**
     * 1 unconfirmed, 2 member, 3 guest; a missing status reads 0.
     */
    @SerializedName("status")
    @Expose
    private int status;

    @SerializedName("occupation")
    @Expose
    private String occupation;

    @SerializedName("occupation_value")
    @Expose
    private String occupationValue;

    @SerializedName("area_level1")
    @Expose
    private String area_level1;

    @SerializedName("area_level2")
    @Expose
    private String area_level2;

    @SerializedName("region")
    @Expose
    private String region;

    /**
     * region and region_label come as a separate pair of keys, as do language and language_label;
     * each string is read on its own and nothing here checks that a pair matches.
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

    public String get_id() {
        return _id;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    /**
     * Returns the raw code; see the field for its values, and 0 when the reply had none.
     */
    public int getStatus() {
        return status;
    }

    public String getOccupation() {
        return occupation;
    }

    public String getOccupationValue() {
        return occupationValue;
    }

    public String getArea_level1() {
        return area_level1;
    }

    public String getArea_level2() {
        return area_level2;
    }

    public String getRegion() {
        return region;
    }

    public String getRegionLabel() {
        return regionLabel;
    }

    public String getLanguage() {
        return language;
    }

    public String getLanguageLabel() {
        return languageLabel;
    }
}
