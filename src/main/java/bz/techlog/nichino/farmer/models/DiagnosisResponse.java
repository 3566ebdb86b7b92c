/*
 * Pairs one Diagnosis with a percent, and serves as the entry type of the DiagnosisHistory results
 * list. No field has a Gson annotation, so a default Gson maps them by field name, while a Gson
 * limited to exposed fields fills none of them.
 */
package bz.techlog.nichino.farmer.models;

import java.io.Serializable;

public class DiagnosisResponse extends BaseResponse implements Serializable{

    /**
     * A boxed Double, so it is null when absent and must be checked before unboxing.
     */
    private Double percent;
    private Diagnosis diagnosis;
    private boolean selected;


    public void setDiagnosis(Diagnosis diagnosis) {
        this.diagnosis = diagnosis;
    }

    public void setPercent(Double percent) {
        this.percent = percent;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public Double getPercent() {
        return percent;
    }

    public boolean isSelected() {
        return selected;
    }

    public Diagnosis getDiagnosis() {
        return diagnosis;
    }

    @Override
    public String toString() {
        return "DiagnosisResponse{" +
                "percent=" + percent +
                ", diagnosis=" + diagnosis +
                '}';
    }
}
