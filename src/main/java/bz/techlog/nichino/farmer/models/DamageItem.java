/*
 * Models one damage entry of the same shape as ConfirmItem: an int id taken from "_id", a name, a
 * list of integer values, and selected and showing flags, all mapped by Gson. Being Serializable,
 * it can sit inside ConditionData's damage lists when that object is serialized.
 */
package bz.techlog.nichino.farmer.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class DamageItem implements Serializable {
    @SerializedName("_id")
    @Expose
    private int id;

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setShowing(boolean showing) {
        this.showing = showing;
    }

    public void setValue(List<Integer> value) {
        this.value = value;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<Integer> getValue() {
        return value;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isShowing() {
        return showing;
    }

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("value")
    @Expose
    private List<Integer> value;

    @SerializedName("selected")
    @Expose
    private boolean selected;

    @SerializedName("showing")
    @Expose
    private boolean showing;

    /**
     * Keeps a reference to the given value list rather than a copy, so later edits to that list
     * show up in getValue.
     */
    public DamageItem(int id, String name, List<Integer> value, boolean selected, boolean showing) {
        this.id = id;
        this.name = name;
        this.value = value;
        this.selected = selected;
        this.showing = showing;
    }
}
