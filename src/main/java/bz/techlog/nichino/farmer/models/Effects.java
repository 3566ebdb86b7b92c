/*
 * Gson fills the three strings from a product effect's JSON object, and only getters read them, so
 * an instance never changes after parsing; being Serializable, it can be put into an Intent or
 * Bundle.
 */
package bz.techlog.nichino.farmer.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A product's registered effect; the list shows field2 then field1.
 */
public class Effects implements Serializable {

    /**
     * The JSON key is "_id", so renaming the Java field is harmless, but changing this key leaves
     * id null.
     */
    @SerializedName("_id")
    @Expose
    private String id;

    @SerializedName("field1")
    @Expose
    private String field1;

    @SerializedName("field2")
    @Expose
    private String field2;

    public String getId() {
        return id;
    }

    public String getField1() {
        return field1;
    }

    public String getField2() {
        return field2;
    }
}
