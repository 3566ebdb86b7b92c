/*
 * Holds a plant record tied to a farm, filled from JSON. Unlike Plant, it keeps two identifiers: a
 * string "_id" and a numeric "id". It also adds enable, deleted and created fields alongside the
 * name, group, type and parts data. Every field has a plain setter and getter, and the class has
 * no toString.
 */
package bz.techlog.nichino.farmer.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PlantFarm implements Serializable {
    /**
     * The string identifier from the JSON key "_id". It is kept apart from the int field below,
     * and each has its own accessor, get_id and getId.
     */
    @SerializedName("_id")
    @Expose
    private String _id;

    /**
     * Primitive int, so an object without "id" reads as 0 rather than null. Callers cannot tell a
     * missing id from an id of 0.
     */
    @SerializedName("id")
    @Expose
    private int id;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("hiragana")
    @Expose
    private String hiragana;

    @SerializedName("group")
    @Expose
    private String group;

    /**
     * Both flags are primitive booleans and default to false when their keys are absent.
     */
    @SerializedName("enable")
    @Expose
    private boolean enable;

    @SerializedName("deleted")
    @Expose
    private boolean deleted;

    @SerializedName("type")
    @Expose
    private List<String> type;

    /**
     * Kept as the raw JSON string. Nothing here parses it as a date.
     */
    @SerializedName("created")
    @Expose
    private String created;

    /**
     * Starts false and is also read from and written to JSON under "selected", the same as in
     * Plant.
     */
    @SerializedName("selected")
    @Expose
    private boolean selected = false;

    @SerializedName("parts")
    @Expose
    private List<Parts> parts;

    public void setCreated(String created) {
        this.created = created;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public void setHiragana(String hiragana) {
        this.hiragana = hiragana;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParts(List<Parts> parts) {
        this.parts = parts;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setType(List<String> type) {
        this.type = type;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public int getId() {
        return id;
    }

    public boolean isEnable() {
        return enable;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public String get_id() {
        return _id;
    }

    public String getName() {
        return name;
    }

    public String getHiragana() {
        return hiragana;
    }

    public String getGroup() {
        return group;
    }

    public String getCreated() {
        return created;
    }

    public List<Parts> getParts() {
        return parts;
    }

    public List<String> getType() {
        return type;
    }

    public boolean isSelected() {
        return selected;
    }
}
