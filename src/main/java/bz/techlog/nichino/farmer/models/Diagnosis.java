/*
 * Represents one diagnosis result as Gson reads it from JSON: ids and names in several forms, a
 * kind number, text fields, nested Disease, Pest and Weed objects, a list of DiagnosisPicture
 * entries, two comments, and favorite and confirmed flags. Every field has a matching getter and
 * setter, and no method holds logic, so any rules on which nested objects are filled are left to
 * callers. The class declares no constructor, so Gson can use the default one, and field
 * initializers run before JSON values are applied.
 */
package bz.techlog.nichino.farmer.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Diagnosis implements Serializable {
    @SerializedName("_id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * favoriteId is kept apart from the isFavorite flag; the two are set independently, and
     * nothing here keeps them consistent.
     */
    @SerializedName("favoriteId")
    @Expose
    private String favoriteId;

    public void setComment1(String comment1) {
        this.comment1 = comment1;
    }

    public void setComment2(String comment2) {
        this.comment2 = comment2;
    }

    public void setDisease(Disease disease) {
        this.disease = disease;
    }

    public void setEn(String en) {
        this.en = en;
    }



    /**
     * Writes the isFavorite field, which Gson reads and writes under the key "isFavorite".
     */
    public void setFavorite(boolean favorite) {
        isFavorite = favorite;
    }

    public void setFavoriteId(String favoriteId) {
        this.favoriteId = favoriteId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsConfirmed(Boolean isConfirmed) {
        this.isConfirmed = isConfirmed;
    }

    public void setKind(Integer kind) {
        this.kind = kind;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setName_jp(String name_jp) {
        this.name_jp = name_jp;
    }

    public void setPest(Pest pest) {
        this.pest = pest;
    }

    public void setPictures(List<DiagnosisPicture> pictures) {
        this.pictures = pictures;
    }

    public void setScientificName(String scientificName) {
        this.scientificName = scientificName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setTimelineImage(String timelineImage) {
        this.timelineImage = timelineImage;
    }

    public void setWeed(Weed weed) {
        this.weed = weed;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getShowName() {
        return showName;
    }

    public Integer getKind() {
        return kind;
    }

    public String getEn() {
        return en;
    }

    public String getScientificName() {
        return scientificName;
    }

    public String getSubject() {
        return subject;
    }

    public String getTimelineImage() {
        return timelineImage;
    }

    public Disease getDisease() {
        return disease;
    }

    public Pest getPest() {
        return pest;
    }

    public Weed getWeed() {
        return weed;
    }

    public List<DiagnosisPicture> getPictures() {
        return pictures;
    }

    public String getComment1() {
        return comment1;
    }

    public String getComment2() {
        return comment2;
    }

    @SerializedName("showName")
    @Expose
    private String showName;
    @SerializedName("kind")
    @Expose
    private Integer kind;
    @SerializedName("en")
    @Expose
    private String en;
    @SerializedName("scientificName")
    @Expose
    private String scientificName;
    @SerializedName("subject")
    @Expose
    private String subject;
    @SerializedName("timelineImage")
    @Expose
    private String timelineImage;
    /**
     * Java serialization of a Diagnosis also serializes these nested objects and the pictures list
     * whenever they are set, so Disease, Pest, Weed and DiagnosisPicture must be serializable for
     * it to succeed.
     */
    @SerializedName("disease")
    @Expose
    private Disease disease;
    @SerializedName("pest")
    @Expose
    private Pest pest;
    @SerializedName("weed")
    @Expose
    private Weed weed;
    /**
     * The explicit null equals the default, so pictures stays null, not empty, when the JSON has
     * no pictures key.
     */
    @SerializedName("pictures")
    @Expose
    private List<DiagnosisPicture> pictures = null;
    @SerializedName("comment1")
    @Expose
    private String comment1;
    @SerializedName("comment2")
    @Expose
    private String comment2;

    @SerializedName("name_jp")
    @Expose
    private String name_jp;

    /**
     * A primitive boolean, so it is false when absent and is always written on serialization.
     */
    @SerializedName("isFavorite")
    @Expose
    private boolean isFavorite;

    /**
     * Starts as false through this initializer, which runs in the default constructor, so it stays
     * false when the JSON omits isConfirmed.
     */
    @SerializedName("isConfirmed")
    @Expose
    private Boolean isConfirmed = false;

    public Boolean getIsConfirmed() {
        return isConfirmed;
    }

    public String getName_jp() {
        return name_jp;
    }
    public boolean isFavorite() {
        return isFavorite;
    }
    public String getFavoriteId(){
        return favoriteId;
    }

    /**
     * Leaves out showName, comment1, comment2, name_jp and both flags, so those do not appear in
     * logged output.
     */
    @Override
    public String toString() {
        return "Diagnosis{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", favoriteId='" + favoriteId + '\'' +
                ", kind=" + kind +
                ", en='" + en + '\'' +
                ", scientificName='" + scientificName + '\'' +
                ", subject='" + subject + '\'' +
                ", timelineImage='" + timelineImage + '\'' +
                ", disease=" + disease +
                ", pest=" + pest +
                ", weed=" + weed +
                ", pictures=" + pictures +
                '}';
    }


}
