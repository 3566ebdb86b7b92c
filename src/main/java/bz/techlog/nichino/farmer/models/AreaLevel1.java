/*
 * Holds a level-1 area as Gson maps it from JSON: a numeric level1_id plus one name string per
 * language, each with a setter and getter. getLevel1Label picks the name for a locale code. It
 * falls back to the English name when that language's name is null or empty.
 */
package bz.techlog.nichino.farmer.models;

import android.util.Log;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AreaLevel1 extends BaseResponse{

    /**
     * The id is an Integer rather than an int, so an absent level1_id stays null instead of
     * becoming 0.
     */
    @Expose
    @SerializedName("level1_id")
    private Integer level1_id;
    /**
     * level1_en is the fallback for every other language in getLevel1Label, so it is the name to
     * keep filled when others may be missing.
     */
    @Expose
    @SerializedName("level1_en")
    private String level1_en;
    @Expose
    @SerializedName("level1_hi")
    private String level1_hi;
    @SerializedName("level1_ja")
    @Expose
    private String level1_ja;
    @SerializedName("level1_ko")
    @Expose
    private String level1_ko;
    @SerializedName("level1_zhtw")
    @Expose
    private String level1_zhtw;
    @SerializedName("level1_vi")
    @Expose
    private String level1_vi;
    @Expose
    @SerializedName("level1_bn")
    private String level1_bn;
    @Expose
    @SerializedName("level1_gu")
    private String level1_gu;
    @Expose
    @SerializedName("level1_kn")
    private String level1_kn;
    @Expose
    @SerializedName("level1_mr")
    private String level1_mr;
    @Expose
    @SerializedName("level1_or")
    private String level1_or;
    @Expose
    @SerializedName("level1_pa")
    private String level1_pa;
    @Expose
    @SerializedName("level1_ta")
    private String level1_ta;
    @Expose
    @SerializedName("level1_te")
    private String level1_te;
    @Expose
    @SerializedName("level1_idn")
    private String level1_idn;
    @Expose
    @SerializedName("level1_lo")
    private String level1_lo;

    public void setLevel1_bn(String level1_bn) {
        this.level1_bn = level1_bn;
    }

    public void setLevel1_en(String level1_en) {
        this.level1_en = level1_en;
    }

    public void setLevel1_gu(String level1_gu) {
        this.level1_gu = level1_gu;
    }

    public void setLevel1_hi(String level1_hi) {
        this.level1_hi = level1_hi;
    }

    public void setLevel1_id(Integer level1_id) {
        this.level1_id = level1_id;
    }

    public void setLevel1_idn(String level1_idn) {
        this.level1_idn = level1_idn;
    }

    public void setLevel1_ja(String level1_ja) {
        this.level1_ja = level1_ja;
    }

    public void setLevel1_kn(String level1_kn) {
        this.level1_kn = level1_kn;
    }

    public void setLevel1_ko(String level1_ko) {
        this.level1_ko = level1_ko;
    }

    public void setLevel1_lo(String level1_lo) {
        this.level1_lo = level1_lo;
    }

    public void setLevel1_mr(String level1_mr) {
        this.level1_mr = level1_mr;
    }

    public void setLevel1_or(String level1_or) {
        this.level1_or = level1_or;
    }

    public void setLevel1_pa(String level1_pa) {
        this.level1_pa = level1_pa;
    }

    public void setLevel1_ta(String level1_ta) {
        this.level1_ta = level1_ta;
    }

    public void setLevel1_te(String level1_te) {
        this.level1_te = level1_te;
    }

    public void setLevel1_vi(String level1_vi) {
        this.level1_vi = level1_vi;
    }

    public void setLevel1_zhtw(String level1_zhtw) {
        this.level1_zhtw = level1_zhtw;
    }

    public Integer getLevel1_id() {
        return level1_id;
    }

    public String getLevel1_ja() {
        return level1_ja;
    }

    public String getLevel1_en() {
        return level1_en;
    }

    public String getLevel1_hi() {
        return level1_hi;
    }

    public String getLevel1_vi() {
        return level1_vi;
    }

    public String getLevel1_zhtw() {
        return level1_zhtw;
    }

    public String getLevel1_ko() {
        return level1_ko;
    }

    public String getLevel1_bn() {
        return level1_bn;
    }

    public String getLevel1_gu() {
        return level1_gu;
    }

    public String getLevel1_kn() {
        return level1_kn;
    }

    public String getLevel1_mr() {
        return level1_mr;
    }

    public String getLevel1_or() {
        return level1_or;
    }

    public String getLevel1_pa() {
        return level1_pa;
    }

    public String getLevel1_ta() {
        return level1_ta;
    }

    public String getLevel1_te() {
        return level1_te;
    }

    public String getLevel1_idn() {
        return level1_idn;
    }

    public String getLevel1_lo() {
        return level1_lo;
    }
    /**
     * The locale must match a case label exactly, including case. "bn-in" gives the Bengali field,
     * but "bn" or "bn-IN" falls to the default and returns level1_en. A null locale ends in a
     * NullPointerException.
     */
    public String getLevel1Label(String locale){
        // Every requested locale is logged at error level under this tag.
        Log.e("d\u01114", locale);
        switch (locale){
            case "ja":
                // Example: locale "ja" with level1_ja set to "" returns level1_en. With level1_ja
                // set to a non-empty name, that name is returned.
                return level1_ja==null||level1_ja.isEmpty()?level1_en:level1_ja;
            case "hi":
                return level1_hi==null||level1_hi.isEmpty()?level1_en:level1_hi;
            case "vi":
                return level1_vi==null||level1_vi.isEmpty()?level1_en:level1_vi;
            // Both spellings, "zhtw" and "zh_tw", read the same field.
            case "zhtw":
            case "zh_tw":
                return level1_zhtw==null||level1_zhtw.isEmpty()?level1_en:level1_zhtw;
            case "ko":
                return level1_ko==null||level1_ko.isEmpty()?level1_en:level1_ko;
            // Indian languages are keyed with a "-in" suffix, while ja, hi, vi, zhtw, ko, id and
            // lo use bare codes.
            case "bn-in":
                return level1_bn==null||level1_bn.isEmpty()?level1_en:level1_bn;
            case "gu-in":
                return level1_gu==null||level1_gu.isEmpty()?level1_en:level1_gu;
            case "kn-in":
                return level1_kn==null||level1_kn.isEmpty()?level1_en:level1_kn;
            case "mr-in":
                return level1_mr==null||level1_mr.isEmpty()?level1_en:level1_mr;
            case "or-in":
                return level1_or==null||level1_or.isEmpty()?level1_en:level1_or;
            case "pa-in":
                return level1_pa==null||level1_pa.isEmpty()?level1_en:level1_pa;
            case "ta-in":
                return level1_ta==null||level1_ta.isEmpty()?level1_en:level1_ta;
            case "te-in":
                return level1_te==null||level1_te.isEmpty()?level1_en:level1_te;
            // Locale "id" reads the level1_idn field.
            case "id":
                return level1_idn==null||level1_idn.isEmpty()?level1_en:level1_idn;
            case "lo":
                return level1_lo==null||level1_lo.isEmpty()?level1_en:level1_lo;
        }
        // Any other locale, "en" included, returns level1_en, which may itself be null.
        return level1_en;
    }
}
