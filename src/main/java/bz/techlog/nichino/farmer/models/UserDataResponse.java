/*
 * Bundles four lists, occupations, areas, languages and regions, plus one day-count value, as Gson
 * maps them from a single JSON reply; the accessors only store and return them.
 */
package bz.techlog.nichino.farmer.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserDataResponse extends BaseResponse {

    /**
     * Each list stays null when its key is absent, so iterating it without a check throws
     * NullPointerException.
     */
    @SerializedName("occupations")
    @Expose
    private List<Occupation> occupations;

    @SerializedName("areas")
    @Expose
    private List<AreaResponse> areas;

    @SerializedName("languages")
    @Expose
    private List<LanguageResponse> languages;

    @SerializedName("regions")
    @Expose
    private List<RegionResponse> regions;

    /**
     * Primitive int, so an absent key reads as 0 days.
     */
    @SerializedName("firebaseid_threshold_days")
    @Expose
    private int firebaseIdThresholdDays;

    public void setAreas(List<AreaResponse> areas) {
        this.areas = areas;
    }

    public void setFirebaseIdThresholdDays(int firebaseIdThresholdDays) {
        this.firebaseIdThresholdDays = firebaseIdThresholdDays;
    }

    public void setLanguages(List<LanguageResponse> languages) {
        this.languages = languages;
    }

    public void setOccupations(List<Occupation> occupations) {
        this.occupations = occupations;
    }

    public void setRegions(List<RegionResponse> regions) {
        this.regions = regions;
    }

    public List<Occupation> getOccupations() {
        return occupations;
    }

    public List<AreaResponse> getAreas() {
        return areas;
    }

    public List<LanguageResponse> getLanguages() {
        return languages;
    }

    public List<RegionResponse> getRegions() {
        return regions;
    }

    public int getFirebaseIdThresholdDays() {
        return firebaseIdThresholdDays;
    }

    /**
     * Prints only the occupations and areas lists, under the labels occupation and prefectures;
     * languages, regions and the day count are left out.
     */
    @Override
    public String toString() {
        return "UserDataResponse{" +
                "occupation=" + occupations +
                ", prefectures=" + areas +
                '}';
    }

}
