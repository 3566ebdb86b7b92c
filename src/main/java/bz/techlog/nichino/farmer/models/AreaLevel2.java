/*
 * Holds a level-2 area as Gson maps it from JSON. It has its own level2_id, the level1_id key also
 * found in AreaLevel1, and one name string per language with setters and getters. getLevel2Label
 * returns the name for a locale code, using level2_en when that name is null or empty.
 */
package bz.techlog.nichino.farmer.models;

import android.util.Log;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AreaLevel2 extends BaseResponse{

    /**
     * This class carries the level1_id key alongside level2_id. Both are Integer, so absent keys
     * stay null rather than 0.
     */
    @Expose
    @SerializedName("level1_id")
    private Integer level1_id;
    /**
     * level2_en is the fallback for every case in getLevel2Label and for any unlisted locale.
     */
    @Expose
    @SerializedName("level2_en")
    private String level2_en;
    @Expose
    @SerializedName("level2_hi")
    private String level2_hi;
    @Expose
    @SerializedName("level2_ja")
    private String level2_ja;
    @SerializedName("level2_ko")
    @Expose
    private String level2_ko;
    @Expose
    @SerializedName("level2_id")
    private Integer level2_id;
    @Expose
    @SerializedName("level2_bn")
    private String level2_bn;
    @Expose
    @SerializedName("level2_gu")
    private String level2_gu;
    @Expose
    @SerializedName("level2_kn")
    private String level2_kn;
    @Expose
    @SerializedName("level2_mr")
    private String level2_mr;
    @Expose
    @SerializedName("level2_or")
    private String level2_or;
    @Expose
    @SerializedName("level2_pa")
    private String level2_pa;
    @Expose
    @SerializedName("level2_ta")
    private String level2_ta;
    @Expose
    @SerializedName("level2_te")
    private String level2_te;
    @Expose
    @SerializedName("level2_idn")
    private String level2_idn;
    @Expose
    @SerializedName("level2_lo")
    private String level2_lo;

    public void setLevel1_id(Integer level1_id) {
        this.level1_id = level1_id;
    }

    public void setLevel2_bn(String level2_bn) {
        this.level2_bn = level2_bn;
    }

    public void setLevel2_en(String level2_en) {
        this.level2_en = level2_en;
    }

    public void setLevel2_gu(String level2_gu) {
        this.level2_gu = level2_gu;
    }

    public void setLevel2_hi(String level2_hi) {
        this.level2_hi = level2_hi;
    }

    public void setLevel2_id(Integer level2_id) {
        this.level2_id = level2_id;
    }

    public void setLevel2_idn(String level2_idn) {
        this.level2_idn = level2_idn;
    }

    public void setLevel2_ja(String level2_ja) {
        this.level2_ja = level2_ja;
    }

    public void setLevel2_kn(String level2_kn) {
        this.level2_kn = level2_kn;
    }

    public void setLevel2_ko(String level2_ko) {
        this.level2_ko = level2_ko;
    }

    public void setLevel2_lo(String level2_lo) {
        this.level2_lo = level2_lo;
    }

    public void setLevel2_mr(String level2_mr) {
        this.level2_mr = level2_mr;
    }

    public void setLevel2_or(String level2_or) {
        this.level2_or = level2_or;
    }

    public void setLevel2_pa(String level2_pa) {
        this.level2_pa = level2_pa;
    }

    public void setLevel2_ta(String level2_ta) {
        this.level2_ta = level2_ta;
    }

    public void setLevel2_te(String level2_te) {
        this.level2_te = level2_te;
    }

    public Integer getLevel1_id() {
        return level1_id;
    }

    public Integer getLevel2_id() {
        return level2_id;
    }

    public String getLevel2_ja() {
        return level2_ja;
    }

    public String getLevel2_en() {
        return level2_en;
    }

    public String getLevel2_hi() {
        return level2_hi;
    }

    public String getLevel2_ko() {
        return level2_ko;
    }

    public String getLevel2_bn() {
        return level2_bn;
    }

    public String getLevel2_gu() {
        return level2_gu;
    }

    public String getLevel2_kn() {
        return level2_kn;
    }

    public String getLevel2_mr() {
        return level2_mr;
    }

    public String getLevel2_or() {
        return level2_or;
    }

    public String getLevel2_pa() {
        return level2_pa;
    }

    public String getLevel2_ta() {
        return level2_ta;
    }

    public String getLevel2_te() {
        return level2_te;
    }

    public String getLevel2_idn() {
        return level2_idn;
    }

    public String getLevel2_lo() {
        return level2_lo;
    }
    /**
     * There are no Vietnamese or Traditional Chinese fields here, so "vi", "zhtw" and "zh_tw"
     * reach the default and get level2_en, unlike AreaLevel1. Matching is exact and
     * case-sensitive, and a null locale ends in a NullPointerException.
     */
    public String getLevel2Label(String locale){
        // Every requested locale is logged at error level under this tag.
        Log.e("d\u01113", locale);
        switch (locale){
            case "ja":
                // Example: locale "ja" with level2_ja null gives level2_en. A non-empty level2_ja
                // is returned as is.
                return level2_ja == null||level2_ja.isEmpty()?level2_en:level2_ja;
            case "hi":
                return level2_hi == null||level2_hi.isEmpty()?level2_en:level2_hi;
            case "ko":
                return level2_ko == null||level2_ko.isEmpty()?level2_en:level2_ko;
            // Indian languages use codes with a "-in" suffix, so "ta" alone falls through to
            // level2_en.
            case "bn-in":
                return level2_bn ==null||level2_bn.isEmpty()?level2_en:level2_bn;
            case "gu-in":
                return level2_gu == null||level2_gu.isEmpty()?level2_en:level2_gu;
            case "kn-in":
                return level2_kn == null||level2_kn.isEmpty()?level2_en:level2_kn;
            case "mr-in":
                return level2_mr == null||level2_mr.isEmpty()?level2_en:level2_mr;
            case "or-in":
                return level2_or == null||level2_or.isEmpty()?level2_en:level2_or;
            case "pa-in":
                return level2_pa == null||level2_pa.isEmpty()?level2_en:level2_pa;
            case "ta-in":
                return level2_ta == null||level2_ta.isEmpty()?level2_en:level2_ta;
            case "te-in":
                return level2_te == null||level2_te.isEmpty()?level2_en:level2_te;
            // Locale "id" reads the level2_idn field.
            case "id":
                return level2_idn == null||level2_idn.isEmpty()?level2_en:level2_idn;
            case "lo":
                return level2_lo == null||level2_lo.isEmpty()?level2_en:level2_lo;
        }
        // Any other locale, "en" included, returns level2_en, which may itself be null.
        return level2_en;
    }
}
