/*
 * Gson data model for one weed record: JSON keys map onto private string fields through
 * @SerializedName, and @Expose keeps every field in play even when Gson is set to require that
 * annotation. The class only stores and returns values through plain setters and getters. Being
 * Serializable, a whole record can also be passed by Java serialization. Keys missing from the
 * JSON leave their field null.
 */
package bz.techlog.nichino.farmer.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Weed implements Serializable {


    /**
     * The only field whose Java name differs from its JSON key: the key "_id" is read into id.
     */
    @SerializedName("_id")
    @Expose
    private String id;

    @SerializedName("classification")
    @Expose
    private String classification; //统计分类

    @SerializedName("alias")
    @Expose
    private String alias; //学名

    @SerializedName("genusName")
    @Expose
    private String genusName; //属名

    @SerializedName("lifeStyle")
    @Expose
    private String lifeStyle; //生活型

    @SerializedName("distribution")
    @Expose
    private String distribution; //分布

    @SerializedName("sprout")
    @Expose
    private String sprout; //发芽

    @SerializedName("season")
    @Expose
    private String season; //開花季節

    @SerializedName("height")
    @Expose
    private String height; //株高

    @SerializedName("breeding")
    @Expose
    private String breeding; //繁殖方法

    @SerializedName("seed")
    @Expose
    private String seed; //種子

    @SerializedName("from")
    @Expose
    private String from; //由来

    @SerializedName("similar")
    @Expose
    private String similar; //類似

    /**
     * A list read from its own key "similars", separate from the single string under "similar";
     * both can be filled at once.
     */
    @SerializedName("similars")
    @Expose
    private List<String> similars;

    @SerializedName("youngForm")
    @Expose
    private String youngForm; //幼植物の形態

    @SerializedName("moldForm")
    @Expose
    private String moldForm; //成植物の形態

    @SerializedName("flowerForm")
    @Expose
    private String flowerForm; //花、果実の形態


    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setBreeding(String breeding) {
        this.breeding = breeding;
    }

    public void setClassification(String classification) {
        this.classification = classification;
    }

    public void setDistribution(String distribution) {
        this.distribution = distribution;
    }

    public void setFlowerForm(String flowerForm) {
        this.flowerForm = flowerForm;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setGenusName(String genusName) {
        this.genusName = genusName;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLifeStyle(String lifeStyle) {
        this.lifeStyle = lifeStyle;
    }

    public void setMoldForm(String moldForm) {
        this.moldForm = moldForm;
    }

    public void setSeason(String season) {
        this.season = season;
    }

    public void setSeed(String seed) {
        this.seed = seed;
    }

    public void setSimilar(String similar) {
        this.similar = similar;
    }

    /**
     * Stores the caller's list reference as is, so later changes to that list show through
     * getSimilars.
     */
    public void setSimilars(List<String> similars) {
        this.similars = similars;
    }

    public void setSprout(String sprout) {
        this.sprout = sprout;
    }

    public void setYoungForm(String youngForm) {
        this.youngForm = youngForm;
    }

    public String getId() {
        return id;
    }

    public String getClassification() {
        return classification;
    }

    public String getAlias() {
        return alias;
    }

    public String getGenusName() {
        return genusName;
    }

    public String getLifeStyle() {
        return lifeStyle;
    }

    public String getDistribution() {
        return distribution;
    }

    public String getSprout() {
        return sprout;
    }

    public String getSeason() {
        return season;
    }

    public String getHeight() {
        return height;
    }

    public String getBreeding() {
        return breeding;
    }

    public String getSeed() {
        return seed;
    }

    public String getFrom() {
        return from;
    }

    public String getSimilar() {
        return similar;
    }

    public String getYoungForm() {
        return youngForm;
    }

    public String getMoldForm() {
        return moldForm;
    }

    public String getFlowerForm() {
        return flowerForm;
    }

    /**
     * Returns the stored list itself, not a copy; may be null if the JSON had no "similars" key.
     */
    public List<String> getSimilars() {
        return similars;
    }

    /**
     * Builds a debug string that wraps every value in single quotes, so a null field prints as
     * id='null'; the similars list is not part of it.
     */
    @Override
    public String toString() {
        return "Weed{" +
                "id='" + id + '\'' +
                ", classification='" + classification + '\'' +
                ", alias='" + alias + '\'' +
                ", genusName='" + genusName + '\'' +
                ", lifeStyle='" + lifeStyle + '\'' +
                ", distribution='" + distribution + '\'' +
                ", sprout='" + sprout + '\'' +
                ", season='" + season + '\'' +
                ", height='" + height + '\'' +
                ", breeding='" + breeding + '\'' +
                ", seed='" + seed + '\'' +
                ", from='" + from + '\'' +
                ", similar='" + similar + '\'' +
                ", youngForm='" + youngForm + '\'' +
                ", moldForm='" + moldForm + '\'' +
                ", flowerForm='" + flowerForm + '\'' +
                '}';
    }
}
