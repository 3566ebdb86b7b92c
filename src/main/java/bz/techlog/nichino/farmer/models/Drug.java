/*
 * Holds one drug product as Gson decodes it: names, numbers, images, a url, an Integer pesticide
 * value and a favorite flag, each under its own JSON key. The accessors only copy values, and
 * setFavorite and isFavorite follow the bean naming for the boolean. Drug objects are nested
 * inside DrugFavorite and DrugResponse. Every field is a String, an Integer or a boolean, so Java
 * serialization needs no other type.
 */
package bz.techlog.nichino.farmer.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Drug implements Serializable{

    @Expose
    @SerializedName("drugNumber")
    private String drugNumber;
    /**
     * A primitive boolean, so it stays false when the key is missing, and Gson skips a JSON null
     * for it. It is never null.
     */
    @Expose
    @SerializedName("isFavorite")
    private boolean isFavorite;

    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("subName")
    private String subName;
    @Expose
    @SerializedName("thumb")
    private String thumb;
    @Expose
    @SerializedName("features")
    private String features;
    @Expose
    @SerializedName("url")
    private String url;
    /**
     * A boxed Integer with no default, so it is null when absent and unboxing it needs a check
     * first.
     */
    @Expose
    @SerializedName("pesticide")
    private Integer pesticide;
    /**
     * Bound to the key _id. drugNumber, entryNumber and productNumber are kept as strings, so
     * leading zeros or letters in them pass through unchanged.
     */
    @Expose
    @SerializedName("_id")
    private String id;

    @Expose
    @SerializedName("entryNumber")
    private String entryNumber;

    @Expose
    @SerializedName("productNumber")
    private String productNumber;

    @Expose
    @SerializedName("size")
    private String size;

    @Expose
    @SerializedName("operative")
    private String operative;

    @Expose
    @SerializedName("image")
    private String image;

    public void setDrugNumber(String drugNumber) {
        this.drugNumber = drugNumber;
    }

    public void setEntryNumber(String entryNumber) {
        this.entryNumber = entryNumber;
    }

    /**
     * Bean-style setter for isFavorite. Gson does not call it, because it writes fields directly
     * through reflection.
     */
    public void setFavorite(boolean favorite) {
        isFavorite = favorite;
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

    public void setName(String name) {
        this.name = name;
    }

    public void setOperative(String operative) {
        this.operative = operative;
    }

    public void setPesticide(Integer pesticide) {
        this.pesticide = pesticide;
    }

    public void setProductNumber(String productNumber) {
        this.productNumber = productNumber;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setSubName(String subName) {
        this.subName = subName;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public void setUrl(String url) {
        this.url = url;
    }
    public String getDrugNumber() {
        return drugNumber;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSubName() {
        return subName;
    }

    public String getThumb() {
        return thumb;
    }

    public String getFeatures() {
        return features;
    }

    public String getUrl() {
        return url;
    }

    public Integer getPesticide() {
        return pesticide;
    }

    public String getEntryNumber() {
        return entryNumber;
    }

    public String getProductNumber() {
        return productNumber;
    }

    public String getSize() {
        return size;
    }

    public String getOperative() {
        return operative;
    }

    public String getImage() {
        return image;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    /**
     * Lists every field, with isFavorite printed between quotes like the string fields.
     */
    @Override
    public String toString() {
        return "Drug{" +
                "drugNumber='" + drugNumber + '\'' +
                ", isFavorite='" + isFavorite + '\'' +
                ", id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", subName='" + subName + '\'' +
                ", thumb='" + thumb + '\'' +
                ", features='" + features + '\'' +
                ", url='" + url + '\'' +
                ", pesticide=" + pesticide +
                ", entryNumber='" + entryNumber + '\'' +
                ", productNumber='" + productNumber + '\'' +
                ", size='" + size + '\'' +
                ", operative='" + operative + '\'' +
                ", image='" + image + '\'' +
                '}';
    }
}
