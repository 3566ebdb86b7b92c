/*
 * Carries four flags saying whether the email and phone inputs are shown and whether each is
 * required, as read from JSON by Gson. It is Serializable, so it can go through Java
 * serialization; that also needs BaseResponse to be Serializable or to offer an accessible
 * no-argument constructor.
 */
package bz.techlog.nichino.farmer.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RegionSetting extends BaseResponse implements Serializable {

    /**
     * All four are primitives, so any key missing from the JSON leaves its flag false, and each
     * required flag is read on its own, apart from its show flag.
     */
    @SerializedName("is_email_show")
    @Expose
    private boolean isEmailShow;

    @SerializedName("is_email_required")
    @Expose
    private boolean isEmailRequired;

    @SerializedName("is_phone_show")
    @Expose
    private boolean isPhoneShow;

    @SerializedName("is_phone_required")
    @Expose
    private boolean isPhoneRequired;

    public void setEmailRequired(boolean emailRequired) {
        isEmailRequired = emailRequired;
    }

    public void setEmailShow(boolean emailShow) {
        isEmailShow = emailShow;
    }

    public void setPhoneRequired(boolean phoneRequired) {
        isPhoneRequired = phoneRequired;
    }

    public void setPhoneShow(boolean phoneShow) {
        isPhoneShow = phoneShow;
    }

    public boolean isEmailShow() {
        return isEmailShow;
    }

    public boolean isEmailRequired() {
        return isEmailRequired;
    }

    public boolean isPhoneShow() {
        return isPhoneShow;
    }

    public boolean isPhoneRequired() {
        return isPhoneRequired;
    }

    @Override
    public String toString() {
        return "RegionSetting{" +
                "isEmailShow=" + isEmailShow +
                ", isEmailRequired=" + isEmailRequired +
                ", isPhoneShow=" + isPhoneShow +
                ", isPhoneRequired=" + isPhoneRequired +
                '}';
    }
}
