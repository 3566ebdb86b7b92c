/*
 * Describes one store as read from JSON by Gson: contact details, address, coordinates, images,
 * points and a few flags, each field bound to its wire key by @SerializedName. Setters and getters
 * only store and return values, and toString builds a one-line text of most fields. The class is
 * Serializable, and every field it holds is a String, a primitive or a boxed number or Boolean, so
 * Java serialization can write them as they are.
 */
package bz.techlog.nichino.farmer.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Store implements Serializable {

    /**
     * The JSON key _id lands in the field id, so getId returns the value sent as _id; this class
     * has no separate id key.
     */
    @SerializedName("_id")
    @Expose
    private String id;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("phonetic")
    @Expose
    private String phonetic;

    @SerializedName("message")
    @Expose
    private String message;

    /**
     * openingHours uses a camelCase wire key, as do zipCode, maxPoint, accessImage and
     * accessGuide, unlike the snake_case keys in several other models.
     */
    @SerializedName("openingHours")
    @Expose
    private String openingHours;

    @SerializedName("tel")
    @Expose
    private String tel;

    @SerializedName("fax")
    @Expose
    private String fax;

    @SerializedName("url")
    @Expose
    private String url;

    @SerializedName("email")
    @Expose
    private String email;

    @SerializedName("zipCode")
    @Expose
    private String zipCode;

    @SerializedName("address")
    @Expose
    private String address;

    /**
     * Primitive ints: a missing point or maxPoint key reads as 0, not null, so an absent value
     * can't be told from a real zero.
     */
    @SerializedName("point")
    @Expose
    private int point;

    @SerializedName("maxPoint")
    @Expose
    private int maxPoint;

    /**
     * Latitude and longitude are kept as the strings sent; a caller that needs numbers parses
     * them, e.g. Double.parseDouble("35.6") gives 35.6, while null throws NullPointerException and
     * a blank string throws NumberFormatException.
     */
    @SerializedName("latitude")
    @Expose
    private String latitude;

    @SerializedName("longitude")
    @Expose
    private String longitude;

    /**
     * Boxed Integer, so null when the key is absent, unlike point and maxPoint; unboxing it into
     * an int while it is null throws NullPointerException.
     */
    @SerializedName("buffer")
    @Expose
    private Integer buffer;

    @SerializedName("image")
    @Expose
    private String image;

    /**
     * image, thumb and accessImage hold whatever strings the server sends; nothing here loads or
     * checks them.
     */
    @SerializedName("thumb")
    @Expose
    private String thumb;

    @SerializedName("accessImage")
    @Expose
    private String accessImage;

    @SerializedName("accessGuide")
    @Expose
    private String accessGuide;

    /**
     * Distance is a string as the server sends it, not a number computed in this class.
     */
    @SerializedName("distance")
    @Expose
    private String distance;

    /**
     * Boxed Boolean: null, true and false are three distinct states, so
     * Boolean.TRUE.equals(getPresent()) treats a missing value as false without risking an
     * unboxing NullPointerException.
     */
    @SerializedName("present")
    @Expose
    private Boolean present;

    /**
     * features is one string, not a list; nothing here splits it.
     */
    @SerializedName("features")
    @Expose
    private String features;

    public void setAccessGuide(String accessGuide) {
        this.accessGuide = accessGuide;
    }

    public void setAccessImage(String accessImage) {
        this.accessImage = accessImage;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBuffer(Integer buffer) {
        this.buffer = buffer;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public void setFeatures(String features) {
        this.features = features;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setMaxPoint(int maxPoint) {
        this.maxPoint = maxPoint;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOpeningHours(String openingHours) {
        this.openingHours = openingHours;
    }

    public void setPhonetic(String phonetic) {
        this.phonetic = phonetic;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public void setPresent(Boolean present) {
        this.present = present;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhonetic() {
        return phonetic;
    }

    public String getMessage() {
        return message;
    }

    public String getOpeningHours() {
        return openingHours;
    }

    public String getTel() {
        return tel;
    }

    public String getFax() {
        return fax;
    }

    public String getUrl() {
        return url;
    }

    public String getEmail() {
        return email;
    }

    public String getZipCode() {
        return zipCode;
    }

    public String getAddress() {
        return address;
    }

    public int getPoint() {
        return point;
    }

    public int getMaxPoint() {
        return maxPoint;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public Integer getBuffer() {
        return buffer;
    }

    public String getImage() {
        return image;
    }

    public String getThumb() {
        return thumb;
    }

    public String getAccessImage() {
        return accessImage;
    }

    public String getAccessGuide() {
        return accessGuide;
    }

    public String getDistance() {
        return distance;
    }

    public Boolean getPresent() {
        return present;
    }

    public String getFeatures() {
        return features;
    }

    /**
     * String fields are wrapped in single quotes and numbers and booleans are not; a null string
     * prints inside the quotes, e.g. name='null', and features is printed without quotes.
     */
    @Override
    public String toString() {
        return "Store{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", phonetic='" + phonetic + '\'' +
                ", message='" + message + '\'' +
                ", openingHours='" + openingHours + '\'' +
                ", tel='" + tel + '\'' +
                ", fax='" + fax + '\'' +
                ", url='" + url + '\'' +
                ", email='" + email + '\'' +
                ", zipCode='" + zipCode + '\'' +
                ", address='" + address + '\'' +
                ", point=" + point +
                ", maxPoint=" + maxPoint +
                ", latitude='" + latitude + '\'' +
                ", longitude='" + longitude + '\'' +
                ", buffer=" + buffer +
                ", image='" + image + '\'' +
                ", accessImage='" + accessImage + '\'' +
                ", accessGuide='" + accessGuide + '\'' +
                ", distance='" + distance + '\'' +
                ", present=" + present +
                ", features=" + features +
                '}';
    }

}
