package bz.techlog.nichino.farmer.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One preset farm image. thumb is a root-relative image path; selected is the grid's own state.
 */
public class PresetResponse {

    @SerializedName("thumb")
    @Expose
    private String thumb;

    private boolean selected;

    public String getThumb() {
        return thumb;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
