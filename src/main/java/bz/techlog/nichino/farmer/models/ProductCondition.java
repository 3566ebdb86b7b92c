/*
 * Holds one product condition record with a string "_id", a numeric "id", a created string, maker
 * code, name, hiragana and an int "__v". The only constructor takes all seven values. Gson can
 * still build instances from JSON without calling it, leaving any missing key at its default.
 */
package bz.techlog.nichino.farmer.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ProductCondition implements Serializable{
    /**
     * The string identifier from the JSON key "_id". It is separate from the int id, and each has
     * its own accessor.
     */
    @SerializedName("_id")
    @Expose
    private String _id;

    @SerializedName("id")
    @Expose
    private int id;

    @SerializedName("created")
    @Expose
    private String created;

    @SerializedName("makerCode")
    @Expose
    private String makerCode;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("hiragana")
    @Expose
    private String hiragana;

    /**
     * Read from the JSON key "__v". As a primitive it is 0 when the key is absent.
     */
    @SerializedName("__v")
    @Expose
    private int __v;

    public void setCreated(String created) {
        this.created = created;
    }

    public void setHiragana(String hiragana) {
        this.hiragana = hiragana;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMakerCode(String makerCode) {
        this.makerCode = makerCode;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void set__v(int __v) {
        this.__v = __v;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    /**
     * Copies all seven arguments as given, with no checks, so null strings pass straight through.
     */
    public ProductCondition(String _id, int id, String created, String makerCode, String name, String hiragana, int __v) {
        this._id = _id;
        this.id = id;
        this.created = created;
        this.makerCode = makerCode;
        this.name = name;
        this.hiragana = hiragana;
        this.__v = __v;
    }

    public String get_id() {
        return _id;
    }

    public int getId() {
        return id;
    }

    public String getCreated() {
        return created;
    }

    public String getMakerCode() {
        return makerCode;
    }

    public String getName() {
        return name;
    }

    public String getHiragana() {
        return hiragana;
    }

    public int get__v() {
        return __v;
    }
}
