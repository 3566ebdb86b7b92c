/*
 * Holds one effect row that links a plant name to a diagnosis id and name, with an effect id of
 * its own. All four values are strings read from snake_case keys such as effect_id and plant_name.
 */
package bz.techlog.nichino.farmer.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Used as the entry type of the DrugResponse effects list. Each field stays null when its key is
 * absent.
 */
public class DrugEffects implements Serializable{

    @Expose
    @SerializedName("effect_id")
    private String effectId;

    @Expose
    @SerializedName("plant_name")
    private String plantName;

    @Expose
    @SerializedName("diagnosis_id")
    private String diagnosisId;

    @Expose
    @SerializedName("diagnosis_name")
    private String diagnosisName;

    public void setDiagnosisId(String diagnosisId) {
        this.diagnosisId = diagnosisId;
    }

    public void setDiagnosisName(String diagnosisName) {
        this.diagnosisName = diagnosisName;
    }

    public void setEffectId(String effectId) {
        this.effectId = effectId;
    }
    public void setPlantName(String plantName) {
        this.plantName = plantName;
    }

    public String getEffectId() {
        return effectId;
    }

    public String getPlantName() {
        return plantName;
    }

    public String getDiagnosisId() {
        return diagnosisId;
    }

    public String getDiagnosisName() {
        return diagnosisName;
    }
}
