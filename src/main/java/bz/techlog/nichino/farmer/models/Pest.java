/*
 * Holds one pest record that Gson fills from JSON. It stores the id along with text fields for
 * area, length, egg, larva, color, formability, stage and control. Every field is a String with a
 * plain setter and getter. toString lists all nine fields for logging.
 */
package bz.techlog.nichino.farmer.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Pest implements Serializable {
    /**
     * The id comes from the JSON key "_id", not "id".
     */
    @SerializedName("_id")
    @Expose
    private String id;

    @SerializedName("area")
    @Expose
    private String area;

    @SerializedName("length")
    @Expose
    private String length;

    @SerializedName("egg")
    @Expose
    private String egg;

    @SerializedName("larva")
    @Expose
    private String larva;

    @SerializedName("color")
    @Expose
    private String color;

    @SerializedName("formability")
    @Expose
    private String formability;

    @SerializedName("stage")
    @Expose
    private String stage;
    /**
     * The annotations sit in a different order here, but that makes no difference to Gson.
     */
    @Expose
    @SerializedName("control")
    private String control;

    public void setArea(String area) {
        this.area = area;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setControl(String control) {
        this.control = control;
    }

    public void setEgg(String egg) {
        this.egg = egg;
    }

    public void setFormability(String formability) {
        this.formability = formability;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLarva(String larva) {
        this.larva = larva;
    }

    public void setLength(String length) {
        this.length = length;
    }

    public void setStage(String stage) {
        this.stage = stage;
    }

    public String getId() {
        return id;
    }

    public String getArea() {
        return area;
    }

    public String getLength() {
        return length;
    }

    public String getEgg() {
        return egg;
    }

    public String getLarva() {
        return larva;
    }

    public String getColor() {
        return color;
    }

    public String getFormability() {
        return formability;
    }

    public String getStage() {
        return stage;
    }

    public String getControl() {
        return control;
    }

    /**
     * Wraps each value in single quotes. A missing field prints as 'null', so an empty string and
     * a null can be told apart, for example area='' versus area='null'.
     */
    @Override
    public String toString() {
        return "Pest{" +
                "id='" + id + '\'' +
                ", area='" + area + '\'' +
                ", length='" + length + '\'' +
                ", egg='" + egg + '\'' +
                ", larva='" + larva + '\'' +
                ", color='" + color + '\'' +
                ", formability='" + formability + '\'' +
                ", stage='" + stage + '\'' +
                ", control='" + control + '\'' +
                '}';
    }
}
