/*
 * Models one user account as sent to or received from the server through Gson, each field tied to
 * a wire key by @SerializedName and marked @Expose so it is kept by a Gson built to include only
 * exposed fields. Several fields come with a companion field: occupation with occupationValue,
 * language with languageLabel, region with regionLabel, and each area level with its _value field.
 * Setters and getters only store and return the field.
 */
package bz.techlog.nichino.farmer.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class User extends BaseResponse {

    @SerializedName("username")
    @Expose
    private String username;
    @SerializedName("password")
    @Expose
    private String password;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("_id")
    @Expose
    private String _id;
    @SerializedName("deviceId")
    @Expose
    private String deviceId;
    /**
     * temp_email is a separate field from email; setting one never touches the other.
     */
    @SerializedName("temp_email")
    @Expose
    private String temp_email;
    @SerializedName("occupation")
    @Expose
    private String occupation;
    @SerializedName("occupation_value")
    @Expose
    private String occupationValue;
    /**
     * Primitive int, so a missing status key reads as 0, the same as an explicit 0.
     */
    @SerializedName("status")
    @Expose
    private int status;
    @SerializedName("language")
    @Expose
    private String language;
    @SerializedName("region")
    @Expose
    private String region;
    /**
     * languageLabel and regionLabel are separate fields from language and region and are never
     * derived from them in this class.
     */
    @SerializedName("language_label")
    @Expose
    private String languageLabel;
    @SerializedName("region_label")
    @Expose
    private String regionLabel;

    /**
     * Each area level appears twice, area_level1 and area_level2 against area_level1_value and
     * area_level2_value; the setters keep them apart, so code that changes one has to set its
     * partner itself.
     */
    @SerializedName("area_level1")
    @Expose
    private String area_level1;
    @SerializedName("area_level2")
    @Expose
    private String area_level2;

    /**
     * Boxed Integer: null when region_type is absent, so unboxing it into an int throws
     * NullPointerException.
     */
    @SerializedName("region_type")
    @Expose
    private Integer regionType;
    @SerializedName("area_level1_value")
    @Expose
    private String areaLevel1Value;
    @SerializedName("area_level2_value")
    @Expose
    private String areaLevel2Value;
    /**
     * phone is a plain string with no format applied here.
     */
    @SerializedName("phone")
    @Expose
    private String phone;

    /**
     * Stored as the raw string sent; this class neither parses it into a time nor compares it with
     * the firebaseid_threshold_days count from UserDataResponse.
     */
    @SerializedName("firebaseid_update_time")
    @Expose
    private String firebaseIdUpdateTime;

    public void setAreaLevel1Value(String areaLevel1Value) {
        this.areaLevel1Value = areaLevel1Value;
    }

    public void setAreaLevel2Value(String areaLevel2Value) {
        this.areaLevel2Value = areaLevel2Value;
    }

    public void setArea_level1(String area_level1) {
        this.area_level1 = area_level1;
    }

    public void setArea_level2(String area_level2) {
        this.area_level2 = area_level2;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFirebaseIdUpdateTime(String firebaseIdUpdateTime) {
        this.firebaseIdUpdateTime = firebaseIdUpdateTime;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setLanguageLabel(String languageLabel) {
        this.languageLabel = languageLabel;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    public void setOccupationValue(String occupationValue) {
        this.occupationValue = occupationValue;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setRegionLabel(String regionLabel) {
        this.regionLabel = regionLabel;
    }

    public void setRegionType(Integer regionType) {
        this.regionType = regionType;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTemp_email(String temp_email) {
        this.temp_email = temp_email;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getName() {
        return name;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    public String getEmail() {
        return email;
    }

    public String get_id() {
        return _id;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getTemp_email() {
        return temp_email;
    }

    public String getOccupation() {
        return occupation;
    }

    public String getOccupationValue() {
        return occupationValue;
    }

    public int getStatus() {
        return status;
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

    public String getArea_level1() {
        return area_level1;
    }

    public String getArea_level2() {
        return area_level2;
    }

    public Integer getRegionType() {
        return regionType;
    }

    public String getAreaLevel1Value() {
        return areaLevel1Value;
    }

    public String getAreaLevel2Value() {
        return areaLevel2Value;
    }

    public String getPhone() {
        return phone;
    }

    public String getFirebaseIdUpdateTime() {
        return firebaseIdUpdateTime;
    }

    /**
     * Prints seven of the fields, from name through temp_email; occupation, area, region,
     * language, phone and status values do not appear.
     */
    @Override
    public String toString() {
        return "User{" +
                "name='" + name + '\'' +
                ", username='" + username + '\'' +
                ", password='" + password + '\'' +
                ", email='" + email + '\'' +
                ", _id='" + _id + '\'' +
                ", deviceId='" + deviceId + '\'' +
                ", temp_email='" + temp_email + '\'' +
                '}';
    }

}
