/*
 * Groups a list of DiagnosisPicture objects under one name, built either through the two-argument
 * constructor or from the JSON keys name and pictures.
 */
package bz.techlog.nichino.farmer.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class DiagnosisPager implements Serializable{

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("pictures")
    private List<DiagnosisPicture> pictures;

    public void setName(String name) {
        this.name = name;
    }

    public void setPictures(List<DiagnosisPicture> pictures) {
        this.pictures = pictures;
    }

    public String getName() {
        return name;
    }

    public List<DiagnosisPicture> getPictures() {
        return pictures;
    }

    /**
     * Stores the given list reference as is, so later changes to that list show through
     * getPictures. Neither argument is checked for null.
     */
    public DiagnosisPager(String name, List<DiagnosisPicture> pictures) {
        this.name = name;
        this.pictures = pictures;
    }

    @Override
    public String toString() {
        return "DiagnosisPager{" +
                "name='" + name + '\'' +
                ", pictures=" + pictures +
                '}';
    }
}
