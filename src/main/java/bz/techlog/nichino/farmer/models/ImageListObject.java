/*
 * Reads a JSON object whose "data" array holds DiagnosisHistory entries into one list. A missing
 * key leaves the list null, and an empty array gives an empty list.
 */
package bz.techlog.nichino.farmer.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ImageListObject implements Serializable {

    @SerializedName("data")
    @Expose
    private List<DiagnosisHistory> data;

    public void setData(List<DiagnosisHistory> data) {
        this.data = data;
    }

    public List<DiagnosisHistory> getData() {
        return data;
    }
}
