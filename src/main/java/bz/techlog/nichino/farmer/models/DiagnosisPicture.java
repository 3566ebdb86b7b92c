/*
 * Describes one diagnosis picture as Gson decodes it: image and thumbnail references, a stage
 * label, a sort key, a position and selected flag, and an optional nested Diagnosis. The accessors
 * only copy values in and out, and initializers give sort, position and selected their values when
 * the JSON leaves those keys out.
 */
package bz.techlog.nichino.farmer.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DiagnosisPicture implements Serializable {

    @Expose
    @SerializedName("_id")
    private String id;

    @Expose
    @SerializedName("image")
    private String image;

    @Expose
    @SerializedName("stage")
    private String stage;

    /**
     * The JSON key thumb lands in the field thumbnail, which getThumbnail returns.
     */
    @Expose
    @SerializedName("thumb")
    private String thumbnail;

    @Expose
    @SerializedName("isThumbnail")
    private Boolean isThumbnail;

    /**
     * Defaults to 1000 when the key is absent, since Gson runs the implicit no-argument
     * constructor. It is a boxed Long, so an explicit JSON null clears it to null.
     */
    @Expose
    @SerializedName("sort")
    private Long sort = 1000l;

    /**
     * Stays -1 when no position key is present, and selected stays false in the same way.
     */
    @Expose
    @SerializedName("position")
    private int position = -1;

    @Expose
    @SerializedName("selected")
    private boolean selected = false;

    @Expose
    private Diagnosis diagnosis;

    public void setDiagnosis(Diagnosis diagnosis) {
        this.diagnosis = diagnosis;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setIsThumbnail(Boolean isThumbnail) {
        this.isThumbnail = isThumbnail;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setSort(Long sort) {
        this.sort = sort;
    }

    public void setStage(String stage) {
        this.stage = stage;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getStage() {
        return stage;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public Boolean getIsThumbnail() {
        return isThumbnail;
    }

    public Diagnosis getDiagnosis() {
        return diagnosis;
    }

    public Long getSort() {
        return sort;
    }

    public int getPosition() {
        return position;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Lists only id, image, stage, thumbnail and isThumbnail, leaving out sort, position, selected
     * and diagnosis.
     */
    @Override
    public String toString() {
        return "DiagnosisPicture{" +
                "id='" + id + '\'' +
                ", image='" + image + '\'' +
                ", stage='" + stage + '\'' +
                ", thumbnail='" + thumbnail + '\'' +
                ", isThumbnail=" + isThumbnail +
                '}';
    }
}
