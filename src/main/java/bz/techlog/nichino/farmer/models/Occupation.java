/*
 * Holds one occupation entry that Gson fills from JSON: an id, a region id, a value, and a
 * separate label for each of sixteen language keys. Each setter and getter reads or writes one
 * field. getOccupationLabel turns a language code into the matching label, and drops back to the
 * English field when no localized text exists. The class is Serializable, so a whole entry can go
 * through Java serialization.
 */
package bz.techlog.nichino.farmer.models;

import android.util.Log;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Occupation implements Serializable {
    @SerializedName("occupation_id")
    @Expose
    private String id;

    @SerializedName("occupation_bn")
    @Expose
    private String occupation_bn;

    @SerializedName("occupation_hi")
    @Expose
    private String occupation_hi;

    @SerializedName("occupation_ja")
    @Expose
    private String occupation_ja;

    @SerializedName("occupation_ko")
    @Expose
    private String occupation_ko;

    @SerializedName("occupation_kn")
    @Expose
    private String occupation_kn;

    @SerializedName("occupation_gu")
    @Expose
    private String occupation_gu;

    @SerializedName("occupation_en")
    @Expose
    private String occupation_en;

    @SerializedName("occupation_idn")
    @Expose
    private String occupation_idn;

    @SerializedName("occupation_mr")
    @Expose
    private String occupation_mr;

    @SerializedName("occupation_or")
    @Expose
    private String occupation_or;

    @SerializedName("occupation_pa")
    @Expose
    private String occupation_pa;

    @SerializedName("occupation_ta")
    @Expose
    private String occupation_ta;

    @SerializedName("occupation_te")
    @Expose
    private String occupation_te;

    @SerializedName("occupation_lo")
    @Expose
    private String occupation_lo;

    @SerializedName("occupation_vi")
    @Expose
    private String occupation_vi;

    @SerializedName("occupation_zhtw")
    @Expose
    private String occupation_zhtw;

    /**
     * The region id and the value are plain strings; nothing in this class parses them or compares
     * them.
     */
    @SerializedName("region_id")
    @Expose
    private String region_id;

    @SerializedName("value")
    @Expose
    private String value;

    public void setId(String id) {
        this.id = id;
    }

    public void setOccupation_bn(String occupation_bn) {
        this.occupation_bn = occupation_bn;
    }
    public void setOccupation_en(String occupation_en) {
        this.occupation_en = occupation_en;
    }

    public void setOccupation_gu(String occupation_gu) {
        this.occupation_gu = occupation_gu;
    }

    public void setOccupation_hi(String occupation_hi) {
        this.occupation_hi = occupation_hi;
    }

    public void setOccupation_idn(String occupation_idn) {
        this.occupation_idn = occupation_idn;
    }

    public void setOccupation_ja(String occupation_ja) {
        this.occupation_ja = occupation_ja;
    }

    public void setOccupation_kn(String occupation_kn) {
        this.occupation_kn = occupation_kn;
    }

    public void setOccupation_ko(String occupation_ko) {
        this.occupation_ko = occupation_ko;
    }

    public void setOccupation_lo(String occupation_lo) {
        this.occupation_lo = occupation_lo;
    }

    public void setOccupation_mr(String occupation_mr) {
        this.occupation_mr = occupation_mr;
    }

    public void setOccupation_or(String occupation_or) {
        this.occupation_or = occupation_or;
    }

    public void setOccupation_pa(String occupation_pa) {
        this.occupation_pa = occupation_pa;
    }

    public void setOccupation_ta(String occupation_ta) {
        this.occupation_ta = occupation_ta;
    }

    public void setOccupation_te(String occupation_te) {
        this.occupation_te = occupation_te;
    }

    public void setOccupation_vi(String occupation_vi) {
        this.occupation_vi = occupation_vi;
    }

    public void setOccupation_zhtw(String occupation_zhtw) {
        this.occupation_zhtw = occupation_zhtw;
    }

    public void setRegion_id(String region_id) {
        this.region_id = region_id;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getRegion_id() {
        return region_id;
    }

    public String getId() {
        return id;
    }
    public String getOccupation_ja() {
        return occupation_ja;
    }

    public String getOccupation_en() {
        return occupation_en;
    }

    public String getOccupation_hi() {
        return occupation_hi;
    }

    public String getOccupation_vi() {
        return occupation_vi;
    }

    public String getOccupation_zhtw() {
        return occupation_zhtw;
    }

    public String getOccupation_ko() {
        return occupation_ko;
    }

    public String getOccupation_bn() {
        return occupation_bn;
    }

    public String getOccupation_gu() {
        return occupation_gu;
    }

    public String getOccupation_kn() {
        return occupation_kn;
    }

    public String getOccupation_mr() {
        return occupation_mr;
    }

    public String getOccupation_or() {
        return occupation_or;
    }

    public String getOccupation_pa() {
        return occupation_pa;
    }

    public String getOccupation_ta() {
        return occupation_ta;
    }

    public String getOccupation_te() {
        return occupation_te;
    }

    public String getOccupation_idn() {
        return occupation_idn;
    }

    public String getOccupation_lo() {
        return occupation_lo;
    }

    public String getValue() {
        return value;
    }

    /**
     * Picks the label by exact string match on lang. Case matters, and some keys carry an "-in"
     * suffix while others do not. For example, "ta-in" reaches occupation_ta, but "ta" or "TA-IN"
     * falls to the default and returns occupation_en.
     */
    public String getOccupationLabel(String lang){
        // Falls back to the English label when the localized one is missing
        String currentLocal = lang;
        // Writes the requested language code to the Android log at error level before any lookup
        // runs.
        Log.e("d\u01115", currentLocal);
        // A switch on a String dereferences it, so a null lang throws NullPointerException here. A
        // null lang never gets the English default.
        switch(currentLocal)
        {
            // Each localized case returns the field only when it is non-null and non-empty. For
            // example, with lang "ko" and occupation_ko set to "", the method returns
            // occupation_en.
            case "ja":
                return occupation_ja != null && !occupation_ja.isEmpty() ? occupation_ja : occupation_en;
            // Both "zh_tw" and the next key "zhtw" read the same occupation_zhtw field, so either
            // spelling of the code works.
            case "zh_tw":
                return occupation_zhtw != null && !occupation_zhtw.isEmpty() ? occupation_zhtw : occupation_en;
            case "zhtw":
                return occupation_zhtw != null && !occupation_zhtw.isEmpty() ? occupation_zhtw : occupation_en;
            case "ko":
                return occupation_ko != null && !occupation_ko.isEmpty() ? occupation_ko : occupation_en;
            // The Indian-language keys all need the "-in" suffix. Without it they take the default
            // branch.
            case "or-in":
                return occupation_or != null && !occupation_or.isEmpty() ? occupation_or : occupation_en;
            case "mr-in":
                return occupation_mr != null && !occupation_mr.isEmpty() ? occupation_mr : occupation_en;
            case "ta-in":
                return occupation_ta != null && !occupation_ta.isEmpty() ? occupation_ta : occupation_en;
            case "te-in":
                return occupation_te != null && !occupation_te.isEmpty() ? occupation_te : occupation_en;
            case "kn-in":
                return occupation_kn != null && !occupation_kn.isEmpty() ? occupation_kn : occupation_en;
            case "pa-in":
                return occupation_pa != null && !occupation_pa.isEmpty() ? occupation_pa : occupation_en;
            case "bn-in":
                return occupation_bn != null && !occupation_bn.isEmpty() ? occupation_bn : occupation_en;
            case "gu-in":
                return occupation_gu != null && !occupation_gu.isEmpty() ? occupation_gu : occupation_en;
            case "lo":
                return occupation_lo != null && !occupation_lo.isEmpty() ? occupation_lo : occupation_en;
            case "hi":
                return occupation_hi != null && !occupation_hi.isEmpty() ? occupation_hi : occupation_en;
            case "vi":
                return occupation_vi != null && !occupation_vi.isEmpty() ? occupation_vi : occupation_en;
            // The code "id" maps to the occupation_idn field, not to the id field.
            case "id":
                return occupation_idn != null && !occupation_idn.isEmpty() ? occupation_idn : occupation_en;
            // English is returned as stored, with no fallback, so this can be null or empty when
            // the JSON had no occupation_en.
            case "en":
                return occupation_en;
            // Any code not listed above, including an empty string, gets the English label.
            default:
                return occupation_en;
        }
    }
}
