/*
 * Holds one plant as Gson reads it from JSON. It carries an id, name, hiragana, group, a list of
 * Parts, a list of type strings, a paddy flag and a selected flag. The selected flag starts false
 * and is also read from and written to JSON. toString prints only the id, name, hiragana, group
 * and parts.
 */
package bz.techlog.nichino.farmer.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Plant implements Serializable {
    @SerializedName("_id")
    @Expose
    private String id;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("hiragana")
    @Expose
    private String hiragana;

    @SerializedName("group")
    @Expose
    private String group;

    @SerializedName("parts")
    @Expose
    private List<Parts> parts;

    /**
     * Starts false through the field initializer. Gson replaces it only when the JSON has a
     * "selected" key, and it also writes the flag back out when serializing.
     */
    @SerializedName("selected")
    @Expose
    private boolean selected = false;

    @SerializedName("type")
    @Expose
    private List<String> type;

    /**
     * Accessed through set_paddy and is_paddy(). A JSON object without "is_paddy" leaves it false.
     */
    @SerializedName("is_paddy")
    @Expose
    private boolean is_paddy;

    public void setGroup(String group) {
        this.group = group;
    }

    public void setHiragana(String hiragana) {
        this.hiragana = hiragana;
    }

    public void setId(String id) {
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

    /**
     * The setter is named set_paddy, not set_is_paddy, so code calling it by its bean name will
     * not find it.
     */
    public void set_paddy(boolean is_paddy) {
        this.is_paddy = is_paddy;
    }

    public String getId() {
        return id;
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

    public List<Parts> getParts() {
        return parts;
    }

    public List<String> getType() {
        return type;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean is_paddy() {
        return is_paddy;
    }

    /**
     * Leaves out selected, type and is_paddy. Parts prints through the list's own toString, which
     * calls each element's toString.
     */
    @Override
    public String toString() {
        return "Plant{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", hiragana='" + hiragana + '\'' +
                ", group='" + group + '\'' +
                ", parts=" + parts +
                '}';
    }
}
