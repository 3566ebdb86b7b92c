/*
 * Holds one disease entry as text fields decoded by Gson: its id, the plant it belongs to, and the
 * symptom, germ, contagion and control texts. Each setter and getter only copies a reference, and
 * toString lists all six fields. Every field is a String, so Java serialization of a Disease needs
 * no other type.
 */
package bz.techlog.nichino.farmer.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Disease implements Serializable{

    @Expose
    @SerializedName("_id")
    private String id;
    /**
     * A plain string rather than a Plant object. Like every field here, it stays null when its key
     * is absent from the JSON.
     */
    @Expose
    @SerializedName("plant")
    private String plant;
    @Expose
    @SerializedName("symptom")
    private String symptom;

    @Expose
    @SerializedName("germ")
    private String germ;
    @Expose
    @SerializedName("contagion")
    private String contagion;
    @Expose
    @SerializedName("control")
    private String control;

    public void setContagion(String contagion) {
        this.contagion = contagion;
    }

    public void setControl(String control) {
        this.control = control;
    }

    public void setGerm(String germ) {
        this.germ = germ;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPlant(String plant) {
        this.plant = plant;
    }

    public void setSymptom(String symptom) {
        this.symptom = symptom;
    }

    public String getId() {
        return id;
    }

    public String getPlant() {
        return plant;
    }

    public String getSymptom() {
        return symptom;
    }

    public String getGerm() {
        return germ;
    }

    public String getContagion() {
        return contagion;
    }

    public String getControl() {
        return control;
    }

    @Override
    public String toString() {
        return "Disease{" +
                "id='" + id + '\'' +
                ", plant='" + plant + '\'' +
                ", symptom='" + symptom + '\'' +
                ", germ='" + germ + '\'' +
                ", contagion='" + contagion + '\'' +
                ", control='" + control + '\'' +
                '}';
    }
}
