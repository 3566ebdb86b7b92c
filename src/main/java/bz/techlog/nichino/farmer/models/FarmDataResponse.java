/*
 * Holds one farm record as Gson reads it from JSON, with each field tied to its key by
 * @SerializedName, and exposes it through plain getters and setters. Being Serializable, it can
 * also be written with Java serialization, which then needs the PlantFarm, every PointData element
 * and the list's own runtime class to be serializable as well.
 */
package bz.techlog.nichino.farmer.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class FarmDataResponse extends BaseResponse implements Serializable {

    /**
     * Primitive int, so a missing or null "id" leaves it at 0, and a value Gson cannot read as a
     * number, such as "abc", makes parsing fail. The map variant of this record reads the same key
     * into a String.
     */
    @SerializedName("id")
    @Expose
    private int id;

    @SerializedName("deleted")
    @Expose
    private boolean deleted;

    /**
     * Kept apart from id. The JSON carries both "id" and "_id", and this one is taken as text.
     */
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

    @SerializedName("points")
    @Expose
    private List<PointData> points;

    /**
     * Starts false but is also mapped to the "selected" key. A JSON value therefore overwrites the
     * default, and the current choice is written back out when the object is serialised.
     */
    @SerializedName("selected")
    @Expose
    private boolean selected = false;

    /**
     * Primitive float, so an absent "zoom" reads as 0.0f rather than null.
     */
    @SerializedName("zoom")
    @Expose
    private float zoom;

    public void setCreated(String created) {
        this.created = created;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPlant(PlantFarm plant) {
        this.plant = plant;
    }

    public void setPoints(List<PointData> points) {
        this.points = points;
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

    public void setZoom(float zoom) {
        this.zoom = zoom;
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

    public boolean isSelected() {
        return selected;
    }

    public List<PointData> getPoints() {
        return points;
    }

    public float getZoom() {
        return zoom;
    }
}
