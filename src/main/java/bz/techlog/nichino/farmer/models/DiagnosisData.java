/*
 * Wraps a list of DiagnosisResponse objects. The field is package-private, so code in this package
 * can read it directly as well as through the getter.
 */
package bz.techlog.nichino.farmer.models;

import java.io.Serializable;
import java.util.List;

public class DiagnosisData implements Serializable {
    public void setDiagnosisResponses(List<DiagnosisResponse> diagnosisResponses) {
        this.diagnosisResponses = diagnosisResponses;
    }

    public List<DiagnosisResponse> getDiagnosisResponses() {
        return diagnosisResponses;
    }

   List<DiagnosisResponse> diagnosisResponses;

    public DiagnosisData() {
    }

    public DiagnosisData(List<DiagnosisResponse> diagnosisResponses) {
        this.diagnosisResponses = diagnosisResponses;
    }
}
