/*
 * Carries only a diagnosis id, read from and written to the JSON key "diagnosisId" although the
 * Java field is spelled diagnoseId.
 */
package bz.techlog.nichino.farmer.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ConditionNew implements Serializable {


    @SerializedName("diagnosisId")
    @Expose
    private String diagnoseId;

    public void setDiagnoseId(String diagnoseId) {
        this.diagnoseId = diagnoseId;
    }



    public String getDiagnoseId() {
        return diagnoseId;
    }


}
