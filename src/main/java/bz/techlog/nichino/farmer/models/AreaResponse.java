/*
 * Holds one area record read from JSON by Gson: a region id, an int type, lists of level-1 and
 * level-2 items, and a level-1 and level-2 label for each of many languages. Each field is filled
 * through its @SerializedName key or through the matching setter. getLevel1Label and
 * getLevel2Label turn a language code into one display label. When the label for that language is
 * null or empty, they use the English label instead. Codes they do not recognise go straight to
 * English.
 */
package bz.techlog.nichino.farmer.models;

import android.util.Log;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The language codes accepted by the label methods do not always match the field suffixes. For
 * example, code "id" reads the _idn fields and code "bn-in" reads the _bn fields, so adding a
 * language means adding a field pair and a case in both switches.
 */
public class AreaResponse extends BaseResponse {

    /**
     * Kept exactly as received, with no parsing or checks; it stays null when the JSON has no
     * region_id key.
     */
    @SerializedName("region_id")
    @Expose
    private String region_id;

    /**
     * A primitive int, so a missing "type" key leaves it at 0 rather than null; 0 cannot be told
     * apart from a real type 0.
     */
    @SerializedName("type")
    @Expose
    private int type;

    /**
     * Level-1 labels, one per language. The English field label_level1_en is the fallback for
     * every other language, so when it is null the label methods can return null.
     */
    @SerializedName("label_level1_ja")
    @Expose
    private String label_level1_ja;

    @SerializedName("label_level1_en")
    @Expose
    private String label_level1_en;

    @SerializedName("label_level1_hi")
    @Expose
    private String label_level1_hi;

    @SerializedName("label_level1_vi")
    @Expose
    private String label_level1_vi;

    @SerializedName("label_level1_zhtw")
    @Expose
    private String label_level1_zhtw;

    @SerializedName("label_level2_ja")
    @Expose
    private String label_level2_ja;

    @SerializedName("label_level2_en")
    @Expose
    private String label_level2_en;

    @SerializedName("label_level2_hi")
    @Expose
    private String label_level2_hi;

    @SerializedName("label_level2_vi")
    @Expose
    private String label_level2_vi;

    @SerializedName("label_level2_zhtw")
    @Expose
    private String label_level2_zhtw;

    /**
     * The Korean pair is declared apart from the other early languages but is handled the same
     * way, under code "ko".
     */
    @SerializedName("label_level2_ko")
    @Expose
    private String label_level2_ko;

    @SerializedName("label_level1_ko")
    @Expose
    private String label_level1_ko;

    @SerializedName("label_level1_bn")
    @Expose
    private String label_level1_bn;

    @SerializedName("label_level1_gu")
    @Expose
    private String label_level1_gu;

    @SerializedName("label_level1_kn")
    @Expose
    private String label_level1_kn;

    @SerializedName("label_level1_mr")
    @Expose
    private String label_level1_mr;

    @SerializedName("label_level1_or")
    @Expose
    private String label_level1_or;

    @SerializedName("label_level1_pa")
    @Expose
    private String label_level1_pa;

    @SerializedName("label_level1_ta")
    @Expose
    private String label_level1_ta;

    @SerializedName("label_level1_te")
    @Expose
    private String label_level1_te;

    @SerializedName("label_level2_bn")
    @Expose
    private String label_level2_bn;

    @SerializedName("label_level2_gu")
    @Expose
    private String label_level2_gu;

    @SerializedName("label_level2_kn")
    @Expose
    private String label_level2_kn;

    @SerializedName("label_level2_mr")
    @Expose
    private String label_level2_mr;

    @SerializedName("label_level2_or")
    @Expose
    private String label_level2_or;

    @SerializedName("label_level2_pa")
    @Expose
    private String label_level2_pa;

    @SerializedName("label_level2_ta")
    @Expose
    private String label_level2_ta;

    @SerializedName("label_level2_te")
    @Expose
    private String label_level2_te;

    /**
     * The Indonesian pair uses the suffix "idn" in JSON and in field names, but the label methods
     * select it with the code "id".
     */
    @SerializedName("label_level1_idn")
    @Expose
    private String label_level1_idn;

    @SerializedName("label_level1_lo")
    @Expose
    private String label_level1_lo;

    @SerializedName("label_level2_idn")
    @Expose
    private String label_level2_idn;

    @SerializedName("label_level2_lo")
    @Expose
    private String label_level2_lo;

    /**
     * The setters let code build or patch an area without JSON. Setting a non-English label to ""
     * behaves like leaving it null: the label methods then return English.
     */
    public void setLabel_level1_bn(String label_level1_bn) {
        this.label_level1_bn = label_level1_bn;
    }

    public void setLabel_level1_en(String label_level1_en) {
        this.label_level1_en = label_level1_en;
    }

    public void setLabel_level1_gu(String label_level1_gu) {
        this.label_level1_gu = label_level1_gu;
    }

    public void setLabel_level1_hi(String label_level1_hi) {
        this.label_level1_hi = label_level1_hi;
    }

    public void setLabel_level1_idn(String label_level1_idn) {
        this.label_level1_idn = label_level1_idn;
    }

    public void setLabel_level1_ja(String label_level1_ja) {
        this.label_level1_ja = label_level1_ja;
    }

    public void setLabel_level1_kn(String label_level1_kn) {
        this.label_level1_kn = label_level1_kn;
    }

    public void setLabel_level1_ko(String label_level1_ko) {
        this.label_level1_ko = label_level1_ko;
    }

    public void setLabel_level1_lo(String label_level1_lo) {
        this.label_level1_lo = label_level1_lo;
    }

    public void setLabel_level1_mr(String label_level1_mr) {
        this.label_level1_mr = label_level1_mr;
    }

    public void setLabel_level1_or(String label_level1_or) {
        this.label_level1_or = label_level1_or;
    }

    public void setLabel_level1_pa(String label_level1_pa) {
        this.label_level1_pa = label_level1_pa;
    }

    public void setLabel_level1_ta(String label_level1_ta) {
        this.label_level1_ta = label_level1_ta;
    }

    public void setLabel_level1_te(String label_level1_te) {
        this.label_level1_te = label_level1_te;
    }

    public void setLabel_level1_vi(String label_level1_vi) {
        this.label_level1_vi = label_level1_vi;
    }

    public void setLabel_level1_zhtw(String label_level1_zhtw) {
        this.label_level1_zhtw = label_level1_zhtw;
    }

    public void setLabel_level2_bn(String label_level2_bn) {
        this.label_level2_bn = label_level2_bn;
    }

    public void setLabel_level2_en(String label_level2_en) {
        this.label_level2_en = label_level2_en;
    }

    public void setLabel_level2_gu(String label_level2_gu) {
        this.label_level2_gu = label_level2_gu;
    }

    public void setLabel_level2_hi(String label_level2_hi) {
        this.label_level2_hi = label_level2_hi;
    }

    public void setLabel_level2_idn(String label_level2_idn) {
        this.label_level2_idn = label_level2_idn;
    }

    public void setLabel_level2_ja(String label_level2_ja) {
        this.label_level2_ja = label_level2_ja;
    }

    public void setLabel_level2_kn(String label_level2_kn) {
        this.label_level2_kn = label_level2_kn;
    }

    public void setLabel_level2_ko(String label_level2_ko) {
        this.label_level2_ko = label_level2_ko;
    }

    public void setLabel_level2_lo(String label_level2_lo) {
        this.label_level2_lo = label_level2_lo;
    }

    public void setLabel_level2_mr(String label_level2_mr) {
        this.label_level2_mr = label_level2_mr;
    }

    public void setLabel_level2_or(String label_level2_or) {
        this.label_level2_or = label_level2_or;
    }

    public void setLabel_level2_pa(String label_level2_pa) {
        this.label_level2_pa = label_level2_pa;
    }

    public void setLabel_level2_ta(String label_level2_ta) {
        this.label_level2_ta = label_level2_ta;
    }

    public void setLabel_level2_te(String label_level2_te) {
        this.label_level2_te = label_level2_te;
    }

    public void setLabel_level2_vi(String label_level2_vi) {
        this.label_level2_vi = label_level2_vi;
    }

    public void setLabel_level2_zhtw(String label_level2_zhtw) {
        this.label_level2_zhtw = label_level2_zhtw;
    }

    /**
     * Stores the list reference passed in, so later changes to that list by the caller show
     * through getLevel1_items.
     */
    public void setLevel1_items(List<AreaLevel1> level1_items) {
        this.level1_items = level1_items;
    }

    public void setLevel2_items(List<AreaLevel2> level2_items) {
        this.level2_items = level2_items;
    }

    public void setRegion_id(String region_id) {
        this.region_id = region_id;
    }

    /**
     * Overwrites the type read from JSON; there is no range check.
     */
    public void setType(int type) {
        this.type = type;
    }

    public String getRegion_id() {
        return region_id;
    }

    public int getType() {
        return type;
    }

    /**
     * Declared after the methods, but Gson maps by field and key, not by position. The list stays
     * null when the key is absent.
     */
    @SerializedName("level1_items")
    @Expose
    private List<AreaLevel1> level1_items;

    @SerializedName("level2_items")
    @Expose
    private List<AreaLevel2> level2_items;


    public String getLabel_level1_ja() {
        return label_level1_ja;
    }

    public String getLabel_level1_en() {
        return label_level1_en;
    }

    public String getLabel_level1_hi() {
        return label_level1_hi;
    }

    public String getLabel_level1_vi() {
        return label_level1_vi;
    }

    public String getLabel_level1_zhtw() {
        return label_level1_zhtw;
    }

    public String getLabel_level2_ja() {
        return label_level2_ja;
    }

    public String getLabel_level2_en() {
        return label_level2_en;
    }

    public String getLabel_level2_hi() {
        return label_level2_hi;
    }

    public String getLabel_level2_vi() {
        return label_level2_vi;
    }

    public String getLabel_level2_zhtw() {
        return label_level2_zhtw;
    }

    public String getLabel_level2_ko() {
        return label_level2_ko;
    }

    public String getLabel_level1_ko() {
        return label_level1_ko;
    }

    /**
     * Returns the stored list itself, which may be null. A caller that adds or removes items
     * changes this object's data.
     */
    public List<AreaLevel1> getLevel1_items() {
        return level1_items;
    }

    public List<AreaLevel2> getLevel2_items() {
        return level2_items;
    }


    public String getLabel_level1_bn() {
        return label_level1_bn;
    }

    public String getLabel_level1_gu() {
        return label_level1_gu;
    }

    public String getLabel_level1_kn() {
        return label_level1_kn;
    }

    public String getLabel_level1_mr() {
        return label_level1_mr;
    }

    public String getLabel_level1_or() {
        return label_level1_or;
    }

    public String getLabel_level1_pa() {
        return label_level1_pa;
    }

    public String getLabel_level1_ta() {
        return label_level1_ta;
    }

    public String getLabel_level1_te() {
        return label_level1_te;
    }

    public String getLabel_level2_bn() {
        return label_level2_bn;
    }

    public String getLabel_level2_gu() {
        return label_level2_gu;
    }

    public String getLabel_level2_kn() {
        return label_level2_kn;
    }

    public String getLabel_level2_mr() {
        return label_level2_mr;
    }

    public String getLabel_level2_or() {
        return label_level2_or;
    }

    public String getLabel_level2_pa() {
        return label_level2_pa;
    }

    public String getLabel_level2_ta() {
        return label_level2_ta;
    }

    public String getLabel_level2_te() {
        return label_level2_te;
    }

    public String getLabel_level1_idn() {
        return label_level1_idn;
    }

    public String getLabel_level1_lo() {
        return label_level1_lo;
    }

    public String getLabel_level2_idn() {
        return label_level2_idn;
    }

    public String getLabel_level2_lo() {
        return label_level2_lo;
    }

    /**
     * The no-argument constructor gives an empty object: every label and list null and type 0
     * until Gson or the setters fill them.
     */
    public AreaResponse() {

    }


    /**
     * Picks the level-1 label for a language code. Each known code returns its own field only when
     * that field is non-null and non-empty, otherwise label_level1_en. For example, "vi" with
     * label_level1_vi = "" returns the English label. Because Java's string switch is applied to
     * language, a null language throws NullPointerException here.
     */
    public String getLevel1Label(String language) {


        // Logs the requested code at error level with a fixed tag on every call, before any label
        // is chosen.
        Log.e("d\u01111", language);


        // The match is exact and case-sensitive: "JA" or "ja-JP" falls to default and returns
        // English.
        switch (language) {
            case "ja":
                return label_level1_ja != null && !label_level1_ja.isEmpty() ? label_level1_ja : label_level1_en;
            case "vi":
                return label_level1_vi != null && !label_level1_vi.isEmpty() ? label_level1_vi : label_level1_en;
            case "en":
                // English is returned as is, with no further fallback, so an empty or null English
                // label comes back unchanged.
                return label_level1_en;

            // Both spellings of the Taiwanese code share one branch and read label_level1_zhtw.
            case "zhtw":
            case "zh_tw":
                return label_level1_zhtw != null && !label_level1_zhtw.isEmpty() ? label_level1_zhtw : label_level1_en;
            case "hi":
                return label_level1_hi != null && !label_level1_hi.isEmpty() ? label_level1_hi : label_level1_en;
            case "ko":
                return label_level1_ko != null && !label_level1_ko.isEmpty() ? label_level1_ko : label_level1_en;

            // The Indian-language codes need the "-in" suffix. A bare "bn" matches no case and
            // returns English.
            case "bn-in":
                return label_level1_bn != null && !label_level1_bn.isEmpty() ? label_level1_bn : label_level1_en;

            case "gu-in":
                return label_level1_gu != null && !label_level1_gu.isEmpty() ? label_level1_gu : label_level1_en;

            case "kn-in":
                return label_level1_kn != null && !label_level1_kn.isEmpty() ? label_level1_kn : label_level1_en;

            case "mr-in":
                return label_level1_mr != null && !label_level1_mr.isEmpty() ? label_level1_mr : label_level1_en;

            case "or-in":
                return label_level1_or != null && !label_level1_or.isEmpty() ? label_level1_or : label_level1_en;

            case "pa-in":
                return label_level1_pa != null && !label_level1_pa.isEmpty() ? label_level1_pa : label_level1_en;

            case "ta-in":
                return label_level1_ta != null && !label_level1_ta.isEmpty() ? label_level1_ta : label_level1_en;

            case "te-in":
                return label_level1_te != null && !label_level1_te.isEmpty() ? label_level1_te : label_level1_en;

            // Code "id" reads the _idn field. A caller passing "idn" gets English.
            case "id":
                    return  label_level1_idn != null && !label_level1_idn.isEmpty() ? label_level1_idn : label_level1_en;

            case "lo":
                return  label_level1_lo != null && !label_level1_lo.isEmpty() ? label_level1_lo : label_level1_en;

            // Any unmatched, non-null code ends here.
            default:
                return label_level1_en;

        }
    }

    /**
     * Same selection as getLevel1Label, with the same list of codes, the same empty-or-null check
     * and the same English fallback, but over the level-2 fields. Both switches must stay in step,
     * or the two levels will disagree for the same language.
     */
    public String getLevel2Label(String language) {


        // Logs the code with a different fixed tag from the level-1 method, so the two lookups can
        // be told apart in the log.
        Log.e("d\u01112", language);

        switch (language) {
            case "ja":
                return label_level2_ja != null && !label_level2_ja.isEmpty() ? label_level2_ja : label_level2_en;
            case "vi":
                return label_level2_vi != null && !label_level2_vi.isEmpty() ? label_level2_vi : label_level2_en;
            case "en":
                return label_level2_en;

            // As in level 1, "zhtw" and "zh_tw" both select the Taiwanese level-2 label.
            case "zhtw":
            case "zh_tw":
                return label_level2_zhtw != null && !label_level2_zhtw.isEmpty() ? label_level2_zhtw : label_level2_en;
            case "hi":
                return label_level2_hi != null && !label_level2_hi.isEmpty() ? label_level2_hi : label_level2_en;
            case "ko":
                return label_level2_ko != null && !label_level2_ko.isEmpty() ? label_level2_ko : label_level2_en;
            // The "-in" codes map to the level-2 fields with the bare prefix, e.g. "ta-in" reads
            // label_level2_ta.
            case "bn-in":
                return label_level2_bn != null && !label_level2_bn.isEmpty() ? label_level2_bn : label_level2_en;

            case "gu-in":
                return label_level2_gu != null && !label_level2_gu.isEmpty() ? label_level2_gu : label_level2_en;

            case "kn-in":
                return label_level2_kn != null && !label_level2_kn.isEmpty() ? label_level2_kn : label_level2_en;

            case "mr-in":
                return label_level2_mr != null && !label_level2_mr.isEmpty() ? label_level2_mr : label_level2_en;

            case "or-in":
                return label_level2_or != null && !label_level2_or.isEmpty() ? label_level2_or : label_level2_en;

            case "pa-in":
                return label_level2_pa != null && !label_level2_pa.isEmpty() ? label_level2_pa : label_level2_en;

            case "ta-in":
                return label_level2_ta != null && !label_level2_ta.isEmpty() ? label_level2_ta : label_level2_en;

            case "te-in":
                return label_level2_te != null && !label_level2_te.isEmpty() ? label_level2_te : label_level2_en;

            // Code "id" reads label_level2_idn, matching the level-1 mapping.
            case "id":
                return  label_level2_idn != null && !label_level2_idn.isEmpty() ? label_level2_idn : label_level2_en;

            case "lo":
                return  label_level2_lo != null && !label_level2_lo.isEmpty() ? label_level2_lo : label_level2_en;

            // Unknown codes return label_level2_en even when it is null.
            default:
                return label_level2_en;

        }
    }
}
