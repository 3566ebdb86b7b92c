/*
 * Holds one language entry as Gson reads it from JSON: a numeric id, a separate "_id" string,
 * creation text, a deleted flag and the language's id, name and label.
 */
package bz.techlog.nichino.farmer.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LanguageResponse extends BaseResponse {

    /**
     * Primitive fields: a missing or null "id" gives 0, and a missing "deleted" gives false. A
     * record without these keys therefore cannot be told apart from one that sends 0 or false.
     */
    @SerializedName("id")
    @Expose
    private int id;

    @SerializedName("created")
    @Expose
    private String created;

    @SerializedName("deleted")
    @Expose
    private boolean deleted;

    @SerializedName("_id")
    @Expose
    private String _id;

    /**
     * language_id, language_name and language_label are snake-case keys mapped onto camel-case
     * fields. Renaming a field alone leaves the JSON unchanged, but editing its annotation changes
     * which key is read.
     */
    @SerializedName("language_id")
    @Expose
    private String languageId;

    @SerializedName("language_name")
    @Expose
    private String languageName;

    @SerializedName("language_label")
    @Expose
    private String languageLabel;

    public void setCreated(String created) {
        this.created = created;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLanguageId(String languageId) {
        this.languageId = languageId;
    }

    public void setLanguageLabel(String languageLabel) {
        this.languageLabel = languageLabel;
    }

    public void setLanguageName(String languageName) {
        this.languageName = languageName;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public int getId() {
        return id;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public String get_id() {
        return _id;
    }

    public String getLanguageId() {
        return languageId;
    }

    public String getLanguageName() {
        return languageName;
    }

    public String getLanguageLabel() {
        return languageLabel;
    }

    public String getCreated() {
        return created;
    }

}
