/*
 * Holds one past diagnosis record as Gson decodes it, with each @Expose field bound to the key
 * named in its @SerializedName. The setters and getters only copy references in or out, with no
 * checks. Nested Plant and Metadata objects and the results list of DiagnosisResponse entries are
 * decoded in the same pass, and each entry pairs a Diagnosis with a percent. Instances can also go
 * through Java serialization, which then also needs Plant, Metadata and the list contents to be
 * serializable.
 */
package bz.techlog.nichino.farmer.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Extends BaseResponse, so Gson decodes whatever fields that class declares from the same JSON
 * object as these.
 */
public class DiagnosisHistory extends BaseResponse implements Serializable{

    @Expose
    @SerializedName("_id")
    private String id;
    @Expose
    @SerializedName("image")
    private String image;
    @Expose
    @SerializedName("thumb")
    private String thumb;
    @Expose
    @SerializedName("user")
    private String user;
    @Expose
    @SerializedName("latitude")
    private String latitude;
    @Expose
    @SerializedName("longitude")
    private String longitude;
    @Expose
    @SerializedName("address")
    private String address;

    /**
     * The snake_case keys image_address, image_longitude and image_latitude land in imageAddress,
     * imageLongtitude and imageLattitude, each under its own spelling.
     */
    @Expose
    @SerializedName("image_address")
    private String imageAddress;
    @Expose
    @SerializedName("image_longitude")
    private String imageLongtitude;
    @Expose
    @SerializedName("image_latitude")
    private String imageLattitude;

    /**
     * A second pair bound to the camelCase keys imageLatitude and imageLongitude. One JSON object
     * may fill either pair, both or neither, and nothing here copies one pair into the other.
     */
    @Expose
    @SerializedName("imageLatitude")
    private String imageLatitude;
    @Expose
    @SerializedName("imageLongitude")
    private String imageLongitude;


    /**
     * The JSON key class is mapped onto diagnosisClass. Like damage and method it is a boxed
     * Integer that stays null when the key is absent, so unboxing it needs a null check first.
     */
    @Expose
    @SerializedName("class")
    private Integer diagnosisClass;
    @Expose
    @SerializedName("plant")
    private Plant plant;
    @Expose
    @SerializedName("damage")
    private Integer damage;
    @Expose
    @SerializedName("method")
    private Integer method;

    /**
     * Kept as raw strings, like historyDate, with no parsing or format check in this class.
     */
    @Expose
    @SerializedName("created")
    private String created;


    @Expose
    @SerializedName("picture")
    private String picture;

    @Expose
    @SerializedName("history_date")
    private String historyDate;

    /**
     * Null when the key is missing and an empty list when the JSON array is empty.
     */
    @Expose
    @SerializedName("results")
    private List<DiagnosisResponse> results;
    private boolean selected;

    /**
     * Boxed and with no default, so it stays null unless the isShow key is present.
     */
    @Expose
    @SerializedName("isShow")
    private Boolean is_show;

    /**
     * -0 is just 0 for an int, so a record with no position key reads as position 0. Gson keeps
     * this initializer because the class has the implicit no-argument constructor.
     */
    @Expose
    @SerializedName("position")
    private int position = -0;

    @Expose
    @SerializedName("farm")
    private String farm;

    /**
     * Starts as false rather than null, so getIsConfirmed returns false when the key is absent. An
     * explicit JSON null still sets it to null, because the field is boxed.
     */
    @Expose
    @SerializedName("isConfirmed")
    private Boolean isConfirmed = false;

    @Expose
    @SerializedName("metadata")
    private Metadata metadata;

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public void setDamage(Integer damage) {
        this.damage = damage;
    }

    public void setDiagnosisClass(Integer diagnosisClass) {
        this.diagnosisClass = diagnosisClass;
    }

    public void setFarm(String farm) {
        this.farm = farm;
    }

    public void setHistoryDate(String historyDate) {
        this.historyDate = historyDate;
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

    public void setImageLatitude(String imageLatitude) {
        this.imageLatitude = imageLatitude;
    }

    public void setImageLattitude(String imageLattitude) {
        this.imageLattitude = imageLattitude;
    }

    public void setImageLongitude(String imageLongitude) {
        this.imageLongitude = imageLongitude;
    }

    public void setImageLongtitude(String imageLongtitude) {
        this.imageLongtitude = imageLongtitude;
    }

    public void setIsConfirmed(Boolean isConfirmed) {
        this.isConfirmed = isConfirmed;
    }

    public void setIs_show(Boolean is_show) {
        this.is_show = is_show;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setMetadata(Metadata metadata) {
        this.metadata = metadata;
    }

    public void setMethod(Integer method) {
        this.method = method;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public void setPlant(Plant plant) {
        this.plant = plant;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setResults(List<DiagnosisResponse> results) {
        this.results = results;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getThumb() {
        return thumb;
    }

    public String getUser() {
        return user;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getAddress() {
        return address;
    }

    public String getImageAddress() {
        return imageAddress;
    }

    public String getImageLongtitude() {
        return imageLongtitude;
    }

    public String getImageLattitude() {
        return imageLattitude;
    }

    public String getImageLatitude() {
        return imageLatitude;
    }

    public String getImageLongitude() {
        return imageLongitude;
    }

    public Integer getDiagnosisClass() {
        return diagnosisClass;
    }

    public Plant getPlant() {
        return plant;
    }

    public Integer getDamage() {
        return damage;
    }

    public Integer getMethod() {
        return method;
    }

    public String getPicture() {
        return picture;
    }

    public String getCreated() {
        return created;
    }

    public String getHistoryDate() {
        return historyDate;
    }
    public String getFarm() {
        return farm;
    }
    public Boolean getIs_show() {
        return is_show;
    }
    public List<DiagnosisResponse> getResults() {
        return results;
    }
    public Boolean getIsConfirmed() {
        return isConfirmed;
    }
    public int getPosition() {
        return position;
    }

    public Metadata getMetadata() {
        return metadata;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Covers only some fields: thumb, address, imageAddress, imageLattitude, imageLongtitude,
     * farm, position, is_show, metadata and selected are left out. Nested objects are printed
     * through their own toString.
     */
    @Override
    public String toString() {
        return "DiagnosisHistory{" +
                "id='" + id + '\'' +
                ", image='" + image + '\'' +
                ", user='" + user + '\'' +
                ", latitude='" + latitude + '\'' +
                ", longitude='" + longitude + '\'' +
                ", imageLatitude='" + imageLatitude + '\'' +
                ", imageLongitude='" + imageLongitude + '\'' +
                ", imageLatitude='" + imageLatitude + '\'' +
                ", imageLongitude='" + imageLongitude + '\'' +
                ", diagnosisClass=" + diagnosisClass +
                ", plant='" + plant + '\'' +
                ", damage=" + damage +
                ", method=" + method +
                ", is_confirmed=" + isConfirmed +
                ", picture='" + picture + '\'' +
                ", created='" + created + '\'' +
                ", historyDate='" + historyDate + '\'' +

                ", results=" + results +
                '}';
    }
}
