/*
 * Holds one map entry for a farm as Gson reads it from JSON. It has the fields of the plain farm
 * record plus coordinates, place names, image place names and diagnosis outcome. Optional numbers
 * and flags are boxed, so a key that is absent or null stays null instead of becoming 0 or false,
 * and callers must check before unboxing. The object is Serializable, so each non-null nested
 * value (PlantFarm, HistoryMetadata, each DiagnosisResponse) must be serializable when it is
 * written that way.
 */
package bz.techlog.nichino.farmer.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class FarmMapDataResponse extends BaseResponse implements Serializable {

    /**
     * Here "id" is a String, unlike the int in the plain farm record. Gson also accepts a JSON
     * number into a String field, so 12 arrives as "12".
     */
    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("deleted")
    @Expose
    private boolean deleted;

    @SerializedName("_id")
    @Expose
    private String _id;

    @SerializedName("created")
    @Expose
    private String created;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("plant")
    @Expose
    private PlantFarm plant;

    @SerializedName("description")
    @Expose
    private String description;

    @SerializedName("user")
    @Expose
    private String user;

    @SerializedName("image")
    @Expose
    private String image;

    @SerializedName("thumb")
    @Expose
    private String thumb;

    /**
     * Coordinates arrive as text, so code placing them on a map must parse them. For example,
     * Double.parseDouble("35.68") gives 35.68, and a null or non-numeric value throws at that
     * point rather than during JSON parsing.
     */
    @SerializedName("longitude")
    @Expose
    private String longitude;

    @SerializedName("latitude")
    @Expose
    private String latitude;

    @SerializedName("show_classification")
    @Expose
    private String showClassification;

    @SerializedName("address")
    @Expose
    private String address;

    @SerializedName("prefecture")
    @Expose
    private String prefecture;

    @SerializedName("city")
    @Expose
    private String city;

    /**
     * The image_ fields come from keys separate from address, prefecture and city, so the two sets
     * of place names may differ.
     */
    @SerializedName("image_address")
    @Expose
    private String imageAddress;

    @SerializedName("image_prefecture")
    @Expose
    private String imagePrefecture;

    @SerializedName("image_city")
    @Expose
    private String imageCity;

    /**
     * Boxed Integer, null when the key is absent, so unboxing it directly, as in an int
     * comparison, throws NullPointerException.
     */
    @SerializedName("method")
    @Expose
    private Integer method;

    @SerializedName("metadata")
    @Expose
    private HistoryMetadata metadata;

    @SerializedName("damage")
    @Expose
    private Integer damage;

    /**
     * Null when "results" is absent, while an empty JSON array gives an empty list.
     */
    @SerializedName("results")
    @Expose
    private List<DiagnosisResponse> results;

    /**
     * The field name keeps the JSON key, so the accessors are setIsConfirmed and getIsConfirmed
     * rather than the usual boolean names.
     */
    @SerializedName("isConfirmed")
    @Expose
    private Boolean isConfirmed;

    /**
     * The JSON key is "class", which cannot be a Java field name, so it is mapped onto
     * diagnosisClass.
     */
    @SerializedName("class")
    @Expose
    private Integer diagnosisClass;

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public void setDamage(Integer damage) {
        this.damage = damage;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDiagnosisClass(Integer diagnosisClass) {
        this.diagnosisClass = diagnosisClass;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setImageAddress(String imageAddress) {
        this.imageAddress = imageAddress;
    }

    public void setImageCity(String imageCity) {
        this.imageCity = imageCity;
    }

    public void setImagePrefecture(String imagePrefecture) {
        this.imagePrefecture = imagePrefecture;
    }

    /**
     * Assigns without "this." because the parameter is named confirmed, not isConfirmed, so the
     * field name is not shadowed.
     */
    public void setIsConfirmed(Boolean confirmed) {
        isConfirmed = confirmed;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setMetadata(HistoryMetadata metadata) {
        this.metadata = metadata;
    }

    public void setMethod(Integer method) {
        this.method = method;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPlant(PlantFarm plant) {
        this.plant = plant;
    }

    public void setPrefecture(String prefecture) {
        this.prefecture = prefecture;
    }

    public void setResults(List<DiagnosisResponse> results) {
        this.results = results;
    }

    public void setShowClassification(String showClassification) {
        this.showClassification = showClassification;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getId() {
        return id;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public String get_id() {
        return _id;
    }

    public String getCreated() {
        return created;
    }

    public String getName() {
        return name;
    }

    public PlantFarm getPlant() {
        return plant;
    }

    public String getDescription() {
        return description;
    }

    public String getUser() {
        return user;
    }

    public String getImage() {
        return image;
    }

    public String getThumb() {
        return thumb;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getShowClassification() {
        return showClassification;
    }

    public String getAddress() {
        return address;
    }

    public String getPrefecture() {
        return prefecture;
    }

    public String getCity() {
        return city;
    }

    public String getImageAddress() {
        return imageAddress;
    }

    public String getImagePrefecture() {
        return imagePrefecture;
    }

    public String getImageCity() {
        return imageCity;
    }

    public Integer getMethod() {
        return method;
    }

    public HistoryMetadata getMetadata() {
        return metadata;
    }

    public Integer getDamage() {
        return damage;
    }

    public List<DiagnosisResponse> getResults() {
        return results;
    }

    public Boolean getIsConfirmed() {
        return isConfirmed;
    }

    public Integer getDiagnosisClass() {
        return diagnosisClass;
    }
}
